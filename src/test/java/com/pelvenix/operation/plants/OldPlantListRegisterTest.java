/*
 * Drives the older plant list and its multi-step register and edit form through Host's script
 * steps, against a CloudStandIn started fresh for each test. Setup logs in and opens
 * PlantListActivity directly. All printed output goes into one shared buffer, and steps() clears
 * it before each batch, so an assertion sees only that batch; rows() reads the live adapter of the
 * top activity for counts. Several tests change static state (AppContext's current coordinates,
 * ShadowAMapGeocodeSearch.offline, the AsyncTask executor) and put it back in finally blocks so
 * later tests start from the same values. The row counts rely on the cloud listing five plants
 * here at the start.
 */
package com.pelvenix.operation.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.widget.timepicker.TimePickerView;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.pelvenix.operation.start.ShadowAMapGeocodeSearch;
import com.pelvenix.operation.start.ShadowAMapView;
import com.pelvenix.operation.start.ShadowPhoneGeocoder;
import com.pelvenix.operation.start.ShadowSupportMapFragment;
import com.pelvenix.operation.ui.adapter.PlantListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.cloud.CloudStandIn;

/**
 * The older plant list and its register-station form, started by intent as Android starts a
 * screen nothing leads to, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class,
        ShadowPhoneGeocoder.class, ShadowAMapGeocodeSearch.class})
public class OldPlantListRegisterTest {
    // Stays null if start() throws in setup, because the assignment never happens; stopCloud
    // checks for that.
    private CloudStandIn cloud;
    // Host writes into this buffer through the PrintStream built in setup. steps() resets it, so a
    // test that reads it directly, as registerStationAddsThePlantToTheList does, sees only the
    // most recent batch.
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openTheOlderList() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // Order matters: the login must succeed before the start step. The trailing wait lets the
        // list load its rows before any test counts them.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD,
                "tap btn_login", "wait", "start .ui.activity.PlantListActivity", "wait");
    }

    @After
    public void stopCloud() {
        // Null only when setup failed before the cloud was assigned.
        if (cloud != null) cloud.stop();
    }

    // Clears the buffer first, so the returned text holds only what these lines printed. Each line
    // is handed to Host.step in order.
    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    // Same as steps, but narrowed by Host.lastScreen so that assertions do not match text from
    // earlier screens in the batch.
    private String last(String... lines) {
        return Host.lastScreen(steps(lines));
    }

    // Plain substring checks with no order between the parts. It fails on the first missing part
    // and puts the whole screen in the message.
    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    // Resolves ids through the running application, so expectations follow whatever text the app
    // ships for that id.
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Counts the adapter's items, which includes rows not laid out on screen. It throws if the top
    // activity has no recyclerView or no adapter.
    private int rows() {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void searchDialogNarrowsTheList() {
        // Five plants make up this list at the start.
        assertEquals(5, rows());
        // its power now, 17330 W, is shown as 17.33 kW, not cut to 17.32
        shows(last("tap ll_list_muliti_select", "wait", "type et_plant_name river", "tap tv_pop_select_commit", "wait"),
                "tv_name (AppCompatTextView) \"Riverside Grid\"", "tv_running_power (AppCompatTextView) \"17.33kW\"");
        assertEquals(1, rows());
        // A name that matches nothing empties the list, so the empty view's message is checked
        // instead of a count.
        String none = last("tap ll_list_muliti_select", "wait", "type et_plant_name nothing-like-this",
                "tap tv_pop_select_commit", "wait");
        shows(none, "tv_nodata_message (AppCompatTextView) \"" + string(R.string.chart_tv_no_data) + "\"");
        // No row name may still be printed, so rows from the previous search cannot remain next to
        // the empty message.
        assertFalse(none.contains("tv_name ("));
    }

    @Test
    public void rowMenuFavouritesAndDeletesWithThePassword() {
        // Favouriting from the row menu is checked only by its toast; the row count is left alone.
        shows(steps("tap ll_operation", "wait", "tap rb_collect", "wait"), "toast: " + string(R.string.plant_collect_success));
        // The password is typed in one batch and button1, the dialog's positive button, is tapped
        // in the next, so the toast check sees only the confirm's output.
        steps("tap ll_operation", "wait", "tap rb_delete", "wait", "type et_password wrong");
        shows(steps("tap button1", "wait"), "toast: " + string(R.string.password_error));
        // A refused password deletes nothing: all five rows remain.
        assertEquals(5, rows());
        steps("tap ll_operation", "wait", "tap rb_delete", "wait", "type et_password " + CloudStandIn.PASSWORD);
        shows(steps("tap button1", "wait"), "toast: " + string(R.string.plant_toast_plant_delete_success));
        // the cloud no longer lists it when the list is opened again
        String again = last("back", "wait", "start .ui.activity.PlantListActivity", "wait");
        // Counted after the list is reopened, so the four rows come from a fresh load and not from
        // the old adapter.
        assertEquals(4, rows());
        // Depot Grid is the first row, the one whose menu was opened.
        assertFalse(again.contains("Depot Grid"));
    }

    /** The list reordered while the delete confirmation is open: the plant the menu was opened on is deleted. */
    @Test
    public void deleteConfirmedAfterTheListChangedDeletesTheChosenPlant() {
        // The menu is opened on the first row, so at this point the chosen plant is adapter item
        // 0.
        steps("tap ll_operation", "wait", "tap rb_delete", "wait", "type et_password " + CloudStandIn.PASSWORD);
        PlantListAdapter adapter = (PlantListAdapter) ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getAdapter();
        // Both names are read before the swap, so chosen is the plant the menu was opened on.
        String chosen = adapter.getItem(0).getPlantname(), other = adapter.getItem(1).getPlantname();
        // Swaps the rows while the dialog is open. A delete that looked its plant up by position
        // would now remove the other plant.
        adapter.swap(0, 1);
        shows(steps("wait", "tap button1", "wait"), "toast: " + string(R.string.plant_toast_plant_delete_success));
        String again = last("back", "wait", "start .ui.activity.PlantListActivity", "wait");
        // The reopened screen is the assert message, so a failure shows which list came back.
        assertFalse(again, again.contains(chosen));
        // The other plant must still be listed, showing that the swap did not send the delete to
        // it.
        shows(again, other);
    }

    /** From the list's add button to the map pick: the form's first step filled and accepted. */
    private void fillStepOne() {
        // The default place, for tests that do not check the geocoded address.
        fillStepOne("Alexanderplatz Berlin");
    }

    /** The place search fills the address, country and time zone through the phone's geocoder. */
    private void fillStepOne(String place) {
        // Fills the name, capacity and area, then searches the place and confirms it with
        // iv_action_2 on the location screen. It moves to the next step, picks the first plant
        // type, a tariff and the first currency, and types the board power. The serial and the
        // save are left to the caller, so each test can choose its serial.
        steps("tap iv_action_2", "wait", "type et_plant_name Lakeside Grid", "type et_capacity 12.5",
                "type et_foreign_area Brandenburg", "tap iv_location", "wait",
                "type place_autocomplete_search_input " + place, "tap place_autocomplete_search_button",
                "wait", "tap iv_action_2", "wait", "tap btn_next", "wait",
                "tap layout_plant_type", "wait", "item view_pop_listview 0", "wait", "type et_tariff 0.08",
                "tap tv_tariff", "wait", "item rv_content 0", "wait", "type et_board_power 450");
    }

    @Test
    public void registerStationAddsThePlantToTheList() {
        // location allowed as in the start command: the map has its marker, so the camera move
        // after the pick clears it and the save asks the phone's geocoder
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        fillStepOne("Marienplatz Munich");
        // the searched place's address, country and zone came from the geocoder, none typed
        shows(out.toString(), "et_plant_address (AppCompatEditText) \"Marienplatz 8, 80331 Munich, Germany\"",
                "tv_country (AppCompatTextView) \"Germany\"");
        // Saved in its own batch, so the output holds only this save's toast.
        shows(steps("type et_sn R6S10K2401A00012", "tap btn_save", "wait"),
                "toast: " + string(R.string.register_toast_register_success));
        // A successful register closes the form and returns to the list.
        assertEquals("PlantListActivity", host.top().getClass().getSimpleName());
        // Six rows: the five from setup plus the one just registered.
        assertEquals(6, rows());
        // System power shows the capacity typed in step one, 12.5, so the value carried through
        // both steps.
        shows(host.screen(), "tv_name (AppCompatTextView) \"Lakeside Grid\"", "tv_system_power (AppCompatTextView) \"12.5\"");
    }

    /** The phone turns on the second step: the name, place and position of the first still go with the plant. */
    @Test
    public void registerStationKeepsTheFirstStepWhenThePhoneTurns() {
        // Step one is typed out here rather than through fillStepOne, because the recreate must
        // happen between the two steps, right after btn_next.
        steps("tap iv_action_2", "wait", "type et_plant_name Lakeside Grid", "type et_capacity 12.5",
                "type et_foreign_area Brandenburg", "tap iv_location", "wait",
                "type place_autocomplete_search_input Alexanderplatz Berlin", "tap place_autocomplete_search_button",
                "wait", "tap iv_action_2", "wait", "tap btn_next", "wait");
        // Reads Host's private stack of activity controllers; the last entry is the screen on top.
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        // recreate() destroys and rebuilds the top activity as a configuration change does. Any
        // first-step data kept only in fields, and not saved in instance state, would be lost
        // here.
        stack.get(stack.size() - 1).recreate();
        // The leading wait lets the rebuilt activity finish starting before the second step is
        // filled.
        steps("wait", "tap layout_plant_type", "wait", "item view_pop_listview 0", "wait", "type et_tariff 0.08",
                "tap tv_tariff", "wait", "item rv_content 0", "wait", "type et_board_power 450");
        shows(steps("type et_sn R6S10K2401A00012", "tap btn_save", "wait"),
                "toast: " + string(R.string.register_toast_register_success));
        // The name and capacity on the list show that both survived the recreate.
        shows(host.screen(), "tv_name (AppCompatTextView) \"Lakeside Grid\"", "tv_system_power (AppCompatTextView) \"12.5\"");
    }

    @Test
    public void registerStationInChinaTakesTheAddressFromAMapsGeocoder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A Shanghai search sends the form down its China path, with no address typed.
        steps("tap iv_action_2", "wait", "type et_plant_name Bund Grid", "type et_capacity 8", "tap iv_location", "wait",
                "type place_autocomplete_search_input People's Square Shanghai", "tap place_autocomplete_search_button",
                "wait", "tap iv_action_2", "wait");
        // a place in China goes to AMap's reverse geocoder: its first POI gives the address and position
        assertEquals("RegisterStationActivity", host.top().getClass().getSimpleName());
        // The country is the app's own string for China, not geocoder text, and the time zone
        // reads UTC+08:00.
        shows(host.screen(), "et_plant_address (AppCompatEditText) \"People's Square, Huangpu, Shanghai, China\"",
                "tv_country (AppCompatTextView) \"" + string(R.string.china) + "\"", "(UTC+08:00)");
        // The region is picked as the first entry at each of the address selector's three levels
        // before btn_next is accepted. The rest matches the second step of the other register
        // tests.
        steps("tap row_provinces", "wait", "item address_selector_list 0", "wait", "item address_selector_list 0", "wait",
                "item address_selector_list 0", "wait", "tap btn_next", "wait", "tap layout_plant_type", "wait",
                "item view_pop_listview 0", "wait", "type et_tariff 0.08", "tap tv_tariff", "wait", "item rv_content 0",
                "wait", "type et_board_power 450");
        shows(steps("type et_sn R6S10K2401A00011", "tap btn_save", "wait"),
                "toast: " + string(R.string.register_toast_register_success));
        // Five plus the new plant, as in the non-China register.
        assertEquals(6, rows());
        shows(host.screen(), "tv_name (AppCompatTextView) \"Bund Grid\"");
    }

    /** The phone's last fix is in China but AMap's reverse geocoder cannot be reached: the form still opens. */
    @Test
    public void registerStationOpensWhenAMapsGeocoderFails() {
        // Saved so the finally block can restore the static position for later tests.
        double latitude = AppContext.currLatitude;
        double longitude = AppContext.currLongitude;
        // A position inside China sends the form's opening lookup to AMap's geocoder, which the
        // next line makes unreachable.
        AppContext.currLatitude = 31.2304;
        AppContext.currLongitude = 121.4737;
        // A static switch on the shadow. It must be reset in finally, or later tests in the same
        // JVM would still see the geocoder down.
        ShadowAMapGeocodeSearch.offline = true;
        try {
            // Only opens the form: the failure has to be handled while the form starts.
            String form = steps("tap iv_action_2", "wait");
            // The printed output must not contain Host's step-failure text.
            assertFalse(form, form.contains("step failed"));
            assertEquals("RegisterStationActivity", host.top().getClass().getSimpleName());
            // The name field being printed shows the form's layout was set, not just that the
            // activity exists.
            shows(host.screen(), "et_plant_name (");
        } finally {
            ShadowAMapGeocodeSearch.offline = false;
            AppContext.currLatitude = latitude;
            AppContext.currLongitude = longitude;
        }
    }

    @Test
    public void registerStationShowsTheCloudsRefusalOfAnUnknownSerial() {
        fillStepOne();
        shows(steps("type et_sn R6S99K0000X00000", "tap btn_save", "wait"),
                "toast: The serial number does not exist: R6S99K0000X00000");
        assertEquals("RegisterStationActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void editEntryFillsTheFormAndSavesTheNewName() {
        // The first row's menu opens the edit form for Depot Grid.
        steps("tap ll_operation", "wait", "tap rb_update", "wait");
        shows(host.screen(), "tv_title (AppCompatTextView) \"" + string(R.string.update_plant_title) + "\"",
                "et_plant_name (AppCompatEditText) \"Depot Grid\"", "tv_country (AppCompatTextView) \"Germany\"");
        // No currency is picked yet, so the first save is refused.
        steps("type et_plant_name Depot Grid North", "tap btn_next", "wait", "type et_tariff 0.09");
        // the plant has no currency yet: the form asks for one before it saves
        shows(steps("tap btn_save", "wait"), "toast: " + string(R.string.register_set_price_unit));
        // Picking the first currency lets the same save go through.
        shows(steps("tap tv_tariff", "wait", "item rv_content 0", "wait", "tap btn_save", "wait"),
                "toast: " + string(R.string.register_toast_update_success));
        assertEquals("PlantListActivity", host.top().getClass().getSimpleName());
        // The edited name is shown once the list is back on top.
        shows(host.screen(), "tv_name (AppCompatTextView) \"Depot Grid North\"");
    }

    /** China chosen on a form that was then left: a German plant edited next is saved as German. */
    @Test
    public void editKeepsTheCountryOfAForeignPlantAfterChinaWasChosen() {
        // Opens a new form, picks country index 2 and leaves it, with btn_pos confirming the
        // leave. It then edits the first plant, gives it a tariff and currency, and moves to the
        // save.
        steps("tap iv_action_2", "wait", "tap table_row_country", "wait", "item rv_content 2", "wait",
                "back", "wait", "tap btn_pos", "wait", "tap ll_operation", "wait", "tap rb_update", "wait",
                "tap btn_next", "wait", "type et_tariff 0.09", "tap tv_tariff", "wait", "item rv_content 0", "wait");
        shows(steps("tap btn_save", "wait"), "toast: " + string(R.string.register_toast_update_success));
        // Reopening the edit form reads the saved plant back, so Germany here means the left
        // form's country was not carried into the save.
        shows(last("tap ll_operation", "wait", "tap rb_update", "wait"), "et_plant_name (AppCompatEditText) \"Depot Grid\"",
                "tv_country (AppCompatTextView) \"Germany\"");
    }

    /** The form is left while the phone's geocoder still looks its place up: the answer comes to no screen. */
    @Test
    public void leavingTheFormWhileItsPlaceIsLookedUp() {
        // Saved so the finally block can restore them.
        double latitude = AppContext.currLatitude;
        double longitude = AppContext.currLongitude;
        // A position in Berlin, outside China, makes the form look its place up with the phone's
        // geocoder as an AsyncTask, which the capture below counts.
        AppContext.currLatitude = 52.521918;
        AppContext.currLongitude = 13.413215;
        List<Runnable> lookups = new ArrayList<>();
        // Collects AsyncTask work instead of running it, so the lookup can be held back until the
        // form is gone.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        try {
            // Two backs and the leave dialog's btn_pos close the form before the captured lookup
            // runs.
            steps("tap iv_action_2", "wait", "back", "wait", "back", "wait", "tap btn_pos", "wait");
            assertEquals("PlantListActivity", host.top().getClass().getSimpleName());
            // Exactly one background job was queued: the form's place lookup.
            assertEquals(1, lookups.size());
            // Runs the lookup on the test thread after the form is destroyed, so its result has no
            // screen to go to.
            lookups.get(0).run();
            // The wait lets whatever the finished task posts back be handled.
            String after = steps("wait");
            assertFalse(after, after.contains("step failed"));
        } finally {
            // Null restores the default executor.
            ShadowPausedAsyncTask.overrideExecutor(null);
            AppContext.currLatitude = latitude;
            AppContext.currLongitude = longitude;
        }
    }

    /** Taps a time field and picks hour:minute on the time picker it opens. */
    private void pickTime(String field, int hour, int minute) {
        steps("tap " + field, "wait");
        // The picker opens as a PopupWindow, so the latest popup the application shadow recorded
        // is this one.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) picker.getContentView();
        // The code relies on this layout: child 1 holds the hour and minute wheels in that order,
        // and child 0 is a bar whose third child confirms.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(1)).setValue(minute);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // The wait lets the picked time reach the field.
        steps("wait");
    }

    @Test
    public void acCoupledPlantBindsItsInverterInStepThree() {
        fillStepOne();
        // Type index 3 turns the form into the AC-coupled one, with the extra prices typed here
        // and two time windows.
        steps("tap layout_plant_type", "wait", "item view_pop_listview 3", "wait", "type et_average_price 0.30",
                "type et_peak_price 0.40", "type et_paleo_price 0.20");
        pickTime("tv_peak_starttime", 10, 0);
        pickTime("tv_peak_endtime", 14, 0);
        pickTime("tv_paleo_starttime", 1, 0);
        pickTime("tv_paleo_endtime", 5, 0);
        // Times are zero-padded: hour 5 shows as 05:00.
        shows(host.screen(), "tv_peak_starttime (AppCompatTextView) \"10:00\"", "tv_paleo_endtime (AppCompatTextView) \"05:00\"");
        // a grid inverter is not an AC-coupling inverter: the cloud's device type refuses it
        shows(steps("type et_sn R6S10K2401A00011", "tap btn_save", "wait"),
                "toast: " + string(R.string.not_the_ac_coupling_inverter_sn_code));
        // A serial the cloud accepts for this type moves on to an inverter-binding step instead of
        // saving.
        steps("type et_sn A1C5K2401C00031", "tap btn_save", "wait");
        shows(host.screen(), "bnt_saj", "bnt_other");
        // The binding step needs an inverter chosen before it saves.
        shows(steps("tap btn_save", "wait"), "toast: " + string(R.string.please_bind_device_sn));
        // bnt_saj binds by serial and power. The grid serial refused earlier is accepted here as
        // the bound inverter.
        shows(steps("tap bnt_saj", "wait", "type et_sn_code R6S10K2401A00012", "type et_inverter_power 10",
                "tap btn_save", "wait"), "toast: " + string(R.string.register_toast_register_success));
        assertEquals("PlantListActivity", host.top().getClass().getSimpleName());
        shows(host.screen(), "tv_name (AppCompatTextView) \"Lakeside Grid\"");
    }

    @Test
    public void saveButtonReadsSaveAgainWhenAcCoupledIsLeft() {
        fillStepOne();
        // AC-coupled relabels save as next step, because a third step follows.
        shows(steps("tap layout_plant_type", "wait", "item view_pop_listview 3", "wait"),
                "btn_save (AppCompatButton) \"" + string(R.string.next_step) + "\"");
        // Going back to type 0 must restore the save label.
        shows(steps("tap layout_plant_type", "wait", "item view_pop_listview 0", "wait"),
                "btn_save (AppCompatButton) \"" + string(R.string.save) + "\"");
    }

    @Test
    public void countryChangedFromChinaAsksForTheTimeZone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // After a Shanghai place, the country is changed to the first entry and a foreign area is
        // typed, leaving no zone chosen for the new country.
        steps("tap iv_action_2", "wait", "type et_plant_name Bund Grid", "type et_capacity 8", "tap iv_location", "wait",
                "type place_autocomplete_search_input People's Square Shanghai", "tap place_autocomplete_search_button",
                "wait", "tap iv_action_2", "wait", "tap table_row_country", "wait", "item rv_content 0", "wait",
                "type et_foreign_area Brandenburg");
        shows(steps("tap btn_next", "wait"), "toast: " + string(R.string.register_message_enter_zone));
        // The next step's board power field is absent, so the form stayed on step one.
        assertFalse(host.screen().contains("et_board_power"));
    }

    @Test
    public void locationScreenRefusesToSaveBeforeAPlaceIsFound() {
        steps("tap iv_action_2", "wait", "tap iv_location", "wait");
        // Confirming with iv_action_2 before any search has no address to return.
        shows(steps("tap iv_action_2", "wait"), "toast: " + string(R.string.unknow_address));
        // The location screen stays on top.
        assertEquals("GetLocationActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void datePickerOffersOnlyTheDaysOfThePickedMonth() {
        // Built directly on the top activity, without script steps, to check the picker's own date
        // rule.
        TimePickerView picker = new TimePickerView(host.top(), TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        // Day 31 is set first, so a move to a shorter month has to clamp the day.
        c.set(2025, Calendar.JANUARY, 31);
        picker.setTime(c.getTime());
        String[] picked = new String[1];
        picker.setOnTimeSelectListener(time -> picked[0] = time);
        ViewGroup root = (ViewGroup) picker.getContentView();
        // the user turns the month wheel to February
        ReflectionHelpers.callInstanceMethod(((ViewGroup) root.getChildAt(1)).getChildAt(1), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 2), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Day 31 clamps to February's last day, 28 in this year.
        assertEquals("2025-02-28", picked[0]);
    }
}
