/*
 * Shows the entries of one remote menu level, chosen by the menuId extra and fetched from the
 * cloud with the shared local user's credentials. initViews reads the extras, sets the title and
 * list, and calls loadMenu; pull-to-refresh calls it again. A row tap has two paths. With a launch
 * password, the row opens directly through the adapter's gotoNext. Without one, askPassword
 * collects a password and checkPassword asks the cloud before handing the row and password to
 * gotoNext.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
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
 * The entries of one remote setting menu of the device taken through the cloud (the device's top
 * menu without a menu id). An entry behind the menu password opens once the cloud has checked the
 * password typed; entries of a menu opened with its password pass it on without asking again.
 */
public class NetMenuListActivity extends BaseActivity {

    /**
     * Intent extra keys shared by launch and initViews.
     */
    private static final String NAME = "name";
    private static final String MENU_ID = "menuId";
    private static final String PASSWORD = "password";
    private static final String BATCH = "isParallelBatchSetting";

    /**
     * Null when absent. loadMenu then sends an empty id, the same request the top menu screen
     * makes.
     */
    private String menuId;
    /**
     * The password this screen was opened with. When it is non-empty, no row here shows the
     * password dialog.
     */
    private String password;
    /**
     * Sent with each menu request as 1 or 0 and given to the adapter.
     */
    private boolean parallelBatchSetting;
    private NetListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The pending menu request. It is used to skip overlapping loads and is cancelled in
     * onDestroy.
     */
    private Subscription menuSubscription;

    /**
     * password may be null or empty, in which case each row asks for one when tapped.
     */
    public static void launch(Context context, String name, String menuId, String password, boolean isParallelBatchSetting) {
        context.startActivity(new Intent(context, NetMenuListActivity.class)
                .putExtra(NAME, name)
                .putExtra(MENU_ID, menuId)
                .putExtra(PASSWORD, password)
                .putExtra(BATCH, isParallelBatchSetting));
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_net_menu_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing or empty name falls back to the generic remote control title.
        String name = getIntent().getStringExtra(NAME);
        menuId = getIntent().getStringExtra(MENU_ID);
        password = getIntent().getStringExtra(PASSWORD);
        parallelBatchSetting = getIntent().getBooleanExtra(BATCH, false);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? getString(R.string.local_remote_control) : name);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new NetListAdapter(recyclerView);
        adapter.setParallelBatchSetting(parallelBatchSetting);
        adapter.setOnItemClickListener((position, item) -> {
            // TextUtils.isEmpty treats null and "" alike, so either one makes every tap ask for a
            // password.
            if (!TextUtils.isEmpty(password)) {
                adapter.gotoNext(item, password);
            } else {
                askPassword(item);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::loadMenu);
        loadMenu();
    }

    private void loadMenu() {
        // A live subscription means a load is in flight. A second pull returns here, and the first
        // load stops the spinner when it finishes.
        if (menuSubscription != null && !menuSubscription.isUnsubscribed()) {
            return;
        }
        LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
        // Year-month-day in ASCII digits for the device's local day, whatever the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        swipeRefreshLayout.setRefreshing(true);
        // A null menuId is sent as "". The request runs on an IO thread, and its reply is handled
        // on the main thread.
        menuSubscription = JsonHttpClient.getInstance().getRemoteApiService()
                .getNonLeafMenu(user.getUserUid(), user.getToken(), user.getDeviceSn(), menuId == null ? "" : menuId,
                        today, user.getPlantUid(), parallelBatchSetting ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only code "0" with non-null data replaces the rows. Other replies keep the
                    // current rows and show the server's message or, lacking one, the generic
                    // error.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        adapter.setData(response.getData());
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    } else {
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                }, e -> {
                    // Failures of the request itself are logged and shown as the generic data
                    // error.
                    AppLog.e(e.toString());
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * An empty password is refused here; any other goes to the cloud, whose refusal is shown.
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
                    // Only a non-empty entry reaches the cloud check.
                    checkPassword(item, pwd);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    /**
     * Shows a progress indicator for the check and hides it on both the reply path and the error
     * path. The password is checked against the tapped row's own menu id.
     */
    private void checkPassword(NetListBean item, String pwd) {
        LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
        showProgress();
        JsonHttpClient.getInstance().getRemoteApiService()
                .checkMenuPwd(user.getUserUid(), user.getToken(), item.getMenuId(), pwd, user.getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    if ("0".equals(response.getError_code())) {
                        // The checked password goes to the adapter with the row. The password
                        // field is left unchanged, so the next tap on this screen asks again.
                        adapter.gotoNext(item, pwd);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    } else {
                        // A refusal without a message is shown as a wrong password.
                        ToastUtils.showShort(R.string.local_password_error);
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    @Override
    public void onDestroy() {
        // Stops the menu callback from writing into views once the screen is gone.
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
