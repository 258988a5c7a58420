/*
 * Launches driving directions to a given point in one of three map apps, or opens that map's web
 * page when the app's package is not installed. startNavigate first requires an enabled location
 * provider via isOPen, then picks a branch by maptype, checks installation with isAvilible, and
 * builds the matching URI. Only the BAIDU_MAP_TYPE branch converts the coordinates through
 * bd_encrypt first. One shared instance is kept, and each getInstance call swaps in the caller's
 * Activity, which is used for resources, the toast and startActivity.
 */
package com.pelvenix.operation.helper.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.Toast;

import com.pelvenix.operation.R;
import com.pelvenix.operation.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class NavigationHelper {
    private final static String BAIDUMAP = "com.baidu.BaiduMap";
    private final static String GAODEMAP = "com.autonavi.minimap";
    private final static String GOOGLEMAP = "com.google.android.apps.maps";
    /**
     * Values for the maptype argument of startNavigate; any value other than 0 or 1 falls through
     * to the last branch, not just 2.
     */
    public static final int BAIDU_MAP_TYPE = 0;      // 百度
    public static final int GAODE_MAP_TYPE = 1;      // 高德
    public static final int GOOGLE_MAP_TYPE = 2;     // 谷歌

    private static NavigationHelper navigationHelper;

    /**
     * Replaced on every getInstance call, so the shared instance launches from whichever Activity
     * asked most recently.
     */
    private Activity activity;

    /**
     * Returns the shared instance, pointed at the Activity passed by the latest call.
     */
    public static synchronized NavigationHelper getInstance(Activity activity) {
        if (navigationHelper == null)
            navigationHelper = new NavigationHelper(activity);
        else
            navigationHelper.activity = activity;
        return navigationHelper;
    }

    /**
     * Also public, so a caller may build a separate instance that keeps its own Activity and is
     * unaffected by getInstance.
     */
    public NavigationHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始调用地图导航
     * 参数 : 导航点名称：places，地图类型：maptype 　纬度：lat　经度：lon
     */
    public void startNavigate(String places, int maptype, final double lat, final double lon) {
        double latitude = lat, longitude = lon;
        AppLog.d("startNavigate,latitude=" + latitude + ",longitude=" + longitude);
        // Nothing is launched when both the GPS and network providers are off; the user only sees
        // a short toast.
        if (!isOPen(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.map_open_loc), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        // Only this branch converts the input point; the other two send the caller's coordinates
        // unchanged.
        if (maptype == BAIDU_MAP_TYPE) {//百度
            //  坐标转换
            double[] bdLatLon = bd_encrypt(latitude, longitude);
            latitude = bdLatLon[0];
            longitude = bdLatLon[1];
            /******百度地图接口********/
            boolean baidu_map = isAvilible(activity, BAIDUMAP);
            // With the app present its own URI scheme is used; otherwise the same destination and
            // driving mode go to the web direction page through a VIEW intent.
            if (baidu_map) {
                intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?region=" + activity.getResources().getString(R.string.map_myplace) +
                        "&destination=latlng:" + latitude + "," + longitude + "|name:" + places + "&mode=driving"));
                activity.startActivity(intent); //启动调用
            } else {
                //没有安装：跳转到网页版
                Uri uri = Uri.parse("http://api.map.baidu.com/direction?region=" + activity.getResources().getString(R.string.map_myplace) +
                        " &destination=latlng:" + latitude + "," + longitude + "|name:" + places + "&mode=driving&output=html");
                intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent); //启动浏览器
            }

        } else if (maptype == GAODE_MAP_TYPE) {//高德
            /******高德地图接口********/
            try {
                // Only this branch catches exceptions: a failure to start either intent here is
                // printed and dropped, while the other two branches let it reach the caller.
                boolean gaode_map = isAvilible(activity, GAODEMAP);
                if (gaode_map) {
                    //  移动APP调起高德地图导航功能
                    Uri uri = Uri.parse("amapuri://route/plan/?" +"dlat=" + latitude + "&" +"dlon=" + longitude + "&" +"dname=" + places + "&" +"dev=0&t=0");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } else {
                    //  网页版
                    Uri uri = Uri.parse("http://uri.amap.com/navigation?" +"" +
                            "from=,," + activity.getResources().getString(R.string.map_myplace) +
                            "&to="+longitude+","+latitude+","+places+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                    // The "to" value is written longitude first, so lat 31.2, lon 121.5 becomes
                    // to=121.5,31.2 followed by the place name.
                    intent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(intent); //启动浏览器
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            /******google地图接口********/
            boolean isAvilible = isAvilible(activity, GOOGLEMAP);
            if (isAvilible) {
                // Coordinates are used only when both are nonzero; a point such as lat 0, lon 120
                // navigates by the place name instead.
                if (latitude != 0 && longitude != 0)
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
                else
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + places));
                intent.addFlags(0);
                // Pinning the package makes the navigation URI resolve in that app rather than in
                // any other handler.
                intent.setPackage(GOOGLEMAP);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude + "," + places + "&avoid=highway"));
            }
            activity.startActivity(intent);
        }
    }

    /*
    把火星坐标（高德）转换为百度坐标
     */
    private double[] bd_encrypt(double gg_lat, double gg_lon) {
        // Takes longitude as x and latitude as y, moves to polar form, shifts the radius by a
        // small term in sin(y) and the angle by a small term in cos(x), then converts back and
        // adds fixed offsets; index 0 holds latitude and index 1 longitude, matching how
        // startNavigate reads the result.
        double[] bdLatLon = new double[2];
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bdLatLon[1] = z * Math.cos(theta) + 0.0065;
        bdLatLon[0] = z * Math.sin(theta) + 0.006;
        return bdLatLon;
    }

    /**
     * True when at least one of the GPS or network providers is enabled; it does not check whether
     * a position fix exists.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）  
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的林木）密集的地方定位）  
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /*
    判断是否安装了指定包名的地图客户端
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Collects every installed package name and tests membership; a null package list leaves
        // the name list empty, so the result is false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}
