/*
 * Chooses between two fixed API base URLs through the static isChina flag, which starts as true
 * and selects the first.
 */
package com.norverio.localconnection.common.api;

public class ApiConstants {
    static final String BASE_URL_INCHINA = "https://operationapi.vendor.example/appApi/api/";//国内
    static final String BASE_URL_OUTOFCHINA = "https://fopapp.vendor.example/appApi/api/";//国外
    public static boolean isChina = true;

    public static String getBaseUrl() {
        return isChina?BASE_URL_INCHINA:BASE_URL_OUTOFCHINA;
    }
}
