/*
 * Drives the app through the start command's Host, one scripted step per line, against one
 * CloudStandIn shared by every test in the class, and checks the text Host prints for each screen.
 * Before each test a fresh Host logs in and lands on the User page. steps captures only the output
 * of its own lines by clearing the shared buffer first, and last narrows that to the screen
 * printed after the final step. Every check is a substring match on that text, so quoted values,
 * view ids with their class names and toast lines must match exactly as printed.
 */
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
public class WarrantyCardsBillingTest {
    /**
     * Started once for the class and stopped after it, so whatever a test saves at the cloud, such
     * as an invoice title or an added card, is still there for tests that run later.
     */
    private static CloudStandIn cloud;
    /**
     * Every Host of the class prints into this buffer; steps resets it, so it holds only the
     * latest batch of output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Replaced before each test, so no screen carries over from one test to the next.
     */
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        // start() hands back the CloudStandIn that every Host of the class is given.
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Logged in on the main screen's User page. */
    @Before
    public void logIn() {
        // The true turns on autoflush, so each println reaches the buffer before steps reads it.
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait");
    }

    /**
     * Runs each line in order and returns only what those lines printed; the reset comes first so
     * earlier output never satisfies a check.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /** The screen printed after the last step. */
    private String last(String... lines) {
        // Cutting the batch down to its final screen keeps a check from passing on an earlier
        // screen of the same steps.
        return Host.lastScreen(steps(lines));
    }

