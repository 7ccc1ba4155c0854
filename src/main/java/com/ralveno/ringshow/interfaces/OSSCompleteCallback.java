package com.ralveno.ringshow.interfaces;

/**
 * Reports the end of an upload, with the uploaded object key and the local file path on success.
 */
public interface OSSCompleteCallback {
    public void onSuccess(String url,String localPath);

    public void onFailure(Throwable e);
}
