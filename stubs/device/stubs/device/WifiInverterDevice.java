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
 * are answered, like reads, with a byte count (4) ahead of the start and count, a value outside a register's limits answers exception 03, a
 * bad CRC gets no answer, and any other function answers exception 01.
 * The module joins a router when its router settings (0x8197 on) are written: with a name of a
 * router in range and that router's password its router state (0x81CE) becomes 0 (connected) and
 * the router gives it an address; otherwise the state stays 1 (not connected). It holds its server
 * host and port (0x8116, 0x8126) and runs the link tests of the network diagnosis (0x81E1).
 * It holds its own access point (0x8178 on: name, encryption, password, address) and runs the grid
 * self-test written to 0x112E, whose state (0x112F) and results (0x1130 on) it reports.
 * -Dwifi.safety=0E13 gives it another safety type (here Italy's CEI 0-21, which offers the self-test).
 * -Dwifi.model=store makes it a single-phase storage inverter (type 0050) instead: its running
 * values, energy and battery live in the 0x21xx/0x32xx registers, and writing 1 to 0x801B (clear
 * energy) sets its energy counters to zero; its clock is read at 0x2100 and set at 0x8020. -Dwifi.model=ac makes it an AC-coupled inverter (type
 * 0051) with its identity, running state (0x2205) and safety type (0x3308); writing 1 to 0x801A
 * (restart) holds the request there; its clock is read at 0x2200 and set at 0x8020. -Dwifi.model=r5 makes it a grid inverter of the second family
 * (type 0013), whose Volt-Watt / Volt-VAr page picks one of the settings 20 to 33.
 * The storage and AC-coupled models hold their grid protection points (0x3224 / 0x3324 on; the
 * storage model its insulation limit at 0x3219), and their work mode: the storage model its user
 * mode at 0x3247 and its mode settings and time slots at 0x3600 on, the AC-coupled model its user
 * mode and emergency supply at 0x3371 and its time slots at 0x3604 on.
 */
public class WifiInverterDevice {

    private final Map<Integer, Integer> registers = new TreeMap<>();
    private final Map<Integer, int[]> limits = new HashMap<>();
    /** Routers in range of the module: name to password. */
    private final Map<String, String> routers = new HashMap<>();
    private DatagramSocket socket;
    /** When the running self-test ends (wall clock, ms), and its test code; 0 when none runs. */
    private long selfTestEnds;
    private int selfTestCode;
    private Thread thread;

    public WifiInverterDevice() {
        reg(0x8F00, 0x0011);                     // device type: single-phase grid
        reg(0x8F01, 0x0001);                     // sub type
        reg(0x8F02, 1010);                       // communication protocol version 1.010
        ascii(0x8F03, 10, "R5S2K50123456789");   // serial, 20 ASCII characters
        ascii(0x8F0D, 10, "PC0123456789");       // production code
        reg(0x8F17, 1104);                       // display board version
        reg(0x8F18, 2105);                       // master control version
        reg(0x8F19, 1025);                       // slave control version
        reg(0x81CE, 0x0001);                     // router: not connected
        reg(0x81B2, 0x0001);                     // router address by DHCP
        reg(0x1037, 0x0001);                     // switched on (0 off)
        reg(0x1008, 0x0005);                     // safety type
        reg(0x1009, 0x0000);
        reg(0x0137, 2026);                       // clock: year, month and day, hour and minute,
        reg(0x0138, 0x0C11);                     // second (high byte): 2026-12-17 09:30:00
        reg(0x0139, 0x091E);
        reg(0x013A, 0x0000);
        reg(0x0100, 2);                          // running state: grid-connected
        reg(0x0107, 3805);                       // PV1 voltage 380.5 V
        reg(0x0108, 620);                        // PV1 current 6.20 A
        reg(0x010A, 3720);                       // PV2 voltage 372.0 V
        reg(0x010B, 410);                        // PV2 current 4.10 A
        reg(0x0113, 2359);                       // current power 2359 W
        reg(0x0115, 1000);                       // power factor 1.000
        reg(0x0116, 2305);                       // grid voltage 230.5 V
        reg(0x0117, 1025);                       // grid current 10.25 A
        reg(0x0118, 5000);                       // grid frequency 50.00 Hz
        reg(0x012C, 1850);                       // energy today 18.50 kWh
        reg32(0x012D, 31250);                    // this month 312.50 kWh
        reg32(0x012F, 402075);                   // this year 4020.75 kWh
        reg32(0x0131, 1290040);                  // in total 12900.40 kWh
        // energy history: each day of the month (0.01 kWh), each month of the year and the
        // last years (32-bit, 0.01 kWh)
        for (int day = 0; day < 31; day++) {
            reg(0x0A00 + day, 1500 + 25 * day);
        }
        for (int month = 0; month < 12; month++) {
            reg32(0x0A5D + 2 * month, 40000 + 1500 * month);
        }
        for (int year = 0; year < 6; year++) {
            reg32(0x0A8D + 2 * year, 380000 + 20000 * year);
        }
        // event records from 0x0B00, 10 registers each: year, month and day, hour and minute,
        // second, then 12 bytes of fault flags; one record held (2026-11-03 14:25:08, flag 6),
        // the next marked empty
        reg(0x0B00, 2026);
        reg(0x0B01, 0x0B03);
        reg(0x0B02, 0x0E19);
        reg(0x0B03, 0x0800);
        reg(0x0B04, 0x0400);
        for (int r = 1; r < 5; r++) {
            reg(0x0B00 + 10 * r, 0xFFFF);
        }
        // Over-voltage derating: start voltage and load recovery point in 0.1 V (200.0 - 280.0 V);
        // a value out of range answers exception 03.
        reg(0x1035, 2530);
        reg(0x1036, 2500);
        limits.put(0x1035, new int[]{2000, 2800});
        limits.put(0x1036, new int[]{2000, 2800});
        // Power regulation: active power limit in 0.1 % (0 - 110.0 %), reactive mode (1 a positive,
        // 2 a negative power factor, 5 volt-var off, 6 volt-var on, 20 to 33 a Volt-Watt / Volt-VAr
        // setting) and the power factor in 0.001
        // (0.800 - 1.000). The function mask (0x1009) holds volt-watt in bit 14.
        reg(0x101C, 1000);
        reg(0x101D, 1);
        reg(0x101E, 1000);
        limits.put(0x101C, new int[]{0, 1100});
        limits.put(0x101D, new int[]{0, 33});
        limits.put(0x101E, new int[]{800, 1000});
        // Characteristic parameters: MPPT voltage range (0.1 V), DC component and leakage current
        // limits (mA), start and shutdown voltage (0.1 V), reconnection and fault clearing times
        // (s), power calibration coefficient (0.001).
        reg(0x100E, 5000);
        reg(0x100F, 800);
        reg(0x1011, 500);
        reg(0x1012, 250);
        reg(0x1017, 1000);
        reg(0x1018, 800);
        reg(0x101A, 60);
        reg(0x101B, 10);
        reg(0x1038, 1000);
        // Protection parameters: bus overvoltage (0.1 V), insulation limit (kOhm), grid voltage
        // (10-minute mean, high, low, second high and low: 0.1 V) and frequency (high, low, second
        // high and low: 0.01 Hz) trip points, then the eight trip times in steps of 20 ms.
        reg(0x100D, 6000);
        reg(0x1019, 100);
        reg(0x1024, 2530);
        reg(0x1025, 2645);
        reg(0x1026, 1840);
        reg(0x1027, 5150);
        reg(0x1028, 4750);
        reg(0x1029, 2760);
        reg(0x102A, 1150);
        reg(0x102B, 5200);
        reg(0x102C, 4700);
        for (int r = 0x102D; r <= 0x1034; r++) {
            reg(r, 100);
        }
        // Export limitation: rated power (W), reverse-flow mode (0 phase power, 1 current, 2 total
        // power), export limit in 0.1 % of the rated power, reverse current (0.01 A), and the
        // function mask B whose lowest bit switches it on; the meter's CT is connected.
        reg(0x1007, 3000);
        reg(0x1013, 2);
        reg(0x1014, 500);
        reg(0x1015, 1000);
        reg(0x1016, 0x0001);
        reg(0x80DD, 1);
        routers.put("Office-Router", "solar2024");
        ascii(0x8116, 16, "iot.example.com");    // module's server host, 32 ASCII characters
        reg(0x8126, 8883);                       // server port
        reg(0x81E2, 2000);                       // link test timeout, ms
        // the module's own access point: name (32 bytes, "DTU:" ahead), encryption (0 open,
        // 1 WAP2, 2 WAP2/MIX), password (20 bytes), its address and mask
        ascii(0x8178, 16, "DTU:SolarLink-0123");
        reg(0x8188, 1);
        limits.put(0x8188, new int[]{0, 2});
        ascii(0x8189, 10, "pv-link-2024");
        reg(0x8193, 0x0A0A); reg(0x8194, 0xB001); // 10.10.176.1
        reg(0x8195, 0xFFFF); reg(0x8196, 0xFF00); // 255.255.255.0
        // grid self-test: 112E command (test code 1..9), 112F state (4: not tested), results of
        // the eight tests from 1130 in steps of 10, a year of FFFF where a test never ran
        reg(0x112F, 4);
        for (int n = 0; n < SELF_TEST_RESULTS.length; n++) {
            reg(0x1130 + 10 * n + 5, 0xFFFF);
        }
        // the Wi-Fi module's own block from 0x8F1E: its CCID (20 ASCII characters), serial
        // (0x8F28), product code (0x8F32), software and hardware version (0x8F3C, 0.001)
        ascii(0x8F1E, 10, "89860012345678901234");
        ascii(0x8F28, 10, "WM2407A00123456");
        ascii(0x8F32, 10, "WIFI-M4");
        reg(0x8F3C, 1031);
        reg(0x8F3D, 1000);
        // RS485 link: slave address (1 - 32) at 0x3633 and the baud rate's index (1200, 2400,
        // ... 115200) at 0x3634: 9600 bps; the inverter's port takes 2400 bps and up (index 1 - 7)
        reg(0x3633, 1);
        reg(0x3634, 3);
        limits.put(0x3633, new int[]{1, 32});
        limits.put(0x3634, new int[]{1, 7});
        if (System.getProperty("wifi.safety") != null) {
            // another safety type, in the register's hex (0E13: Italy, CEI 0-21)
            reg(0x1008, Integer.parseInt(System.getProperty("wifi.safety"), 16));
        }
        if ("store".equals(System.getProperty("wifi.model"))) {
            storage();
        } else if ("r5".equals(System.getProperty("wifi.model"))) {
            reg(0x8F00, 0x0013);                     // device type: single-phase grid, second family
        } else if ("ac".equals(System.getProperty("wifi.model"))) {
            reg(0x8F00, 0x0051);                     // device type: AC-coupled
            ascii(0x8F03, 10, "A1S3K00246813579");   // serial
            reg(0x2205, 2);                          // running state: normal
            reg(0x3308, 0x0005);                     // safety type
            acSettings();
            acRunning();
            events();
        }
    }

    /** The storage model: its identity and the registers its main screen and information pages read. */
    private void storage() {
        reg(0x8F00, 0x0050);                     // device type: single-phase storage
        ascii(0x8F03, 10, "H1S2K50987654321");   // serial
        reg(0x2105, 2);                          // working mode: on grid
        reg(0x3208, 0x0005);                     // safety type
        reg(0x210C, 3650);                       // PV1 365.0 V
        reg(0x210D, 510);                        // PV1 current 5.10 A
        reg(0x210F, 3480);                       // PV2 348.0 V
        reg(0x2110, 320);                        // PV2 current 3.20 A
        reg(0x2117, 512);                        // battery 51.2 V
        reg(0x2118, 1550);                       // battery current 15.50 A
        reg(0x211B, 7936);                       // battery power 793.6 W
        reg(0x212A, 2301);                       // output 230.1 V
        reg(0x2130, 2298);                       // grid 229.8 V
        reg(0x2132, 5001);                       // grid 50.01 Hz
        reg(0x2134, 1650);                       // grid power 1650 W
        reg32(0x2137, 1275);                     // energy today 12.75 kWh
        reg32(0x2139, 24860);                    // this month 248.60 kWh
        reg32(0x213B, 310450);                   // this year 3104.50 kWh
        reg32(0x213D, 982030);                   // in total 9820.30 kWh
        reg(0x324A, 1);                          // battery type: lithium (0 lead-acid)
        reg(0x324B, 100);                        // battery capacity 100 Ah
        // battery settings: over- and undervoltage protection and open-circuit voltage (kept as
        // they are), minimum discharge voltage (0.1 V), depth of discharge (%), charge voltage
        // (0.1 V), float charge time (min), charge and discharge current limits (0.1 A), auto wake-up
        reg(0x324C, 590);
        reg(0x324D, 420);
        reg(0x324E, 530);
        reg(0x324F, 440);
        reg(0x3250, 80);
        reg(0x3251, 560);
        reg(0x3252, 120);
        reg(0x3253, 500);
        reg(0x3254, 1000);
        reg(0x3255, 1);
        reg(0x3209, 0x0005);                     // function word: its first and third functions on
        reg(0x3211, 500);                        // DC component limit, mA
        reg(0x3212, 150);                        // leakage current limit, mA
        reg(0x321A, 60);                         // reconnection time, s
        reg(0x321B, 10);                         // fault clearing time, s
        reg(0x321C, 10000);                      // power limit 100.00 %
        reg(0x321D, 3);                          // power factor mode: 3 positive, 2 negative
        reg(0x321E, 1000);                       // power factor 1.000
        reg(0x3219, 500);                        // insulation resistance limit, kOhm
        protection(0x3224);
        events();
        modeSlots();
        reg(0x3247, 0);                          // user mode: self-use (2 time-of-use, 3 backup)
        reg(0x3600, 1);                          // grid charging allowed
        reg(0x3601, 1);                          // battery discharging allowed
        reg(0x3602, 0);                          // load: cut (1 drop)
        reg(0x3603, 1);                          // selling allowed
        reg(0x361B, 0);                          // reverse flow not prevented
        reg(0x361C, 1);                          // meter address
        reg(0x2100, 2026);                       // clock: year, month and day, hour and minute,
        reg(0x2101, 0x0C11);                     // second (high byte): 2026-12-17 09:30:00
        reg(0x2102, 0x091E);
        reg(0x2103, 0x0000);
    }

    /**
     * The AC-coupled model's running values: battery (0x2217 voltage 0.1 V, 0x2218 current 0.01 A
     * and 0x221B power W, negative while charging), then from 0x222A the load side (voltage 0.1 V,
     * current 0.01 A, frequency 0.01 Hz, -, power W, apparent power VA) and the grid side
     * (voltage, current, frequency, -, power W exported, apparent power).
     */
    private void acRunning() {
        reg(0x2217, 521);                        // battery 52.1 V
        reg(0x2218, -1250);                      // charging 12.50 A
        reg(0x221B, -651);                       // 651 W into the battery
        reg(0x222A, 2298);                       // load 229.8 V
        reg(0x222B, 412);                        // 4.12 A
        reg(0x222C, 5001);                       // 50.01 Hz
        reg(0x222E, 940);                        // 940 W
        reg(0x222F, 950);                        // 950 VA
        reg(0x2230, 2305);                       // grid 230.5 V
        reg(0x2231, 845);                        // 8.45 A
        reg(0x2232, 5000);                       // 50.00 Hz
        reg(0x2234, 1940);                       // 1940 W
        reg(0x2235, 1950);                       // 1950 VA
    }

    /**
     * The storage and AC-coupled models' event records from 0x2400, 10 registers each: year, month
     * and day, hour and minute, second (high byte), then 12 bytes of fault flags (display, host,
     * slave boards, 4 bytes each; the last byte of a board holds its first faults). Two records
     * held: the host board's first fault and the display board's fourth; the rest stand empty
     * (year FFFF).
     */
    private void events() {
        for (int r = 0x2400; r < 0x2400 + 10 * 100; r++) {
            reg(r, 0);
        }
        for (int n = 2; n < 100; n++) {
            reg(0x2400 + 10 * n, 0xFFFF);
        }
        reg(0x2400, 2026);
        reg(0x2401, 0x0C0E);                     // 2026-12-14 08:15:30
        reg(0x2402, 0x080F);
        reg(0x2403, 0x1E00);
        reg(0x2407, 0x0001);                     // host board: first fault
        reg(0x240A, 2026);
        reg(0x240B, 0x0B14);                     // 2026-11-20 13:40:05
        reg(0x240C, 0x0D28);
        reg(0x240D, 0x0500);
        reg(0x240F, 0x0008);                     // display board: fourth fault
    }

    /** The AC-coupled model's clock, battery and feature registers its setting pages read and write. */
    private void acSettings() {
        reg(0x2200, 2026);                       // clock: year, month and day, hour and minute,
        reg(0x2201, 0x0C11);                     // second (high byte): 2026-12-17 09:30:00
        reg(0x2202, 0x091E);
        reg(0x2203, 0x0000);
        reg(0x334A, 1);                          // battery type: lithium (0 lead-acid)
        reg(0x334B, 100);                        // battery capacity 100 Ah
        // battery settings: low-voltage protection and minimum discharge voltage (0.1 V), depth of
        // discharge (%), charge voltage (0.1 V), float charge time (min), charge and discharge
        // current limits (0.1 A); the SOC upper and lower limits (%) at 0x3373
        reg(0x334D, 440);
        reg(0x334F, 450);
        reg(0x3350, 80);
        reg(0x3351, 560);
        reg(0x3352, 120);
        reg(0x3353, 500);
        reg(0x3354, 500);
        reg(0x3373, 90);
        reg(0x3374, 30);
        reg(0x3309, 0x0005);                     // function word: its first and third functions on
        reg(0x3311, 500);                        // DC component limit, mA
        reg(0x331A, 60);                         // reconnection time, s
        reg(0x331B, 10);                         // fault clearing time, s
        reg(0x331C, 1000);                       // power limit 100.0 %
        reg(0x331D, 3);                          // power factor mode: 3 positive, 2 negative
        reg(0x331E, 1000);                       // power factor 1.000
        protection(0x3324);
        reg(0x3371, 3);                          // user mode: user-defined (1 automatic, 2 time-of-use)
        reg(0x3372, 1);                          // emergency power supply on
        modeSlots();
        reg(0x361B, 0);                          // reverse flow not prevented
        reg(0x361C, 1);                          // meter address
        reg(0x361D, 1000);                       // discharge slots' sell power, W
        reg(0x361E, 100);
        reg(0x361F, 100);
        reg(0x3620, 0);                          // buzzer on (1 off)
    }

    /**
     * The work mode's time slots: the numbers of charge and discharge slots (0x3604), three
     * charge slots (start and end as hour and minute bytes, power in W, work days as seven bits),
     * then three discharge slots (start, end, work days). One of each is in use:
     * charging 01:00 to 05:00 at 2000 W every day, discharging 17:00 to 21:00 on five days.
     */
    private void modeSlots() {
        reg(0x3604, 1);
        reg(0x3605, 1);
        int charge = 0x3606;
        for (int i = 0; i < 12; i++) {
            reg(charge + i, 0);
        }
        reg(charge, 0x0100);
        reg(charge + 1, 0x0500);
        reg(charge + 2, 2000);
        reg(charge + 3, 0x7F);
        int discharge = charge + 12;
        for (int i = 0; i < 9; i++) {
            reg(discharge + i, 0);
        }
        reg(discharge, 0x1100);
        reg(discharge + 1, 0x1500);
        reg(discharge + 2, 0x3E);
    }

    /**
     * The grid protection points from base on: the 10-minute overvoltage, the first stage (high and
     * low voltage, 0.1 V; high and low frequency, 0.01 Hz), the second stage, then the eight trip
     * times in steps of 20 ms (first-stage voltage high and low, second stage, then frequency).
     */
    private void protection(int base) {
        int[] points = {2530, 2640, 1840, 5150, 4750, 2700, 1150, 5200, 4700, 100, 100, 10, 10, 100, 100, 10, 10};
        for (int i = 0; i < points.length; i++) {
            reg(base + i, points[i]);
        }
    }

    /**
     * The eight grid protection tests: limit, setting, trip value (0.1 V or 0.01 Hz), time limit
     * and trip time (ms).
     */
    private static final int[][] SELF_TEST_RESULTS = {
            {2530, 2530, 2532, 3000, 2985}, {2645, 2645, 2647, 2000, 1850},
            {1955, 1955, 1953, 1500, 1480}, {345, 345, 343, 200, 190},
            {5050, 5050, 5052, 100, 96}, {5150, 5150, 5152, 100, 97},
            {4950, 4950, 4948, 100, 95}, {4750, 4750, 4748, 100, 96}};

    /**
     * A test code (9: all eight) starts the self-test: the state reads 1 while it runs (300 ms),
     * then 2 with the results in place, stamped with the inverter's clock.
     */
    private void startSelfTest(int code) {
        if (code < 1 || code > 9) {
            return;
        }
        reg(0x112F, 1);
        selfTestCode = code;
        selfTestEnds = System.currentTimeMillis() + 300;
    }

    private void finishSelfTest() {
        if (selfTestEnds == 0 || System.currentTimeMillis() < selfTestEnds) {
            return;
        }
        for (int n = 0; n < SELF_TEST_RESULTS.length; n++) {
            if (selfTestCode == 9 || selfTestCode == n + 1) {
                int base = 0x1130 + 10 * n;
                for (int i = 0; i < 5; i++) {
                    reg(base + i, SELF_TEST_RESULTS[n][i]);
                }
                reg(base + 5, register(0x0137));
                reg(base + 6, register(0x0138));
                reg(base + 7, register(0x0139));
                reg(base + 8, register(0x013A));
            }
        }
        reg(0x112F, 2);
        selfTestEnds = 0;
    }

    /** Puts a router in range of the module. */
    public synchronized void addRouter(String ssid, String password) {
        routers.put(ssid, password);
    }

    /** The router name the module was given (0x8197, 32 bytes). */
    public synchronized String routerName() {
        return text(0x8197, 16);
    }

    /** The router password the module was given (0x81A8, 20 bytes). */
    public synchronized String routerPassword() {
        return text(0x81A8, 10);
    }

    private String text(int address, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int v = register(address + i);
            for (int c : new int[]{v >> 8, v & 0xFF}) {
                if (c != 0) {
                    sb.append((char) c);
                }
            }
        }
        return sb.toString();
    }

    /** Tries the router written into the settings, as the module does after a write. */
    private void joinRouter() {
        String password = routers.get(routerName());
        boolean open = register(0x81A7) == 0;
        if (password != null && (open || password.equals(routerPassword()))) {
            reg(0x81CE, 0x0000);
            if (register(0x81B2) == 1) {
                // the router's DHCP gives an address in its network
                reg(0x81B3, 0xC0A8); reg(0x81B4, 0x0117);   // 192.168.1.23
                reg(0x81B5, 0xFFFF); reg(0x81B6, 0xFF00);   // 255.255.255.0
                reg(0x81B7, 0xC0A8); reg(0x81B8, 0x0101);   // 192.168.1.1
                reg(0x81B9, 0xC0A8); reg(0x81BA, 0x0101);
            }
            // the module's own address on the router
            reg(0x8193, register(0x81B3)); reg(0x8194, register(0x81B4));
        } else {
            reg(0x81CE, 0x0001);
        }
    }

    /**
     * A link test (0x81E1: 1 gateway, 2 server, 3 login) runs at once and reads back 0 (done); its
     * result lands at 0x81E3 (gateway quality), 0x81E4 (server quality), 0x81E5 (1 logged in):
     * reached only on a router, the server only with a host; 0xFFFF where not reached.
     */
    private void linkTest(int step) {
        boolean router = register(0x81CE) == 0;
        boolean server = router && !text(0x8116, 16).isEmpty();
        if (step == 1) {
            reg(0x81E3, router ? 900 : 0xFFFF);
        } else if (step == 2) {
            reg(0x81E4, server ? 800 : 0xFFFF);
        } else {
            reg(0x81E5, server ? 1 : 0);
        }
        reg(0x81E1, 0);
    }

    private void reg(int address, int value) {
        registers.put(address, value & 0xFFFF);
    }

    private void reg32(int address, long value) {
        reg(address, (int) (value >> 16));
        reg(address + 1, (int) value);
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
            finishSelfTest();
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
            if (start <= 0x801B && 0x801B < start + count && register(0x801B) == 1) {
                // clear energy: the counters start again from zero
                for (int r = 0x2137; r <= 0x213E; r++) {
                    reg(r, 0);
                }
                reg(0x801B, 0);
            }
            if (start <= 0x112E && 0x112E < start + count) {
                startSelfTest(register(0x112E));
            }
            if (start == 0x8020 && count == 4 && (register(0x8F00) == 0x0050 || register(0x8F00) == 0x0051)) {
                // the storage (AC-coupled) inverter's clock is set here and read at 0x2100 (0x2200)
                int clock = register(0x8F00) == 0x0050 ? 0x2100 : 0x2200;
                for (int i = 0; i < 4; i++) {
                    reg(clock + i, register(0x8020 + i));
                }
            }
            if (start == 0x8197) {
                joinRouter();
            }
            if (start <= 0x81E1 && 0x81E1 < start + count && register(0x81E1) != 0) {
                linkTest(register(0x81E1));
            }
            if (start <= 0x1037 && 0x1037 < start + count) {
                // switched off the inverter leaves the grid and feeds nothing; on, it reconnects
                boolean on = register(0x1037) == 1;
                reg(0x0100, on ? 2 : 0);
                reg(0x0113, on ? 2359 : 0);
            }
            return withCrc(new byte[]{(byte) unit, 0x10, 4, frame[2], frame[3], frame[4], frame[5]});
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
