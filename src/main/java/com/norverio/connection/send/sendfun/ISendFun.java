package com.norverio.connection.send.sendfun;

/**
 * One way of putting a command on the link to the device.
 */
public interface ISendFun {

    void send(SendDataBean sendDataBean);
}
