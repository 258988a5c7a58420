/*
 * Reads string resources through a Resources object taken once from the app context when the class
 * loads, and returns an empty string for id 0 without any lookup.
 */
package com.pelvenix.operation.utils;

import android.content.res.Resources;

import com.pelvenix.operation.AppContext;

public class WordUtil {

    private static Resources sResources = AppContext.getInstance().getResources();

    public static String getString(int id) {
        if (id == 0) {
            return "";
        }
        return sResources.getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        if (id == 0) {
            return "";
        }
        return sResources.getString(id, formatArgs);
    }
}
