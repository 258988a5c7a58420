/*
 * Exercises the app's UDP transport without any screens. Each test starts a simulated Wi-Fi
 * inverter on a local port and points WifiGridParam's static IP and port at it. It also fakes the
 * phone's connection to the module's access point, then sends instructions through
 * WifiDataController as the screens would. Replies come back as WifiNotifyDataEvent posts on the
 * EventBus, which this class subscribes to and records as type:data strings. setUp and tearDown
 * must pair up, because the static address, the bus registration and the WifiService UDP singleton
 * all outlive a single test.
 */
package com.norverio.localconnection.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.norverio.connection.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.protocol.WifiGridParam;
import com.pelvenix.operation.start.NoTerminate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import stubs.device.WifiInverterDevice;

/** Local connection over Wi-Fi: the app's UDP instructions against the inverter's Wi-Fi module. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WifiUdpTransportTest {
    /**
     * A fresh simulated module per test; its registers are inspected directly to see what a write
     * changed.
     */
    private final WifiInverterDevice device = new WifiInverterDevice();
    /**
     * Each reply as its event type and data joined by a colon, in arrival order.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * The static defaults are saved in setUp and restored in tearDown, so later tests see the
     * normal address.
     */
    private String defaultIp;
    private int defaultPort;

    @Subscribe
    public void onReply(WifiNotifyDataEvent event) {
        replies.add(event.getDataType() + ":" + event.getData());
    }

    @Before
    public void setUp() throws Exception {
        defaultIp = WifiGridParam.IP;
        defaultPort = WifiGridParam.PORT;
        // start() returns the port the simulated module listens on, which becomes the controller's
        // target.
        WifiGridParam.PORT = device.start();
        WifiGridParam.IP = "127.0.0.1";
        // the phone has joined the module's access point
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("AP_R5-5K-S2");
        shadowOf(wifi).setConnectionInfo(info);
        // Registered last, once the transport points at the simulated module and the Wi-Fi info is
        // set.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        device.stop();
        // The WifiService singleton's UDP side is stopped as well, since the singleton lives past
        // the test.
        WifiService.getInstance().stopUDP();
        WifiGridParam.IP = defaultIp;
        WifiGridParam.PORT = defaultPort;
    }

    /** Sends one instruction as the screens do and waits for what the controller posts. */
    private String send(String type, String header, String... content) throws InterruptedException {
        // Polls up to 100 times at 50 ms intervals, about 5 s, idling the main looper each time so
        // posted events and toasts are delivered. It returns the first reply, or null if none
        // arrived.
        replies.clear();
        WifiDataController.getInstance().sendWifiInstructions(type, header, content);
        for (int i = 0; i < 100 && replies.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return replies.isEmpty() ? null : replies.get(0);
    }

    @Test
    public void identifiesTheDeviceOverUdp() throws Exception {
        String reply = send("UDP_DEVICE_TYPE_ALL", "01038F000001");
        assertTrue(reply, reply.startsWith("UDP_DEVICE_TYPE_ALL:010302"));
        // The first six hex digits of the reply come before the register data, so chars 6 to 10
        // are the single register read.
        String type = reply.substring("UDP_DEVICE_TYPE_ALL:".length()).substring(6, 10);
        assertEquals("0011", type);
        assertEquals(2, BleUtils.getDeviceType(type));
    }

    @Test
    public void parameterWrittenIsReadBackAndOutOfRangeShowsTheAppsMessage() throws Exception {
        // 290.0 V is beyond what the inverter takes: it answers exception 03
        send("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", "0B54", "09C4");
        assertEquals("Value out of range", ShadowToast.getTextOfLatestToast());
        // The refused write leaves the register at its starting 2530.
        assertEquals(2530, device.register(0x1035));

        send("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", "09F1", "09C4");
        // 0x09F1 is 2545, so the accepted write is now stored.
        assertEquals(2545, device.register(0x1035));
        String reply = send("UDP_GRID_SETINGPARAM2", "01031029001D");
        // 0x1035 is the 13th register read from 0x1029
        assertEquals("2545", BleUtils.unit16TO10_int(reply.substring("UDP_GRID_SETINGPARAM2:".length()).substring(6 + 12 * 4, 10 + 12 * 4)));
    }

    @Test
    public void deviceSwitchedOffShowsTheAppsConnectionMessage() throws Exception {
        device.stop();
        String reply = send("UDP_DEVICE_TYPE_ALL", "01038F000001");
        // With nothing listening the controller still posts, its data starting with TIME_OUT; a
        // further idle lets the toast show.
        assertTrue(reply, reply.startsWith(WifiDataController.TIME_OUT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The current Wi-Fi is not available, the device does not answer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zeroStatusReplyEndsTheWait() throws Exception {
        device.stop();
        // a module that answers every frame with the status 0000
        DatagramSocket module = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        WifiGridParam.PORT = module.getLocalPort();
        // Answers only the first frame, sending five zero bytes back to the sender; a receive
        // ended by the close in finally is swallowed.
        new Thread(() -> {
            try {
                DatagramPacket frame = new DatagramPacket(new byte[256], 256);
                module.receive(frame);
                module.send(new DatagramPacket(new byte[5], 5, frame.getSocketAddress()));
            } catch (IOException ignored) {
            }
        }).start();
        try {
            String reply = send("UDP_DEVICE_TYPE_ALL", "01038F000001");
            // A reply must arrive within the five-second poll and be the TIME_OUT post; null would
            // mean the wait never ended.
            assertTrue(String.valueOf(reply), reply != null && reply.startsWith(WifiDataController.TIME_OUT));
        } finally {
            module.close();
        }
    }

    @Test
    public void phoneOffTheModulesWifiSendsNothing() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Connection info without the module's SSID puts the phone off its access point, and the
        // controller is expected to post TIME_OUT and show the disconnected toast.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        String reply = send("UDP_DEVICE_TYPE_ALL", "01038F000001");
        assertTrue(reply, reply.startsWith(WifiDataController.TIME_OUT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wi-Fi disconnected from the device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeRefusedOffTheModulesWifiIsResentWhole() throws Exception {
        send("UDP_GRID_SETINGPARAM2", "01031029001D");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo off = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setConnectionInfo(off);
        send("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", "09F1", "09C4");
        // Off the module's network the write does not reach the module, so 0x1035 keeps 2530.
        assertEquals(2530, device.register(0x1035));

        WifiInfo on = ShadowWifiInfo.newInstance();
        shadowOf(on).setSSID("AP_R5-5K-S2");
        shadowOf(wifi).setConnectionInfo(on);
        replies.clear();
        // Once the module's SSID is back, the refused write is repeated; the poll below mirrors
        // the five-second wait in send.
        WifiDataController.getInstance().reSendInstruction();
        for (int i = 0; i < 100 && replies.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2545 shows the refused write reached the module on the second try.
        assertEquals(2545, device.register(0x1035));
    }
}
