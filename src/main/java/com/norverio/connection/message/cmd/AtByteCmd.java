/*
 * Raw command bytes with carriage return and line feed appended; null counts as empty, which gives
 * only those two bytes.
 */
package com.norverio.connection.message.cmd;

public class AtByteCmd extends BaseCmd{

    public static AtByteCmd create(byte[] cmd) {
        return new AtByteCmd(cmd == null ? new byte[]{} : cmd);
    }

    private byte[] cmd;
    private AtByteCmd(byte[] cmd) {
        this.cmd = new byte[cmd.length + 2];
        this.cmd[this.cmd.length - 2] = 0x0D;
        this.cmd[this.cmd.length - 1] = 0x0A;
        // Fills only the first cmd.length slots, so three input bytes become five and the
        // terminator set above stays in place.
        System.arraycopy(cmd, 0, this.cmd, 0, cmd.length);
    }

    @Override
    public byte[] byteData() {
        return cmd;
    }

    @Override
    public String stringData() {
        return new String(cmd);
    }
}
