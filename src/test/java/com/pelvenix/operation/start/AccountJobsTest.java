/*
 * Drives the app's account screens through Host, which takes one text command per step, against a
 * CloudStandIn started before each test and stopped after it. Setup launches the app and passes
 * the first screen and the guide pages, so each test can go on to type into the login fields.
 * Tests then send step lines such as "tap", "type", "item", "start", "back" and "wait", and check
 * what Host printed. steps clears the shared output buffer first, so each returned string holds
 * only that call's output. Verification codes are read back from the cloud with
 * AccountRoutes.lastCode after the app asks for one, so a test can enter a wrong code first and
 * then the issued one.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.AccountRoutes;
import stubs.cloud.CloudStandIn;

/** Account jobs through the start command's engine against a fresh cloud stand-in each: forgotten password,
 *  SMS login, nickname, password change, messages, about, account deletion and the home shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AccountJobsTest {
    /**
     * Replaced in startCloud for every test, so accounts, codes and messages changed by one test
     * never reach the next.
     */
    private CloudStandIn cloud;
    /**
     * Host prints into this buffer through an autoflushing PrintStream; it is shared by every
     * steps call and is reset at the start of each call.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        // The cloud is started before Host is built with it, and pointAtCloud runs before launch.
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        // Taps tv_done, moves the splash pager to its third page (index 2) and taps the start
        // button; the printed output is not needed here.
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        // Without the reset, a toast or screen printed by setup or by an earlier batch could
        // satisfy a later assertion.
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        // A plain substring match; the failure message carries the whole text, so a failing run
        // shows what was actually printed.
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The steps end on the screen, and what they printed (toasts come when they come) holds the parts. */
    private static void ends(String printed, String screen, String... parts) {
        // The screen name is checked only against the final dump, but the parts are checked
        // against everything printed, because a toast may come out before a later screen dump.
        shows(last(printed), screen);
        shows(printed, parts);
    }

    /** The screen printed last by the steps. */
    private static String last(String screen) {
        return Host.lastScreen(screen);
    }

    private String login(String password) {
        // Always uses ACCOUNT and returns all the output of the four steps; where the login ends
        // is left to the caller to check.
        return steps("type et_username " + CloudStandIn.ACCOUNT, "type et_password " + password, "tap btn_login", "wait");
    }

    @Test
    public void retrievedPasswordLogsInAndWrongCodeShowsCloudMessage() {
        steps("tap tv_forget_password", "wait", "type et_retrieve_phone " + AccountRoutes.PHONE, "tap btn_send_sms_code", "wait",
                "type et_retrieve_pwd newpass1", "type et_comfirm_pwd newpass1");
        // Read only after the send step and its wait, once the cloud has issued a code for PHONE.
        String code = AccountRoutes.lastCode(cloud, AccountRoutes.PHONE);
        // A rejected code keeps the app on RetrievePasswordActivity and shows the cloud's
        // WRONG_CODE_MSG as a toast.
        ends(steps("type et_sms_code 000000", "tap tv_retrieve_commit", "wait"),
                "== RetrievePasswordActivity", "toast: " + AccountRoutes.WRONG_CODE_MSG);
        // The issued code completes the reset and returns to LoginActivity.
        shows(steps("type et_sms_code " + code, "tap tv_retrieve_commit", "wait"), "== LoginActivity");
        // The old PASSWORD is now refused with the cloud's wrong-password message, and the next
        // login with the new one reaches MainActivity.
        ends(login(CloudStandIn.PASSWORD), "== LoginActivity", "toast: " + CloudStandIn.WRONG_PASSWORD_MSG);
        shows(last(login("newpass1")), "== MainActivity");
    }

    @Test
    public void smsLoginWithIssuedCode() {
        // Starts SMSLoginActivity directly by its class name, given relative to the app's package.
        steps("start .ui.activity.SMSLoginActivity", "wait", "type et_phone " + AccountRoutes.PHONE, "tap btn_send_sms_code", "wait");
        String code = AccountRoutes.lastCode(cloud, AccountRoutes.PHONE);
        ends(steps("type et_sms_code 111111", "tap btn_login", "wait"), "== SMSLoginActivity", "toast: " + AccountRoutes.WRONG_CODE_MSG);
        shows(last(steps("type et_sms_code " + code, "tap btn_login", "wait")), "== MainActivity", "HomeFragment");
    }

    @Test
    public void newNicknameShowsOnUserPage() {
        login(CloudStandIn.PASSWORD);
        // Reaches the nickname editor from the third page (index 2) of the main view_pager through
        // iv_action_2.
        steps("tap btn_pos", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_reset_nickname", "wait");
        // A bare "type et_nickname" enters no text, so saving is refused with a toast and the
        // editor stays open.
        ends(steps("type et_nickname", "tap tv_save"), "== UserEditNickNameActivity", "toast: Please enter a nickname");
        steps("type et_nickname Roof Crew", "tap tv_save", "wait");
        // Going back shows the saved name in tv_user_name on MainActivity.
        shows(last(steps("back", "wait")), "== MainActivity", "tv_user_name (AppCompatTextView) \"Roof Crew\"");
    }

    @Test
    public void changedPasswordIsNeededForNextLogin() {
        login(CloudStandIn.PASSWORD);
        // Same path through iv_action_2, then on into account security and the password editor,
        // with the new password typed twice.
        steps("tap btn_pos", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_account_security", "wait",
                "tap layout_reset_pwd", "wait", "type et_new_pass newpass2", "type et_new_confirm_pass newpass2");
        // A wrong current password is refused by a toast, and the editor stays open.
        ends(steps("type et_old_pass wrongpass", "tap bnt_confirm", "wait"), "== UserEditPassWordActivity", "toast: The current password is wrong");
        shows(last(steps("type et_old_pass " + CloudStandIn.PASSWORD, "tap bnt_confirm", "wait")), "== AccountSecurityActivity");
        // Leaves account security, taps layout_exit and confirms with btn_pos, which ends at
        // LoginActivity.
        shows(last(steps("back", "wait", "tap layout_exit", "tap btn_pos", "wait")), "== LoginActivity");
        ends(login(CloudStandIn.PASSWORD), "== LoginActivity", "toast: " + CloudStandIn.WRONG_PASSWORD_MSG);
        shows(last(login("newpass2")), "== MainActivity");
    }

    private static int count(String screen, String part) {
        // Pattern.quote makes characters such as "(" literal, and the limit -1 keeps trailing
        // empty pieces, so the count is right even when the part ends the text: "a(b(" split on
        // "(" gives "a", "b" and "", and 3 - 1 = 2.
        return screen.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void openedMessageIsReadAndUnreadSignsFall() {
        login(CloudStandIn.PASSWORD);
        String centre = last(steps("tap btn_pos", "item view_pager 1", "wait"));
        // The message centre on the second pager page (index 1) starts with two tv_no_read_num
        // views.
        assertTrue(centre, count(centre, "tv_no_read_num (") == 2);
        // The first category opens MessageListActivity, whose entry still carries an unread mark.
        shows(last(steps("item rv_message 0", "wait")), "== MessageListActivity", "v_if_read (");
        shows(last(steps("item rv_message 0", "wait")), "== MessageContentActivity", "Platform maintenance on Sunday");
        // After the message was opened and closed, the list no longer shows any v_if_read view.
        assertFalse(last(steps("back", "wait")).contains("v_if_read ("));
        centre = last(steps("back", "wait"));
        shows(centre, "== MainActivity", "System notices");
        // Back on the main screen, one of the two unread counters is left.
        assertTrue(centre, count(centre, "tv_no_read_num (") == 1);
    }

    @Test
    public void aboutShowsAppVersionAndCloudsNewest() {
        login(CloudStandIn.PASSWORD);
        String about = last(steps("tap btn_pos", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_about", "wait"));
        // The expected version comes from BuildConfig, so the check follows whatever version name
        // the build sets.
        shows(about, "== AboutActivity", "\"Version " + com.pelvenix.operation.BuildConfig.VERSION_NAME + "\"",
                "\"Newest version: " + AccountRoutes.NEWEST_VERSION + "\"");
    }

    @Test
    public void cancelAccountRefusesWrongCodeAndEndsAtLogin() {
        // the newcomer has no open repair orders (the installer's refuse the deletion)
        steps("type et_username " + CloudStandIn.NEWCOMER, "type et_password " + CloudStandIn.NEWCOMER_PASSWORD, "tap btn_login", "wait");
        steps("tap btn_pos", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_account_security", "wait",
                "tap layout_cancel_account", "wait");
        // Applying without ticking the agreement is refused by a toast.
        shows(steps("tap tv_apply_cancel", "wait"), "== CancelAccountActivity", "toast: Please read and agree");
        // After iv_agree, the app asks for a code and shows the masked phone number on
        // VerificationInfoActivity.
        shows(last(steps("tap iv_agree", "tap tv_apply_cancel", "wait", "tap tv_get_code", "wait")),
                "== VerificationInfoActivity", "\"136****6000\"");
        // The code was issued to NEWCOMER_PHONE, the newcomer's number, not to PHONE.
        String code = AccountRoutes.lastCode(cloud, AccountRoutes.NEWCOMER_PHONE);
        String wrong = steps("type et_code 000000", "tap tv_next", "wait");
        ends(wrong, "== VerificationInfoActivity", "toast: " + AccountRoutes.WRONG_CODE_MSG);
        // After a wrong code the confirm step must not appear at all.
        assertFalse(wrong, wrong.contains("tv_confirm_cancel"));
        shows(last(steps("type et_code " + code, "tap tv_next", "wait")), "tv_confirm_cancel", "\"I have another account\"");
        // Picks the second reason (index 1) before confirming; the deletion ends at LoginActivity
        // with a toast.
        ends(steps("item layout_reasons 1", "tap tv_confirm_cancel", "wait"), "== LoginActivity", "toast: The account was deleted");
        // The deleted account can no longer log in, and the cloud answers with the wrong-password
        // message.
        ends(steps("type et_username " + CloudStandIn.NEWCOMER, "type et_password " + CloudStandIn.NEWCOMER_PASSWORD, "tap btn_login", "wait"),
                "== LoginActivity", "toast: " + CloudStandIn.WRONG_PASSWORD_MSG);
    }

    @Test
    public void homeShortcutsOpenTheirScreens() {
        login(CloudStandIn.PASSWORD);
        steps("tap btn_pos");
        // Each pair is the list item to open and the screen it must reach: items 1 and 2 of
        // recyclerView_big and items 0 to 3 of recyclerView_small.
        String[][] shortcuts = {{"recyclerView_big 1", "FavoritePlantsActivity"}, {"recyclerView_big 2", "ConnectTypeActivity"},
                {"recyclerView_small 0", "MyNetworkCardActivity"}, {"recyclerView_small 1", "WarrantyQueryActivity"},
                {"recyclerView_small 2", "VisitorsListActivity"}, {"recyclerView_small 3", "WebViewFullActivity"}};
        for (String[] s : shortcuts) {
            shows(steps("item " + s[0], "wait"), "== " + s[1]);
            // Each shortcut must lead back to MainActivity, or the next item step would not find
            // its list.
            shows(last(steps("back", "wait")), "== MainActivity");
        }
    }

    @Test
    public void emailBindsWithIssuedCode() {
        login(CloudStandIn.PASSWORD);
        steps("tap btn_pos", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_account_security", "wait",
                "tap layout_set_email", "wait", "type et_email roof@example.org", "tap btn_send_email_code", "wait");
        // The cloud keys issued codes by their destination, here the e-mail address typed above.
        String code = AccountRoutes.lastCode(cloud, "roof@example.org");
        ends(steps("type et_email_code 000000", "tap btn_confirm", "wait"), "== UserEditEmailActivity",
                "toast: " + AccountRoutes.WRONG_CODE_MSG);
        shows(last(steps("type et_email_code " + code, "tap btn_confirm", "wait")), "== AccountSecurityActivity",
                "tv_email (AppCompatTextView) \"roof@example.org\"");
    }

    @Test
    public void legacyNoticeOpensAndIsRead() {
        login(CloudStandIn.PASSWORD);
        // Opens HomeMessageActivity directly, where the notice starts with an unread mark.
        shows(last(steps("start .ui.activity.HomeMessageActivity", "wait")), "== HomeMessageActivity", "v_if_read (",
                "\"Platform maintenance on Sunday\"");
        String opened = last(steps("item recyclerView 0", "wait"));
        // Tapping the first row shows the notice text in a dialog and clears the unread mark at
        // the same time.
        shows(opened, "-- dialog", "tv_msg (AppCompatTextView) \"Platform maintenance on Sunday.\"");
        assertFalse(opened, opened.contains("v_if_read ("));
    }

    @Test
    public void changedPhoneNeedsItsCodeAndThenLogsIn() {
        login(CloudStandIn.PASSWORD);
        String phone = "13900139000";
        steps("start .ui.activity.BindPhoneDialogActivity", "wait", "type et_phone_code +86", "type et_phone_num " + phone,
                "tap btn_send_code", "wait");
        // The code is issued to the new number typed into et_phone_num.
        String code = AccountRoutes.lastCode(cloud, phone);
        ends(steps("type et_sms_code 000000", "tap btn_next", "wait"), "== BindPhoneDialogActivity", "toast: " + AccountRoutes.WRONG_CODE_MSG);
        // The issued code brings up a dialog whose dialog_btn saves the number and returns to
        // MainActivity.
        shows(last(steps("type et_sms_code " + code, "tap btn_next", "wait")), "dialog_btn (");
        ends(steps("tap dialog_btn", "wait"), "== MainActivity", "toast: Saved");
        // The new number then works for SMS login, with a fresh code read back for it.
        steps("start .ui.activity.SMSLoginActivity", "wait", "type et_phone " + phone, "tap btn_send_sms_code", "wait");
        shows(last(steps("type et_sms_code " + AccountRoutes.lastCode(cloud, phone), "tap btn_login", "wait")), "== MainActivity");
    }

    /** A success reply to the phone check and update that carries no error_msg still saves the number. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void changedPhoneIsSavedWhenTheSuccessReplyHasNoMessage() throws Exception {
        // Reads the private routes map of the cloud by reflection so that replies can be changed
        // for this test.
        java.lang.reflect.Field f = CloudStandIn.class.getDeclaredField("routes");
        f.setAccessible(true);
        java.util.Map<String, java.util.function.BiFunction> routes = (java.util.Map) f.get(cloud);
        // Both keys found for each route, with and without a trailing space, are wrapped.
        for (String key : new String[]{"oppersonal/checkPhoneValid", "oppersonal/checkPhoneValid ",
                "oppersonal/updatePhone", "oppersonal/updatePhone "}) {
            // The current route is fetched before it is replaced, so the wrapper calls it and not
            // itself.
            java.util.function.BiFunction route = routes.get(key);
            routes.put(key, (q, u) -> {
                java.util.Map<String, Object> m = new java.util.LinkedHashMap<>((java.util.Map) route.apply(q, u));
                // error_msg is removed only when error_code reads "0", so failure replies stay as
                // they were; String.valueOf matches a numeric 0 and the string "0" alike.
                if ("0".equals(String.valueOf(m.get("error_code")))) m.remove("error_msg");
                return m;
            });
        }
        login(CloudStandIn.PASSWORD);
        String phone = "13900139000";
        steps("start .ui.activity.BindPhoneDialogActivity", "wait", "type et_phone_code +86", "type et_phone_num " + phone,
                "tap btn_send_code", "wait");
        shows(last(steps("type et_sms_code " + AccountRoutes.lastCode(cloud, phone), "tap btn_next", "wait")), "dialog_btn (");
        ends(steps("tap dialog_btn", "wait"), "== MainActivity", "toast: Saved");
    }

    /** The picture selector's library screen stands outside the app: its result is handed to the main screen as
     *  Android would, then the app uploads the picture. */
    @Test
    public void chosenPictureIsUploadedAsHeadImage() throws Exception {
        login(CloudStandIn.PASSWORD);
        steps("tap btn_pos", "item view_pager 2", "wait");
        // Writes an 8 by 8 blue PNG into the app's cache directory as the chosen picture.
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(png.getPath());
        // host.top() must be MainActivity at this point, or the cast fails.
        com.pelvenix.operation.ui.activity.MainActivity main = (com.pelvenix.operation.ui.activity.MainActivity) host.top();
        // The result goes straight to onActivityResult with request code 10005 and RESULT_OK, and
        // PictureSelector.putIntentResult packs the media list into the result intent.
        main.onActivityResult(10005, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(media))));
        // The wait lets the upload finish, which ends with a toast while MainActivity stays on
        // top.
        ends(steps("wait"), "== MainActivity", "toast: Profile picture updated");
    }

    /** With the phone's gallery and storage allowed, the home page is shot, saved and handed to the share sheet. */
    @Test
    public void homeScreenshotIsSavedAndShared() {
        login(CloudStandIn.PASSWORD);
        // Called after login and before the share grid is opened.
        host.phoneWithGallery();
        shows(last(steps("tap btn_pos", "tap iv_action_2", "wait")), "grid_share (", "\"Save image\"", "\"Share\"");
        shows(steps("item grid_share 0", "wait"), "toast: Image saved");
        // The second grid item leaves the app with a chooser intent, which Host prints as "outside
        // the app".
        shows(steps("tap iv_action_2", "wait", "item grid_share 1", "wait"), "outside the app: Intent { act=android.intent.action.CHOOSER");
    }
}
