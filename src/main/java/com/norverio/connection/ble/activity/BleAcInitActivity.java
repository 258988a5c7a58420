/*
 * Runs a three-step setup flow inside one container, switching among an init page, a work-days
 * page and a device-check page kept in a list at indices 0, 1 and 2. initViews registers with
 * EventBus, builds the pages once and shows page 0. changePage is public, so code outside this
 * class can move between pages; each switch toggles visibility and then calls showData on the page
 * now visible. The back key walks the pages backwards and, from the first page, asks before
 * tearing down the Bluetooth connection. An ExitBleEvent of mode 2 raises a dialog that can only
 * be confirmed, which stops work and closes the screen.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.fragment.ac.BleAcCheckDeviceFragment;
import com.norverio.connection.ble.fragment.ac.BleAcInitFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWorkDaysFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙 光伏设备，设置 - 设备初始化
 */
public class BleAcInitActivity extends BaseActivity {

    /**
     * Container whose id is the target of every add in prepareFragment.
     */
    @BindView(R2.id.fragment)
    FrameLayout fragment;

    /**
     * The order fixes the page indices used by changePage, updateFragment and onKeyDown; the casts
     * in changePage expect init, work days and check device at 0, 1 and 2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by onKeyDown to pick the previous page; it is set before the visibility change.
     */
    private int currentPage = 0;

    /**
     * Created on first use and reused; each showConfirmDialog call rebuilds its content through
     * builder().
     */
    private GoodAlertDialog goodAlertDialog;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BleAcInitActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_ac_init_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Closes the screen when the shared device info holds no device.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null) {
            finish();
        }

        initPage();
    }

    private void initPage() {
        prepareFragment();
        changePage(0);
    }

    public void changePage(int fragmentPage) {
        currentPage = fragmentPage;
        updateFragment(fragmentPage);

        // For example, changePage(2) shows index 2, hides 0 and 1, then calls showData on the
        // check-device page. A page above 2 changes only currentPage; a negative page passes the
        // bound check in updateFragment and leaves every page hidden.
        if (currentPage == 0) {
            ((BleAcInitFragment) fragments.get(0)).showData(this);
        } else if (currentPage == 1) {
            ((BleAcWorkDaysFragment) fragments.get(1)).showData(this);
        } else if (currentPage == 2) {
            ((BleAcCheckDeviceFragment) fragments.get(2)).showData(this);
        }
    }

    /**
     * All pages are added once and hidden, so switching only toggles visibility and each fragment
     * keeps its state. Pages restored with the activity are reused rather than added again.
     */
    private void prepareFragment() {
        Fragment initFragment = null;
        Fragment workDaysFragment = null;
        Fragment checkDeviceFragment = null;
        // After recreation the fragment manager already holds the old pages, so each one is
        // matched by type and reused.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof BleAcInitFragment) {
                initFragment = restored;
            } else if (restored instanceof BleAcWorkDaysFragment) {
                workDaysFragment = restored;
            } else if (restored instanceof BleAcCheckDeviceFragment) {
                checkDeviceFragment = restored;
            }
        }
        fragments.add(initFragment != null ? initFragment : new BleAcInitFragment());
        fragments.add(workDaysFragment != null ? workDaysFragment : new BleAcWorkDaysFragment());
        fragments.add(checkDeviceFragment != null ? checkDeviceFragment : new BleAcCheckDeviceFragment());

        for (Fragment fragment : fragments) {
            // Restored pages are already added; new ones are added hidden, so nothing shows until
            // changePage picks one.
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment, fragment).hide(fragment).commit();
            }
        }
    }

    private void updateFragment(int fragmentPage) {
        // Only the upper bound is checked.
        if (fragmentPage > (fragments.size() - 1))
            return;
        for (int i = 0; i < fragments.size(); i++) {
            // Each page gets its own transaction, committed before the next page is handled.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == fragmentPage) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats from a held key; returning true keeps the
        // default back handling from closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // From page 2 back goes to 1, from 1 to 0, and from 0 or any other value the leave
            // dialog opens in mode 1.
            if (currentPage == 1) {
                changePage(0);
            } else if (currentPage == 2) {
                changePage(1);
            } else {
                showConfirmDialog(1);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Other modes are ignored here.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    private void showConfirmDialog(int mode) {
        if (goodAlertDialog == null)
            goodAlertDialog = new GoodAlertDialog(this);

        // Mode 1 is the cancelable leave prompt whose confirm runs exit(); any other mode shows
        // the disconnected notice, which neither an outside touch nor the back key dismisses.
        if (mode == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        exit();
                    }).setNegativeButton(R.string.local_cancel, v -> {
                goodAlertDialog.dismiss();
            }).show();
        } else {
            goodAlertDialog.builder()
                    .setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        // This path stops the task and logs out but, unlike exit(), makes no
                        // clearCharacterCallback or disconnect call before finishing.
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    }).show();
        }
    }

    /**
     * Order: stop the running task, log out, run clearCharacterCallback for the device held in the
     * shared info, disconnect every device, then finish.
     */
    private void exit() {
        BleManager.getInstance().stopTask();
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the bus keeps no reference to the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

}
