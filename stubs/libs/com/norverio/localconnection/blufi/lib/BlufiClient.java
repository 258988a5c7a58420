// Library stand-in: the BluFi client (Espressif BluFi) over the phone's Bluetooth GATT, only the members the project uses.
package com.norverio.localconnection.blufi.lib;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.localconnection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.localconnection.blufi.lib.response.BlufiVersionResponse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

/**
 * Talks to a BluFi module: connects to it, writes BluFi frames to its write characteristic
 * (FF01 of service FFFF) and reads the module's frames from notifications of FF02.
 * <p>
 * A frame: type ((subtype << 2) | 0 control, 1 data), frame control (bit 2: module to phone,
 * bit 4: more fragments follow), sequence, data length, data; a fragment's data starts with the
 * two-byte (little-endian) length still to come. No checksum; the key negotiation swaps random
 * values and then sets the security mode to clear text, so messages are not encrypted.
 * Every callback runs on the main thread.
 */
public class BlufiClient {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    public static final int TYPE_CTRL = 0;
    public static final int TYPE_DATA = 1;
    public static final int CTRL_SET_SEC_MODE = 0x01;
    public static final int CTRL_SET_OP_MODE = 0x02;
    public static final int CTRL_CONNECT_WIFI = 0x03;
    public static final int CTRL_GET_WIFI_STATUS = 0x05;
    public static final int CTRL_GET_VERSION = 0x07;
    public static final int CTRL_CLOSE_CONNECTION = 0x08;
    public static final int DATA_NEG = 0x00;
    public static final int DATA_STA_SSID = 0x02;
    public static final int DATA_STA_PASSWORD = 0x03;
    public static final int DATA_WIFI_STATUS = 0x0F;
    public static final int DATA_VERSION = 0x10;
    public static final int DATA_ERROR = 0x12;
    public static final int DATA_CUSTOM = 0x13;
    public static final int FC_TO_PHONE = 0x04;
    public static final int FC_FRAG = 0x10;
    private static final int HEADER = 4;

    private final Context context;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGattCallback userGattCallback;
    private BlufiCallback blufiCallback;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int packageLengthLimit = 20;
    private int sequence;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private boolean closed;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context.getApplicationContext();
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        userGattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    /**
     * The longest frame written at once (the link's MTU less the ATT header).
     */
    public void setPostPackageLengthLimit(int lengthLimit) {
        packageLengthLimit = Math.max(lengthLimit, HEADER + 3);
    }

    public void connect() {
        closed = false;
        gatt = device.connectGatt(context, false, new InnerGattCallback());
    }

    public synchronized void close() {
        closed = true;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        writeChar = null;
    }

    public void requestDeviceVersion() {
        post(TYPE_CTRL, CTRL_GET_VERSION, new byte[0], false);
    }

    public void requestDeviceStatus() {
        post(TYPE_CTRL, CTRL_GET_WIFI_STATUS, new byte[0], false);
    }

    public void requestCloseConnection() {
        post(TYPE_CTRL, CTRL_CLOSE_CONNECTION, new byte[0], false);
    }

    /**
     * Espressif's client runs a Diffie-Hellman key exchange over several frames at this point and
     * encrypts later frames with the derived key. This stub sends one frame of 17 random bytes
     * whose first byte is set to 1.
     */
    public void negotiateSecurity() {
        byte[] value = new byte[17];
        new SecureRandom().nextBytes(value);
        value[0] = 0x01;
        post(TYPE_DATA, DATA_NEG, value, false);
    }

    /**
     * Sends the op mode, the router's name and password, then asks the module to join; the
     * module reports its Wi-Fi status once it has tried.
     */
    public void configure(BlufiConfigureParams params) {
        main.post(() -> {
            // The station name and password are sent whatever the op mode. Espressif's client also
            // sends soft-AP settings when the mode includes the soft AP, which this stub never
            // does.
            boolean written = write(TYPE_CTRL, CTRL_SET_OP_MODE, new byte[]{(byte) params.getOpMode()})
                    && write(TYPE_DATA, DATA_STA_SSID, params.getStaSSIDBytes())
                    && write(TYPE_DATA, DATA_STA_PASSWORD, params.getStaPassword().getBytes(StandardCharsets.UTF_8))
                    && write(TYPE_CTRL, CTRL_CONNECT_WIFI, new byte[0]);
            if (blufiCallback != null) {
                blufiCallback.onPostConfigureParams(this,
                        written ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.CODE_WRITE_DATA_FAILED);
            }
        });
    }

    public void postCustomData(byte[] data) {
        post(TYPE_DATA, DATA_CUSTOM, data == null ? new byte[0] : data, true);
    }

    // ------------------------------------------------------------------ sending

    private void post(int type, int subType, byte[] data, boolean custom) {
        main.post(() -> {
            boolean written = write(type, subType, data);
            if (custom && blufiCallback != null) {
                blufiCallback.onPostCustomDataResult(this,
                        written ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.CODE_WRITE_DATA_FAILED, data);
            } else if (!written && blufiCallback != null) {
                blufiCallback.onError(this, BlufiCallback.CODE_WRITE_DATA_FAILED);
            }
        });
    }

