/*
 * Checks that scanning a QR code on the connection-type page fills the SN field. toCloudChoice
 * signs in and opens that page with a fresh host on a cloud shared by the class. qrImage writes a
 * QR code to a PNG file, and its path is handed over through the capture.image system property.
 * noImage clears that property after every test, so a scan without it takes the other path, which
 * the second test covers.
 */
package com.norverio.connection.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norverio.connection.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import stubs.cloud.CloudStandIn;

/** Connection type: the SN scanned from a QR code fills the SN field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class SnQrCaptureTest {
    /**
     * Static, so one cloud serves both tests.
     */
    private static CloudStandIn cloud;
    /**
     * Autoflushed host output, added to the failure message when the expected page is not on top.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /**
     * Runs after each test, so an image set by one test never reaches a scan in the next.
     */
    @After
    public void noImage() {
        System.clearProperty("capture.image");
    }

    private String run(String... steps) {
        for (String s : steps) host.step(s);
        return host.screen();
    }

    /** Logged in, the User page's remote settings open the connection types with the cloud choice. */
    private void toCloudChoice() {
        host = new Host(cloud, new PrintStream(log, true));
        // No device is set up here, unlike the Bluetooth tests; the path ends on bnt_net.
        host.pointAtCloud();
        host.launch();
        run("tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username installer", "type et_password solar2024", "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net", "wait");
    }

    private static File qrImage(String text) throws Exception {
        // Encodes the text as a 200 by 200 QR bit matrix, the same size as the image painted
        // below.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Each module is painted black where the matrix bit is set and white elsewhere, pixel by
        // pixel.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++)
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        // A temp file deleted on JVM exit, so repeated runs leave no images behind.
        File file = File.createTempFile("sn-code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void scannedCodeFillsTheSnField() throws Exception {
        toCloudChoice();
        // The property must hold the image path before iv_scan is tapped.
        System.setProperty("capture.image", qrImage("H2S25K2307A009876").getPath());
        String screen = run("tap iv_scan", "wait");
        assertTrue(log.toString() + screen, screen.startsWith("== ConnectTypeActivity"));
        // The scan returns to ConnectTypeActivity, and the field holds the encoded text exactly.
        assertEquals("H2S25K2307A009876", ((EditText) host.top().findViewById(R.id.et_sn_code)).getText().toString());
    }

    @Test
    public void leavingTheScanLeavesTheSnEmpty() throws Exception {
        toCloudChoice();
        // Without capture.image the scan page stays open, so the test can leave it.
        String scan = run("tap iv_scan", "wait");
        assertTrue(log.toString() + scan, scan.startsWith("== NetCaptureActivity"));
        String screen = run("tap back_ibtn", "wait");
        assertTrue(screen, screen.startsWith("== ConnectTypeActivity"));
        // Leaving the scan by back_ibtn must leave the SN field empty.
        assertEquals("", ((EditText) host.top().findViewById(R.id.et_sn_code)).getText().toString());
    }
}
