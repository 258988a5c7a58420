/*
 * Each test first logs in through Host's steps. It then puts WalletModifyPasswordFragment into a
 * bare AppCompatActivity and works the page's views directly. After each entry it waits for the
 * host to go idle before checking the tip, the error line or the toast.
 */
package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.fragment.WalletModifyPasswordFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;

/**
 * The wallet's payment password page, logged in as the installer. No screen of the app hosts it yet,
 * so a bare activity does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class WalletPaymentPasswordTest {
    private static CloudStandIn cloud;
    private Host host;
    private AppCompatActivity page;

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
        // Host's screen dumps go into a buffer that nothing reads.
        host = new Host(cloud, new PrintStream(new ByteArrayOutputStream(), true));
        host.pointAtCloud();
        host.launch();
        // The same steps as the login test, ending on the main screen, so the page runs as the
        // logged-in installer.
        for (String s : new String[]{"wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait"}) {
            host.step(s);
        }
        // setup() takes the activity through its start of life. commitNow adds the fragment at
        // once, so its views can be found right away.
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WalletModifyPasswordFragment()).commitNow();
    }

    private void enter(String password) {
        ((EditText) page.findViewById(R.id.et_modify_pwd)).setText(password);
        page.findViewById(R.id.btn_next).performClick();
        // Lets the click's asynchronous results, such as toasts and view changes, land before the
        // caller asserts.
        host.waitIdle();
    }

    private String error() {
        TextView error = page.findViewById(R.id.tv_error);
        // A hidden error view counts as no error, even if it still holds an earlier text.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    @Test
    public void aSimplePasswordIsRefusedAndTheSecondEntryMustMatch() {
        enter("123456");
        // 123456 is refused. 258147 is then taken as the first entry, and the tip asks for the
        // password again.
        assertEquals("密码过于简单，请重新设置", error());
        enter("258147");
        assertEquals("请再次输入6位数支付密码", ((TextView) page.findViewById(R.id.tv_theme_tip)).getText().toString());
        // 258140 differs from 258147 only in its last digit. The mismatch is shown, and the page
        // stays open.
        enter("258140");
        assertEquals("两次输入不一致，请重新输入", error());
        assertFalse(page.isFinishing());
        // Entering the first password again after the mismatch still matches it, so the page
        // toasts success and finishes.
        enter("258147");
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
