package com.pelvenix.operation.start;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvenix.operation.ui.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import stubs.cloud.CloudStandIn;

/** O&M services through the start command's engine, logged in as the stand-in's installer: service providers, deposit, My service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OmServicesTest {
    private static CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Before
    public void logIn() {
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.phoneWithDevice();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
    }

    /** Backs out to the main screen (leaving it exits the app), so no order screen of one test still
     *  listens to the app's events in the next. */
    @After
    public void leave() {
        // The loop stops after 12 back presses or once no screen is left, so a screen that ignores
        // back cannot hold up the teardown.
        for (int i = 0; i < 12 && host.top() != null && !(host.top() instanceof MainActivity); i++) host.step("back");
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        // Unlike last, this keeps the output of every step, so a toast shown along the way can
        // still be asserted.
        return out.toString();
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** The screen after the last step only. */
    private static String last(String screen) {
        // Cuts at the newline before the last line that starts with "> " and keeps that line. With
        // no such line, lastIndexOf gives -1, the start index becomes 0, and the whole text is
        // kept.
        return screen.substring(screen.lastIndexOf("\n> ") + 1);
    }

    @Test
    public void myServiceOpensTheWebPageAtTheCloudsAddress() {
        steps("item view_pager 2", "wait");
        shows(last(steps("tap layout_my_service", "wait")), "== WebViewFullActivity");
        // The full-screen activity's WebView is found by walking its view tree, and its shadow
        // records the last URL it was asked to load.
        WebView web = find(host.top().getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the start of the URL is checked, so anything after homeType may vary.
        assertTrue(url, url.startsWith(cloud.domainUrl() + "h5/myService/index.html?module=1&userUid=uid-1001&homeType=0"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aServiceMenuTheCloudNoLongerGivesIsHiddenOnReturn() throws Exception {
        shows(last(steps("item view_pager 2", "wait", "scroll layout_user_feedback")), "layout_my_service", "layout_service_manage");
        // routes is private, so it is read through reflection; whatever it holds under
        // getYwAppMenu answers the app's menu request.
        java.lang.reflect.Field f = CloudStandIn.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(cloud);
        // put returns the handler it replaces, which is kept in menu for the restore; the new
        // handler answers with a menu list holding only "1".
        Object menu = routes.put("getYwAppMenu", (BiFunction<Object, Object, Object>) (q, u) ->
                Map.of("error_code", 0, "error_msg", "", "data", List.of("1")));
        try {
            // Going into My service and back makes the main screen ask for its menu again, so it
            // picks up the shorter list.
            steps("tap layout_my_service", "wait", "back", "wait");
            String screen = last(steps("scroll layout_user_feedback"));
            shows(screen, "== MainActivity", "layout_my_service", "layout_user_feedback");
            assertFalse(screen, screen.contains("layout_service_manage"));
        } finally {
            routes.put("getYwAppMenu", menu);
        }
    }

    @Test
    public void theLibraryListsTheCloudsCompaniesNearestFirstAndOpensOnesPage() {
        steps("start .ui.activity.OperationLibActivity", "wait");
        String list = last(steps("item tabLayout 1", "wait"));
        shows(list, "\"Sunfix Service\"", "\"2.80 km away\"", "\"BrightVolt O&M\"", "\"GreenFix Solar\"");
        // Nearest first: Sunfix Service, 2.80 km away, must come before BrightVolt O&M.
        assertTrue(list.indexOf("Sunfix Service") < list.indexOf("BrightVolt O&M"));
        String page = last(steps("item op_recyclerView 0", "wait"));
        shows(page, "== ServiceProviderActivity", "tv_sp_name (AppCompatTextView) \"Sunfix Service\"",
                "\"8 Trade Street, Springfield\"", "tv_sp_record_plant (AppCompatTextView) \"Riverside Grid\"");
    }

    @Test
    public void aPaidDepositIsAskedBackOnce() {
        shows(last(steps("start .ui.activity.OpMarginActivity", "wait")), "\"Deposit paid\"", "tv_money_count (AppCompatTextView) \"500.00\"");
        String applied = steps("tap tv_refund", "wait");
        shows(applied, "toast: Deposit refund applied for");
        // After one application the refund button is disabled, so the refund cannot be asked for
        // twice.
        shows(last(applied), "tv_refund (AppCompatTextView) \"Apply for the deposit back\" disabled");
    }

    @Test
    public void payingTheDepositWithoutOneEndsUnpaid() {
        // the demo account paid none
        steps("item view_pager 2", "tap iv_action_2", "wait", "tap layout_exit", "tap btn_pos", "wait", "tap tv_stations", "wait");
        shows(last(steps("start .ui.activity.OpMarginActivity", "wait")), "\"No deposit paid\"", "\"Pay the deposit\"");
        // Asking for a refund with no deposit paid only shows a toast.
        shows(steps("tap tv_refund", "wait"), "toast: Not paid");
    }

    /**
     * Searches depth-first in child order, the root included, and returns the first view of the
     * type, or null when no view matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}

