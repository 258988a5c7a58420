/*
 * Drives the EMS firmware upgrade page in three steps that share the model and the loading dialog.
 * getInfo reads the parameter config through EmsCmdManager and seeds the model with one firmware
 * part. getNewest asks the firmware server and fills each part's newest version and the download
 * URL. upgrade downloads that file and hands it to EmsUpgradeHelper. The dialog shown in getInfo
 * stays up until getNewest's reply, and the one shown in upgrade stays up until the send ends.
 * upgrade does nothing until getNewest has set a download URL, and a successful send calls getInfo
 * again.
 */
package com.norverio.connection.ems.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.common.api.response.GetFirmwareInfoResponse;
import com.norverio.localconnection.upgrade.FileTask;
import com.norverio.localconnection.upgrade.FileUtils;
import com.norverio.localconnection.upgrade.FirmwareUpgradeServiceImpl;
import com.norverio.localconnection.upgrade.IDownloadCallback;
import com.norverio.localconnection.upgrade.UpgradeVersionInfo;
import com.norverio.localconnection.upgrade.VersionInfo;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the EMS's firmware version over Bluetooth, then asks the firmware server for the newest
 * firmware of the EMS's type (the model code its serial starts with); the server lists a firmware
 * only when one of its parts is newer than the one the EMS runs.
 */
public class EmsUpgradeListViewModel extends BaseEmsViewModel<EmsUpgradeListModel> {
    /** The EMS is its own module: its firmware is the module app. */
    private static final String PART_FIRMWARE = "0xF2";

    /** How the last upgrade ended: true sent and taken by the EMS, false failed. */
    public final MutableLiveData<Boolean> upgradeResult = new MutableLiveData<>();
    /**
     * onResult is posted through this handler so that setValue, which must run on the main thread,
     * runs there whatever thread the download reports on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void getInfo(Context context) {
        // On the success path this is hidden only by getNewest's reply, so one dialog covers both
        // the device read and the server query.
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, param -> {
            EmsParamBean.BaseBean base = param.getBase();
            // Without a serial no server query can be built, because it is keyed on the serial and
            // on its leading characters, so the page stops with an error.
            if (base == null || TextUtils.isEmpty(base.getSn())) {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            dataModel.model = base.getModel();
            dataModel.sn = base.getSn();
            // Clearing first keeps a re-read after an upgrade from adding a second firmware part.
            dataModel.parts.clear();
            dataModel.parts.add(new EmsUpgradeListModel.Part(PART_FIRMWARE, base.getFwVersion()));
            // The running version is published at once; newestVersion is still null here, so
            // hasNewer is false until the server answers.
            _dataModel.setValue(dataModel);
            getNewest();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_data_error);
        });
    }

    private void getNewest() {
        UpgradeVersionInfo versionInfo = new UpgradeVersionInfo(true, dataModel.sn);
        // The device type is the serial's first four characters, or the whole serial when it is
        // shorter. For example, "AB12345" gives "AB12", and "AB1" stays "AB1".
        versionInfo.setDeviceType(dataModel.sn.length() >= 4 ? dataModel.sn.substring(0, 4) : dataModel.sn);
        for (EmsUpgradeListModel.Part part : dataModel.parts) {
            // Each part code is mapped to its running version; with the list built in getInfo,
            // that is the one firmware part.
            versionInfo.getVersionInfo().put(part.code, part.version);
        }
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // setValue and the dialog calls below run there.
        new FirmwareUpgradeServiceImpl().requestFirmwareInfo(versionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // An error code other than "0", or a reply without data, leaves newestVersion
                    // null and downloadUrl unchanged, so no part reports anything newer.
                    if (!"0".equals(response.getError_code()) || response.getData() == null) {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                        return;
                    }
                    for (EmsUpgradeListModel.Part part : dataModel.parts) {
                        part.newestVersion = newest(response.getData(), part);
                    }
                    // Only the first listed firmware is used, as in newest(). An absent or empty
                    // list sets the URL to "", which makes upgrade return at once.
                    dataModel.downloadUrl = response.getData().getFirmwareList() == null || response.getData().getFirmwareList().isEmpty()
                            ? "" : response.getData().getFirmwareList().get(0).getDownloadUrl();
                    _dataModel.setValue(dataModel);
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /** The part's version in the newest firmware listed, else the one it runs. */
    private static String newest(GetFirmwareInfoResponse.DataBean data, EmsUpgradeListModel.Part part) {
        // A part that is not listed, or a reply with no list, gets its running version back. That
        // makes hasNewer false rather than leaving the field null. For example, a part running
        // "1.0" with "1.2" listed under its code gets "1.2", and hasNewer becomes true.
        if (data.getFirmwareList() != null && !data.getFirmwareList().isEmpty()) {
            for (VersionInfo info : data.getFirmwareList().get(0).toVersionInfoList()) {
                if (part.code.equals(info.getCode())) {
                    return info.getVersion();
                }
            }
        }
        return part.version;
    }

    /**
     * Fetches the newest firmware into the phone's cache, sends it to the EMS block by block, then
     * reads the EMS's versions again.
     */
    public void upgrade(Context context) {
        // No URL means the server listed nothing newer or has not answered, so there is nothing to
        // send.
        if (TextUtils.isEmpty(dataModel.downloadUrl)) {
            return;
        }
        // The file is named after the serial in the cache's download folder, so each download for
        // the same EMS goes to the same path.
        File file = FileUtils.createFile(context.getExternalCacheDir() + "/download", dataModel.sn + ".bin");
        // If the cache file could not be made, the failure is reported without showing the dialog.
        if (file == null) {
            upgradeResult.setValue(false);
            return;
        }
        loadingDialogState.showLoadingDialog();
        new FileTask().downloadFile(file, dataModel.downloadUrl, new IDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onResult(boolean success, String msg) {
                main.post(() -> {
                    if (success) {
                        // The dialog stays shown; only the upgrade callbacks in send hide it.
                        send(context, file);
                    } else {
                        loadingDialogState.hideLoadingDialog();
                        upgradeResult.setValue(false);
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void send(Context context, File file) {
        UpgradeHelper helper = new EmsUpgradeHelper(context);
        helper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
            }

            @Override
            public void onUpgrading(float percent) {
            }

            @Override
            public void onUpgradeSuccess() {
                loadingDialogState.hideLoadingDialog();
                upgradeResult.setValue(true);
                // Reading again refreshes the running version and queries the server anew, so the
                // page shows whether anything newer remains.
                getInfo(context);
            }

            @Override
            public void onUpgradeFail() {
                loadingDialogState.hideLoadingDialog();
                upgradeResult.setValue(false);
            }
        });
        // The helper gets both the local file path and the URL it was downloaded from.
        helper.setUpdateFile(file.getAbsolutePath(), dataModel.downloadUrl);
        helper.startUpgrade();
    }
}
