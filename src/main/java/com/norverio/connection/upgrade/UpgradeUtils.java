/*
 * Checks the cloud for newer firmware modules and turns the reply into one upgrade task per
 * device. checkUpgradeTask does nothing until openUpgradeFun(true) sets the shared static flag. It
 * then sends the local user's uid and token, filters the reply through toTasks and isNewer against
 * task ids stored in private preferences, and shows UpgradeTaskDialog. The dialog's not-notice
 * choice writes ids back to those same preferences, so later checks skip them. updateUpgradeStatus
 * separately posts one device's upgrade outcome and answers through two callbacks.
 */
package com.norverio.connection.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Device firmware upgrade tasks of the signed-in user. The app opens the function after login
 * and asks the cloud for the newest module versions of the user's devices; modules behind it
 * become upgrade tasks, which UpgradeTaskDialog offers.
 */
public class UpgradeUtils {

    /**
     * Private preferences file holding, under KEY_NOT_NOTICE, the set of single task ids the user
     * chose not to be reminded of.
     */
    private static final String PREFS = "upgrade_task";
    private static final String KEY_NOT_NOTICE = "not_notice";

    /**
     * False by default, so every check is a no-op until openUpgradeFun(true) is called.
     */
    private static boolean upgradeFunOpen;

    public static void openUpgradeFun(boolean open) {
        upgradeFunOpen = open;
    }

    public static boolean isUpgradeFunOpen() {
        return upgradeFunOpen;
    }

