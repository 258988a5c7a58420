/*
 * Defines the menu ids and translation keys that select settings screens, together with three
 * predicates over them. isSpecialMenu, isSpecialKey and isCheckDeviceMenuId each return false for
 * null or empty input. Otherwise each one tests exact, case-sensitive membership in a fixed set of
 * these constants. NetFunDetailActivity switches on the same constants to pick a fragment.
 */
package com.norverio.connection.net.us;

import android.text.TextUtils;

public class NetRemoteConfig {


    public static final String KEY_CHECKOUT_API = "REMOTE_NLM_MEASUREING_DEVICE";
    public static final String KEY_PARALLEL_METER = "REMOTE_LM_PARALLEL_AND_METER_SETTING";//并机电表设置
    public static final String KEY_DIESEL_GENERATOR = "REMOTE_DIESEL_GENERATOR";//发电机

    /**
     * Unlike the other KEY_ constants, this one is left out of isSpecialKey. NetFunDetailActivity
     * matches it as a menu id.
     */
    public static final String KEY_AIO3_UPLOAD_SETTING = "KEY_AIO3_UPLOAD_SETTING";
    public static final String KEY_COMMUNICATION_SYS_SETTING = "REMOTE_LM_COMMUNICATION_SYS_SETTING";//数据上传网络节点

    /**
     * For example, MENU_ID_US_LOW_CHECK_DEVICE gives true here and in isCheckDeviceMenuId.
     * MENU_ID_SELF_TEST_REPORT gives false because it is in neither list.
     */
    public static boolean isSpecialMenu(String menuId) {
        if (TextUtils.isEmpty(menuId)) {
            return false;
        }
        // The labels refer to constants declared further down the class. That is allowed because
        // they are compile-time String constants, which switch labels require.
        switch (menuId) {
            case MENU_ID_US_LOW_PARALLEL_SETTING:
            case MENU_ID_US_LOW_GEN_PORT_SETTING:
            case MENU_ID_YA_FEI_LA_GEN_PORT_SETTING:
            case MENU_ID_YA_FEI_LA_PARALLEL_SETTING:
            case MENU_ID_US_HIGH_DIESEL_GENERATOR:
            case MENU_ID_US_WORK_MODE:
            case MENU_ID_US_WORK_MODE_LOW_VOLT:
            case MENU_ID_EKD_CHECK_DEVICE:
            case MENU_ID_US_PARALLEL:
            case MENU_ID_US_LOW_CHECK_DEVICE:
            // The two charge ids are lowercase hex with no hyphens, while the other ids are
            // uppercase with hyphens. Because matching is case-sensitive, callers must pass each
            // id in exactly its declared form.
            case MENU_ID_CHARGE_PILE_SETTING:
            case MENU_ID_CHARGE_WORK_MODE:
            case MENU_ID_MPPT_SCAN:
            case MENU_ID_PARALLEL:
                return true;
        }
        return false;
    }

    /**
     * Covers the same keys that goTranslateView handles.
     */
    public static boolean isSpecialKey(String translateKey) {
        if (TextUtils.isEmpty(translateKey)) {
            return false;
        }
        switch (translateKey){
            case KEY_PARALLEL_METER:
            case KEY_DIESEL_GENERATOR:
            case KEY_COMMUNICATION_SYS_SETTING:
                return true;
        }
        return false;
    }

    /**
     * Only MENU_ID_US_LOW_CHECK_DEVICE returns true; MENU_ID_EKD_CHECK_DEVICE, for example,
     * returns false.
     */
    public static boolean isCheckDeviceMenuId(String menuId){
        if (TextUtils.isEmpty(menuId)) {
            return false;
        }
        switch (menuId){
            case MENU_ID_US_LOW_CHECK_DEVICE:
                return true;
        }
        return false;
    }

    /**
     * 低压储能并机设置 + 发电机电口设置
     */
    public static final String MENU_ID_US_LOW_PARALLEL_SETTING = "D6A01A0D-DF0E-4C61-803A-3905B12E8A81";

    /**
     * 低压储能 发电机电口设置：备用
     */
    public static final String MENU_ID_US_LOW_GEN_PORT_SETTING = "252C13B6-C9BB-4EBA-89E3-01DD83703339";

    /**
     * 低压储能工作模式设置 ppe
     */
    public static final String MENU_ID_US_WORK_MODE = "58FC8E2D-2F6E-41E8-851E-F8304F3B0AE9";

    /**
     * 低压储能工作模式设置 :备用
     */
    public static final String MENU_ID_US_WORK_MODE_LOW_VOLT = "58FC8E2D-2F6E-42E8-851E-F8314F3B0AC9";

    /**
     * 高压储能发电机设置
     */
    public static final String MENU_ID_US_HIGH_DIESEL_GENERATOR = "252C13B6-C9BB-4EBA-89E3-01DD83703340";

    /**
     * 亚菲拉并机
     */
    public static final String MENU_ID_YA_FEI_LA_PARALLEL_SETTING = "F86C38D8-CEB2-4E4F-B31F-611BFD7080D7";

    /**
     * 亚菲拉并机 两个id一样备用
     */
    public static final String MENU_ID_PARALLEL = "F86C38D8-CEB2-4E4F-B31F-611BFD7080D5";


    /**
     * 亚菲拉发电机电口设置
     */
    public static final String MENU_ID_YA_FEI_LA_GEN_PORT_SETTING = "C2A36172-9605-4A75-A20A-79D848477902";

    /**
     * ekd 自你测设备检测
     */
    public static final String MENU_ID_EKD_CHECK_DEVICE = "0A22DCE1-8872-416B-8D41-15729BF6F1F7";

    //MPPT 扫描
    public static final String MENU_ID_MPPT_SCAN = "577F8B7D-48C8-43A2-ADE0-9F4740FC26D9";

    //自检报告
    public static final String MENU_ID_SELF_TEST_REPORT = "B0372E65-F39D-43AB-8E42-A9E125D59A4A";

    /**
     * H2U 并机参数设置
     */
    public static final String MENU_ID_US_PARALLEL = "D6A01A0D-DF0E-4C61-804A-2905B34E8A80";

    //us check device
    public static final String MENU_ID_US_LOW_CHECK_DEVICE = "98D417FE-41A5-43C5-9AB6-7F3F2EFEBBE2";

    /**
     * 直流桩工作模式设置
     */
    public static final String MENU_ID_CHARGE_WORK_MODE = "46158aca4ce4191c20323847168c9365";
    /**
     * 直流桩控制模块升级
     */
    public static final String MENU_ID_CHARGE_PILE_SETTING = "d15b3c01ee323f54d8dea32d4642959c";

    /**
     * H2US번 장파라메타 - 검색기능
     */
    public static final String MENU_ID_US_PARALLEL_ID_SETTING = "MENU_ID_US_PARALLEL_ID_SETTING";
    /**
     * 유저장비 - 발전기 점검주기설정
     */
    public static final String MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING = "MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING";

}
