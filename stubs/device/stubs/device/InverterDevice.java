// Device stand-in: the inverter (storage, type 005A) on the far side of the app's Bluetooth link, on Robolectric's Bluetooth shadows.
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
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

/**
 * An energy-storage inverter behind a BLE module of the MC20 kind: it advertises "DTU:" + its
 * serial, offers three GATT services of which the third carries the data characteristic 0x1834,
 * and answers the Modbus RTU frames written to that characteristic by notifying on it.
 * <p>
 * Frames: address, function, data, CRC-16/MODBUS (low byte first). Function 03 (also 04, 33, 35)
 * reads holding registers and returns what they hold (0 when never set); 10 writes registers and
 * 06 one register, both changing what later reads return; other functions get exception 01.
 * Replies go out in notifications of at most 20 bytes. One event (a relay fault) is on record.
 * <p>
 * install() puts the device on the default Bluetooth adapter (switched on) so the app's scan
 * finds it; call it inside a Robolectric environment before the scan starts.
 */
public final class InverterDevice {

    /**
     * The real-time page takes the number of PV strings from the serial's fourth character: 2.
     */
    public static final String SERIAL = "H2S25K2307A001234";
    public static final String NAME = "DTU:" + SERIAL;
    public static final String MAC = "C8:47:8C:5A:01:23";
    /**
     * The grid model's serial: 18 characters whose third, "G", marks a model with an arc-fault
     * breaker (AFCI).
     */
    public static final String GRID_SERIAL = "R5G03K2307A0012345";
    public static final String MODULE_SERIAL = "MB0123456789";
    public static final int RSSI = -58;
    /**
     * The models the stand-in can be: the single-phase storage inverter (an Italian installation),
     * a single-phase grid-tied inverter whose safety standard was never set (it needs the init
     * wizard), and an AC-coupled inverter.
     */
    public static final String STORAGE = "storage";
    public static final String GRID = "grid";
    public static final String AC = "ac";
    /**
     * An AC-coupled inverter fresh from the factory: no safety standard yet (3308 = FFFF), so the
     * app runs its init wizard; no work mode chosen, one charge and one discharge period held.
     */
    public static final String AC_NEW = "acnew";
    /**
     * A US high-voltage storage inverter (type 00A1) with a PV device on its load port, coupled
     * on the AC side, and a lithium battery.
     */
    public static final String US = "us";
    /**
     * An Asia-Africa storage inverter (type 3111) in parallel operation whose ID (3) is above the
     * number of inverters it holds (2): a count lowered on its display.
     */
    public static final String ASIA = "asia";
    /**
     * The US high-voltage storage inverter fresh from the factory: no safety standard set (3208
     * holds FFFF), so the scan opens the storage init wizard; parallel operation on with two
     * inverters, this one ID 1.
     */
    public static final String US_NEW = "us-new";
    /**
     * The H2 storage inverter in parallel operation with three inverters, this one a slave (ID 1);
     * its function flags hold grid parallel operation.
     */
    public static final String H2_PARALLEL = "h2-parallel";
    /**
     * The H2 storage inverter of a Czech installation whose function flags hold the smart load
     * port, with a smart load on it.
     */
    public static final String SMART_LOAD = "smart-load";
    /**
     * A single-phase HS3 hybrid inverter (type 1410) that runs charge piles, fresh from the
     * factory: no safety standard set, so the scan opens the storage init wizard, whose charge
     * pile step this model has.
     */
    public static final String PILE_NEW = "pile-new";
    /**
     * An M2 module (type 3500) of an Italian installation (safety type at 4804) whose active
     * power is limited to 80.0 % (6428, 0.1 %).
     */
    public static final String M2 = "m2";

