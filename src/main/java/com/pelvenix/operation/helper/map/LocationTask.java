/*
 * Wraps a single AMapLocationClient in a lazily created singleton bound to the application
 * context, and turns each successful fix into a PositionEntity for one registered listener. Every
 * successful fix also writes latitude and longitude into the current user held by AuthManager.
 * Callers choose a one-shot or a continuous run; both use high accuracy, address lookup and Wi-Fi
 * active scan, with mock locations off. stopLocate pauses the client, while onDestroy releases it
 * and drops the singleton so the next getInstance builds a new one.
 */
package com.pelvenix.operation.helper.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.utils.AppLog;

public class LocationTask implements AMapLocationListener {

    private final AMapLocationClient mLocationClient;
    private static LocationTask mLocationTask;
    private OnLocationChangeLister mOnLocationGetlisGetListener;

    public static LocationTask getInstance() {
        if (mLocationTask ==null) {
            mLocationTask =new LocationTask(AppContext.getInstance());
        }
        return mLocationTask;
    }

    private LocationTask(Context context) {
        mLocationClient = new AMapLocationClient(context);
        // The task itself receives the results, so the listener set through
        // setOnLocationGetListener is their only outlet.
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only error code 0 counts as success; other codes and null results are dropped
            // without notifying anyone.
            if (amapLocation.getErrorCode() == 0) {
                PositionEntity entity = new PositionEntity();
                entity.setLatitue(amapLocation.getLatitude());
                entity.setLongitude(amapLocation.getLongitude());
                entity.setCountry(amapLocation.getCountry());
                entity.setAddress(amapLocation.getAddress());
                entity.setCity(amapLocation.getCity());
                AuthManager.getInstance().getUser().setLongitude(amapLocation.getLongitude());
                AuthManager.getInstance().getUser().setLatitude(amapLocation.getLatitude());

                AppLog.d("onLocationChanged, getLatitue=" + entity.getLatitue() + ",getLongitude=" + entity.getLongitude());
                // The listener is called without a null check, so setOnLocationGetListener must
                // run before the first successful fix.
                mOnLocationGetlisGetListener.getLocationChange(entity);
            }
        }

    }

    /**
     * @param lis
     */
    public void setOnLocationGetListener(OnLocationChangeLister lis) {
        // Replaces any earlier listener; only one listener receives fixes.
        this.mOnLocationGetlisGetListener = lis;
    }

    /**
     * 开启单次  定位新重启
     */
    public void startSingleLocate() {
        // A fresh option object is applied on each start, so switching between single and
        // continuous mode takes effect on the next run.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);//设置单次定位
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * 持续定位
     */
    public void startLocate() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Continuous updates keep arriving until stopLocate or onDestroy is called.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     *  停止定位 不关闭
     */
    public void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void onDestroy() {
        try {
            // Stops before destroying the client. Nulling mLocationTask makes the next getInstance
            // create a new task and client instead of reusing the destroyed one.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationTask = null;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
