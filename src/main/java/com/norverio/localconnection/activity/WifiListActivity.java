/*
 * Lists nearby Wi-Fi networks for the user to pick from, after the fine-location permission is
 * obtained. initViews sets up the title, pull-to-refresh and a WifiListAdapter tied to the
 * launching intoType, then starts a scanning animation and asks for the permission. A grant leads
 * to initWifiList; a denial stops the animation and shows a toast. initWifiList reads the latest
 * scan results, filters and deduplicates them, and hands them to the adapter. Pulling to refresh
 * repeats the permission check and the same read.
 */
package com.norverio.localconnection.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.WifiListAdapter;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.permission.PermissionListener;
import com.norverio.localconnection.utils.permission.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.img_wifi_sacn)
    ImageView imgWifiSacn;

    @BindView(R2.id.sf_refreshLayout)
    SmartRefreshLayout sfRefreshLayout;

    @BindView(R2.id.tv_wifi_status)
    TextView tvWifiStatus;

    private WifiListAdapter wifiListAdapter;
    private List<ScanResult> wifiList;
    private WifiManager wifiScanManage;

    private AnimationDrawable mAnidraw;
    /**
     * Passed to WifiListAdapter at construction; it is -1 when the launching intent carries no
     * value.
     */
    private int intoType;

    /**
     * Scan results are read only after this permission is granted.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static void launch(Activity activity, int intoType) {
        Intent intent = new Intent(activity, WifiListActivity.class);
        intent.putExtra("intoType", intoType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_list_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        intoType = getIntent().getIntExtra("intoType", -1);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.choose_router);
        //初始化刷新头部
        sfRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //加载是否开启
        sfRefreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wifiListAdapter = new WifiListAdapter(recyclerView, intoType);
        recyclerView.setAdapter(wifiListAdapter);
        // The scanning image's background must be an AnimationDrawable, or this cast fails. The
        // same drawable is started and stopped from both the permission path and the scan path.
        mAnidraw = (AnimationDrawable) imgWifiSacn.getBackground();
        mAnidraw.start();
        checkPermissions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("intoType", intoType);
    }

    /**
     * Bound to iv_action_1, which initViews gives the back icon.
     */
    @OnClick({R2.id.iv_action_1})
    public void onBind5Click(View view) {
        finish();
    }

    @Override
    public void setListeners() {
        sfRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header is closed at once, and the scan animation shows progress for
                // the new read instead.
                sfRefreshLayout.finishRefresh();
                checkPermissions();
            }
        });
    }


    private void checkPermissions() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                initWifiList();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                mAnidraw.stop();
                imgWifiSacn.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.map_permission);
            }
        }, permissions, true, new PermissionsUtil.TipInfo(
                getString(R.string.warm_prompt),
                getString(R.string.map_permission),
                getString(R.string.cancel),
                getString(R.string.setting)));
    }


    private void initWifiList() {
        mAnidraw.start();
        imgWifiSacn.setVisibility(View.VISIBLE);
        if (wifiScanManage == null) {
            wifiScanManage = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // getScanResults returns what the last system scan found and does not start a new scan, so
        // a refresh rereads whatever results are current.
        ArrayList<ScanResult> arr = (ArrayList<ScanResult>) wifiScanManage.getScanResults();

        // One list is kept and cleared between reads, so results never pile up across refreshes.
        if (this.wifiList == null) {
            wifiList = new ArrayList<>();
        } else {
            wifiList.clear();
        }
        for (ScanResult result : arr) {
            // Networks that report no SSID, such as hidden ones, cannot be shown by name and are
            // skipped.
            if (result.SSID == null || result.SSID.length() == 0) {
                continue;
            }
            // skip duplicates with the same SSID and security
            boolean found = false;
            // This is a linear search per result, so the loop is quadratic in the result count.
            // For example, two access points both named Home with identical capability strings
            // yield one entry, while a Home with different security stays as a second row.
            for (ScanResult item : wifiList) {
                if (item.SSID.equals(result.SSID) && item.capabilities.equals(result.capabilities)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Names that contain DTU: or end in 5G are dropped. The check is case-sensitive,
                // so Office-5G is removed but Office-5g is kept.
                if (!result.SSID.contains("DTU:") && !result.SSID.endsWith("5G")) {
                    wifiList.add(result);
                }
            }
        }

        // When the list is empty, the adapter keeps its earlier data; only the RecyclerView is
        // hidden behind the status text.
        if (!wifiList.isEmpty()) {
            tvWifiStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            wifiListAdapter.setData(wifiList);
        } else {
            tvWifiStatus.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvWifiStatus.setText("no wifi finded");

        }

        // The animation is stopped half a second later through the SDK's handler, so it stays
        // visible at least that long after each read.
        ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnidraw.stop();
                imgWifiSacn.setVisibility(View.GONE);
            }
        }, 500);
    }
}
