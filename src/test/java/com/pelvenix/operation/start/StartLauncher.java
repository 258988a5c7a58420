package com.pelvenix.operation.start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;

import stubs.cloud.CloudStandIn;

/**
 * Not a test: the start command. Runs the app from its launcher inside the Robolectric sandbox with the
 * cloud stand-in and the inverter stand-in (Bluetooth), reading steps from the file -Dsteps=... (or
 * standard input, -Dsteps=-, through StartMain).
 * Excluded from the test scan; `mvn -o -q test -Dtest=StartLauncher -Dsteps=steps.txt`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class,
        ShadowPhoneTabHost.class, ShadowPhoneTabHost.PhoneTabSpec.class, ShadowPhoneGeocoder.class, ShadowAMapGeocodeSearch.class})
public class StartLauncher {
    static CloudStandIn cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        System.out.println("[host] cloud stand-in at " + cloud.domainUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void run() throws Exception {
        Host host = new Host(cloud, System.out);
        host.pointAtCloud();
        host.phoneWithDevice();
        host.phoneWithGallery();
        host.launch();
        System.out.print(host.screen());
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) return; // the launcher's screen only
        try (Reader r = steps.equals("-") ? new InputStreamReader(System.in) : new FileReader(steps);
             BufferedReader in = new BufferedReader(r)) {
            for (String line; (line = in.readLine()) != null; ) host.step(line);
        }
    }
}
