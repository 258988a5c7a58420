/*
 * Checks the promotion window, the card-renewal reminder and the float view that the main screen
 * shows after login, against a CloudStandIn started fresh for every test. The setup is the same as
 * for the other start tests. webPages reads Robolectric's record of shown dialogs, keeps the
 * AppWebViewDialog instances that are still showing, and collects the last URL each one's WebView
 * loaded. One test expects both pages under cloud.domainUrl() and opens the float link, the other
 * expects nothing for the newcomer.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.AppWebViewDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import stubs.cloud.CloudStandIn;

/** After login the main screen shows what the cloud holds for the user: the promotion window and the network-card
 *  renewal reminder (web dialogs on the pages the cloud names) and the float view, whose link opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class AccountPromotionTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait");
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

    /** The pages the web dialogs shown now load. */
    private static List<String> webPages() {
        List<String> urls = new ArrayList<>();
        // getShownDialogs also lists dialogs that have since been dismissed, hence the isShowing
        // check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppWebViewDialog && d.isShowing()) {
                WebView w = d.findViewById(R.id.cwv_view);
                // Taken from Robolectric's shadow of the dialog's cwv_view WebView; the URL
                // carries the query values checked below.
                urls.add(Shadows.shadowOf(w).getLastLoadedUrl());
            }
        }
        return urls;
    }

    @Test
    public void windowReminderAndFloatViewShowAndTheFloatLinkOpensItsPage() {
        steps("type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait");
        // Joined with spaces so each contains check searches every page at once.
        String pages = String.join(" ", webPages());
        assertTrue(pages, pages.contains(cloud.domainUrl() + "h5/promotion/index.html"));
        assertTrue(pages, pages.contains(cloud.domainUrl() + "h5/iotRenew/index.html"));
        // the reminder names the expired and the soon expiring cards, not the one running for 200 days
        assertTrue(pages, pages.contains("89860000000000000011") && pages.contains("89860000000000000013"));
        assertTrue(pages, !pages.contains("89860000000000000012"));
        // Tapping the float view's iv_icon opens its page in WebViewFullActivity.
        String screen = Host.lastScreen(steps("tap iv_icon", "wait"));
        assertTrue(screen, screen.contains("== WebViewFullActivity"));
    }

    @Test
    public void aUserWithoutPromotionsOrCardsGetsNone() {
        String screen = Host.lastScreen(steps("type et_username " + CloudStandIn.NEWCOMER,
                "type et_password " + CloudStandIn.NEWCOMER_PASSWORD, "tap btn_login", "wait"));
        assertTrue(screen, screen.contains("== MainActivity"));
        // List equality compares elements, so the empty ArrayList equals List.of().
        assertEquals(List.of(), webPages());
        // The float view is absent from the dump as well.
        assertTrue(screen, !screen.contains("iv_icon"));
    }
}
