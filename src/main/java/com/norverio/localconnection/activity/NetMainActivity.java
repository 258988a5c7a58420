/*
 * Lists the remote settings menu for one cloud device and reloads it on pull-down. On start,
 * isDetailInData copies the serial, type, user fields, token and server URL from the intent or
 * saved bundle into a User and installs it in AuthManager; that user then feeds the serial label
 * and the list adapter. initData creates a CloudMenuPresenter and asks it for the menu, and the
 * presenter answers through the ICloudMenuView callbacks, which drive the refresh spinner. On
 * success, one row of integer flags, chosen by device type, becomes the list entries, and each
 * flag position becomes the id of its entry.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.NetMainListAdapter;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.bean.ListBean;
import com.norverio.localconnection.bean.User;
import com.norverio.localconnection.presenter.CloudMenuPresenter;
import com.norverio.localconnection.presenter.view.ICloudMenuView;
import com.norverio.localconnection.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetMainActivity extends BaseActivity implements ICloudMenuView {

    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action2)
    ImageView ivAction2;
    @BindView(R2.id.iv_action3)
    ImageView ivAction3;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_titleBar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.tv_snCode)
    TextView tvSnCode;
    @BindView(R2.id.iv_powerStatus)
    ImageView ivPowerStatus;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.tv_connectType)
    TextView tvConnectType;
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R2.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // cache
    private String cloudDeviceSn;
    /**
     * Together with the serial above, these session values come from the intent or saved bundle
     * and are copied into user by isDetailInData.
     */
    private String cloudDeviceType;
    private String userTypeEN;
    private String cloudUserType;
    private String token;
    private String userUid;
    private String baseUrl;
    private String appProjectName;
    /**
     * Created in isDetailInData only when a serial was supplied, otherwise it stays null.
     */
    private User user;

    private CloudMenuPresenter cloudMenuPresenter;

    /**
     * Backing list for the adapter, cleared and refilled on every successful menu load.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    private NetMainListAdapter netMainListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_main_lib;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_action2 click handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Launches without extras, so isDetailInData finds no serial and leaves AuthManager's user as
     * it is. A user must already be set there for initViews to read the serial and type.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, NetMainActivity.class));
    }

    /**
     * Passes every value isDetailInData reads. The keys must match those used there and in
     * onSaveInstanceState.
     */
    public static void launch(Context context, String baseUrl, String appProjectName, String cloudDeviceSn,
                              String cloudDeviceType, String userTypeEN, String cloudUserType,
                              String userUid, String token) {
        Intent intent = new Intent(context, NetMainActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        intent.putExtra("userTypeEN", userTypeEN);
        intent.putExtra("cloudUserType", cloudUserType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first, since the lines below read the serial and type from AuthManager's user,
        // which this call replaces when a serial was supplied.
        isDetailInData(savedInstanceState);

        tvTitle.setText(R.string.remote_control);
        ivAction2.setImageResource(R.drawable.drop_out);
        ivJump.setVisibility(View.INVISIBLE);
        tvConnectType.setText(R.string.romote_control_net_connect);
        // For a serial ABC123 the label reads "SN:ABC123".
        tvSnCode.setText(String.format("SN:%s", AuthManager.getInstance().getUser().getDeviceSn()));

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter takes the serial and type from the AuthManager user, the same source
        // setDeviceTypeData later reads the type from.
        netMainListAdapter = new NetMainListAdapter(recyclerViewList, AuthManager.getInstance().getUser().getDeviceSn(),
                AuthManager.getInstance().getUser().getDeviceType());
        recyclerViewList.setAdapter(netMainListAdapter);

        initData();
    }

    private void isDetailInData(Bundle savedInstanceState) {
        // The saved bundle takes priority after re-creation. Both sources use the same keys.
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
            userTypeEN = getIntent().getStringExtra("userTypeEN");
            cloudUserType = getIntent().getStringExtra("cloudUserType");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
            userTypeEN = savedInstanceState.getString("userTypeEN");
            cloudUserType = savedInstanceState.getString("cloudUserType");
            userUid = savedInstanceState.getString("userUid");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            token = savedInstanceState.getString("token");
        }

        // Without a serial nothing is stored, so AuthManager keeps whatever user it already held,
        // even though the other fields may have been set above.
        if (cloudDeviceSn == null) {
            return;
        }

        if (user == null) {
            user = new User();
        }
        user.setDeviceType(cloudDeviceType);
        user.setDeviceSn(cloudDeviceSn);
        user.setUserTypeEN(userTypeEN);
        user.setCloudUserType(cloudUserType);
        user.setUserUid(userUid);
        user.setToken(token);
        user.setAppProjectName(appProjectName);
        user.setBaseUrl(baseUrl);
        // Installs the session user globally. The views and setDeviceTypeData read serial and type
        // from here rather than from this activity's fields.
        AuthManager.getInstance().setUser(user);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Serial and type are written with putSerializable but are Strings, so isDetailInData
        // reads them back with getString.
        savedInstanceState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        savedInstanceState.putSerializable("CloudDeviceType", cloudDeviceType);
        savedInstanceState.putString("userTypeEN", userTypeEN);
        savedInstanceState.putString("cloudUserType", cloudUserType);
        savedInstanceState.putString("userUid", userUid);
        savedInstanceState.putString("token", token);
        savedInstanceState.putString("baseUrl", baseUrl);
        savedInstanceState.putString("appProjectName", appProjectName);
    }

    private void initData() {
        // Turns pull-to-refresh on and makes the first menu request. The refresh listener repeats
        // the same request.
        swipeRefreshLayout.setEnabled(true);
        cloudMenuPresenter = new CloudMenuPresenter(this);
        cloudMenuPresenter.getCloudMenu("3");
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the presenter made in initData, with the same argument as the first load.
                cloudMenuPresenter.getCloudMenu("3");
            }
        });
    }


    @OnClick(R2.id.iv_action2)
    public void onBind1Click(View view) {
        // The iv_action2 button, given the drop_out image in initViews, closes this screen.
        finish();
    }

    @Override
    public void getCloudMenuStarted() {
        // Shows the spinner while a request runs; both the failure and the success callbacks stop
        // it.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic data_error text.
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> data) {
        // Any exception while building the list, such as a missing row, a short flag list or a
        // null type, is caught and printed, and setData is then not reached.
        try {
            swipeRefreshLayout.setRefreshing(false);
            // An empty response is reported as a failure. Because the message passed is empty, the
            // data_error toast is shown.
            if (data == null || data.isEmpty()) {
                getCloudMenuFailed("");
                return;
            }
            setDeviceTypeData(data, AuthManager.getInstance().getUser().getDeviceType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeviceTypeData(List<List<Integer>> data, String deviceType) throws Exception {
        // Maps the type code to a row index: "0" to 0, "1" to 1 and "3" to 2. Any other code
        // leaves the list untouched, and a null type throws in the switch and is caught by the
        // caller.
        switch (deviceType) {
            case "0":
                setList(data, 0);
                break;
            case "1":
                setList(data, 1);
                break;
            case "3":
                setList(data, 2);
                break;
            default:
                break;
        }
    }

    /**
     * The chosen row needs at least ten flags, one per menu entry in fixed order, and a flag equal
     * to 1 adds the entry whose id is its position. For the row [1,1,1,1,0,1,1,1,0,1] the list
     * gets ids 0, 1, 2, 3, 5, 6, 7 and 9. A missing row, a shorter row or a null flag throws.
     */
    private void setList(List<List<Integer>> data, int type) throws Exception {
        // Cleared first so that a reload replaces the entries instead of appending to them.
        listBeen.clear();
        if (data != null) {
            if (data.get(type).get(0) == 1) {
                listBeen.add(new ListBean(0,
                        R.drawable.device_information,
                        getString(R.string.romote_control_equipment_information)));
            }
            if (data.get(type).get(1) == 1) {
                listBeen.add(new ListBean(1,
                        R.drawable.remotely_equipment_icon,
                        getString(R.string.remote_control_equipment_maintenance)));
            }
            if (data.get(type).get(2) == 1) {
                listBeen.add(new ListBean(2,
                        R.drawable.remotely_grid_icon,
                        getString(R.string.remote_control_grid_parameters)));
            }
            if (data.get(type).get(3) == 1) {
                listBeen.add(new ListBean(3,
                        R.drawable.grid_parameters,
                        getString(R.string.grid_parameter)));
            }
            if (data.get(type).get(4) == 1) {
                listBeen.add(new ListBean(4,
                        R.drawable.grid_parameters,
                        getString(R.string.cloud_expert_battery_set)));
            }
            if (data.get(type).get(5) == 1) {
                listBeen.add(new ListBean(5,
                        R.drawable.protection_parameters,
                        getString(R.string.protect_parameters)));
            }
            if (data.get(type).get(6) == 1) {
                listBeen.add(new ListBean(6,
                        R.drawable.characteristic_parameters,
                        getString(R.string.characteristic_parameters)));
            }
            if (data.get(type).get(7) == 1) {
                listBeen.add(new ListBean(7,
                        R.drawable.power_regulation,
                        getString(R.string.power_regulation)));
            }
            if (data.get(type).get(8) == 1) {
                listBeen.add(new ListBean(8,
                        R.drawable.remotely_mode_settings,
                        getString(R.string.energy_mode_set)));
            }
            if (data.get(type).get(9) == 1) {
                listBeen.add(new ListBean(9,
                        R.drawable.remotely_communication_icon,
                        getString(R.string.remote_control_communication_config)));
            }
        }
        // Passes the same list instance to the adapter after each rebuild.
        netMainListAdapter.setData(listBeen);
    }

}
