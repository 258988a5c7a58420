/*
 * Checks the grid inverter pages of RemoteRoutes.OLDER_SN through the cloud, against a new
 * CloudStandIn server for each test. The @Before method logs in and takes the SN through the cloud
 * choice. Most checks run through Host's text steps. One test reaches into the open fragment,
 * calls its result method with hand-built grid parameters instead of the cloud's reply, and reads
 * the latest toast through Robolectric.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norverio.localconnection.net.fragment.NetGridConParamFragment;
import com.pelvenix.operation.api_json.Response.GetGridParaResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.RemoteRoutes;

/** Remote device settings of a grid inverter through the cloud's older device API: a page reads the cloud's values, a
 *  value out of range is refused by the page, a good one is saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudGridDeviceSetTest {
    /**
     * Started and stopped per test, so the saved coefficient always starts from the server's
     * value.
     */
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openRemoteMenu() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel", "item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code " + RemoteRoutes.OLDER_SN, "tap bnt_save", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // The reset keeps the earlier range toast from matching the later success check.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    @Test
    public void gridParametersWithoutCodesAreNotSaved() {
        steps("item recyclerView_list 2", "wait");
        // The top activity must be a FragmentActivity, and the fragment in the fragment_ble_set
        // container must be NetGridConParamFragment. If row 2 opens anything else, the casts fail.
        NetGridConParamFragment page = (NetGridConParamFragment) ((FragmentActivity) host.top())
                .getSupportFragmentManager().findFragmentById(com.norverio.localconnection.R.id.fragment_ble_set);
        // the device names its standard but has no codes for it yet
        page.getGridParamSuccess(new Gson().fromJson("{\"county\":\"Netherlands\",\"countyCode\":\"\","
                + "\"safetyType\":\"EN 50549-1\",\"safetyCode\":\"\",\"timeStr\":\"2026-03-02 10:15\"}",
                GetGridParaResponse.GridPara.class));
        // The wait lets the page handle the parameters it was given. button1 closes the dialog
        // that follows, and tv_action_2 attempts the save.
        steps("wait", "tap button1", "wait", "tap tv_action_2", "wait");
        // Compares the latest toast with the module's own string resource, so the check holds
        // whatever the wording is.
        assertEquals(host.top().getString(com.norverio.localconnection.R.string.local_grid_param_tips),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void powerCoefficientIsReadCheckedSavedAndReadBack() {
        // Row 2 shows the cloud's country and standard, read before anything is changed.
        shows(Host.lastScreen(steps("item recyclerView_list 2", "wait")), "NetGridConParamFragment",
                "tv_country (AppCompatTextView) \"Germany\"", "\"EN 50549-1\"");
        // Row 3 must show the coefficient 100.0 with the range hint [0~110].
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 3", "wait")), "NetGridPowerParamFragment",
                "et_power_adjcoff1 (MyLimitEditText) \"100.0\"", "\"[0~110]\"");
        // The refusal toast for 150 starts with the typed value, not a field name.
        shows(steps("type et_power_adjcoff1 150", "tap tv_action_2", "wait"), "toast: 150: enter a value from 0 to 110");
        // 95.5 lies inside [0~110]. button1 confirms the save after tv_action_2.
        shows(steps("type et_power_adjcoff1 95.5", "tap tv_action_2", "wait", "tap button1", "wait"),
                "toast: Data set successfully");
        // Reopening row 3 loads the value from the cloud again, so 95.5 shows the save was stored.
        shows(Host.lastScreen(steps("back", "wait", "item recyclerView_list 3", "wait")),
                "et_power_adjcoff1 (MyLimitEditText) \"95.5\"");
    }
}
