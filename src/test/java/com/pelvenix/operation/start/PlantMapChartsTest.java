package com.pelvenix.operation.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Plant map, chart pages and the storage inverter, from the plant list as the start command runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class})
public class PlantMapChartsTest {
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** Logged in, the home chart's plant list open on row n's detail screen. */
    private String openPlant(int row) {
        // Markers would otherwise pile up across hosts. The tests read the newest marker or expect
        // none at all, so leftovers from an earlier test would pass or fail them wrongly.
        MapStandIn.reset();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
        return steps("item recyclerView " + row, "wait");
    }

    @Test
    public void mapShowsThePlantAndNavigatesToIt() {
        shows(openPlant(0), "== PlantGridDetailActivity");
        shows(steps("item view_pager 3", "wait"), "PlantMapDetailFragment", "img_navi_2");
        Plant plant = (Plant) host.top().getIntent().getSerializableExtra("PLANT");
        // The plant keeps its coordinates as strings; a value that is not a number throws
        // NumberFormatException here.
        double[] at = {Double.parseDouble(plant.getLatitude()), Double.parseDouble(plant.getLongitude())};
        assertTrue(at[0] != 0 && at[1] != 0);
        // the marker and the camera stand on the plant
        assertArrayEquals(at, MapStandIn.markers.get(MapStandIn.markers.size() - 1), 1e-9);
        assertEquals(at[0], MapStandIn.camera[0], 1e-9);
        // navigate with Google Maps (not installed): its web directions to the plant's point
        steps("tap img_navi_2");
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The choice of map apps appears as a popup window, so its Google entry is clicked on the
        // popup's own content view rather than through a host step.
        choice.getContentView().findViewById(R.id.tv_map_google).performClick();
        Intent go = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(go);
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // The prefix is built by concatenating the doubles, so it follows Double.toString: a plant
        // at 52.5 and 13.4 must give daddr=52.5,13.4.
        assertTrue(go.getDataString(), go.getDataString().startsWith("http://maps.google.com/maps?daddr=" + at[0] + "," + at[1]));
    }

    @Test
    public void aPlantSouthAndWestOfZeroStandsOnTheMap() {
        shows(openPlant(0), "== PlantGridDetailActivity");
        // the same plant near Santiago de Chile: both of its coordinates are below 0
        Plant plant = (Plant) host.top().getIntent().getSerializableExtra("PLANT");
        plant.setLatitude("-33.45");
        plant.setLongitude("-70.66");
        // The changed Plant goes to a new detail screen while the one already shown keeps its old
        // values. The next steps begin with wait, so the new screen is on top before its map page
        // is picked.
        PlantGridDetailActivity.launch(host.top(), plant);
        shows(steps("wait", "item view_pager 3", "wait"), "PlantMapDetailFragment");
        assertArrayEquals(new double[]{-33.45, -70.66}, MapStandIn.markers.get(MapStandIn.markers.size() - 1), 1e-9);
        assertEquals(-70.66, MapStandIn.camera[1], 1e-9);
    }

    @Test
    public void aPlantWithoutLocationIsNotNavigatedTo() {
        // row 1: the hybrid plant registered without a location, in a city the phone's geocoder does not find
        shows(openPlant(1), "== PlantStoreDetailActivity");
        shows(steps("item view_pager 3", "wait"), "PlantMapDetailFragment");
        // With no position there is no marker at all, and the navigation choice below ends in a
        // toast instead of an intent.
        assertTrue(MapStandIn.markers.isEmpty());
        shows(steps("tap img_navi_2", "wait", "tap tv_map_google", "wait"), "toast: The plant's location is unknown");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
