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

/** The older plant list's search by place (country and city) and its sorts by capacity and total energy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OlderPlantListPlaceTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void logIn() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "start .ui.activity.PlantListActivity", "wait");
    }

    @After
    public void stopCloud() {
        if (cloud != null) cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The plant names of the list's rows, top to bottom. */
    private static String names(String printed) {
        StringBuilder b = new StringBuilder();
        for (String line : Host.lastScreen(printed).split("\n")) {
            if (line.startsWith("  tv_name (AppCompatTextView) ")) b.append(line.substring(line.indexOf('"'))).append(' ');
        }
        return b.toString().trim();
    }

    private String place(int country, String city) {
        return steps("tap ll_list_muliti_select", "wait", "tap tv_country", "wait", "item country_lv_list " + country, "wait",
                "type et_foreign_city " + city, "tap tv_pop_select_commit", "wait");
    }

    @Test
    public void placeFilterAndSorts() {
        // Germany (row 2 of Australia, China, Germany) and Hamburg: two of the five plants stand there
        assertEquals("\"Depot Grid\" \"Hillside Storage\"", names(place(2, "Hamburg")));
        assertEquals("\"Hillside Storage\" \"Depot Grid\"", names(steps("tap ll_list_capacity", "wait")));
        assertEquals("\"Depot Grid\" \"Hillside Storage\"", names(steps("tap ll_list_capacity", "wait")));
        // total energy rising: Hillside Storage's 61250 kWh before Depot Grid's 1250000 kWh
        assertEquals("\"Hillside Storage\" \"Depot Grid\"", names(steps("tap ll_list_totial_power", "wait")));
        // another country drops the city typed for the one before
        String australia = Host.lastScreen(steps("tap ll_list_muliti_select", "wait", "tap tv_country", "wait", "item country_lv_list 0", "wait"));
        shows(australia, "et_foreign_city (AppCompatEditText)");
        assertFalse(australia, australia.contains("et_foreign_city (AppCompatEditText) \"Hamburg\""));
        // the same city in Australia: none
        shows(Host.lastScreen(steps("type et_foreign_city Hamburg", "tap tv_pop_select_commit", "wait")),
                "tv_nodata_message (AppCompatTextView) \"No data\"");
        // Germany and Berlin, capacity rising: Riverside Grid 49.5 kWp before School Mixed 80 kWp
        place(2, "Berlin");
        assertEquals("\"Riverside Grid\" \"School Mixed\"", names(steps("tap ll_list_capacity", "wait")));
    }
}
