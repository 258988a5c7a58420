/*
 * Declares a single-method callback that receives one boolean flag.
 */
package com.norverio.localconnection.common.bean;

public interface CustomCallBack {
    void customCallback(boolean allow);
}
