/*
 * Wraps one private preferences file, opened from the application context when the object is
 * built, with typed getters and setters. Every setter writes with apply(), which changes the
 * in-memory values at once and saves to disk in the background. When nothing is stored, the
 * getters return defaults: false, empty strings, environment 2, and the day 1970.01.01 for the
 * per-user prompt dates. The accounts list is kept as one string that is always read and written
 * whole.
 */
package com.pelvenix.operation.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvenix.operation.AppContext;

/**
 * Global settings: server environment, remembered login and the remembered-accounts list (JSON).
 */
public class GlobalSharedPreference {
    /**
     * These key strings name values already saved on devices, so changing any of them loses what
     * was stored under the old name.
     */
    private static final String SP_NAME = "global_settings";
    private static final String KEY_ENVIRONMENT_TYPE = "environment_type";
    private static final String KEY_REMEMBER_PWD = "remember_pwd";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ACCOUNTS = "accounts";

    private final SharedPreferences sp;

    public GlobalSharedPreference() {
        sp = AppContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Stored environment type; RELEASE (2) when none was stored. */
    public int readEnvironmentType() {
        return sp.getInt(KEY_ENVIRONMENT_TYPE, 2);
    }

    public void writeEnvironmentType(int type) {
        sp.edit().putInt(KEY_ENVIRONMENT_TYPE, type).apply();
    }

    public boolean isRememberPwd() {
        return sp.getBoolean(KEY_REMEMBER_PWD, false);
    }

    public void setRememberPwd(boolean remember) {
        sp.edit().putBoolean(KEY_REMEMBER_PWD, remember).apply();
    }

    public String getUsername() {
        return sp.getString(KEY_USERNAME, "");
    }

    public void setUsername(String username) {
        sp.edit().putString(KEY_USERNAME, username).apply();
    }

    public String getPassword() {
        return sp.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getAccounts() {
        return sp.getString(KEY_ACCOUNTS, "");
    }

    public void setAccounts(String accounts) {
        sp.edit().putString(KEY_ACCOUNTS, accounts).apply();
    }

    /** Day (yyyy.MM.dd) after which the complete-account prompt shows again for a user. */
    public String getCheckAccountInfoLastTime(String userId) {
        // The key includes the user id, so each user keeps a separate date; a user with no stored
        // date gets 1970.01.01, which comes before any later day in the same yyyy.MM.dd form.
        return sp.getString("check_account_info_" + userId, "1970.01.01");
    }

    public void setCheckAccountInfoLastTime(String userId, String day) {
        sp.edit().putString("check_account_info_" + userId, day).apply();
    }

    /** Day (yyyy.MM.dd) after which the weak-password prompt shows again for a user. */
    public String getCheckAccountPwdLastTime(String userId) {
        // Uses the same scheme as the account-info date but a different key prefix, so the two
        // prompts are dated independently.
        return sp.getString("check_account_pwd_" + userId, "1970.01.01");
    }

    public void setCheckAccountPwdLastTime(String userId, String day) {
        sp.edit().putString("check_account_pwd_" + userId, day).apply();
    }
}
