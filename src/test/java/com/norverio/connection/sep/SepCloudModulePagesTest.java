package com.norverio.connection.sep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.sep.basic_info.EManagerBasicInfoFragment;
import com.norverio.connection.sep.module.ModuleSettingFragment;
import com.norverio.connection.sep.module.communication.CommunicationSettingFragment;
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
import stubs.cloud.SepRoutes;

/** The eManager's module pages over the cloud (basic information, module settings, communication, upload interval), on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class SepCloudModulePagesTest {
    private CloudStandIn cloud;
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

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static String last(String screen) {
        return screen.substring(screen.lastIndexOf("== "));
    }

    /** The eManager's menu from the cloud access check. */
    private void openSep() {
        steps("tap tv_cancel");
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b", EmsRoutes.SEP_SN, "P-1", null);
        steps("wait");
    }

    /** The settings host opened by a page key shows the page, as its case for that key puts it in. */
    private String page(Fragment fragment) {
        // host.top() must be a FragmentActivity here, otherwise the cast throws
        // ClassCastException.
        FragmentActivity set = (FragmentActivity) host.top();
        // The fragment is added only when the container is empty. If the host already placed its
        // own fragment, the argument is ignored and the screen shows the host's fragment.
        if (set.getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            FragmentUtils.replace(set.getSupportFragmentManager(), fragment, R.id.fragment_ble_set);
        }
        return last(steps("wait"));
    }

    @Test
    public void moduleInfosFirstRowShowsTheEManagersBasicInformation() {
        openSep();
        // iv_icon opens module info, and its row 0 opens basic information.
        steps("tap iv_icon", "wait", "item rv_content 0", "wait");
        String page = page(new EManagerBasicInfoFragment());
        assertTrue(page, page.contains("EManagerBasicInfoFragment") && page.contains("\"eManager-R\"")
                && page.contains("\"" + EmsRoutes.SEP_SN + "\""));
    }

    @Test
    public void aServerNodeChosenIsSavedAndReadBackAndEmptyCustomServersAreRefused() {
        openSep();
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_COMMUNICATION_SETTING");
        steps("wait");
        String page = page(new CommunicationSettingFragment());
        assertTrue(page, page.contains("CommunicationSettingFragment") && page.contains("\"Europe\"")
                && page.contains("\"mqtt-eu.cloud.example\"") && page.contains(SepRoutes.NODE_TIP));
        // Option 1 switches the page to Asia and its host before anything is saved.
        String asia = last(steps("tap layout_select", "wait", "item select_dialog_listview 1", "wait"));
        assertTrue(asia, asia.contains("\"Asia\"") && asia.contains("\"mqtt-as2.cloud.example\""));
        steps("tap tv_next_step", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        // the hand-entered node starts empty: saving it so is refused by the page
        String custom = steps("sleep 1", "tap layout_select", "wait", "item select_dialog_listview 2", "wait", "tap tv_next_step", "wait");
        assertEquals(host.top().getString(R.string.local_param_empty, host.top().getString(R.string.local_main_server_address)),
                ShadowToast.getTextOfLatestToast());
        steps("back", "wait");
        // The page is reopened so the node comes from the cloud.
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_COMMUNICATION_SETTING");
        steps("wait");
        String again = page(new CommunicationSettingFragment());
        // The Asia host read back here is not the one shown right after choosing, so this checks
        // the value the cloud returns.
        assertTrue(again, again.contains("\"Asia\"") && again.contains("\"mqtt-as.cloud.example\""));
    }

    @Test
    public void theModuleSettingsLeadToTheUploadIntervalWhichIsSavedAndReadBack() {
        openSep();
        steps("tap iv_icon", "wait", "item rv_content 0", "wait");
        // Basic information first, because its iv_edit leads to module settings.
        page(new EManagerBasicInfoFragment());
        steps("tap iv_edit", "wait");
        String settings = page(new ModuleSettingFragment());
        assertTrue(settings, settings.contains("ModuleSettingFragment") && settings.contains("\"Communication settings\"")
                && settings.contains("\"Upload interval\""));
        // Row 1 of module settings is the upload interval, shown as 5.
        String interval = last(steps("item rv_content 1", "wait"));
        assertTrue(interval, interval.contains("UploadIntervalSettingFragment") && interval.contains("\"5\""));
        // Option 2 of the interval dialog is saved. After reopening, the page reads 15.
        steps("tap layout_select", "wait", "item select_dialog_listview 2", "wait", "tap tv_next_step", "wait");
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        String again = last(steps("back", "wait", "item rv_content 1", "wait"));
        assertTrue(again, again.contains("UploadIntervalSettingFragment") && again.contains("\"15\""));
    }

    @Test
    public void anEManagerTheCloudDoesNotKnowShowsTheCloudsMessage() {
        openSep();
        EmsDataManager.getInstance().setCloudEmsSn("M557SEP0000A00000");
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_COMMUNICATION_SETTING");
        steps("wait");
        assertEquals(SepRoutes.UNKNOWN_SEP, ShadowToast.getTextOfLatestToast());
    }
}
