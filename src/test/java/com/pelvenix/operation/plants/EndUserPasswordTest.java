package com.pelvenix.operation.plants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvenix.operation.R;
import com.pelvenix.operation.start.Host;
import com.pelvenix.operation.start.NoTerminate;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/** An installer resets an end user's password from the end users' row menu; the end user logs in with the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class EndUserPasswordTest {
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
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap btn_pos", "wait");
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

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    /** A swipe on row n opens its menu; the menu's item k is tapped, and the menu shuts after it. */
    private String rowMenu(int n, int k) {
        SwipeRecyclerView list = host.top().findViewById(R.id.swipeRefreshRecycler);
        steps("swipe swipeRefreshRecycler " + n);
        SwipeMenuLayout row = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(n).itemView;
        assertTrue("row " + n + "'s menu opens", row.isRightMenuOpen());
        String shown = steps("item swipe_right " + k, "wait");
        assertFalse("row " + n + "'s menu shuts after its button", row.isMenuOpen());
        return shown;
    }

    @Test
    public void resetPasswordLogsTheEndUserInAndTheOldOneNoLonger() {
        // two end users, the newest on top: row 0 lena.vogt, row 1 mia.koch
        String listed = steps("item view_pager 2", "wait", "tap layout_end_user", "wait", "tap iv_list_action_2", "wait",
                "type et_name mia.koch", "type et_email mia.koch@example.com", "type et_password mia12345", "tap btn_save", "wait",
                "tap dialog_btn", "wait", "tap iv_list_action_2", "wait",
                "type et_name lena.vogt", "type et_email lena.vogt@example.com", "type et_password first123", "tap btn_save", "wait",
                "tap dialog_btn", "wait");
        shows(listed, "tv_user_name (AppCompatTextView) \"lena.vogt\"");
        // the row's creation date is the day she was created
        shows(listed, "\"" + java.time.LocalDate.now() + " ");
        // a new password shorter than 6 characters is refused by the cloud
        rowMenu(0, 1);
        shows(steps("type et_msg abc", "tap btn_pos", "wait"), "toast: The new password needs at least 6 characters");
        rowMenu(0, 1);
        shows(steps("type et_msg second456", "tap btn_pos", "wait"), "Password reset second456");
        steps("tap btn_pos", "wait");
        // the next row's menu opens and its button acts on that row
        shows(rowMenu(1, 0), "New plant for mia.koch");
        steps("back", "wait", "back", "wait", "item view_pager 2", "wait", "tap iv_action_2", "wait", "tap layout_exit",
                "tap btn_pos", "wait");
        // her first password no longer logs in, the reset one does
        shows(steps("type et_username lena.vogt", "type et_password first123", "tap btn_login", "wait"),
                CloudStandIn.WRONG_PASSWORD_MSG);
        String in = steps("type et_password second456", "tap btn_login", "wait");
        shows(in, "== MainActivity");
        assertFalse(Host.lastScreen(in).contains("== LoginActivity"));
    }
}
