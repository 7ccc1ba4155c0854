/*
 * Extracts a zip archive into a folder on the calling thread, entry by entry. Each entry path is
 * resolved against the canonical output root, and any entry that would land outside it is refused.
 * Directories are created as they are met, and file bytes are streamed through one 8 KB buffer.
 * The listener gets onComplete only after every entry is written, or onError once on the first
 * IOException, with files already written left in place.
 */
package com.ralveno.ringshow.utils;

import com.ralveno.ringshow.interfaces.UnZipListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips template resource archives.
 */
public class ZipUtils {
    private static ZipUtils instance;

    public static synchronized ZipUtils getInstance() {
        if (instance == null) {
            instance = new ZipUtils();
        }
        return instance;
    }

    /**
     * Extracts every entry of zipPath under outDir on the calling thread, then reports onComplete,
     * or onError with the reason.
     */
    public void UnZipFolder(String zipPath, String outDir, UnZipListener listener) {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            File root = new File(outDir).getCanonicalFile();
            root.mkdirs();
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                // Appending the separator refuses a sibling such as /data/outer for root
                // /data/out. An entry like ../x, which resolves to /data/x, fails the same way and
                // aborts the whole extraction.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive can list a file without a
                // separate entry for its directory.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            if (listener != null) listener.onError(e.getMessage());
            return;
        }
        if (listener != null) listener.onComplete();
    }
}
