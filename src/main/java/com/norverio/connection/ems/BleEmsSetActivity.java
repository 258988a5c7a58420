/*
 * Hosts one settings page for a Bluetooth-connected device, chosen by a string key in the intent
 * extra "BLE_PAGE_CHANGE". createIntent or launch put the key in, and initViews reads it from the
 * intent or the saved state. initData maps the key through a switch to a fragment, which
 * gotoFragment places in the single container. The key is written back in onSaveInstanceState so
 * it survives recreation. Some keys also read extra intent values, such as a meter or device
 * serial, to build their page.
 */
package com.norverio.connection.ems;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleM2SetBinding;
import com.norverio.connection.ems.basic_info.BasicInfoFragment;
import com.norverio.connection.ems.connect_device.ConnectDeviceFragment;
import com.norverio.connection.ems.more.MoreSettingFragment;
import com.norverio.connection.ems.net_setting.NetworkSettingFragment;
import com.norverio.connection.ems.policy.PolicySettingFragment;
import com.norverio.connection.ems.port_485.Port485SettingFragment;
import com.norverio.connection.ems.safety.SafetyFragment;
import com.norverio.connection.ems.self_test.EmsSelfTestFragment;
import com.norverio.connection.ems.upgrade.EmsUpgradeListFragment;
import com.norverio.connection.ems.upload.EmsUploadSettingFragment;
import com.norverio.connection.ems.wiring.EmsWiringFragment;
import com.norverio.connection.sep.anti_control.EManagerAntiControlFragment;
import com.norverio.connection.sep.basic_info.EManagerBasicInfoFragment;
import com.norverio.connection.sep.device.list.EManagerDeviceListFragment;
import com.norverio.connection.sep.drm.EManagerDrmSettingFragment;
import com.norverio.connection.sep.dry_contact.EManagerDryContactSettingFragment;
import com.norverio.connection.sep.g100.EManagerG100SettingFragment;
import com.norverio.connection.sep.module.ModuleSettingFragment;
import com.norverio.connection.sep.module.communication.CommunicationSettingFragment;
import com.norverio.connection.sep.module.upload_interval.UploadIntervalSettingFragment;
import com.norverio.connection.sep.module_alarm.ModuleAlarmFragment;
import com.norverio.connection.sep.module_info.ModuleInfoFragment;
import com.norverio.connection.sep.multi_control.EManagerMultiControlFragment;
import com.norverio.connection.sep.rcr.EManagerRcrSettingFragment;
import com.norverio.connection.sep.wiring.EManagerWiringFragment;
import com.norverio.connection.sep.net_setting.EManagerNetworkSettingFragment;
import com.norverio.connection.sep.device.add.EManagerAddDeviceFragment;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceFragment;
import com.norverio.connection.sep.device.init.EManagerAddDeviceInitFragment;
import com.norverio.connection.sep.meter.EManagerMeterInfoFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.diesel_generator.EmsDieselGeneratorSettingFragment;
import com.norverio.connection.ems.meter.EmsMeterInfoFragment;
import com.norverio.connection.ems.net_diagnosis.NetDiagnosisFragment;
import com.norverio.connection.ems.net_setting.WifiConfigFragment;

/**
 * @Desc:Ble数据匹配返回哪个设置页面
 */
public class BleEmsSetActivity extends BaseViewBindingActivity<LocalActivityBleM2SetBinding> {

