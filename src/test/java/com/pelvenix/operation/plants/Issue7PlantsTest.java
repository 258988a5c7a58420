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
public class Issue7PlantsTest {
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
                "tap btn_login", "wait", "tap btn_pos", "wait");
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

    /** The screen printed after the last step. */
    private String last(String... lines) {
        String all = steps(lines);
        return all.substring(all.lastIndexOf("\n> ") + 1);
    }

    private static void shows(String screen, String... parts) {
        for (String p : parts) assertTrue("expected " + p + " in\n" + screen, screen.contains(p));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private RecyclerView list() {
        return host.top().findViewById(R.id.recyclerView);
    }

    @Test
    public void plantChartOpensTheListAndSearchNarrowsIt() {
        String screen = last("tap pie_chart", "wait");
        shows(screen, "== PlantList4bActivity", "tv_name (AppCompatTextView) \"Depot Grid\"", "tv_running_power (AppCompatTextView) \"45.0\"");
        // five own plants and the one shared with the installer, newest first
        assertEquals(6, list().getAdapter().getItemCount());
        ImageView status = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status);
        assertEquals(R.drawable.power_online, shadowOf(status.getDrawable()).getCreatedFromResId());

        screen = last("type et_search river", "tap iv_search", "wait");
        shows(screen, "\"Riverside Grid\"");
        assertEquals(1, list().getAdapter().getItemCount());

        screen = last("type et_search nothing-like-this", "tap iv_search", "wait");
        shows(screen, "tv_nodata_message (AppCompatTextView) \"" + string(R.string.chart_tv_no_data) + "\"");
        assertFalse(screen.contains("tv_name ("));
    }
}
