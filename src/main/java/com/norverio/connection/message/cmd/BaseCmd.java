/*
 * A command's payload, given both as bytes to send and as text.
 */
package com.norverio.connection.message.cmd;

public abstract class BaseCmd {

    public abstract byte[] byteData();

    public abstract String stringData();

}
