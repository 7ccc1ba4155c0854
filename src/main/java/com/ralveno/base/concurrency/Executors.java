package com.ralveno.base.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * The app's shared background pool and a hand-off to the main thread.
 */
public class Executors {

    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sIoExecutor = new DefaultWorkExecutor();

    public static ExecutorService ioExecutor() {
        return sIoExecutor;
    }

    public static void executeOnUiThread(Runnable runnable) {
        sUiHandler.post(runnable);
    }
}
