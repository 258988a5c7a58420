package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelvenix.operation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/**
 * A plant made Australian in its edit form (area, street, house number, NMI, CSIP server), reopened
 * from the plant list's menu: the form shows it all and the time zone by its name; saved unchanged,
 * it keeps it all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class PlantEditAustraliaTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @After
    public void tearDown() {
        if (cloud != null) cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private TextView view(int id) {
        return host.top().findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /** The first plant's Edit from its menu in the plant list. */
    private void openEdit() {
        steps("tap tv_operation", "wait", "item ll_operation_list 2", "wait");
        assertEquals("Depot Grid", text(R.id.plant_name_tv));
    }

    private void assertAustralianDataShown() {
        assertEquals("Australia", text(R.id.country_tv));
        assertEquals("(UTC+10:00) Canberra, Melbourne, Sydney", text(R.id.plant_time_tv));
        assertEquals("NSW,Sydney,Parramatta", text(R.id.tv_aus_area));
        assertEquals("Road", text(R.id.et_street_type));
        assertEquals("George", text(R.id.et_street_name));
        assertEquals("12", text(R.id.et_no));
        assertEquals("4102345678", text(R.id.et_nmi));
        assertEquals("csip1.example.au", text(R.id.tv_csip));
        assertEquals(40, text(R.id.tv_lfdi).length());
    }

    /** Save sits below the fold of the form: clicked as a scroll and a tap would. */
    private String save() {
        view(R.id.creat_plant_tv).performClick();
        return steps("wait");
    }

    @Test
    public void australianPlantKeepsItsDataWhenEdited() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
        openEdit();
        steps("tap country_tv", "wait", "item rv_content 1", "wait", "tap plant_time_tv", "wait", "item rv_content 0", "wait",
                "tap tv_aus_area", "wait", "item lv_area 0", "wait", "type et_street_type Road", "type et_street_name George",
                "type et_no 12");
        view(R.id.et_nmi).setText("4102345678");
        view(R.id.tv_csip).performClick();
        steps("wait", "item rv_content 0", "wait");
        view(R.id.tv_csip_confirm).performClick();
        steps("wait");
        assertTrue(save().contains("toast: Plant saved"));

        openEdit();
        assertAustralianDataShown();
        // saved unchanged: nothing of it is lost
        assertTrue(save().contains("toast: Plant saved"));
        openEdit();
        assertAustralianDataShown();
    }
}
