/*
 * Resolves which backend the app talks to. The static block runs once: debug builds restore the
 * environment type saved in preferences, while other builds always use RELEASE. setEnvironmentType
 * saves the type, resetUrl fills the in-China and out-of-China base URLs, and the HTTP client's
 * cleanService is then called. getBaseUrl on the singleton picks one of those two URLs from the
 * per-instance isChina flag. The URL getters also set BasePayUrl as a side effect: test and
 * pre-production getters pick the test pay URL, production getters the production one.
 */
package com.pelvenix.operation.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.BuildConfig;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.utils.EnvironmentUtils;
import com.norverio.connection.utils.AppLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApiConstants {
    private static String BASE_URL_IN_CHINA;
    private static String BASE_URL_OUT_OF_CHINA;
    /**
     * Holds whatever the most recently called URL getter assigned, so calls from
     * getEnvironmentName change it as well as calls from resetUrl.
     */
    public static String BasePayUrl;

    public static String getChinaTestUrl() {
        BasePayUrl = getPayTestUrl();
        return "http://10.10.60.199:8091/sajAppApi/api/";//测试环境
    }

    public static String getOtherTestUrl() {
        BasePayUrl = getPayTestUrl();
        return "http://10.10.10.114:8091/sajAppApi/api/";//其他测试环境
    }

    public static String getChinaPreProductionUrl() {
        BasePayUrl = getPayTestUrl();
        return "https://pre-api.vendor-cn.example/sajAppApi/api/";//预生产
    }

    public static String getOutOfChinaPreProductionUrl() {
        BasePayUrl = getPayTestUrl();
        return "https://pre-api.vendor-intl.example/sajAppApi/api/";//预生产
    }

    public static String getChinaUrl() {
        BasePayUrl = getPayUrl();
        return "https://api-cn.vendor.example/sajAppApi/api/";//生产环境
    }

    public static String getOutOfChinaUrl() {
        BasePayUrl = getPayUrl();
        return "https://api-intl.vendor.example/sajAppApi/api/";//生产环境
    }
    public static String getPayTestUrl() {
        return "http://10.10.10.46:7092/sajZoneApi-push/api/";
    }
    public static String getPayUrl() {
        return "https://pay.vendor.example/sajZoneApi-push/api/";
    }

    /**
     * Source-retained IntDef, so lint checks int arguments against these constants but the
     * annotation leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EnvironmentType.TEST, EnvironmentType.PRE_PRODUCTION, EnvironmentType.RELEASE,
            EnvironmentType.NORMAL, EnvironmentType.OTHER_TEST, EnvironmentType.INPUT})
    public @interface EnvironmentType {

        int TEST = 0;
        int PRE_PRODUCTION = 1;
        int RELEASE = 2;

        /**
         * 正常环境
         */
        int NORMAL = 3;
        int OTHER_TEST = 4;
        int INPUT = 5;
    }

    /**
     * Only a starting value: the static block replaces it through setEnvironmentType, so after
     * class load a non-debug build always holds RELEASE.
     */
    public static int environmentType = EnvironmentType.TEST;//0 测试环境
    private static ApiConstants apiConstants;
    /**
     * Starts true, so getBaseUrl returns the in-China URL until isChina(false) is called.
     */
    public boolean isChina = true;


    static {
        AppLog.isPrint = BuildConfig.DEBUG;
        // Production pay URL is the fallback; resetUrl's getters replace it, except when the
        // new-domain branch or INPUT is taken, as those call no getter.
        BasePayUrl = getPayUrl();//设置支付路径
        com.pelvenix.operation.utils.AppLog.isPrint = BuildConfig.DEBUG;
        // setEnvironmentType also writes the type back, so a non-debug build stores RELEASE in
        // preferences.
        if (canChangeEnvironment()) {
            setEnvironmentType(new GlobalSharedPreference().readEnvironmentType());
        } else {
            setEnvironmentType(EnvironmentType.RELEASE);
        }

    }

    /**
     * Lazily created under the class lock; the URLs and environment type are static and shared,
     * only isChina belongs to the instance.
     */
    public synchronized static ApiConstants getInstance() {
        if (apiConstants == null) {
            apiConstants = new ApiConstants();
        }
        return apiConstants;
    }


    /**
     * 当网络域名可用时使用新的域名
     *
     * @return
     */
    public static boolean isNewUrlAvailable() {
        // True only when a network node tag is set and its domain URL is non-empty; otherwise the
        // fixed URLs are used.
        return EnvironmentUtils.isSetNetworkNodeTag() && !TextUtils.isEmpty(EnvironmentUtils.getNetworkDomainUrl());
    }

    /**
     * 使用网络域名
     *
     * @return 获取网络域名
     */
    public static String getNewDomainUrl() {
        // Appends the API path directly, so a domain ending in a slash yields a URL of the form
        // domain + "sajAppApi/api/", with no separator inserted otherwise.
        return EnvironmentUtils.getNetworkDomainUrl() + "sajAppApi/api/";
    }

    /**
     * Fills both base URLs for the given type; a value outside the switch updates environmentType
     * but leaves both previous URLs as they were.
     */
    private static void resetUrl(int type) {
        ApiConstants.environmentType = type;
        com.pelvenix.operation.utils.AppLog.d("dev===type==" + type);
        switch (type) {
            case EnvironmentType.TEST:
                BASE_URL_IN_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getChinaTestUrl();
                // The test environment has only one address, so both regions share the in-China
                // test URL.
                BASE_URL_OUT_OF_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getChinaTestUrl();
                break;
            case EnvironmentType.PRE_PRODUCTION:
                BASE_URL_IN_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getChinaPreProductionUrl();
                BASE_URL_OUT_OF_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getOutOfChinaPreProductionUrl();
                break;
            case EnvironmentType.RELEASE:
            // RELEASE and NORMAL resolve to the same URLs here; they differ only in the label from
            // getEnvironmentName.
            case EnvironmentType.NORMAL:
                BASE_URL_IN_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getChinaUrl();
                BASE_URL_OUT_OF_CHINA = isNewUrlAvailable() ? getNewDomainUrl() : getOutOfChinaUrl();
                break;
            case EnvironmentType.OTHER_TEST:
                // OTHER_TEST and INPUT ignore the network domain even when isNewUrlAvailable() is
                // true.
                BASE_URL_IN_CHINA = getOtherTestUrl();
                BASE_URL_OUT_OF_CHINA = getOtherTestUrl();
                break;
            case EnvironmentType.INPUT:
                // Ensures a trailing slash, which Retrofit requires of a base URL: an entered
                // address ending in "/api" becomes ".../api/", while one already ending in "/" is
                // used as is.
                if (EnvironmentUtils.getInputUrl().endsWith("/")) {
                    BASE_URL_IN_CHINA = EnvironmentUtils.getInputUrl();
                    BASE_URL_OUT_OF_CHINA = EnvironmentUtils.getInputUrl();
                } else {
                    BASE_URL_IN_CHINA = EnvironmentUtils.getInputUrl() + "/";
                    BASE_URL_OUT_OF_CHINA = EnvironmentUtils.getInputUrl() + "/";
                }
                break;
        }
        com.pelvenix.operation.utils.AppLog.d("dev===BASE_URL_IN_CHINA==" + BASE_URL_IN_CHINA + "====BASE_URL_OUT_OF_CHINA==" + BASE_URL_OUT_OF_CHINA);
    }


    public String getBaseUrl() {
        return isChina ? BASE_URL_IN_CHINA : BASE_URL_OUT_OF_CHINA;
    }

    public void isChina(boolean isChina) {
        this.isChina = isChina;
        // Changing region triggers the same cleanService call that setEnvironmentType makes after
        // changing URLs.
        JsonHttpClient.getInstence().cleanService();
    }

    public boolean isChina() {
        return isChina;
    }


    /**
     * Order is save, then recompute URLs, then cleanService; this also runs inside the static
     * block during class initialization.
     */
    public static void setEnvironmentType(int environmentType) {
        new GlobalSharedPreference().writeEnvironmentType(environmentType);
        resetUrl(environmentType);
        JsonHttpClient.getInstence().cleanService();
    }

    /**
     * Builds a label plus a newline and the URL for the given type; an unknown type returns an
     * empty string, and the getters called here overwrite BasePayUrl.
     */
    public String getEnvironmentName(Context context, int environmentType) {
        String environmentName = "";
        switch (environmentType) {
            case EnvironmentType.TEST:
                environmentName = "测试环境";
                environmentName = environmentName + "\n" + getChinaTestUrl();
                break;
            case EnvironmentType.PRE_PRODUCTION:
                environmentName = "预生产环境";
                environmentName = environmentName + "\n" + (isChina ? getChinaPreProductionUrl() : getOutOfChinaPreProductionUrl());
                break;
            case EnvironmentType.RELEASE:
                environmentName = "正式环境";
                environmentName = environmentName + "\n" + (isChina ? getChinaUrl() : getOutOfChinaUrl());
                break;
            case EnvironmentType.NORMAL:
                environmentName = "网络域名";
                environmentName = environmentName + "\n" + getNewDomainUrl();
                break;
            case EnvironmentType.OTHER_TEST:
                environmentName = "其他测试环境";
                environmentName = environmentName + "\n" + getOtherTestUrl();
                break;
            case EnvironmentType.INPUT:
                environmentName = "手动输入";
                environmentName = environmentName + "\n" + EnvironmentUtils.getInputUrl();
                break;
        }
        return environmentName;
    }

    public void toastEnvironment() {
        if (ApiConstants.canChangeEnvironment()) {
            getEnvironmentName(AppContext.getInstance(), ApiConstants.environmentType);
        }
    }

    /**
     * 是否能更改环境
     *
     * @return
     */
    public static boolean canChangeEnvironment() {
        // Environment switching is tied to the build type, so only debug builds read the stored
        // choice.
        return BuildConfig.DEBUG;
    }
}
