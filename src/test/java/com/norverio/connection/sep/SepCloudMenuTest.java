package com.norverio.connection.sep;

import static org.junit.Assert.assertTrue;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.sep.multi_control.EManagerMultiControlViewModel;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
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
import java.util.List;

import stubs.cloud.CloudStandIn;
import stubs.cloud.EmsRoutes;

/** The eManager (SEP) over the cloud: the cloud access check opens its menu, on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class SepCloudMenuTest {
    /**
     * Created per test in startCloud and stopped in stopCloud.
     */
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

    /**
     * Clears out first, so the returned text covers only these commands. Some tests assert on this
     * full output rather than on last, so that toast lines printed before the final screen still
     * count.
     */
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /**
     * Each part gets its own assertTrue, so a failure names the first missing part. With no parts
     * given, nothing is checked.
     */
    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /**
     * Keeps the last screen header onward. It throws if no "== " was printed.
     */
    private static String last(String screen) {
        return screen.substring(screen.lastIndexOf("== "));
    }

    /** The cloud access check, as the app's device pages start it, for the eManager's serial. */
    private String openSep() {
        steps("tap tv_cancel");
        LocalInfo app = LocalAuthManager.getInstance().getLocalUser();
        CheckCloudPermissionUtil.getInstance().checkNetPermission(host.top(), app.getUserUid(), app.getToken(),
                LocalApiConstants.getInstance().getUrl(), "op4b", EmsRoutes.SEP_SN, "P-1", null);
        return last(steps("wait"));
    }

    @Test
    public void theCloudOpensTheEManagersMenuAndADryContactTaskAddedIsListedAndSaved() {
        String menu = openSep();
        shows(menu, "== EManagerMenuListActivity", "\"" + EmsRoutes.SEP_SN + "\"", "\"Multi-device control\"");
        // Row 3 of the menu opens multi-device control, and row 2 there opens the dry-contact
        // settings.
        String batch = last(steps("item rv_content 3", "wait"));
        shows(batch, "EManagerMultiControlFragment", "\"Dry-contact settings\"");
        String dry = last(steps("item rv_content 2", "wait"));
        // The page starts with 5 in its limit field.
        shows(dry, "EManagerDryContactSettingFragment", "\"DO1 control\"", "et_content (MyLimitEditText) \"5\"");
        // Adds a task: the first schedule row, then the control type picker's first option, then
        // confirm. The add page opens with the whole-day window.
        String add = last(steps("item rv_schedule 0", "wait", "tap cl_control_type", "wait", "item rv_content 0", "tap tv_confirm", "wait"));
        shows(add, "== DryContactAddTaskActivity", "\"PV power\"", "\"00:00\"", "\"23:59\"");
        // a PV power under the least the task takes is refused with the app's message
        String refused = steps("type et_pv_power 100", "type et_pv_time 2", "tap tv_end", "wait");
        // Uses the full output because the toast line comes before the final screen, which is
        // still the add page.
        shows(refused, "toast:", "== DryContactAddTaskActivity");
        // 800 is accepted, and the list page then shows the task's window.
        String listed = last(steps("type et_pv_power 800", "sleep 1", "tap tv_end", "wait"));
        shows(listed, "EManagerDryContactSettingFragment", "tv_time (AppCompatTextView) \"00:00-23:59\"");
        // bnt_next sends the list to the cloud.
        shows(steps("tap bnt_next", "wait"), "toast: Set successfully");
        // opened again, the page reads the task back from the cloud
        String again = last(steps("back", "wait", "item rv_content 2", "wait"));
        shows(again, "EManagerDryContactSettingFragment", "tv_time (AppCompatTextView) \"00:00-23:59\"");
    }

    @Test
    public void exportLimitIsSavedAndReadBackAndALimitOverTheMostIsRefused() {
        openSep();
        // This opens row 3 of the menu, multi-device control. The next line's row 3 there opens
        // the export limit page.
        steps("item rv_content 3", "wait");
        // The page opens with the limit switched on at 2000, with its range 0 to 6000.
        shows(last(steps("item rv_content 3", "wait")), "EManagerAntiControlFragment", "sw_switch (Switch) [x]",
                "et_content (MyLimitEditText) \"2000\"", "\"[0 - 6000]\"");
        // over the most the eManager takes: the page's range check refuses it
        String refused = steps("type et_content 7000", "tap tv_next_step", "wait");
        shows(refused, "toast:");
        // A toast alone is not enough, so this also checks that the success text is absent.
        assertTrue(refused, !refused.contains("Set successfully"));
        shows(steps("type et_content 3500", "sleep 1", "tap tv_next_step", "wait"), "toast: Set successfully");
        String again = last(steps("back", "wait", "item rv_content 3", "wait"));
        shows(again, "sw_switch (Switch) [x]", "et_content (MyLimitEditText) \"3500\"");
    }

    /** A page of the eManager's settings host, opened by its page key as the multi-device control rows do. */
    private String page(String key) {
        openSep();
        BleEmsSetActivity.launch(host.top(), key);
        return last(steps("wait"));
    }

    @Test
    public void drmSavedWhileTheExportLimitIsOnAsksFirstAndIsReadBack() {
        shows(page("REMOTE_NLM_DRM_SETTING"), "EManagerDrmSettingFragment", "sw_switch (Switch) [ ]");
        // the export limit is on: the page asks before it saves, and a cancel saves nothing
        shows(steps("tap sw_switch", "tap bnt_next", "wait"), "\"The export limit is on. Saving DRM on turns the export limit off. Continue?\"");
        // button2 is the dialog's negative button, so nothing is sent.
        String cancelled = steps("tap button2", "wait");
        assertTrue(cancelled, !cancelled.contains("Set successfully"));
        // Tapping bnt_next again reopens the dialog, and button1 confirms.
        String saved = steps("sleep 1", "tap bnt_next", "wait", "tap button1", "wait");
        shows(saved, "toast: Set successfully");
        shows(last(saved), "sw_switch (Switch) [x]");
        // The export limit page now shows its switch off, as the dialog had warned.
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_ANTI_SETTINGS");
        shows(last(steps("wait")), "EManagerAntiControlFragment", "sw_switch (Switch) [ ]");
    }

    @Test
    public void rcrLevelsAreSavedAndReadBackAndFallingLevelsAreRefused() {
        // Switching RCR on shows Level 1 at 30.
        shows(page("REMOTE_NLM_RCR"), "EManagerRcrSettingFragment", "sw_switch (Switch) [ ]");
        shows(last(steps("tap sw_switch", "wait")), "\"Level 1\"", "et_content (MyLimitEditText) \"30\"");
        // level 1 above level 2: the page refuses it
        shows(steps("type et_content 40", "tap bnt_next", "wait"), "toast: Each RCR level must be higher than the one before");
        // 10 keeps the order, and button1 confirms the save.
        shows(steps("type et_content 10", "sleep 1", "tap bnt_next", "wait", "tap button1", "wait"), "toast: Set successfully");
        steps("back", "wait");
        // Reopening the page reads the level back from the cloud.
        BleEmsSetActivity.launch(host.top(), "REMOTE_NLM_RCR");
        shows(last(steps("wait")), "sw_switch (Switch) [x]", "et_content (MyLimitEditText) \"10\"");
    }

    @Test
    public void anAustralianEManagerOnBluetoothListsTheDrmRowAndAGermanOneTheRcrRow() {
        // Resets the shared EmsDataManager before setting the serial, so state left by the UI
        // login does not affect the model.
        EmsDataManager.getInstance().reset();
        EmsDataManager.getInstance().setLocalModuleSn(EmsRoutes.SEP_SN);
        EManagerMultiControlViewModel model = new EManagerMultiControlViewModel();
        model.setSafety("0001");
        // The list is fetched once. The later assertion reads this same object after
        // setSafety("1600"), so it relies on the model updating that list and not replacing it.
        List<String> keys = model.getDataModel().menuKeyList;
        assertTrue(keys.toString(), keys.contains("REMOTE_NLM_DRM_SETTING") && !keys.contains("REMOTE_NLM_RCR"));
        model.setSafety("1600");
        assertTrue(keys.toString(), keys.contains("REMOTE_NLM_RCR") && !keys.contains("REMOTE_NLM_DRM_SETTING"));
    }

    @Test
    public void moduleInfoOpensTheModulesAlarmHistoryFromTheCloud() {
        openSep();
        shows(last(steps("tap iv_icon", "wait")), "ModuleInfoFragment", "\"Basic information\"", "\"Module alarms\"");
        shows(last(steps("item rv_content 1", "wait")), "ModuleAlarmFragment",
                "tv_time (AppCompatTextView) \"2026-12-16 08:10:00\"", "tv_content (AppCompatTextView) \"Meter communication lost\"");
    }
}
