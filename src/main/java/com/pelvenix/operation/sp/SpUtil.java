/*
 * Lazily created singleton over one private preferences file, which is looked up from a context on
 * each call instead of being kept in a field. The date methods use the caller's context, the
 * boolean flags use the application context, and every write uses apply().
 */
package com.pelvenix.operation.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvenix.operation.AppContext;

/**
 * Small flags and dates kept in the app's own SharedPreferences file.
 */
public class SpUtil {
    private static final String SP_NAME = "sp_util";
    private static final String KEY_PARTY_TIME = "party_time";
    private static SpUtil instance;

    /**
     * synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Day (yyyy-MM-dd) the promotional window was last shown. */
    public String getPartyTimeStr(Context context, String def) {
        return sp(context).getString(KEY_PARTY_TIME, def);
    }

    public void putPartyTimeStr(Context context, String value) {
        sp(context).edit().putString(KEY_PARTY_TIME, value).apply();
    }

    public boolean getBooleanValue(String key) {
        // A key that was never set reads as false.
        return sp(AppContext.getInstance()).getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        sp(AppContext.getInstance()).edit().putBoolean(key, value).apply();
    }
}
