package com.ralveno.ringshow.interfaces;

/**
 * Reports the end of an upload, with two URLs on success.
 */
public interface OSSCompleteCallback {
    public void onSuccess(String url,String imageUrl);

    public void onFailure(Throwable e);
}
