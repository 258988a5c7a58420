/*
 * Holds the chosen chart settings, builds request parameters for the chart endpoints and converts
 * untyped responses into chart models. A caller fills ChartParamModel, formats its date with
 * getDateString, gets an Observable from getEnergyChartData or getComparisonChartData, then passes
 * the emitted object with the same ChartParamModel to parseGridChartModel or parseStoreChartModel.
 * The parsers choose the response class and model type from chartType and from chartDateType or
 * chartCompareType, not from the payload. They return null on a nonzero error code, an empty yAxis
 * or an unmatched type. getColorList supplies series colors cycling through a fixed table.
 */
package com.pelvenix.operation.ui.chart_new;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.TimeUtils;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GetChartDeviceAndYearInfoResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridDayEnergyResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridDayEnergyTerminalResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridDayEnergyTypeResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridMonthComparisonResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridMonthEnergyResponse;
import com.pelvenix.operation.ui.chart_new.reponse.GridYearComparisonResponse;
import com.pelvenix.operation.ui.chart_new.reponse.SelfUseDataBean;
import com.pelvenix.operation.ui.chart_new.reponse.StoreDayEnergyResponse;
import com.pelvenix.operation.ui.chart_new.reponse.StoreMonthComparisonResponse;
import com.pelvenix.operation.ui.chart_new.reponse.StoreYearComparisonResponse;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

public class ChartNetUtils {

    /**
     * Mutable selection state: chart type, period, comparison grouping and instant in millis. The
     * defaults are energy chart, day period, month comparison and the current time.
     */
    public static final class ChartParamModel {
        @ChartType
        public int chartType = ChartType.TYPE_ELECTRIC_ENERGY;
        @ChartDateType
        public int chartDateType = ChartDateType.DAY;
        public int chartCompareType = ChartCompareType.MONTH;
        public long chartTime = System.currentTimeMillis();

        /**
         * TOTAL gives an empty string; getEnergyChartData sends no date key for TOTAL, and
         * getComparisonChartData skips an empty date.
         */
        public String getDateString() {
            switch (chartDateType) {
                case ChartDateType.DAY:
                    return Utils.getDayTime(chartTime);
                case ChartDateType.MONTH:
                    return Utils.getMonthTime(chartTime);
                case ChartDateType.YEAR:
                    return Utils.getYearTime(chartTime);
                case ChartDateType.TOTAL:
                default:
                    return "";
            }
        }

