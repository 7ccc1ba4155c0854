/*
 * Stores response bodies as UTF-8 files in a subdirectory of the app cache dir, one file per key,
 * named by a hash of the key. One lazily built instance serves all callers, and every public
 * method is synchronized on it, so reads, writes, size and clear never interleave within the
 * process. Writes go to a temporary sibling file that is then renamed onto the target name.
 */
package com.ralveno.common.cache;

import com.ralveno.common.util.CommonUtils;
import com.ralveno.common.util.UIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Response bodies kept on disk, one file per request key (the MD5 of the key names the file),
 * under the app's cache dir. They serve as the answer when a request fails.
 */
public class CacheManager {

    private static final String DIR = "response_cache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * volatile so that the double-checked lock in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private CacheManager() {
    }

    private File dir() {
        // Resolved on every call and recreated with mkdirs, so later writes still work if the
        // directory was removed from outside this class.
        File dir = new File(UIUtils.getInstance(null).getContext().getCacheDir(), DIR);
        dir.mkdirs();
        return dir;
    }

    private File file(String key) {
        // A null key throws here, and the same key always yields the same file name.
        return new File(dir(), CommonUtils.toMd5(key.getBytes(UTF8)));
    }

    /**
     * The body stored under key, or null when there is none.
     */
    public synchronized String get(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length on disk. The loop below stops early at end of
            // stream, and only the bytes actually read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void put(String key, String body) {
        // A null body stores nothing and leaves any earlier body for the key in place.
        if (body == null) {
            return;
        }
        File file = file(key);
        // A write that fails partway deletes only this temp file and leaves any earlier body under
        // the key untouched.
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(body.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    /**
     * Bytes taken by the cached bodies.
     */
    public synchronized long size() {
        long size = 0;
        // Counts every entry in the directory, including any leftover .tmp file; a null listing
        // counts as zero.
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public synchronized void clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
