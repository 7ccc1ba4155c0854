/*
 * Shows short toasts using the application context from UIUtils. showToastOnce keeps one Toast in
 * the singleton and updates its text, so repeated calls reuse that toast instead of creating new
 * ones. showToast makes a fresh Toast each time. Toast creation needs a thread with a Looper, so
 * calls belong on the main thread.
 */
package com.ralveno.ringshow.manager;

import android.widget.Toast;

import com.ralveno.ringshow.utils.UIUtils;

/**
 * @description Toast管理类
 */
public class ToastManager {

    private static ToastManager instance;

    public static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }
    private Toast toast;

    private ToastManager() {
    }

    public void showToastOnce(String text) {
        // The first call creates and keeps the Toast; later calls reset text and duration on that
        // same object before showing it again.
        if(toast == null) {
            toast = Toast.makeText(UIUtils.getContext(), text, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void showToastOnce(int stringResId) {
        if(toast == null){
            toast = Toast.makeText(UIUtils.getContext(), stringResId, Toast.LENGTH_SHORT);
            toast.show();
        }else {
            toast.setText(stringResId);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 显示Toast
     *
     * @param text 文本
     */
    public void showToast(String text) {
        Toast.makeText(UIUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast
     *
     * @param stringResId 文本资源id
     */
    public void showToast(int stringResId) {
        Toast.makeText(UIUtils.getContext(), stringResId, Toast.LENGTH_SHORT).show();
    }


}