    /**
     * Asks the cloud while the function is open. Tasks the user asked not to be reminded of are
     * left out; nothing shows when no task is left or the activity has gone meanwhile.
     */
    public static void checkUpgradeTask(Activity activity) {
        // A finishing activity could not host the dialog, so the request is not even sent.
        if (!upgradeFunOpen || activity == null || activity.isFinishing()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Reads the local user directly, so this relies on a user being signed in.
        map.put("userUid", LocalAuthManager.getInstance().getLocalUser().getUserUid());
        map.put("token", LocalAuthManager.getInstance().getLocalUser().getToken());
        // The request runs on the io scheduler and the reply comes back on the main thread, where
        // the dialog can be built.
        JsonHttpClient.getInstance().getRemoteApiService().getDeviceModuleLastVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<DeviceModuleLastVersion>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and only while AppLog.isPrint is on;
                        // the user sees nothing.
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceModuleLastVersion>> response) {
                        // Only error code "0" with data counts as an answer; any other reply ends
                        // the check silently.
                        if (!"0".equals(response.getError_code()) || response.getData() == null) {
                            return;
                        }
                        // The skipped ids are read when the reply arrives, so ids stored while the
                        // request was running are honoured.
                        List<UpgradeTaskDialog.TaskItem> tasks = toTasks(response.getData(), notNoticeIds(activity));
                        // Checked again because the activity may have finished while the request
                        // was running.
                        if (!tasks.isEmpty() && !activity.isFinishing()) {
                            showTaskDialog(activity, tasks);
                        }
                    }
                });
    }

    /**
     * Reports a finished upgrade of the device to the cloud (status 4 done, 5 failed, the
     * device's result code); onSuccess runs when the cloud took it, onFail otherwise.
     */
    public static void updateUpgradeStatus(String deviceSn, int status, String result, Runnable onSuccess, Runnable onFail) {
        Map<String, Object> map = new HashMap<>();
        map.put("userUid", LocalAuthManager.getInstance().getLocalUser().getUserUid());
        map.put("token", LocalAuthManager.getInstance().getLocalUser().getToken());
        map.put("deviceSn", deviceSn);
        map.put("upgradeStatus", status);
        map.put("upgradeResult", result);
        JsonHttpClient.getInstance().getRemoteApiService().updateUpgradeStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code "0" runs onSuccess; any other code, and a failed request below,
                    // runs onFail.
                    if ("0".equals(response.getError_code())) {
                        onSuccess.run();
                    } else {
                        onFail.run();
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    onFail.run();
                });
    }

    /**
     * One task per device, holding each module whose newest version is above the one it runs.
     */
    static List<UpgradeTaskDialog.TaskItem> toTasks(List<DeviceModuleLastVersion> versions, Set<String> skipped) {
        // Keeps devices in the order they first appear in the reply.
        Map<String, UpgradeTaskDialog.TaskItem> byDevice = new LinkedHashMap<>();
        for (DeviceModuleLastVersion v : versions) {
            // An entry is dropped when its own task id was skipped or its module is not behind;
            // other modules of the same device are still kept.
            if (skipped.contains(v.getTaskId()) || !isNewer(v.getLastVersion(), v.getCurrentVersion())) {
                continue;
            }
            UpgradeTaskDialog.TaskItem task = byDevice.get(v.getDeviceSn());
            if (task == null) {
                task = new UpgradeTaskDialog.TaskItem();
                task.taskId = v.getTaskId();
                task.deviceSn = v.getDeviceSn();
                task.versionList = new ArrayList<>();
                byDevice.put(v.getDeviceSn(), task);
            } else if (!("," + task.taskId + ",").contains("," + v.getTaskId() + ",")) {
                task.taskId = task.taskId + "," + v.getTaskId();
            }
            UpgradeTaskDialog.VersionItem item = new UpgradeTaskDialog.VersionItem();
            item.versionName = v.getModuleName();
            item.oldVersion = v.getCurrentVersion();
            item.newVersion = v.getLastVersion();
            task.versionList.add(item);
        }
        return new ArrayList<>(byDevice.values());
    }

    /**
     * Compares dotted versions part by part, a leading "V" aside: "V1.026" is newer than "V1.025".
     */
    static boolean isNewer(String last, String current) {
        // No newest version means nothing to install; a missing current version with a known
        // newest one counts as behind.
        if (TextUtils.isEmpty(last)) {
            return false;
        }
        if (TextUtils.isEmpty(current)) {
            return true;
        }
        // One leading v or V is stripped. Missing parts count as 0, so "1.2" against "1.2.0" is
        // not newer. For "V1.026" against "V1.025", 1 equals 1, then 26 beats 25.
        String[] a = last.replaceAll("^[vV]", "").split("\\.");
        String[] b = current.replaceAll("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parse(a[i]) : 0;
            long y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A part that is not a number, such as "2a", counts as 0.
     */
    private static long parse(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void showTaskDialog(Activity activity, List<UpgradeTaskDialog.TaskItem> tasks) {
        UpgradeTaskDialog dialog = new UpgradeTaskDialog(activity);
        dialog.setTaskData(tasks).setClickCallBack(new UpgradeTaskDialog.ClickCallBack() {
            @Override
            public void notNotice(String taskId) {
                Set<String> ids = notNoticeIds(activity);
                // A merged task's id is a comma list, so each id is stored on its own, matching
                // the per-entry check in toTasks.
                ids.addAll(Arrays.asList(taskId.split(",")));
                // notNoticeIds returns a copy, so the stored set is replaced as a whole, never
                // edited in place.
                prefs(activity).edit().putStringSet(KEY_NOT_NOTICE, ids).apply();
            }

            @Override
            public void upgrade(String taskId) {
                // The firmware goes to the device over its local connection, on site.
                UpgradeTipDialog tip = new UpgradeTipDialog(activity);
                // The upgrade choice only shows this tip; nothing is sent to the cloud from here.
                tip.setTipText(activity.getString(R.string.upgrade_task_on_site))
                        .setSubTipText("")
                        .setCancelIcon(0)
                        .setBtText(activity.getString(R.string.local_confirm), null);
                tip.show();
            }
        });
        dialog.show();
    }

    private static Set<String> notNoticeIds(Context context) {
        // The set read from preferences is copied, so callers may change the result freely.
        return new HashSet<>(prefs(context).getStringSet(KEY_NOT_NOTICE, new HashSet<>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
