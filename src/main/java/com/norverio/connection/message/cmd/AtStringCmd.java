package com.norverio.connection.message.cmd;

import com.norverio.connection.ems.data.ATBean;
import com.norverio.connection.ems.data.EmsCmdManager;

public class AtStringCmd extends BaseCmd{

    public static AtStringCmd create(String cmd) {
        return new AtStringCmd(cmd == null ? "" : cmd);
    }

    private String cmd;
    /**
     * Start of the reply that answers this command; empty when any reply does.
     */
    private String reply = "";

    /**
     * A write of the default device (address 0): "0AT+NAME=" + value, answered by the bean's
     * reply text.
     */
    public static AtStringCmd writeDefault(ATBean atBean, String value) {
        AtStringCmd atStringCmd = create("0AT+" + atBean.getCmd() + "=" + value);
        atStringCmd.reply = atBean.getReply();
        return atStringCmd;
    }

    /**
     * True when the reply answers this command: it holds the expected reply text.
     */
    public boolean matchRule(String data) {
        return data != null && data.contains(reply);
    }

    /**
     * The JSON after the reply text, as an object of the given class.
     */
    public <T> T changeBean(String data, Class<T> clazz) {
        int start = reply.isEmpty() ? -1 : data.indexOf(reply);
        String json = start < 0 ? data : data.substring(start + reply.length());
        return EmsCmdManager.GSON.fromJson(json.trim(), clazz);
    }
    private AtStringCmd(String cmd) {
        // Appends CR LF. A null command was turned into an empty string, so it becomes just
        // "\r\n".
        this.cmd = cmd + "\r\n";
    }

    @Override
    public byte[] byteData() {
        return cmd.getBytes();
    }

    @Override
    public String stringData() {
        return cmd;
    }
}
