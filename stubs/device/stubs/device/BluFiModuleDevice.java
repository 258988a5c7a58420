// Device stand-in: a BluFi Wi-Fi communication module (and the grid inverter behind it), on Robolectric's Bluetooth shadows.
package stubs.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Wi-Fi/Ethernet/4G communication module that is set up over BluFi: it advertises
 * "BlueLink:" + its serial and offers three GATT services, the third (FFFF) with the BluFi write
 * characteristic FF01 and notify characteristic FF02.
 * <p>
 * BluFi frames: type ((subtype << 2) | 0 control, 1 data), frame control (bit 4: more fragments,
 * the fragment's data led by the two-byte length still to come), sequence, length, data. The
 * module answers the version request (1.3), the Wi-Fi status request (station mode, connected to
 * the router it holds), the key negotiation (its own random value; the link stays in clear text)
 * the station settings (SSID, password, then "connect": the module joins the router when the
 * password is that router's, otherwise it is left without a network, and reports its status)
 * and custom data:
 * <ul>
 * <li>AT commands as text: "0AT+KEY?" answers "0+KEY=value" from the settings it holds (server
 * host and port, backup server, upload interval, APN, work mode, export limit, Ethernet address,
 * function mask, Bluetooth password, meter model, ...); "0AT+KEY=v"
 * stores v and answers "0+KEY=v"; a value it cannot take (a port outside 1..65535, a work mode
 * it does not support, an export limit that is not mode,value,switch or a power over 110 %) answers "0+ERROR".
 * "0AT+SINFO?" answers "0JSON=" with the module, its server and the devices behind it;
 * MSAVE answers "0", MPING the reach of router and server, MRESET / MFACTORY restart it (the
 * factory reset also puts the settings back). A firmware upgrade: "0AT+REQUEST_UPDATE=" then
 * blocks in "0AT+UPDATE_PACKET=" (raw bytes inside), each answered "0AT+UPDATE_RESPONSE=" with the
 * next block asked for, and at the end the result of the image's CRC check.</li>
 * <li>Modbus RTU frames led by the byte FE, for the grid inverter at bus address 1: function 03
 * reads its registers, 06 and 10 write them; the reply goes back led by FE.</li>
 * </ul>
 * Replies go out in notifications of at most 20 bytes. install() puts it in range of the phone.
 * With -Dblufi.module=sec it is a SEC-C module (serial M545..., model SEC-C) on Ethernet, with a
 * meter and a Bluetooth password.
 */
public final class BluFiModuleDevice {

    public static final String SERIAL = "WF2307A00123";
    public static final String NAME = "BlueLink:" + SERIAL;
    /** The SEC-C module (-Dblufi.module=sec): on Ethernet, with a meter and a Bluetooth password. */
    public static final String SEC_SERIAL = "M5452308A00045";
    public static final String MAC = "C8:47:8C:BF:00:23";
    public static final String INVERTER_SERIAL = "R5G03K2307A0077777";
    public static final int RSSI = -52;
    public static final int MODBUS_SIGN = 0xFE;

    private static final UUID SERVICE_GAP = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_GATT = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_BLUFI = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHAR_WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID CHAR_NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET = 20;
    private static final int INVERTER_ADDRESS = 1;

    private static BluFiModuleDevice installed;

    private final Map<String, String> settings = new LinkedHashMap<>();
    private final TreeMap<Integer, Integer> registers = new TreeMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Routers in range of the module: name to password. */
    private final Map<String, String> routers = new LinkedHashMap<>();
    private String pendingSsid = "";
    private String pendingPassword = "";
    private BluetoothDevice device;
    private int sequence;
    private String firmware = "V1.203";
    /** How the last firmware upgrade ended: 0 done, 3 refused image, 0xFFFF nothing to report. */
    private int updaterResult = 0xFFFF;
    private String updateTask;
    private int updateSize;
    private String updateCrc;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private static final int UPDATE_BLOCK = 512;
    private static final String UPDATE_PACKET = "0AT+UPDATE_PACKET=";
    private int restarts;
    private final boolean sec = "sec".equals(System.getProperty("blufi.module"));

    private BluFiModuleDevice() {
        routers.put("Office-2G", "office2024");
        routers.put("Plant-Router", "solar-2026");
        factorySettings();
        // installed on a site: on the office router, unless -Dblufi.router=none (a new module)
        if (!"none".equals(System.getProperty("blufi.router"))) {
            settings.put("SSID", "Office-2G");
        }
        fillRegisters();
    }

    /**
     * Gives the phone Bluetooth LE, switches the default adapter on and puts the module in range
     * of BLE scans.
     */
    public static synchronized BluFiModuleDevice install() {
        installed = new BluFiModuleDevice();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        installed.device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(installed.device);
        shadowDevice.setName(installed.name());
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(installed::onConnect);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        Shadows.shadowOf(scanner).addScanResult(new ScanResult(installed.device,
                ScanRecord.parseFromBytes(installed.advertisement()), RSSI, System.nanoTime()));
        return installed;
    }

    public static BluFiModuleDevice get() {
        return installed;
    }

    public String serial() {
        return sec ? SEC_SERIAL : SERIAL;
    }

    private String name() {
        return "BlueLink:" + serial();
    }

    public synchronized String getSetting(String key) {
        return settings.get(key);
    }

    public synchronized void setSetting(String key, String value) {
        settings.put(key, value);
    }

    public synchronized int getRestarts() {
        return restarts;
    }

    private void factorySettings() {
        settings.clear();
        settings.put("SHOST", "iot.example.com");
        settings.put("SPORT", "8883");
        settings.put("SBPHOST", "backup.example.com");
        settings.put("SBPPORT", "8883");
        settings.put("SINTERVAL", "300");
        settings.put("MAPN", "internet");
        settings.put("MMODE", sec ? "eth" : "wifi");
        settings.put("MMODEINFO", "wifi,eth,modem,auto");
        settings.put("MEXPORT", "0,600,1");
        settings.put("IPMode", "dhcp");
        // Ethernet's own address, taken when IPMode is static
        settings.put("IPAddr", "192.168.1.60");
        settings.put("IPMask", "255.255.255.0");
        settings.put("IPGate", "192.168.1.1");
        settings.put("IPDns", "192.168.1.1");
        // function mask: bit 0 set stops the data upload
        settings.put("MFUNMASK", "0");
        settings.put("BLEPSW", "123456");
        settings.put("MMETERINFO", "DTSU666,DDSU666,SDM630,SDM120");
        settings.put("MMETER", "DTSU666");
        settings.put("SSID", "");
    }

    /**
     * The grid inverter behind the module: type 0015 (single-phase grid), 3 kW, its serial at
     * 8F03, software versions at 8F17, safety type Italy / CEI 0-21 at 1008.
     */
    private void fillRegisters() {
        registers.put(0x8F00, 0x0015);
        registers.put(0x8F01, 3000);
        registers.put(0x8F02, 3100);
        byte[] serial = Arrays.copyOf(INVERTER_SERIAL.getBytes(StandardCharsets.US_ASCII), 20);
        for (int i = 0; i < 10; i++) {
            registers.put(0x8F03 + i, ((serial[2 * i] & 0xFF) << 8) | (serial[2 * i + 1] & 0xFF));
        }
        // display, master and slave control software versions
        registers.put(0x8F17, 1104);
        registers.put(0x8F18, 2105);
        registers.put(0x8F19, 1003);
        registers.put(0x1008, 0x0E13);
    }

    private byte[] advertisement() {
        byte[] name = name().getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    // ------------------------------------------------------------------ GATT

    private void onConnect(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(new BluetoothGattService(SERVICE_GAP, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        services.add(new BluetoothGattService(SERVICE_GATT, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        BluetoothGattService blufi = new BluetoothGattService(SERVICE_BLUFI, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(CHAR_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(CHAR_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        blufi.addCharacteristic(write);
        blufi.addCharacteristic(notify);
        services.add(blufi);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
        }
        shadowGatt.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Link(app, shadowGatt, services, notify));
        handler.post(() -> shadowGatt.notifyConnection(MAC));
    }

    /**
     * One GATT connection: keeps the module's service order, collects the phone's frames and
     * notifies the replies.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ShadowBluetoothGatt shadowGatt;
        private final List<BluetoothGattService> services;
        private final BluetoothGattCharacteristic notify;
        private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

        Link(BluetoothGattCallback app, ShadowBluetoothGatt shadowGatt, List<BluetoothGattService> services,
             BluetoothGattCharacteristic notify) {
            this.app = app;
            this.shadowGatt = shadowGatt;
            this.services = services;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                incoming.reset();
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            try {
                Field field = ShadowBluetoothGatt.class.getDeclaredField("services");
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                List<BluetoothGattService> list = (List<BluetoothGattService>) field.get(shadowGatt);
                list.clear();
                list.addAll(services);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("GATT shadow changed", e);
            }
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            app.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] written = characteristic.getValue();
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (!CHAR_WRITE.equals(characteristic.getUuid()) || written == null || written.length < 4) {
                return;
            }
            int type = written[0] & 0x03;
            int subType = (written[0] & 0xFF) >> 2;
            boolean frag = (written[1] & 0x10) != 0;
            int length = Math.min(written[3] & 0xFF, written.length - 4);
            if (frag) {
                incoming.write(written, 6, length - 2);
                return;
            }
            incoming.write(written, 4, length);
            byte[] data = incoming.toByteArray();
            incoming.reset();
            byte[][] reply = answer(type, subType, data);
            if (reply != null) {
                handler.post(() -> send(gatt, reply[0][0] & 0xFF, reply[1]));
            }
        }

        /**
         * Writes one data frame (fragmented to the notification size) back to the phone.
         */
        private void send(BluetoothGatt gatt, int subType, byte[] data) {
            int room = PACKET - 4;
            int offset = 0;
            do {
                int left = data.length - offset;
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write((subType << 2) | 1);
                if (left > room) {
                    int part = room - 2;
                    frame.write(0x10 | 0x04);
                    frame.write(sequence++ & 0xFF);
                    frame.write(part + 2);
                    frame.write(left & 0xFF);
                    frame.write((left >> 8) & 0xFF);
                    frame.write(data, offset, part);
                    offset += part;
                } else {
                    frame.write(0x04);
                    frame.write(sequence++ & 0xFF);
                    frame.write(left);
                    frame.write(data, offset, left);
                    offset += left;
                }
                notify.setValue(frame.toByteArray());
                app.onCharacteristicChanged(gatt, notify);
            } while (offset < data.length);
        }
    }

    // ------------------------------------------------------------------ BluFi messages

    /**
     * The reply to a whole message: {subtype}, data; null when there is none.
     */
    synchronized byte[][] answer(int type, int subType, byte[] data) {
        if (type == 0) {
            switch (subType) {
                case 0x07: // version
                    return reply(0x10, new byte[]{1, 3});
                case 0x05: // Wi-Fi status
                    return reply(0x0F, status());
                case 0x03: // join the router last sent: with its right password it becomes the station's
                    if (pendingPassword.equals(routers.get(pendingSsid))) {
                        settings.put("SSID", pendingSsid);
                    } else {
                        settings.put("SSID", "");
                    }
                    return reply(0x0F, status());
                default: // security mode, close: nothing to answer
                    return null;
            }
        }
        switch (subType) {
            case 0x02: // station SSID
                pendingSsid = new String(data, StandardCharsets.UTF_8);
                return null;
            case 0x03: // station password
                pendingPassword = new String(data, StandardCharsets.UTF_8);
                return null;
            case 0x00: { // key negotiation
                byte[] value = new byte[16];
                new SecureRandom().nextBytes(value);
                return reply(0x00, value);
            }
            case 0x13: { // custom data
                if (data.length > 0 && (data[0] & 0xFF) == MODBUS_SIGN) {
                    byte[] modbus = modbus(Arrays.copyOfRange(data, 1, data.length));
                    if (modbus == null) {
                        return null;
                    }
                    byte[] out = new byte[modbus.length + 1];
                    out[0] = (byte) MODBUS_SIGN;
                    System.arraycopy(modbus, 0, out, 1, modbus.length);
                    return reply(0x13, out);
                }
                if (new String(data, StandardCharsets.ISO_8859_1).startsWith(UPDATE_PACKET)) {
                    String text = updatePacket(data);
                    return text == null ? null : reply(0x13, text.getBytes(StandardCharsets.UTF_8));
                }
                String text = at(new String(data, StandardCharsets.UTF_8).trim());
                return text == null ? null : reply(0x13, text.getBytes(StandardCharsets.UTF_8));
            }
            default:
                return null;
        }
    }

    private static byte[][] reply(int subType, byte[] data) {
        return new byte[][]{{(byte) subType}, data};
    }

    /**
     * Op mode 1 (station), station state (0 connected), no soft-AP stations, then the SSID (tag 2).
     */
    private byte[] status() {
        String ssid = settings.get("SSID");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(ssid == null || ssid.isEmpty() ? 1 : 0);
        out.write(0);
        if (ssid != null && !ssid.isEmpty()) {
            byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
            out.write(0x02);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        return out.toByteArray();
    }

    /**
     * The module's answer to one AT command.
     */
    String at(String command) {
        if (!command.startsWith("0AT+")) {
            return "0+ERROR";
        }
        String body = command.substring(4);
        switch (body) {
            case "SINFO?":
                return "0JSON=" + info();
            case "MSAVE":
                return "0";
            case "MRESET":
                restarts++;
                return "0+MRESET";
            case "MFACTORY":
                restarts++;
                factorySettings();
                return "0+MFACTORY";
            case "MPING": {
                boolean router = settings.get("SSID") != null && !settings.get("SSID").isEmpty();
                boolean server = router && !settings.get("SHOST").isEmpty();
                return "0+MPING:r=" + (router ? 100 : 0) + "%,s=" + (server ? 100 : 0) + "%";
            }
            case "MUPDATESTATE":
                updaterResult = 0xFFFF;
                return "0+MUPDATESTATE=OK";
            default:
                break;
        }
        if (body.startsWith("REQUEST_UPDATE=")) {
            return requestUpdate(body.substring("REQUEST_UPDATE=".length()));
        }
        if (body.endsWith("?")) {
            String key = body.substring(0, body.length() - 1);
            String value = settings.get(key);
            return value == null ? "0+ERROR" : "0+" + key + "=" + value;
        }
        int eq = body.indexOf('=');
        if (eq <= 0) {
            return "0+ERROR";
        }
        String key = body.substring(0, eq);
        String value = body.substring(eq + 1);
        if (!settings.containsKey(key) || !valid(key, value)) {
            return "0+ERROR";
        }
        settings.put(key, value);
        return "0+" + key + "=" + value;
    }

    private boolean valid(String key, String value) {
        switch (key) {
            case "SPORT":
            case "SBPPORT":
                return value.matches("\\d{1,5}") && Integer.parseInt(value) >= 1 && Integer.parseInt(value) <= 65535;
            case "SHOST":
            case "SBPHOST":
                return !value.isEmpty() && value.length() <= 64 && !value.contains(" ");
            case "SINTERVAL":
                return value.matches("\\d{1,5}") && Integer.parseInt(value) > 0;
            case "MMODE":
                return Arrays.asList(settings.get("MMODEINFO").split(",")).contains(value);
            case "MEXPORT":
                // mode (0 phase power, 1 current, 2 total power), value (power: 0.1 % of the
                // rated power, 0 - 1100; current: 0.01 A), switch
                return value.matches("[0-2],\\d{1,6},[01]")
                        && (value.startsWith("1") || Integer.parseInt(value.split(",")[1]) <= 1100);
            case "MMODEINFO":
            case "MMETERINFO":
                return false;
            case "IPMode":
                return value.equals("dhcp") || value.equals("static");
            case "IPAddr":
            case "IPMask":
            case "IPGate":
            case "IPDns":
                return value.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
            case "MFUNMASK":
                return value.matches("\\d{1,5}");
            case "BLEPSW":
                return value.matches("\\d{6}");
            case "MMETER":
                return Arrays.asList(settings.get("MMETERINFO").split(",")).contains(value);
            default:
                return true;
        }
    }

    private String info() {
        return "{\"moduleinformation\":{\"serialnumber\":\"" + serial() + "\",\"model\":\"" + (sec ? "SEC-C" : "BL-WIFI") + "\","
                + "\"productcode\":\"" + (sec ? "0542" : "0101") + "\",\"firmwareversion\":\"" + firmware + "\",\"hardwareversion\":\"V1.0\","
                + "\"supportmode\":\"" + settings.get("MMODEINFO") + "\",\"workmode\":\"" + settings.get("MMODE") + "\","
                + "\"supportPswFun\":" + sec + "},"
                + "\"serverinformation\":{\"host\":\"" + settings.get("SHOST") + "\",\"port\":" + settings.get("SPORT") + "},"
                + "\"inverterlist\":[{\"addr\":" + INVERTER_ADDRESS + ",\"sn\":\"" + INVERTER_SERIAL + "\",\"type\":\"0015\"}],"
                + "\"meterlist\":[],"
                + "\"updaterinformation\":{\"updaterresult\":" + updaterResult + "}}";
    }

    // ------------------------------------------------------------------ firmware upgrade

    /**
     * "<task>,<url>,<size>,<crc>": the module takes the image in blocks, asking for the first.
     */
    private String requestUpdate(String args) {
        String[] f = args.replace("<", "").replace(">", "").split(",");
        if (f.length != 4 || !f[2].matches("\\d+") || Integer.parseInt(f[2]) <= 0) {
            return "0+ERROR";
        }
        updateTask = f[0];
        updateSize = Integer.parseInt(f[2]);
        updateCrc = f[3];
        image.reset();
        return response(1, 0, Math.min(UPDATE_BLOCK, updateSize));
    }

    /**
     * "0AT+UPDATE_PACKET=<task>,<address>,<size>,<" block ">": a block at the address asked for is
     * kept; the next one is asked for, and after the last the image's CRC decides the result (0
     * done, the module then runs the image's version; 3 refused).
     */
    private String updatePacket(byte[] data) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("^0AT\\+UPDATE_PACKET=<(\\d+)>,<(\\d+)>,<(\\d+)>,<").matcher(text);
        if (!m.find() || !m.group(1).equals(updateTask)) {
            return null;
        }
        int address = Integer.parseInt(m.group(2));
        int size = Integer.parseInt(m.group(3));
        if (address == image.size() && m.end() + size <= data.length) {
            image.write(data, m.end(), size);
        }
        int next = image.size();
        if (next < updateSize) {
            return response(1, next, Math.min(UPDATE_BLOCK, updateSize - next));
        }
        byte[] whole = image.toByteArray();
        int c = crc(whole, whole.length);
        int crcValue = Integer.parseInt(String.format("%02X%02X", c & 0xFF, (c >> 8) & 0xFF), 16);
        if (!String.valueOf(crcValue).equals(updateCrc)) {
            updaterResult = 3;
            return response(3, 0, 0);
        }
        Matcher v = Pattern.compile("-(V[0-9.]+);").matcher(new String(whole, StandardCharsets.ISO_8859_1));
        if (v.find()) {
            firmware = v.group(1);
        }
        updaterResult = 0;
        return response(0, next, 0);
    }

    private String response(int result, int next, int size) {
        return "0AT+UPDATE_RESPONSE=<" + updateTask + ">,<" + result + ">,<" + next + ">,<" + size + ">";
    }

    public synchronized String getFirmware() {
        return firmware;
    }

    // ------------------------------------------------------------------ Modbus

    private byte[] modbus(byte[] frame) {
        if (frame.length < 4) {
            return null;
        }
        int n = frame.length;
        if (crc(frame, n - 2) != ((frame[n - 2] & 0xFF) | ((frame[n - 1] & 0xFF) << 8))) {
            return null;
        }
        int address = frame[0] & 0xFF;
        if (address != INVERTER_ADDRESS) {
            return null;
        }
        int function = frame[1] & 0xFF;
        int start = word(frame, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(address);
        if (function == 0x03 && n == 8) {
            int count = word(frame, 4);
            out.write(function);
            out.write(count * 2);
            for (int i = 0; i < count; i++) {
                Integer value = registers.get(start + i);
                int v = value == null ? 0 : value;
                out.write(v >> 8);
                out.write(v);
            }
        } else if (function == 0x06 && n == 8) {
            registers.put(start, word(frame, 4));
            out.write(frame, 1, 5);
        } else if (function == 0x10 && n >= 9) {
            int count = word(frame, 4);
            for (int i = 0; i < count && 7 + 2 * i + 1 < n - 2; i++) {
                registers.put(start + i, word(frame, 7 + 2 * i));
            }
            out.write(frame, 1, 5);
        } else {
            out.write(function | 0x80);
            out.write(0x01);
        }
        byte[] body = out.toByteArray();
        int c = crc(body, body.length);
        out.write(c & 0xFF);
        out.write(c >> 8);
        return out.toByteArray();
    }

    private static int word(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    private static int crc(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
