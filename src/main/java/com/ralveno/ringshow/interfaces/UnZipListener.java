/*
 * Reports the end of an unzip as either completion or an error message.
 */
package com.ralveno.ringshow.interfaces;

public interface UnZipListener {
    public void onComplete();
    public void onError(String msg);
}
