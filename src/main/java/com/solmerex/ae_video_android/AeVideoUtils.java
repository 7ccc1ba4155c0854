// Plain stand-in for the template video renderer (a renderer is not rebuilt): it makes the frames
// from the picked photos at the template's size, each photo fitted into the frame and held for a
// while, and hands them to AvcEncoder -> Mp4Muxer. The template's own resources are not drawn.
package com.solmerex.ae_video_android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AeVideoUtils {
    private static final String TAG = "AeVideoUtils";
    private static final int FRAME_RATE = 24;
    private static final int HOLD_FRAMES = FRAME_RATE * 2;
    // The encoder only drains while it is fed, so a half second of the last photo pads the end.
    private static final int TAIL_FRAMES = FRAME_RATE / 2;
    private static final int STALL_MS = 10000;

    /** I420 frames waiting for AvcEncoder; put() blocks while the encoder is behind. */
    public static final LinkedBlockingQueue<byte[]> YUVQueue = new LinkedBlockingQueue<>(8);

    private static AeVideoUtils instance;
    private Bitmap firstFrame;

    public interface CallBack {
        /** 0 when the video was written, -1 when it failed. */
        void callBack(int code);
    }

    public static synchronized AeVideoUtils getInstance() {
        if (instance == null) {
            instance = new AeVideoUtils();
        }
        return instance;
    }

    /** The folder the template resources are unzipped under; this stand-in draws none of them. */
    public void initPath(String sourcePath) {
    }

    /**
     * Renders the video on a worker thread into tmpVideoPath, then places it at outVideoPath and
     * calls back there.
     */
    public void starMediaCodecVideo(final String tmpVideoPath, final int width, final int height, final int imageCount,
                                    final String sourceDir, final String templateSourceId, final String[] imagePaths,
                                    final String outVideoPath, final CallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                try {
                    code = render(tmpVideoPath, width & ~1, height & ~1, Math.min(imageCount, imagePaths.length), imagePaths)
                            && moveTo(tmpVideoPath, outVideoPath) ? 0 : -1;
                } catch (Exception e) {
                    Log.e(TAG, "render failed", e);
                    code = -1;
                }
                callBack.callBack(code);
            }
        }).start();
    }

    private boolean render(String tmpVideoPath, int width, int height, int count, String[] imagePaths) throws Exception {
        if (width <= 0 || height <= 0 || count <= 0) return false;
        File tmp = new File(tmpVideoPath);
        if (tmp.getParentFile() != null) tmp.getParentFile().mkdirs();
        tmp.delete();
        YUVQueue.clear();
        Mp4Muxer muxer = new Mp4Muxer(tmpVideoPath);
        AvcEncoder encoder = new AvcEncoder(width, height, muxer);
        encoder.StartEncoderThread();
        byte[] frame = null;
        firstFrame = null;
        try {
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = fitPhoto(imagePaths[i], width, height);
                if (bitmap == null) continue;
                if (firstFrame == null) firstFrame = bitmap;
                frame = toI420(bitmap);
                for (int f = 0; f < HOLD_FRAMES; f++) feed(frame);
            }
            for (int f = 0; frame != null && f < TAIL_FRAMES; f++) feed(frame);
            for (int waited = 0; !YUVQueue.isEmpty() && waited < STALL_MS; waited += 20) Thread.sleep(20);
            // The encoder idles 500 ms between empty polls; let it queue the last frame first.
            Thread.sleep(600);
        } finally {
            encoder.StopThread();
        }
        return frame != null && YUVQueue.isEmpty() && tmp.length() > 0;
    }

    private static void feed(byte[] frame) throws Exception {
        if (!YUVQueue.offer(frame, STALL_MS, TimeUnit.MILLISECONDS)) throw new IOException("encoder stalled");
    }

    /** The photo scaled to fit inside width x height, centred on black. */
    private static Bitmap fitPhoto(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = 1;
        while (opts.outWidth / (opts.inSampleSize * 2) >= width && opts.outHeight / (opts.inSampleSize * 2) >= height) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(path, opts);
        if (photo == null || photo.getWidth() <= 0 || photo.getHeight() <= 0) return null;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        float scale = Math.min(width / (float) photo.getWidth(), height / (float) photo.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((width - photo.getWidth() * scale) / 2, (height - photo.getHeight() * scale) / 2);
        canvas.drawBitmap(photo, m, null);
        photo.recycle();
        return frame;
    }

    /** ARGB to I420 (BT.601): the Y plane, then U and V at half resolution. */
    private static byte[] toI420(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        int u = w * h;
        int v = u + u / 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                yuv[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    yuv[u++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[v++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private static boolean moveTo(String tmpVideoPath, String outVideoPath) throws Exception {
        File out = new File(outVideoPath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(tmpVideoPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
        }
        new File(tmpVideoPath).delete();
        return out.length() > 0;
    }

    /** Saves a frame of the video as a JPEG; if it cannot be read back, the first rendered frame. */
    public void getVideoThumb(String videoPath, String jpgPath) {
        Bitmap thumb = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            thumb = retriever.getFrameAtTime(0);
        } catch (Exception e) {
            Log.e(TAG, "no frame from " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (thumb == null) thumb = firstFrame;
        if (thumb == null) return;
        try (OutputStream os = new FileOutputStream(jpgPath)) {
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, os);
        } catch (Exception e) {
            Log.e(TAG, "thumb not saved", e);
        }
    }
}
