package com.norverio.connection.send.receivefun;

/**
 * Gets the reply (or time-out) of each command it sent through SendManager / SendHelper. Replies
 * are routed by toString(), so each callback object gets only its own.
 */
public interface IReceiveCallback {

    void receive(ReceiveDataBean receiveDataBean);
}
