/*
 * Base view model that lets subclasses run a Runnable on the main thread.
 */
package com.ralveno.base

import android.app.Application
import android.os.Looper

import androidx.lifecycle.AndroidViewModel

import com.ralveno.base.concurrency.Executors

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Executors.executeOnUiThread(runnable)
        } else {
            // Already on the main thread, so it runs at once, before this call returns.
            runnable.run()
        }
    }
}
