package com.pelvenix.operation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.TileProvider;
import com.amap.api.maps.model.UrlTileProvider;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.BuildConfig;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.model.UserLocate;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: language, version, network, click guards, demo account, dates and number
 * formatting.
 */
public class Utils {
    private static final String KEY_NET_NODE_CHINA = "net_node_is_china";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String DEMO_ACCOUNT = "demo";
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    // ---------- environment ----------

    public static boolean isChineseEnv() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The phone is set to China (its locale's country). */
    public static boolean isCN(Activity activity) {
        return "CN".equalsIgnoreCase(activity.getResources().getConfiguration().locale.getCountry());
    }

    /** The SIM card is from a Chinese operator (mobile country code 460). */
    public static boolean isChinaSimCard(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator != null && operator.startsWith("460");
    }

    /** Language sent to the server: "zh" or "en". */
    public static String getLanguageEnv() {
        return isChineseEnv() ? "zh" : "en";
    }

    /** Whether the phone's language is written right to left. */
    public static boolean isRtl() {
        return android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    public static String getPackageVersionName() {
        try {
            Context context = AppContext.getInstance();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : BuildConfig.VERSION_NAME;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Restores the region (China or abroad) stored at the last login. */
    public static void initNetNode() {
        SharedPreferences sp = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
        ApiConstants.getInstance().isChina(sp.getBoolean(KEY_NET_NODE_CHINA, true));
    }

    /** Stores the region used for the login, read back by initNetNode. */
    public static void setNetNode(boolean isChina) {
        AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_NET_NODE_CHINA, isChina).apply();
    }

    public static void setLoginType(SharedPreferences sharedPreferences, String loginType) {
        sharedPreferences.edit().putString(KEY_LOGIN_TYPE, loginType).apply();
    }

    /** Whether a point lies outside mainland China (rough bounding box). */
    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * The UTC offset of a point from its longitude (15 degrees an hour), as the time-zone names
     * carry it, e.g. 13.4 -> "UTC+01:00", -122.4 -> "UTC-08:00".
     */
    public static String getUTCZone(double lat, double lon) {
        int hours = (int) Math.round(lon / 15);
        return String.format(Locale.US, "UTC%s%02d:00", hours < 0 ? "-" : "+", Math.abs(hours));
    }

    /** The country of a point from the phone's geocoder, or "" when it knows none. */
    public static String getCountryName(double lat, double lon) {
        try {
            List<Address> list = new Geocoder(AppContext.getInstance(), Locale.getDefault()).getFromLocation(lat, lon, 1);
            if (list != null && !list.isEmpty() && list.get(0).getCountryName() != null) {
                return list.get(0).getCountryName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The place at a point from the phone's geocoder (country, UTC offset, province, city, area,
     * street), or null when the geocoder finds no address there.
     */
    public static UserLocate getUserAddressInfo(Activity activity, double lat, double lon) {
        List<Address> list = null;
        try {
            list = new Geocoder(activity, Locale.getDefault()).getFromLocation(lat, lon, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        Address address = list.get(0);
        UserLocate locate = new UserLocate();
        locate.setLatitude(String.valueOf(lat));
        locate.setLongitude(String.valueOf(lon));
        locate.setCountryName(address.getCountryName());
        locate.setZoneUTC(getUTCZone(lat, lon));
        locate.setProvince(address.getAdminArea());
        locate.setLocalcity(address.getLocality());
        locate.setAreas(address.getSubLocality());
        locate.setStreet(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
        return locate;
    }

    /** Whether the phone's region (from the network, else the locale) is mainland China. */
    public static boolean isCN(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getNetworkCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return "cn".equalsIgnoreCase(country);
    }

    /** Whether the SIM belongs to a mainland China operator (mobile country code 460). */
    public static boolean isChinaSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getSimOperator() : null;
        return operator != null && operator.startsWith("460");
    }

    /**
     * Lays AMap's road tiles over the map: outside China the vector map has no detail, so the
     * tiles of the map's own server are shown instead.
     */
    public static TileOverlay setGaodeMapTile(AMap aMap) {
        TileProvider provider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    return new URL(String.format(Locale.ROOT,
                            "https://wprd0%d.is.autonavi.com/appmaptile?x=%d&y=%d&z=%d&lang=en&size=1&scl=1&style=7",
                            1 + (x + y) % 4, x, y, zoom));
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        };
        return aMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider)
                .diskCacheEnabled(true).memoryCacheEnabled(true));
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---------- clicks ----------

    /** True when called again within 500 ms of the last accepted click. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void resetClickTime() {
        lastClickTime = 0;
    }

    /** True on the second of two calls less than 500 ms apart. */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastDoubleClickTime < FAST_CLICK_MS;
        lastDoubleClickTime = isDouble ? 0 : now;
        return isDouble;
    }

    // ---------- demo account ----------

    public static boolean isDemo() {
        User user = AuthManager.getInstance().getUser();
        return user != null && DEMO_ACCOUNT.equalsIgnoreCase(user.getLoginName());
    }

    /** Shows the demo message and returns true when the demo account is logged in. */
    public static boolean demoCheck() {
        if (isDemo()) {
            ToastUtils.showShort(R.string.demo_account_no_permission);
            return true;
        }
        return false;
    }

    /** Shows a message the cloud answered with; an empty one shows nothing. */
    public static void handleToast(String message) {
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }

    public static void handleToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void customToastWithIcon(String message, String flag) {
        ToastUtils.showShort(message);
    }

    public static void toast(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void toast(String message) {
        ToastUtils.showShort(message);
    }

    public static void toastShort(int resId) {
        ToastUtils.showShort(resId);
    }

    /** Whether at least one flag is set. */
    public static boolean isArraysContainsItem(boolean[] array) {
        if (array != null) {
            for (boolean b : array) {
                if (b) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The address from the street up to the country, skipping empty parts: "12 Main St, Bonn, NRW, Germany". */
    /** The address of a plant that names no province or county. */
    public static String getFormatAddress(String country, String city, String address) {
        return getFormatAddress(country, null, city, null, address);
    }

    public static String getFormatAddress(String country, String province, String city, String county, String address) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address, county, city, province, country}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    /** At least 8 characters with both letters and digits. */
    public static boolean simplePasswordRule(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    /** A payment password: six digits, neither all the same nor a run up or down ("123456"). */
    public static boolean payPasswordRule(String password) {
        if (password == null || !password.matches("\\d{6}")) return false;
        boolean same = true, up = true, down = true;
        for (int i = 1; i < password.length(); i++) {
            int d = password.charAt(i) - password.charAt(i - 1);
            same &= d == 0;
            up &= d == 1;
            down &= d == -1;
        }
        return !same && !up && !down;
    }

    // ---------- dates ----------

    public static String getNowDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Whether a yyyy-MM-dd date is today. */
    public static boolean IsToday(String day) {
        return getNowDateShort().equals(day);
    }

    public static String getDayTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public static String getMonthTime(long millis) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(millis));
    }

    public static String getYearTime(long millis) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /** 1: the current year; otherwise the current month (1-12). */
    public static int getCurrentMonthOrYear(int type) {
        Calendar calendar = Calendar.getInstance();
        return type == 1 ? calendar.get(Calendar.YEAR) : calendar.get(Calendar.MONTH) + 1;
    }

    private static long add(long millis, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    public static long plusOneDay(long millis) {
        return add(millis, Calendar.DAY_OF_MONTH, 1);
    }

    public static long subtractOneDay(long millis) {
        return add(millis, Calendar.DAY_OF_MONTH, -1);
    }

    public static long plusOneMonth(long millis) {
        return add(millis, Calendar.MONTH, 1);
    }

    public static long subtractOneMonth(long millis) {
        return add(millis, Calendar.MONTH, -1);
    }

    public static long plusOneYear(long millis) {
        return add(millis, Calendar.YEAR, 1);
    }

    public static long subtractOneYear(long millis) {
        return add(millis, Calendar.YEAR, -1);
    }

    // ---------- numbers ----------

    /**
     * A typed number rounded half up to scale decimals, e.g. ("12.345", 2) -> "12.35"; "" when the
     * text is empty or no number.
     */
    public static String getDecimalStr(String value, int scale) {
        try {
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Rounds half up to two decimals, e.g. 12.345 -> "12.35". */
    public static String setRounded(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Energy in kWh scaled for the day/month boxes: /1000 from 1000, /1000000 from 1000000. */
    public static String unitChangeUtil(double power) {
        if (power >= 1000000) {
            return setRounded(power / 1000000);
        } else if (power >= 1000) {
            return setRounded(power / 1000);
        }
        return setRounded(power);
    }

    /** Pads a number to six integer digits with leading zeros, e.g. "123.45" -> "000123.45". */
    public static String complementedNumber(String number) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < get0Number(number); i++) {
            sb.append('0');
        }
        return sb.append(number).toString();
    }

    /** How many leading zeros complementedNumber adds. */
    public static int get0Number(String number) {
        int dot = number.indexOf('.');
        int intDigits = dot < 0 ? number.length() : dot;
        return Math.max(0, 6 - intDigits);
    }

    /** The colour with its alpha set to the fraction (0 to 1). */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (a << 24) | (baseColor & 0x00ffffff);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Gregorian leap year: every fourth year, but not whole centuries unless divisible by 400. */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