    private static void shows(String screen, String... parts) {
        // The failure message carries the whole screen, so a failing run shows what was printed
        // instead.
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void warrantyQueryBySerialShowsItsWarrantyAndTheCloudsMessageForAnUnknownOne() {
        // The serial is typed in lower case but must appear upper-cased in the result.
        String found = last("tap layout_quality", "wait", "type et_search h2s25k2307a001234", "tap tv_search", "wait");
        shows(found, "== WarrantyQueryActivity", "\"H2S25K2307A001234\"", "Device warranty: 60 months, until 2028-07-15 (in warranty)");
        assertFalse(found.contains("B2P10K2306B000777"));

        // its details: the device, then its warranty
        String detail = last("item rv_warranty 0", "wait");
        shows(detail, "== WarrantyDetailActivity", "\"Hillside Storage\"", "\"Device warranty\"", "\"2028-07-15\"", "\"In warranty\"");
        // The detail must print no line for the tv_slave_warranty_tip view.
        assertFalse(detail.contains("tv_slave_warranty_tip ("));

        String unknown = last("back", "type et_search XX000000000", "tap tv_search", "wait");
        shows(unknown, "toast: No device found with serial number XX000000000");
    }

    @Test
    public void extensionOrderIsMadeAndPayingItEndsUnpaidThenItCanBeDeleted() {
        // Picking the first two devices is what puts both serials, comma-joined, on the order
        // later.
        steps("tap layout_quality", "wait", "tap tv_action_2", "wait", "item rv_devices 0", "item rv_devices 1");
        // Eleven is outside the 1 to 10 year range and is refused with a toast.
        shows(last("type et_years 11", "tap btn_submit"), "toast: Enter 1 to 10 years");

        // Two years for the two devices comes to 196.00, and the payment ends not completed.
        String result = last("type et_years 2", "tap rb_alipay", "tap btn_submit", "wait");
        shows(result, "== PaymentResultOfWarrantyActivity", "\"Payment not completed\"", "\"196.00\"", "\"Alipay\"");
        // bnt1 on the result screen opens the order's detail.
        String order = last("tap bnt1", "wait");
        shows(order, "== WarrantyOrderDetailActivity", "\"Unpaid\"", "\"H2S25K2307A001234,B2P10K2306B000777\"", "\"196.00 EUR\"");

        // paying again from the order: still unpaid at the cloud
        shows(last("tap btn_pay", "wait"), "== PaymentResultOfWarrantyActivity", "\"Payment not completed\"");
        // bnt2 on this second result screen leads back to the same order, still unpaid.
        shows(last("tap bnt2", "wait"), "== WarrantyOrderDetailActivity", "\"Unpaid\"");

        // After the delete, tv_action_2 opens the order list, which prints only its empty-state
        // view.
        shows(last("tap btn_delete", "wait", "tap tv_action_2", "wait"), "== WarrantyOrderListActivity", "tv_no_data (");
    }

    /** From the User page to the home menu's network cards (menu code 5). */
    private void openCards() {
        // Home page at pager index 0, then the first entry of its small grid.
        steps("item view_pager 0", "wait", "item recyclerView_small 0", "wait");
    }

    @Test
    public void networkCardsAreListedAndARechargeOrderEndsUnpaid() {
        openCards();
        String all = last("show");
        shows(all, "== MyNetworkCardActivity", "\"3 cards\"", "\"89860000000000000011\"", "\"89860000000000000013\"", "\"Expired\"");
        // expiring within a month: only the card with 10 days left
        String expiring = last("tap query_rb", "wait");
        shows(expiring, "\"1 cards\"", "\"89860000000000000011\"", "\"10 days left\"");
        assertFalse(expiring.contains("89860000000000000012"));
        // Back on all cards with none chosen, recharge is refused.
        shows(last("tap all_rb", "wait", "tap bnt_recharge"), "toast: Choose the cards to recharge");

        // 2 cards for 2 years at 12.00: 48.00, the best coupon the sum reaches takes 5.00 off
        String recharge = last("item lv_network_card 0", "item lv_network_card 1", "tap bnt_recharge", "wait", "item radio_group_recharge 1");
        shows(recharge, "== DataRechargeActivity", "\"48.00 EUR\"", "\"Recharge 5 off\"", "\"43.00 EUR\"");
        String result = last("tap tv_pay_count", "wait");
        shows(result, "== PaymentResultActivity", "\"Payment not completed\"", "\"43.00 EUR\"");
        // The order detail gives the term and both ICCIDs on one line.
        shows(last("tap bnt1", "wait"), "== OrderDetailActivity", "\"Unpaid\"", "\"2 years 89860000000000000011 89860000000000000012\"");

        // the card orders list it; deleting the unpaid order empties the list
        String orders = last("back", "tap iv_action_2", "wait");
        shows(orders, "== MyOrderActivity", "\"Unpaid\"", "\"43.00 EUR\"");
        shows(last("tap tv_delete", "wait"), "toast: Order deleted");
        // Reprinted, the list must have no order number row left.
        assertFalse(last("show").contains("tv_order_number ("));
    }

    @Test
    public void aSavedInvoiceTitleIsListedAndGoesOnTheOrder() {
        openCards();
        // One card and the first term, then through the invoice notice to the title form.
        steps("item lv_network_card 0", "tap bnt_recharge", "wait", "item radio_group_recharge 0", "tap ll_notice", "wait", "tap tv_action_2");
        // An empty form fails on the title first.
        shows(last("tap tv_action_2"), "toast: Enter the invoice title");
        // With a title but no tax number, that field is demanded next.
        shows(last("type ed_invoice_name Riverside Energy Ltd", "tap tv_action_2"), "toast: Enter the company's tax number");
        String listed = last("type ed_tax_num GB987654321", "tap tv_action_2", "wait");
        shows(listed, "== InvoiceActivity", "toast: Invoice title saved", "\"Field Installer GmbH\"", "\"Riverside Energy Ltd\"", "\"GB987654321\"");
        // a mailing address: the receiver and the address are required; saved, it is listed
        shows(last("tap tv_manage_addr", "wait", "tap tv_action_2"), "toast: Enter the receiver and the address");
        shows(last("type et_user_name Ann Miller", "type et_detailed_addr Uferstrasse 5, Berlin", "tap tv_action_2", "wait"),
                "toast: Address saved", "\"Uferstrasse 5, Berlin\"");
        // Back on the invoice screen the saved address shows as well.
        shows(last("back", "wait"), "== InvoiceActivity", "\"Uferstrasse 5, Berlin\"");
        // Row 1 is the newly saved title; choosing it returns to the recharge screen showing it.
        shows(last("item rv_invoice_title 1", "wait"), "== DataRechargeActivity", "tv_whether (AppCompatTextView) \"Riverside Energy Ltd\"");
        // The chosen title is carried through payment onto the order's detail.
        shows(last("tap tv_pay_count", "wait", "tap bnt1", "wait"), "tv_invoice_title (AppCompatTextView) \"Riverside Energy Ltd\"");
    }

    @Test
    public void myCouponsListsTheUsersCouponsByState() {
        // The coupons screen opens on its first tab, which must not list the used coupon.
        String unused = last("tap layout_coupon", "wait");
        shows(unused, "== CouponsActivity", "\"Recharge 5 off\"", "\"Recharge 10 off\"");
        assertFalse(unused.contains("Welcome 3 off"));
        // Tab 1 lists the used coupon and none of the unused ones.
        String used = last("item coupons_tb_navigation 1", "wait");
        shows(used, "\"Welcome 3 off\"");
        assertFalse(used.contains("Recharge 5 off"));
    }

    @Test
    public void aSpareCardIsCheckedAndBoundToADeviceModule() {
        openCards();
        // Four digits are typed first so the length rule is hit.
        steps("tap iv_action_3", "type et_add_card_ccid 8986");
        shows(last("tap btn_next_step"), "toast: Enter the card's 19 or 20 digit ICCID");
        shows(last("type et_add_card_ccid 89860000000000000098", "tap btn_next_step", "wait"), "toast: Unknown ICCID");
        // This ICCID is accepted and leads to the serial and GPRS step.
        shows(last("type et_add_card_ccid 89860000000000000099", "tap btn_next_step", "wait"), "AddCardSnGprsFragment");
        // An unknown device serial is refused even with a module code given.
        shows(last("type et_sn_code XX0000", "type et_gprs_code WM2307A0099", "tap btn_next_step", "wait"), "toast: Unknown serial number");
        String added = last("type et_sn_code H2S25K2307A001234", "tap btn_next_step", "wait");
        // The card joins the list, which now counts four.
        shows(added, "== MyNetworkCardActivity", "toast: Card added", "\"4 cards\"", "\"89860000000000000099\"");
    }

    @Test
    public void screenOptionsAndDeviceTypeNarrowTheWarrantyList() {
        String options = last("tap layout_quality", "wait", "tap tv_filter", "wait");
        shows(options, "\"Warranty status\"", "\"Out of warranty\"", "\"Extended warranty\"");
        // Option row 2 confirmed leaves R5G50K2101C004321 and drops H2S25K2307A001234.
        String out = last("item rv_content 2", "tap tv_confirm", "wait");
        shows(out, "\"R5G50K2101C004321\"");
        assertFalse(out.contains("H2S25K2307A001234"));
        // another device type drops the chosen options: the batteries only
        String batteries = last("tap rb_battery", "wait");
        // Only the battery's serial is listed; the earlier pick is no longer applied.
        shows(batteries, "\"B2P10K2306B000777\"");
        assertFalse(batteries.contains("R5G50K2101C004321"));
    }
}
