/*
 * Lets the user pick how to reach a device (Bluetooth, Wi-Fi, or cloud by serial number) and then
 * hands off to the matching screen. The launch helpers pack the session into extras, and initViews
 * restores it from the intent or saved state into the module's local user. A connection button
 * stores the choice in type and reveals the save button. Save runs gotoNext, which in entry mode 1
 * first fetches and caches the control menu; performControl then dispatches on type. A cloud
 * success forwards the device and records the typed SN in a short local history shown under the
 * input.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.norverio.connection.common.adapter.GridBaseAdapter;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DeviceSnBean;
import com.norverio.connection.common.bean.DeviceSnDao;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.presenter.ConnectTypePresenter;
import com.norverio.connection.net.response.CloudLinkDevice;
import com.norverio.connection.net.view.ICloudControlView;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.BleUtils;
import com.norverio.connection.utils.GPS_Interface;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.norverio.connection.utils.GPS_Presenter;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.net.activity.NetCaptureActivity;
import com.norverio.localconnection.wifi.activity.WifiConnectDeviceActivity;

import java.util.List;


public class ConnectTypeActivity extends BaseActivity implements ICloudMenuView, ICloudControlView, GPS_Interface {

    /**
     * These values fill type when a button is tapped. gotoType is compared against WIFI (1) too,
     * where 1 marks the account entry that needs the control menu and may show the cloud button.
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
    /**
     * Stays null until initLocalSnList first inflates the history footer. dispatchTouchEvent uses
     * tv_clear_all being non-null as its sign that the history list exists.
     */
    private View viewLocalSn;
    private TextView tv_clear_all;

    //单类型进入===区分
    private int gotoType;
    /**
     * Stays 0 until a connection button is tapped; performControl does nothing for 0, because the
     * switch falls to its default branch.
     */
    private int type = 0;
    private LocalSnAdapter localSnAdapter;
    /**
     * Created only in initLocalSnList. addSnData relies on it, and it is only reached after a
     * cloud success, which needs the cloud button and therefore an earlier initLocalSnList.
     */
    private DeviceSnDao dao;
    private String userTypeEN;  //"en"
    private String cloudUserType;//业务账户系统的用户类型
    private String userUid; //用户id
    private String token;
    private ConnectTypePresenter cloudControlPresenter;
    private LocalInfo user;
    private CloudMenuPresenter cloudMenuPresenter;
    private String baseUrl;
    private String appProjectName;
    private boolean showLocalConnection = true;//是否显示本地连接
    private GPS_Presenter gps_presenter;


    /**
     * Puts no session extras, so initViews reads null strings and showLocalConnection defaults to
     * true, which keeps the cloud button hidden.
     */
    public static void launch(Context fromActivity, int gotoType) {
        Intent intent = new Intent(fromActivity, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", gotoType);
        fromActivity.startActivity(intent);
    }

    /**
     * Account entry of the app (mode 1): the cloud's base URL, project, uid and token, and the
     * logged-in user's types. The cloud connection stays offered (showLocalConnection false).
     */
    public static void launch(Context fromActivity, String baseUrl, String appProjectName, int gotoType, String userUid, String token) {
        // the user types are those of the app's logged-in user (the callers start this only then)
        com.pelvenix.operation.model.User user = com.pelvenix.operation.manager.AuthManager.getInstance().getUser();
        launch(fromActivity, baseUrl, appProjectName, gotoType, user.getUserTypeEN(), user.getCloudUserType(), userUid, token, false);
    }

    /**
     * All values are carried as extras so initViews can rebuild the local user from them.
     */
    public static void launch(Context fromActivity, String baseUrl, String appProjectName, int gotoType, String userTypeEN, String cloudUserType, String userUid, String token, boolean showLocalConnection) {
        // These extra keys must match those read in initViews and written in onSaveInstanceState;
        // renaming one means renaming all three.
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
        // A null bundle means first creation, so the values come from the launch extras. On
        // recreation, onSaveInstanceState always wrote showLocalConnection, so the false default
        // there is never used.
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
        // local user and the cloud URL into LocalApiConstants; the cloud client is rebuilt on it.
        JsonHttpClient.getInstance().cleanService();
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
        // Notice and save start hidden; setBntColor shows them once a type is chosen, so save
        // cannot run while type is still 0.
        tvNotice.setVisibility(View.GONE);
        bntSave.setVisibility(View.GONE);
        // Both presenters report back through this activity's getCloudControl and getCloudMenu
        // callbacks, which hide the progress that their started callbacks show.
        cloudControlPresenter = new ConnectTypePresenter(this);
        cloudMenuPresenter = new CloudMenuPresenter(this);


    }

    /**
     * Writes the same keys that initViews reads back when savedInstanceState is non-null.
     */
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
     * Passes the entry mode through unchanged so the Wi-Fi screen sees the same gotoType.
     */
    private void initWifiData() {
        WifiConnectDeviceActivity.launch(ConnectTypeActivity.this, gotoType);
    }

    /**
     * When the SN history list is open, a touch released outside the band from the SN label's
     * bottom to the clear-all footer's bottom closes the list and is not passed on. So that tap
     * only closes the list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tv_clear_all != null && etSnCode != null) {
            int[] location_clear = new int[2];
            View tv_clear_all = findViewById(R.id.tv_clear_all);
            tv_clear_all.getLocationOnScreen(location_clear);
            // The screen position comes from the view found in the layout, while the height comes
            // from the field set in initLocalSnList.
            int bottom_clear = location_clear[1] + this.tv_clear_all.getMeasuredHeight();

            int[] location_sn = new int[2];
            View tv_sn = findViewById(R.id.tv_input_sn);
            tv_sn.getLocationOnScreen(location_sn);
            int bottom_sn = location_sn[1] + tv_sn.getMeasuredHeight();

            // Raw Y is in screen coordinates, matching getLocationOnScreen. With the label bottom
            // at 400 and the footer bottom at 900, a release at 950 is outside the band.
            int eventY = (int) ev.getRawY();

            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (eventY >= bottom_sn && eventY <= bottom_clear) {

                } else {
                    // Returning false here skips super, so the child view under the finger never
                    // receives the release.
                    if (lvLocalSn.getVisibility() == View.VISIBLE) {
                        lvLocalSn.setVisibility(View.GONE);
                        return false;
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 蓝牙连接
     */
    @OnClick(R2.id.bnt_ble)
    public void onBindClick(View view) {
        // Bluetooth and Wi-Fi hide the SN input block, since only the cloud path reads etSnCode.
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
        // Reloads the stored SNs each time cloud is chosen, so the list reflects deletions made
        // since it was last shown.
        initLocalSnList();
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
        // Request code 1 is the one onActivityResult checks to copy the scanned SN into the field.
        Intent intent = new Intent(this, NetCaptureActivity.class);
        startActivityForResult(intent, 1);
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
        // Reloading only when hidden avoids resetting the adapter while the user is picking from
        // an open list.
        if (lvLocalSn.getVisibility() != View.VISIBLE)
            initLocalSnList();
        ViewUtils.showKeyBoard(etSnCode);
    }


    private void gotoNext() {
        try {
            // Entry mode 1 needs the account's control menu before any connection. The menu is
            // cached on the local user, so it is fetched at most once per success and later saves
            // go straight to performControl.
            if (gotoType == WIFI) {//选择类型进入，需要判断菜单列表数据，
                AppLog.d("账号进入类型，请求菜单列表：" + gotoType);
                List<List<Integer>> controlMenu = LocalAuthManager.getInstance().getLocalUser().getControlMenu();
                if (controlMenu == null || controlMenu.isEmpty()) {//请求中...
                    // The chosen type is sent as a string, for example "3" for cloud.
                    // getCloudMenuSuccess continues with performControl once the menu arrives.
                    cloudMenuPresenter.getCloudMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), "" + type);
                } else {
                    performControl();
                }
            } else {
                AppLog.d("本地进入类型，开始具体操作：" + gotoType);
                performControl();
            }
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
        // Choosing any type reveals save and the notice. The first button passed gets the accent
        // style, and the other two are reset to gray.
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
        // Only a successful scan with data fills the field. The cursor is put at the end of the
        // scanned text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                etSnCode.setText(data.getStringExtra("result"));
                etSnCode.setSelection(etSnCode.getText().toString().length());
            }
        }
    }

    //--本地历史sn码
    private void initLocalSnList() {
        // The footer, DAO, adapter and clear handler are built once; later calls only requery.
        if (viewLocalSn == null) {
            viewLocalSn = LayoutInflater.from(mContext).inflate(R.layout.view_item_clear_history_lib, null);
            tv_clear_all = (TextView) viewLocalSn.findViewById(R.id.tv_clear_all);
            // The footer is added before setAdapter, the order older ListView versions require for
            // footers.
            lvLocalSn.addFooterView(viewLocalSn);

            dao = new DeviceSnDao(mContext);

            Log.d("", "==>>" + dao.getTableName());
            localSnAdapter = new LocalSnAdapter(mContext, R.layout.view_item_search_history_lib);
            lvLocalSn.setAdapter(localSnAdapter);

            tv_clear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHisData();
                }
            });
        }

        List<DeviceSnBean> deviceSnBeans = dao.queryAll();
        localSnAdapter.setData(deviceSnBeans);

        // An empty or null query result hides the list, so an empty history never shows just the
        // clear footer.
        if (deviceSnBeans != null && deviceSnBeans.size() > 0) {
            lvLocalSn.setVisibility(View.VISIBLE);
        } else {
            lvLocalSn.setVisibility(View.GONE);
        }

    }


    /**
     * Binds each stored SN as a row with a tap-to-fill text and a delete icon. Both act on the
     * outer activity's field, list and DAO.
     */
    class LocalSnAdapter extends GridBaseAdapter<DeviceSnBean> {
        Context context;
        int layoutId;


        public LocalSnAdapter(Context context, int layoutId) {
            super(context, layoutId);
            this.context = context;
            this.layoutId = layoutId;
        }

        @Override
        public void onConvert(ViewHolder holder, DeviceSnBean item, int position) {
            TextView tv_history = holder.getView(R.id.tv_history);
            ImageView iv_delete_history = holder.getView(R.id.iv_delete_history);
            // The row's position is stored on the icon so the delete handler can compare it with
            // the position this binding was made for.
            iv_delete_history.setTag(position);

            tv_history.setText(item.getDeviceSn());
            // Hides the whole list when the adapter holds no entries.
            if (mList != null) {
                if (mList.size() == 0) {
                    lvLocalSn.setVisibility(View.GONE);
                }
            }

            // Choosing a history entry copies it into the field, puts the cursor after it and
            // closes the list.
            tv_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回显
                    etSnCode.setText(item.getDeviceSn());
                    etSnCode.setSelection(item.getDeviceSn().length());
                    lvLocalSn.setVisibility(View.GONE);
                }
            });

            iv_delete_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the bean's id, then requeries and rebinds. The list is hidden
                    // once the last entry is gone.
                    if ((Integer) v.getTag() == position) {
                        //删除单个，刷新
                        dao.delete(item.getId());
                        List<DeviceSnBean> deviceSnBeans = dao.queryAll();
                        setData(deviceSnBeans);

                        if (deviceSnBeans != null) {
                            if (deviceSnBeans.size() == 0) {
                                lvLocalSn.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            });


        }
    }

    //限制保存最新几条
    private void addSnData(String deviceSn) {
        // Keeps the history at five entries. When five are stored, the entry at index 4 of
        // queryAll's result is removed before adding, so 5 plus 1 minus 1 leaves 5.
        List<DeviceSnBean> deviceSnBeans = dao.queryAll();
        if (deviceSnBeans != null && deviceSnBeans.size() >= 5) {
            dao.delete(deviceSnBeans.get(4).getId());
        }

        // The SN is added without checking here whether it is already stored.
        DeviceSnBean deviceSnBean = new DeviceSnBean();
        deviceSnBean.setDeviceSn(deviceSn);
        long addResult = dao.add(deviceSnBean);
        Log.d("", addResult + "");

    }

    private void clearHisData() {
        // The adapter still holds the old entries after this, but the list is hidden, and the next
        // initLocalSnList requeries the emptied table.
        dao.deleteAll();
        //刷新数据
        localSnAdapter.notifyDataSetChanged();
        lvLocalSn.setVisibility(View.GONE);
    }


    @Override
    public void getCloudMenuStarted() {
        showProgress();
    }

    @Override
    public void getCloudMenuFailed(String message) {
        hideProgress();
        AppLog.e("失败：" + message);
        if (null != message && !message.isEmpty()) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> menuList) {
        hideProgress();
        AppLog.d("成功");
        // Caching the menu on the local user lets later gotoNext calls skip the request.
        LocalAuthManager.getInstance().getLocalUser().setControlMenu(menuList);
        performControl();
    }

    /**
     * Called either directly from gotoNext or after the menu arrives, and it acts on the last
     * chosen type.
     */
    private void performControl() {
        switch (type) {
            case WIFI://wifi
                AppLog.d("wifi：" + gotoType);
                initWifiData();
                break;

            case BLE: //蓝牙

                AppLog.d("蓝牙：" + gotoType);
                checkBle();

                break;

            case NET://网络
                AppLog.d("云连接：" + gotoType);

                //请求Sn
                if (LocalAuthManager.getInstance().getLocalUser() == null) {
                    ToastUtils.showShort(R.string.local_token_expired);
                    return;
                }

                // An empty uid or token ends the cloud path silently, with no message.
                String userUid = LocalAuthManager.getInstance().getLocalUser().getUserUid();
                String token = LocalAuthManager.getInstance().getLocalUser().getToken();
                if (TextUtils.isEmpty(userUid) || TextUtils.isEmpty(token)) {
                    return;
                }

                // The SN comes from the field as typed or scanned. An empty field shows a prompt
                // instead of a request.
                String sn = etSnCode.getText().toString();
                if (!TextUtils.isEmpty(sn)) {

                    cloudControlPresenter.getCloudControl(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), sn, "");
                } else {
                    //输入sn
                    ToastUtils.showShort(R.string.local_romote_control_input_sn_code);
                }
                break;

            default:
                break;

        }
    }

    private void checkBle() {
        // Opens the Bluetooth scan only when BleUtils.check passes. On Android 6.0 and above,
        // location must also be on, otherwise a dialog offers the settings screen.
        if (BleUtils.check(ConnectTypeActivity.this)) {
            //蓝牙可用
            // 检查GPS是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {/*Android 6.0及以上*/
                // The presenter is created on first need and reused for later checks.
                if (gps_presenter == null) {
                    gps_presenter = new GPS_Presenter(this, this);
                }
                if (!gps_presenter.gpsIsOpen(this)) {
                    new GoodAlertDialog(ConnectTypeActivity.this).builder().setCanceledOnTouchOutside(false).setMsg(R.string.local_wifi_open_with_gps).setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                                @Override
                                public void onClick(View PositiveView) {
                                    // After location is turned on, the user must press save again;
                                    // gpsSwitchState only logs the change.
                                    gps_presenter.openGpsSetting(ConnectTypeActivity.this);
                                }
                            }
                    ).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    BleScanActivity.launch(ConnectTypeActivity.this, gotoType);
                }
            } else {
                // Below Android 6.0 there is no location check before scanning.
                BleScanActivity.launch(ConnectTypeActivity.this, gotoType);
            }
        } else {
            ToastUtils.showShort(R.string.local_phone_not_support_ble);
        }
    }

    /**
     * Only logs the reported location state; it does not resume a pending Bluetooth scan.
     */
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

    @Override
    public void getCloudControlStart() {
        showProgress();
    }

    @Override
    public void getCloudControlField(String message) {
        hideProgress();
        if (null != message && !message.isEmpty()) {
            AppLog.e(message);
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getCloudControlSuccess(CloudLinkDevice device) {
        hideProgress();
        //存储Sn
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(device.getDeviceSn());
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(device.getType());

        // The module's dispatcher opens the device type's own menu (NetMainActivity for the older devices).
        CheckCloudPermissionUtil.getInstance().initBaseInfo(this, userUid, token, baseUrl, appProjectName, "");
        // initBaseInfo passes the session fields read in initViews, so gotoNextMain sees the same
        // user and cloud URL as this screen.
        CheckCloudPermissionUtil.getInstance().gotoNextMain(device);

        // Stores the SN as entered in the field, read before the delayed clear empties it.
        addSnData(etSnCode.getText().toString());

        // The field is emptied half a second after the device is handed over, so coming back
        // shows a blank SN input.
        mHandler.postDelayed(() -> {
            etSnCode.setText("");
        }, 500);
    }
}
