/*
 * Shows a device's top remote menu fetched from the cloud and lets the user open its entries.
 * initViews may rebuild the module's local user and API URL from the launch extras, sets up the
 * list and pull-to-refresh, then calls loadMenu. loadMenu asks for the non-leaf menu with an empty
 * menu id and fills the NetListAdapter. Tapping a row always opens askPassword, which sends the
 * typed password to the cloud and, on acceptance, passes the row and password to the adapter's
 * gotoNext. Every request reads its credentials from LocalAuthManager's shared local user, so that
 * user must be filled before the first load.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.widget.InputEditDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The remote menu of a device the cloud serves through its newer menu API: the device's SN over
 * the cloud's top menu. The session it is opened with becomes the module's local user; entries
 * behind the menu password open once the cloud has checked it.
 */
public class NetMainMenuActivity extends BaseViewBindingActivity<ActivityNetMainLibBinding> {

    /**
     * Created in initViews before loadMenu runs, because the load's callback writes the rows into
     * it.
     */
    private NetListAdapter adapter;
    /**
     * Read once from the launch intent. It is sent with every menu request as 1 or 0 and given to
     * the adapter, so both work in the same mode.
     */
    private boolean parallelBatchSetting;
    /**
     * The menu request in flight, if any. loadMenu uses it to drop a second load while one is
     * pending, and onDestroy uses it to cancel.
     */
    private Subscription menuSubscription;

    /**
     * Convenience form that opens the menu with the parallel batch flag off.
     */
    public static void launch(Context context, String baseUrl, String appProjectName, String deviceSn, String userUid,
                              String token, String plantUid) {
        launch(context, baseUrl, appProjectName, deviceSn, userUid, token, plantUid, false);
    }

    public static void launch(Context context, String baseUrl, String appProjectName, String deviceSn, String userUid,
                              String token, String plantUid, boolean isParallelBatchSetting) {
        // Each value travels as an intent extra under a fixed key that initViews reads back, so
        // the keys here and there must stay in step.
        context.startActivity(new Intent(context, NetMainMenuActivity.class)
                .putExtra("baseUrl", baseUrl)
                .putExtra("appProjectName", appProjectName)
                .putExtra("deviceSn", deviceSn)
                .putExtra("userUid", userUid)
                .putExtra("token", token)
                .putExtra("plantUid", plantUid)
                .putExtra("isParallelBatchSetting", isParallelBatchSetting));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        parallelBatchSetting = intent.getBooleanExtra("isParallelBatchSetting", false);
        // Without a deviceSn extra, the local user and URL are left as they are, and the page
        // shows and queries whatever device the module already holds.
        if (intent.getStringExtra("deviceSn") != null) {
            // The same order as the module's other cloud entries: service reset, user, then URL.
            JsonHttpClient.getInstance().cleanService();
            // The shared user object is changed in place, so every later request in the module
            // sees these credentials.
            LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
            user.setDeviceSn(intent.getStringExtra("deviceSn"));
            user.setUserUid(intent.getStringExtra("userUid"));
            user.setToken(intent.getStringExtra("token"));
            user.setAppProjectName(intent.getStringExtra("appProjectName"));
            user.setPlantUid(intent.getStringExtra("plantUid"));
            LocalApiConstants.getInstance().setUrl(intent.getStringExtra("baseUrl"), intent.getStringExtra("appProjectName"));
        }
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        // Read after the block above so the SN shown is the one just taken from the intent.
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));

        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new NetListAdapter(mViewBinding.recyclerViewList);
        adapter.setParallelBatchSetting(parallelBatchSetting);
        adapter.setOnItemClickListener((position, item) -> askPassword(item));
        mViewBinding.recyclerViewList.setAdapter(adapter);
        // A pull reuses loadMenu. If a load is still pending, loadMenu returns at once, and the
        // running load clears the spinner when it ends.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::loadMenu);
        loadMenu();
    }

    private void loadMenu() {
        // A subscription that exists and is not yet unsubscribed means a request is still in
        // flight, so a second one is not started.
        if (menuSubscription != null && !menuSubscription.isUnsubscribed()) {
            return;
        }
        LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
        // Locale.ROOT keeps the digits ASCII whatever the device language. SimpleDateFormat uses
        // the default time zone, so this is the device's local day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        // The empty string as menu id asks for the device's top menu. The call runs on an IO
        // thread, and its result arrives on the main thread, where views may be touched.
        menuSubscription = JsonHttpClient.getInstance().getRemoteApiService()
                .getNonLeafMenu(user.getUserUid(), user.getToken(), user.getDeviceSn(), "", today, user.getPlantUid(),
                        parallelBatchSetting ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    // Only error code "0" with data fills the list. A "0" reply without data falls
                    // through and, having no message, shows the generic data error. Any other
                    // reply keeps the old rows.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        adapter.setData(response.getData());
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    } else {
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                }, e -> {
                    // Network or parsing failures are logged, the spinner is stopped and the
                    // generic error is shown; the list keeps its current rows.
                    AppLog.e(e.toString());
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * The dialog cannot be closed by touching outside it. Confirming with an empty field shows a
     * hint and sends nothing.
     */
    private void askPassword(NetListBean item) {
        InputEditDialog dialog = new InputEditDialog(this).builder();
        dialog.setTitle(R.string.local_register_message_enter_password).setEdit(true).setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    String pwd = dialog.getEditMsg();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showShort(R.string.local_register_message_enter_password);
                        return;
                    }
                    LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
                    // The cloud checks the password against the tapped row's menu id, together
                    // with the user's id, token and plant.
                    JsonHttpClient.getInstance().getRemoteApiService()
                            .checkMenuPwd(user.getUserUid(), user.getToken(), item.getMenuId(), pwd, user.getPlantUid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // Code "0" means the password was accepted, and the adapter opens
                                // the row with the password just typed.
                                if ("0".equals(response.getError_code())) {
                                    adapter.gotoNext(item, pwd);
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                } else {
                                    // A refusal that carries neither success nor a message is
                                    // shown as a wrong password.
                                    ToastUtils.showShort(R.string.local_password_error);
                                }
                            }, e -> {
                                AppLog.e(e.toString());
                                ToastUtils.showShort(R.string.local_data_error);
                            });
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops the menu callback from touching the views of a destroyed activity.
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
