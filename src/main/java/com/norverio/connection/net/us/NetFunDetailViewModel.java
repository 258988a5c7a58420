/*
 * Holds the launch values that NetFunDetailActivity copies from its Intent, plus a device type
 * code that some routes set. isFromNet returns true only when a non-empty device serial was
 * supplied, and an absent serial, stored as "", gives false.
 */
package com.norverio.connection.net.us;

import android.text.TextUtils;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;

public class NetFunDetailViewModel extends BaseConnectionViewModel {

    public String translateKey;

    public String deviceSn;
    public String menuId;
    public String menuName;
    public boolean isParallelBatchSetting;

    public String tag;


    /**
     * These fields are static, so every instance shares them and they outlive any single screen.
     * Nothing shown here sets or clears them.
     */
    public static GetH2USParallelSettingsResponse getH2USParallelSettingsResponse;
    public static String plantUid;
    public static String parallelSn;

    public String deviceTypeCode;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(deviceSn);
    }

}
