/*
 * Turns the cloud's chart answers into the chart models. Each public method runs one blocking
 * Retrofit call with the logged-in user's uid as pass key, and body and check reject an empty body
 * or a non-zero code. It then maps the Keys and Values rows. single takes the first series for
 * energy and the year comparison, which also get a sum rounded to two places. multi keys every
 * series by its SEQ name for efficiency and for the month and quarter comparisons. text renders
 * each cell, so every value reaches the models as a string.
 */
package com.pelvenix.operation.service.impl;

import android.text.TextUtils;

import com.pelvenix.operation.api.JsonApiService;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetDayEfficiencyResponse;
import com.pelvenix.operation.api.response.GetDayEnergyResponse;
import com.pelvenix.operation.api.response.GetMonthEfficiencyResponse;
import com.pelvenix.operation.api.response.GetMonthEnergyResponse;
import com.pelvenix.operation.api.response.GetQuarterCompareResponse;
import com.pelvenix.operation.api.response.GetTotalDataCompareResponse;
import com.pelvenix.operation.api.response.GetTotalEfficiencyResponse;
import com.pelvenix.operation.api.response.GetTotalEnergyResponse;
import com.pelvenix.operation.api.response.GetYearCompareResponse;
import com.pelvenix.operation.api.response.GetYearEfficiencyResponse;
import com.pelvenix.operation.api.response.GetYearEnergyResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.DayEfficiency;
import com.pelvenix.operation.model.DayEnergy;
import com.pelvenix.operation.model.MonthComparison;
import com.pelvenix.operation.model.MonthEfficiency;
import com.pelvenix.operation.model.MonthEnergy;
import com.pelvenix.operation.model.QuarterComparison;
import com.pelvenix.operation.model.TotalEfficiency;
import com.pelvenix.operation.model.TotalEnergy;
import com.pelvenix.operation.model.YearComparison;
import com.pelvenix.operation.model.YearEfficiency;
import com.pelvenix.operation.model.YearEnergy;
import com.pelvenix.operation.service.IPlantChartService;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Chart data from the cloud's chart endpoints. Each answer holds one row of Keys (the points) and
 * one row of Values per series; SEQ names the series (serial numbers or years, comma-separated).
 */
public class PlantChartServiceImpl implements IPlantChartService {

    /**
     * The client is looked up on every call, not cached here.
     */
    private static JsonApiService api() {
        return JsonHttpClient.getInstence().getJsonApiService();
    }

    /**
     * The logged-in user's uid serves as the pass key, so a user must be logged in or this fails.
     */
    private static String passKey() {
        return AuthManager.getInstance().getUser().getUserUid();
    }

    /** The serial numbers as the sn field takes them: comma-separated, empty for every inverter. */
    private static String sn(List<String> snList) {
        // For example, ["A1","B2"] becomes "A1,B2"; both null and an empty list give "".
        return snList == null ? "" : TextUtils.join(",", snList);
    }

    private static <T> T body(Call<T> call) throws IOException {
        // execute runs the request on the calling thread. Retrofit leaves body() null for an
        // unsuccessful HTTP answer, and that case is turned into an IOException here.
        T body = call.execute().body();
        if (body == null) {
            throw new IOException("empty answer");
        }
        return body;
    }

    private static void check(int code, String msg, Object data) throws IOException {
        // After this passes, the caller may use getResponeData without a null check. Any other
        // outcome reaches the caller as an exception carrying the server's message, or "no chart
        // data" when that message is empty.
        if (code != 0 || data == null) {
            throw new IOException(TextUtils.isEmpty(msg) ? "no chart data" : msg);
        }
    }

    /** The first series: its points and values. */
    private static Map<String, String> single(List<List<Object>> keys, List<List<Object>> values) {
        // A LinkedHashMap keeps the points in the cloud's order. Pairs stop at the shorter row:
        // keys ["01","02","03"] with values [1.5, 2.0] give {"01":"1.5","02":"2"}. A repeated key
        // keeps its first position but takes the later value.
        Map<String, String> map = new LinkedHashMap<>();
        if (keys != null && values != null && !keys.isEmpty() && !values.isEmpty()) {
            List<Object> k = keys.get(0), v = values.get(0);
            for (int i = 0; i < k.size() && i < v.size(); i++) {
                map.put(text(k.get(i)), text(v.get(i)));
            }
        }
        return map;
    }

    /** Every series by its name in SEQ. */
    private static void multi(Map<String, Map<String, String>> into, String seq, List<List<Object>> keys,
                              List<List<Object>> values) {
        // Missing SEQ, keys or values leave the target map as it was.
        if (TextUtils.isEmpty(seq) || keys == null || values == null) {
            return;
        }
        String[] names = seq.split(",");
        // The number of series is the smallest of the name count and the two row counts.
        for (int s = 0; s < names.length && s < keys.size() && s < values.size(); s++) {
            Map<String, String> series = new LinkedHashMap<>();
            List<Object> k = keys.get(s), v = values.get(s);
            for (int i = 0; i < k.size() && i < v.size(); i++) {
                series.put(text(k.get(i)), text(v.get(i)));
            }
            // Names are trimmed, so a SEQ of "SN1, SN2" gives "SN1" and "SN2". If a name repeats,
            // the later series replaces the earlier one.
            into.put(names[s].trim(), series);
        }
    }

