/*
 * Shows self-test results read over WiFi in a list and saves that list as a picture. showData
 * picks an item, sizes the adapter and sends one read request through WifiDataController; replies
 * arrive as WifiNotifyDataEvent on the main thread, are parsed into one shared
 * WifiGridSelfTestBean and passed to the adapter. For item 8, each reply sends the next read,
 * walking through all eight requests before the progress indicator is hidden. The event bus
 * subscription starts in initView and ends in onDestroy, and refresh does nothing until showData
 * has run. The save button takes a screenshot of the RecyclerView, and onComplete stores it in the
 * gallery and shows a short dialog.
 */
package com.norverio.localconnection.wifi.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.utils.permission.FanPermissionListener;
import com.norverio.localconnection.utils.permission.FanPermissionUtils;
import com.norverio.connection.widget.DownloadTestReportDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.adapter.SelfTestResultAdapter;
import com.norverio.localconnection.wifi.bean.WifiGridSelfTestBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the screenshot listener so that ScreenShotUtils can hand the captured bitmap back
 * through onComplete.
 */
public class WifiSelfTestResultReportFragment extends BaseFragment implements ScreenShotUtils.OnScreenShotListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_save_report)
    Button bntSaveReport;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private DownloadTestReportDialog downloadTestReportDialog;
    /**
     * Kept in a field so that onDestroy can remove the same instance that onComplete posts; it
     * dismisses the dialog built in onComplete.
     */
    private final Runnable dismissDialogRunnable = new Runnable() {
        @Override public void run() {
            downloadTestReportDialog.dismiss();
        }
    };
    private SelfTestResultAdapter selfTestAdapter;
    /**
     * Assigned only in getDadaBean and never replaced, so every reply is parsed into the same
     * object that is passed to the adapter.
     */
    private WifiGridSelfTestBean wifiGridSelfTestBean;
    /**
     * Stays -1 until showData runs; 0 to 7 select a single read, and 8 requests all eight in
     * sequence. Refresh and the event handler both branch on it.
     */
    private int selectItem = -1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_test_result_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this registration onWifiNotifyDataEvent never receives replies; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selfTestAdapter = new SelfTestResultAdapter(recyclerView);
        recyclerView.setAdapter(selfTestAdapter);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is cleared at once and showProgress marks the pending read
                // instead; a pull before showData has set selectItem only clears the spinner.
                swipeRefreshLayout.setRefreshing(false);
                if (selectItem != -1) {
                    showProgress();
                    readResultData(selectItem);
                }
            }
        });
    }

    /**
     * Example: showData(8) sets 9 rows and starts with the Ovp1 read, while showData(3) sets 2
     * rows and sends only the Uvp2 read.
     */
    public void showData(int itemPosition) {
        selectItem = itemPosition;
        if (itemPosition == 8) {
            selfTestAdapter.setCount(9);
        } else {
            selfTestAdapter.setCount(2);
        }
        showProgress();
        readResultData(itemPosition);
    }


    /**
     * Wired to the save button through the generated binding, which debounces clicks.
     */
    @OnClick(R2.id.bnt_save_report)
    public void onBind1Click(View view) {
        // Below Android M, storage permissions are granted at install, so the screenshot is taken
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FanPermissionUtils
                    .with(mContext)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionsCheckListener(new FanPermissionListener() {
                        @Override public void permissionRequestSuccess() {
                            AppLog.d("permissionGranted");
                            // The listener is set on the shared ScreenShotUtils instance before
                            // shooting, so this fragment's onComplete receives the result.
                            ScreenShotUtils.getInstance().setOnScreenShotListener(WifiSelfTestResultReportFragment.this);
                            ScreenShotUtils.getInstance().shotRecyclerView(mContext, recyclerView);
                        }

                        @Override public void permissionRequestFail(String[] requestPermissions,
                                                                    String[] acceptedPermissions,
                                                                    String[] deniedPermissions) {
                            // When permission is refused, only a toast is shown and no screenshot
                            // is taken.
                            ToastUtils.showShort(R.string.local_please_open_write_permission);
                        }
                    }).createConfig()
                    .setForceAllPermissionsGranted(false)
                    .setForceDeniedPermissionTips(getString(R.string.local_default_content))
                    .buildConfig()
                    .startCheckPermission();
        } else {
            ScreenShotUtils.getInstance().setOnScreenShotListener(this);
            ScreenShotUtils.getInstance().shotRecyclerView(mContext, recyclerView);
        }
    }

    /**
     * Maps an item position to one read key and request; the key comes back as the event data type
     * and selects the parser. Positions 0 and 8 both start with Ovp1, and any other value sends
     * nothing, so no reply arrives and progress stays shown.
     */
    public void readResultData(int itemPosition) {
        switch (itemPosition) {
            case 0:
            case 8:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ovp1_Value_KEY", "010311300009");
                break;
            case 1:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ovp2_Value_KEY", "0103113A0009");
                break;
            case 2:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Uvp1_Value_KEY", "010311440009");
                break;
            case 3:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Uvp2_Value_KEY", "0103114E0009");
                break;
            case 4:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ofp1_Value_KEY", "010311580009");
                break;
            case 5:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ofp2_Value_KEY", "010311620009");
                break;
            case 6:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ufp1_Value_KEY", "0103116C0009");
                break;
            case 7:
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_Ufp2_Value_KEY", "010311760009");
                break;
        }
    }

    /**
     * Runs on the main thread, so adapter and progress calls are allowed here. In chained mode the
     * next request is sent before the current reply is parsed; for example, with selectItem 8 an
     * Ufp1 reply calls readResultData(7), then parses the reply and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_READ_Ovp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(1);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOvp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ovp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(2);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOvp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Uvp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(3);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUvp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Uvp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(4);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUvp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ofp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(5);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOfp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ofp2_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(6);
                } else {
                    hideProgress();
                }
                getDadaBean().parseOfp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ufp1_Value_KEY")) {
                if (selectItem == 8) {
                    readResultData(7);
                } else {
                    hideProgress();
                }
                getDadaBean().parseUfp1(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals("UDP_READ_Ufp2_Value_KEY")) {
                // Ufp2 is the last step of the chain, so progress is hidden whatever the value of
                // selectItem.
                hideProgress();
                getDadaBean().parseUfp2(event.getData());
                selfTestAdapter.setTestData(getDadaBean(), selectItem);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                AppLog.d("TIME_OUT");
            }
        } catch (Exception e) {
            // Any exception from matching or parsing is logged and progress is hidden so the
            // indicator does not stay up; no further read is sent.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Creates the bean on first use so that every parse and every adapter update share one
     * instance.
     */
    private WifiGridSelfTestBean getDadaBean() {
        if (wifiGridSelfTestBean == null) {
            wifiGridSelfTestBean = new WifiGridSelfTestBean();
        }
        return wifiGridSelfTestBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes a dismiss call that onComplete posted and that is still pending, so it does not
        // run after the fragment is destroyed.
        ConnectionSDK.getInstance().getHandler().removeCallbacks(dismissDialogRunnable);
    }


    /**
     * Called by ScreenShotUtils with the captured image and the path of its file.
     */
    @Override public void onComplete(Bitmap bitmap, String filePath) {
        // The dialog is built once and reused on later saves.
        if (null == downloadTestReportDialog) {
            downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
        }
        downloadTestReportDialog.show();
        // Dismissed 2000 ms later through the shared handler; onDestroy removes the pending call.
        ConnectionSDK.getInstance().getHandler().postDelayed(dismissDialogRunnable, 2000);
        AppLog.d("下载地址：" + filePath);
        //保存图片到手机存储
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, filePath, null);
        // 发送广播，通知刷新手机相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan intent carries a file Uri built from the same path that was inserted into the
        // gallery.
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);

    }
}
