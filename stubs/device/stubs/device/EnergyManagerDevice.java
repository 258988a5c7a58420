// Device stand-in: an energy manager (EMS) behind its Bluetooth module, on Robolectric's Bluetooth shadows.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * An energy manager whose module advertises "eManager_" + its module serial and offers three GATT
 * services; the third takes AT command lines on its first characteristic (FF01) and notifies the
 * replies on its second (FF02), in packets of at most 20 bytes, each reply one line ending CR LF.
 * <p>
 * It holds its settings as the module's JSON: the parameter config (module, network, Wi-Fi, SIM,
 * RS485 ports, safety type, G100 export limitation) and the devices found on its ports.
 * "0AT+EMSATE.TIME?" reads its clock and "0AT+EMSATE.TIME=time" sets it.
 * "0AT+NAME?" reads a config ("0JSON=" + JSON); "0AT+EMSPARAMCONFIG=json" merges the sections
 * given into the held config (a port's baud rate must be one the ports support, else the write is
 * refused with "0+EMSPARAMCONFIG=ERROR", as is reporting with a missing interval or a G100 export
 * limit above the most it takes); "0AT+EMSATE.REBOOT" and "0AT+EMSATE.MFACTORY" are
 * answered; other commands get "0+ERROR".
 * "0AT+EMSDIESELCONFIG?" reads the diesel generator it runs and "0AT+EMSDIESELCONFIG=json" sets it
 * (a stop charge not above the start charge is refused with "0+EMSDIESELCONFIG=ERROR").
 * "0AT+EMSATE.MPING" answers the share of pings that reach its router and server ("r=100%,s=100%").
 * "0AT+WIFILISTGET=" (the EMS) and "0AT+WIFILISTGET?" list the routers its Wi-Fi finds; a Wi-Fi
 * write naming a router out of reach is refused. Of the base section only the link is written.
 * "0AT+EMSENERGYCONFIG?" reads its strategy templates and the strategy naming them;
 * "0AT+EMSENERGYCONFIG=json" merges the templates given (one written without a name is deleted) and
 * takes the strategy given; a strategy naming a template it does not hold, or an unknown policy,
 * is refused with "0+EMSENERGYCONFIG=ERROR".
 * A firmware upgrade: "0AT+REQUEST_UPDATE=<task>,<url>,<size>,<crc>", then the image in blocks of
 * "0AT+UPDATE_PACKET=<task>,<address>,<size>,<" block ">", each answered
 * "0+UPDATE_RESPONSE=<task>,<result>,<next address>,<size>" (1 next block, 0 done: it then runs the
 * image's version, 3 the image's CRC does not match).
 * <p>
 * install() puts it on the default Bluetooth adapter (switched on) so the app's scan finds it;
 * call it inside a Robolectric environment before the scan starts.
 */
public final class EnergyManagerDevice {

    public static final String MODULE_SERIAL = "M553EMS2409A0012";
    public static final String NAME = "eManager_" + MODULE_SERIAL;
    public static final String MAC = "C8:47:8C:5E:02:34";
    public static final int RSSI = -61;
    private static final String[] BAUD_RATES = {"1200", "2400", "4800", "9600", "19200", "115200"};

    private static final UUID SERVICE_GAP = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_GATT = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_DATA = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET = 20;

    private static EnergyManagerDevice installed;
    /** Devices wired to its ports that it has not found yet, by serial: port, type and model. */
    private static final Map<String, String[]> WIRED = new LinkedHashMap<>();

    static {
        WIRED.put("CH2S8K2409A00104", new String[]{"485_1", "pcs", "H2S-8K"});
        WIRED.put("CH2S8K2409A00105", new String[]{"485_3", "pcs", "H2S-8K"});
    }

    private final JsonObject param = new JsonObject();
    private final JsonArray devices = new JsonArray();
    private final JsonObject energy = new JsonObject();
    /** The diesel generator it runs: on or off, the battery charge it starts and stops at, its power. */
    private final JsonObject diesel = new JsonObject();
    /** The routers its Wi-Fi finds: SSID and level in dBm. */
    private static final String[][] ROUTERS = {{"PlantOffice", "-52"}, {"Warehouse-AP", "-67"}, {"Guest", "-84"}};
    /** Registers of the inverters on its ports, by serial. */
    private final Map<String, TreeMap<Integer, Integer>> inverters = new LinkedHashMap<>();
    /** The meters' readings by serial, each by data point id. */
    private final Map<String, Map<String, String>> meterReadings = new LinkedHashMap<>();
    /** The EMS's own data points, by id. */
    private final Map<String, String> dataPoints = new LinkedHashMap<>();
    private static final int SELF_TEST_COMMAND = 0x112E;
    private static final int SELF_TEST_STATE = 0x112F;
    private static final long SELF_TEST_MILLIS = 10_000;
    /**
     * The eight grid protection tests (CEI 0-21) of the inverters behind the EMS: limit, setting,
     * trip value, time limit and trip time.
     */
    private static final int[][] SELF_TEST_RESULTS = {
            {2530, 2530, 2533, 3000, 2978}, {2645, 2645, 2646, 2000, 1862},
            {1955, 1955, 1952, 1500, 1476}, {345, 345, 344, 200, 188},
            {5050, 5050, 5051, 100, 94}, {5150, 5150, 5151, 100, 98},
            {4950, 4950, 4949, 100, 93}, {4750, 4750, 4749, 100, 97}};
    private static final String EMS_RESTART = "900";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private static final String UPDATE_PACKET = "0AT+UPDATE_PACKET=";
    private static final int UPDATE_BLOCK = 512;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private String updateTask = "";
    private int updateSize;
    private String updateCrc = "";
    private final List<BluetoothGattService> services = new ArrayList<>();
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothDevice device;
    private int reboots;
    /** The module's clock runs this far from the phone's until the app sets it. */
    private long clockOffset = -(3 * 3600 + 17 * 60) * 1000L;

