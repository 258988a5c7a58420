/*
 * Screen that checks the cloud for newer firmware for a connected device and installs it. On start
 * it reads the version info and helper id from the intent or saved state, then queries
 * FirmwareUpgradeServiceImpl. It lists either the current versions or the newest firmware, and
 * that response also stores the download URL. On confirm it downloads the file with FileTask into
 * the external cache and keeps its path. It then passes the path and URL to the UpgradeHelper
 * picked by the id, showing download, upgrade and result dialogs along the way.
 */
package com.norverio.localconnection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpgradeActivity extends BaseActivity {
    /**
     * Keys shared by the launch intent extras and the saved instance state.
     */
    private static final String UPGRADE_VERSION = "upgrade_version";
    private static final String UPGRADE_HELPER = "upgrade_helper";
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.rv_version_info)
    RecyclerView rvVersionInfo;
    @BindView(R2.id.tv_firmware_tip)
    TextView tvFirmwareTip;
    @BindView(R2.id.bt_upgrade)
    Button btUpgrade;
    @BindView(R2.id.tv_model)
    TextView tvModel;

    private VersionInfoAdapter versionInfoAdapter;
    private UpgradeVersionInfo upgradeVersionInfo;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set only when a response lists firmware; while it is empty, confirming the upgrade does
     * nothing.
     */
    private String downloadUrl = "";
    /**
     * Holds -1 when the launch intent carries no helper id.
     */
    private int upgradeHelperId;

    /**
     * Set by checkFile before the download starts, and read by startUpgrade once the download
     * succeeds.
     */
    private String filePath = "";
    /**
     * Each dialog is made on first use and reused afterwards; hideUpgradeDialog dismisses them but
     * keeps them.
     */
    private UpgradeProgressDialog downloadProgressDialog;
    private UpgradeProgressDialog upgradeProgressDialog;
    private UpgradeTipDialog upgradeTipDialog;

    /**
     * UpgradeVersionInfo goes in as a Serializable extra, since initData reads it back with
     * getSerializableExtra.
     */
    public static void launch(Context context, UpgradeVersionInfo upgradeVersionInfo, int upgradeHelperId) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra(UPGRADE_VERSION, upgradeVersionInfo);
        intent.putExtra(UPGRADE_HELPER, upgradeHelperId);
        context.startActivity(intent);
    }

    /**
     * Lets a re-created screen restore both values in initData without the original intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(UPGRADE_VERSION, upgradeVersionInfo);
        outState.putInt(UPGRADE_HELPER, upgradeHelperId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Paired with unregister in onDestroy, and lets an ExitBleEvent close this screen.
        EventBus.getDefault().register(this);
        // Keeps the screen on while a download or upgrade may be running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before checkData, which sends upgradeVersionInfo.
        initData(savedInstanceState);
        tvTitle.setText(R.string.local_firmware_upgade);
        ivAction1.setImageResource(R.drawable.ic_back);
        versionInfoAdapter = new VersionInfoAdapter(rvVersionInfo);
        rvVersionInfo.setLayoutManager(new LinearLayoutManager(this));
        rvVersionInfo.setHasFixedSize(true);
        rvVersionInfo.setAdapter(versionInfoAdapter);
        swipeRefreshLayout.setOnRefreshListener(this::checkData);
        // Starting in the refreshing state also blocks the upgrade button until the first query
        // ends, since onClick ignores taps while refreshing.
        swipeRefreshLayout.setRefreshing(true);
        checkData();
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            upgradeVersionInfo = (UpgradeVersionInfo) savedInstanceState.getSerializable(UPGRADE_VERSION);
            upgradeHelperId = savedInstanceState.getInt(UPGRADE_HELPER);
        } else {
            upgradeVersionInfo = (UpgradeVersionInfo) getIntent().getSerializableExtra(UPGRADE_VERSION);
            upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, -1);
        }
    }

    @OnClick({R2.id.iv_action_1, R2.id.bt_upgrade})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        } else if (view.getId() == R.id.bt_upgrade) {
            // Ignores taps during a query, so downloadUrl is not read while a refresh may still
            // change it.
            if (swipeRefreshLayout.isRefreshing()) return;
            showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        // Shown on the activity that ActivityManager reports as current, rather than on this one
        // directly.
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                .builder();
        goodAlertDialog.setMsg(getString(R.string.local_upgrade_confirm_tip))
                .setMsgColor(R.color.black_CC3E3E3E)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    checkFile(downloadUrl);
                }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            // Unsubscribing drops pending firmware queries, so their handlers do not touch
            // destroyed views. Later adds to this composite would be unsubscribed at once.
            mCompositeSubscription.unsubscribe();
        }
        hideUpgradeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent exitBleEvent) {
        // Only mode 2 closes the screen; other modes are ignored.
        if (exitBleEvent.getMode() == 2) {
            finish();
        }
    }

    private void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Error code "0" means success. An empty or missing firmware list shows the device's own
     * versions and hides the button; otherwise the first firmware entry supplies the rows and
     * downloadUrl. Any other code shows error_msg and keeps the old rows, and an exception shows
     * its message. Both paths end the refresh.
     */
    private void checkData() {
        addSubscription(new FirmwareUpgradeServiceImpl().requestFirmwareInfo(upgradeVersionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if ("0".equals(response.getError_code())) {
                        tvModel.setText(response.getData().getName());
                        List<VersionInfo> data = new ArrayList<>();
                        if (response.getData().getFirmwareList() == null || response.getData().getFirmwareList().isEmpty()) {//当前已是最新版本
                            tvFirmwareTip.setText(R.string.local_cur_version);
                            btUpgrade.setVisibility(View.GONE);
                            for (Map.Entry<String, String> entry : upgradeVersionInfo.getVersionInfo().entrySet()) {
                                data.add(new VersionInfo(entry.getKey(), entry.getValue()));
                            }
                        } else {//当前已有新版本
                            tvFirmwareTip.setText(R.string.local_new_version);
                            btUpgrade.setVisibility(View.VISIBLE);
                            // Only the first listed firmware is offered, even if the list holds
                            // more.
                            GetFirmwareInfoResponse.DataBean.FirmwareListBean firmwareListBean = response.getData().getFirmwareList().get(0);
                            downloadUrl = firmwareListBean.getDownloadUrl();
                            data.addAll(firmwareListBean.toVersionInfoList());
                        }
                        versionInfoAdapter.setData(data);
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    /**
     * The file lives in a download folder under the external cache dir. An existing file with that
     * name is reused and overwritten by the download.
     */
    private void checkFile(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl))
            return;
        String fileName = upgradeVersionInfo.getVersionInfo() + ".bin";
        String dirPath = getExternalCacheDir() + "/download";
        File file = new File(dirPath, fileName);
        if (!file.exists())
            file = FileUtils.createFile(dirPath, fileName);
        filePath = file.getAbsolutePath();
        downLoadFile(downloadUrl, file);
    }

    private void downLoadFile(String downloadUrl, File file) {
        // FileTask calls onStart on this thread but the rest from OkHttp's worker thread, so every
        // handler posts its UI work to mHandler.
        new FileTask().downloadFile(file, downloadUrl, new IDownloadCallback() {
            @Override
            public void onStart() {
                mHandler.post(() -> showDownloadDialog(0f));
            }

            @Override
            public void onProgress(long current, long total) {
                mHandler.post(() -> {
                    // Converts to a percent: 512000 of 1024000 bytes gives 50.0.
                    if (!isFinishing() && !isDestroyed()) showDownloadDialog(current * 100f / total);
                });
            }

            @Override
            public void onResult(boolean success, String msg) {
                mHandler.post(() -> {
                    // The download is not cancelled when the screen goes; its result is then dropped.
                    if (isFinishing() || isDestroyed()) return;
                    // Closes the download dialog before the upgrade or the failure tip appears. A
                    // failure shows FileTask's message, such as "HTTP 404".
                    hideUpgradeDialog();
                    if (success) {
                        startUpgrade();
                    } else {
                        showUpgradeTipDialog(false, msg);
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void startUpgrade() {
        // The helper is chosen by the id passed at launch.
        UpgradeHelper upgradeHelper = UpgradeFactory.getUpgradeHelper(this, upgradeHelperId);
        // The callback is set before startUpgrade, so the first start and progress events reach
        // the dialogs.
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                // Also removes the download dialog if it is still shown.
                hideUpgradeDialog();
                showUpgradeProgressDialog(0);
            }

            @Override
            public void onUpgrading(float progress) {
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
                // INVISIBLE keeps the button's space, unlike GONE in checkData, and keeps the same
                // file from being upgraded again until the next query.
                btUpgrade.setVisibility(View.INVISIBLE);
                tvFirmwareTip.setText(R.string.local_cur_version);
            }


            @Override
            public void onUpgradeFail() {
                hideUpgradeDialog();
                showUpgradeTipDialog(false, "");
            }
        });
        // filePath here is the file that checkFile made and the download has just filled.
        upgradeHelper.setUpdateFile(filePath, downloadUrl);
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }


    /**
     * Dismisses all three dialogs but keeps them for reuse. It is called before each new stage and
     * in onDestroy.
     */
    private void hideUpgradeDialog() {
        if (upgradeProgressDialog != null) {
            upgradeProgressDialog.dismiss();
        }
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
        if (upgradeTipDialog != null) {
            upgradeTipDialog.dismiss();
        }
    }

    /**
     * progress is a percent from 0 to 100, as computed in onProgress. The dialog is shown only if
     * it is not already showing, so repeated updates just move the bar.
     */
    private void showDownloadDialog(float progress) {
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new UpgradeProgressDialog(this)
                    .setProgressDrawable(Color.parseColor("#20DBF8"), Color.parseColor("#3B81F7"))
                    .setDynamic(true)
                    .setTip(getString(R.string.local_upgrade_downloading));
        }
        downloadProgressDialog.setProgress(progress);
        if (!downloadProgressDialog.isShowing()) {
            downloadProgressDialog.show();
        }
    }

    private void showUpgradeProgressDialog(float progress) {
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog = new UpgradeProgressDialog(this)
                    .setProgressDrawable(Color.parseColor("#23BCB9"), Color.parseColor("#44E795"))
                    .setTip(getString(R.string.local_upgrade_upgrading))
                    .setDynamic(true);
        }
        upgradeProgressDialog.setProgress(progress);
        if (!upgradeProgressDialog.isShowing()) {
            upgradeProgressDialog.show();
        }
    }

    /**
     * One tip dialog serves both outcomes. Success shows fixed texts, while failure shows msg when
     * it is non-empty or the default failure text otherwise, and clears the sub tip left by an
     * earlier success.
     */
    private void showUpgradeTipDialog(boolean isUpgradeSuccess, String msg) {
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(this);
        }
        if (isUpgradeSuccess) {
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_issued_success))
                    .setSubTipText(getString(R.string.local_upgrade_success_tip))
                    .setBtText(getString(R.string.local_done), null);
        } else {
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(TextUtils.isEmpty(msg) ? getString(R.string.local_issued_fail) : msg)
                    .setSubTipText("")
                    .setBtText(getString(R.string.local_done), null);
        }
        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

}
