/*
 * Builds a one-month daily chart. The x axis gets a two-digit label for every day of the month
 * named in the date string. The y series takes each day's value from the response, or 0 where the
 * response has no entry. The response's sum text is kept unchanged. If every day is zero, the y
 * series is emptied while the x labels remain.
 */
package com.pelvenix.operation.api_json.viewmodel;

import com.pelvenix.operation.api_json.Response.StoreDayDataResponse;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreMonthDataViewModel {
    private List<String> xTextArray = new ArrayList<>();
    private List<Float> yArray = new ArrayList<>();
    String sum;
    /**
     * Counts the days whose value is exactly zero. It is used to detect an all-zero month.
     */
    int zeroSum;



    public StoreMonthDataViewModel(StoreDayDataResponse storeDayDataResponse, String day) {

        sum = storeDayDataResponse.getSum();
        ArrayList<StoreDayDataResponse.ArrayData> arrayDatas = storeDayDataResponse.getArrayDatas();

        //x轴体
        String year = day.split("-")[0];
        // The date string needs the year before its first dash and the month after it. Without a
        // dash this index throws ArrayIndexOutOfBoundsException, and a non-numeric year makes
        // parseInt throw.
        String month = day.split("-")[1];

        boolean isRunNian = Utils.isLeapYear(Integer.parseInt(year));
        boolean isFebruary = "02".contains(month);
        String longMonth[] = new String[]{"01", "03", "05", "07", "08", "10", "12"};
        boolean is31 = false;
        for (String m : longMonth) {
            if (m.contains(month)) {
                is31 = true;
                break;
            }
        }
        // Example: for "2023-04", month "04" matches no long month and isFebruary is false, so
        // dayCount becomes 30. For "2024-02", the count is 29 when Utils.isLeapYear reports true.
        int dayCount = 1;
        if (isRunNian && isFebruary) {
            dayCount = 29;
        } else if (!isRunNian && isFebruary) {
            dayCount = 28;
        } else if (is31) {
            dayCount = 31;
        } else {
            dayCount = 30;
        }
        for (int i = 1; i <= dayCount; i++) {
            // Days below 10 get a leading zero, so labels run from "01" upward. Day keys in the
            // response must use this same form to match.
            String d = i < 10 ? "0" + i : i + "";
            xTextArray.add(d + "");
        }

        //针对每天的数据y轴
        Map<String, String> map = new HashMap<>();
        for (StoreDayDataResponse.ArrayData arrayData : arrayDatas) {
            // A later entry for the same day replaces an earlier one. Days absent from the
            // response fall through to the 0 branch below.
            map.put(arrayData.getDay(), arrayData.getE_sum());
        }
        for (int i = 0; i < xTextArray.size(); i++) {
            if (map.keySet().contains(xTextArray.get(i))){
                yArray.add(Float.valueOf(String.valueOf(map.get(xTextArray.get(i)))));
            }else{
                yArray.add((float) 0);
            }
        }

        // 统计所有数据是否为0，则不显示
        for (Float f : yArray) {
            if (f == 0) {
                zeroSum++;
            }
        }
        // Clearing yArray leaves xTextArray full, so after an all-zero month the two lists differ
        // in length.
        if (zeroSum == yArray.size()) {
            yArray.clear();
        }
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public void setxTextArray(List<String> xTextArray) {
        this.xTextArray = xTextArray;
    }

    public List<Float> getyArray() {
        return yArray;
    }

    public void setyArray(List<Float> yArray) {
        this.yArray = yArray;
    }
}
