package com.norverio.localconnection.bean;

import java.util.List;
import java.util.Map;

/**
 * Callback that delivers a list of Integer-to-Integer maps to its caller.
 */
public interface WeekDaysSetCallBack {
    void getWeekdaysCallback(List<Map<Integer, Integer>> weekList);
}
