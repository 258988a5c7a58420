package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.pelvenix.operation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;
import stubs.cloud.CloudStandIn;

/** The O&M device's chart from the start: a month drawn as a column a day with its five series, then the year; each
 *  period with its own figures, nothing after today or before the device's installation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class OpDeviceChartTest {
    private static final int[] SERIES = {Color.parseColor("#68C1B6"), Color.parseColor("#FF7D6D"), Color.parseColor("#7B95BB"),
            Color.parseColor("#9CD855"), Color.parseColor("#F3BE1B")};
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @After
    public void tearDown() {
        if (cloud != null) cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /** Each column holds the five series in their colours. */
    private List<Column> columns() {
        List<Column> columns = ((ColumnChartView) host.top().findViewById(R.id.chart1_bar)).getColumnChartData().getColumns();
        for (Column c : columns) {
            assertEquals(SERIES.length, c.getValues().size());
            for (int i = 0; i < SERIES.length; i++) assertEquals(SERIES[i], c.getValues().get(i).getColor());
        }
        return columns;
    }

    /** The production of each column. */
    private List<Float> production() {
        List<Float> values = new ArrayList<>();
        for (Column c : columns()) values.add(c.getValues().get(0).getValue());
        return values;
    }

    @Test
    public void monthIsDrawnAsFiveSeriesOfItsDays() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "item view_pager 2", "wait", "tap layout_my_tools", "wait", "item recyclerView 0", "wait");
        String month = steps("item view_pager 1", "wait");
        // the tabs, the period with its arrows and the totals are on the screen
        for (String v : new String[]{"\"Month\"", "\"Year\"", "\"Total\"", "left_next_iv", "right_newxt_iv",
                "bnt_date (AppCompatButton) \"" + YearMonth.now() + "\"", "production_tv (AppCompatTextView) \"", "import_in_tv"}) {
            assertTrue(v + " in\n" + month, month.contains(v));
        }
        assertEquals(YearMonth.now().lengthOfMonth(), columns().size());
        // the days after today are empty
        List<Float> now = production();
        for (int day = LocalDate.now().getDayOfMonth() + 1; day <= now.size(); day++) assertEquals(0f, now.get(day - 1), 0);
        // a later month is refused by the app's own check
        assertTrue(steps("tap right_newxt_iv", "wait").contains("toast: A later day cannot be chosen"));
        // the two months before, both after the installation a year ago, have their own figures
        steps("tap left_next_iv", "wait");
        List<Float> before = production();
        steps("tap left_next_iv", "wait");
        assertNotEquals(before.subList(0, 28), production().subList(0, 28));
        steps("item choose_tab_layout 1", "wait");
        assertEquals(12, columns().size());
        // the year before: nothing before the month of installation, its December drawn
        LocalDate installed = LocalDate.now().minusYears(1);
        steps("tap left_next_iv", "wait");
        List<Float> year = production();
        for (int m = 1; m < installed.getMonthValue(); m++) assertEquals(0f, year.get(m - 1), 0);
        assertTrue(year.toString(), year.get(11) > 0);
        // the year before the installation is empty
        String empty = steps("tap left_next_iv", "wait");
        assertTrue(empty, empty.contains("bnt_date (AppCompatButton) \"" + (installed.getYear() - 1) + "\""));
        for (Float v : production()) assertEquals(0f, v, 0);
    }
}