    private EnergyManagerDevice() {
        fillSettings();
        diesel.addProperty("enable", true);
        diesel.addProperty("ratedPower", 50);
        diesel.addProperty("startSoc", 20);
        diesel.addProperty("stopSoc", 80);
    }

    /**
     * Gives the phone Bluetooth LE, switches the default adapter on and makes the energy manager
     * visible to BLE scans.
     */
    public static synchronized EnergyManagerDevice install() {
        installed = new EnergyManagerDevice();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        installed.device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(installed.device);
        shadowDevice.setName(NAME);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(installed::onConnect);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        Shadows.shadowOf(scanner).addScanResult(new ScanResult(installed.device,
                ScanRecord.parseFromBytes(advertisement()), RSSI, System.nanoTime()));
        return installed;
    }

    public static EnergyManagerDevice get() {
        return installed;
    }

    /**
     * A copy of the held parameter config.
     */
    public synchronized JsonObject getParam() {
        return param.deepCopy();
    }

    /**
     * A copy of the held diesel generator settings.
     */
    public synchronized JsonObject getDiesel() {
        return diesel.deepCopy();
    }

    /**
     * Its Wi-Fi forgets the router it was set to, as on a module fresh from the factory.
     */
    public synchronized void forgetRouter() {
        JsonObject wifi = param.getAsJsonObject("wifi");
        wifi.addProperty("ssid", "");
        wifi.addProperty("password", "");
        wifi.addProperty("status", "Disconnected");
    }

    /**
     * A copy of the held strategy templates and strategy.
     */
    public synchronized JsonObject getEnergy() {
        return energy.deepCopy();
    }

    /**
     * A copy of the devices on its ports.
     */
    public synchronized JsonArray getDevices() {
        return devices.deepCopy();
    }

    public synchronized int getReboots() {
        return reboots;
    }

    /**
     * A register of an inverter behind the energy manager (0 when never set).
     */
    public synchronized int getRegister(String sn, int address) {
        Integer value = inverters.get(sn).get(address);
        return value == null ? 0 : value;
    }

    // ------------------------------------------------------------------ settings

