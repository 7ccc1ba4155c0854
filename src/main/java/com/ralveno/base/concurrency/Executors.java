package com.ralveno.base.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * The app's shared background pool and a hand-off to the main thread.
 */
public class Executors {

    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService sIoExecutor;

    /**
     * The shared pool for disk and network work. A caller that shut it down gets a fresh one
     * on the next call.
     */
    public static synchronized ExecutorService ioExecutor() {
        if (sIoExecutor == null || sIoExecutor.isShutdown()) {
            sIoExecutor = new DefaultWorkExecutor();
        }
        return sIoExecutor;
    }

    public static void executeOnUiThread(Runnable runnable) {
        sUiHandler.post(runnable);
    }
}
