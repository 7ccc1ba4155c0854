// Stand-in for the app's own server (not available); written from the app's requests and parsers.
// Media the stand-in serves, made at start-up: placeholder pictures, small video files, template zips.
package com.ralveno.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
    private Media() {
    }

    /** A PNG of the given size: a vertical gradient between two colours derived from the name. */
    static byte[] png(String name, int w, int h) {
        int seed = name.hashCode();
        int[] top = {60 + (seed & 0x7f), 40 + ((seed >> 8) & 0x7f), 90 + ((seed >> 16) & 0x7f)};
        int[] bottom = {top[0] / 3, top[1] / 3, top[2] / 3};
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                byte[] row = new byte[1 + w * 3];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        for (int c = 0; c < 3; c++) {
                            row[1 + x * 3 + c] = (byte) (top[c] + (bottom[c] - top[c]) * y / Math.max(1, h - 1));
                        }
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A small file with MP4 box framing (ftyp + mdat); nothing in the app parses served videos. */
    static byte[] video(String name) {
        byte[] tag = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataOutputStream d = new DataOutputStream(out);
            d.writeInt(24);
            d.writeBytes("ftypisom");
            d.writeInt(0x200);
            d.writeBytes("isomiso2");
            d.writeInt(8 + tag.length);
            d.writeBytes("mdat");
            d.write(tag);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The resource zip of one template (object tp/<templateId>.zip), unzipped by the app into
     * source/<templateId>/: template.json (size, photo count, frame list) and frames/NN.png at the
     * template's size.
     */
    static byte[] templateZip(JsonObject t) {
        int w = t.get("templateWidth").getAsInt();
        int h = t.get("templateHeight").getAsInt();
        int frames = 3;
        JsonObject conf = new JsonObject();
        for (String k : new String[]{"templateId", "templateSourceId", "templateName", "templateWidth", "templateHeight", "maxNum", "duration"}) {
            conf.add(k, t.get(k));
        }
        conf.addProperty("fps", 25);
        JsonArray list = new JsonArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < frames; i++) {
                String name = String.format("frames/%02d.png", i);
                list.add(name);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png(t.get("templateId").getAsString() + "/" + i, w, h));
                zip.closeEntry();
            }
            conf.add("frames", list);
            zip.putNextEntry(new ZipEntry("template.json"));
            zip.write(conf.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
