/*
 * Plays one repair order through its life by logging the installer account and the service company
 * account in and out of the same app session. A single CloudStandIn serves both tests, so orders
 * one test creates or changes stay on the server for the other. The @Before method builds a new
 * Host, launches it and passes the guide pages. Each test then calls logIn, works its screens
 * through steps, and uses logOut before switching accounts. OrderRoutes supplies the service
 * account and reports a payment straight to the cloud.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.cloud.CloudStandIn;
import stubs.cloud.OrderRoutes;

/** One repair order between its launcher (the installer) and a service company, each logged in in turn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class})
public class RepairOrderLifecycleTest {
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
    public void start() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        // Stops on the login screen without logging in, because the two tests start as different
        // accounts.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    // Narrows a steps output with Host.lastScreen, for checks where earlier screens in the same
    // output would also contain the expected text.
    private static String last(String screen) {
        return Host.lastScreen(screen);
    }

    private void logIn(String account, String password) {
        steps("type et_username " + account, "type et_password " + password, "tap btn_login", "wait");
    }

    /** From the main screen, through the User page's settings, back to the login screen. */
    private void logOut() {
        // Leaves the app on the login screen, which the next logIn types into.
        steps("item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_exit", "tap btn_pos", "wait");
    }

    /** My orders narrowed to one plant, its order opened. */
    private String openMyOrder(String plant) {
        // The plant name is typed before iv_search reloads the list, so row 0 of
        // recyclerView_op_list is the first order that matches it.
        return last(steps("start .ui.activity.MyOpreationActivity", "wait", "type et_search " + plant, "tap iv_search", "wait",
                "item recyclerView_op_list 0", "wait"));
    }

    private void leaveOrder() {
        steps("back", "back", "wait");
    }

    @Test
    public void anOrderReceivedByTheServiceIsConfirmedByItsLauncherAndRepairedOncePaid() {
        logIn(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD);
        steps("start .ui.activity.RepairOrderActivity_toC", "wait", "type et_create_plant_name Riverside Grid",
                "type et_create_description Inverter trips at noon", "tap tv_create_commit", "wait", "tap tv_result_close", "back", "wait");
        logOut();
        logIn(OrderRoutes.SERVICE_ACCOUNT, OrderRoutes.SERVICE_PASSWORD);
        // the new order is open to the service company nearby (last: it has no place)
        String nearby = last(steps("start .ui.activity.MyOpreationActivity", "wait", "item viewPager 0", "wait", "item tabLayout 1", "wait"));
        shows(nearby, "\"Riverside Grid\"");
        String received = steps("item op_recyclerView 2", "wait", "type et_receive_price 300", "type et_receive_time 2027-01-08",
                "tap tv_receive_commit", "wait");
        shows(received, "toast: Order received");
        steps("back", "back", "wait");
        logOut();
        logIn(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD);
        String order = openMyOrder("riverside");
        shows(order, "== RepairOrderActivity_toC", "tv_service_name (AppCompatTextView) \"Sunfix Service\"", "\"Price: 300\"");
        // Confirming the service leads to the payment choice. The result page then reads Not paid,
        // so the order is not yet moved on.
        shows(last(steps("tap tv_service_comfirm", "tap tv_pay_wechat", "wait")), "tv_result_title (AppCompatTextView) \"Not paid\"");
        steps("tap tv_result_close", "back");
        String listed = last(steps("back", "wait", "tap iv_search", "wait"));
        shows(listed, "\"Riverside Grid\"", "\"To be confirmed\"");
        // the payment provider's notice (the pay stand-ins never pay): the company paid repairs it
        Matcher no = Pattern.compile("Order no\\. (OP\\d+)").matcher(listed);
        assertTrue(no.find());
        assertTrue(OrderRoutes.paymentReceived(cloud, no.group(1)));
        // Reopened after the notice, the order shows the to-be-repaired map fragment and the
        // chosen service company.
        shows(last(steps("tap iv_search", "wait", "item recyclerView_op_list 0", "wait")), "fragments: ToBeRepaird2MapFragment_toC",
                "tv_company_name (AppCompatTextView) \"Sunfix Service\"");
    }

    @Test
    public void theRepairIsReportedFromTheMapPageThenAcceptedAndEvaluated() {
        logIn(OrderRoutes.SERVICE_ACCOUNT, OrderRoutes.SERVICE_PASSWORD);
        // the order the service company was chosen for: the repair page with the plant's contact
        shows(openMyOrder("school"), "== RepairOrderActivity  fragments: ToBeRepaird2MapFragment",
                "tv_repair_contact_name (AppCompatTextView) \"Field Installer\"", "tv_repair_contact_adress (AppCompatTextView) \"3 School Lane, Springfield\"");
        // Committing an empty description is refused with a toast before the real text is typed.
        shows(last(steps("tap tv_write_repair_result", "tap tv_repair_commit")), "toast: Please describe the repair");
        String reported = last(steps("type et_repair_result Replaced the AC fuse", "tap tv_repair_commit", "wait"));
        shows(reported, "tv_repair_done (AppCompatTextView) \"Replaced the AC fuse\"");
        // After the report, the write-result button is no longer on the screen.
        assertFalse(reported.contains("tv_write_repair_result"));
        leaveOrder();
        logOut();
        logIn(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD);
        shows(openMyOrder("school"), "tv_repair_result (AppCompatTextView) \"Replaced the AC fuse\"", "tv_check_accept");
        // a rejection says what is still wrong
        shows(last(steps("tap tv_check_reject")), "toast: Please say what is still wrong");
        // Accepting leads straight to the evaluation form. tv_evaluate_commit is tapped without
        // choosing stars, yet the last line expects 5 of 5 stars.
        shows(last(steps("tap tv_check_accept", "wait")), "tv_evaluate_commit");
        steps("tap tv_evaluate_commit", "wait", "tap tv_evaluate_close");
        steps("back", "wait", "tap iv_search", "wait");
        shows(last(steps("show")), "\"School Mixed\"", "\"Finished\"");
        shows(last(steps("item recyclerView_op_list 0", "wait")), "tv_evaluated (AppCompatTextView) \"Evaluated: satisfaction 5 of 5 stars\"");
    }
}