        /**
         * Truncates chartTime to the start of its day, month or year via getDate, then steps back
         * one unit; TOTAL returns chartTime unchanged.
         */
        public long getPreDate() {
            switch (chartDateType) {
                case ChartDateType.DAY:
                    return Utils.subtractOneDay(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.MONTH:
                    return Utils.subtractOneMonth(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.YEAR:
                    return Utils.subtractOneYear(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.TOTAL:
                default:
                    return chartTime;
            }
        }

        /**
         * Mirrors getPreDate but steps forward one unit from the truncated time; TOTAL returns
         * chartTime unchanged.
         */
        public long getNextDate() {
            switch (chartDateType) {
                case ChartDateType.DAY:
                    return Utils.plusOneDay(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.MONTH:
                    return Utils.plusOneMonth(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.YEAR:
                    return Utils.plusOneYear(getDate(chartTime, chartDateType).getTime());
                case ChartDateType.TOTAL:
                default:
                    return chartTime;
            }
        }

        /**
         * Truncates by formatting timeMillis with a pattern as coarse as the date type and parsing
         * the text back with a zero offset. For MONTH, a time on the 17th becomes the 1st at local
         * midnight. Any other type keeps the day pattern set before the switch.
         */
        private Date getDate(long timeMillis, @ChartDateType int chartDateType) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            switch (chartDateType) {
                case ChartDateType.DAY:
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    break;
                case ChartDateType.MONTH:
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM",Locale.getDefault());
                    break;
                case ChartDateType.YEAR:
                    simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                    break;
            }
            return TimeUtils.getDate(TimeUtils.millis2String(timeMillis, simpleDateFormat), simpleDateFormat, 0L, 1);
        }
    }

    /**
     * A chart with separate left and right y axes, each axis holding its own list of YAxisModel
     * series against one shared xAxis.
     */
    public static final class LineChartModel {
        public List<YAxisModel> leftYAxisModels = new ArrayList<>();
        public List<YAxisModel> rightYAxisModels = new ArrayList<>();
        public List<String> xAxis = new ArrayList<>();
    }

    public static final class YAxisModel {
        public List<Float> yAxis = new ArrayList<>();
        public int sourcePosition = 0;
        public int color;
    }

    /**
     * Sends the logged-in user's uid as passKey and their token, plus plantUid and the comparison
     * settings. deviceSn and chartYear are put only when non-empty, so null or "" leaves the key
     * out.
     */
    public static Observable<Object> getComparisonChartData(String plantUid, String userSn, int chartType, int chartCompareType,
                                                            String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        params.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(userSn)) {
            params.put("deviceSn", userSn);
        }
        params.put("chartType", chartType);
        params.put("chartCompareType", chartCompareType);
        if (!TextUtils.isEmpty(date)) {
            params.put("chartYear", date);
        }
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .getChartData(params);
    }

    /**
     * Same base parameters as getComparisonChartData, but the date key depends on the period:
     * chartDay, chartMonth or chartYear. For these three, date is put even when null or empty;
     * TOTAL and unknown values send no date.
     */
    public static Observable<Object> getEnergyChartData(String plantUid, String userSn, int chartType,
                                                        @ChartDateType int chartDateType, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        params.put("plantUid", plantUid);
        if (!TextUtils.isEmpty(userSn)) {
            params.put("deviceSn", userSn);
        }
        params.put("chartType", chartType);
        params.put("chartDateType", chartDateType);
        switch (chartDateType) {
            case ChartDateType.DAY:
                params.put("chartDay", date);
                break;
            case ChartDateType.MONTH:
                params.put("chartMonth", date);
                break;
            case ChartDateType.YEAR:
                params.put("chartYear", date);
                break;
            case ChartDateType.TOTAL:
                break;
        }
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .getChartData(params);
    }

    /**
     * The sid argument is sent under the plantUid key.
     */
    public static Observable<GetChartDeviceAndYearInfoResponse> getChartDeviceAndYearInfo(String sid) {
        Map<String, Object> params = new HashMap<>();
        params.put("passKey", AuthManager.getInstance().getUser().getUserUid());
        params.put("token", AuthManager.getInstance().getUser().getToken());
        params.put("plantUid", sid);
        return JsonHttpClient.getInstence()
                .getJsonApiService()
                .getChartDeviceAndYearInfo(params);
    }

    /**
     * Series colors in the order they are handed out; parsed once when the class loads.
     */
    private static final int[] COLOR_ARRAY = new int[]{Color.parseColor("#639BED"),
            Color.parseColor("#FDD000"),
            Color.parseColor("#9CD855"),
            Color.parseColor("#FF7D6D"),
            Color.parseColor("#63B4D5"),
            Color.parseColor("#D98DEF"),
            Color.parseColor("#2C46E8"),
            Color.parseColor("#D81920"),
            Color.parseColor("#FFBB33"),
            Color.parseColor("#FF4444"),
            Color.parseColor("#AA66CC")};

    /**
     * Wraps with modulo, so count 13 returns all eleven colors and then the first two again. A
     * count of zero or less returns an empty list.
     */
    public static List<Integer> getColorList(int count) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            result.add(COLOR_ARRAY[i % COLOR_ARRAY.length]);
        }
        return result;
    }