    private void fillSettings() {
        JsonObject base = new JsonObject();
        base.addProperty("sn", "M553EMS2409A00123");
        base.addProperty("model", "EMS-100K");
        base.addProperty("pc", "EMS100K01");
        base.addProperty("fwVersion", "V1.208");
        base.addProperty("hwVersion", "V2.01");
        base.addProperty("withLoad", false);
        base.addProperty("4G", false);
        base.addProperty("eth", true);
        base.addProperty("wifi", true);
        base.addProperty("networkType", "ethernet");
        param.add("base", base);
        JsonObject network = new JsonObject();
        network.addProperty("lan1Mac", "C8:47:8C:5E:02:35");
        network.addProperty("lan1Ip", "192.168.1.60");
        network.addProperty("lan1Mask", "255.255.255.0");
        network.addProperty("lan1Gw", "192.168.1.1");
        network.addProperty("lan1Dns", "192.168.1.1");
        network.addProperty("lan1Mode", "HAND");
        param.add("network", network);
        JsonObject wifi = new JsonObject();
        wifi.addProperty("status", "Connected");
        wifi.addProperty("mac", "C8:47:8C:5E:02:36");
        wifi.addProperty("ip", "192.168.1.61");
        wifi.addProperty("netmask", "255.255.255.0");
        wifi.addProperty("gateway", "192.168.1.1");
        wifi.addProperty("ssid", "PlantOffice");
        wifi.addProperty("rssi", "-58");
        wifi.addProperty("password", "office2024");
        param.add("wifi", wifi);
        JsonObject sim = new JsonObject();
        sim.addProperty("mac", "");
        sim.addProperty("ip", "");
        sim.addProperty("apn", "internet");
        param.add("SIM", sim);
        JsonObject port = new JsonObject();
        String[] rates = {"9600", "9600", "19200", "115200"};
        for (int i = 0; i < 4; i++) {
            JsonObject rs485 = new JsonObject();
            rs485.addProperty("baudRate", rates[i]);
            port.add("rs485" + (i + 1), rs485);
        }
        param.add("port", port);
        JsonObject safety = new JsonObject();
        safety.addProperty("hexType", "0E13");
        safety.addProperty("type", String.valueOf(0x0E13));
        param.add("safetyType", safety);
        // wired with the export-limit and storage meters (bits 1 and 2)
        JsonObject meter = new JsonObject();
        meter.addProperty("wiringMode", (1 << 1) | (1 << 2));
        param.add("meter", meter);
        // reporting to the cloud every 300 s, accelerated reporting off and never set
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("reportCycle", "300");
        mqtt.addProperty("sReportEnable", false);
        mqtt.addProperty("server", "mqtt.cloud.example");
        mqtt.addProperty("serverPort", "1883");
        mqtt.addProperty("backServer", "mqtt2.cloud.example");
        mqtt.addProperty("backServerPort", "1883");
        param.add("mqtt", mqtt);
        // G100 export limitation: on, kept under 3000 W, at most 6000 W
        JsonObject g100 = new JsonObject();
        g100.addProperty("enable", true);
        g100.addProperty("anti", 3000);
        g100.addProperty("antiMax", "6000");
        param.add("G100", g100);
        // two strategy templates; the manual policy until the installer sets another
        JsonObject templates = new JsonObject();
        templates.add("tpl-night", template("Night charge", new String[][]{{"00:00", "06:00", "chg", "5000"},
                {"06:00", "18:00", "standby", "0"}, {"18:00", "24:00", "dischg", "5000"}}));
        templates.add("tpl-standby", template("Standby all day", new String[][]{{"00:00", "24:00", "standby", "0"}}));
        energy.add("templates", templates);
        energy.addProperty("curPolicy", "modeHand");
        energy.addProperty("policyTimeFactor", "dayMode");
        energy.add("policyList", new JsonArray());
        JsonObject offGridSoc = new JsonObject();
        offGridSoc.addProperty("enable", false);
        offGridSoc.addProperty("min", 10);
        offGridSoc.addProperty("max", 100);
        energy.add("offGridSoc", offGridSoc);
        // three inverters on port 1, two added; the grid meter on port 2
        devices.add(device("1", "pcs", "CH2S5K2409A00101", "485_1", "1", "H2S-5K"));
        devices.add(device("1", "pcs", "CH2S5K2409A00102", "485_1", "2", "H2S-5K"));
        devices.add(device("0", "pcs", "CH2S5K2409A00103", "485_1", "3", "H2S-5K"));
        devices.add(device("1", "meter", "DTSU6662403000077", "485_2", "1", "DTSU666"));
        // the grid meter: total power, reactive power, frequency, per phase voltage, current and power, energies
        Map<String, String> grid = new LinkedHashMap<>();
        String[][] points = {{"10", "3250"}, {"14", "120"}, {"26", "50.01"}, {"4", "230.4"}, {"5", "231.0"}, {"6", "229.8"},
                {"7", "4.7"}, {"8", "4.8"}, {"9", "4.6"}, {"11", "1080"}, {"12", "1100"}, {"13", "1070"},
                {"75", "1520.3"}, {"79", "2875.6"}};
        for (String[] point : points) {
            grid.put(point[0], point[1]);
        }
        meterReadings.put("DTSU6662403000077", grid);
        for (String sn : new String[]{"CH2S5K2409A00101", "CH2S5K2409A00102", "CH2S5K2409A00103"}) {
            TreeMap<Integer, Integer> registers = new TreeMap<>();
            // idle self-test, the Italian safety standard (CEI 0-21); 4829 bit 3: self-test
            // allowed, on the first inverter only
            registers.put(SELF_TEST_STATE, 0);
            registers.put(0x3208, 0x0E13);
            registers.put(0x4829, sn.endsWith("01") ? 0x0008 : 0);
            inverters.put(sn, registers);
        }
    }