    private synchronized boolean write(int type, int subType, byte[] data) {
        if (gatt == null || writeChar == null) {
            return false;
        }
        int room = packageLengthLimit - HEADER;
        int offset = 0;
        do {
            int left = data.length - offset;
            boolean frag = left > room;
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write((subType << 2) | type);
            frame.write(frag ? FC_FRAG : 0);
            frame.write(sequence++ & 0xFF);
            if (frag) {
                int part = room - 2;
                frame.write(part + 2);
                frame.write(left & 0xFF);
                frame.write((left >> 8) & 0xFF);
                frame.write(data, offset, part);
                offset += part;
            } else {
                frame.write(left);
                frame.write(data, offset, left);
                offset += left;
            }
            writeChar.setValue(frame.toByteArray());
            // Each fragment is written as soon as the previous writeCharacteristic call returns
            // true. Espressif's client waits for each write's onCharacteristicWrite before sending
            // the next frame, and reports a write timeout if that callback does not arrive.
            if (!gatt.writeCharacteristic(writeChar)) {
                return false;
            }
        } while (offset < data.length);
        return true;
    }

    // ------------------------------------------------------------------ receiving

    private void onFrame(byte[] frame) {
        if (frame == null || frame.length < HEADER) {
            return;
        }
        int type = frame[0] & 0x03;
        int subType = (frame[0] & 0xFF) >> 2;
        boolean frag = (frame[1] & FC_FRAG) != 0;
        int length = frame[3] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, HEADER, Math.min(frame.length, HEADER + length));
        if (frag) {
            incoming.write(data, 2, data.length - 2);
            return;
        }
        incoming.write(data, 0, data.length);
        byte[] whole = incoming.toByteArray();
        incoming.reset();
        if (type == TYPE_DATA) {
            onData(subType, whole);
        }
    }

    private void onData(int subType, byte[] data) {
        if (blufiCallback == null) {
            return;
        }
        switch (subType) {
            case DATA_NEG:
                // the module's value came back: the link is set to clear text
                write(TYPE_CTRL, CTRL_SET_SEC_MODE, new byte[]{0x00});
                // Success is reported for any negotiation frame the module sends, whatever it
                // contains. Espressif's client reports it only once the key exchange has
                // completed.
                blufiCallback.onNegotiateSecurityResult(this, BlufiCallback.STATUS_SUCCESS);
                break;
            case DATA_VERSION: {
                BlufiVersionResponse response = new BlufiVersionResponse();
                if (data.length >= 2) {
                    response.setVersionValues(data[0] & 0xFF, data[1] & 0xFF);
                }
                blufiCallback.onDeviceVersionResponse(this, data.length >= 2 ? BlufiCallback.STATUS_SUCCESS
                        : BlufiCallback.CODE_WRITE_DATA_FAILED, response);
                break;
            }
            case DATA_WIFI_STATUS:
                blufiCallback.onDeviceStatusResponse(this, data.length >= 3 ? BlufiCallback.STATUS_SUCCESS
                        : BlufiCallback.CODE_WRITE_DATA_FAILED, parseStatus(data));
                break;
            case DATA_CUSTOM:
                blufiCallback.onReceiveCustomData(this, BlufiCallback.STATUS_SUCCESS, data);
                break;
            case DATA_ERROR:
                blufiCallback.onError(this, data.length > 0 ? data[0] & 0xFF : 0);
                break;
            default:
                break;
        }
    }

    /**
     * Op mode, station state, soft-AP station count, then tag-length-value fields (2: station SSID).
     */
    private static BlufiStatusResponse parseStatus(byte[] data) {
        BlufiStatusResponse response = new BlufiStatusResponse();
        if (data.length < 3) {
            return response;
        }
        response.setOpMode(data[0] & 0xFF);
        response.setStaConnectionStatus(data[1] & 0xFF);
        // Byte 2, the soft-AP station count, is skipped, and of the tagged fields only the station
        // SSID is read. Espressif's client also fills the response with the soft-AP count and the
        // other tags.
        int i = 3;
        while (i + 2 <= data.length) {
            int tag = data[i] & 0xFF;
            int len = data[i + 1] & 0xFF;
            if (i + 2 + len > data.length) {
                break;
            }
            if (tag == 0x02) {
                response.setStaSSID(new String(data, i + 2, len, StandardCharsets.UTF_8));
            }
            i += 2 + len;
        }
        return response;
    }

    private final class InnerGattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (closed) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeChar = null;
            }
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(g, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic notify = null;
            if (service != null) {
                writeChar = service.getCharacteristic(WRITE_UUID);
                notify = service.getCharacteristic(NOTIFY_UUID);
                if (notify != null) {
                    g.setCharacteristicNotification(notify, true);
                }
            }
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(g, status);
            }
            if (blufiCallback != null) {
                blufiCallback.onGattPrepared(BlufiClient.this, g, service, writeChar, notify);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (userGattCallback != null) {
                userGattCallback.onMtuChanged(g, mtu, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(g, c, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            if (NOTIFY_UUID.equals(c.getUuid())) {
                byte[] value = c.getValue();
                main.post(() -> onFrame(value));
            }
        }
    }
}
