/*
 * Opens one settings screen in a single fragment container, choosing the fragment from values
 * passed in the launching Intent. The static launch helpers write the device serial, menu id, menu
 * name, an optional translation key, a batch flag and a tag as extras. initViews copies them into
 * an activity-scoped NetFunDetailViewModel, replacing null strings with empty ones, and then
 * routes. A non-empty translation key wins and goes through goTranslateView; otherwise goMenuView
 * switches on the menu id and, for two menus, also on the tag. A child activity that returns
 * result code 119 closes this screen too.
 */
package com.norverio.connection.net.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.DieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighMaintainCycleSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.yafeila.GENPortSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelIdSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelFragment;
import com.norverio.connection.chargepile.net.NetChargePileSettingFragment;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityNetFunDetailBinding;
import com.norverio.connection.net.activity.communication_sys.CommunicationSysSettingFragment;
import com.norverio.connection.net.aio3.upload_setting.UploadSettingFragment;
import com.norverio.connection.net.check_device.NetEkdCheckDeviceFragment;
import com.norverio.connection.net.mppt_scan.NetMpptGlobalScanFragment;
import com.norverio.connection.net.parallel.NetStoreParallelFragment;
import com.norverio.connection.net.parallel_meter.NetParallelAndMeterSetFragment;
import com.norverio.connection.net.us.workmode.NetUsWorkModeFragment;

public class NetFunDetailActivity extends BaseViewBindingActivity<LocalActivityNetFunDetailBinding> {

    /**
     * Extra keys shared by the launch helpers and initViews. The batch-setting key is instead a
     * literal repeated in createIntent, in the translation-key overload and in initViews, so all
     * three spellings must stay identical.
     */
    private static final String DEVICE_SN = "device_sn";
    private static final String MENU_ID = "menu_id";
    private static final String MENU_NAME = "menu_name";
    private static final String TRANSLATION_KEY = "TranslationKey";
    private static final String MENU_TAG = "menu_tag";

    private NetFunDetailViewModel mViewModel;

