/*
 * Keeps one BLE link through a single shared instance. scan reports devices through
 * BleScanCallback. connectDevice opens a GATT client and reports success only after service
 * discovery, then startNotifyBleData enables notifications. writeBleData queues a frame in 20-byte
 * packets, sent one per write callback. onNotify joins notified packets into a whole Modbus frame
 * or a text line and posts it over EventBus. Every GATT and scanner callback is reposted to a
 * main-looper handler, so the shared queue, buffers, flags and pending callbacks are touched on
 * the main thread as long as the public methods are called there too. init must run first; without
 * a context connectDevice fails at once.
 */
package com.norverio.connection.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.callback.BleReadCallback;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.ble.exception.OtherException;
import com.norverio.connection.ble.exception.TimeoutException;
import com.norverio.connection.ble.scan.BleScanRuleConfig;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The BLE link to one inverter module, on Android's BluetoothAdapter / BluetoothGatt API: scan,
 * connect, enable notifications, write frames and read characteristics. Frames notified by the
 * device are joined until a whole Modbus reply has arrived and then posted as a NotifyDataEvent
 * (hex text) on the main thread. All callbacks reach the caller on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /**
     * The standard client characteristic configuration descriptor (0x2902); writing it asks the
     * device to send notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Bytes per GATT write with the default MTU.
     */
    private static final int PACKET_SIZE = 20;
    /**
     * Covers both the link and service discovery. It is cancelled by onServicesDiscovered, a lost
     * link, a reported failure or stopTask.
     */
    private static final long CONNECT_TIMEOUT = 10000;
    /**
     * The longest gap allowed between packets of one reply. After it a partial binary reply is
     * dropped and a pending text reply is posted as it stands.
     */
    private static final long REPLY_GAP_TIMEOUT = 3000;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile BleManager instance;

    /**
     * The main looper: every posted callback and time-out runs on the main thread, one at a time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The default rule stays in use until initScanRule replaces it; it supplies the scan time-out.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    /**
     * One entry per MAC; later sightings of the same MAC only update its RSSI.
     */
    private final List<BleDevice> scanResultList = new ArrayList<>();

    private OnConnectStatusListner onConnectStatusListner;
    /**
     * Set at the start of connectDevice, even when the attempt then fails, so failure, time-out
     * and disconnect callbacks report this device.
     */
    private BleDevice connectedDevice;
    private BluetoothGatt bluetoothGatt;
    /**
     * True only from a successful service discovery until the link is lost or the client is
     * closed.
     */
    private boolean connected;
    /**
     * Set only by disconnectAllDevice and reset by connectDevice; onLinkLost uses it to tell a
     * requested drop from a lost link.
     */
    private boolean activeDisconnect;
    /**
     * Kept for callers only; nothing in this class reads it.
     */
    private boolean needReConnect;
    /**
     * 0: Modbus module (MC20 / 4G), 1: BluFi module.
     */
    private int bleType;

    /**
     * Only one read and one RSSI request can be pending; a new request replaces the callback of an
     * earlier one still waiting.
     */
    private BleReadCallback readCallback;
    private BleRssiCallback rssiCallback;
    private final LinkedList<byte[]> writeQueue = new LinkedList<>();
    /**
     * True from a writeCharacteristic call until its onCharacteristicWrite arrives. While it is
     * true, writeBleData only adds to the queue.
     */
    private boolean writing;
    /**
     * Bytes of a binary reply gathered across notifications. Every new write resets it, so stale
     * bytes never join the next reply.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    /**
     * True while the lines of an AT command's text reply are still coming.
     */
    private final StringBuilder textReply = new StringBuilder();

    private BleManager() {
    }

    public static BleManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connection events of connectDevice, on the main thread.
     */
    public interface OnConnectStatusListner {
        void onStartConnect();

        void onConnectFail(BleDevice bleDevice, BleException exception);

        void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

        void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
    }

    public void init(Context context) {
        // The application context is kept so no activity is held by the singleton. The default
        // adapter is used when the system service is missing.
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    private BluetoothAdapter getAdapter() {
        if (bluetoothAdapter == null) {
            // Filled lazily for callers that skipped init.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    // ---------------------------------------------------------------- scan

    /**
     * Scans without a filter until the rule's time-out or cancelScan. Each device is reported
     * once to onScanning; onScanFinished gets all devices seen.
     */
    public void scan(BleScanCallback callback) {
        // Ends any running scan first, so its callback gets onScanFinished before the new callback
        // replaces it.
        cancelScan();
        bleScanCallback = callback;
        scanResultList.clear();
        BluetoothAdapter adapter = getAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        // With no adapter, Bluetooth switched off or no LE scanner, the caller gets started=false
        // and an empty result at once; no timer is set.
        if (scanner == null) {
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<>());
            bleScanCallback = null;
            return;
        }
        callback.onScanStarted(true);
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> onScanFound(result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan ends the same way as a time-out, with the devices found so far.
                handler.post(() -> finishScan());
            }
        };
        scanner.startScan(scanCallback);
        // The time-out uses a single Runnable field, so finishScan can cancel exactly this timer.
        handler.postDelayed(scanTimeOutRunnable, scanRuleConfig.getScanTimeOut());
    }

    private void onScanFound(ScanResult result) {
        // Results already posted can still run after finishScan; the cleared callback makes them
        // be dropped.
        if (bleScanCallback == null) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        ScanRecord record = result.getScanRecord();
        // The name in the advertised scan record wins; the device's cached name is the fallback,
        // and it may be null.
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        BleDevice bleDevice = new BleDevice(device, name, result.getRssi(), record != null ? record.getBytes() : null);
        // onLeScan gets every sighting, repeats included; onScanning gets only the first sighting
        // of each MAC.
        bleScanCallback.onLeScan(bleDevice);
        for (BleDevice known : scanResultList) {
            if (known.getMac().equals(bleDevice.getMac())) {
                known.setRssi(bleDevice.getRssi());
                return;
            }
        }
        scanResultList.add(bleDevice);
        bleScanCallback.onScanning(bleDevice);
    }

    private final Runnable scanTimeOutRunnable = this::finishScan;

    private void finishScan() {
        // The callback is copied and cleared before it is called. A time-out followed by a failure
        // therefore reports only once, and a scan started from inside onScanFinished keeps its new
        // callback.
        handler.removeCallbacks(scanTimeOutRunnable);
        stopLeScan();
        BleScanCallback callback = bleScanCallback;
        bleScanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanResultList));
        }
    }

    private void stopLeScan() {
        if (scanCallback != null) {
            BluetoothAdapter adapter = getAdapter();
            BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            // With Bluetooth already off, stopScan is skipped, but the scan callback is still
            // forgotten.
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
            scanCallback = null;
        }
    }

    /**
     * Stops a running scan; its callback still gets onScanFinished.
     */
    public void cancelScan() {
        if (bleScanCallback != null || scanCallback != null) {
            finishScan();
        }
    }

    // ---------------------------------------------------------------- connect

    public void setOnConnectStatusListner(OnConnectStatusListner listener) {
        this.onConnectStatusListner = listener;
    }

    public boolean isConnected(BleDevice bleDevice) {
        // Compares by MAC, so a different BleDevice object with the connected device's MAC also
        // counts as connected.
        return connected && bleDevice != null && connectedDevice != null
                && bleDevice.getMac() != null && bleDevice.getMac().equals(connectedDevice.getMac());
    }

    /**
     * Connects and discovers the services; success is reported once the services are known.
     */
    public void connectDevice(BleDevice bleDevice) {
        if (bluetoothGatt != null) {
            // Only one GATT client is kept: the previous one is closed, which also clears
            // connected, before the new attempt.
            closeGatt();
        }
        connectedDevice = bleDevice;
        activeDisconnect = false;
        // Bytes left from the previous link must not join the first reply of the new one.
        receiveBuffer.reset();
        if (onConnectStatusListner != null) {
            onConnectStatusListner.onStartConnect();
        }
        // Without init, a device or its BluetoothDevice, the attempt fails at once with
        // OtherException, right after onStartConnect.
        if (context == null || bleDevice == null || bleDevice.getDevice() == null) {
            connectFail(bleDevice, new OtherException("no device"));
            return;
        }
        handler.removeCallbacks(connectTimeOutRunnable);
        handler.postDelayed(connectTimeOutRunnable, CONNECT_TIMEOUT);
        // autoConnect false makes a direct attempt; TRANSPORT_LE keeps dual-mode devices on LE.
        // The timer set just before bounds the whole attempt.
        bluetoothGatt = bleDevice.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    private final Runnable connectTimeOutRunnable = () -> {
        // The time-out closes the client and reports TimeoutException for the device recorded by
        // connectDevice.
        closeGatt();
        connectFail(connectedDevice, new TimeoutException());
    };

    private void connectFail(BleDevice bleDevice, BleException exception) {
        // Cancels the connect timer so a failure already reported is not followed by a second,
        // time-out failure.
        handler.removeCallbacks(connectTimeOutRunnable);
        if (onConnectStatusListner != null) {
            onConnectStatusListner.onConnectFail(bleDevice, exception);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A connected state alone reports nothing. Success waits for discovery, and
                    // the connect timer keeps running meanwhile.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onLinkLost(gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                handler.removeCallbacks(connectTimeOutRunnable);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    if (onConnectStatusListner != null) {
                        onConnectStatusListner.onConnectSuccess(connectedDevice, gatt, status);
                    }
                } else {
                    // A failed discovery closes the client and reports a failed connect, not a
                    // disconnect.
                    closeGatt();
                    connectFail(connectedDevice, new OtherException("GATT discover services failed: " + status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                // Every write completion sends the next queued packet, whatever its status, so a
                // failed packet does not stop the rest of the frame.
                writing = false;
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // The characteristic's value can change before the posted task runs, so a copy is
            // posted. A null value becomes an empty packet.
            byte[] copy = value == null ? new byte[0] : value.clone();
            handler.post(() -> onNotify(copy));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                // The callback is taken and cleared before it is called, so a new read started
                // from inside it is not wiped afterwards.
                BleReadCallback callback = readCallback;
                readCallback = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(value);
                } else {
                    callback.onReadFailure(new OtherException("GATT read failed: " + status));
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            handler.post(() -> {
                // Same take-then-clear order as the read callback, for the same reason.
                BleRssiCallback callback = rssiCallback;
                rssiCallback = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onRssiSuccess(rssi);
                } else {
                    callback.onRssiFailure(new OtherException("GATT rssi failed: " + status));
                }
            });
        }
    };

    /**
     * A drop before discovery succeeded that was not requested counts as a failed connect: the
     * client is closed and onConnectFail is called. Any other drop reaches onDisConnected with the
     * requested flag; for example, after disconnectAllDevice it reports true. The client is not
     * closed in that case.
     */
    private void onLinkLost(BluetoothGatt gatt, int status) {
        handler.removeCallbacks(connectTimeOutRunnable);
        boolean wasConnected = connected;
        connected = false;
        // Queued packets are dropped because they can no longer be written.
        writeQueue.clear();
        writing = false;
        if (!wasConnected && !activeDisconnect) {
            closeGatt();
            connectFail(connectedDevice, new OtherException("GATT connect failed: " + status));
            return;
        }
        if (onConnectStatusListner != null) {
            onConnectStatusListner.onDisConnected(activeDisconnect, connectedDevice, gatt, status);
        }
    }

    // ---------------------------------------------------------------- data

    /**
     * Turns on notifications of the characteristic with this UUID (in any service) and writes
     * the client configuration descriptor.
     */
    public boolean startNotifyBleData(String characteristicUuid) {
        // A null service means the first characteristic with this UUID in any service, in the
        // order the services were discovered.
        BluetoothGattCharacteristic characteristic = findCharacteristic(null, characteristicUuid);
        if (bluetoothGatt == null || characteristic == null) {
            return false;
        }
        // The result reflects only the local notification switch. The descriptor write that tells
        // the device is queued without checking its outcome, and is skipped when the descriptor is
        // missing.
        boolean result = bluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
        return result;
    }

    /**
     * Writes a frame to the characteristic chosen for the connected device (BleDataManager's
     * device info), in packets of 20 bytes, one after the other.
     */
    public void writeBleData(byte[] data) {
        // A null or empty frame is ignored and leaves the buffers as they are.
        if (data == null || data.length == 0) {
            return;
        }
        // Starting a new request discards any reply still being gathered, binary or text.
        receiveBuffer.reset();
        textReply.setLength(0);
        // Splits the frame into packets of at most 20 bytes; for example, 45 bytes become 20, 20
        // and 5.
        for (int i = 0; i < data.length; i += PACKET_SIZE) {
            byte[] packet = new byte[Math.min(PACKET_SIZE, data.length - i)];
            System.arraycopy(data, i, packet, 0, packet.length);
            writeQueue.add(packet);
        }
        // While a write is in flight the packets wait, and onCharacteristicWrite continues the
        // queue.
        if (!writing) {
            writeNext();
        }
    }

    private void writeNext() {
        BluetoothGattCharacteristic characteristic = getWriteCharacteristic();
        // Without a write characteristic the queue is emptied so old packets are not sent later.
        // With an empty queue or no client it just returns, and a queue without a client is kept.
        if (writeQueue.isEmpty() || bluetoothGatt == null || characteristic == null) {
            if (characteristic == null) {
                writeQueue.clear();
            }
            return;
        }
        // Set before the write so a writeBleData call made meanwhile only queues.
        writing = true;
        characteristic.setValue(writeQueue.poll());
        // When the write cannot start, the rest of the frame is dropped and writing is reset, so
        // the next writeBleData starts sending again.
        if (!bluetoothGatt.writeCharacteristic(characteristic)) {
            writing = false;
            writeQueue.clear();
            AppLog.e("ble write failed");
        }
    }

    private BluetoothGattCharacteristic getWriteCharacteristic() {
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        if (info == null || info.getCharacteristic() == null || bluetoothGatt == null) {
            return null;
        }
        BluetoothGattCharacteristic chosen = info.getCharacteristic();
        // The stored characteristic may belong to an earlier client, so it is looked up by service
        // and characteristic UUID in the current one. The stored object is the fallback.
        BluetoothGattCharacteristic own = findCharacteristic(chosen.getService() != null
                ? chosen.getService().getUuid().toString() : null, chosen.getUuid().toString());
        return own != null ? own : chosen;
    }

    /**
     * Joins notified packets until the Modbus reply is whole: function 03/04/33/35 carry a byte
     * count (3 + n + 2 bytes), 06/10 echo 8 bytes, an exception reply is 5 bytes. Text replies of
     * AT commands are passed on as they come; one that starts with the module address "0" is
     * passed on once its line has ended.
     */
    private void onNotify(byte[] packet) {
        // Every packet cancels the gap timer; it is set again only while a reply is still
        // incomplete.
        handler.removeCallbacks(replyGapRunnable);
        // Text path: no binary bytes are pending, every byte is printable or whitespace, and the
        // packet either continues a text reply or starts with '0' or '+'. A packet starting with
        // '+' is posted at once. One starting with '0' waits for its line end; for example, "0ABC"
        // waits, and a following "\r\n" posts "0ABC\r\n".
        if (receiveBuffer.size() == 0 && packet.length > 0 && isText(packet)
                && (textReply.length() > 0 || packet[0] == '0' || packet[0] == '+')) {
            // a text reply longer than one packet is joined until its line ends
            textReply.append(new String(packet));
            if (textReply.charAt(textReply.length() - 1) == '\n' || textReply.charAt(0) != '0') {
                String text = textReply.toString();
                textReply.setLength(0);
                postNotify(text);
            } else {
                handler.postDelayed(replyGapRunnable, REPLY_GAP_TIMEOUT);
            }
            return;
        }
        receiveBuffer.write(packet, 0, packet.length);
        byte[] frame = receiveBuffer.toByteArray();
        // Fewer than 3 bytes give -1, so the buffer keeps waiting for more.
        int expected = expectedLength(frame);
        // For example, function 03 with byte count 4 expects 3+4+2 = 9 bytes. Once 9 have arrived
        // they are posted, and any extra bytes are discarded by the reset.
        if (expected > 0 && frame.length >= expected) {
            receiveBuffer.reset();
            byte[] whole = new byte[expected];
            System.arraycopy(frame, 0, whole, 0, expected);
            // Posted as hex text, not raw bytes.
            postNotify(HexUtil.formatHexString(whole));
        } else {
            handler.postDelayed(replyGapRunnable, REPLY_GAP_TIMEOUT);
        }
    }

    /**
     * A reply that stops half way is dropped; the sender's own time-out reports it.
     */
    private final Runnable replyGapRunnable = () -> {
        // Dropping the partial reply lets the next reply start from an empty buffer.
        receiveBuffer.reset();
        // a text reply without a line end is whole once nothing more comes
        if (textReply.length() > 0) {
            String text = textReply.toString();
            textReply.setLength(0);
            postNotify(text);
        }
    };

    private static boolean isText(byte[] packet) {
        for (byte b : packet) {
            // Java bytes are signed, so values 0x80-0xFF are negative and fail. Tab, line feed and
            // carriage return (0x09-0x0D) pass.
            if (b < 0x09 || b > 0x7E) {
                return false;
            }
        }
        return true;
    }

    private static int expectedLength(byte[] frame) {
        if (frame.length < 3) {
            return -1;
        }
        int fun = frame[1] & 0xFF;
        // The high bit of the function code marks an exception reply; for example, 0x83 expects 5
        // bytes.
        if ((fun & 0x80) != 0) {
            return 5;
        }
        switch (fun) {
            case 0x03:
            case 0x04:
            case 0x33:
            case 0x35:
                return 3 + (frame[2] & 0xFF) + 2;
            case 0x06:
            case 0x10:
                return 8;
            // An unknown function code returns the current length, so whatever is buffered is
            // posted as a whole at once.
            default:
                return frame.length;
        }
    }

    private void postNotify(String data) {
        AppLog.d("ble notify: " + data);
        // Every reply, text or hex, goes out as the same event type on EventBus.
        EventBus.getDefault().post(new NotifyDataEvent(false, false, "", data));
    }

    /**
     * Reads a characteristic; the result comes to the callback on the main thread.
     */
    public void read(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        // Fails at once when the device is not the connected one or the characteristic is not
        // found among the discovered services.
        if (!isConnected(bleDevice) || characteristic == null) {
            callback.onReadFailure(new OtherException("characteristic not readable"));
            return;
        }
        // Only one read callback is kept. A second read before the first answers replaces it, and
        // the first callback is never called.
        readCallback = callback;
        // When the read cannot start, the callback is cleared and the failure is reported at once.
        if (!bluetoothGatt.readCharacteristic(characteristic)) {
            readCallback = null;
            callback.onReadFailure(new OtherException("GATT read failed"));
        }
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        if (!isConnected(bleDevice)) {
            callback.onRssiFailure(new OtherException("not connected"));
            return;
        }
        // Kept until onReadRemoteRssi answers; a second request before then replaces it.
        rssiCallback = callback;
        if (!bluetoothGatt.readRemoteRssi()) {
            rssiCallback = null;
            callback.onRssiFailure(new OtherException("GATT rssi failed"));
        }
    }

    private BluetoothGattCharacteristic findCharacteristic(String serviceUuid, String characteristicUuid) {
        // Before a connect or after closeGatt there are no services, so the search returns null.
        if (bluetoothGatt == null || characteristicUuid == null) {
            return null;
        }
        for (BluetoothGattService service : bluetoothGatt.getServices()) {
            if (serviceUuid != null && !service.getUuid().toString().equalsIgnoreCase(serviceUuid)) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if (characteristic.getUuid().toString().equalsIgnoreCase(characteristicUuid)) {
                    return characteristic;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- state

    public void needReConnect(boolean needReConnect) {
        this.needReConnect = needReConnect;
    }

    public boolean getNeedReConnect() {
        return needReConnect;
    }

    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    public int getBleType() {
        return bleType;
    }

    /**
     * Stops notifications of the device's data characteristic and forgets pending reads.
     */
    public void clearCharacterCallback(BleDevice bleDevice) {
        // Pending read and RSSI callbacks are forgotten, so late answers are ignored.
        readCallback = null;
        rssiCallback = null;
        receiveBuffer.reset();
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        // Notifications are turned off only locally and only while still connected to this device;
        // the descriptor on the device is not written.
        if (bluetoothGatt != null && isConnected(bleDevice) && info != null && info.getCharacteristic() != null) {
            bluetoothGatt.setCharacteristicNotification(info.getCharacteristic(), false);
        }
    }

    /**
     * Drops the frames still waiting to be written and any pending time-outs.
     */
    public void stopTask() {
        // The link itself stays open. A connect still pending loses its time-out here, so only a
        // GATT callback can end it.
        writeQueue.clear();
        writing = false;
        receiveBuffer.reset();
        textReply.setLength(0);
        handler.removeCallbacks(replyGapRunnable);
        handler.removeCallbacks(connectTimeOutRunnable);
    }

    public void disconnectAllDevice() {
        if (bluetoothGatt != null) {
            // Marked as requested before the disconnect so onLinkLost reports it that way. The
            // client is not closed here; connectDevice or destroy closes it.
            activeDisconnect = true;
            bluetoothGatt.disconnect();
        }
    }

    private void closeGatt() {
        if (bluetoothGatt != null) {
            // close releases the client; the field is cleared so later calls see no link.
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        connected = false;
    }

    /**
     * Ends scan and link and releases the GATT client; the manager can be used again after init.
     */
    public void destroy() {
        // The scan is ended first, then queued work, then the client. The listener is cleared
        // last, so nothing here reaches the old listener afterwards.
        cancelScan();
        stopTask();
        closeGatt();
        connectedDevice = null;
        onConnectStatusListner = null;
        // the next module's connection sets its own type (1: BluFi)
        bleType = 0;
    }
}
