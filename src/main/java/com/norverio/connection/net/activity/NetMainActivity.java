/*
 * Shows the remote-control menu for one cloud device. launch packs the device and account details
 * into the intent, and isDetailInData reads them back, from the intent or from saved state, and
 * installs them as the shared LocalAuthManager user. Later steps read that shared user rather than
 * the fields. initViews sets up the header and list, then initData starts a menu request through
 * CloudMenuPresenter, which reports back through the ICloudMenuView callbacks. On success,
 * setDeviceTypeData picks the row of the returned flag matrix for the device type, and setList
 * turns that row's flags into items for NetMainListAdapter; a swipe refresh repeats the request.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.net.adapter.NetMainListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetMainActivity extends BaseActivity implements ICloudMenuView {


    /**
     * Built only when an SN arrived, then handed to LocalAuthManager; later reads go through the
     * manager.
     */
    private LocalInfo user;

    private CloudMenuPresenter cloudMenuPresenter;
    /**
     * These values come from the intent on first creation and from savedInstanceState after
     * recreation, and onSaveInstanceState writes them back out.
     */
    private String cloudDeviceSn;
    private String cloudDeviceType;
    private String cloudUserType;
    private String userTypeEN;
    private String userUid;
    private String token;
    private String appProjectName;
    private String baseUrl;
    private String plantUid;
    /**
     * Reused for every menu load: setList clears it and refills it before handing it to the
     * adapter.
     */
    private List<LocalListBean> listBeen = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_main_lib;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.rightMenu)
    TextView rightMenu;
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private NetMainListAdapter netMainListAdapter;
    /**
     * Defaults to 0 when absent; the value 3 makes setList show only the device-information item,
     * whatever the flags say.
     */
    private int remotePermission;



    /**
     * Starts the screen with no extras, so cloudDeviceSn stays null and isDetailInData keeps the
     * user LocalAuthManager already holds.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NetMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes both user types explicitly; plantUid is not put, so it reads back as null.
     */
    public static void launch(Context context, String baseUrl, String appProjectName, String cloudDeviceSn, String cloudDeviceType,
                              String userTypeEN, String cloudUserType, String userUid, String token,int remotePermission) {
        Intent intent = new Intent(context, NetMainActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        intent.putExtra("userTypeEN", userTypeEN);
        intent.putExtra("cloudUserType", cloudUserType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        intent.putExtra("remotePermission",remotePermission);
        context.startActivity(intent);
    }


    /**
     * The cloud permission check's form: the plant the device belongs to instead of the user types.
     */
    public static void launch(Context context, String baseUrl, String appProjectName, String cloudDeviceSn, String cloudDeviceType,
                              String userUid, String token, String plantUid, int remotePermission) {
        // Needs LocalAuthManager to already hold a user, because the two user types put at the end
        // are read from it.
        Intent intent = new Intent(context, NetMainActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        intent.putExtra("plantUid", plantUid);
        intent.putExtra("remotePermission", remotePermission);
        // the account's user types stay those the connection screen was given
        intent.putExtra("userTypeEN", LocalAuthManager.getInstance().getLocalUser().getUserTypeEN());
        intent.putExtra("cloudUserType", LocalAuthManager.getInstance().getLocalUser().getCloudUserType());
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first: the SN text and the adapter below read the device SN and type from the
        // stored user that this call replaces.
        isDetailInData(savedInstanceState);
        tvTitle.setText(R.string.local_remote_control);
        ivAction2.setImageResource(R.drawable.drop_out);
        ivJump.setVisibility(View.INVISIBLE);
        tvConnectType.setText(R.string.local_romote_control_net_connect);
        tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        netMainListAdapter = new NetMainListAdapter(recyclerViewList, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceType());
        recyclerViewList.setAdapter(netMainListAdapter);
        // Starts the first menu request; later requests come only from the swipe refresh set in
        // setListeners.
        initData();
    }

    private void isDetailInData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
            userTypeEN = getIntent().getStringExtra("userTypeEN");
            cloudUserType = getIntent().getStringExtra("cloudUserType");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
            plantUid = getIntent().getStringExtra("plantUid");
            // 0 when the extra was never set, as with the no-argument launch.
            remotePermission = getIntent().getIntExtra("remotePermission",0);
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
            userTypeEN = savedInstanceState.getString("userTypeEN");
            cloudUserType = savedInstanceState.getString("cloudUserType");
            userUid = savedInstanceState.getString("userUid");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            plantUid = savedInstanceState.getString("plantUid");
            token = savedInstanceState.getString("token");
            remotePermission = savedInstanceState.getInt("remotePermission");
        }


        // Without an SN nothing is replaced, and LocalAuthManager keeps the user it already has.
        if (cloudDeviceSn == null) {
            return;
        }
        JsonHttpClient.getInstance().cleanService();
        // A fresh LocalInfo is built each time, so any field not set below keeps LocalInfo's
        // default rather than the previous user's value.
        user = new LocalInfo();
        user.setDeviceType(cloudDeviceType);
        user.setDeviceSn(cloudDeviceSn);
        user.setUserTypeEN(userTypeEN);
        user.setCloudUserType(cloudUserType);
        user.setUserUid(userUid);
        user.setToken(token);
        user.setAppProjectName(appProjectName);
        user.setBaseUrl(baseUrl);
        user.setPlantUid(plantUid);
        user.setRemotePermission(remotePermission);
        LocalAuthManager.getInstance().setLocalUser(user);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // String is Serializable, so the getString calls in isDetailInData still read these two
        // keys back.
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putSerializable("CloudDeviceType", cloudDeviceType);
        outState.putString("userTypeEN", userTypeEN);
        outState.putString("cloudUserType", cloudUserType);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
        outState.putString("plantUid", plantUid);
        outState.putInt("remotePermission",remotePermission);

    }

    @Override
    public void setListeners() {
        // Each pull-to-refresh sends a new menu request through the same presenter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMenuList();
            }
        });
    }

    private void initData() {
        swipeRefreshLayout.setEnabled(true);
        getMenuList();

    }

    /**
     * The presenter is created once and reused. The UID and token come from the stored user, not
     * from the fields, so the no-argument launch queries with the account already stored.
     */
    private void getMenuList() {
        if (cloudMenuPresenter == null) {
            cloudMenuPresenter = new CloudMenuPresenter(this);
        }
        cloudMenuPresenter.getCloudMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(), "3");
    }

    /**
     * The second action icon, given the exit image in initViews, closes the screen.
     */
    @OnClick(R2.id.iv_action_2)
    public void onBind1Click(View view) {
        finish();
    }

    @Override
    public void getCloudMenuStarted() {
        // Shows the spinner while a request runs; the failure and success callbacks both turn it
        // off.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String errorFlag) {
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty message is shown as is; null or empty falls back to the generic data-error
        // string, which is how an empty menu from getCloudMenuSuccess is reported.
        if (errorFlag != null && !errorFlag.isEmpty()) {
            ToastUtils.showShort(errorFlag);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> menuList) {
        // Any exception while building the list is caught and printed here, such as a null device
        // type or a row with fewer than ten flags. In that case setData is not reached and no
        // toast appears.
        try {
            swipeRefreshLayout.setRefreshing(false);
            if (menuList == null || menuList.isEmpty()) {
                getCloudMenuFailed("");
                return;
            }
            setDeviceTypeData(menuList, LocalAuthManager.getInstance().getLocalUser().getDeviceType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据不同的设备类型获取到的mennu数据
     *
     * @param menuList
     */
    private void setDeviceTypeData(List<List<Integer>> menuList, String deviceType) throws Exception {
        // Maps the device type to a row of the flag matrix: "0" uses row 0, "1" row 1 and "3" row
        // 2. Any other type leaves the list as it was. A null type makes the String switch throw,
        // which the caller catches.
        switch (deviceType) {
            case "0":
                setList(menuList, 0);
                break;
            case "1":
                setList(menuList, 1);
                break;
            case "3":
                setList(menuList, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 判断功能数据
     *
     * @param menuList
     */
    private void setList(List<List<Integer>> menuList, int index) throws Exception {
        // Cleared first so repeated refreshes do not stack duplicate items.
        listBeen.clear();
        if (menuList != null) {
            // With remotePermission 3 the row is never read, so even a short row causes no error.
            if(remotePermission == 3){
                listBeen.add(new LocalListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
            }else {
                // Each of the ten positions in the row flags one menu entry, which is added only
                // when the flag equals 1, and the item id equals its position. Example: type "1"
                // with row 1 = [1,0,1,0,0,0,0,0,0,1] yields items 0, 2 and 9, in that order. A
                // null entry throws when unboxed.
                if (menuList.get(index).get(0) == 1) {
                    listBeen.add(new LocalListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                }
                if (menuList.get(index).get(1) == 1) {
                    listBeen.add(new LocalListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                }
                if (menuList.get(index).get(2) == 1) {
                    listBeen.add(new LocalListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                }
                if (menuList.get(index).get(3) == 1) {
                    listBeen.add(new LocalListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                }
                if (menuList.get(index).get(4) == 1) {
                    listBeen.add(new LocalListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                }
                if (menuList.get(index).get(5) == 1) {
                    listBeen.add(new LocalListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                }
                if (menuList.get(index).get(6) == 1) {
                    listBeen.add(new LocalListBean(6, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                }
                if (menuList.get(index).get(7) == 1) {
                    listBeen.add(new LocalListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                }
                if (menuList.get(index).get(8) == 1) {
                    listBeen.add(new LocalListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
                if (menuList.get(index).get(9) == 1) {
                    listBeen.add(new LocalListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
            }

        }
        // An all-zero row reaches here with listBeen empty, so the adapter gets an empty list.
        netMainListAdapter.setData(listBeen);
    }
}
