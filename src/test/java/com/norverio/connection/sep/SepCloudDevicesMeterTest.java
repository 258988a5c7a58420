package com.norverio.connection.sep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.R;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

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
import stubs.cloud.EmsRoutes;

/** The eManager's device list and meter wiring over the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class SepCloudDevicesMeterTest {
    private CloudStandIn cloud;
    /**
     * Host prints to this buffer through an autoflush PrintStream. It is final so that steps can
     * reset the same buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * The buffer is reset before the commands run, so the returned text holds only what these
     * commands printed and no earlier screen can satisfy an assertion.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /**
     * Keeps the text from the last "== " screen header onward. If no header was printed,
     * lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
     */
    private static String last(String screen) {
        return screen.substring(screen.lastIndexOf("== "));
    }

    /** The cloud access check, as the app's device pages start it, for the eManager's serial. */
    private void openSep() {
        steps("tap tv_cancel");
        // Uses the uid and token that the login in startCloud stored, so it depends on that setup
        // having run.
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b", EmsRoutes.SEP_SN, "P-1", null);
        // The trailing wait lets the check's request and the page it opens settle before the
        // caller steps on.
        steps("wait");
    }

    @Test
    public void theDeviceListShowsTheAddedDevicesByKindTheInnerMeterFirst() {
        openSep();
        // Row 1 of the menu opens the device list.
        String list = last(steps("item rv_content 1", "wait"));
        // Checks that the inverter kind shows a count of 2, that one inverter serial is listed and
        // the next is not, and, through indexOf, that the M557 serial comes before the DTSU meter
        // serial.
        assertTrue(list, list.contains("EManagerDeviceListFragment") && list.contains("\"Inverter\"\n  tv_num (AppCompatTextView) \"2\"")
                && list.contains("\"CH2S5K2409A00202\"") && !list.contains("CH2S5K2409A00203")
                && list.indexOf("M557SEP2409A00031") < list.indexOf("DTSU6662403000088"));
    }

    @Test
    public void aMeterInTheDeviceListOpensItsPageWithTheCloudsReadings() {
        openSep();
        steps("item rv_content 1", "wait");
        String meter = last(steps("item rv_device 5", "wait"));
        assertTrue(meter, meter.contains("EManagerMeterInfoFragment") && meter.contains("DTSU6662403000088")
                && meter.contains("1215W") && meter.contains("420W") && meter.contains("230.2V"));
    }

    /** The EMS's diesel generator over the cloud, from the cloud entry that opens it. */
    @Test
    public void theEmsDieselGeneratorOverTheCloudRefusesAStopNotAboveTheStartAndSavesANewStart() {
        // This test does not use openSep. It opens the diesel page directly through RemoteUtils,
        // using the EMS serial and the stored login.
        steps("tap tv_cancel");
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        RemoteUtils.goEmsDieselSetting(host.top(), EmsRoutes.EMS_SN, app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b");
        String page = last(steps("wait"));
        // The page first shows 85, read from the cloud.
        assertTrue(page, page.contains("EmsDieselGeneratorSettingFragment") && page.contains("\"85\""));
        // Typing 90 is refused with the local_diesel_soc_tip toast, which the next line compares
        // against the string resource.
        steps("type et_content 90", "sleep 1", "tap bnt_next", "wait");
        assertEquals(host.top().getString(R.string.local_diesel_soc_tip), ShadowToast.getTextOfLatestToast());
        // Typing 30 is then accepted: the page shows the new value and the success toast follows.
        String saved = last(steps("type et_content 30", "sleep 1", "tap bnt_next", "wait"));
        assertTrue(saved, saved.contains("\"30\""));
        assertEquals(host.top().getString(R.string.local_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMetersWiringIsReadAnInnerCtSavedAndReadBack() {
        openSep();
        String wiring = last(steps("item rv_content 2", "wait"));
        assertTrue(wiring, wiring.contains("EManagerWiringFragment") && wiring.contains("\"Outer CT\"")
                && wiring.contains("\"100A/50mA\""));
        // Picks the first option in the wiring dialog and saves it. The screen is kept only for
        // the failure message below.
        String single = last(steps("tap layout_select", "wait", "item select_dialog_listview 0", "wait", "tap tv_next_step", "wait"));
        assertTrue(ShadowToast.getTextOfLatestToast(), "Set successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Going back and reopening row 2 reads the wiring from the cloud again, so the assertion
        // checks the saved value and not the page's local state.
        String again = last(steps("back", "wait", "item rv_content 2", "wait"));
        assertTrue(single + again, again.contains("\"One single-phase meter\"") && again.contains("\"100A/50mA\""));
    }
}
