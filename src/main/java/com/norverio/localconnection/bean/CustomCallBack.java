/*
 * Single-method callback that reports a boolean result to its caller.
 */
package com.norverio.localconnection.bean;

public interface CustomCallBack {
    void customCallback(boolean isOk);
}
