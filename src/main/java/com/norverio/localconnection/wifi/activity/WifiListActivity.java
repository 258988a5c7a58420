/*
 * Lists nearby Wi-Fi networks for the user to pick from, built from the scan results that
 * WifiManager already holds. Each load, on start or on pull-to-refresh, shows a scanning animation
 * and rebuilds one shared list. That list drops unnamed networks, duplicates with the same SSID
 * and capabilities, SSIDs containing "DTU:" and SSIDs ending in "5G". It then passes the list to
 * the adapter or shows a "no Wi-Fi found" message. The animation is hidden 500 ms after each load.
 */
package com.norverio.localconnection.wifi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.wifi.adapter.WifiListAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends BaseActivity {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.img_wifi_sacn)
    ImageView imgWifiSacn;
    @BindView(R2.id.sf_refreshLayout)
    SmartRefreshLayout sfRefreshLayout;
    @BindView(R2.id.tv_wifi_status)
    TextView tvWifiStatus;

    /**
     * wifi动画
     */
    private AnimationDrawable mAnidraw;

    /**
     * Fetched lazily on the first load and reused after that.
     */
    private WifiManager wifiScanManage;
    /**
     * One list instance reused across loads; it is cleared and refilled rather than replaced.
     */
    private List<ScanResult> wifiList;

    private WifiListAdapter wifiListAdapter;
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_list_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Called first so the base activity's setup runs before the bound views are configured.
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_choose_router);
        sfRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        sfRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wifiListAdapter = new WifiListAdapter(recyclerView);
        recyclerView.setAdapter(wifiListAdapter);
        // The scan image's background must be an AnimationDrawable, or this cast throws.
        mAnidraw = (AnimationDrawable) imgWifiSacn.getBackground();
        mAnidraw.start();
        checkPermissions();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind5Click(View view) {
        finish();
    }

    /**
     * 添加监听器
     */
    @Override
    public void setListeners() {
        // The refresh indicator is closed at once, because the list is re-read synchronously from
        // cached results rather than waiting on a new scan.
        sfRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sfRefreshLayout.finishRefresh();
                checkPermissions();
            }
        });
    }

    /**
     * Only delegates to initWifiList; no permission is requested or checked here.
     */
    private void checkPermissions() {
        initWifiList();
    }

    private void initWifiList() {
        // Restarted and made visible on every load, because the delayed task at the end of each
        // load stops and hides it.
        mAnidraw.start();
        imgWifiSacn.setVisibility(View.VISIBLE);
        if (null == wifiScanManage) {
            // Uses the application context, so the WifiManager reference does not hold onto this
            // activity.
            wifiScanManage = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // getScanResults returns results from the last completed system scan and does not start a
        // new one.
        ArrayList<ScanResult> newList = (ArrayList<ScanResult>) wifiScanManage.getScanResults();
        if (wifiList == null) {
            wifiList = new ArrayList<>();
        } else {
            wifiList.clear();
        }
        for (ScanResult scanResult : newList) {
            // Hidden networks report an empty or null SSID and are skipped, so they never reach
            // the list.
            if (scanResult.SSID == null || scanResult.SSID.length() == 0) {
                continue;
            }
            // Example: two results named "Home" with equal capabilities strings keep only the
            // first; a "Home" with different capabilities is kept as a separate row.
            boolean found = false;
            for (ScanResult item : wifiList) {
                if (item.SSID.equals(scanResult.SSID) && item.capabilities.equals(scanResult.capabilities)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A result that passes the duplicate check but whose SSID contains "DTU:" or ends
                // in "5G", such as "Home-5G", is left out.
                if (!scanResult.SSID.contains("DTU:") && !scanResult.SSID.endsWith("5G")) {
                    wifiList.add(scanResult);
                }
            }
        }
        // When nothing survives filtering, the adapter keeps its previous data and only the
        // empty-state text is shown.
        if (!wifiList.isEmpty()) {
            tvWifiStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            wifiListAdapter.setData(wifiList);
        } else {
            tvWifiStatus.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvWifiStatus.setText(R.string.local_no_wifi_finded);
        }
        // The 500 ms delay keeps the scanning animation visible briefly even though the list is
        // already built.
        ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnidraw.stop();
                imgWifiSacn.setVisibility(View.GONE);
            }
        }, 500);

    }


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, but the caller receives onActivityResult with the given requestCode.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WifiListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
