/*
 * A single-method callback that delivers a result of type T.
 */
package com.ralveno.ringshow.interfaces;

public interface SimpleCallback<T> {
    //成功回调
    public void success(T data);
}
