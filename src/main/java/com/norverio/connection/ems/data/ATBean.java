package com.norverio.connection.ems.data;

/**
 * One AT command of the EMS module: its name, sent as "0AT+NAME=...", and the start of the
 * reply that answers it.
 */
public class ATBean {

    private final String cmd;
    private final String reply;
    private final String errorReply;

    public ATBean(String cmd, String reply) {
        this(cmd, reply, null);
    }

    /**
     * errorReply starts the reply of a rejected command.
     */
    public ATBean(String cmd, String reply, String errorReply) {
        this.cmd = cmd;
        this.reply = reply;
        this.errorReply = errorReply;
    }

    public String getCmd() {
        return cmd;
    }

    public String getReply() {
        return reply;
    }

    public String getErrorReply() {
        return errorReply;
    }
}
