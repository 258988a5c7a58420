/*
 * Runs plant set-up jobs against a CloudStandIn started for each test: registering and editing a
 * plant, creating end users and plants for them, visitors, plant transfer, the country picker and
 * the code scanner. Each test calls login itself, after any system property it sets, and relogin
 * switches accounts to check what another user sees. Steps clears a shared buffer and returns what
 * its lines printed; shows checks text in that output, and plant reads the current user's plants
 * from the transfer API to confirm what the cloud holds. Some tests open screens directly or click
 * views through findViewById, and two recreate the top screen through Host's private stack field.
 */
package com.pelvenix.operation.plantsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.pelvenix.operation.ui.activity.AuthorizationListActivity;
import com.pelvenix.operation.ui.activity.CountrySelectActivity;
import com.pelvenix.operation.ui.activity.ProxyPlantActivity;
import com.pelvenix.operation.ui.plant_transfer.PlantTransferUtils;
import com.pelvenix.operation.ui.plant_transfer.response.GetTransferPlantListResponse;
import com.pelvenix.operation.ui.register_plant.RegisterPlantActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import stubs.cloud.CloudStandIn;

/** Plant set-up jobs through the start command's engine: register and edit a plant, end users,
 *  visitors, transfer and the code scanner, against the cloud and camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlantSetupTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @After
    public void stopCloud() {
        // JVM system properties outlive a test, so scan.image is cleared here, after every test,
        // including one that fails, and a later test never inherits a picture.
        System.clearProperty("scan.image");
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        // Fails at the first missing part; the message includes the whole screen so the maintainer
        // sees what appeared instead.
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** Starts the app and logs in with the stand-in's account. */
    private void login() {
        // Host is built here, not in @Before, so that a test can set scan.image before the app
        // starts.
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // Ends after tapping btn_pos, so tests begin from the screen reached there, not from the
        // plant list.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap btn_pos", "wait");
    }

    /** Logs out from the User page's settings and logs in with another account. */
    private void relogin(String name, String password) {
        // Page index 2 of view_pager is the User page; iv_action_2 opens settings, layout_exit and
        // btn_pos log out, and the closing btn_pos matches the tap that login ends with.
        steps("item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_exit", "tap btn_pos", "wait",
                "type et_username " + name, "type et_password " + password, "tap btn_login", "wait", "tap btn_pos", "wait");
    }

    /** The user's plants as the transfer screen lists them. */
    private static GetTransferPlantListResponse.DataBean plant(String name) {
        // Blocks on the first emission of the transfer list and returns the first plant whose name
        // matches exactly; null means the current user holds no such plant, which the transfer
        // test relies on.
        for (GetTransferPlantListResponse.DataBean p : PlantTransferUtils.getTransferPlantList(null, 1, 50).toBlocking().first().getData()) {
            if (p.getPlantName().equals(name)) return p;
        }
        return null;
    }

    @Test
    public void registersPlantWithTypedSerialAndAddress() {
        login();
        shows(steps("tap pie_chart", "wait", "tap iv_action_2", "wait"), "== RegisterPlantActivity", "creat_plant_tv");
        // A serial the cloud does not know is refused with a toast and nothing is added.
        shows(steps("type sn_et XX0000000000", "tap add_iv", "wait"), "toast: The serial number does not exist");
        // a storage inverter cannot join a grid-tied plant: the app's own rule
        shows(steps("type sn_et H2S6K2401B00021", "tap add_iv", "wait"), "toast: A storage device cannot join a plant of type Grid-tied");
        // A grid inverter's serial is accepted and shown as the plant's device.
        shows(steps("type sn_et R6S10K2401A00011", "tap add_iv", "wait"), "tv_inverter_sn (AppCompatTextView) \"R6S10K2401A00011\"");
        // With a name typed but no country chosen, saving is refused with the country message.
        shows(steps("type plant_name_tv Lakeside Grid", "tap creat_plant_tv", "wait"), "toast: Please choose the country first");
        // Takes index 0 of rv_content in both the country picker and the time picker.
        steps("tap country_tv", "wait", "item rv_content 0", "wait", "tap plant_time_tv", "wait", "item rv_content 0", "wait");
        shows(steps("type plant_address_et 12 Lake Road", "tap creat_plant_tv", "wait"), "toast: Plant created");
        // Confirms that the plant exists in the cloud, not only on the screen.
        assertTrue(plant("Lakeside Grid") != null);
        // the device is the new plant's now
        shows(steps("tap iv_action_2", "wait", "type sn_et R6S10K2401A00011", "tap add_iv", "wait"),
                "toast: This device belongs to a plant already");
    }

    @Test
    public void editsPlantName() throws Exception {
        login();
        String uid = plant("Depot Grid").getPlantUid();
        // Fetches the plant's full info synchronously with execute, using the logged-in user's uid
        // and token, to hand it to the edit screen.
        GetPlantInfoResponse.DataBean info = JsonHttpClient.getInstence().getJsonApiService()
                .getPlantInfo(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), uid)
                .execute().body().getData();
        // Launched with existing info, the screen opens filled in and its button reads Save
        // instead of the create label.
        RegisterPlantActivity.launch(host.top(), info);
        shows(steps("wait"), "== RegisterPlantActivity", "plant_name_tv (AppCompatEditText) \"Depot Grid\"", "\"Save\"");
        shows(steps("type plant_name_tv Depot Grid North", "type plant_address_et 9 Depot Way", "tap creat_plant_tv", "wait"),
                "toast: Plant saved");
        // The same uid under the new name shows that the plant was renamed in place rather than
        // created anew.
        assertEquals(uid, plant("Depot Grid North").getPlantUid());
    }

    @Test
    public void connectsAustralianPlantToCsipServer() throws Exception {
        login();
        GetPlantInfoResponse.DataBean info = JsonHttpClient.getInstence().getJsonApiService()
                .getPlantInfo(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(),
                        plant("Farm AC-Coupled").getPlantUid())
                .execute().body().getData();
        RegisterPlantActivity.launch(host.top(), info);
        // Index 1 of the country list brings up the Australian area row that is tapped next.
        steps("wait", "tap country_tv", "wait", "item rv_content 1", "wait");
        shows(steps("tap tv_aus_area", "wait"), "== SelectAusAreaActivity", "\"NSW, Sydney, Parramatta\"");
        // The list item has spaces after its commas while the chosen value has none, so the checks
        // must keep each form exactly as written.
        shows(steps("item lv_area 0", "wait"), "tv_aus_area (AppCompatTextView) \"NSW,Sydney,Parramatta\"");
        // Clicked directly on the view rather than through a tap step; the wait that follows lets
        // the server list appear.
        host.top().findViewById(R.id.tv_csip).performClick();
        shows(steps("wait"), "tv_item (AppCompatTextView) \"CSIP server NSW\"");
        steps("item rv_content 0", "wait");
        host.top().findViewById(R.id.tv_csip_confirm).performClick();
        steps("wait");
        TextView lfdi = host.top().findViewById(R.id.tv_lfdi);
        // Once a server is confirmed, the LFDI field must hold exactly 40 characters.
        assertEquals(40, lfdi.getText().length());
        // After confirmation tv_csip shows the chosen server's host rather than the list label
        // CSIP server NSW.
        assertEquals("csip1.example.au", ((TextView) host.top().findViewById(R.id.tv_csip)).getText().toString());
    }

    @Test
    public void createsAndListsEndUser() {
        login();
        steps("item view_pager 2", "wait", "tap layout_end_user", "wait", "tap iv_list_action_2", "wait");
        // Saving with only a password fails on the missing user name first.
        shows(steps("type et_password abc12345", "tap btn_save", "wait"), "toast: Please enter the user name");
        // A valid name and email bring up a dialog, whose button the next step taps.
        shows(steps("type et_name anna.berg", "type et_email anna.berg@example.com", "tap btn_save", "wait"), "dialog_content");
        // Confirming the dialog sends the notice and returns to the list, which then shows the new
        // user's name and email.
        shows(steps("tap dialog_btn", "wait"), "toast: Notice sent", "tv_user_name (AppCompatTextView) \"anna.berg\"",
                "tv_email_content (AppCompatTextView) \"anna.berg@example.com\"");
    }

    /** Creates the end user anna.berg on the end users' screen, which then lists her. */
    private void endUser() {
        // Types the same entries as createsAndListsEndUser before a single save and confirms the
        // dialog, so callers can open the new user at row 0 of swipeRefreshRecycler.
        steps("item view_pager 2", "wait", "tap layout_end_user", "wait", "tap iv_list_action_2", "wait",
                "type et_name anna.berg", "type et_email anna.berg@example.com", "type et_password abc12345", "tap btn_save", "wait",
                "tap dialog_btn", "wait");
    }

    @Test
    public void createsPlantForEndUser() {
        login();
        endUser();
        // Next starts disabled, before the first step is filled in.
        shows(steps("item swipeRefreshRecycler 0", "wait"), "== ProxyPlantActivity", "tv_user_name (AppCompatTextView) \"anna.berg\"",
                "btn_next (AppCompatButton) \"Next\" disabled");
        steps("tap table_row_country", "wait", "item rv_content 0", "wait", "tap tv_time_zone", "wait", "item rv_content 0", "wait",
                "type et_plant_address 3 Birch Lane, Potsdam");
        shows(steps("type et_input_sn XX0000000000", "tap iv_scan", "wait"), "toast: The serial number does not exist");
        // The trailing newline requires the Next line to end right after its label, with no
        // disabled mark, so a valid serial has enabled Next.
        shows(steps("type et_input_sn R6S8K2412A00041", "tap iv_scan", "wait"), "et_sn (AppCompatTextView) \"R6S8K2412A00041\"",
                "btn_next (AppCompatButton) \"Next\"\n");
        steps("tap btn_next", "wait", "type et_plant_name Birch Lane Grid");
        // The second step requires a capacity before saving.
        shows(steps("tap btn_save", "wait"), "toast: Please enter the capacity");
        shows(steps("type et_capacity 10", "tap btn_save", "wait"), "\"The plant Birch Lane Grid was created for anna.berg.\"");
        steps("tap dialog_btn", "wait", "back", "wait");
        // the plant is the end user's: her plant list holds it
        relogin("anna.berg", "abc12345");
        shows(steps("tap pie_chart", "wait"), "\"Birch Lane Grid\"");
    }

    /** The phone turns on the second step: the place and inverter of the first still go with the plant. */
    @Test
    public void endUsersPlantKeepsTheFirstStepWhenThePhoneTurns() {
        login();
        endUser();
        steps("item swipeRefreshRecycler 0", "wait", "tap table_row_country", "wait", "item rv_content 0", "wait",
                "tap tv_time_zone", "wait", "item rv_content 0", "wait", "type et_plant_address 3 Birch Lane, Potsdam",
                "type et_input_sn R6S8K2412A00041", "tap iv_scan", "wait", "tap btn_next", "wait");
        // Host keeps its open screens in a private field named stack, read here by reflection;
        // recreating the last controller rebuilds the top screen as a phone turn would, and
        // renaming that field breaks this test.
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        stack.get(stack.size() - 1).recreate();
        steps("wait", "type et_plant_name Birch Lane Grid", "type et_capacity 10");
        shows(steps("tap btn_save", "wait"), "tv_dialog_title (AppCompatTextView) \"Plant created\"");
        // ProxyPlantActivity.mPlant is static, so it can be read after the save; its map must
        // still carry the serial and address typed before the recreate.
        assertEquals("R6S8K2412A00041", ProxyPlantActivity.mPlant.getPlantMap().get("deviceSnList"));
        assertEquals("3 Birch Lane, Potsdam", ProxyPlantActivity.mPlant.getPlantMap().get("address"));
    }

    /** The phone turns on the second step of a storage plant: it is still saved as storage, for its end user. */
    @Test
    public void endUsersStoragePlantKeepsItsTypeWhenThePhoneTurns() {
        login();
        endUser();
        steps("item swipeRefreshRecycler 0", "wait", "tap table_row_country", "wait", "item rv_content 0", "wait",
                "tap tv_time_zone", "wait", "item rv_content 0", "wait", "type et_plant_address 3 Birch Lane, Potsdam",
                "tap rb_store_plant", "type et_input_sn H2S6K2401B00021", "tap iv_scan", "wait", "tap btn_next", "wait");
        List<ActivityController<? extends Activity>> stack = ReflectionHelpers.getField(host, "stack");
        stack.get(stack.size() - 1).recreate();
        steps("wait", "type et_plant_name Birch Lane Storage", "type et_capacity 10");
        shows(steps("tap btn_save", "wait"), "\"The plant Birch Lane Storage was created for anna.berg.\"");
        // The plant type picked with rb_store_plant on the first step must still be in the saved
        // map after the recreate.
        assertEquals("1", ProxyPlantActivity.mPlant.getPlantMap().get("plantType"));
    }

    @Test
    public void countryChangedFromChinaAsksForTheTimeZone() {
        login();
        endUser();
        // China fixes its own zone; Germany chosen after it has none until one is picked
        steps("item swipeRefreshRecycler 0", "wait", "tap table_row_country", "wait", "item rv_content 2", "wait",
                "tap table_row_country", "wait", "item rv_content 0", "wait", "type et_plant_address 3 Birch Lane, Potsdam",
                "type et_input_sn R6S8K2412A00041", "tap iv_scan", "wait");
        shows(steps("tap btn_next", "wait"), "toast: Please choose the time zone");
        // The name field of the second step never appears, so the refusal keeps the user on the
        // first step.
        assertFalse(host.screen().contains("et_plant_name"));
    }

    @Test
    public void createsAcCoupledPlantForEndUserWithPvInverter() {
        login();
        endUser();
        steps("item swipeRefreshRecycler 0", "wait", "tap table_row_country", "wait", "item rv_content 0", "wait",
                "tap tv_time_zone", "wait", "item rv_content 0", "wait", "type et_plant_address 5 Elm Road, Potsdam", "tap rb_ac_plant");
        // a storage inverter does not make an AC-coupled plant
        shows(steps("type et_input_sn H2S6K2401B00021", "tap iv_scan", "wait"),
                "toast: You are creating a plant of the AC-coupled type; this serial number is of the Storage type!");
        // A PV inverter's serial passes the AC-coupled check that refused the storage serial.
        steps("type et_input_sn A1C5K2401C00031", "tap iv_scan", "wait", "tap btn_next", "wait", "type et_plant_name Elm AC",
                "type et_capacity 5");
        // An AC-coupled plant gets a third step, where the PV inverter choice starts on One of
        // ours, marked [x].
        shows(steps("tap btn_save", "wait"), "ProxyCreatePlantFragmentThree", "bnt_saj_p (AppCompatRadioButton) \"One of ours\" [x]");
        // Choosing another brand makes the PV power field required.
        shows(steps("tap bnt_other_p", "tap btn_save", "wait"), "toast: Please enter the PV power");
        shows(steps("type et_inverter_power 4", "tap btn_save", "wait"), "\"The plant Elm AC was created for anna.berg.\"");
    }

    @Test
    public void countryPickerSearchesAndReturnsPhoneCode() {
        login();
        steps("item view_pager 2", "wait", "tap layout_end_user", "wait", "tap iv_list_action_2", "wait");
        // Started for a result from the user form, so the country picked returns there with its
        // phone code.
        host.top().startActivityForResult(new Intent(host.top(), CountrySelectActivity.class), 0x0c);
        shows(steps("wait"), "== CountrySelectActivity", "country_name (AppCompatTextView) \"Germany\"");
        // Searching aus narrows the list to entries under catalog letter A with +61, and Germany
        // drops out.
        String found = steps("type country_et_search aus", "wait");
        shows(found, "country_catalog (AppCompatTextView) \"A\"", "phoneCode (AppCompatTextView) \"+61\"");
        assertFalse(found.contains("\"Germany\""));
        shows(steps("item country_lv_list 0", "wait"), "== ProxyUserActivity");
        // The picked country's phone code is written into the user form's area code field.
        assertEquals("+61", ((TextView) host.top().findViewById(R.id.tv_area_code_content)).getText().toString());
    }

    @Test
    public void addsListsAndDeletesVisitor() {
        login();
        // Fills the visitor form with name and plant, index 1 of rv_content, but leaves the
        // permission unset for the check that follows.
        steps("item view_pager 2", "wait", "tap layout_my_share", "wait", "tap iv_action_2", "wait",
                "type et_visitor_name demo", "tap tv_chose_plant", "wait", "item rv_content 1", "tap btn_confirm", "wait");
        shows(steps("tap btn_add", "wait"), "toast: Please choose the permission");
        String listed = steps("tap tv_choose_permission", "wait", "item rv_content 0", "wait", "tap btn_add", "wait");
        shows(listed, "== VisitorsListActivity", "toast: Visitor added", "tv_visitor_name (AppCompatTextView) \"demo\"",
                "tv_plant_name (AppCompatTextView) \"Hillside Storage\"", "tv_permission (AppCompatTextView) \"View only\"");
        String deleted = steps("item rv_content 0", "wait", "item rv_content 1", "wait", "tap tv_confirm", "wait");
        shows(deleted, "toast: Visitor deleted", "tv_no_visitor");
        // Only the output after the last wait is checked, since earlier screens in the same flow
        // still list the visitor.
        assertFalse(deleted.substring(deleted.lastIndexOf("> wait")).contains("tv_visitor_name ("));
    }

    @Test
    public void visitorSeesSharedPlantInSharedList() {
        login();
        steps("item view_pager 2", "wait", "tap layout_my_share", "wait", "tap iv_action_2", "wait",
                "type et_visitor_name demo", "tap tv_chose_plant", "wait", "item rv_content 1", "tap btn_confirm", "wait",
                "tap tv_choose_permission", "wait", "item rv_content 0", "wait", "tap btn_add", "wait", "back", "wait");
        // Logs in as the account named as the visitor, with its own password.
        relogin(CloudStandIn.DEMO, "1234");
        shows(steps("tap pie_chart", "wait", "tap ll_share", "wait"), "\"Hillside Storage\"");
    }

    @Test
    public void authorizationListAddsVisitorToOnePlant() {
        login();
        Plant plant = new Plant();
        // A Plant built by hand with the cloud's uid and the same name is what the screen receives
        // in its plant extra.
        plant.setPlantuid(plant("School Mixed").getPlantUid());
        plant.setPlantname("School Mixed");
        host.top().startActivity(new Intent(host.top(), AuthorizationListActivity.class).putExtra("plant", plant));
        shows(steps("wait"), "== AuthorizationListActivity", "add_user");
        String added = steps("tap add_user", "wait", "type et_visitor_name demo", "tap tv_choose_permission", "wait",
                "item rv_content 1", "wait", "tap btn_add", "wait");
        // Cut at the last wait so the rows checked belong to the screen shown after the visitor is
        // added.
        shows(added.substring(added.lastIndexOf("> wait")), "== AuthorizationListActivity",
                "tv_userName (AppCompatTextView) \"demo\"", "tv_plant_name (AppCompatTextView) \"School Mixed\"",
                "tv_permission (AppCompatTextView) \"View and operate\"");
    }

    @Test
    public void transfersPlantOnlyWithRightPassword() {
        login();
        steps("item view_pager 2", "wait", "tap layout_plant_transfer", "wait", "item rv_content 0", "wait",
                "item rv_plant 0", "wait", "tap tv_next_step", "wait", "type et_user_name demo", "tap iv_search", "wait",
                "tap tv_confirm", "wait");
        // A wrong password shows an error and leaves the plant with the sender, which the next
        // line confirms in the cloud.
        shows(steps("type et_password wrong", "tap tv_confirm", "wait"), "tip_error (AppCompatTextView) \"Password incorrect\"");
        assertTrue(plant("Riverside Grid") != null);
        shows(steps("type et_password " + CloudStandIn.PASSWORD, "tap tv_confirm", "wait"), "\"Plants transferred\"");
        // After the transfer the plant is gone from the sender's list, so plant returns null.
        assertEquals(null, plant("Riverside Grid"));
    }

    @Test
    public void scannedSerialFillsSerialField() {
        // Set before login, so the app is started with this picture for the scanner; stopCloud
        // clears it.
        System.setProperty("scan.image", "docs/plant-setup-scan-sn.png");
        login();
        shows(steps("tap pie_chart", "wait", "tap iv_action_2", "wait", "tap scan_iv", "wait"),
                "== RegisterPlantActivity", "sn_et (AppCompatEditText) \"R6S10K2401A00012\"");
    }

    @Test
    public void pictureWithoutCodeKeepsScanner() {
        // A picture that holds no code leaves the capture screen open with a retry message.
        System.setProperty("scan.image", "src/main/res/drawable/ic_placeholder.png");
        login();
        shows(steps("tap pie_chart", "wait", "tap iv_action_2", "wait", "tap scan_iv", "wait"),
                "== CaptureActivity", "No code found in the picture, please try again");
    }
}
