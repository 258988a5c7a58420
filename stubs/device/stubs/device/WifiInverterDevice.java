// Device stand-in: a grid inverter's Wi-Fi module, answering the app's UDP frames on 127.0.0.1.
package stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A single-phase grid inverter (type 0011) reached over its Wi-Fi module. The module takes Modbus
 * RTU frames (unit, function, data, CRC-16 low byte first) in UDP datagrams and answers each with
 * one datagram: function 03 reads return the registers held, function 10 writes change them and
 * are echoed with start and count, a value outside a register's limits answers exception 03, a
 * bad CRC gets no answer, and any other function answers exception 01.
 */
public class WifiInverterDevice {

    private final Map<Integer, Integer> registers = new TreeMap<>();
    private final Map<Integer, int[]> limits = new HashMap<>();
    private DatagramSocket socket;
    private Thread thread;

    public WifiInverterDevice() {
        reg(0x8F00, 0x0011);                     // device type: single-phase grid
        reg(0x8F01, 0x0001);                     // sub type
        ascii(0x8F02, 10, "R5-5K-S2-0123456789"); // serial, 20 ASCII characters
        reg(0x81CE, 0x0000);                     // router: configured
        reg(0x1008, 0x0005);                     // safety type
        reg(0x1009, 0x0000);
        reg(0x0100, 2);                          // running state: grid-connected
        reg(0x0101, 3805);                       // PV1 voltage 380.5 V
        reg(0x0102, 620);                        // PV1 current 6.20 A
        reg(0x0113, 2359);                       // current power 2359 W
        // Over-frequency derating: drop start and recovery point in 0.01 Hz (50.00 - 55.00 Hz);
        // a value out of range answers exception 03.
        reg(0x1035, 5020);
        reg(0x1036, 5010);
        limits.put(0x1035, new int[]{5000, 5500});
        limits.put(0x1036, new int[]{5000, 5500});
    }

    private void reg(int address, int value) {
        registers.put(address, value & 0xFFFF);
    }

    private void ascii(int address, int count, String text) {
        for (int i = 0; i < count; i++) {
            int hi = 2 * i < text.length() ? text.charAt(2 * i) : 0;
            int lo = 2 * i + 1 < text.length() ? text.charAt(2 * i + 1) : 0;
            reg(address + i, (hi << 8) | lo);
        }
    }

    /** The value held at a register (0 where none is held). */
    public synchronized int register(int address) {
        Integer v = registers.get(address);
        return v == null ? 0 : v;
    }

    /** Starts answering on a free port of 127.0.0.1 and returns the port. */
    public int start() throws SocketException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "wifi-inverter");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    /** Stops answering, as a device that is switched off. */
    public void stop() {
        if (socket != null) {
            socket.close();
        }
    }

    private void serve() {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] frame = Arrays.copyOf(packet.getData(), packet.getLength());
                byte[] reply = answer(frame);
                if (reply != null) {
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    synchronized byte[] answer(byte[] frame) {
        if (frame.length < 4 || crc(frame, frame.length - 2) != ((frame[frame.length - 2] & 0xFF) | (frame[frame.length - 1] & 0xFF) << 8)) {
            return null;
        }
        int unit = frame[0] & 0xFF;
        int function = frame[1] & 0xFF;
        if (function == 0x03 && frame.length == 8) {
            int start = u16(frame, 2);
            int count = u16(frame, 4);
            byte[] out = new byte[3 + 2 * count];
            out[0] = (byte) unit;
            out[1] = 0x03;
            out[2] = (byte) (2 * count);
            for (int i = 0; i < count; i++) {
                int v = register(start + i);
                out[3 + 2 * i] = (byte) (v >> 8);
                out[4 + 2 * i] = (byte) v;
            }
            return withCrc(out);
        }
        if (function == 0x10 && frame.length >= 9) {
            int start = u16(frame, 2);
            int count = u16(frame, 4);
            if (frame.length != 9 + 2 * count || (frame[6] & 0xFF) != 2 * count) {
                return exception(unit, function, 0x03);
            }
            for (int i = 0; i < count; i++) {
                int[] range = limits.get(start + i);
                int v = u16(frame, 7 + 2 * i);
                if (range != null && (v < range[0] || v > range[1])) {
                    return exception(unit, function, 0x03);
                }
            }
            for (int i = 0; i < count; i++) {
                reg(start + i, u16(frame, 7 + 2 * i));
            }
            return withCrc(Arrays.copyOf(frame, 6));
        }
        return exception(unit, function, 0x01);
    }

    private static byte[] exception(int unit, int function, int code) {
        return withCrc(new byte[]{(byte) unit, (byte) (function | 0x80), (byte) code});
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) << 8 | (b[at + 1] & 0xFF);
    }

    private static byte[] withCrc(byte[] body) {
        byte[] out = Arrays.copyOf(body, body.length + 2);
        int crc = crc(body, body.length);
        out[body.length] = (byte) crc;
        out[body.length + 1] = (byte) (crc >> 8);
        return out;
    }

    /** CRC-16/MODBUS. */
    private static int crc(byte[] b, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
