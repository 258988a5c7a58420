/*
 * Shows stored self-test results read over BLE in a list and lets the user save that list as an
 * image. A caller picks an item with showData, which sets the adapter's row count and sends one
 * fixed read command. Each NotifyDataEvent reply is then routed by nowMode into the matching parse
 * method of a single shared BleStoreSelfTestBean, and the bean is pushed to
 * BleSelfTestResultAdapter. For item 8, each reply also sends the next read, so eight commands run
 * in sequence and the bean fills field by field. Saving checks storage permissions, captures the
 * RecyclerView through ScreenShotUtils and, in onComplete, writes the bitmap to the media store
 * and shows a dialog for two seconds.
 */
package com.norverio.localconnection.ble.fragment;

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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.adapter.BleSelfTestResultAdapter;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreSelfTestBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ScreenShotUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.permission.FanPermissionListener;
import com.norverio.localconnection.utils.permission.FanPermissionUtils;
import com.norverio.localconnection.widget.DownloadTestReportDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for ScreenShotUtils results so that the captured list image arrives in onComplete.
 */
public class BleSelfTestResultReportFragment extends BaseFragment implements ScreenShotUtils.OnScreenShotListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_save_report)
    Button bntSaveReport;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BleSelfTestResultAdapter selfTestAdapter;
    private BleStoreSelfTestBean bleStoreSelfTestBean;
    /**
     * Key of the last read sent. The reply handler switches on it to pick the parse method and,
     * for item 8, the next read. It stays empty until the first read.
     */
    private String nowMode = "";
    /**
     * Item chosen in showData. -1 means none is chosen, and pull-to-refresh does nothing in that
     * case.
     */
    private int selectItem = -1;
    private DownloadTestReportDialog downloadTestReportDialog;
    /**
     * Held as one final instance so that onDestroy can remove the same callback that onComplete
     * posts to the ConnectionSDK handler.
     */
    private final Runnable dismissDialogRunnable = new Runnable() {
        @Override
        public void run() {
            downloadTestReportDialog.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self_test_result_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers for NotifyDataEvent replies; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selfTestAdapter = new BleSelfTestResultAdapter(recyclerView);
        recyclerView.setAdapter(selfTestAdapter);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once. Progress is shown with showProgress instead
            // and hidden when the reply is handled.
            swipeRefreshLayout.setRefreshing(false);
            if (selectItem == -1) {
                return;
            }
            showProgress();
            readResultData(selectItem);
        });
    }

    /**
     * Entry point for a selected item: it records the item, sets the adapter's row count and
     * starts the read. Example: showData(3) sets two rows and sends the read keyed
     * STORE_READ_Uvp2_Value_KEY, while showData(8) sets nine rows and starts the eight-read chain.
     */
    public void showData(int position) {
        selectItem = position;
        if (position == 8) {
            selfTestAdapter.setCount(9);
        } else {
            selfTestAdapter.setCount(2);
        }

        showProgress();
        readResultData(position);
    }

    @OnClick(R2.id.bnt_save_report)
    public void onBind1Click(View view) {
        // From Android 6.0 on, storage access is requested at runtime, so capture starts only from
        // the success callback. On older versions no runtime request is made and the capture runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FanPermissionUtils.with(mContext)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionsCheckListener(new FanPermissionListener() {
                        @Override
                        public void permissionRequestSuccess() {
                            AppLog.d("permissionGranted");
                            // The listener is set before shotRecyclerView so that this fragment's
                            // onComplete receives the result.
                            ScreenShotUtils.getInstancce().setOnScreenShotListener(BleSelfTestResultReportFragment.this);
                            ScreenShotUtils.getInstancce().shotRecyclerView(mContext, recyclerView);
                        }

                        @Override
                        public void permissionRequestFail(String[] permissions, String[] grantResults, String[] deniedPermissions) {
                            // Denial only shows a toast; nothing is captured.
                            ToastUtils.showShort(R.string.local_please_open_write_permission);
                        }
                    })
                    .createConfig()
                    .setForceAllPermissionsGranted(false)
                    .setForceDeniedPermissionTips(getString(R.string.local_default_content))
                    .buildConfig()
                    .startCheckPermission();
        } else {
            ScreenShotUtils.getInstancce().setOnScreenShotListener(this);
            ScreenShotUtils.getInstancce().shotRecyclerView(mContext, recyclerView);
        }
    }

    /**
     * Sends the fixed read command for one result group and records its key in nowMode before the
     * reply arrives. Positions 0 to 7 each have their own command, and 8 starts with the same
     * command as 0. Any other position sends nothing and leaves nowMode unchanged.
     */
    private void readResultData(int position) {
        switch (position) {
            case 0:
            case 8:
                nowMode = "STORE_READ_Ovp1_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010311300009"));
                break;
            case 1:
                nowMode = "STORE_READ_Ovp2_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103113A0009"));
                break;
            case 2:
                nowMode = "STORE_READ_Uvp1_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010311440009"));
                break;
            case 3:
                nowMode = "STORE_READ_Uvp2_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103114E0009"));
                break;
            case 4:
                nowMode = "STORE_READ_Ofp1_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010311580009"));
                break;
            case 5:
                nowMode = "STORE_READ_Ofp2_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010311620009"));
                break;
            case 6:
                nowMode = "STORE_READ_Ufp1_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103116C0009"));
                break;
            case 7:
                nowMode = "STORE_READ_Ufp2_Value_KEY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010311760009"));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for each BLE reply. The reply is parsed into the shared bean, and
     * the whole bean is passed to the adapter with selectItem. When selectItem is 8, every case
     * except the last sends the next read first, so the chain goes Ovp1, Ovp2, Uvp1, Uvp2, Ofp1,
     * Ofp2, Ufp1, Ufp2 and progress is hidden only after the Ufp2 reply. For any other item,
     * progress is hidden on the first reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // An exception event hides progress and returns without parsing or sending a next
            // read, which also ends an item 8 chain at that step.
            if (event.isException()) {
                hideProgress();
                return;
            }

            switch (nowMode) {
                case "STORE_READ_Ovp1_Value_KEY":
                    if (selectItem == 8) {
                        // The next request is written before this reply is parsed. nowMode already
                        // holds the next key, but the parse below still uses this event's data.
                        readResultData(1);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseOvp1(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Ovp2_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(2);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseOvp2(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Uvp1_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(3);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseUvp1(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Uvp2_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(4);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseUvp2(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Ofp1_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(5);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseOfp1(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Ofp2_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(6);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseOfp2(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Ufp1_Value_KEY":
                    if (selectItem == 8) {
                        readResultData(7);
                    } else {
                        hideProgress();
                    }
                    getDadaBean().parseUfp1(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                case "STORE_READ_Ufp2_Value_KEY":
                    // Ufp2 is the last read for item 8 as well as for item 7, so progress is
                    // hidden here with no follow-up read.
                    hideProgress();
                    getDadaBean().parseUfp2(event.getData());
                    selfTestAdapter.setTestData(getDadaBean(), selectItem);
                    break;
                default:
                    break;
            }

            // The timeout flag is checked only after the switch, so progress is hidden even when a
            // case above has just sent a follow-up read.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Parse or adapter errors are logged and progress is hidden; nowMode keeps its value.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Created on first use and then kept, so each parse call adds its fields to the same bean, and
     * earlier parsed values remain when another item is read.
     */
    private BleStoreSelfTestBean getDadaBean() {
        if (bleStoreSelfTestBean == null) {
            bleStoreSelfTestBean = new BleStoreSelfTestBean();
        }
        return bleStoreSelfTestBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes a pending dialog dismiss so that it does not run after the fragment is
        // destroyed.
        ConnectionSDK.getInstance().getHandler().removeCallbacks(dismissDialogRunnable);
    }

    /**
     * Called by ScreenShotUtils with the captured bitmap and the file path it reports. It shows
     * the confirmation dialog and schedules its dismissal 2000 ms later. It then adds the bitmap
     * to the media store with filePath as its title and broadcasts a scan request for that file.
     */
    @Override
    public void onComplete(Bitmap bitmap, String filePath) {
        // The dialog is built once and reused for later saves.
        if (downloadTestReportDialog == null) {
            downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
        }
        downloadTestReportDialog.show();

        ConnectionSDK.getInstance().getHandler().postDelayed(dismissDialogRunnable, 2000);

        //保存图片到相册
        AppLog.d("下载地址："+filePath);
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, filePath, null);
        //发送广播通知更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        mContext.sendBroadcast(intent);
    }

}
