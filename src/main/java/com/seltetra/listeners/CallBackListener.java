/*
 * Generic callback that delivers a single result of type T.
 */
package com.seltetra.listeners;

public interface CallBackListener<T>  {
    public void onResult(T result);
}