    /**
     * Page key; numeric strings and REMOTE_NLM_ names share one namespace, and it may be null when
     * the intent carried no extra.
     */
    private String menuId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On first launch the key comes from the intent; after recreation it comes from the saved
        // bundle. initData runs only when the container holds no page, so a recreated activity
        // keeps the page fragment restored by the fragment manager.
        if (savedInstanceState == null) {
            menuId = getIntent().getStringExtra("BLE_PAGE_CHANGE");
        } else {
            // The empty default means a missing saved key makes initData show nothing rather than
            // fail.
            menuId = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        // An empty or null key leaves the container empty, and so does any key with no matching
        // case below, since the switch has no default.
        if (TextUtils.isEmpty(menuId)) {
            return;
        }
        // Matching is exact and case-sensitive, so "remote_nlm_rcr" would open nothing.
        switch (menuId) {
            case "1":
                gotoFragment(new BasicInfoFragment());
                break;
            case "REMOTE_NLM_DEVICE_INFO_1":
                gotoFragment(new EManagerBasicInfoFragment());
                break;
            case "2":
                gotoFragment(new NetworkSettingFragment());
                break;
            case "6":
                gotoFragment(new EmsWiringFragment());
                break;
            case "7":
                gotoFragment(new ConnectDeviceFragment());
                break;
            case "10":
                // Meter pages read their serial and model straight from the launching intent, so
                // callers must add these extras besides the page key; a missing extra is passed on
                // as null.
                gotoFragment(EmsMeterInfoFragment.getInstance(getIntent().getStringExtra("meter_sn"), getIntent().getStringExtra("meter_model")));
                break;
            case "REMOTE_NLM_WIRING_MODE":
                gotoFragment(new EManagerWiringFragment());
                break;
            case "REMOTE_NLM_DEVICE_LIST":
                gotoFragment(new EManagerDeviceListFragment());
                break;
            case "REMOTE_NLM_485_SETTINGS":
                gotoFragment(new Port485SettingFragment());
                break;
            case "REMOTE_NLM_FIRMWARE_UPGRADE":
                gotoFragment(new EmsUpgradeListFragment());
                break;
            case "REMOTE_NLM_MORE_SETTINGS":
                gotoFragment(new MoreSettingFragment());
                break;
            case "REMOTE_NLM_TEST":
                gotoFragment(new EmsSelfTestFragment());
                break;
            case "REMOTE_NLM_ANTI_SETTINGS":
                gotoFragment(new EManagerAntiControlFragment());
                break;
            case "REMOTE_NLM_MODULE_SETTING":
                gotoFragment(new ModuleSettingFragment());
                break;
            case "REMOTE_NLM_BATCH_SETTINGS":
                gotoFragment(new EManagerMultiControlFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                gotoFragment(new CommunicationSettingFragment());
                break;
            case "REMOTE_NLM_DRY_CONTACT_SETTINGS":
                gotoFragment(new EManagerDryContactSettingFragment());
                break;
            case "REMOTE_NLM_MODULE_ALARM":
                gotoFragment(new ModuleAlarmFragment());
                break;
            // REMOTE_NLM_DEVICE_INFO opens the module info page, not a basic-info page as
            // REMOTE_NLM_DEVICE_INFO_1 does.
            case "REMOTE_NLM_DEVICE_INFO":
                gotoFragment(new ModuleInfoFragment());
                break;
            case "REMOTE_NLM_RCR":
                gotoFragment(new EManagerRcrSettingFragment());
                break;
            case "REMOTE_NLM_DRM_SETTING":
                gotoFragment(new EManagerDrmSettingFragment());
                break;
            case "REMOTE_NLM_STRATEGY_SETTINGS":
                gotoFragment(new PolicySettingFragment());
                break;
            case "REMOTE_NLM_SAFETY_SETTINGS":
                gotoFragment(new SafetyFragment());
                break;
            case "REMOTE_NLM_REPORTCYCLE_SETTING":
                // The same key opens a different upload-interval page depending on whether the
                // shared data manager reports an EMS device at the moment the page is opened.
                if (EmsDataManager.getInstance().isEms()) {
                    gotoFragment(new EmsUploadSettingFragment());
                } else {
                    gotoFragment(new UploadIntervalSettingFragment());
                }
                break;
            case "REMOTE_NLM_NETWORK_SETTINGS":
                gotoFragment(new EManagerNetworkSettingFragment());
                break;
            case "3":
                gotoFragment(new NetDiagnosisFragment());
                break;
            case "112":
                String meterSn = getIntent().getStringExtra("meter_sn");
                // Unlike key "10", this meter page also needs a name, an address and an
                // inner-meter flag; the flag defaults to false when absent.
                gotoFragment(EManagerMeterInfoFragment.getInstance(getIntent().getStringExtra("meter_name"), meterSn, getIntent().getStringExtra("meter_address"), getIntent().getBooleanExtra("is_inner_meter", false)));
                break;
            case "9":
                gotoFragment(new WifiConfigFragment());
                break;
            case "REMOTE_NLM_DIESEL_SETTINGS":
                gotoFragment(new EmsDieselGeneratorSettingFragment());
                break;
            case "109":
                // Adding a device needs its serial, address and port from the intent, each null if
                // not supplied.
                gotoFragment(EManagerAddDeviceFragment.getInstance(getIntent().getStringExtra("device_sn"),
                        getIntent().getStringExtra("device_address"), getIntent().getStringExtra("device_port")));
                break;
            case "111":
                gotoFragment(new EManagerEditDeviceFragment());
                break;
            case "113":
                gotoFragment(new EManagerAddDeviceInitFragment());
                break;
            case "108":
                gotoFragment(new EManagerG100SettingFragment());
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // Replace swaps out whatever page the container holds, so calling this twice leaves only
        // the second fragment.
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_ble_set);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the key lets initViews restore it after the activity is recreated; it is stored
        // even when null.
        outState.putString("BLE_PAGE_CHANGE", menuId);
        super.onSaveInstanceState(outState);
    }

    public static void launch(Activity activity, String menuId) {
        // Starts the activity from the caller, using the same intent that createIntent builds.
        activity.startActivity(createIntent(activity, menuId));
    }

    public static Intent createIntent(Activity activity, String pageId) {
        Intent intent = new Intent(activity, BleEmsSetActivity.class);
        // The page id is stored under the same extra name that initViews reads and
        // onSaveInstanceState writes, so all three must stay in step.
        intent.putExtra("BLE_PAGE_CHANGE", pageId);
        return intent;
    }

    @Override
    protected boolean withExitBluetooth() {
        // Overrides the base activity's flag to true; its effect is defined by the base class's
        // Bluetooth exit handling.
        return true;
    }
}
