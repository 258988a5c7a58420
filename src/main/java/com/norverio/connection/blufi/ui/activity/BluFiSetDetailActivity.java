/*
 * Hosts one settings page of a module reached over BluFi, chosen by an integer page code passed in
 * the launching intent. launch stores the code, and initViews reads it back (or the saved copy
 * after recreation). initData then maps the code to a fragment that gotoFragment adds to the
 * layout's container, or closes the activity when the code is unknown. onSaveInstanceState writes
 * the code back so a recreated activity keeps it. An ExitBleEvent with mode 2 closes the page, and
 * EventBus registration is held from initViews to onDestroy.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.connection.R;
import com.norverio.localconnection.blufi.ui.fragment.BluFiApnSetFragment;
import com.norverio.localconnection.blufi.ui.fragment.BluFiExportLimitFragment;
import com.norverio.localconnection.blufi.ui.fragment.BluFiModuleModeSetFragment;
import com.norverio.localconnection.blufi.ui.fragment.BluFiNetCheckFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiNetSysConfigFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiBlePasswordFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiEthSetFragment;
import com.norverio.connection.blufi.ui.fragment.BluFiMeterModelFragment;
import com.norverio.connection.net.aio3.upload_setting.UploadSettingFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiSetDetailActivity extends BaseActivity {

    /**
     * -1 means no page was given; initData closes the activity for it and for any code it does
     * not host.
     */
    private int pageChange = -1;

    //pageChange 值 0：模块方式设置，1：不处理，2：系统配置，3：网络检测，4：APN设置，5：防逆流设置，其他：关闭页面
    // 9: meter model, 5002: Ethernet, 5004: Bluetooth password, 5006: upload settings

    public static void launch(Activity activity, int pageChange) {
        // The extra key must match the one read in initViews and written in onSaveInstanceState;
        // without the extra the code falls back to -1 and the activity finishes.
        Intent intent = new Intent(activity, BluFiSetDetailActivity.class);
        intent.putExtra("BLUFI_SET_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    /**
     * The system configuration page (2) of a module whose main server is fixed (an encrypting
     * server): only its backup server can be set.
     */
    public static void launch(Activity activity, int pageChange, boolean isEncryptModule) {
        Intent intent = new Intent(activity, BluFiSetDetailActivity.class);
        intent.putExtra("BLUFI_SET_PAGE_CHANGE", pageChange);
        // Only page 2 reads this flag; for every other page code it is carried along but ignored.
        intent.putExtra(BluFiNetSysConfigFragment.IS_ENCRYPT_MODULE, isEncryptModule);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_set_detail_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the activity must be registered before any
        // ExitBleEvent can reach onExitBleEvent.
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLUFI_SET_PAGE_CHANGE", -1);
        } else {
            pageChange = savedInstanceState.getInt("BLUFI_SET_PAGE_CHANGE", -1);
        }
        // After recreation the fragment manager restores the fragment added earlier, so initData
        // runs only on a first start; running it again would add a second fragment to the same
        // container.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        switch (pageChange) {
            case 0:
                BluFiModuleModeSetFragment moduleModeSetFragment = new BluFiModuleModeSetFragment();
                gotoFragment(moduleModeSetFragment);
                break;
            // Code 1 adds no fragment and does not finish, so the activity stays open with an
            // empty container.
            case 1:
                break;
            case 2:
                // The flag defaults to false, so a page 2 opened through the one-argument launch
                // gets the unrestricted configuration.
                BluFiNetSysConfigFragment netSysConfigFragment = BluFiNetSysConfigFragment.getInstance(
                        getIntent().getBooleanExtra(BluFiNetSysConfigFragment.IS_ENCRYPT_MODULE, false));
                gotoFragment(netSysConfigFragment);
                break;
            case 3:
                BluFiNetCheckFragment netCheckFragment = new BluFiNetCheckFragment();
                gotoFragment(netCheckFragment);
                break;
            case 4:
                BluFiApnSetFragment apnSetFragment = new BluFiApnSetFragment();
                gotoFragment(apnSetFragment);
                break;
            case 5:
                BluFiExportLimitFragment exportLimitFragment = new BluFiExportLimitFragment();
                gotoFragment(exportLimitFragment);
                break;
            case 9:
                gotoFragment(new BluFiMeterModelFragment());
                break;
            case 5002:
                gotoFragment(new BluFiEthSetFragment());
                break;
            case 5004:
                gotoFragment(new BluFiBlePasswordFragment());
                break;
            case 5006:
                gotoFragment(new UploadSettingFragment());
                break;
            // Any other code, including the -1 default, closes the activity at once; for example,
            // launch(activity, 7) opens the activity and immediately finishes it.
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This adds rather than replaces, so it expects the container to be empty. That holds
        // because initData runs only once per fresh start.
        transaction.add(R.id.fragment, fragment);
        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread, not by the time this method returns.
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the value lands in the bundle that initViews reads back on
        // recreation.
        outState.putInt("BLUFI_SET_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this page; every other mode is ignored here.
        if(event.getMode() == 2){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding the destroyed activity and delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
