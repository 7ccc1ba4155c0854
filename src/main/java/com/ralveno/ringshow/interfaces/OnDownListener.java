package com.ralveno.ringshow.interfaces;

/**
 * Progress callbacks carry an id to tell concurrent downloads apart.
 */
public interface OnDownListener {
    public void inProgress(float progress, long total, int id);

    public void onComplete(String filePath, String s);
}
