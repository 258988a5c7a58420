/*
 * Runs a step-by-step setup flow for a connected BLE device. It builds an ordered list of setup
 * pages and shows one at a time in a single container. It moves forward and back through next()
 * and last(), which it exposes through IBaseInitActivity. Moving past the last page opens the main
 * menu, and backing out of the first page asks for confirmation before disconnecting. The activity
 * is registered on EventBus from initViews until onDestroy, so that an ExitBleEvent with mode 2
 * can force a non-dismissable exit dialog.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.fragment.grid.BleGridInitFragment;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGridInitActivity extends BaseActivity implements IBaseInitActivity {

    /**
     * Ordered setup pages, rebuilt by prepareFragment; currentPage indexes into this list.
     */
    private final List<InitFragmentInfo> fragments = new ArrayList<>();
    private int currentPage = 0;
    /**
     * Created lazily and reused by both kinds of dialog that showConfirmDialog builds.
     */
    private GoodAlertDialog goodAlertDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BleGridInitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registering before the early finish keeps the unregister in onDestroy matched, even when
        // the activity closes at once.
        EventBus.getDefault().register(this);
        // With no connected device there is nothing to set up, so the activity closes without
        // building pages.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null) {
            finish();
            return;
        }
        initPage();
    }

    private void initPage() {
        prepareFragment();
        updateFragment(currentPage);
    }

    @Override
    public void next() {
        // Example: with the AFCI and grid pages, next() on page 1 makes the index 2, which equals
        // the size, so the flow completes.
        currentPage++;
        if (currentPage < fragments.size()) {
            updateFragment(currentPage);
        } else {
            complete();
        }
    }

    @Override
    public void last() {
        // If the index drops below zero on the first page, it is reset to 0 and the user is asked
        // to confirm leaving instead of navigating.
        currentPage--;
        if (currentPage >= 0) {
            updateFragment(currentPage);
        } else {
            currentPage = 0;
            showConfirmDialog(1);
        }
    }

    public void complete() {
        // Completion hands over to the main menu and removes this activity from the back stack.
        MenuMainActivity.launch(mContext);
        finish();
    }

    private void prepareFragment() {
        // The list is cleared before it is rebuilt, so calling this again does not duplicate
        // pages.
        currentPage = 0;
        fragments.clear();
        // AFCI initialization page only for devices that support it
        if (DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
            fragments.add(InitFragmentInfo.create(new AfciInitFragment()));
        }
        // The grid page is always last, so the list holds one or two entries depending on AFCI
        // support.
        fragments.add(InitFragmentInfo.create(new BleGridInitFragment()));
    }

    private void updateFragment(int index) {
        // Indices past the end are ignored; negative indices are not checked here, because last()
        // resets them to 0 before it calls this.
        if (index > fragments.size() - 1) return;

        // One transaction is opened and committed per page, but only the page at index is placed
        // into fragment_ble_set. After the loop, that page receives showData(this), so every page
        // must implement IBaseInitFragment or the cast fails.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i).fragment;
            if (i == index) {
                fragmentTransaction.replace(R.id.fragment_ble_set, fragment);
            }
            fragmentTransaction.commit();
        }

        ((IBaseInitFragment) fragments.get(index).fragment).showData(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the initial press is handled; repeat events from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // On the first page, back asks to confirm exiting; on later pages it steps back one
            // page.
            if (currentPage == 0) {
                showConfirmDialog(1);
            } else {
                last();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 reacts here; other modes are ignored.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    private void showConfirmDialog(int funType) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }

        // Type 1 is a cancelable prompt whose confirm runs the full exit(). Any other type is a
        // disconnect notice that cannot be dismissed; it stops the task, logs out and finishes,
        // but does not clear callbacks or disconnect devices.
        if (funType == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        exit();
                    })
                    .setNegativeButton(R.string.local_cancel, view -> goodAlertDialog.dismiss())
                    .show();
        } else {
            goodAlertDialog.builder()
                    .setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    }).show();
        }
    }

    private void exit() {
        // Stops the running BLE task and logs out, then clears the characteristic callbacks for
        // the stored device, disconnects every device and closes.
        BleManager.getInstance().stopTask();
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made at the start of initViews.
        EventBus.getDefault().unregister(this);
    }
}
