package com.ralveno.ringshow.interfaces;

/**
 * Progress callbacks carry an id to tell concurrent downloads apart. A failed download ends in
 * onError instead of onComplete.
 */
public interface OnDownListener {
    public void inProgress(float progress, long total, int id);

    public void onComplete(String filePath, String fileName);

    public void onError(String msg);
}
