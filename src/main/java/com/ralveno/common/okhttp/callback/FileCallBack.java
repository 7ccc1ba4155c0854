/*
 * Abstract download receiver: saveFile streams a response body into destFileDir/destFileName,
 * creating the directory when absent, and posts progress through the Handler it is given.
 * Subclasses implement onError and onResponse and may override the no-op onBefore, onAfter and
 * inProgress hooks.
 */
package com.ralveno.common.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a response body to destFileDir/destFileName. All callbacks run on the main thread.
 */
public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /**
     * progress is the fraction done (0..1), total the body length in bytes (-1 if unknown).
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    public File saveFile(Response response, final int id, Handler delivery) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        // try-with-resources closes both streams even when a read or write throws; a file of the
        // same name is overwritten.
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is posted only when the whole percent rises, e.g. a read of 8192 of
                // 20000 bytes gives 40; with unknown or zero length percent stays -1, never above
                // lastPercent, so nothing is posted.
                int percent = total > 0 ? (int) (sum * 100 / total) : -1;
                if (percent > lastPercent) {
                    lastPercent = percent;
                    // Captured as a final local so the posted lambda sees this chunk's value, not
                    // a later one.
                    final float progress = sum * 1.0f / total;
                    delivery.post(() -> inProgress(progress, total, id));
                }
            }
            fos.flush();
        }
        return file;
    }
}
