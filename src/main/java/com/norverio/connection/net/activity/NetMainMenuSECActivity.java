package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;

/**
 * The remote menu of a SEC module the cloud links: the module's SN over the cloud's menu tree for
 * it, with the menu password check of the newer menu. The session it is opened with becomes the
 * module's local user, marked as a SEC module for the pages its rows open.
 */
public class NetMainMenuSECActivity extends NetMainMenuActivity {

    public static void launch(Context context, String baseUrl, String appProjectName, String deviceSn, String userUid,
                              String token, String plantUid) {
        context.startActivity(new Intent(context, NetMainMenuSECActivity.class)
                .putExtra("baseUrl", baseUrl)
                .putExtra("appProjectName", appProjectName)
                .putExtra("deviceSn", deviceSn)
                .putExtra("userUid", userUid)
                .putExtra("token", token)
                .putExtra("plantUid", plantUid));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(LocalInfo.DEVICE_TYPE_SEC);
        super.initViews(savedInstanceState);
    }
}
