/*
 * Tests the newer plant list opened from the home chart, against a CloudStandIn started fresh for
 * each test: search, the status and capacity filter, the row menu's favourite, delete, repair and
 * load-monitoring actions, and the shared-plant tab. Setup only logs in, so each test opens the
 * list itself with "tap pie_chart". steps() resets the shared output buffer before each batch, and
 * list() reads the top activity's live RecyclerView for counts. One test stops the cloud itself
 * and clears the field, which stopCloud's null check allows for.
 */
package com.pelvenix.operation.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** Plants through the start command's engine: the home chart's plant list against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class PlantListTest {
    /**
     * Set to null by unreachableCloudKeepsTheRowsShown after it stops the cloud, so teardown does
     * not stop it a second time.
     */
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void logIn() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD,
                "tap btn_login", "wait");
    }

    @After
    public void stopCloud() {
        if (cloud != null) cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /** The screen printed after the last step. */
    private String last(String... lines) {
        return Host.lastScreen(steps(lines));
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Looked up on each call because the top activity changes between steps; null when the top
     * screen has no recyclerView.
     */
    private RecyclerView list() {
        return host.top().findViewById(R.id.recyclerView);
    }

    @Test
    public void plantChartOpensTheListAndSearchNarrowsIt() {
        String screen = last("tap pie_chart", "wait");
        shows(screen, "== PlantList4bActivity", "tv_name (AppCompatTextView) \"Depot Grid\"", "tv_running_power (AppCompatTextView) \"45.0\"");
        // five own plants and the one shared with the installer, newest first
        assertEquals(6, list().getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; row 0 is
        // on screen here.
        ImageView status = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status);
        // Compares the resource the drawable was created from, since drawables do not compare by
        // image.
        assertEquals(R.drawable.power_online, shadowOf(status.getDrawable()).getCreatedFromResId());

        screen = last("type et_search river", "tap iv_search", "wait");
        shows(screen, "\"Riverside Grid\"");
        assertEquals(1, list().getAdapter().getItemCount());

        screen = last("type et_search nothing-like-this", "tap iv_search", "wait");
        shows(screen, "tv_nodata_message (AppCompatTextView) \"" + string(R.string.chart_tv_no_data) + "\"");
        assertFalse(screen.contains("tv_name ("));
    }

    @Test
    public void unreachableCloudKeepsTheRowsShown() {
        steps("tap pie_chart", "wait");
        // Stopping the cloud makes the next search fail at the transport level.
        cloud.stop();
        cloud = null;
        String screen = last("type et_search river", "tap iv_search", "wait");
        // a transport failure leaves the list as it was, unlike an answer with an error
        assertEquals(6, list().getAdapter().getItemCount());
        // The printed screen still lists the first plant.
        shows(screen, "\"Depot Grid\"");
    }

    @Test
    public void filterByStatusNarrowsTheListAndRefusesAnInvertedCapacityRange() {
        steps("tap pie_chart", "wait", "tap tv_plant_select", "wait", "tap rl_status_running", "wait");
        // the four normal plants: three of the installer's and the shared one
        assertEquals(4, list().getAdapter().getItemCount());
        // A minimum of 50 above a maximum of 20 is refused with a toast.
        shows(steps("type et_capacity_min 50", "type et_capacity_max 20", "tap tv_pop_select_commit", "wait"),
                "toast: " + string(R.string.systemPower_error));
        // Still the four running plants: the refused range changed nothing.
        assertEquals(4, list().getAdapter().getItemCount());
        // Reset clears both status and range, which brings back all six.
        steps("tap tv_pop_select_rest", "wait");
        assertEquals(6, list().getAdapter().getItemCount());
    }

    @Test
    public void favouriteShowsInFavouritePlantsAndUnfavouriteRemovesIt() {
        // Menu index 1 favourites here, and the same index unfavourites on the favourites screen
        // below.
        shows(steps("tap pie_chart", "wait", "type et_search river", "tap iv_search", "wait",
                "tap tv_operation", "item ll_operation_list 1", "wait"), "toast: " + string(R.string.plant_collect_success));
        // Page 2 of view_pager holds the entry to the favourite plants.
        String favourites = last("back", "wait", "item view_pager 2", "wait", "tap layout_my_collection", "wait");
        shows(favourites, "== FavoritePlantsActivity", "\"Riverside Grid\"");
        assertFalse(favourites.contains("Depot Grid"));

        String empty = last("tap tv_operation", "item ll_operation_list 1", "wait");
        shows(empty, "tv_alarm_nodata (AppCompatTextView) \"" + string(R.string.plant_no_collection) + "\"");
        assertFalse(empty.contains("Riverside Grid"));
    }

    @Test
    public void deleteAsksForThePasswordThenRemovesThePlant() {
        // Searching for depot leaves one row, and menu index 4 opens the delete password dialog.
        steps("tap pie_chart", "wait", "type et_search depot", "tap iv_search", "wait", "tap tv_operation",
                "item ll_operation_list 4", "wait");
        shows(steps("type et_password wrong", "tap btn_pos", "wait"), "toast: " + string(R.string.password_error));
        // A wrong password keeps the single row.
        assertEquals(1, list().getAdapter().getItemCount());

        shows(steps("type et_password " + CloudStandIn.PASSWORD, "tap btn_pos", "wait"),
                "toast: " + string(R.string.plant_toast_plant_delete_success), "tv_nodata_message");
        // An empty search reloads the full list: six minus the deleted plant gives five.
        String all = last("type et_search", "tap iv_search", "wait");
        assertEquals(5, list().getAdapter().getItemCount());
        assertFalse(all.contains("Depot Grid"));
    }

    @Test
    public void repairOpensTheWebScreenOnTheCloudsAddress() {
        steps("tap pie_chart", "wait", "tap tv_operation", "item ll_operation_list 3", "wait");
        assertEquals("WebViewFullActivity", host.top().getClass().getSimpleName());
        String url = host.top().getIntent().getStringExtra("URL");
        // startsWith, because more query parameters may follow the user's uid.
        assertTrue(url, url.startsWith(cloud.domainUrl() + "h5/afterSales/index.html?userUid=uid-1001"));
    }

    @Test
    public void plantSharedWithMeCanBeRemoved() {
        // ll_share lists the plants other users shared with this one: one here.
        shows(last("tap pie_chart", "wait", "tap ll_share", "wait"), "\"Demo Storage\"");
        assertEquals(1, list().getAdapter().getItemCount());
        // tv_confirm removes it without asking for a password, unlike deleting the user's own
        // plant.
        shows(steps("tap tv_operation", "item ll_operation_list 1", "tap tv_confirm", "wait"),
                "toast: " + string(R.string.share_delete_plant_success), "tv_nodata_message");
        assertFalse(last("tap ll_share", "wait").contains("Demo Storage"));
    }

    @Test
    public void loadMonitoringListsAddsAndDeletesModules() {
        String home = last("tap pie_chart", "wait", "type et_search river", "tap iv_search", "wait",
                "tap tv_load_monitoring", "wait");
        shows(home, "== LoadMonitoringActivity", "tv_sn (AppCompatTextView) \"LM2401A00001\"");
        // the module's figures are its hours so far: they change with the clock
        assertTrue(home, home.matches("(?s).*tv_today_pv \\(AppCompatTextView\\) \"[0-9.]+ kWh\".*"));
        // (?s) lets .* cross line breaks, so the pattern finds the field anywhere on the
        // multi-line screen.
        assertTrue(last("item view_pager 1", "wait").matches("(?s).*bnt_date.*production_tv \\(AppCompatTextView\\) \"[0-9.]+kWh\".*"));

        // Page 2 lists the modules. A malformed serial is refused and nothing is added.
        shows(steps("item view_pager 2", "wait", "tap bnt_add_module", "type sn_et abc", "tap tv_confirm", "wait"),
                "toast: Invalid module serial number");
        shows(steps("tap bnt_add_module", "type sn_et LM2402B00077", "tap tv_confirm", "wait"),
                "toast: " + string(R.string.load_module_added), "tv_module_sn (AppCompatTextView) \"LM2402B00077\"");

        // Tapping a module row asks for the password in the same sn_et field used to add one.
        shows(steps("item recyclerView 1", "type sn_et wrong", "tap tv_confirm", "wait"), "toast: Password incorrect");
        String after = steps("item recyclerView 1", "type sn_et " + CloudStandIn.PASSWORD, "tap tv_confirm", "wait");
        shows(after, "toast: " + string(R.string.load_module_deleted));
        // Only text after the last printed "\n> " is searched, so the module's earlier appearance
        // in this batch does not count.
        assertFalse(after.substring(after.lastIndexOf("\n> ")).contains("LM2402B00077"));
    }

    @Test
    public void plantWithoutModulesOpensTheGuideWhichAddsTheFirst() {
        // Without a search the first row, Depot Grid, has no modules, so the guide opens.
        shows(last("tap pie_chart", "wait", "tap tv_load_monitoring", "wait"), "== LoadMonitoringGuideActivity", "bnt_save");
        // Adding the first module from the guide lands on the monitoring screen for that plant.
        shows(last("tap bnt_save", "type sn_et LM2402B00078", "tap tv_confirm", "wait"),
                "== LoadMonitoringActivity", "tv_title (AppCompatTextView) \"Depot Grid\"", "\"LM2402B00078\"");
    }
}
