package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.BleUtils;
import com.norverio.connection.utils.GPS_Interface;
import com.norverio.connection.utils.GPS_Presenter;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;


public class ConnectTypeActivity extends BaseActivity implements GPS_Interface {

    /**
     * Shared by gotoType, the entry type, and type, the chosen connection. A type of 0 means no
     * button has been pressed yet.
     */
    private static final int WIFI = 1;
    private static final int BLE = 2;
    private static final int NET = 3;

    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.bnt_ble)
    Button bntBle;
    @BindView(R2.id.bnt_wifi)
    Button bntWifi;
    @BindView(R2.id.bnt_net)
    Button bntNet;
    @BindView(R2.id.tv_input_sn)
    TextView tvInputSn;
    @BindView(R2.id.et_sn_code)
    EditText etSnCode;
    @BindView(R2.id.iv_scan)
    ImageView ivScan;
    @BindView(R2.id.tv_notice)
    TextView tvNotice;
    @BindView(R2.id.ll_yun_contect)
    LinearLayout llYunContect;
    @BindView(R2.id.bnt_save)
    Button bntSave;
    @BindView(R2.id.line_sn)
    View lineSn;
    @BindView(R2.id.lv_local_sn)
    ListView lvLocalSn;

    //单类型进入===区分
    private int gotoType;
    private int type = 0;
    private String userTypeEN;  //"en"
    private String cloudUserType;//业务账户系统的用户类型
    private String userUid; //用户id
    private String token;
    private LocalInfo user;
    private String baseUrl;
    private String appProjectName;
    private boolean showLocalConnection = true;//是否显示本地连接
    private GPS_Presenter gps_presenter;


    /**
     * Sets only gotoScanType. Account fields stay null and showLocalConnection falls back to true,
     * so the net button is hidden.
     */
    public static void launch(Context fromActivity, int gotoType) {
        Intent intent = new Intent(fromActivity, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", gotoType);
        fromActivity.startActivity(intent);
    }

    /**
     * Account entry of the app (mode 1): the cloud's base URL, project, uid and token. The cloud
     * connection stays offered (showLocalConnection false).
     */
    public static void launch(Context fromActivity, String baseUrl, String appProjectName, int gotoType, String userUid, String token) {
        launch(fromActivity, baseUrl, appProjectName, gotoType, null, null, userUid, token, false);
    }

    /**
     * All values are carried as extras so initViews can rebuild the local user from them.
     */
    public static void launch(Context fromActivity, String baseUrl, String appProjectName, int gotoType, String userTypeEN, String cloudUserType, String userUid, String token, boolean showLocalConnection) {
        Intent intent = new Intent(fromActivity, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", gotoType);
        intent.putExtra("userTypeEN", userTypeEN);
        intent.putExtra("cloudUserType", cloudUserType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        intent.putExtra("showLocalConnection", showLocalConnection);
        fromActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_type_lib;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the values come from the saved bundle, written in onSaveInstanceState
        // under the same keys as the launch extras. The showLocalConnection key is always written,
        // so its false default here is not reached after a save.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
            userTypeEN = getIntent().getStringExtra("userTypeEN");
            cloudUserType = getIntent().getStringExtra("cloudUserType");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
            showLocalConnection = getIntent().getBooleanExtra("showLocalConnection", true);
        } else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
            userTypeEN = savedInstanceState.getString("userTypeEN");
            cloudUserType = savedInstanceState.getString("cloudUserType");
            userUid = savedInstanceState.getString("userUid");
            token = savedInstanceState.getString("token");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            showLocalConnection = savedInstanceState.getBoolean("showLocalConnection");
        }
        // Every initViews, including after recreation, writes the session into the module's
        // local user and the cloud URL into LocalApiConstants.
        user = LocalAuthManager.getInstance().getLocalUser();
        user.setUserTypeEN(userTypeEN);
        user.setCloudUserType(cloudUserType);
        user.setUserUid(userUid);
        user.setToken(token);
        user.setBaseUrl(baseUrl);
        user.setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);

        // 云连接只在账号进入且不显示本地连接时可用
        if (gotoType != WIFI || showLocalConnection) {
            AppLog.d("隐藏云连接");
            bntNet.setVisibility(View.GONE);
        }

        AppLog.d("本地进入类型：" + gotoType + "，showLocalConnection:" + showLocalConnection);
        AppLog.d("user.getBaseUrl：" + user.getBaseUrl());
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_romote_control_connect_type);
        tvNotice.setVisibility(View.GONE);
        bntSave.setVisibility(View.GONE);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType", gotoType);
        outState.putString("userTypeEN", userTypeEN);
        outState.putString("cloudUserType", cloudUserType);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
        outState.putBoolean("showLocalConnection", showLocalConnection);
    }


    /**
     * 蓝牙连接
     */
    @OnClick(R2.id.bnt_ble)
    public void onBindClick(View view) {
        type = BLE;
        setBntColor(bntBle, bntWifi, bntNet);
        llYunContect.setVisibility(View.GONE);
        tvNotice.setText(getString(R.string.local_remote_control_ble_connet_notice_local));

    }

    /**
     * wifi连接
     */
    @OnClick(R2.id.bnt_wifi)
    public void onBind2Click(View view) {
        type = WIFI;
        setBntColor(bntWifi, bntBle, bntNet);
        llYunContect.setVisibility(View.GONE);
        tvNotice.setText(getString(R.string.local_remote_control_wifi_connet_notice_local));

    }

    /**
     * 云连接
     */
    @OnClick(R2.id.bnt_net)
    public void onBind3Click(View view) {
        type = NET;
        setBntColor(bntNet, bntWifi, bntBle);
        llYunContect.setVisibility(View.VISIBLE);
        tvNotice.setText(getString(R.string.local_remote_control_net_connet_notice));
    }

    /**
     * 保存
     */
    @OnClick(R2.id.bnt_save)
    public void onBind4Click(View view) {
        gotoNext();

    }

    /**
     * 扫一扫
     */
    @OnClick(R2.id.iv_scan)
    public void onBind5Click(View view) {
        // The QR capture of the cloud connection (NetCaptureActivity) is not in the build yet.
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind6Click(View view) {
        finish();
    }

    /**
     * 输入SN
     */
    @OnClick(R2.id.et_sn_code)
    public void onBind7Click(View view) {
        // The SN history of the cloud connection (DeviceSnDao) is not in the build yet.
    }


    private void gotoNext() {
        try {
            // The account entry's control-menu request (CloudMenuPresenter) is not in the build
            // yet, so both entries go straight to performControl.
            AppLog.d("进入类型，开始具体操作：" + gotoType);
            performControl();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 设置按钮颜色
     *
     * @param redBnt
     * @param grayBnt1
     * @param grayBnt2
     */
    private void setBntColor(Button redBnt, Button grayBnt1, Button grayBnt2) {
        bntSave.setVisibility(View.VISIBLE);
        tvNotice.setVisibility(View.VISIBLE);
        redBnt.setBackgroundResource(R.drawable.shape_bg_bnt_red_lib);
        redBnt.setTextColor(getResources().getColor(R.color.colorAccent));

        grayBnt1.setBackgroundResource(R.drawable.shape_bg_bnt_gray);
        grayBnt1.setTextColor(getResources().getColor(R.color.color_bnt_round_text));

        grayBnt2.setBackgroundResource(R.drawable.shape_bg_bnt_gray);
        grayBnt2.setTextColor(getResources().getColor(R.color.color_bnt_round_text));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                etSnCode.setText(data.getStringExtra("result"));
                // Puts the cursor after the scanned text.
                etSnCode.setSelection(etSnCode.getText().toString().length());
            }
        }
    }


    /**
     * Dispatches on the connection chosen with the buttons. Type 0 does nothing, but the save
     * button stays hidden until setBntColor runs for a choice.
     */
    private void performControl() {
        switch (type) {
            case WIFI://wifi
                // WifiConnectDeviceActivity is not in the build yet.
                AppLog.d("wifi：" + gotoType);
                break;

            case BLE: //蓝牙

                AppLog.d("蓝牙：" + gotoType);
                checkBle();

                break;

            case NET://网络
                // The cloud connection (ConnectTypePresenter -> NetMainActivity) is not in the build yet.
                AppLog.d("云连接：" + gotoType);
                break;

            default:
                break;

        }
    }

    private void checkBle() {
        if (BleUtils.check(ConnectTypeActivity.this)) {
            //蓝牙可用
            // 检查GPS是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {/*Android 6.0及以上*/
                if (gps_presenter == null) {
                    gps_presenter = new GPS_Presenter(this, this);
                }
                if (!gps_presenter.gpsIsOpen(this)) {
                    new GoodAlertDialog(ConnectTypeActivity.this).builder().setCanceledOnTouchOutside(false).setMsg(R.string.local_wifi_open_with_gps).setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                                @Override
                                public void onClick(View PositiveView) {
                                    gps_presenter.openGpsSetting(ConnectTypeActivity.this);
                                }
                            }
                    ).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                        // Cancel leaves the user on this screen without starting a scan.
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    BleScanActivity.launch(ConnectTypeActivity.this, gotoType);
                }
            } else {
                BleScanActivity.launch(ConnectTypeActivity.this, gotoType);
            }
        } else {
            ToastUtils.showShort(R.string.local_phone_not_support_ble);
        }
    }

    @Override
    public void gpsSwitchState(boolean isOpen) {
        if (isOpen) {
            AppLog.d(" 手机GPS 打开");
        } else {
            AppLog.d(" 手机GPS 关闭");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