    /**
     * Source-retention IntDefs only let lint check arguments; at run time these are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChartType.TYPE_ELECTRIC_ENERGY, ChartType.TYPE_ENERGY_COMPARISON})
    public @interface ChartType {
        int TYPE_ELECTRIC_ENERGY = 1;//Electric energy
        int TYPE_ENERGY_COMPARISON = 2;//Energy comparison
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChartDateType.DAY, ChartDateType.MONTH, ChartDateType.YEAR, ChartDateType.TOTAL})
    public @interface ChartDateType {
        int DAY = 1;
        int MONTH = 2;
        int YEAR = 3;
        int TOTAL = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChartCompareType.MONTH, ChartCompareType.SEASON, ChartCompareType.YEAR})
    public @interface ChartCompareType {
        int MONTH = 1;
        int SEASON = 2;
        int YEAR = 3;
    }

    /**
     * ChartStoreComparisonMonthFragment uses this value directly as the outer index into
     * StoreComparisonMultiColumnCharModel.yAxis. It must therefore be below that list's size.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ComparisonType.TYPE_LOAD, ComparisonType.TYPE_IMPORT, ComparisonType.TYPE_EXPORT, ComparisonType.TYPE_PV})
    public @interface ComparisonType {
        int TYPE_LOAD = 1;
        int TYPE_IMPORT = 3;
        int TYPE_EXPORT = 2;
        int TYPE_PV = 0;
    }

    /**
     * Serializes the untyped object to JSON once, reads the envelope as DefaultResponse, then
     * deserializes the same string into the response class matching the request settings. The
     * ChartParamModel must be the one used for the request, since it alone decides the shape.
     */
    public static BaseChartModel parseGridChartModel(Object object, ChartParamModel chartParamModel) {
        Gson gson = new Gson();
        String data = gson.toJson(object);
        DefaultResponse defaultResponse = gson.fromJson(data, DefaultResponse.class);
        if (defaultResponse.getError_code() != 0) {
            return null;
        }
        // Each break below leaves the switch and reaches the final return null.
        if (ChartType.TYPE_ELECTRIC_ENERGY == chartParamModel.chartType) {
            switch (chartParamModel.chartDateType) {
                case ChartDateType.DAY: {
                    GridDayEnergyTypeResponse gridDayEnergyTypeResponse = gson.fromJson(data, GridDayEnergyTypeResponse.class);
                    if (null == gridDayEnergyTypeResponse) {
                        break;
                    }
                    // Day data has two shapes. userType 1 carries a list of series; any other
                    // value carries one series, which is wrapped below. Both end up as a
                    // GridLineChartModel whose yAxis is a list of series.
                    if (gridDayEnergyTypeResponse.getUserType() == 1) {
                        GridDayEnergyResponse gridDayEnergyResponse = gson.fromJson(data, GridDayEnergyResponse.class);
                        if (null == gridDayEnergyResponse || gridDayEnergyResponse.getYAxis().isEmpty()) {
                            break;
                        }
                        GridLineChartModel model = new GridLineChartModel();
                        model.xAxis = gridDayEnergyResponse.getXAxis();
                        model.yAxis = gridDayEnergyResponse.getYAxis();
                        model.sumEnergy = gridDayEnergyResponse.getSumEnergy();
                        model.useType = gridDayEnergyResponse.getUserType();
                        model.pvType = gridDayEnergyResponse.getPvType();
                        return model;
                    } else {
                        GridDayEnergyTerminalResponse gridDayEnergyResponse = gson.fromJson(data, GridDayEnergyTerminalResponse.class);
                        if (null == gridDayEnergyResponse || gridDayEnergyResponse.getYAxis().isEmpty()) {
                            break;
                        }
                        GridLineChartModel model = new GridLineChartModel();
                        model.xAxis = gridDayEnergyResponse.getXAxis();
                        // The model is new, so after the add yAxis holds exactly one series.
                        model.yAxis.clear();
                        model.yAxis.add(gridDayEnergyResponse.getYAxis());
                        model.sumEnergy = gridDayEnergyResponse.getSumEnergy();
                        model.useType = gridDayEnergyResponse.getUserType();
                        model.pvType = gridDayEnergyResponse.getPvType();
                        return model;
                    }
                }
                // YEAR, TOTAL and MONTH all share one single-series column shape with a total.
                case ChartDateType.YEAR:
                case ChartDateType.TOTAL:
                case ChartDateType.MONTH: {
                    GridMonthEnergyResponse gridMonthEnergyResponse = gson.fromJson(data, GridMonthEnergyResponse.class);
                    if (null == gridMonthEnergyResponse
                            || gridMonthEnergyResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    GridSingleColumnChartModel model = new GridSingleColumnChartModel();
                    model.xAxis = gridMonthEnergyResponse.getXAxis();
                    model.yAxis = gridMonthEnergyResponse.getYAxis();
                    model.sumEnergy = gridMonthEnergyResponse.getSumEnergy();
                    return model;
                }
                default:
                    break;
            }
        } else if (ChartType.TYPE_ENERGY_COMPARISON == chartParamModel.chartType) {
            switch (chartParamModel.chartCompareType) {
                case ChartCompareType.MONTH:
                case ChartCompareType.SEASON: {
                    GridMonthComparisonResponse gridMonthComparisonResponse = gson.fromJson(data, GridMonthComparisonResponse.class);
                    if (null == gridMonthComparisonResponse
                            || gridMonthComparisonResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    MultiColumnCharModel multiColumnCharModel = new MultiColumnCharModel();
                    multiColumnCharModel.xAxis = gridMonthComparisonResponse.getXAxis();
                    // Transposes per-year data into per-x buckets, one value per year, with year
                    // order kept to match yearList. For 2 years over 12 months, yAxis becomes 12
                    // lists of 2 values. Buckets are pre-sized from xAxis, so a dataList longer
                    // than xAxis throws.
                    for (int i = 0; i < gridMonthComparisonResponse.getXAxis().size(); i++) {
                        multiColumnCharModel.yAxis.add(new ArrayList<>());
                    }
                    for (int i = 0; i < gridMonthComparisonResponse.getYAxis().size(); i++) {
                        GridMonthComparisonResponse.YAxisBean yAxisBean = gridMonthComparisonResponse.getYAxis().get(i);
                        multiColumnCharModel.yearList.add(yAxisBean.getYear());
                        for (int j = 0; j < yAxisBean.getDataList().size(); j++) {
                            multiColumnCharModel.yAxis.get(j).add(yAxisBean.getDataList().get(j));
                        }
                    }
                    return multiColumnCharModel;
                }
                // No total is copied here, so sumEnergy stays null.
                case ChartCompareType.YEAR: {
                    GridYearComparisonResponse gridYearComparisonResponse = gson.fromJson(data, GridYearComparisonResponse.class);
                    if (null == gridYearComparisonResponse
                            || gridYearComparisonResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    GridSingleColumnChartModel model = new GridSingleColumnChartModel();
                    model.xAxis = gridYearComparisonResponse.getXAxis();
                    model.yAxis = gridYearComparisonResponse.getYAxis();
                    return model;
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Uses the same Gson round trip and null-on-error rule as parseGridChartModel. All four date
     * types share one line model. hasBattery and hasMeter come from the DefaultResponse envelope,
     * not the typed response.
     */
    public static BaseChartModel parseStoreChartModel(Object object, ChartParamModel chartParamModel) {
        Gson gson = new Gson();
        String data = gson.toJson(object);
        DefaultResponse defaultResponse = gson.fromJson(data, DefaultResponse.class);
        if (defaultResponse.getError_code() != 0) {
            return null;
        }
        if (ChartType.TYPE_ELECTRIC_ENERGY == chartParamModel.chartType) {
            switch (chartParamModel.chartDateType) {
                case ChartDateType.DAY:
                case ChartDateType.YEAR:
                case ChartDateType.TOTAL:
                case ChartDateType.MONTH: {
                    StoreDayEnergyResponse storeDayEnergyResponse = gson.fromJson(data, StoreDayEnergyResponse.class);
                    if (null == storeDayEnergyResponse || storeDayEnergyResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    StoreLineChartModel model = new StoreLineChartModel();
                    model.xAxis = storeDayEnergyResponse.getXAxis();
                    model.yAxis = storeDayEnergyResponse.getYAxis();
                    model.selfUseData = storeDayEnergyResponse.getSelfUseData();
                    model.hasBattery = defaultResponse.getHasBattery();
                    model.hasMeter = defaultResponse.getHasMeter();
                    return model;
                }
                default:
                    break;
            }
        } else if (ChartType.TYPE_ENERGY_COMPARISON == chartParamModel.chartType) {
            switch (chartParamModel.chartCompareType) {
                case ChartCompareType.MONTH:
                case ChartCompareType.SEASON: {
                    StoreMonthComparisonResponse storeDayEnergyResponse = gson.fromJson(data, StoreMonthComparisonResponse.class);
                    if (null == storeDayEnergyResponse
                            || storeDayEnergyResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    StoreComparisonMultiColumnCharModel model = new StoreComparisonMultiColumnCharModel();
                    model.xAxis = storeDayEnergyResponse.getXAxis();
                    // yearList follows the response's year order, which is also the innermost
                    // index built below.
                    for (int i = 0; i < storeDayEnergyResponse.getYAxis().size(); i++) {
                        model.yearList.add(storeDayEnergyResponse.getYAxis().get(i).getYear());
                    }
                    // Builds yAxis as [series][x][year]. The series count comes from the first
                    // year, and each year's dataList is indexed [series][x]. For 2 years, 4 series
                    // and 12 months, yAxis gets 4 entries of 12 lists of 2 values. Each year needs
                    // at least that many series, each with at least xAxis.size() values, or get()
                    // throws.
                    int yAxisSize = storeDayEnergyResponse.getYAxis().get(0).getDataList().size();
                    for (int i = 0; i < yAxisSize; i++) {
                        List<List<Float>> yAxisResult = new ArrayList<>();
                        for (int j = 0; j < storeDayEnergyResponse.getXAxis().size(); j++) {
                            yAxisResult.add(new ArrayList<>());
                        }
                        for (int j = 0; j < storeDayEnergyResponse.getYAxis().size(); j++) {
                            StoreMonthComparisonResponse.YAxisBean yAxisBean = storeDayEnergyResponse.getYAxis().get(j);
                            for (int k = 0; k < storeDayEnergyResponse.getXAxis().size(); k++) {
                                yAxisResult.get(k).add(yAxisBean.getDataList().get(i).get(k));
                            }
                        }
                        model.yAxis.add(yAxisResult);
                    }
                    return model;
                }
                // The response's yAxis is taken as is, without transposing, and yearList stays
                // empty.
                case ChartCompareType.YEAR: {
                    StoreYearComparisonResponse storeDayEnergyResponse = gson.fromJson(data, StoreYearComparisonResponse.class);
                    if (null == storeDayEnergyResponse
                            || storeDayEnergyResponse.getYAxis().isEmpty()) {
                        break;
                    }
                    MultiColumnCharModel model = new MultiColumnCharModel();
                    model.xAxis = storeDayEnergyResponse.getXAxis();
                    model.yAxis = storeDayEnergyResponse.getYAxis();
                    return model;
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * One series where yAxis[i] belongs to xAxis[i]. sumEnergy is the total as text and is null
     * when not set by the parser.
     */
    public static final class GridSingleColumnChartModel extends BaseChartModel {
        public List<String> xAxis = new ArrayList<>();
        public List<Float> yAxis = new ArrayList<>();
        public String sumEnergy;
    }

    /**
     * In the grid month and season path, yAxis is indexed [x][year], and yearList labels the inner
     * index.
     */
    public static final class MultiColumnCharModel extends BaseChartModel {
        public List<String> xAxis = new ArrayList<>();
        public List<List<Float>> yAxis = new ArrayList<>();
        public List<String> yearList = new ArrayList<>();
    }

    /**
     * Indexed [series][x][year] as built by parseStoreChartModel, with yearList labelling the
     * innermost index.
     */
    public static final class StoreComparisonMultiColumnCharModel extends BaseChartModel {
        public List<String> xAxis = new ArrayList<>();
        public List<List<List<Float>>> yAxis = new ArrayList<>();
        public List<String> yearList = new ArrayList<>();
    }

    /**
     * yAxis is a list of series, one element for the non-1 userType day shape.
     */
    public static final class GridLineChartModel extends BaseChartModel {
        public List<String> xAxis = new ArrayList<>();
        public List<List<Float>> yAxis = new ArrayList<>();
        public String sumEnergy;
    }

    public static final class StoreLineChartModel extends BaseChartModel {
        /**
         * Copied as ints from the response envelope.
         */
        public int hasBattery;
        public int hasMeter;
        public List<String> xAxis = new ArrayList<>();
        public List<List<Float>> yAxis = new ArrayList<>();
        public SelfUseDataBean selfUseData;
    }

}
