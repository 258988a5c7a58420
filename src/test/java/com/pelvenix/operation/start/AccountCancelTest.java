/*
 * Checks the account security page and the deletion request on the two sites the app can be
 * pointed to. The @Before starts a CloudStandIn, launches the app and gets past the guide,
 * stopping before login so each test can choose its node first. security logs in and opens Account
 * security, and applyCancel asks for deletion from there; both return only the last screen. One
 * test picks the second node and expects the phone row and a refusal that lists open orders; the
 * other keeps the default node and expects no phone row and the code step.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.AccountRoutes;
import stubs.cloud.CloudStandIn;

/** Account security by node and the deletion check: on the China site the phone row shows and the installer, who
 *  has open repair orders, is refused deletion with them as reasons; on the international site the phone row is
 *  hidden and the newcomer, with no orders, passes on to the code step. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AccountCancelTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // Stops short of login so a test can change the node on the login screen first.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private String security(String account, String password) {
        // Logs in, then opens page index 2 of view_pager, its settings through iv_action_2, and
        // Account security; only the final screen is returned.
        return Host.lastScreen(steps("type et_username " + account, "type et_password " + password, "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_account_security", "wait"));
    }

    private String applyCancel() {
        // Ticks agreement with iv_agree before applying, then returns the screen the request leads
        // to.
        return Host.lastScreen(steps("tap layout_cancel_account", "wait", "tap iv_agree", "tap tv_apply_cancel", "wait"));
    }

    @Test
    public void chinaSiteShowsPhoneRowAndOpenOrdersRefuseDeletion() {
        // Index 1 of the node list selects the node whose label the next line checks.
        String node = Host.lastScreen(steps("tap cl_node_select", "wait", "item rv_content 1", "wait"));
        assertTrue(node, node.contains("\"China node\""));
        String security = security(CloudStandIn.ACCOUNT, CloudStandIn.PASSWORD);
        assertTrue(security, security.contains("== AccountSecurityActivity") && security.contains("layout_reset_phone"));
        String refused = applyCancel();
        assertTrue(refused, refused.contains("== CancelAccountFailActivity"));
        // Each expected reason is built from AccountRoutes.OPEN_ORDER_REASON with an order number
        // and plant name, so the check follows that format.
        assertTrue(refused, refused.contains(String.format(AccountRoutes.OPEN_ORDER_REASON, "OP202701010001", "Farm AC-Coupled")));
        assertTrue(refused, refused.contains(String.format(AccountRoutes.OPEN_ORDER_REASON, "OP202701010002", "School Mixed")));
    }

    @Test
    public void internationalSiteHidesPhoneRowAndNoOrdersPassToTheCode() {
        // No node is chosen, so the site picked when the app starts applies.
        String security = security(CloudStandIn.NEWCOMER, CloudStandIn.NEWCOMER_PASSWORD);
        assertTrue(security, security.contains("== AccountSecurityActivity"));
        assertFalse(security, security.contains("layout_reset_phone"));
        String passed = applyCancel();
        assertTrue(passed, passed.contains("== VerificationInfoActivity"));
    }
}
