/*
 * Maps a helper id to an UpgradeHelper implementation, so callers pick an upgrade transport by
 * constant instead of constructing it themselves.
 */
package com.norverio.connection.message.upgrade;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 升级帮助工具工厂
 */
public class UpgradeFactory {
    public static final int ID_BLU_FI = 1;

    @IntDef({ID_BLU_FI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HelperId {}

    /**
     * Only ID_BLU_FI is handled; any other int throws a RuntimeException rather than returning
     * null.
     */
    public static UpgradeHelper getUpgradeHelper(Context context, @HelperId int id) {
        switch (id) {
            case ID_BLU_FI:
                return new BluFiUpgradeHelper(context);
            default:
                throw new RuntimeException("no this upgrade helper !!!");
        }
    }
}