    private static JsonObject template(String name, String[][] periods) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("mode", "modeTime");
        JsonArray time = new JsonArray();
        for (String[] p : periods) {
            JsonObject period = new JsonObject();
            period.addProperty("startTime", p[0]);
            period.addProperty("endTime", p[1]);
            period.addProperty("mode", p[2]);
            period.addProperty("power", Integer.parseInt(p[3]));
            time.add(period);
        }
        t.add("time", time);
        return t;
    }

    private static String stringOf(JsonObject bean, String name) {
        return bean.has(name) && !bean.get(name).isJsonNull() ? bean.get(name).getAsString() : "";
    }

    private static JsonObject device(String state, String type, String sn, String port, String slave, String label) {
        JsonObject bean = new JsonObject();
        bean.addProperty("label", label);
        bean.addProperty("uuid", sn);
        bean.addProperty("state", state);
        bean.addProperty("devicetype", type);
        bean.addProperty("sn", sn);
        bean.addProperty("port", port);
        bean.addProperty("slave", slave);
        return bean;
    }

    // ------------------------------------------------------------------ AT commands

    /**
     * Collects written packets; once a whole line has come, returns its reply (null before).
     */
    synchronized String receive(byte[] packet) {
        if (packet == null) {
            return null;
        }
        incoming.write(packet, 0, packet.length);
        byte[] all = incoming.toByteArray();
        if (new String(all, StandardCharsets.ISO_8859_1).startsWith(UPDATE_PACKET)) {
            // a block of raw bytes: the whole frame has come when the block, ">" and CR LF have
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^0AT\\+UPDATE_PACKET=<(\\d+)>,<(\\d+)>,<(\\d+)>,<")
                    .matcher(new String(all, StandardCharsets.ISO_8859_1));
            if (!m.find() || all.length < m.end() + Integer.parseInt(m.group(3)) + 3) {
                return null;
            }
            incoming.reset();
            return updatePacket(all, m) + "\r\n";
        }
        String text = new String(all, StandardCharsets.UTF_8);
        if (!text.endsWith("\r\n")) {
            return null;
        }
        incoming.reset();
        return answer(text.trim()) + "\r\n";
    }

    private String answer(String line) {
        if (!line.startsWith("0AT+")) {
            return "0+ERROR";
        }
        String cmd = line.substring(4);
        switch (cmd) {
            case "EMSPARAMCONFIG?": {
                JsonObject config = new JsonObject();
                config.add("param", param.deepCopy());
                return "0JSON=" + config;
            }
            case "EMSDEVICECONFIG?": {
                JsonObject config = new JsonObject();
                config.add("devices", devices.deepCopy());
                return "0JSON=" + config;
            }
            case "EMSENERGYCONFIG?": {
                JsonObject config = new JsonObject();
                config.add("energyManager", energy.deepCopy());
                return "0JSON=" + config;
            }
            case "WIFILISTGET=":
                return "0+WIFILISTGET=" + routers();
            case "WIFILISTGET?":
                return "0JSON=" + routers();
            case "EMSATE.REBOOT":
                reboots++;
                return "0+EMSATE.REBOOT";
            case "EMSATE.MFACTORY":
                return "0+EMSATE.MFACTORY";
            case "EMSATE.TIME?":
                return "0+EMSATE.TIME=" + clockFormat().format(new Date(System.currentTimeMillis() + clockOffset));
            case "EMSDIESELCONFIG?": {
                JsonObject config = new JsonObject();
                config.add("dieselGenerator", diesel.deepCopy());
                return "0JSON=" + config;
            }
            case "EMSATE.MPING":
                return "0+EMSATE.MPING:" + ping();
            case "EMSAPP.REBOOT":
                reboots++;
                return "0+EMSAPP.REBOOT";
            default:
                break;
        }
        if (cmd.startsWith("REQUEST_UPDATE=")) {
            return requestUpdate(cmd.substring("REQUEST_UPDATE=".length()));
        }
        if (cmd.startsWith("EMSDIESELCONFIG=")) {
            return writeDiesel(cmd.substring("EMSDIESELCONFIG=".length()));
        }
        if (cmd.startsWith("EMSPARAMCONFIG=")) {
            return writeParam(cmd.substring("EMSPARAMCONFIG=".length()));
        }
        if (cmd.startsWith("EMSDEVICECONFIG=")) {
            return writeDevices(cmd.substring("EMSDEVICECONFIG=".length()));
        }
        if (cmd.startsWith("EMSENERGYCONFIG=")) {
            return writeEnergy(cmd.substring("EMSENERGYCONFIG=".length()));
        }
        if (cmd.startsWith("EMSATE.TIME=")) {
            String time = cmd.substring("EMSATE.TIME=".length());
            try {
                clockOffset = clockFormat().parse(time).getTime() - System.currentTimeMillis();
            } catch (ParseException e) {
                return "0+ERROR";
            }
            return "0+EMSATE.TIME=" + time;
        }
        if (cmd.startsWith("SETTINGDEVICE=")) {
            return "0+SETTINGDEVICE=" + settingDevice(cmd.substring("SETTINGDEVICE=".length()));
        }
        return "0+ERROR";
    }

    private String writeParam(String json) {
        JsonObject written;
        try {
            JsonObject config = JsonParser.parseString(json).getAsJsonObject();
            written = config.getAsJsonObject("param");
        } catch (RuntimeException e) {
            return "0+EMSPARAMCONFIG=ERROR";
        }
        if (written == null) {
            return "0+EMSPARAMCONFIG=ERROR";
        }
        JsonObject port = written.getAsJsonObject("port");
        if (port != null) {
            for (Map.Entry<String, JsonElement> entry : port.entrySet()) {
                JsonElement rate = entry.getValue().getAsJsonObject().get("baudRate");
                if (rate == null || rate.isJsonNull() || !Arrays.asList(BAUD_RATES).contains(rate.getAsString())) {
                    return "0+EMSPARAMCONFIG=ERROR";
                }
            }
        }
        JsonObject mqtt = written.getAsJsonObject("mqtt");
        if (mqtt != null && !validReporting(mqtt)) {
            return "0+EMSPARAMCONFIG=ERROR";
        }
        JsonObject g100 = written.getAsJsonObject("G100");
        if (g100 != null && g100.has("anti")) {
            int limit = g100.get("anti").getAsInt();
            if (limit < 0 || limit > param.getAsJsonObject("G100").get("antiMax").getAsInt()) {
                return "0+EMSPARAMCONFIG=ERROR";
            }
        }
        JsonObject safetyType = written.getAsJsonObject("safetyType");
        if (safetyType != null && safetyType.has("type")) {
            // the module keeps the standard as hex digits too
            safetyType.addProperty("hexType", String.format("%04X", Integer.parseInt(safetyType.get("type").getAsString())));
        }
        JsonObject base = written.getAsJsonObject("base");
        if (base != null) {
            // what the module is stays; the link it reports over is written
            JsonObject link = new JsonObject();
            if (base.has("networkType")) {
                link.add("networkType", base.get("networkType"));
            }
            written.add("base", link);
        }
        JsonObject wifi = written.getAsJsonObject("wifi");
        if (wifi != null && wifi.has("ssid")) {
            if (!routerInReach(wifi.get("ssid").getAsString())) {
                return "0+EMSPARAMCONFIG=ERROR";
            }
            wifi.addProperty("status", "Connected");
        }
        for (Map.Entry<String, JsonElement> section : written.entrySet()) {
            if (section.getValue().isJsonObject() && param.has(section.getKey())) {
                JsonObject held = param.getAsJsonObject(section.getKey());
                for (Map.Entry<String, JsonElement> field : section.getValue().getAsJsonObject().entrySet()) {
                    held.add(field.getKey(), field.getValue());
                }
            } else {
                param.add(section.getKey(), section.getValue());
            }
        }
        return "0+EMSPARAMCONFIG=OK";
    }

    /**
     * Takes the state (0 not added, 1 added, 2 added and locked) of each device named by uuid;
     * a device it does not have refuses the whole write. A device named by serial instead (the
     * eManager's add) is one it holds or one wired to the port given, taken with its port and address;
     * others are refused, the refusal naming their serials.
     */
    private String writeDevices(String json) {
        JsonArray written;
        try {
            written = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("devices");
        } catch (RuntimeException e) {
            return "0+EMSDEVICECONFIG=ERROR,";
        }
        if (written == null) {
            return "0+EMSDEVICECONFIG=ERROR,";
        }
        Map<String, JsonObject> byUuid = new LinkedHashMap<>();
        for (JsonElement d : devices) {
            byUuid.put(d.getAsJsonObject().get("uuid").getAsString(), d.getAsJsonObject());
        }
        JsonArray unknown = new JsonArray();
        for (JsonElement w : written) {
            JsonObject bean = w.getAsJsonObject();
            JsonElement state = bean.get("state");
            if (state == null || !Arrays.asList("0", "1", "2").contains(state.getAsString())) {
                return "0+EMSDEVICECONFIG=ERROR,";
            }
            if (bean.get("uuid") == null || !byUuid.containsKey(bean.get("uuid").getAsString())) {
                // named by serial (the eManager's add): a device it holds, or one that answers on the port given
                String sn = bean.has("sn") ? bean.get("sn").getAsString() : "";
                String[] wired = WIRED.get(sn);
                if (!byUuid.containsKey(sn) && (wired == null || !wired[0].equals(stringOf(bean, "port")))) {
                    JsonObject error = new JsonObject();
                    error.addProperty("sn", sn);
                    unknown.add(error);
                }
            }
        }
        if (unknown.size() > 0) {
            JsonObject refusal = new JsonObject();
            refusal.add("devices", unknown);
            return "0+EMSDEVICECONFIG=ERROR," + refusal;
        }
        for (JsonElement w : written) {
            JsonObject bean = w.getAsJsonObject();
            String key = bean.get("uuid") != null ? bean.get("uuid").getAsString() : bean.get("sn").getAsString();
            JsonObject held = byUuid.get(key);
            if (held == null) {
                String[] wired = WIRED.get(key);
                held = device("0", wired[1], key, wired[0], stringOf(bean, "slave"), wired[2]);
                devices.add(held);
                byUuid.put(key, held);
            }
            held.add("state", bean.get("state"));
            for (String moved : new String[]{"port", "slave"}) {
                if (bean.has(moved)) {
                    held.add(moved, bean.get(moved));
                }
            }
        }
        return "0+EMSDEVICECONFIG=OK";
    }

    private static JsonObject routers() {
        JsonArray list = new JsonArray();
        for (String[] r : ROUTERS) {
            JsonObject router = new JsonObject();
            router.addProperty("ssid", r[0]);
            router.addProperty("level", Integer.parseInt(r[1]));
            list.add(router);
        }
        JsonObject reply = new JsonObject();
        reply.add("wifiList", list);
        return reply;
    }

    private String writeEnergy(String json) {
        JsonObject written;
        try {
            written = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("energyManager");
        } catch (RuntimeException e) {
            return "0+EMSENERGYCONFIG=ERROR";
        }
        if (written == null) {
            return "0+EMSENERGYCONFIG=ERROR";
        }
        JsonObject templates = energy.getAsJsonObject("templates").deepCopy();
        JsonObject given = written.getAsJsonObject("templates");
        if (given != null) {
            for (Map.Entry<String, JsonElement> t : given.entrySet()) {
                if (t.getValue().isJsonObject() && t.getValue().getAsJsonObject().has("name")) {
                    templates.add(t.getKey(), t.getValue());
                } else {
                    templates.remove(t.getKey());
                }
            }
        }
        JsonElement policy = written.get("curPolicy");
        if (policy != null && !Arrays.asList("modeHand", "modeTime", "modeOffGrid").contains(policy.getAsString())) {
            return "0+EMSENERGYCONFIG=ERROR";
        }
        JsonArray rows = written.getAsJsonArray("policyList");
        if (rows != null) {
            for (JsonElement row : rows) {
                for (JsonElement id : row.getAsJsonArray()) {
                    if (id.isJsonNull() || !templates.has(id.getAsString())) {
                        return "0+EMSENERGYCONFIG=ERROR";
                    }
                }
            }
        }
        energy.add("templates", templates);
        for (String key : new String[]{"curPolicy", "policyTimeFactor", "policyList", "offGridSoc"}) {
            if (written.has(key)) {
                energy.add(key, written.get(key));
            }
        }
        return "0+EMSENERGYCONFIG=OK";
    }

    /**
     * Takes the generator's settings; charge levels outside 0 to 100, or a stop level not above the
     * start level, are refused.
     */
    private String writeDiesel(String json) {
        JsonObject written;
        try {
            written = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("dieselGenerator");
            int start = written.get("startSoc").getAsInt();
            int stop = written.get("stopSoc").getAsInt();
            if (start < 0 || stop > 100 || stop <= start || written.get("ratedPower").getAsInt() < 0) {
                return "0+EMSDIESELCONFIG=ERROR";
            }
        } catch (RuntimeException e) {
            return "0+EMSDIESELCONFIG=ERROR";
        }
        for (Map.Entry<String, JsonElement> field : written.entrySet()) {
            diesel.add(field.getKey(), field.getValue());
        }
        return "0+EMSDIESELCONFIG=OK";
    }

    /**
     * The share of pings that reach the router and the server over the link it uses: a fixed
     * Ethernet address whose gateway is outside its subnet, or a router whose signal is weaker
     * than -75 dBm, reaches neither.
     */
    private String ping() {
        JsonElement link = param.getAsJsonObject("base").get("networkType");
        boolean reach = true;
        if (link != null && "wifi".equals(link.getAsString())) {
            JsonElement ssid = param.getAsJsonObject("wifi").get("ssid");
            reach = false;
            for (String[] r : ROUTERS) {
                if (ssid != null && r[0].equals(ssid.getAsString())) {
                    reach = Integer.parseInt(r[1]) >= -75;
                }
            }
        } else if (link != null && "ethernet".equals(link.getAsString())) {
            JsonObject network = param.getAsJsonObject("network");
            if (!"DHCP".equals(network.get("lan1Mode").getAsString())) {
                reach = sameSubnet(network.get("lan1Ip").getAsString(), network.get("lan1Gw").getAsString(),
                        network.get("lan1Mask").getAsString());
            }
        }
        int percent = reach ? 100 : 0;
        return "r=" + percent + "%,s=" + percent + "%";
    }

    private static boolean sameSubnet(String ip, String gateway, String mask) {
        try {
            String[] a = ip.split("\\."), b = gateway.split("\\."), m = mask.split("\\.");
            for (int i = 0; i < 4; i++) {
                int bits = Integer.parseInt(m[i]);
                if ((Integer.parseInt(a[i]) & bits) != (Integer.parseInt(b[i]) & bits)) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean routerInReach(String ssid) {
        for (String[] r : ROUTERS) {
            if (r[0].equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reporting needs a whole number of seconds; accelerated reporting on needs its interval and
     * duration too.
     */
    private static boolean validReporting(JsonObject mqtt) {
        if (!seconds(mqtt.get("reportCycle"))) {
            return false;
        }
        JsonElement enable = mqtt.get("sReportEnable");
        if (enable != null && enable.getAsBoolean()) {
            return seconds(mqtt.get("sReportCycle")) && seconds(mqtt.get("sReportTime"));
        }
        return true;
    }

    private static SimpleDateFormat clockFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    private static boolean seconds(JsonElement value) {
        return value != null && !value.isJsonNull() && value.getAsString().matches("[1-9][0-9]*");
    }

    /**
     * The reply to a SETTINGDEVICE request: the same command with "Rsp", the request's UUID, and
     * per device its result ("0" done, "1" no such device or point).
     */
    private JsonObject settingDevice(String json) {
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        String cmd = request.get("Cmd").getAsString();
        JsonObject context = request.getAsJsonObject("Context");
        JsonObject replyContext = new JsonObject();
        replyContext.add("UUID", context.get("UUID"));
        if ("TransModbus".equals(cmd)) {
            JsonArray out = new JsonArray();
            for (JsonElement e : context.getAsJsonArray("TransModbus")) {
                out.add(transModbus(e.getAsJsonObject()));
            }
            replyContext.add("TransModbus", out);
        } else if ("SettingDevice".equals(cmd)) {
            JsonObject dataId = context.getAsJsonObject("DataId");
            JsonArray ids = dataId.getAsJsonArray("Id");
            JsonArray values = dataId.getAsJsonArray("Value");
            for (int i = 0; i < ids.size(); i++) {
                String value = values.get(i).isJsonNull() ? "" : values.get(i).getAsString();
                dataPoints.put(ids.get(i).getAsString(), value);
                if (EMS_RESTART.equals(ids.get(i).getAsString()) && "1".equals(value)) {
                    reboots++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("ErrCode", "0");
            JsonArray out = new JsonArray();
            out.add(result);
            replyContext.add("SettingDevice", out);
        } else if ("ReadingDevice".equals(cmd)) {
            JsonArray ids = context.getAsJsonObject("DataId").getAsJsonArray("Id");
            JsonElement sn = context.getAsJsonObject("DataId").get("SN");
            // a meter's points are its readings; the others are the EMS's own
            Map<String, String> points = sn != null && meterReadings.containsKey(sn.getAsString())
                    ? meterReadings.get(sn.getAsString()) : dataPoints;
            JsonArray values = new JsonArray();
            JsonArray codes = new JsonArray();
            for (JsonElement id : ids) {
                String value = points.get(id.getAsString());
                values.add(value == null ? "0" : value);
                codes.add("0");
            }
            JsonObject result = new JsonObject();
            result.add("DataValue", values);
            result.add("ErrCode", codes);
            JsonArray out = new JsonArray();
            out.add(result);
            replyContext.add("ReadingDevice", out);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Cmd", cmd + "Rsp");
        reply.add("Time", request.get("Time"));
        reply.add("Context", replyContext);
        return reply;
    }

    /**
     * One Modbus request to an inverter: function 03/04 reads the registers as hex text, 10
     * writes them.
     */
    private JsonObject transModbus(JsonObject request) {
        JsonObject reply = request.deepCopy();
        TreeMap<Integer, Integer> registers = inverters.get(request.get("SN").getAsString());
        JsonArray error = new JsonArray();
        if (registers == null) {
            error.add("1");
            reply.add("ErrCode", error);
            return reply;
        }
        String function = request.get("FuncCode").getAsString();
        int start = Integer.parseInt(request.getAsJsonArray("RegAddr").get(0).getAsString().replace("0x", ""), 16);
        int count = Integer.parseInt(request.getAsJsonArray("RegNum").get(0).getAsString());
        if ("10".equals(function)) {
            String values = request.getAsJsonArray("RegValue").get(0).getAsString();
            for (int i = 0; i < count; i++) {
                int value = Integer.parseInt(values.substring(4 * i, 4 * i + 4), 16);
                registers.put(start + i, value);
                if (start + i == SELF_TEST_COMMAND) {
                    startSelfTest(registers, value);
                }
            }
        } else {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < count; i++) {
                Integer value = registers.get(start + i);
                hex.append(String.format("%04X", value == null ? 0 : value));
            }
            JsonArray values = new JsonArray();
            values.add(hex.toString());
            reply.add("RegValue", values);
        }
        error.add("0");
        reply.add("ErrCode", error);
        return reply;
    }

    /**
     * A test code (1 to 8 one test, 9 all eight) starts the test: the state reads 1 while it runs,
     * then 2 (passed) with each run test's results at 1130 + 10 n: limit, setting, trip value (0.1 V
     * or 0.01 Hz), time limit and trip time (ms), then when it ran by the EMS's clock (year,
     * month/day, hour/minute, second). Code 0 resets the test without changing the last results.
     */
    private void startSelfTest(TreeMap<Integer, Integer> registers, int code) {
        if (code < 1 || code > 9) {
            registers.put(SELF_TEST_STATE, 0);
            return;
        }
        registers.put(SELF_TEST_STATE, 1);
        handler.postDelayed(() -> {
            synchronized (EnergyManagerDevice.this) {
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(System.currentTimeMillis() + clockOffset);
                for (int n = 0; n < SELF_TEST_RESULTS.length; n++) {
                    if (code != 9 && code != n + 1) continue;
                    int base = 0x1130 + 10 * n;
                    for (int i = 0; i < 5; i++) registers.put(base + i, SELF_TEST_RESULTS[n][i]);
                    registers.put(base + 5, now.get(Calendar.YEAR));
                    registers.put(base + 6, ((now.get(Calendar.MONTH) + 1) << 8) | now.get(Calendar.DAY_OF_MONTH));
                    registers.put(base + 7, (now.get(Calendar.HOUR_OF_DAY) << 8) | now.get(Calendar.MINUTE));
                    registers.put(base + 8, now.get(Calendar.SECOND) << 8);
                }
                registers.put(SELF_TEST_STATE, 2);
            }
        }, SELF_TEST_MILLIS);
    }

    // ------------------------------------------------------------------ GATT

    private static byte[] advertisement() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    private void onConnect(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        services.clear();
        services.add(new BluetoothGattService(SERVICE_GAP, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        services.add(new BluetoothGattService(SERVICE_GATT, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        BluetoothGattService data = new BluetoothGattService(SERVICE_DATA, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(CHARACTERISTIC_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(CHARACTERISTIC_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        data.addCharacteristic(write);
        data.addCharacteristic(notifyCharacteristic);
        services.add(data);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
        }
        shadowGatt.allowCharacteristicNotification(notifyCharacteristic);
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new LinkCallback(app, shadowGatt));
        incoming.reset();
        handler.post(() -> shadowGatt.notifyConnection(MAC));
    }

    /**
     * Sits between the GATT shadow and the app's callback: keeps the module's service order and
     * answers what the app writes.
     */
    private final class LinkCallback extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ShadowBluetoothGatt shadowGatt;

        LinkCallback(BluetoothGattCallback app, ShadowBluetoothGatt shadowGatt) {
            this.app = app;
            this.shadowGatt = shadowGatt;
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
            orderServices(shadowGatt);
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
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] written = characteristic.getValue();
            app.onCharacteristicWrite(gatt, characteristic, status);
            String reply = receive(written);
            if (reply != null) {
                handler.post(() -> notifyReply(gatt, reply.getBytes(StandardCharsets.UTF_8)));
            }
        }

        private void notifyReply(BluetoothGatt gatt, byte[] reply) {
            for (int i = 0; i < reply.length; i += PACKET) {
                notifyCharacteristic.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + PACKET)));
                app.onCharacteristicChanged(gatt, notifyCharacteristic);
            }
        }
    }

    private void orderServices(ShadowBluetoothGatt shadowGatt) {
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
    }

    // ------------------------------------------------------------------ firmware upgrade

    /**
     * "<task>,<url>,<size>,<crc>": the EMS takes the image in blocks, asking for the first.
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
        return updateResponse(1, 0, Math.min(UPDATE_BLOCK, updateSize));
    }

    /**
     * A block at the address asked for is kept; after the last the image's CRC decides the result.
     */
    private String updatePacket(byte[] data, java.util.regex.Matcher m) {
        if (!m.group(1).equals(updateTask)) {
            return "0+ERROR";
        }
        int address = Integer.parseInt(m.group(2));
        int size = Integer.parseInt(m.group(3));
        if (address == image.size()) {
            image.write(data, m.end(), size);
        }
        int next = image.size();
        if (next < updateSize) {
            return updateResponse(1, next, Math.min(UPDATE_BLOCK, updateSize - next));
        }
        byte[] whole = image.toByteArray();
        int c = 0xFFFF;
        for (byte b : whole) {
            c ^= b & 0xFF;
            for (int j = 0; j < 8; j++) {
                c = (c & 1) != 0 ? (c >> 1) ^ 0xA001 : c >> 1;
            }
        }
        int crcValue = Integer.parseInt(String.format("%02X%02X", c & 0xFF, (c >> 8) & 0xFF), 16);
        if (!String.valueOf(crcValue).equals(updateCrc)) {
            return updateResponse(3, 0, 0);
        }
        java.util.regex.Matcher v = java.util.regex.Pattern.compile("-(V[0-9.]+);")
                .matcher(new String(whole, StandardCharsets.ISO_8859_1));
        if (v.find()) {
            param.getAsJsonObject("base").addProperty("fwVersion", v.group(1));
        }
        return updateResponse(0, next, 0);
    }

    private String updateResponse(int result, int next, int size) {
        return "0+UPDATE_RESPONSE=<" + updateTask + ">,<" + result + ">,<" + next + ">,<" + size + ">";
    }
}