    /** Gson reads JSON numbers as Double: 3.0 is shown as "3", 12.5 as "12.5". */
    private static String text(Object cell) {
        if (cell instanceof Double) {
            // valueOf goes through Double.toString, so 0.1 stays "0.1" and not a long binary
            // expansion.
            return BigDecimal.valueOf((Double) cell).stripTrailingZeros().toPlainString();
        }
        // Non-numeric cells use String.valueOf, so a null cell becomes "null".
        return String.valueOf(cell);
    }

    private static String sum(double sum) {
        // Always two decimals: 7 gives "7.00" and 3.456 gives "3.46".
        return new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    public DayEnergy getDayEnergyData(String plantId, List<String> snList, String date) throws IOException {
        GetDayEnergyResponse r = body(api().getDayEnergy(passKey(), plantId, date, sn(snList)));
        // The check must come before any use of getResponeData, which it guarantees is non-null.
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        DayEnergy energy = new DayEnergy();
        energy.setData(single(r.getResponeData().getKeys(), r.getResponeData().getValues()));
        energy.setSum(sum(r.getResponeData().getSUM()));
        return energy;
    }

    @Override
    public MonthEnergy getMonthEnergyData(String plantId, List<String> snList, String date) throws IOException {
        GetMonthEnergyResponse r = body(api().getMonthEnergy(passKey(), plantId, date, sn(snList)));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        MonthEnergy energy = new MonthEnergy();
        energy.setData(single(r.getResponeData().getKeys(), r.getResponeData().getValues()));
        energy.setSum(sum(r.getResponeData().getSUM()));
        return energy;
    }

    @Override
    public YearEnergy getYearEnergyData(String plantId, List<String> snList, String date) throws IOException {
        GetYearEnergyResponse r = body(api().getYearEnergy(passKey(), plantId, date, sn(snList)));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        YearEnergy energy = new YearEnergy();
        energy.setData(single(r.getResponeData().getKeys(), r.getResponeData().getValues()));
        energy.setSum(sum(r.getResponeData().getSUM()));
        return energy;
    }

    @Override
    public TotalEnergy getTotalEnergyData(String plantId, List<String> snList) throws IOException {
        GetTotalEnergyResponse r = body(api().getTotalEnergy(passKey(), plantId, sn(snList)));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        TotalEnergy energy = new TotalEnergy();
        energy.setData(single(r.getResponeData().getKeys(), r.getResponeData().getValues()));
        energy.setSum(sum(r.getResponeData().getSUM()));
        return energy;
    }

    @Override
    public DayEfficiency getDayEfficiencyData(String plantId, String date) throws IOException {
        // Passes "" for the serial field, so efficiency always covers every inverter.
        GetDayEfficiencyResponse r = body(api().getDayEfficiency(passKey(), plantId, date, ""));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        DayEfficiency efficiency = new DayEfficiency();
        // Fills the model's own map through getData, one entry per SEQ name.
        multi(efficiency.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return efficiency;
    }

    @Override
    public MonthEfficiency getMonthEfficiencyData(String plantId, String date) throws IOException {
        GetMonthEfficiencyResponse r = body(api().getMonthEfficiency(passKey(), plantId, date, ""));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        MonthEfficiency efficiency = new MonthEfficiency();
        multi(efficiency.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return efficiency;
    }

    @Override
    public YearEfficiency getYearEfficiencyData(String plantId, String date) throws IOException {
        GetYearEfficiencyResponse r = body(api().getYearEfficiency(passKey(), plantId, date, ""));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        YearEfficiency efficiency = new YearEfficiency();
        multi(efficiency.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return efficiency;
    }

    @Override
    public TotalEfficiency getTotalEfficiencyData(String plantId) throws IOException {
        GetTotalEfficiencyResponse r = body(api().getTotalEfficiency(passKey(), plantId, ""));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        TotalEfficiency efficiency = new TotalEfficiency();
        multi(efficiency.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return efficiency;
    }

    @Override
    public MonthComparison getMonthComparisonData(String plantId) throws IOException {
        // MonthComparison is filled from the getYearCompare endpoint, with one series per SEQ
        // name.
        GetYearCompareResponse r = body(api().getYearCompare(passKey(), plantId));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        MonthComparison comparison = new MonthComparison();
        multi(comparison.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return comparison;
    }

    @Override
    public YearComparison getYearComparisonData(String plantId) throws IOException {
        GetTotalDataCompareResponse r = body(api().getTotalCompare(passKey(), plantId, ""));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        YearComparison comparison = new YearComparison();
        // Unlike the other comparisons, this keeps only the first series and adds a rounded sum.
        comparison.setData(single(r.getResponeData().getKeys(), r.getResponeData().getValues()));
        comparison.setSum(sum(r.getResponeData().getSUM()));
        return comparison;
    }

    @Override
    public QuarterComparison getQuarterComparisonData(String plantId) throws IOException {
        GetQuarterCompareResponse r = body(api().getQuarterCompare(passKey(), plantId));
        check(r.getResponeErrorCode(), r.getResponeErrorMsg(), r.getResponeData());
        QuarterComparison comparison = new QuarterComparison();
        // Each SEQ name becomes its own series in the quarter comparison.
        multi(comparison.getData(), r.getResponeData().getSEQ(), r.getResponeData().getKeys(), r.getResponeData().getValues());
        return comparison;
    }
}
