package com.pelvenix.operation.third_party;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gate on the user agreement and privacy policy. Until the user agrees on the launcher, no
 * permission is asked for; the agreement is remembered.
 */
public class AgreePolicyUtils {
    private static final String SP_NAME = "agree_policy";
    private static final String KEY_AGREE = "is_agree_policy";
    private static AgreePolicyUtils instance;
    private SharedPreferences sp;

    public static synchronized AgreePolicyUtils getInstance() {
        if (instance == null) {
            instance = new AgreePolicyUtils();
        }
        return instance;
    }

    /** Called from Application.onCreate, before any consent. */
    public void preInit(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAgreePolicy() {
        return sp != null && sp.getBoolean(KEY_AGREE, false);
    }

    /** The user accepted the agreement on the launcher. */
    public void agreePolicy() {
        if (sp != null) {
            sp.edit().putBoolean(KEY_AGREE, true).apply();
        }
    }

    public void onAppStart(Activity activity) {
    }

    public void onAppResume(Activity activity) {
    }

    public void onAppPause(Activity activity) {
    }
}
