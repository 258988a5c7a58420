package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.ui.activity.MainActivity;

import org.junit.After;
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

/** O&M repair orders through the start command's engine, logged in as the stand-in's installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class RepairOrdersTest {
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

    @Before
    public void logIn() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
    }

    /** Backs out to the main screen (leaving it exits the app), so no order screen of one test still
     *  listens to the app's events in the next. */
    @After
    public void leave() {
        // Presses back at most 12 times and stops early once no activity is on top, so a screen
        // that ignores back cannot keep this loop going past that bound.
        for (int i = 0; i < 12 && host.top() != null && !(host.top() instanceof MainActivity); i++) host.step("back");
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The screen after the last step only. */
    private static String last(String screen) {
        return Host.lastScreen(screen);
    }

    @Test
    public void myOrdersListTheCloudsOrdersAndSearchByPlant() {
        String orders = last(steps("start .ui.activity.MyOpreationActivity", "wait"));
        // The unfiltered list holds both plants, along with the order number form (OP followed by
        // digits) that the lifecycle test's regex reads.
        shows(orders, "== MyOpreationActivity", "\"School Mixed\"", "\"Farm AC-Coupled\"", "\"Order no. OP202701010002\"");
        String found = last(steps("type et_search farm", "tap iv_search", "wait"));
        shows(found, "\"Farm AC-Coupled\"");
        // The query farm is in lower case yet must find Farm AC-Coupled, so this test needs the
        // search to ignore case. School Mixed dropping out shows that the list is filtered.
        assertFalse(found.contains("School Mixed"));
    }

    @Test
    public void anOrderCreatedForAPlantShowsInMyOrders() {
        steps("start .ui.activity.MyOpreationActivity", "wait", "start .ui.activity.RepairOrderActivity_toC", "wait",
                "type et_create_plant_name Hillside Storage", "type et_create_address 4 Hill Road");
        // no fault description: the app's own message, and nothing is sent
        shows(last(steps("tap tv_create_commit")), "toast: Please describe the fault");
        String created = last(steps("type et_create_description Battery does not charge", "tap tv_create_commit", "wait"));
        shows(created, "\"Order created\"", "\"Waiting for a service provider to receive your order\"", "\"Battery does not charge\"");
        // Closing the result page and pressing back returns to My orders, whose list is reloaded
        // with iv_search before the new plant is looked for.
        String orders = last(steps("tap tv_result_close", "back", "wait", "tap iv_search", "wait"));
        shows(orders, "== MyOpreationActivity", "\"Hillside Storage\"", "\"Farm AC-Coupled\"");
    }

    @Test
    public void aRemarkIsAddedAndShownAndAnEmptyOneIsRefused() {
        steps("start .ui.activity.MyOpreationActivity", "wait", "type et_search school", "tap iv_search", "wait",
                "item recyclerView_op_list 0", "wait", "tap tv_add_remark");
        shows(last(steps("tap tv_remark_commit")), "toast: Please enter a remark");
        shows(steps("type et_remark_content Key at the reception", "tap tv_remark_commit", "wait"), "toast: Submitted");
        shows(last(steps("tap iv_show_marks_toc", "wait")), "OrderRemarkDialogFragment_toc", "tv_text_remark (AppCompatTextView) \"Key at the reception\"");
    }

    @Test
    public void confirmingAReceiverPaysItsPriceAndTheUnpaidOrderStaysToBeConfirmed() {
        steps("start .ui.activity.MyOpreationActivity", "wait", "type et_search farm", "tap iv_search", "wait",
                "item recyclerView_op_list 0", "wait");
        // Confirming a receiver opens the payment choice with that receiver's price, 350 for this
        // order.
        shows(last(steps("tap tv_service_comfirm")), "tv_pay_wechat", "\"Price: 350\"");
        shows(last(steps("tap tv_pay_wechat", "wait")), "tv_result_title (AppCompatTextView) \"Not paid\"");
        // back closes the payment first, then the order
        String orders = last(steps("tap tv_result_close", "back", "back", "wait", "tap iv_search", "wait"));
        shows(orders, "== MyOpreationActivity", "\"Farm AC-Coupled\"", "\"To be confirmed\"");
    }

    @Test
    public void aNearbyOrderIsReceivedWithAPriceAndThenWaitsForItsLauncher() {
        steps("start .ui.activity.MyOpreationActivity", "wait", "item viewPager 0", "wait");
        shows(last(steps("item tabLayout 1", "wait")), "tv_op_item_plant (AppCompatTextView) \"Lakeside Home\"");
        // the installer's own orders are not offered to him
        assertFalse(last(steps("show")).contains("Farm AC-Coupled"));
        steps("item op_recyclerView 0", "wait", "type et_receive_time 2027-01-06");
        // A date alone is not enough: without a price, the commit is refused with a toast.
        shows(last(steps("tap tv_receive_commit")), "toast: Please enter your price");
        String received = steps("type et_receive_price 260", "tap tv_receive_commit", "wait");
        shows(received, "toast: Order received");
        // The toast is searched in the full output, and the new status only on the final screen.
        shows(last(received), "\"Received; waiting for the customer to confirm\"");
        // Page 1 of viewPager holds the orders this account received, searched by plant so that
        // the price shown belongs to this order.
        shows(last(steps("back", "item viewPager 1", "type et_search lakeside", "tap iv_search", "wait")),
                "\"Lakeside Home\"", "\"Received by me\"", "\"Price: 260\"");
    }

    @Test
    public void aNewOrderIsCancelledOnlyWithAReason() {
        // Creates a fresh order, then reaches its cancel form from the result page through
        // tv_action_2 and the dialog's done button.
        steps("start .ui.activity.RepairOrderActivity_toC", "wait", "type et_create_plant_name Depot Grid",
                "type et_create_description Meter shows no export", "tap tv_create_commit", "wait",
                "tap tv_result_close", "tap tv_action_2", "tap btn_dialog_done", "wait");
        shows(last(steps("tap tv_cancel_commit")), "toast: Please choose a reason");
        // Choosing row 1 of rg_cancel_reasons is enough for the cancel to reach the Cancelled
        // result page.
        shows(last(steps("item rg_cancel_reasons 1", "tap tv_cancel_commit", "wait")), "tv_result_title (AppCompatTextView) \"Cancelled\"");
    }
}
