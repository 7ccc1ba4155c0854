// Stand-in for the app's own server (not available); written from the app's requests and parsers.
// OSS-compatible object store: PUT / GET / HEAD / DELETE of objects by bucket and key, kept in a folder.
package com.ralveno.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Keeps each object as a file under a temp folder, one subfolder per bucket, and answers one
 * object request per call to handle.
 */
final class ObjectStore {
    /** The app's bucket (OssService.mBucket); also the bucket of URLs that carry no bucket. */
    static final String BUCKET = "video-ring";
    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            }
            CRC_TABLE[i] = c;
        }
    }

    final Path root;

    /** A fresh temp folder, seeded with data/oss/<bucket>/<key> when the data folder has one. */
    ObjectStore(Path dataDir) {
        try {
            root = Files.createTempDirectory("stub-oss");
            Path seed = dataDir.resolve("oss");
            if (Files.isDirectory(seed)) {
                try (Stream<Path> files = Files.walk(seed)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        Path to = root.resolve(seed.relativize(p).toString());
                        if (Files.isDirectory(p)) Files.createDirectories(to);
                        else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    boolean has(String bucket, String key) {
        return Files.isRegularFile(file(bucket, key));
    }

    void put(String bucket, String key, byte[] bytes) throws IOException {
        Path f = file(bucket, key);
        Files.createDirectories(f.getParent());
        Files.write(f, bytes);
    }

    boolean isBucket(String name) {
        return !name.isEmpty() && Files.isDirectory(root.resolve(name)) && !name.contains("..");
    }

    private Path file(String bucket, String key) {
        Path f = root.resolve(bucket).resolve(key).normalize();
        if (!f.startsWith(root.resolve(bucket).normalize()) || key.isEmpty()) {
            throw new IllegalArgumentException("bad object key: " + key);
        }
        return f;
    }

    void delete() {
        try (Stream<Path> files = Files.walk(root)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** Serves one object request; the bucket comes from the Host (virtual-host style) or the path. */
    void handle(HttpExchange ex, String method, String bucket, String key, byte[] body) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        Path f;
        try {
            f = file(bucket, key);
        } catch (IllegalArgumentException e) {
            error(ex, 400, "InvalidObjectName", e.getMessage());
            return;
        }
        // No Authorization header is checked, so every request is served, whereas real OSS refuses
        // unsigned or wrongly signed requests to a private bucket with 403.
        switch (method) {
            case "PUT":
                // A PUT to a bucket with no folder creates it, where real OSS answers 404
                // NoSuchBucket.
                put(bucket, key, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                ex.sendResponseHeaders(200, -1);
                break;
            case "GET":
            case "HEAD":
                if (!Files.isRegularFile(f)) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                byte[] bytes = Files.readAllBytes(f);
                // The type comes only from the key's extension, whereas real OSS returns the
                // Content-Type stored at upload.
                ex.getResponseHeaders().set("Content-Type", contentType(key));
                ex.getResponseHeaders().set("ETag", "\"" + md5Hex(bytes) + "\"");
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
                ex.getResponseHeaders().set("Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                        .format(java.time.ZonedDateTime.ofInstant(Files.getLastModifiedTime(f).toInstant(), java.time.ZoneOffset.UTC)));
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    // Any Range header is ignored and the whole object is sent with 200, whereas
                    // real OSS returns 206 with the requested bytes.
                    ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(bytes);
                    }
                }
                break;
            case "DELETE":
                Files.deleteIfExists(f);
                ex.sendResponseHeaders(204, -1);
                break;
            default:
                error(ex, 405, "MethodNotAllowed", method);
        }
        ex.close();
    }

    private static void error(HttpExchange ex, int status, String code, String msg) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, xml.length);
            ex.getResponseBody().write(xml);
        }
        ex.close();
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** CRC-64/ECMA as OSS reports it in x-oss-hash-crc64ecma. */
    static long crc64(byte[] b) {
        long c = ~0L;
        for (byte x : b) {
            c = CRC_TABLE[(int) ((c ^ x) & 0xff)] ^ (c >>> 8);
        }
        return ~c;
    }

    static String md5Hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