    /**
     * Sets no batch flag and no translation key, so initViews reads isParallelBatchSetting as
     * false and routes by the menu id alone.
     */
    public static void launch(Activity activity, @Nullable String deviceSn, String menuId, String menuName) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, @Nullable String deviceSn, String menuId, String menuName, boolean isParallelBatchSetting) {
        activity.startActivity(createIntent(activity, deviceSn, menuId, menuName, isParallelBatchSetting));
    }

    /**
     * Carries the same extras as the five-argument launch plus the tag, and starts with request
     * code 110 so the caller's onActivityResult receives the outcome. In goMenuView the tag picks
     * a sub-screen for MENU_ID_US_HIGH_DIESEL_GENERATOR and MENU_ID_US_PARALLEL.
     */
    public static void launchForResult(Activity activity, @Nullable String deviceSn, String menuId, String menuName, boolean isParallelBatchSetting, String tag) {
        Intent intent = createIntent(activity, deviceSn, menuId, menuName, isParallelBatchSetting);
        intent.putExtra(MENU_TAG, tag);
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Shared builder for the two overloads that carry the batch flag. It leaves the translation
     * key and the tag unset, so initViews reads both back as empty strings.
     */
    private static Intent createIntent(Activity activity, @Nullable String deviceSn, String menuId, String menuName, boolean isParallelBatchSetting) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        return intent;
    }




    /**
     * This is the only overload that sets a translation key. When that key is non-empty, the menu
     * id is ignored for routing and goTranslateView picks the fragment.
     */
    public static void launch(Activity activity, String translationKey, @Nullable String deviceSn, String menuId, String menuName, boolean isParallelBatchSetting) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(TRANSLATION_KEY, translationKey);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // ViewModelProvider(this) scopes the ViewModel to this activity, so the same instance
        // comes back after a configuration change and is refilled here from the same Intent.
        mViewModel = new ViewModelProvider(this).get(NetFunDetailViewModel.class);

        // Each missing string extra becomes "", because the String switches in goTranslateView and
        // goMenuView would throw NullPointerException on null. An empty string matches no case
        // there, so the container stays empty.
        mViewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);
        if (mViewModel.deviceSn == null) {
            mViewModel.deviceSn = "";
        }
        mViewModel.menuId = getIntent().getStringExtra(MENU_ID);
        if (mViewModel.menuId == null) {
            mViewModel.menuId = "";
        }
        mViewModel.menuName = getIntent().getStringExtra(MENU_NAME);
        if (mViewModel.menuName == null) {
            mViewModel.menuName = "";
        }
        mViewModel.translateKey = getIntent().getStringExtra(TRANSLATION_KEY);
        if (mViewModel.translateKey == null) {
            mViewModel.translateKey = "";
        }
        mViewModel.tag = getIntent().getStringExtra(MENU_TAG);
        if (mViewModel.tag == null) {
            mViewModel.tag = "";
        }
        // An absent extra defaults to false, which is what the four-argument launch produces.
        mViewModel.isParallelBatchSetting = getIntent().getBooleanExtra("isParallelBatchSetting", false);

        // Routing order: a translateKey of KEY_DIESEL_GENERATOR shows
        // DieselGeneratorSettingFragment even when a menu id was also passed.
        if(!TextUtils.isEmpty(mViewModel.translateKey)) {
            goTranslateView();
        }else{
            goMenuView();
        }
    }

    /**
     * initViews has already checked that the translation key is non-empty before this switch runs.
     * Each match replaces whatever is currently in fragment_container_view_tag.
     */
    public void goTranslateView(){
        // A key outside these cases leaves the container empty.
        switch (mViewModel.translateKey) {
            case NetRemoteConfig.KEY_PARALLEL_METER:
                FragmentUtils.replace(getSupportFragmentManager(), new NetParallelAndMeterSetFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.KEY_DIESEL_GENERATOR:
                FragmentUtils.replace(getSupportFragmentManager(), new DieselGeneratorSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.KEY_COMMUNICATION_SYS_SETTING:
                FragmentUtils.replace(getSupportFragmentManager(), new CommunicationSysSettingFragment(), R.id.fragment_container_view_tag);
                break;
        }
    }

    /**
     * String matching on the menu id is exact and case-sensitive, so an empty or unknown id adds
     * no fragment. Several ids share one fragment, and two entries also check the tag.
     */
    public void goMenuView(){
        switch (mViewModel.menuId) {
            case NetRemoteConfig.MENU_ID_MPPT_SCAN: // MPPT 快速扫描
                FragmentUtils.replace(getSupportFragmentManager(), new NetMpptGlobalScanFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_US_HIGH_DIESEL_GENERATOR://高压储能发电机设置
                // The constant's equals is called on the tag, so the empty tag set by initViews
                // falls to the else branch. For example, launchForResult with tag
                // MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING shows the maintenance-cycle fragment, and
                // any other tag shows the generator settings.
                if(NetRemoteConfig.MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING.equals(mViewModel.tag)){//发电机维护周期设置
                    FragmentUtils.replace(getSupportFragmentManager(), new UsHighMaintainCycleSettingFragment(), R.id.fragment_container_view_tag);
                }else {
                    FragmentUtils.replace(getSupportFragmentManager(), new UsHighDieselGeneratorSettingFragment(), R.id.fragment_container_view_tag);
                }
                break;
            // Both ids fall through to the same YaFeiLaParallelFragment.
            case NetRemoteConfig.MENU_ID_US_LOW_PARALLEL_SETTING:
            case NetRemoteConfig.MENU_ID_YA_FEI_LA_PARALLEL_SETTING:
                FragmentUtils.replace(getSupportFragmentManager(), new YaFeiLaParallelFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_CHARGE_PILE_SETTING:
                FragmentUtils.replace(getSupportFragmentManager(), new NetChargePileSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_US_PARALLEL://h2u parallel setting
                // The same tag rule applies here: only MENU_ID_US_PARALLEL_ID_SETTING selects the
                // ID fragment, and anything else, including "", shows UsParallelSettingFragment.
                if(NetRemoteConfig.MENU_ID_US_PARALLEL_ID_SETTING.equals(mViewModel.tag)){//h2u parallel id setting
                    FragmentUtils.replace(getSupportFragmentManager(), new UsParallelIdSettingFragment(), R.id.fragment_container_view_tag);
                }else {
                    FragmentUtils.replace(getSupportFragmentManager(), new UsParallelSettingFragment(), R.id.fragment_container_view_tag);
                }
                break;
            // This KEY_ constant is matched against menuId, not translateKey. It therefore reaches
            // UploadSettingFragment only when passed as the menu id with no translation key.
            case NetRemoteConfig.KEY_AIO3_UPLOAD_SETTING:
                FragmentUtils.replace(getSupportFragmentManager(), new UploadSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_US_LOW_GEN_PORT_SETTING:
                // deviceTypeCode is assigned before the fragment is added. The YaFeiLa branch
                // below adds the same fragment without assigning it, so there the field keeps its
                // prior value, which is null on a fresh ViewModel.
                mViewModel.deviceTypeCode = "3101";
                FragmentUtils.replace(getSupportFragmentManager(), new GENPortSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_YA_FEI_LA_GEN_PORT_SETTING:
                FragmentUtils.replace(getSupportFragmentManager(), new GENPortSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_US_WORK_MODE_LOW_VOLT://h2h gws
            case NetRemoteConfig.MENU_ID_US_WORK_MODE://h2h work setting ,h2u work setting
                FragmentUtils.replace(getSupportFragmentManager(), new NetUsWorkModeFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_EKD_CHECK_DEVICE://ekd 自你测设备检测
                FragmentUtils.replace(getSupportFragmentManager(), new NetEkdCheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_PARALLEL://h2next parallel setting
                FragmentUtils.replace(getSupportFragmentManager(), new NetStoreParallelFragment(), R.id.fragment_container_view_tag);
                break;
            case NetRemoteConfig.MENU_ID_US_LOW_CHECK_DEVICE://us low check device
                // Sets the same device type code as the US low GEN port branch, before the
                // check-device fragment is added.
                mViewModel.deviceTypeCode = "3101";
                FragmentUtils.replace(getSupportFragmentManager(), new BleStoreH2CheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (119 == resultCode) {
            finish();
        }
    }
}
