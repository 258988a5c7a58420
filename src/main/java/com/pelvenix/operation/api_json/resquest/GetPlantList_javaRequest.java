/*
 * Holds the values of the getPlants4b form, set one by one through setters, and builds them into a
 * map when asked. A field left null is not sent at all rather than sent empty, so callers choose
 * which filters to apply by setting or skipping them.
 */
package com.pelvenix.operation.api_json.resquest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of getPlants4b: who asks, which page, and an optional plant type and name.
 */
public class GetPlantList_javaRequest {
    private String passKey;
    private String userId;
    private String pageNo;
    private String totalPage;
    private String plantType;
    private String plantname;

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public void setPlantname(String plantname) {
        this.plantname = plantname;
    }

    /** The form fields; a value not set is left out. */
    public Map<String, String> getRequestMap() {
        // A HashMap, so the order in which it iterates its keys is not the order in which they
        // were put.
        Map<String, String> map = new HashMap<>();
        put(map, "passKey", passKey);
        put(map, "userId", userId);
        put(map, "pageNo", pageNo);
        put(map, "totalPage", totalPage);
        put(map, "plantType", plantType);
        put(map, "plantname", plantname);
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        // Only null is skipped. An empty string is still put, so setPlantname("") sends plantname
        // with an empty value.
        if (value != null) {
            map.put(key, value);
        }
    }
}
