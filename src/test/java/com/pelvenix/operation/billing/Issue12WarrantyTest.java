package com.pelvenix.operation.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Warranty, network cards, card orders, invoices and coupons through the start command's engine:
 *  login, then the User page's entries against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class Issue12WarrantyTest {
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

    /** Logged in on the main screen's User page. */
    @Before
    public void logIn() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait");
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /** The screen printed after the last step. */
    private String last(String... lines) {
        String all = steps(lines);
        return all.substring(all.lastIndexOf("\n> ") + 1);
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void warrantyQueryBySerialShowsItsWarrantyAndTheCloudsMessageForAnUnknownOne() {
        String found = last("tap layout_quality", "wait", "type et_search h2s25k2307a001234", "tap tv_search", "wait");
        shows(found, "== WarrantyQueryActivity", "\"H2S25K2307A001234\"", "Device warranty: 60 months, until 2028-07-15 (in warranty)");
        assertFalse(found.contains("B2P10K2306B000777"));

        String unknown = last("type et_search XX000000000", "tap tv_search", "wait");
        shows(unknown, "toast: No device found with serial number XX000000000");
    }

    @Test
    public void extensionOrderIsMadeAndPayingItEndsUnpaidThenItCanBeDeleted() {
        steps("tap layout_quality", "wait", "tap tv_action_2", "wait", "item rv_devices 0", "item rv_devices 1");
        shows(last("type et_years 11", "tap btn_submit"), "toast: Enter 1 to 10 years");

        String result = last("type et_years 2", "tap rb_alipay", "tap btn_submit", "wait");
        shows(result, "== PaymentResultOfWarrantyActivity", "\"Payment not completed\"", "\"196.00\"", "\"Alipay\"");
        String order = last("tap bnt1", "wait");
        shows(order, "== WarrantyOrderDetailActivity", "\"Unpaid\"", "\"H2S25K2307A001234,B2P10K2306B000777\"", "\"196.00 EUR\"");

        // paying again from the order: still unpaid at the cloud
        shows(last("tap btn_pay", "wait"), "== PaymentResultOfWarrantyActivity", "\"Payment not completed\"");
        shows(last("tap bnt2", "wait"), "== WarrantyOrderDetailActivity", "\"Unpaid\"");

        shows(last("tap btn_delete", "wait", "tap tv_action_2", "wait"), "== WarrantyOrderListActivity", "tv_no_data (");
    }
}
