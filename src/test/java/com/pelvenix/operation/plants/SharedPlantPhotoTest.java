/*
 * Drives the logged-in app through scripted steps against a CloudStandIn started for each test,
 * and checks the text the steps print. The @Before logs in with the CloudStandIn account and taps
 * pie_chart, so both tests start from the plant list. Every step writes into one shared buffer,
 * which steps clears first, so each call returns only the output of its own lines. One test opens
 * a plant shared with the user, its details and then its chart page; the other uploads a photo and
 * checks that the photo comes back after the plant is reopened from a reloaded list.
 */
package com.pelvenix.operation.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** A plant shared with the user opens with its details; a plant's uploaded photo comes back when the plant is reopened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class SharedPlantPhotoTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void logIn() throws Exception {
        cloud = new CloudStandIn().start();
        // The print stream wraps out, the buffer that steps reads back and clears.
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
    }

    @After
    public void stopCloud() {
        // Checked for null because @After still runs when start() threw in @Before and cloud was
        // never assigned.
        if (cloud != null) cloud.stop();
    }

    /**
     * Clears the buffer before the first line, so the returned text holds only what these lines
     * printed, in order; results of earlier calls stay intact in the caller's variables.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /**
     * Stops at the first missing part, and the failure message carries the whole screen text so
     * the maintainer sees what was shown instead.
     */
    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void sharedPlantShowsItsDetails() {
        // row 4: Demo Storage, the demo account's plant shared with the installer
        String flow = steps("item recyclerView 4", "wait");
        // Checked against the whole flow, not only its last screen, so the message shown at any
        // step fails the test.
        assertFalse(flow, flow.contains("Plant not found"));
        shows(Host.lastScreen(flow), "== PlantStoreDetailActivity", "tv_plant_owner (AppCompatTextView) \"Demo\"",
                "tv_capacity (AppCompatTextView) \"8.0 kWp\"", "tv_store_income_total (");
        String chart = steps("item view_pager 1", "wait");
        assertFalse(chart, chart.contains("Plant not found"));
        shows(Host.lastScreen(chart), "tv_chart_total_power (");
    }

    @Test
    public void uploadedPhotoIsShownAfterReopening() {
        // Row 3 of the list, then page index 1 of view_pager, leads to the plant whose picture is
        // tapped.
        shows(steps("item recyclerView 3", "wait", "item view_pager 1", "wait", "tap iv_plant_picture", "wait"), "== PlantImageActivity");
        assertEquals("", host.top().getIntent().getStringExtra("picUrl"));
        // A single upload must yield the toast that reports one picture.
        shows(steps("tap iv_picture", "wait", "tap iv_action_2", "wait"), "toast: Picture uploaded (1 pictures)");
        // back to the home page, the plant list anew, the plant reopened: its picture is the photo the cloud keeps
        steps("back", "wait", "back", "wait", "back", "wait", "tap pie_chart", "wait", "item recyclerView 3", "wait",
                "item view_pager 1", "wait", "tap iv_plant_picture", "wait");
        // Read from the intent of the picture screen reached after the list was reloaded, so it
        // reflects what the cloud returns and not a value the app kept in memory.
        String pic = host.top().getIntent().getStringExtra("picUrl");
        // The prefix is 22 characters long, so a length over 100 requires at least 79 characters
        // of base64 data after it, which rules out a prefix with nearly no image behind it.
        assertTrue(pic, pic.startsWith("data:image/png;base64,") && pic.length() > 100);
    }
}
