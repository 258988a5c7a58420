package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.chart_new.ChartFragmentAdapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BiFunction;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import stubs.cloud.CloudStandIn;

/** A storage plant's page of the day (the cloud's store time record) and the plants' chart pages, from the plant list as the start command runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {NoTerminate.class, ShadowAMapView.class, ShadowSupportMapFragment.class})
public class PlantDayRecordChartsTest {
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

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    /** Logged in, row n of the home chart's plant list opened and its fifth page shown (Today; a grid plant's Analysis). */
    private String openToday(int row) {
        // A new Host for each call gives every test its own app start, while the cloud stays
        // shared.
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap pie_chart", "wait");
        String opened = steps("item recyclerView " + row, "wait");
        // Joins the output of opening the plant with the output of showing its fifth page, so the
        // caller can check both.
        return opened + steps("item view_pager 4", "wait");
    }

    /** The values of the four day figures, in their order on the page. */
    private static double[] figures(String screen) {
        // Reads the first four tv_value lines that end in kWh. The number sits between the opening
        // quote and the closing kWh", so a line ending "12.5kWh" gives 12.5.
        double[] v = new double[4];
        int i = 0;
        for (String line : screen.split("\n")) {
            if (line.startsWith("  tv_value (") && line.endsWith("kWh\"") && i < 4) {
                v[i++] = Double.parseDouble(line.substring(line.indexOf('"') + 1, line.length() - 4));
            }
        }
        // i never passes 4, so this fails only when the screen shows fewer than four such figures.
        assertEquals(4, i);
        return v;
    }

    @Test
    public void storagePlantTodayPageShowsTheCloudsDayRecord() {
        String today = openToday(3);
        assertTrue(today, today.contains("SpecifiedDateInfoFragment") && today.contains("\"PV generation today\""));
        // Only the last detail screen in the output is parsed, so figures from earlier screens are
        // not counted.
        double[] v = figures(today.substring(today.lastIndexOf("== PlantStoreDetailActivity")));
        // the PV energy is either used on site or sold
        assertTrue(v[0] >= 0);
        assertEquals(v[0], v[1] + v[2], 0.011);
        // the income is in the plant's currency
        assertTrue(today, today.contains("EUR\"") && !today.contains("null\""));
    }

    @Test
    public void offlinePlantHasNoDayRecord() {
        String today = openToday(1);
        // The plant gets a No data toast, and its figure line ends right after the view's type
        // with no quoted text.
        assertTrue(today, today.contains("toast: No data"));
        assertTrue(today, today.contains("  tv_value (AppCompatTextView)\n"));
    }

    /** The PV total the storage chart shows last on the screen. */
    private static double pvTotal(String screen) {
        // Keeps the last matching line, the chart shown most recently. If no line matches, text
        // stays null and the parse throws, which fails the test.
        String text = null;
        for (String line : screen.split("\n")) {
            // The total is the text between the first and the last quote of the line.
            if (line.startsWith("  tv_chart_total_power (")) text = line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
        }
        return Double.parseDouble(text);
    }

    @Test
    public void storageChartSumsTheReadingsByPeriodAndRefusesALaterDay() {
        openToday(3);
        // After one openToday, the chart page's period tabs are tapped in turn, and each reading
        // is that period's total.
        double day = pvTotal(steps("item view_pager 1", "wait"));
        double month = pvTotal(steps("tap tv_date_month", "wait"));
        double year = pvTotal(steps("tap tv_date_year", "wait"));
        double total = pvTotal(steps("tap tv_date_total", "wait"));
        // Each period holds the shorter one before it, so the totals may only grow, and the
        // lifetime total must be strictly above this year's.
        assertTrue(day + " " + month + " " + year + " " + total, day >= 0 && day <= month && month <= year && year < total);
        // Back to the day tab, then one step forward from today, which the app refuses.
        String later = steps("tap tv_date_day", "wait", "tap ibtn_date_plus", "wait");
        assertTrue(later, later.contains("toast: A later day cannot be chosen"));
    }

    @Test
    public void mixedPlantChartsStorageAndGridTogether() {
        openToday(1);
        String day = steps("item view_pager 1", "wait");
        assertTrue(day, day.contains("PlantChartMutliFragment"));
        double month = pvTotal(steps("tap tv_date_month", "wait"));
        assertTrue(pvTotal(day) >= 0 && pvTotal(day) <= month);
    }

    @Test
    public void acCoupledPlantChartsItsCoupledSystem() {
        openToday(1);
        // Back to the list and into row 2, whose chart is on the fourth page.
        steps("back", "wait", "item recyclerView 2", "wait");
        String day = steps("item view_pager 3", "wait");
        assertTrue(day, day.contains("PlantACChartFragment"));
        double month = pvTotal(steps("tap tv_date_month", "wait"));
        assertTrue(pvTotal(day) >= 0 && pvTotal(day) <= month);
    }

    @Test
    public void acCoupledPlantsYearChartFollowsItsLabel() {
        openToday(1);
        steps("back", "wait", "item recyclerView 2", "wait", "item view_pager 3", "wait");
        double thisYear = pvTotal(steps("tap tv_date_year", "wait"));
        // ibtn_date_sub steps one year back, and the two years must differ, so a chart stuck on
        // one year would be caught.
        double lastYear = pvTotal(steps("tap ibtn_date_sub", "wait"));
        assertTrue(thisYear + " " + lastYear, thisYear != lastYear);
        // forward again, and last year again through the month tab
        assertEquals(thisYear, pvTotal(steps("tap ibtn_date_plus", "wait")), 0.001);
        // Going back a year, switching to the month tab and returning to the year tab must show
        // the year the label still holds, last year.
        steps("tap ibtn_date_sub", "wait", "tap tv_date_month", "wait");
        assertEquals(lastYear, pvTotal(steps("tap tv_date_year", "wait")), 0.001);
    }

    @Test
    public void mixedPlantsYearChartFollowsItsLabelAfterTheInverterChoice() {
        openToday(1);
        steps("item view_pager 1", "wait");
        double thisYear = pvTotal(steps("tap tv_date_year", "wait"));
        double lastYear = pvTotal(steps("tap ibtn_date_sub", "wait"));
        assertTrue(thisYear + " " + lastYear, thisYear != lastYear);
        // every inverter stays chosen: the chart keeps the label's year
        assertEquals(lastYear, pvTotal(steps("tap et_sn_code", "wait", "tap tv_confirm", "wait")), 0.001);
    }

    /** The whole plant's total on the grid chart pages (the first page's). */
    private static double gridTotal(String screen) {
        // Searches only the last grid detail screen, and within it the first tv_chart_result line,
        // the whole plant's total; the number ends just before " kWh".
        String last = screen.substring(screen.lastIndexOf("== PlantGridDetailActivity"));
        for (String line : last.split("\n")) {
            if (line.startsWith("  tv_chart_result (")) return Double.parseDouble(line.substring(line.indexOf('"') + 1, line.indexOf(" kWh")));
        }
        // If there is no total line, the test fails with that screen as its message.
        throw new AssertionError(last);
    }

    @Test
    public void gridChartPagesSumTheReadingsByPeriodAndCheckTheChoice() {
        String day = openToday(0);
        // A grid plant's fifth page holds the day energy chart inside the chart pages.
        assertTrue(day, day.contains("GridChartPagesFragment, ChartGridEnergyDayFragment"));
        // Tapping the list's first parameter and confirming leaves no parameter chosen, which the
        // app refuses.
        String none = steps("tap tv_grid_params", "wait", "item lv_grid_params 0", "tap tv_grid_params_confirm", "wait");
        assertTrue(none, none.contains("toast: Choose at least one parameter"));
        steps("tap tv_grid_params_cancel", "wait");
        // d reuses the day screen from openToday rather than tapping the day tab.
        double d = gridTotal(day), month = gridTotal(steps("tap tv_grid_month", "wait"));
        double year = gridTotal(steps("tap tv_grid_year", "wait")), total = gridTotal(steps("tap tv_grid_total", "wait"));
        assertTrue(d + " " + month + " " + year + " " + total, d >= 0 && d <= month && month <= year && year < total);
        String later = steps("tap tv_grid_day", "wait", "tap ibtn_grid_next", "wait");
        assertTrue(later, later.contains("toast: A later day cannot be chosen"));
    }
    /** A device's chart failing on the network: the plant's page still moves to the chosen period. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void gridChartPagesFollowThePeriodWhenADevicesChartFails() throws Exception {
        openToday(0);
        Field f = CloudStandIn.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, BiFunction> routes = (Map) f.get(cloud);
        BiFunction chart = routes.get("plant/getChartData");
        routes.put("plant/getChartData", (BiFunction<Map<String, String>, Object, Object>) (q, u) -> {
            // Only requests naming a device fail; the plant's own chart request still goes to the
            // saved handler.
            if (q.get("deviceSn") != null) throw new IllegalStateException("down");
            return chart.apply(q, u);
        });
        try {
            String month = steps("tap tv_grid_month", "wait");
            // The month's single-column chart replaces the day chart even though every device
            // chart failed.
            assertTrue(month, month.contains("GridChartPagesFragment, ChartGridSingleColumnFragment"));
        } finally {
            // The handler is restored in any case, because later tests in this class use the same
            // cloud.
            routes.put("plant/getChartData", chart);
        }
    }

    @Test
    public void storagePlantComparesThisYearsPvByMonthWithTheCloudsSums() {
        openToday(3);
        double year = pvTotal(steps("item view_pager 1", "wait", "tap tv_date_year", "wait"));
        String compare = steps("item view_pager 5", "wait");
        // The comparison page carries the current year as its tag.
        assertTrue(compare, compare.contains("ChartStoreComparisonMonthFragment") && compare.contains("tv_chart_tag (AppCompatTextView) \"" + LocalDate.now().getYear() + "\""));
        ViewPager pager = host.top().findViewById(R.id.vp_grid_charts);
        // The adapter gives the fragment on the pager's current page, and its view holds the
        // comparison chart.
        Fragment plantPage = ((ChartFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        ColumnChartView chart = plantPage.requireView().findViewById(R.id.chart1_column);
        double thisYear = 0;
        // one column a month, one bar a year, this year's last
        for (Column c : chart.getColumnChartData().getColumns()) thisYear += c.getValues().get(c.getValues().size() - 1).getValue();
        // Adding each month's last bar must give the year total read on the chart page, to within
        // 0.2.
        assertEquals(year, thisYear, 0.2);
        String later = steps("tap ibtn_grid_next", "wait");
        assertTrue(later, later.contains("toast: A later day cannot be chosen"));
    }
}