    private static final UUID SERVICE_GAP = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_GATT = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    private static final UUID SERVICE_DATA = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_DATA = UUID.fromString("00001834-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET = 20;
    private static final int SERVER_HOST_WRITE = 0x802D;
    private static final int SELF_TEST_COMMAND = 0x112E;
    /**
     * Maintenance: 1 written here clears the event history (2 clears an overload fault).
     */
    private static final int MAINTENANCE_CLEAR = 0x8015;
    private static final int SELF_TEST_STATE = 0x112F;
    private static final int SELF_TEST_IDLE = 4;
    private static final long SELF_TEST_MILLIS = 10_000;
    /**
     * The eight grid protection tests (CEI 0-21): limit, setting, trip value (0.1 V or 0.01 Hz),
     * time limit and trip time; results stand at 1130 + 10 n.
     */
    private static final int[][] SELF_TEST_RESULTS = {
            {2530, 2530, 2532, 3000, 2985}, {2645, 2645, 2647, 2000, 1850},
            {1955, 1955, 1953, 1500, 1480}, {345, 345, 343, 200, 190},
            {5050, 5050, 5052, 100, 96}, {5150, 5150, 5152, 100, 97},
            {4950, 4950, 4948, 100, 95}, {4750, 4750, 4748, 100, 96}};
    private static final int SERVER_PORT_WRITE = 0x803D;
    /** The grid model's RS485 address and baud index, written here and reported at 8F1D. */
    private static final int RS485_WRITE = 0x8014;

    private static InverterDevice installed;
    /**
     * The grid model sets its clock from the time written at 8020 (year, month/day, hour/minute,
     * second/weekday) and reports it at 0137.
     */
    private static final int GRID_CLOCK_WRITE = 0x8020;
    private boolean grid;
    private String serial = SERIAL;

    private final TreeMap<Integer, Integer> registers = new TreeMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final ByteArrayOutputStream serverHost = new ByteArrayOutputStream();
    private final List<BluetoothGattService> services = new ArrayList<>();
    private BluetoothGattCharacteristic dataCharacteristic;
    private BluetoothDevice device;

    private InverterDevice(String model) {
        fillRegisters();
        setModel(model);
    }

    /**
     * Gives the phone Bluetooth LE, switches the default adapter on and makes the device visible
     * to BLE scans. Returns the device, whose registers can be read and changed.
     */
    public static synchronized InverterDevice install() {
        return install(STORAGE);
    }

    /**
     * As install(), for the given model: one of the model names above.
     */
    public static synchronized InverterDevice install(String model) {
        installed = new InverterDevice(model);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        installed.device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(installed.device);
        shadowDevice.setName("DTU:" + installed.serial);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setGattConnectionInterceptor(installed::onConnect);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ShadowBluetoothLeScanner shadowScanner = Shadow.extract(scanner);
        shadowScanner.addScanResult(new ScanResult(installed.device, ScanRecord.parseFromBytes(advertisement(installed.serial)),
                RSSI, System.nanoTime()));
        return installed;
    }

    /**
     * The device last installed, or null.
     */
    public static InverterDevice get() {
        return installed;
    }

    /**
     * Turns the phone's Bluetooth on or off (the app shows its own message when it is off).
     */
    public static void setBluetoothEnabled(boolean enabled) {
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        shadowAdapter.setEnabled(enabled);
    }

    public synchronized int getRegister(int address) {
        Integer value = registers.get(address);
        return value == null ? 0 : value;
    }

    public synchronized void setRegister(int address, int value) {
        registers.put(address, value & 0xFFFF);
    }

    // ------------------------------------------------------------------ registers

    /**
     * A single-phase H2 storage inverter at midday: 4.48 kW from two PV strings, 1.25 kW load,
     * the battery charging at 1.5 kW (76 %), 1.73 kW exported.
     */
    private void fillRegisters() {
        // device information, 8F00: type code, sub type (rated W), protocol version 3.100, serial
        setRegister(0x8F00, 0x005A);
        setRegister(0x8F01, 5000);
        setRegister(0x8F02, 3100);
        putText(0x8F03, 10, SERIAL);
        // 8F0D: product code, display / master / slave versions, board hardware versions
        putText(0x8F0D, 10, "H2-5K-S2");
        setRegister(0x8F17, 1104);
        setRegister(0x8F18, 2105);
        setRegister(0x8F19, 1003);
        setRegister(0x8F1A, 100);
        setRegister(0x8F1B, 100);
        setRegister(0x8F1C, 100);
        // 8F28: module serial, module product code, module software / hardware version
        putText(0x8F28, 10, MODULE_SERIAL);
        putText(0x8F32, 8, "BLE-MC20");
        setRegister(0x8F3C, 1025);
        setRegister(0x8F3D, 1000);
        // safety type: country 14 (Italy), standard 19 (code 1419, CEI 0-21, of the safety table);
        // battery settings
        setRegister(0x3208, 0x0E13);
        // the H2 family shows the same setting at 3421 and, on its newer protocol, 4804 (any of
        // the three addresses writes all)
        setRegister(0x3421, 0x0E13);
        setRegister(0x4804, 0x0E13);
        setRegister(0x363B, 1);
        setRegister(0xA001, 100);
        // H2 battery settings: 3643 wake-up (off), 3644 on-grid / off-grid discharge depth and
        // charge depth (%), 3651 SOC retention (%), 3653 float voltage, minimum discharge voltage,
        // -, low-voltage protection (0.1 V), charge / discharge current limits (0.1 A), lead-acid
        // capacity (Ah)
        setRegister(0x3643, 0);
        setRegister(0x3644, 20);
        setRegister(0x3645, 10);
        setRegister(0x3646, 95);
        setRegister(0x3651, 50);
        setRegister(0x3653, 540);
        setRegister(0x3654, 480);
        setRegister(0x3656, 440);
        setRegister(0x3657, 250);
        setRegister(0x3658, 300);
        setRegister(0x3659, 100);
        // clock, 4000: year, month/day, hour/minute, second
        setRegister(0x4000, 2026);
        setRegister(0x4001, (12 << 8) | 17);
        setRegister(0x4002, (12 << 8) | 30);
        setRegister(0x4003, 0);
        // run state: 2 = on grid
        setRegister(0x4004, 2);
        // event history: 400F count; records of 10 words from 2400: year, month/day, hour/minute,
        // second/-, then 12 flag bytes (display, host, slave; highest bit first). One record: a
        // relay fault (first host flag) on 2026-12-15 09:41:07.
        setRegister(0x400F, 1);
        setRegister(0x2400, 2026);
        setRegister(0x2401, (12 << 8) | 15);
        setRegister(0x2402, (9 << 8) | 41);
        setRegister(0x2403, 7 << 8);
        setRegister(0x2406, 0x8000);
        // grid, 4031, 7 words a phase: voltage 0.1 V, current 0.01 A, frequency 0.01 Hz, -, power W
        setRegister(0x4031, 2304);
        setRegister(0x4032, -750);
        setRegister(0x4033, 5000);
        setRegister(0x4035, -1726);
        setRegister(0x4038, 0xFFFF);
        setRegister(0x403F, 0xFFFF);
        // load output, 4055, 6 words a phase: voltage, current, frequency, -, W, VA
        setRegister(0x4055, 2302);
        setRegister(0x4056, 543);
        setRegister(0x4057, 5000);
        setRegister(0x4059, 1250);
        setRegister(0x405A, 1260);
        setRegister(0x405B, 0xFFFF);
        setRegister(0x4061, 0xFFFF);
        // battery, 4069: voltage 0.1 V, current 0.01 A, -, -, power W, -, SOC 0.01 %
        setRegister(0x4069, 512);
        setRegister(0x406A, -2930);
        setRegister(0x406D, -1500);
        setRegister(0x406F, 7600);
        // PV strings, 4071, 3 words each: voltage 0.1 V, current 0.01 A, power W
        setRegister(0x4071, 3805);
        setRegister(0x4072, 620);
        setRegister(0x4073, 2359);
        setRegister(0x4074, 3650);
        setRegister(0x4075, 580);
        setRegister(0x4076, 2117);
        // flow directions, 4095: PV, battery (-1 charging), grid (-1 exporting), output
        setRegister(0x4095, 1);
        setRegister(0x4096, -1);
        setRegister(0x4097, -1);
        setRegister(0x4098, 1);
        // power summary, 40A0: load, PV (40A5), battery (40A6), grid (40AD)
        setRegister(0x40A0, 1250);
        setRegister(0x40A5, 4476);
        setRegister(0x40A6, -1500);
        setRegister(0x40AD, -1726);
        // export limit: 3635 enable, 365A power limit in per mille of the rated power (600 of
        // 5000 W = 3000 W), 365B current limit 0.01 A, 365C mode (1 total power, 0 off)
        setRegister(0x3635, 1);
        setRegister(0x365A, 600);
        setRegister(0x365B, 2000);
        setRegister(0x365C, 1);
        // battery groups (function 33 space, as a multi-group system keeps them): 0011 number of
        // groups, then clusters and packs of each; group 1's block at 0480 ends with its totals:
        // power (32 bit) 0486, current 0.1 A 0488, voltage 0.1 V 0489
        setRegister(0x0011, 1);
        setRegister(0x0012, 1);
        setRegister(0x0013, 4);
        setRegister(0x0486, 0xFFFF);
        setRegister(0x0487, -1500);
        setRegister(0x0488, -293);
        setRegister(0x0489, 512);
        // grid self-test: 112E command (test code 1..9, 0 resets), 112F state (4: not tested)
        setRegister(0x112F, SELF_TEST_IDLE);
        for (int n = 0; n < SELF_TEST_RESULTS.length; n++) {
            setRegister(0x1130 + 10 * n + 5, 0xFFFF);
        }
        // grid protection, 1019 insulation limit (kilo-ohm), 1024 10-minute overvoltage, then
        // over / under voltage (0.1 V) and frequency (0.01 Hz) points 1 and 2, 102D-1034 their
        // trip times in steps of 20 ms
        setRegister(0x1019, 100);
        int[] protection = {2530, 2640, 1840, 5150, 4750, 2760, 920, 5200, 4700,
                10, 20, 5, 10, 5, 5, 5, 5};
        for (int i = 0; i < protection.length; i++) {
            setRegister(0x1024 + i, protection[i]);
        }
        // module server, 8F3E: host (32 bytes of ASCII, zero padded), 8F4E: port
        putText(0x8F3E, 16, "server.example.com");
        setRegister(0x8F4E, 1883);
        // RS485 link: slave address 1 at 9600 bps (baud index 3). The grid model reports them at
        // 8F1D (address, baud index: a byte each) and takes them at 8014; the storage and
        // AC-coupled models keep them at 3633 (address) and 3634 (baud index).
        setRegister(0x8F1D, 0x0103);
        setRegister(0x3633, 1);
        setRegister(0x3634, 3);
    }

    /**
     * The AC-coupled model's real-time page: 4030 meter mode (0 single phase); the coupled PV
     * inverter's output on the meter from A054, 6 words a phase (voltage 0.1 V, current 0.01 A,
     * power W, -, -, -); A000 the number of batteries and from A00C their blocks (2 words, then
     * 6 words each: voltage 0.1 V, current 0.01 A, -, cycles, -, -); 40CD and 40D5 the battery's
     * charged and discharged energy (32 bit, 0.01 kWh); the grid meter from A03D, 6 words a phase
     * (voltage, current, power W, -, -, frequency 0.01 Hz).
     */
    private void acRealTime() {
        setRegister(0x4030, 0);
        setRegister(0xA054, 2302);
        setRegister(0xA055, 1025);
        setRegister(0xA056, 2360);
        setRegister(0xA000, 1);
        setRegister(0xA00E, 512);
        setRegister(0xA00F, -2930);
        setRegister(0xA011, 148);
        setRegister(0x40CD, 0x0001);             // 1234.56 kWh
        setRegister(0x40CE, 0xE240);
        setRegister(0x40D5, 0x0001);             // 987.65 kWh
        setRegister(0x40D6, 0x81CD);
        setRegister(0xA03D, 2304);
        setRegister(0xA03E, -750);
        setRegister(0xA03F, -1726);
        setRegister(0xA042, 5000);
    }

    /**
     * The grid and AC-coupled models report their own type code (8F00) and keep the safety type
     * where their family reads it: 1008 (grid, FFFF: not set) and 3308 (AC-coupled, Italy).
     */
    private void setModel(String model) {
        if (GRID.equals(model)) {
            // a single-phase grid inverter with AFCI (type 0015); AFCI switched off (1016 bit 8)
            serial = GRID_SERIAL;
            putText(0x8F03, 10, GRID_SERIAL);
            setRegister(0x8F00, 0x0015);
            setRegister(0x8F01, 3000);
            setRegister(0x1008, 0xFFFF);
            // the grid family's clock, 0137: year, month/day, hour/minute, second; certified
            // version of its safety (thousandths): 1.012
            setRegister(0x0137, getRegister(0x4000));
            setRegister(0x0138, getRegister(0x4001));
            setRegister(0x0139, getRegister(0x4002));
            setRegister(0x013A, getRegister(0x4003));
            setRegister(0x100A, 1012);
            // AFCI information from 1505 (board, state, channel enables at 1507: 1 and 2 on)
            setRegister(0x1505, 1);
            setRegister(0x1507, 0x0003);
            // the grid family's real-time block from 0100: run state 2 (on grid), PV1 and PV2
            // (0.1 V, 0.01 A), output power W, phase 1 (0.1 V, 0.01 A, 0.01 Hz), energy today
            // (0.01 kWh) and this month, this year, in total (32 bits, 0.01 kWh)
            setRegister(0x0100, 2);
            setRegister(0x0107, 3500);
            setRegister(0x0108, 520);
            setRegister(0x010A, 3400);
            setRegister(0x010B, 480);
            setRegister(0x0113, 3380);
            setRegister(0x0116, 2301);
            setRegister(0x0117, 1450);
            setRegister(0x0118, 5000);
            setRegister(0x012C, 1234);
            setRegister(0x012E, 45678);
            setRegister(0x012F, 0x0001);
            setRegister(0x0130, 0xE240);
            setRegister(0x0131, 0x00BC);
            setRegister(0x0132, 0x614E);
            // overvoltage derating (0.1 V): 1035 start point, 1036 load recovery point
            setRegister(0x1035, 2530);
            setRegister(0x1036, 2480);
            // power regulation: 101C power limit (0.1 %), 101D reactive mode, 101E power factor (0.001)
            setRegister(0x101C, 1000);
            setRegister(0x101D, 1);
            setRegister(0x101E, 1000);
            // characteristic parameters: function word, MPPT high/low (0.1 V), DC component and leakage
            // current limits (mA), start/stop voltage (0.1 V), reconnect and error-clear times (s),
            // power calibration (0.001), PV input mode
            setRegister(0x1009, 0x0005);
            setRegister(0x100E, 5000);
            setRegister(0x100F, 2000);
            setRegister(0x1011, 500);
            setRegister(0x1012, 300);
            setRegister(0x1017, 2500);
            setRegister(0x1018, 2000);
            setRegister(0x101A, 60);
            setRegister(0x101B, 10);
            setRegister(0x1038, 1000);
            setRegister(0x1046, 0);
            grid = true;
        } else if (AC.equals(model)) {
            setRegister(0x8F00, 0x0051);
            setRegister(0x3308, 0x0E13);
            // battery protocol 363B: 1, a brand the app's list (3, CAN) does not hold
            setRegister(0x363B, 1);
            // reactive power compensation: 331D mode (2 capacitive power factor), 331E value (0.001)
            setRegister(0x331D, 2);
            setRegister(0x331E, 950);
            // characteristics: 3309 function word (bit 0), 3311 DC component limit (mA), 331A
            // reconnect time (s), 331B error-clearing time (s), 331C power limit (0.1 %), 3376
            // safety curves (none)
            setRegister(0x3309, 0x0001);
            setRegister(0x3311, 400);
            setRegister(0x331A, 60);
            setRegister(0x331B, 10);
            setRegister(0x331C, 1000);
            // protection from 3324: the grid model's points (10-minute overvoltage, the two
            // voltage and frequency stages, then their trip times)
            for (int i = 0; i < 17; i++) {
                setRegister(0x3324 + i, getRegister(0x1024 + i));
            }
            // its second undervoltage stage is 138.0 V (the AC range starts at 100 V)
            setRegister(0x332A, 1380);
            // battery from 334A: type (1 lithium), capacity Ah, low-voltage protection and minimum
            // discharge voltage (0.1 V), depth of discharge %, float voltage (0.1 V), float time,
            // charge and discharge current limits (0.1 A); 3373 / 3374 SOC upper and lower limit %
            setRegister(0x334A, 1);
            setRegister(0x334B, 100);
            setRegister(0x334D, 440);
            setRegister(0x334F, 460);
            setRegister(0x3350, 80);
            setRegister(0x3351, 540);
            setRegister(0x3352, 60);
            setRegister(0x3353, 500);
            setRegister(0x3354, 500);
            setRegister(0x3373, 95);
            setRegister(0x3374, 20);
            acRealTime();
        } else if (AC_NEW.equals(model)) {
            setRegister(0x8F00, 0x0051);
            setRegister(0x3308, 0xFFFF);
            // work mode: 3371 user mode (0 none, 1 self-consumption, 2 time of use, 3 backup), 3372
            // EPS enable; 3377 backup SOC %; 3637 / 3638 grid charge and discharge power W
            setRegister(0x3371, 0);
            setRegister(0x3372, 1);
            setRegister(0x3377, 50);
            setRegister(0x3637, 2000);
            setRegister(0x3638, 2500);
            // time of use: 3604 / 3605 the charge and discharge periods in use (a bit each), then
            // seven charge and seven discharge periods of 3 words from 3606: start hour/minute,
            // end hour/minute, days (bit 0 Monday) / power %. Charge 01:00-05:00 Monday to Friday
            // at 50 %, discharge 18:00-22:00 every day at 80 %.
            setRegister(0x3604, 0x0001);
            setRegister(0x3605, 0x0001);
            setRegister(0x3606, 0x0100);
            setRegister(0x3607, 0x0500);
            setRegister(0x3608, 0x1F32);
            setRegister(0x361B, 0x1200);
            setRegister(0x361C, 0x1600);
            setRegister(0x361D, 0x7F50);
            // 3630 what measures the grid: 0 a CT, 1 one three-phase meter, 2 two meters
            setRegister(0x3630, 0);
        } else if (US.equals(model) || US_NEW.equals(model)) {
            setRegister(0x8F00, 0x00A1);
            setRegister(0x8F01, 8000);
            // battery protocol 371D (1: lithium); 3C4A the diesel generator port (0: nothing on
            // it); 3C4C the PV device's port (2: load port); 3758 the coupling function (1: AC
            // coupling); 3C60 the micro-inverter: start SOC %, end SOC %, end frequency 0.01 Hz,
            // rated power W, start frequency 0.01 Hz
            setRegister(0x371D, 1);
            setRegister(0x3C4A, 0);
            setRegister(0x3C4C, 2);
            setRegister(0x3758, 1);
            setRegister(0x3C60, 30);
            setRegister(0x3C61, 95);
            setRegister(0x3C62, 5250);
            setRegister(0x3C63, 3000);
            setRegister(0x3C64, 5050);
            // lithium battery settings: 371F forced charging power (0.1), 372A on-grid and 372B
            // off-grid discharge lower limits %, 372C charge upper limit %, 372D discharge and
            // 372E charge current limits (0.1 A)
            setRegister(0x371F, 300);
            setRegister(0x372A, 20);
            setRegister(0x372B, 10);
            setRegister(0x372C, 100);
            setRegister(0x372D, 450);
            setRegister(0x372E, 400);
            if (US_NEW.equals(model)) {
                // no safety standard; the wizard's steps: 7F09 parallel operation (1 on), 7F0D
                // inverters in parallel, 7F0F this one's ID; 3714 meter wiring (0 no meter); 374A
                // PV input mode (0 independent); 3C08 work mode (0 self-use); 3716 grid type (1
                // split phase), 3757 backup mode (0 whole house)
                setRegister(0x3208, 0xFFFF);
                setRegister(0x3421, 0xFFFF);
                setRegister(0x4804, 0xFFFF);
                setRegister(0x7F09, 1);
                setRegister(0x7F0D, 2);
                setRegister(0x7F0F, 1);
                setRegister(0x3714, 0);
                setRegister(0x374A, 0);
                setRegister(0x3C08, 0);
                setRegister(0x3716, 1);
                setRegister(0x3757, 0);
            } else {
                // parallel operation on (7F09) with two inverters (7F0D); this one's ID (7F0F) still
                // 0, as from the factory, outside the system's 1..2
                setRegister(0x7F09, 1);
                setRegister(0x7F0D, 2);
                setRegister(0x7F0F, 0);
            }
        } else if (ASIA.equals(model)) {
            setRegister(0x8F00, 0x3111);
            // parallel operation, 7F09: mode (1 on), method (0 single-phase, 2 three-phase), phase
            // (0 default), shared battery (0 yes), number of inverters, -, 7F0F this one's ID;
            // 7F17 master (1) or slave (0)
            setRegister(0x7F09, 1);
            setRegister(0x7F0A, 0);
            setRegister(0x7F0B, 0);
            setRegister(0x7F0C, 0);
            setRegister(0x7F0D, 2);
            setRegister(0x7F0F, 3);
            setRegister(0x7F17, 0);
        } else if (H2_PARALLEL.equals(model)) {
            // 4020 function flags 4 (bit 2: grid parallel operation); parallel operation, 3661:
            // this inverter's ID, number of inverters, mode (1 on); 3664 wiring (1 three-phase)
            setRegister(0x4020, 0x0004);
            setRegister(0x3661, 1);
            setRegister(0x3662, 3);
            setRegister(0x3663, 1);
            setRegister(0x3664, 1);
        } else if (SMART_LOAD.equals(model)) {
            // safety type: country 30 (Czech Republic), standard 13 (code 3013); 401D function
            // flags 1 (bit 5: smart load)
            setRegister(0x3208, 0x1E0D);
            setRegister(0x3421, 0x1E0D);
            setRegister(0x4804, 0x1E0D);
            setRegister(0x401D, 0x0020);
            // smart load, 3C50: always on with grid (0 off), on / off battery voltage (0.1 V), on /
            // off SOC %, switch (1 on), on PV power W, control method (1 SOC)
            setRegister(0x3C50, 0);
            setRegister(0x3C51, 520);
            setRegister(0x3C52, 480);
            setRegister(0x3C53, 80);
            setRegister(0x3C54, 30);
            setRegister(0x3C55, 1);
            setRegister(0x3C56, 2000);
            setRegister(0x3C57, 1);
        } else if (PILE_NEW.equals(model)) {
            setRegister(0x8F00, 0x1410);
            setRegister(0x8F01, 6000);
            putText(0x8F0D, 10, "HS3-6K-S1");
            // no safety standard (FFFF at each of its three addresses); 4020 function flags 0 (no
            // parallel operation); 4B04 the charge pile function (0 off)
            setRegister(0x3208, 0xFFFF);
            setRegister(0x3421, 0xFFFF);
            setRegister(0x4804, 0xFFFF);
            setRegister(0x4020, 0);
            setRegister(0x4B04, 0);
        } else if (M2.equals(model)) {
            setRegister(0x8F00, 0x3500);
            setRegister(0x4804, 0x0E13);
            setRegister(0x6428, 800);
        } else if (STORAGE.equals(model)) {
            // reactive power compensation: 321D mode (3 inductive power factor), 321E value (0.001)
            setRegister(0x321D, 3);
            setRegister(0x321E, 900);
            // characteristic parameters: 3209 function word, 3211 DC component and 3212 leakage current
            // limits (mA), 321A reconnect and 321B error-clear times (s), 3276 safety mode control
            setRegister(0x3209, 0x0003);
            setRegister(0x3211, 500);
            setRegister(0x3212, 300);
            setRegister(0x321A, 60);
            setRegister(0x321B, 10);
            setRegister(0x3276, 0x0042);
            // 3630 the meter wiring mode: 9, a code the app's list does not hold (set on the
            // display by a newer firmware)
            setRegister(0x3630, 9);
            // MPPT global scan: 401E function flags 2 (bit 0: the scan, a row of the customer
            // builds that offer it); 366E bit 10 the scan on; from 4404 twelve periods of 6 words:
            // start hour/minute, end hour/minute (a byte each), months (bit 0 January), interval
            // (min), speed, reverse. One period held: 10:00-14:00, May to August, every 240 min.
            setRegister(0x401E, 0x0001);
            setRegister(0x366E, 0x0400);
            setRegister(0x4404, 0x0A00);
            setRegister(0x4405, 0x0E00);
            setRegister(0x4406, 0x00F0);
            setRegister(0x4407, 240);
            setRegister(0x4408, 10);
        } else {
            throw new IllegalArgumentException("no inverter model " + model);
        }
    }

    private void putText(int start, int words, String text) {
        byte[] bytes = Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), words * 2);
        for (int i = 0; i < words; i++) {
            setRegister(start + i, ((bytes[2 * i] & 0xFF) << 8) | (bytes[2 * i + 1] & 0xFF));
        }
    }

    private static byte[] advertisement(String serial) {
        byte[] name = ("DTU:" + serial).getBytes(StandardCharsets.US_ASCII);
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
        services.clear();
        services.add(new BluetoothGattService(SERVICE_GAP, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        services.add(new BluetoothGattService(SERVICE_GATT, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        BluetoothGattService data = new BluetoothGattService(SERVICE_DATA, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        dataCharacteristic = new BluetoothGattCharacteristic(CHARACTERISTIC_DATA,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        dataCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        data.addCharacteristic(dataCharacteristic);
        services.add(data);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
        }
        shadowGatt.allowCharacteristicNotification(dataCharacteristic);
        BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new LinkCallback(app, shadowGatt));
        incoming.reset();
        handler.post(() -> shadowGatt.notifyConnection(MAC));
    }

    /**
     * Sits between the GATT shadow and the app's callback: keeps the service order of a real
     * module, and answers what the app writes.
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
            byte[] reply = receive(written);
            if (reply != null) {
                handler.post(() -> notifyReply(gatt, reply));
            }
        }

        private void notifyReply(BluetoothGatt gatt, byte[] reply) {
            for (int i = 0; i < reply.length; i += PACKET) {
                dataCharacteristic.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + PACKET)));
                app.onCharacteristicChanged(gatt, dataCharacteristic);
            }
        }
    }

    /**
     * The shadow hands out discovered services in hash order; a module lists them in its order.
     */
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

    // ------------------------------------------------------------------ Modbus

    /**
     * Collects written packets; once a whole frame has come, returns the reply (null while the
     * frame is incomplete or when it is not answered).
     */
    synchronized byte[] receive(byte[] packet) {
        if (packet == null) {
            return null;
        }
        incoming.write(packet, 0, packet.length);
        byte[] frame = incoming.toByteArray();
        int length = frameLength(frame);
        if (length < 0 || frame.length < length) {
            return null;
        }
        incoming.reset();
        byte[] whole = Arrays.copyOf(frame, length);
        if (crc(whole, length - 2) != ((whole[length - 2] & 0xFF) | ((whole[length - 1] & 0xFF) << 8))) {
            return null;
        }
        return answer(whole);
    }

    private static int frameLength(byte[] frame) {
        if (frame.length < 2) {
            return -1;
        }
        switch (frame[1] & 0xFF) {
            case 0x03:
            case 0x04:
            case 0x06:
            case 0x33:
            case 0x35:
                return 8;
            case 0x10:
                return frame.length < 7 ? -1 : 9 + (frame[6] & 0xFF);
            default:
                return frame.length;
        }
    }

    private byte[] answer(byte[] frame) {
        int address = frame[0] & 0xFF;
        int function = frame[1] & 0xFF;
        int start = word(frame, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(address);
        switch (function) {
            case 0x03:
            case 0x04:
            case 0x33:
            case 0x35: {
                int count = word(frame, 4);
                out.write(function);
                out.write(count * 2);
                for (int i = 0; i < count; i++) {
                    int value = getRegister(start + i);
                    out.write(value >> 8);
                    out.write(value);
                }
                break;
            }
            case 0x06:
                setRegister(start, word(frame, 4));
                out.write(frame, 1, 5);
                break;
            case 0x10: {
                int count = word(frame, 4);
                if (start == SELF_TEST_COMMAND) {
                    startSelfTest(word(frame, 7));
                }
                if (start == MAINTENANCE_CLEAR && word(frame, 7) == 1) {
                    clearEvents();
                }
                if (start == SERVER_HOST_WRITE || start == SERVER_PORT_WRITE) {
                    writeServer(start, Arrays.copyOfRange(frame, 7, 7 + (frame[6] & 0xFF)));
                    out.write(frame, 1, 5);
                    break;
                }
                for (int i = 0; i < count; i++) {
                    setRegister(start + i, word(frame, 7 + 2 * i));
                }
                if (start == 0x3208 || start == 0x3421 || start == 0x4804) {
                    int safety = getRegister(start);
                    setRegister(0x3208, safety);
                    setRegister(0x3421, safety);
                    setRegister(0x4804, safety);
                }
                if (start == RS485_WRITE) {
                    setRegister(0x8F1D, getRegister(RS485_WRITE));
                }
                if (grid && start == GRID_CLOCK_WRITE) {
                    for (int i = 0; i < 4; i++) {
                        setRegister(0x0137 + i, getRegister(GRID_CLOCK_WRITE + i) & (i == 3 ? 0xFF00 : 0xFFFF));
                    }
                }
                out.write(frame, 1, 5);
                break;
            }
            default:
                out.write(function | 0x80);
                out.write(0x01);
        }
        byte[] body = out.toByteArray();
        int crc = crc(body, body.length);
        byte[] reply = Arrays.copyOf(body, body.length + 2);
        reply[body.length] = (byte) crc;
        reply[body.length + 1] = (byte) (crc >> 8);
        return reply;
    }

    private void clearEvents() {
        setRegister(0x400F, 0);
        for (int i = 0; i < 10; i++) {
            setRegister(0x2400 + i, 0);
        }
    }

    /**
     * A test code starts the test (9: all eight); the state reads 1 while it runs, then 2 with
     * the results in place. Code 0 resets the test without changing the last results.
     */
    private void startSelfTest(int code) {
        if (code < 1 || code > 9) {
            return;
        }
        setRegister(SELF_TEST_STATE, 1);
        handler.postDelayed(() -> {
            for (int n = 0; n < SELF_TEST_RESULTS.length; n++) {
                if (code == 9 || code == n + 1) {
                    int base = 0x1130 + 10 * n;
                    for (int i = 0; i < 5; i++) {
                        setRegister(base + i, SELF_TEST_RESULTS[n][i]);
                    }
                    // when it ran: the inverter's clock
                    setRegister(base + 5, getRegister(0x4000));
                    setRegister(base + 6, getRegister(0x4001));
                    setRegister(base + 7, getRegister(0x4002));
                    setRegister(base + 8, (n + 5) << 8);
                }
            }
            setRegister(SELF_TEST_STATE, 2);
        }, SELF_TEST_MILLIS);
    }

    /**
     * The module takes its server host in pieces written to 802D, one after the other, until the
     * 32 bytes are complete, and the port at 803D; it reports both at 8F3E..8F4E.
     */
    private void writeServer(int start, byte[] data) {
        if (start == SERVER_PORT_WRITE) {
            setRegister(0x8F4E, ((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
            return;
        }
        serverHost.write(data, 0, data.length);
        if (serverHost.size() >= 32) {
            byte[] host = Arrays.copyOf(serverHost.toByteArray(), 32);
            serverHost.reset();
            for (int i = 0; i < 16; i++) {
                setRegister(0x8F3E + i, ((host[2 * i] & 0xFF) << 8) | (host[2 * i + 1] & 0xFF));
            }
        }
    }

    private static int word(byte[] frame, int offset) {
        return ((frame[offset] & 0xFF) << 8) | (frame[offset + 1] & 0xFF);
    }

    private static int crc(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
