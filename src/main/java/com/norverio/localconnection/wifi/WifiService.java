package com.norverio.localconnection.wifi;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.protocol.WifiGridParam;
import com.norverio.localconnection.wifi.udpApi.ImpView.ImpWifiDevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The UDP link to the inverter's Wi-Fi module. Each instruction is a Modbus frame in hex; it is
 * sent with its CRC to the module's address (WifiGridParam.IP and PORT, read at every send) and
 * the module's reply frame comes back as lower-case hex. A reply that does not come in time is
 * asked for once more by sending the frame again. Each thread that sends has its own socket, so
 * the module's reply reaches the thread whose frame asked for it.
 */
public class WifiService {

    /** Time to wait for one reply. Two tries stay within the 5 s a caller waits. */
    private static final int RECEIVE_TIMEOUT_MS = 2000;
    private static final int RESEND_TIMES = 1;

    private static WifiService instance;

    /** True while a frame is being sent again after a missed reply. */
    public boolean isReSend;

    private final ThreadLocal<DatagramSocket> socket = new ThreadLocal<>();
    private final ThreadLocal<byte[]> lastFrame = new ThreadLocal<>();
    private final Set<DatagramSocket> sockets = new HashSet<>();

    public static synchronized WifiService getInstance() {
        if (instance == null) {
            instance = new WifiService();
        }
        return instance;
    }

    /**
     * Sends one instruction (hex, without CRC). A frame that cannot be sent is logged; the reply
     * wait that follows then reports the failure.
     */
    public void sendUDPData(String msg) {
        lastFrame.set(WifiUtils.getSendData(msg));
        drainStaleReplies();
        try {
            send(lastFrame.get());
        } catch (IOException e) {
            AppLog.d("UDP send failed: " + e);
        }
    }

    /** Discards replies still queued on this thread's socket from an earlier frame sent again. */
    private void drainStaleReplies() {
        DatagramSocket link = socket.get();
        if (link == null || link.isClosed()) {
            return;
        }
        byte[] buffer = new byte[1024];
        try {
            link.setSoTimeout(1);
            while (true) {
                link.receive(new DatagramPacket(buffer, buffer.length));
            }
        } catch (IOException e) {
            // nothing more is queued
        }
    }

    private void send(byte[] frame) throws IOException {
        if (socket.get() == null || socket.get().isClosed()) {
            socket.set(new DatagramSocket());
            synchronized (sockets) {
                sockets.add(socket.get());
            }
        }
        InetAddress address = InetAddress.getByName(WifiGridParam.IP);
        socket.get().send(new DatagramPacket(frame, frame.length, address, WifiGridParam.PORT));
    }

    /**
     * Waits for the reply to the frame sent last and returns it as hex. With no reply after the
     * frame was sent again, the device is told of the failure with "0", the data the controller
     * takes for a Wi-Fi link that does not work, and null is returned.
     */
    public String receiveUDP(String dataType, ImpWifiDevice impDevice) {
        byte[] buffer = new byte[1024];
        for (int attempt = 0; attempt <= RESEND_TIMES; attempt++) {
            try {
                DatagramSocket link = socket.get();
                if (link == null || link.isClosed()) {
                    break;
                }
                if (attempt > 0) {
                    isReSend = true;
                    send(lastFrame.get());
                }
                link.setSoTimeout(RECEIVE_TIMEOUT_MS);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                link.receive(packet);
                isReSend = false;
                byte[] reply = Arrays.copyOf(packet.getData(), packet.getLength());
                impDevice.getUDPDevice2(dataType, reply);
                return WifiUtils.byteArray2HexString(reply);
            } catch (IOException e) {
                AppLog.d("UDP receive " + dataType + " failed: " + e);
            }
        }
        isReSend = false;
        impDevice.sendUDPInstructionsFaild("0");
        return null;
    }

    /** Closes the link; the next instruction opens a new one. */
    public void stopUDP() {
        synchronized (sockets) {
            for (DatagramSocket s : sockets) {
                s.close();
            }
            sockets.clear();
        }
    }
}
