/*
 * Adds a failure callback with its own error type to SimpleCallback.
 */
package com.ralveno.ringshow.interfaces;

//使用的时候需要同时传递success和error
public interface Callback<TData,TError> extends SimpleCallback<TData> {
    public void success(TData data);

    public void failure(TError error);
}
