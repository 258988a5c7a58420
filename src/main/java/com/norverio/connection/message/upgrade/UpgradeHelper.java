/*
 * Runs the shared lifecycle of a file upgrade. The caller sets the file path and URL with
 * setUpdateFile, registers a callback, then calls startUpgrade, which marks the upgrade running,
 * reports the start and calls prepare. Subclasses extend prepare to talk to the device, reading
 * the fileSize and crc fields it fills in. They report progress through updateProgress and finish
 * through upgradeSuccess or upgradeFail. Both finishers clear the running flag and close the
 * shared fileInput stream before notifying the callback.
 */
package com.norverio.connection.message.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.utils.CRC16Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 升级帮助
 */
public abstract class UpgradeHelper {
    private final Context context;
    /**标记当前升级状态*/
    private boolean isUpgrading;
    /**升级任务回调*/
    private IUpgradeCallback upgradeCallback;
    /*升级全路径*/
    protected String upgradeFilePath;
    /**下载地址*/
    protected String fileUrl;
    /**文件流数据*/
    protected InputStream fileInput;
    /**数据大小*/
    protected long fileSize;
    /**CRC校验码*/
    protected String crc;

    public UpgradeHelper(Context context) {
        this.context = context;
    }

    /**恢复错误*/
    public void reset() {
        // Clears the running flag and closes the stream without notifying the callback.
        stopUpgrade();
    }

    /**开始升级*/
    public void startUpgrade() {
        // Repeated calls while running are ignored, so prepare runs at most once per upgrade.
        if (!isUpgrading) {
            isUpgrading = true;
            if (this.upgradeCallback != null) {
                this.upgradeCallback.onUpgradeStart();
            }
            /*准备工作，子类实现*/
            prepare();
        }
    }

    /**停止升级*/
    public void stopUpgrade() {
        isUpgrading = false;
        /*关闭文件流*/
        closeFileInput();
    }

    /**释放文件流资源*/
    public void closeFileInput() {
        // Nulling the field lets a subclass reopen the file from its start on the next upgrade.
        if (fileInput != null) {
            try {
                fileInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileInput = null;
        }
    }

    /**准备工作*/
    protected void prepare() {
        // A null or empty path fails at once. upgradeFail clears isUpgrading, which subclasses
        // check after calling super.prepare.
        if (TextUtils.isEmpty(upgradeFilePath)) {
            upgradeFail();
            return;
        }
        File file = new File(upgradeFilePath);
        fileSize = file.length();
        // The whole file is read into one buffer sized by fileSize cast to int. crc becomes "" if
        // reading fails.
        crc = getFileCRCCode(file, (int) fileSize);
    }

    protected void updateProgress(float progress) {
        if (this.upgradeCallback != null) {
            this.upgradeCallback.onUpgrading(progress);
        }
    }

    /**升级成功*/
    protected void upgradeSuccess() {
        // Stopping first means the callback already sees isUpgrading false and the stream closed.
        stopUpgrade();
        if (this.upgradeCallback != null) {
            this.upgradeCallback.onUpgradeSuccess();
        }
    }

    protected void upgradeFail() {
        stopUpgrade();
        if (this.upgradeCallback != null) {
            this.upgradeCallback.onUpgradeFail();
        }
    }

    /**
     * As upgradeFail(), the device's result code kept for the log.
     */
    protected void upgradeFail(String resultCode) {
        // Logs the device's code and then fails exactly like upgradeFail().
        android.util.Log.i("woaini", "upgrade fail, result " + resultCode);
        upgradeFail();
    }

    /**
     * Reads up to capacity bytes from the start of the file and returns CRC16Utils' string for
     * them. Returns "" on any exception; the stream is closed in finally either way.
     */
    public static String getFileCRCCode(File file, int capacity) {
        byte[] cache = new byte[capacity];
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            inputStream.read(cache);
            return CRC16Utils.CRC16_Check(cache, capacity);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public boolean isUpgrading() {
        return isUpgrading;
    }

    public void setUpdateFile(String filePath, String url) {
        this.upgradeFilePath = filePath;
        this.fileUrl = url;
    }

    public Context getContext() {
        return context;
    }

    public void setUpgradeCallback(IUpgradeCallback upgradeCallback) {
        this.upgradeCallback = upgradeCallback;
    }

    public interface IUpgradeCallback {
        void onUpgradeStart();

        void onUpgrading(float percent);

        void onUpgradeSuccess();

        void onUpgradeFail();
    }
}
