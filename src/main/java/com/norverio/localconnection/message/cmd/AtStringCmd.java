package com.norverio.localconnection.message.cmd;

public class AtStringCmd extends BaseCmd{

    public static AtStringCmd create(String cmd) {
        return new AtStringCmd(cmd == null ? "" : cmd);
    }

    private String cmd;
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
