/*
 * Covers alarms, alarm push settings, the O&M and Yanaco device screens and My tools, each test on
 * a fresh CloudStandIn with ACCOUNT already logged in on MainActivity. Most checks drive the app
 * through Host step lines, then read views on the top activity directly with findViewById. A few
 * go around the UI: one swaps a cloud route by reflection and calls GetPlantAlarmImp with a
 * recording proxy view, one adds PlantAlarmFragment itself and posts UploadAlarmEvent, and turn
 * rebuilds the top activity through Host's activity stack. string resolves the app's resources so
 * that expected texts follow the app's strings.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.imp.GetPlantAlarmImp;
import com.pelvenix.operation.event.UploadAlarmEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.fragment.PlantAlarmFragment;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import stubs.cloud.CloudStandIn;

/** Alarms, alarm push settings, O&M and Yanaco devices and My tools, driven from the start as a person would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AlarmsDevicesToolsTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    /** A fresh cloud a test, so the writes of one do not reach another; logged in on the main screen. */
    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // Also taps btn_pos after the login's wait, before the check that MainActivity is on top.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap btn_pos", "wait");
        // Fails at once if setup did not end on MainActivity, so a test never starts from the
        // wrong screen.
        assertTrue(host.screen().startsWith("== MainActivity"));
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static String string(int id) {
        // Resolved from the app's resources, so expected texts match what the app shows for the
        // configured qualifiers.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Activity top() {
        return host.top();
    }

    private String text(int id) {
        // Assumes the view is a TextView; any other view throws ClassCastException.
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    @Test
    public void alarmChartOpensWaitingAlarmsFiltersByLevelAndProcesses() {
        // The alarm pie chart opens PlantAlarmActivity with two waiting alarms.
        String screen = steps("tap pie_chart2", "wait");
        assertTrue(screen, host.screen().startsWith("== PlantAlarmActivity"));
        assertTrue(screen, host.screen().contains("tv_tab_alarm_count (AppCompatTextView) \"2\""));
        assertTrue(host.screen().contains("Grid overvoltage") && host.screen().contains("PV insulation fault"));

        // The title opens a level list; item 1 is the emergency level, which hides the other
        // alarm.
        steps("tap tv_title", "item ll_popup_list 1", "wait");
        assertEquals(string(R.string.emergency_alarm), text(R.id.tv_title));
        assertFalse(host.screen().contains("PV insulation fault"));

        // The popup's first item, then the first alarm row, opens an alarm that still has a
        // process button.
        steps("tap tv_title", "item ll_popup_list 0", "wait", "item rv_alarm 0", "wait");
        assertTrue(host.screen().contains("btn_alarm_process"));
        // Processing without a remark is refused with a toast.
        assertTrue(steps("tap btn_alarm_process").contains("toast: " + string(R.string.alarm_process_remark_empty)));
        steps("type et_alarm_remark Breaker reset on site", "tap btn_alarm_process", "wait");
        assertFalse(host.screen().contains("btn_alarm_process"));
        // Once processed, the button disappears and the waiting count drops from 2 to 1.
        assertTrue(host.screen().contains("tv_tab_alarm_count (AppCompatTextView) \"1\""));

        // The second tab lists the processed alarm with the remark and the closed text.
        steps("item view_pager 1", "wait", "item rv_alarm 0", "wait");
        String taken = host.screen();
        assertTrue(taken, taken.contains("tv_alarm_take_other_info (AppCompatTextView) \"Breaker reset on site\""));
        assertTrue(taken, taken.contains(string(R.string.alarm_process_close)));
    }

    /** Nothing in the app starts the alarm page as a fragment: put where a host puts it and told that alarms
     *  changed (its only load), it lists the same alarms. */
    @Test
    public void alarmFragmentHostedShowsWaitingAlarms() {
        FragmentActivity main = (FragmentActivity) top();
        // commitNow attaches the fragment at once, so it is in place before the event is posted.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlantAlarmFragment()).commitNow();
        // Posted on the default EventBus, which starts the fragment's load.
        EventBus.getDefault().post(new UploadAlarmEvent());
        steps("wait");
        String screen = host.screen();
        assertTrue(screen, screen.contains("PlantAlarmFragment") && screen.contains("tv_tab_alarm_count (AppCompatTextView) \"2\""));
        assertTrue(screen, screen.contains("Grid overvoltage"));
    }

    /** The alarm name list failing on the network reaches the view as the name list's failure, not a save's. */
    @Test
    @SuppressWarnings("unchecked")
    public void alarmNameListNetworkFailureIsReportedAsTheNameListsFailure() throws Exception {
        Field f = CloudStandIn.class.getDeclaredField("routes");
        f.setAccessible(true);
        ((Map<String, Object>) f.get(cloud)).put("alarm/getAlarmNameList",
                (BiFunction<Object, Object, Object>) (q, u) -> { throw new IllegalStateException("down"); });
        List<String> calls = new ArrayList<>();
        // The proxy records every method name called on the view and returns null, which only
        // works while the methods called return void or an object.
        ImpPlantAlarm view = (ImpPlantAlarm) Proxy.newProxyInstance(ImpPlantAlarm.class.getClassLoader(),
                new Class<?>[]{ImpPlantAlarm.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        // Called directly with the logged-in user's uid and token from AuthManager and an empty
        // last argument.
        new GetPlantAlarmImp(view).getAlarmNameList(AuthManager.getInstance().getUser().getUserUid(),
                AuthManager.getInstance().getUser().getToken(), "");
        steps("wait");
        // The exact order is required: the start callback, then the name list's failure, and no
        // other call.
        assertEquals(List.of("getAlarmStart", "getAlarmNameListFaild"), calls);
    }

    @Test
    public void alarmPushSettingsSavedAreReadBack() {
        steps("item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_alarm_push", "wait");
        assertTrue(host.screen().startsWith("== AlarmPushActivity"));
        // the stand-in's settings: push on, important and emergency
        assertFalse(top().findViewById(R.id.button1).isSelected());
        assertTrue(top().findViewById(R.id.button2).isSelected());
        // Flips button1 and button2 and saves, which returns to SettingActivity.
        steps("tap button1", "tap button2", "tap bnt_save", "wait");
        assertTrue(host.screen().startsWith("== SettingActivity"));

        steps("tap layout_alarm_push", "wait");
        // Reopening reads the saved settings back: button1 now selected, button2 not, button3
        // still selected.
        assertTrue(top().findViewById(R.id.button1).isSelected());
        assertFalse(top().findViewById(R.id.button2).isSelected());
        assertTrue(top().findViewById(R.id.button3).isSelected());
    }

    @Test
    public void myToolsListsDevicesWithHomeDataChartAndYanaco() {
        steps("item view_pager 2", "wait", "tap layout_my_tools", "wait");
        // My tools lists the device WD24A0001 before it is opened.
        assertTrue(host.screen().contains("tv_device_sn (AppCompatTextView) \"WD24A0001\""));
        steps("item recyclerView 0", "wait");
        assertTrue(host.screen().startsWith("== OperationDeviceMainActivity"));
        // The SN label uses a full-width colon.
        assertEquals("Device SN：WD24A0001", text(R.id.tv_op_sn));
        assertTrue(text(R.id.tv_v1).endsWith(" V"));

        steps("item view_pager 1", "wait");
        ((TabLayout) top().findViewById(R.id.choose_tab_layout)).getTabAt(1).select();
        // the year before, with the device's days since its installation a year ago (this year's may not have begun)
        steps("wait", "tap left_next_iv", "wait");
        String production = text(R.id.production_tv);
        // The production must carry the kWh unit and not start with 0.
        assertTrue(production, production.endsWith(string(R.string.kwh)) && !production.startsWith("0"));

        steps("item view_pager 2", "wait", "tap tv_add_now", "wait", "type et_sn YN99X0000", "type et_alias Roof",
                "type et_alarm_value 15", "type et_range 500", "type et_near_by Riverside", "type et_address 1 River Road");
        // An unknown serial number is refused with a toast, and the form stays filled for the next
        // try.
        assertTrue(steps("tap tv_save", "wait").contains("toast: The Yanaco device serial number does not exist"));
        // Only the serial number is retyped, since the rest of the form is still filled.
        steps("type et_sn YN24B0001", "tap tv_save", "wait");
        assertTrue(host.screen().startsWith("== OperationDeviceMainActivity"));
        assertTrue(host.screen().contains("\"YN24B0001\""));
    }

    /** The phone turned: Android saves the top screen's state and builds the screen again. */
    private void turn() {
        // Reads Host's private activity stack by reflection; its last element is the top screen.
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        // recreate saves the activity's state and builds it again, as a rotation does.
        stack.get(stack.size() - 1).recreate();
        steps("wait");
    }

    @Test
    public void yanacoDetailAndEditKeepTheirMonitorWhenThePhoneTurns() {
        steps("item view_pager 2", "wait", "tap layout_my_tools", "wait", "item recyclerView 0", "wait",
                "item view_pager 2", "wait", "tap tv_add_now", "wait", "type et_sn YN24B0001", "type et_alias Roof",
                "type et_alarm_value 15", "type et_range 500", "type et_near_by Riverside", "type et_address 1 River Road",
                "tap tv_save", "wait", "tap card_view", "wait");
        assertTrue(host.screen().startsWith("== YanacoDetailActivity"));
        turn();
        // After the rebuild the detail still shows the same serial number.
        assertTrue(text(R.id.tv_sn), text(R.id.tv_sn).endsWith("YN24B0001"));

        steps("tap tv_edit", "wait");
        // The editor is rebuilt as well, and saving must still work afterwards.
        turn();
        steps("type et_alias Carport", "tap tv_save", "wait");
        assertTrue(host.screen(), host.screen().startsWith("== YanacoDetailActivity"));
        assertTrue(text(R.id.tv_alias), text(R.id.tv_alias).endsWith("Carport"));
    }

    @Test
    public void editedDeviceShowsItsPointsAndUnboundIsAddedAgain() {
        steps("item view_pager 2", "wait", "tap layout_my_tools", "wait", "item recyclerView 0", "wait",
                "tap right_menu", "wait");
        // The edit form starts with the saved point name "Meter".
        assertEquals("Meter", text(R.id.et_b_point));
        steps("type et_b_point Heat pump", "tap tv_save", "wait");
        // The saved point name is shown with a " - " prefix.
        assertEquals(" - Heat pump", text(R.id.tv_b_name));

        // Deleting and confirming with btn_pos leaves for AddOperationDeviceActivity.
        steps("tap right_menu", "wait", "tap tv_delete", "tap btn_pos", "wait");
        assertTrue(host.screen().startsWith("== AddOperationDeviceActivity"));
        steps("tap tv_add_now", "wait", "type et_sn WD99Z0000", "type et_a_point Inverter");
        // An unknown serial number is refused with a toast.
        assertTrue(steps("tap tv_save", "wait").contains("toast: The O&M device serial number does not exist"));
        steps("type et_sn WD24A0002", "tap tv_save", "wait");
        assertTrue(host.screen().startsWith("== OperationDeviceMainActivity"));
        assertEquals("Device SN：WD24A0002", text(R.id.tv_op_sn));
        // The re-added device shows its new serial number and the point name typed for it.
        assertEquals(" - Inverter", text(R.id.tv_a_name));
    }
}
