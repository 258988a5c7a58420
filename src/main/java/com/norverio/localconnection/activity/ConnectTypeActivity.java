/*
 * Lets the user pick a Wi-Fi, BLE or cloud connection and then opens the matching next screen. It
 * first copies the caller's credentials and project settings into a User, which it makes the
 * shared user in AuthManager. When gotoType is WIFI and that user has no control menu yet, the
 * start button fetches the menu through CloudMenuPresenter and only continues after it succeeds.
 * The cloud path needs a device serial number, typed, scanned with CaptureActivity or picked from
 * a local history. It looks the device up through ConnectTypePresenter, then opens NetMainActivity
 * and records the serial in a history capped at five entries.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
import android.content.Intent;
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

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.adapter.GridBaseAdapter;
import com.norverio.localconnection.api.response.CloudLinkDeviceResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.bean.DeviceSnBean;
import com.norverio.localconnection.bean.DeviceSnDao;
import com.norverio.localconnection.bean.User;
import com.norverio.localconnection.presenter.CloudMenuPresenter;
import com.norverio.localconnection.presenter.ConnectTypePresenter;
import com.norverio.localconnection.presenter.view.ICloudControlView;
import com.norverio.localconnection.presenter.view.ICloudMenuView;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.List;

public class ConnectTypeActivity extends BaseActivity implements ICloudMenuView, ICloudControlView {
    @BindView(value = 2131427371)
    Button bntNet;
    @BindView(value = R2.id.bnt_wifi)
    Button bntWifi;
    @BindView(value = R2.id.bnt_ble)
    Button bntBle;
    @BindView(value = 2131427375)
    Button bntSave;    //开始连接
    @BindView(value = R2.id.tv_notice)
    TextView tvNotice;
    @BindView(value = R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(value = R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(value = R2.id.iv_action_3)
    ImageView iv_Share;
    @BindView(value = 2131428316)
    RelativeLayout viewTitleBar;
    @BindView(value = R2.id.tv_title)
    TextView tvTitle;
    @BindView(value = R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(value = R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(value = R2.id.et_sn_code)
    EditText etSnCode;
    @BindView(value = R2.id.tv_input_sn)
    TextView tvInputSn;
    @BindView(value = R2.id.iv_scan)
    ImageView ivScan;
    @BindView(value = R2.id.line_sn)
    View lineSn;
    @BindView(value = R2.id.ll_yun_contect)
    LinearLayout llYunContect;
    @BindView(value = R2.id.lv_local_sn)
    ListView lvLocalSn;
    @BindView(value = R2.id.right_menu)
    TextView rightMenu;
    private LocalSnAdapter localSnAdapter;
    private User user;
    private DeviceSnDao dao;
    private TextView tv_clear_all;
    private View viewLocalSn;
    /**
     * Values of the chosen mode in type. WIFI is also compared with gotoType, which decides
     * whether the cloud button is shown and whether the menu may be fetched.
     */
    private static final int WIFI = 1;
    private static final int BLE = 2;
    private static final int NET = 3;
    /**
     * Stays 0 until a mode button is tapped. 0 matches no case in perFormRemote, but the start
     * button stays hidden until setBntColor runs.
     */
    private int type = 0;
    /**
     * Passed in by the caller and handed on unchanged to the Wi-Fi and BLE screens.
     */
    private int gotoType = 0;
    private ConnectTypePresenter cloudControlPresenter;
    private CloudMenuPresenter cloudMenuPresenter;
    private String userTypeEN;
    private String cloudUserType;
    private String userUid;
    private String token;
    private String baseUrl; //baseUrl
    private String appProjectName; //项目编码

    /**
     * Starts the screen with only gotoType. The credential extras stay absent, so initViews stores
     * nulls in the shared user and the cloud path later stops at its empty uid or token check.
     */
    public static void launch(Context context, int gotoType) {
        Intent intent = new Intent(context, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType",gotoType);
        context.startActivity(intent);
    }

    /**
     * Full entry point. Every value is put in the intent so that initViews can read it back, and
     * onSaveInstanceState keeps it across recreation.
     */
    public static void launch(Context context, String baseUrl, String appProjectName, int gotoType, String userTypeEN, String cloudUserType, String userUid, String token) {
        Intent intent = new Intent(context, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType",gotoType);
        intent.putExtra("userTypeEN",userTypeEN);
        intent.putExtra("cloudUserType",cloudUserType);
        intent.putExtra("userUid",userUid);
        intent.putExtra("token",token);
        intent.putExtra("baseUrl",baseUrl);
        intent.putExtra("appProjectName",appProjectName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_type_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A recreated activity reads the values it saved itself, because only a fresh start reads
        // them from the launching intent.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
            userTypeEN = getIntent().getStringExtra("userTypeEN");
            cloudUserType = getIntent().getStringExtra("cloudUserType");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
        }else {
            gotoType =savedInstanceState.getInt("gotoScanType",0);
            userTypeEN =savedInstanceState.getString("userTypeEN");
            cloudUserType =savedInstanceState.getString("cloudUserType");
            userUid =savedInstanceState.getString("userUid");
            token =savedInstanceState.getString("token");
            baseUrl =savedInstanceState.getString("baseUrl");
            appProjectName =savedInstanceState.getString("appProjectName");
        }
        // The User is built here and registered with AuthManager. gotoNext, perFormRemote and the
        // presenter callbacks read it back from AuthManager, not from this field.
        if (user == null){
            user = new User();
        }
        user.setUserTypeEN(userTypeEN);
        user.setCloudUserType(cloudUserType);
        user.setUserUid(userUid);
        user.setToken(token);
        user.setBaseUrl(baseUrl);
        user.setAppProjectName(appProjectName);
        AuthManager.getInstance().setUser(user); //初始化user数据
        //云端连接按钮只在 gotoType 为 1 且非 fop4lite 项目时显示
        if(gotoType!=WIFI || "fop4lite".equalsIgnoreCase(appProjectName)){
            bntNet.setVisibility(View.GONE);
        }
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.romote_control_connect_type);
        // Notice text and start button stay hidden until setBntColor reveals them on the first
        // mode choice.
        tvNotice.setVisibility(View.GONE);
        bntSave.setVisibility(View.GONE);
        // Both presenters must exist before any button is tapped, because gotoNext and
        // perFormRemote call them without null checks.
        cloudControlPresenter = new ConnectTypePresenter(this);
        cloudMenuPresenter = new CloudMenuPresenter(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType",gotoType);
        outState.putString("userTypeEN",userTypeEN);
        outState.putString("cloudUserType",cloudUserType);
        outState.putString("userUid",userUid);
        outState.putString("token",token);
        outState.putString("baseUrl",baseUrl);
        outState.putString("appProjectName",appProjectName);
    }

    private void initWifiData() {
        WifiConnectDeviceActivity.launch(this,gotoType);
    }



    /**
     * 点击历史列表区域之外时隐藏历史列表
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only active once initLocalSnList has inflated the footer, which is what sets
        // tv_clear_all.
        if (tv_clear_all != null && etSnCode != null) {
            int[] location = new int[2];
            findViewById(R.id.tv_clear_all).getLocationOnScreen(location);
            int y = location[1];
            // y2 is the bottom edge of the "clear all" footer, in screen coordinates.
            int y2 = y + tv_clear_all.getMeasuredHeight();

            int[] location2 = new int[2];
            findViewById(R.id.tv_input_sn).getLocationOnScreen(location2);
            int y3 = location2[1];
            // y4 is the bottom edge of the input label, in screen coordinates.
            int y4 = y3 + findViewById(R.id.tv_input_sn).getMeasuredHeight();

            int x3 = (int) ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A finger lift above the label's bottom or below the footer's bottom closes the
                // open history list and consumes the event. For example, with y4 = 450 and y2 =
                // 960, a lift at y 300 hides the list, and a lift at y 600 passes through.
                if (x3 < y4 || x3 > y2) {
                    if (lvLocalSn.getVisibility() == View.VISIBLE) {
                        lvLocalSn.setVisibility(View.GONE);
                        return false;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(value = {R2.id.bnt_ble})
    public void onBindClick(View view) {
        // Any mode other than NET hides the serial-number area.
        type = BLE;
        setBntColor(bntBle, bntWifi, bntNet);
        llYunContect.setVisibility(View.GONE);
        tvNotice.setText(getString(R.string.remote_control_ble_connet_notice));
    }

    @OnClick(value = {R2.id.bnt_wifi})
    public void onBind2Click(View view) {
        type = WIFI;
        setBntColor(bntWifi, bntBle, bntNet);
        llYunContect.setVisibility(View.GONE);
        tvNotice.setText(getString(R.string.remote_control_wifi_connet_notice));
    }

    @OnClick(value = {2131427371})
    public void onBind3Click(View view) {
        type = NET;
        setBntColor(bntNet, bntWifi, bntBle);
        // Only the cloud mode shows the serial-number area, and it fills the history list straight
        // away.
        llYunContect.setVisibility(View.VISIBLE);
        tvNotice.setText(getString(R.string.remote_control_net_connet_notice));
        initLocalSnList();
    }

    @OnClick(value = {2131427375})
    public void onBind4Click(View view) {
        // Start button; it can only be tapped after a mode has been chosen, since setBntColor is
        // what shows it.
        gotoNext();
    }

    /**
     * 扫一扫
     */
    @OnClick(value = {R2.id.iv_scan})
    public void onBind5Click(View view) {
        Intent intent1 = new Intent(ConnectTypeActivity.this, CaptureActivity.class);
        // Request code 1 is matched in onActivityResult to read the scanned text.
        startActivityForResult(intent1, 1);
    }

    @OnClick(value = {R2.id.iv_action_1})
    public void onBind6Click(View view) {
        finish();
    }

    /**
     * 点击 输入框
     *
     * @param view
     */
    @OnClick(value = {R2.id.et_sn_code})
    public void onBind7Click(View view) {
        // The history is reloaded only when it is hidden, so tapping the field again while the
        // list is open does not query the database.
        if (lvLocalSn.getVisibility() != View.VISIBLE) {
            initLocalSnList();
        }
        ViewUtils.showKeyBoard(etSnCode);

    }

    /**
     * 处理跳转
     */
    private void gotoNext() {
        try {
            // Only the Wi-Fi gotoType needs the control menu. Other values go straight to the
            // chosen mode.
            if (gotoType == WIFI) {
                List<List<Integer>> controlMenu = AuthManager.getInstance().getUser().getControlMenu();
                if (controlMenu == null || controlMenu.isEmpty()) {
                    // The chosen mode is sent as its number in text, for example "1" for Wi-Fi.
                    cloudMenuPresenter.getCloudMenu("" + type);
                }else {
                    perFormRemote();
                }
            } else {
                perFormRemote();
            }
        } catch (Exception e) {
            // Any exception while reading the shared user or its menu falls back to fetching the
            // menu, whose success callback continues with perFormRemote.
            cloudMenuPresenter.getCloudMenu("" + type);
        }
    }

    /**
     * btn 点选时候选中效果
     *
     * @param focusBtn
     * @param nofocusBtn1
     * @param nofocusBtn2
     */
    private void setBntColor(Button focusBtn, Button nofocusBtn1, Button nofocusBtn2) {
        // Reveals the start button and notice on the first choice. Later choices only move the
        // green highlight among the three buttons.
        bntSave.setVisibility(View.VISIBLE);
        tvNotice.setVisibility(View.VISIBLE);
        focusBtn.setBackgroundResource(R.drawable.shape_bg_bnt_green);
        focusBtn.setTextColor(getResources().getColor(R.color.white));

        nofocusBtn1.setBackgroundResource(R.drawable.shape_bg_bnt_gray);
        nofocusBtn1.setTextColor(getResources().getColor(R.color.color_bnt_round_text));

        nofocusBtn2.setBackgroundResource(R.drawable.shape_bg_bnt_gray);
        nofocusBtn2.setTextColor(getResources().getColor(R.color.color_bnt_round_text));
    }


    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanned text replaces the field's content, and the cursor is moved to
                    // its end. A cancelled scan or missing data leaves the field unchanged.
                    etSnCode.setText(data.getStringExtra("result"));
                    etSnCode.setSelection(etSnCode.getText().toString().length());
                }
            }
        }
    }

    /**
     * 搜索历史本地缓存
     * 数据库操作
     */
    private void initLocalSnList() {

        // Setup runs once per activity. The footer, DAO, adapter and clear listener are created on
        // the first call, and later calls only reload the data.
        if (viewLocalSn == null) {
            viewLocalSn = LayoutInflater.from(mContext).inflate(R.layout.view_item_clear_history_lib, null);
            tv_clear_all = viewLocalSn.findViewById(R.id.tv_clear_all);
            // The footer is added before setAdapter below.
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
        //更新本地sn绑定历史
        List<DeviceSnBean> strings = dao.queryAll();
        localSnAdapter.setData(strings);
        // An empty or null history keeps the list hidden, so no footer appears alone.
        if (strings != null && strings.size() > 0) {
            lvLocalSn.setVisibility(View.VISIBLE);
        } else {
            lvLocalSn.setVisibility(View.GONE);
        }

    }

    /**
     * 添加数据
     *
     * @param body
     */
    private void addSnData(String body) {
        List<DeviceSnBean> lisAll = dao.queryAll();
        // Keeps at most five serials. With five stored, the element at index 4 of queryAll is
        // deleted before the new one is added, leaving five.
        if (lisAll != null && lisAll.size() >= 5) {
            dao.delete(lisAll.get(4).getId()); //保留5条数据
        }

        DeviceSnBean deviceSnBean = new DeviceSnBean();
        deviceSnBean.setDeviceSn(body);
        Log.d("", "" + dao.add(deviceSnBean));
    }

    private void clearHisData() {
        // The list is hidden right after the database is emptied. The next initLocalSnList call
        // reloads the adapter from the empty table.
        dao.deleteAll();
        localSnAdapter.notifyDataSetChanged();
        lvLocalSn.setVisibility(View.GONE);
    }

    @Override
    public void getCloudMenuStarted() {
        showProgress();
    }

    @Override
    public void getCloudMenuFailed(String err) {
        hideProgress();
        AppLog.d("失败：" + err);
        if (err != null && !err.isEmpty()) {
            ToastUtils.showShort(err);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> menu) {
        hideProgress();
        AppLog.d("成功");
        // Stores the menu in the shared user, so the next gotoNext skips the fetch and goes
        // straight to perFormRemote.
        AuthManager.getInstance().getUser().setControlMenu(menu);
        perFormRemote();
    }

    private void perFormRemote() {
        switch (type) {
            case WIFI:
                initWifiData();
                break;
            case BLE:
                // BLE scanning opens only when the device passes BleUtils.check; otherwise only a
                // toast is shown.
                if (BleUtils.check(this)) {
                    BleScanActivity.launch(this,gotoType);
                } else {
                    ToastUtils.showShort(R.string.phone_not_support_ble);
                }
                break;
            case NET:
                // The cloud path needs a shared user, and it stops silently when the uid or token
                // is empty.
                if (AuthManager.getInstance().getUser() == null) {
                    ToastUtils.showShort(R.string.token_expired);
                    return;
                }
                String userUid = AuthManager.getInstance().getUser().getUserUid();
                String token = AuthManager.getInstance().getUser().getToken();
                if (TextUtils.isEmpty(userUid) || TextUtils.isEmpty(token)) {
                    return;
                }
                String inputCode = etSnCode.getText().toString();
                // An empty serial only shows a prompt. A non-empty one starts the lookup, whose
                // result comes back through the getCloudControl callbacks.
                if (!TextUtils.isEmpty(inputCode)) {
                    cloudControlPresenter.getCloudControl(inputCode);
                } else {
                    ToastUtils.showShort(R.string.romote_control_input_sn_code);
                }
                break;
        }
    }

    @Override
    public void getCloudControlStart() {
        showProgress();
    }

    @Override
    public void getCloudControlField(String err) {
        hideProgress();
        if (err != null && !err.isEmpty()) {
            AppLog.d(err);
            ToastUtils.showShort(err);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }


    @Override
    public void getCloudControlSuccess(CloudLinkDeviceResponse.CloudLinkDevice result) {
        hideProgress();
        // The found device's serial and type go into the shared user before NetMainActivity opens.
        AuthManager.getInstance().getUser().setDeviceSn(result.getDeviceSn());
        AuthManager.getInstance().getUser().setDeviceType(result.getType());
        NetMainActivity.launch(this);
        // Recorded only after a successful lookup, so the history holds only serials that
        // resolved.
        addSnData(etSnCode.getText().toString());    //成功了 添加缓存
        //延迟清除数据
        ConnectTypeActivity ctx = this;
        // The field is cleared 500 ms later on the SDK handler, after addSnData above has already
        // read its text.
        ConnectionSDK.getInstance().getHandler().postDelayed(() -> ctx.etSnCode.setText(""),500);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 在这里绑定本地历史记录
     */
    class LocalSnAdapter extends GridBaseAdapter<DeviceSnBean> {

        /**
         * Stored copies of the constructor arguments; onConvert does not read them.
         */
        Context context;
        int layoutId;

        public LocalSnAdapter(Context context, int layoutId) {
            super(context, layoutId);
            this.context = context;
            this.layoutId = layoutId;

        }

        @Override
        public void onConvert(ViewHolder holder, DeviceSnBean bean, int position) {
            TextView tv_area = (TextView) holder.getView(R.id.tv_history);
            ImageView ivDeleteHistory = (ImageView) holder.getView(R.id.iv_delete_history);
            // The row position is stored as a tag so that the delete listener can compare it with
            // the position bound to this row.
            ivDeleteHistory.setTag(position);
            tv_area.setText(bean.getDeviceSn());

            // Hides the list when the adapter holds an empty list.
            if (mList != null && mList.size() == 0) {
                lvLocalSn.setVisibility(View.GONE);
            }

            tv_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row puts its serial in the field, moves the cursor to the end and
                    // closes the list.
                    etSnCode.setText(bean.getDeviceSn());
                    etSnCode.setSelection(bean.getDeviceSn().length());
                    lvLocalSn.setVisibility(View.GONE);
                }
            });
            ivDeleteHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentTag = (int) v.getTag();
                    // Deletes only when the tag still equals the position this listener was
                    // created with. It then reloads the whole table into the adapter and hides the
                    // list once the table is empty.
                    if (currentTag == position) {
                        dao.delete(bean.getId());
                        List<DeviceSnBean> item = dao.queryAll();
                        setData(item);
                        if (item != null && item.size() == 0) {
                            lvLocalSn.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

}
