/*
 * Collects the first page of a proxy plant-creation form: country, time zone, Chinese
 * province/city/area, street address, map coordinates, and a list of inverter serials with rated
 * power. Results are written into static fields on ProxyPlantActivity, which later pages read. The
 * presenter taken from the host activity loads region levels and checks serials, then calls back
 * into the get...Success methods and getDeviceOrPlantTypeInfo. Location results come back through
 * onActivityResult or reverse geocoding and flow into setUserlocate, which fills the address, time
 * zone and country. Every relevant edit reruns updateNextButtonState, and btn_next validates again
 * before asking the activity to show the second page.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.helper.location.GetAMapLocationActivity;
import com.pelvenix.operation.helper.location.GetGoogleMapLocationActivity;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.UserLocate;
import com.pelvenix.operation.model.Zone;
import com.pelvenix.operation.ui.activity.BaseSimpleActivity;
import com.pelvenix.operation.ui.activity.ProxyPlantActivity;
import com.pelvenix.operation.ui.presenter.ProxyCreatePlantPresenter;
import com.pelvenix.operation.ui.view.IProxyCreatePlantView;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.DarkProgressDialog;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.widget.ListViewForScrollView;
import com.pelvenix.operation.widget.addressselector.AddressSelector;
import com.pelvenix.operation.widget.addressselector.CityInterface;
import com.pelvenix.operation.widget.addressselector.OnItemClickListener;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Serves both as the AMap geocode search listener and as the presenter's first-page view; all form
 * state outside the inverter list lives in ProxyPlantActivity statics.
 */
public class ProxyCreatePlantFragmentOne extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, IProxyCreatePlantView.ProxyCreatePlantFragmentOneView {
    @BindView(R.id.row_provinces)
    TableRow rowAreaAddr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rg_select_plant_type)
    RadioGroup rgPlantType;
    @BindView(R.id.et_input_sn)
    EditText etInputSn;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Last reverse-geocoded location built in onRegeocodeSearched, also handed to AuthManager.
     */
    private UserLocate userLocate;
    /**
     * Filled lazily from GlobalDataManager the first time setUserlocate needs it.
     */
    List<Zone> timeZoneList;
    /**
     * UTC offset text of the last applied location, matched as a substring of zone names.
     */
    String zoneUTC;

    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.select_country)
    TextView tvSelectCountry;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    @BindView(R.id.et_plant_address)
    EditText etPlantAddress;
    @BindView(R.id.fragment_register_ll_address)
    LinearLayout fragmentRegisterLlAddress;
    @BindView(R.id.lv_inverter_sn)
    ListViewForScrollView lvInverterSN;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_provinces)
    TextView tvAreaAddr;
    @BindView(R.id.table_row_time_zone)
    TableRow tableRowTimeZone;
    @BindView(R.id.row_plant_address)
    TableRow row_plant_address;
    @BindView(R.id.line_time_zone)
    View line_time_zone;


    /**
     * Static, so every instance of this fragment shares these names; mCountryName is reloaded from
     * tvCountry in updateNextButtonState and in the btn_next branch.
     */
    private static String mCountryName = "";
    protected static String mProvinceName = "";
    protected static String mCityName = "";
    protected static String mAreaName = "";


    @BindView(R.id.address)
    AddressSelector addressSelectorView;
    @BindView(R.id.rb_grid_connected_plant)
    RadioButton rbGridConnectedPlant;
    protected ListDialog countryDialog;

    protected UIHelper uiHelper;
    protected ListDialog timeZoneDialog;
    protected DarkProgressDialog darkProgressDialog;
    Unbinder unbinder;

    /**
     * Cached selector levels. Provinces are replaced on each non-empty load, and cities only when
     * a non-empty list arrives. Areas are emptied on every load.
     */
    private ArrayList<CityInterface> provincesList = new ArrayList<>();
    private ArrayList<CityInterface> citysList = new ArrayList<>();
    private ArrayList<CityInterface> areasList = new ArrayList<>();
    ProxyCreatePlantPresenter mPresenter;

    /**
     * Inverters accepted by getDeviceOrPlantTypeInfo; backs InverterAdapter, is emptied whenever
     * the plant type changes, and its serials are joined into ProxyPlantActivity.deviceSn on
     * btn_next.
     */
    private ArrayList<CheckInverterDeviceSnBean> mInverters = new ArrayList<>();
    GeocodeSearch geocoderSearch;
    /**
     * Request code shared by both map location pickers and tested in onActivityResult.
     */
    private final int ACTION_LOCATION = 0x02;
    // 0 grid-connected, 1 storage, 2 mixed, 3 AC coupling
    private int mPlantType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy_create_plant_one;
    }

    /**
     * Shows the end user's name (empty when missing) and attaches to the host's presenter.
     * Provinces start loading at once so the selector is filled if China is chosen. The time zone
     * row is hidden in a Chinese environment, and the region row starts hidden until China is
     * picked or located.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvUserName.setText(TextUtils.isEmpty(ProxyPlantActivity.mUser.getEndUserName()) ? "" : ProxyPlantActivity.mUser.getEndUserName());
        // The host must be a BaseSimpleActivity whose presenter is a ProxyCreatePlantPresenter, or
        // this cast throws ClassCastException.
        mPresenter = (ProxyCreatePlantPresenter) ((BaseSimpleActivity) getActivity()).getPresenter();
        mPresenter.attachOneView(this);
        mPresenter.getProvinces();
        timeZoneDialog = new ListDialog(getActivity());
        countryDialog = new ListDialog(getActivity());
        uiHelper = UIHelper.attachToActivity(getActivity());

        tableRowTimeZone.setVisibility(Utils.isChineseEnv() ? View.GONE : View.VISIBLE);
        line_time_zone.setVisibility(Utils.isChineseEnv() ? View.GONE : View.VISIBLE);
        rowAreaAddr.setVisibility(View.GONE);

        // Default plant type 0 (grid-connected) matches the checked button.
        rbGridConnectedPlant.setChecked(true);
        mPlantType = 0;
        initAddressSelector();

        lvInverterSN.setAdapter(new InverterAdapter());
    }

    @Override
    public void setListener() {
        super.setListener();
        // On each address edit in a China-mode build with no coordinates yet, either asks the user
        // to enable location services or opens the AMap picker. The next button is refreshed after
        // every edit.
        etPlantAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A point of exactly 0,0 counts as "not located yet".
                if (ApiConstants.getInstance().isChina && ProxyPlantActivity.lat == 0 && ProxyPlantActivity.lon == 0) {
                    if (!NavigationHelper.isOPen(mContext)) {
                        new GoodAlertDialog(mContext).builder().setTitle(R.string.hint)
                                .setMsg(R.string.wifi_permission_notice_content)
                                .setCanceledOnTouchOutside(false)
                                .setPositiveButton(R.string.setting, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, 0);
                                    }
                                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        // Leaves before launching the picker; the settings screen uses request
                        // code 0, which onActivityResult treats only as a cue to refresh the
                        // button.
                        return;
                    }
                    Intent intent = new Intent(mContext, GetAMapLocationActivity.class);
                    startActivityForResult(intent, ACTION_LOCATION);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        // Repeats the check on tap, so a user who taps without typing is still sent to locate.
        etPlantAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiConstants.getInstance().isChina && ProxyPlantActivity.lat == 0 && ProxyPlantActivity.lon == 0) {
                    if (!NavigationHelper.isOPen(mContext)) {
                        new GoodAlertDialog(mContext).builder().setTitle(R.string.hint)
                                .setMsg(R.string.wifi_permission_notice_content)
                                .setCanceledOnTouchOutside(false)
                                .setPositiveButton(R.string.setting, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, 0);
                                    }
                                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        return;
                    }
                    Intent intent = new Intent(mContext, GetAMapLocationActivity.class);
                    startActivityForResult(intent, ACTION_LOCATION);
                }
            }
        });
        // The icon shows "add" while text exists and the scan code when empty, matching the
        // iv_scan branch that scans on empty input and checks the serial otherwise.
        etInputSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivScan.setImageResource(R.drawable.ic_proxy_create_plant_inverter_add);
                } else {
                    ivScan.setImageResource(R.drawable.ic_proxy_create_plant_inverter_erwm);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        // A type change drops every listed inverter, because each was accepted against the
        // previous type in getDeviceOrPlantTypeInfo.
        rgPlantType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mInverters.clear();
                ((InverterAdapter) lvInverterSN.getAdapter()).notifyDataSetChanged();
                // For example, rb_mixed_plant sets 2; an id not listed leaves mPlantType
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_grid_connected_plant:
                        mPlantType = 0;
                        break;
                    case R.id.rb_store_plant:
                        mPlantType = 1;
                        break;
                    case R.id.rb_mixed_plant:
                        mPlantType = 2;
                        break;
                    case R.id.rb_ac_plant:
                        mPlantType = 3;
                        break;
                }
                updateNextButtonState();

            }
        });
    }

    /**
     * Creates the progress dialog on first use and reuses it afterwards.
     */
    @Override
    public void showGetStarted() {
        if (darkProgressDialog == null) {
            darkProgressDialog = new DarkProgressDialog(getActivity());
            darkProgressDialog.show();
        } else {
            darkProgressDialog.show();
        }
    }

    @Override
    public void showGetFinish() {
        if (darkProgressDialog != null) {
            darkProgressDialog.dismiss();
        }
    }

    /**
     * Only dismisses the dialog; no error message is shown from here.
     */
    @Override
    public void showGetError(Throwable throwable) {
        if (darkProgressDialog != null) {
            darkProgressDialog.dismiss();
        }
    }

    /**
     * Three tabs: province, city and area. Choosing a level fills the codes and names up to it and
     * empties the codes below, so a new parent is never paired with an old child code. Only the
     * area choice closes the panel.
     */
    private void initAddressSelector() {
        addressSelectorView.setTabAmount(3);
        addressSelectorView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface province, CityInterface city,
                                  CityInterface area, int index, int scrollToPosition) {

                // For example, picking a province and then a city gives index 1: province and city
                // codes set, area code emptied, and the label shows province followed by city.
                switch (index) {
                    case 0:
                        ProxyPlantActivity.mProvinceCode = province.getCityCode();
                        mProvinceName = province.getCityName();
                        ProxyPlantActivity.mCityCode = "";
                        ProxyPlantActivity.mAreaCode = "";
                        tvAreaAddr.setText(mProvinceName);
                        break;
                    case 1:
                        ProxyPlantActivity.mProvinceCode = province.getCityCode();
                        mProvinceName = province.getCityName();

                        ProxyPlantActivity.mCityCode = city.getCityCode();
                        mCityName = city.getCityName();

                        ProxyPlantActivity.mAreaCode = "";

                        tvAreaAddr.setText(mProvinceName + mCityName);
                        break;
                    case 2:
                        ProxyPlantActivity.mProvinceCode = province.getCityCode();
                        mProvinceName = province.getCityName();

                        ProxyPlantActivity.mCityCode = city.getCityCode();
                        mCityName = city.getCityName();

                        ProxyPlantActivity.mAreaCode = area.getCityCode();
                        mAreaName = area.getCityName();

                        tvAreaAddr.setText(mProvinceName + mCityName + mAreaName);
                        fragmentRegisterLlAddress.setVisibility(View.GONE);
                        break;
                }
                updateNextButtonState();
            }
        });

        // Load the next level of the address selector on demand
        addressSelectorView.setDataQuest(new AddressSelector.OnDataQuest() {
            // Requests the level's data from the presenter; answers come back through the
            // get...Success methods, which push the lists into the selector.
            @Override
            public void onCityDataQuest(int index, String code) {
                switch (index) {
                    case 0:
                        mPresenter.getProvinces();
                        break;
                    case 1:
                        mPresenter.getCitysList(code);
                        break;

                    case 2:
                        mPresenter.getAreasList(code);
                        break;
                }
            }
        });
    }

    /**
     * Dismisses a progress dialog still showing so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (darkProgressDialog != null) {
            darkProgressDialog.dismiss();
        }
    }

    /**
     * Single click dispatcher for the rows, buttons and icons bound by ButterKnife.
     */
    @OnClick({R.id.table_row_country, R.id.btn_next, R.id.iv_scan, R.id.row_provinces, R.id.fragment_register_ll_address, R.id.tv_time_zone, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.table_row_country:
            {
                // The country list is rebuilt from GlobalDataManager every time the dialog opens,
                // and the listener indexes that same list by position.
                countryDialog.show();
                final List<CountryStore> countryList = GlobalDataManager.getInstance().getCountryStoreList();
                String[] lists = new String[countryList.size()];
                for (int i = 0; i < countryList.size(); i++) {
                    lists[i] = countryList.get(i).getCountryName();
                }
                countryDialog.setData(lists);
                countryDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvSelectCountry.setVisibility(View.GONE);
                        tvCountry.setGravity(Gravity.LEFT);
                        tvCountry.setText(countryDialog.getData()[position]);
                        mCountryName = countryList.get(position).getCountryName();
                        // Captured before mCountryCode is overwritten, so leaving China clears the
                        // fixed China time zone while switching between two other countries keeps
                        // a zone already picked.
                        boolean wasChina = "CN".equalsIgnoreCase(ProxyPlantActivity.mCountryCode);
                        ProxyPlantActivity.mCountryCode = countryList.get(position).getCode();
                        // Outside China the time zone row shows, the region row hides, and city
                        // and area codes are emptied while the province code is kept. For China,
                        // provinces load if uncached, the zone is fixed and the region row shows
                        // empty.
                        if (!ProxyPlantActivity.mCountryCode.equalsIgnoreCase("CN")) {
                            tableRowTimeZone.setVisibility(View.VISIBLE);
                            line_time_zone.setVisibility(View.VISIBLE);
                            if (wasChina) {
                                ProxyPlantActivity.mTimezone = "";
                                tvTimeZone.setText("");
                            }
                            rowAreaAddr.setVisibility(View.GONE);
                            tvAreaAddr.setText("");
                            ProxyPlantActivity.mCityCode = "";
                            ProxyPlantActivity.mAreaCode = "";
                        } else {
                            if (provincesList.isEmpty()) {
                                mPresenter.getProvinces();
                            }
                            tableRowTimeZone.setVisibility(View.GONE);
                            line_time_zone.setVisibility(View.GONE);
                            ProxyPlantActivity.mTimezone = "China Standard Time";
                            rowAreaAddr.setVisibility(View.VISIBLE);
                            tvAreaAddr.setText("");
                            ProxyPlantActivity.mCityCode = "";
                            ProxyPlantActivity.mAreaCode = "";
                        }
                        updateNextButtonState();
                        countryDialog.dismiss();
                    }
                });
            }
            break;
            case R.id.tv_time_zone:
            {
                timeZoneDialog.show();
                List<Zone> zoneList =
                        GlobalDataManager.getInstance().getZoneList();
                String[] lists = new String[zoneList.size()];
                for (int i = 0; i < zoneList.size(); i++) {
                    lists[i] = zoneList.get(i).getName();
                }
                timeZoneDialog.setData(lists);
                timeZoneDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        tvTimeZone.setText(timeZoneDialog.getData()[position]);
                        // Reads the Windows id by position from a fresh getZoneList call, relying
                        // on the list matching the one used to fill the dialog.
                        ProxyPlantActivity.mTimezone = GlobalDataManager.getInstance().getZoneList().get(position).getWindowsId();
                        updateNextButtonState();
                        timeZoneDialog.dismiss();
                    }
                });
            }
            break;
            case R.id.iv_location:
            {
                // Location services must be on; a China-mode build opens the AMap picker and
                // others the Google map picker, both answering under ACTION_LOCATION.
                if (!NavigationHelper.isOPen(mContext)) {
                    new GoodAlertDialog(mContext).builder().setTitle(R.string.hint)
                            .setMsg(R.string.wifi_permission_notice_content)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(R.string.setting, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 0);
                                }
                            }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    return;
                }
                if (ApiConstants.getInstance().isChina) {
                    Intent intent = new Intent(getActivity(), GetAMapLocationActivity.class);
                    startActivityForResult(intent, ACTION_LOCATION);
                } else {
                    Intent intent = new Intent(getActivity(), GetGoogleMapLocationActivity.class);
                    startActivityForResult(intent, ACTION_LOCATION);
                }
            }
            break;
            case R.id.iv_scan:
                // Empty input starts scanning, whose text arrives in getScanResult. A serial
                // already listed is refused. Otherwise the presenter checks it and replies in
                // getDeviceOrPlantTypeInfo.
                if (mPlantType < 0) {
                    ToastUtils.showShort(getString(R.string.creatPlant_type));
                    return;
                }
                String sn = etInputSn.getText().toString();
                if (sn.length() == 0) {
                    scanCode1();
                } else {
                    for (CheckInverterDeviceSnBean bean : mInverters) {
                        if (sn.equals(bean.getDeviceSn())) {
                            ToastUtils.showShort(getString(R.string.dont_input_same_sn_code));
                            return;
                        }
                    }
                    mPresenter.checkDeviceSn(sn);
                }
                break;
            case R.id.row_provinces:
                // Opens the selector panel with an animation, reusing cached lists or loading
                // provinces when none are cached.
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.appeal_pop_anim_enter);
                fragmentRegisterLlAddress.setAnimation(animation);
                fragmentRegisterLlAddress.setVisibility(View.VISIBLE);
                if (provincesList.size() > 0) {
                    addressSelectorView.setCityList(provincesList, citysList, areasList);
                } else {
                    mPresenter.getProvinces();
                }
                break;
            // Tapping the panel's backdrop hides it.
            case R.id.fragment_register_ll_address:
                fragmentRegisterLlAddress.setVisibility(View.GONE);
                break;
            case R.id.btn_next:

                // Repeats the updateNextButtonState checks in order, toasting the first failure.
                // It also checks the zone, each region level, address length 2 to 100 and every
                // inverter's rated power.
                mCountryName = tvCountry.getText().toString();
                if (TextUtils.isEmpty(mCountryName)) {
                    ToastUtils.showShort(R.string.register_message_enter_country);
                    return;
                }
                // An empty zone is allowed only for China, matched by "china" ignoring case or by
                // the escaped literal. That case fixes code CN and China Standard Time.
                if (TextUtils.isEmpty(ProxyPlantActivity.mTimezone)) {
                    if (!mCountryName.equalsIgnoreCase("china") &&
                            !mCountryName.equals("\u4e2d\u56fd")) {
                        ToastUtils.showShort(R.string.register_message_enter_zone);
                        return;
                    } else {
                        ProxyPlantActivity.mCountryCode = "CN";
                        ProxyPlantActivity.mTimezone = "China Standard Time";
                    }
                }
                if (mCountryName.equalsIgnoreCase("china") || mCountryName.equals("\u4e2d\u56fd")) {
                    ProxyPlantActivity.mCountryCode = "CN";
                    ProxyPlantActivity.mTimezone = "China Standard Time";
                    // The joined string is empty only when all three codes are, which gives one
                    // general address message before the per-level ones.
                    if (TextUtils.isEmpty(ProxyPlantActivity.mProvinceCode +
                            ProxyPlantActivity.mCityCode + ProxyPlantActivity.mAreaCode)
                    ) {
                        ToastUtils.showShort(getString(R.string.register_message_enter_adrr));
                        return;
                    }
                    if (TextUtils.isEmpty(ProxyPlantActivity.mProvinceCode)) {
                        ToastUtils.showShort(R.string.register_message_enter_province);
                        return;
                    }
                    if (TextUtils.isEmpty(ProxyPlantActivity.mCityCode)) {
                        ToastUtils.showShort(R.string.register_message_enter_city);
                        return;
                    }
                    if (TextUtils.isEmpty(ProxyPlantActivity.mAreaCode)) {
                        ToastUtils.showShort(R.string.register_message_enter_area);
                        return;
                    }
                    // For China the region label text is what is stored as mForeignAdress.
                    ProxyPlantActivity.mForeignAdress = tvAreaAddr.getText().toString();
                }

                ProxyPlantActivity.mAddress = etPlantAddress.getText().toString();
                if (TextUtils.isEmpty(ProxyPlantActivity.mAddress)) {
                    ToastUtils.showShort(R.string.register_message_enter_adress);
                    return;
                }
                // For example "A" fails here and a 101-character address fails the next check.
                if (ProxyPlantActivity.mAddress.length() < 2) {
                    ToastUtils.showShort(R.string.register_message_adress_length);
                    return;
                }
                if (ProxyPlantActivity.mAddress.length() > 100) {
                    ToastUtils.showShort(R.string.register_message_adress_length2);
                    return;
                }

                // In a China-mode build coordinates are required; a located point must not be 0,0.
                if (ApiConstants.getInstance().isChina && ProxyPlantActivity.lat == 0 && ProxyPlantActivity.lon == 0) {
                    ToastUtils.showShort(R.string.register_toast_enter_lat);
                    return;
                }

                if (mInverters.size() == 0) {
                    ToastUtils.showShort(getString(R.string.proxy_plant_toast_input_sn_code));
                    return;
                } else {
                    // Rebuilt on each press, with a comma after every serial, e.g. "S1,S2," for
                    // two inverters; an inverter without rated power stops the page from
                    // advancing.
                    ProxyPlantActivity.deviceSn = new StringBuilder();
                    for (CheckInverterDeviceSnBean bean : mInverters) {
                        if (TextUtils.isEmpty(bean.getRatedPower())) {
                            ToastUtils.showShort(R.string.register_message_enter_solarpower);
                            return;
                        } else {
                            ProxyPlantActivity.deviceSn.append(bean.getDeviceSn()).append(",");
                        }
                    }
                }
                ((ProxyPlantActivity) mContext).show2(((ProxyPlantActivity) mContext).getSupportFragmentManager().beginTransaction(), mPlantType);

                break;

        }
    }

    /**
     * Looser than the btn_next checks: it ignores the time zone, the separate region levels,
     * address length and rated power. It also writes the country code, zone, region label and
     * address into ProxyPlantActivity, keeping them in step with the form on every call.
     */
    private void updateNextButtonState() {
        boolean next = true;
        mCountryName = tvCountry.getText().toString();
        if (TextUtils.isEmpty(mCountryName)) {
            next = false;
        }
        // An empty name matches neither comparison, so an unset country never switches to the
        // China rules.
        if (mCountryName.equalsIgnoreCase("china") || mCountryName.equals("\u4e2d\u56fd")) {
            ProxyPlantActivity.mCountryCode = "CN";
            ProxyPlantActivity.mTimezone = "China Standard Time";
            if (TextUtils.isEmpty(ProxyPlantActivity.mProvinceCode +
                    ProxyPlantActivity.mCityCode + ProxyPlantActivity.mAreaCode)
            ) {
                next = false;
            }
            ProxyPlantActivity.mForeignAdress = tvAreaAddr.getText().toString();
        }

        ProxyPlantActivity.mAddress = etPlantAddress.getText().toString();
        if (TextUtils.isEmpty(ProxyPlantActivity.mAddress)) {
            next = false;
        }

        if (ApiConstants.getInstance().isChina && ProxyPlantActivity.lat == 0 && ProxyPlantActivity.lon == 0) {
            next = false;
        }

        if (mInverters.size() == 0) {
            next = false;
        }
        btnNext.setEnabled(next);
    }

    /**
     * Missing coordinate strings count as 0, and values are truncated to six decimals. The button
     * is refreshed for every request code, including the return from location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_LOCATION && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String Slat = data.getStringExtra("lat");
                String Slon = data.getStringExtra("lon");
                // ROUND_DOWN truncates toward zero, e.g. "31.2304167" becomes 31.230416 and
                // "-121.1234569" becomes -121.123456.
                ProxyPlantActivity.lat = new BigDecimal(TextUtils.isEmpty(Slat) ? "0" : Slat).setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
                ProxyPlantActivity.lon = new BigDecimal(TextUtils.isEmpty(Slon) ? "0" : Slon).setScale(6, BigDecimal.ROUND_DOWN).doubleValue();

                UserLocate userLocate = (UserLocate) data.getSerializableExtra("UserLocate");

                // The street is copied only for a real point; setUserlocate then reapplies
                // coordinates and street from the UserLocate itself.
                if (ProxyPlantActivity.lat != 0 || ProxyPlantActivity.lon != 0) {
                    if (userLocate != null && !TextUtils.isEmpty(userLocate.getStreet())) {
                        etPlantAddress.setText(userLocate.getStreet());
                    }
                }
                if (userLocate != null) {
                    setUserlocate(userLocate);
                }
            }
        }
        updateNextButtonState();
    }

    @Override
    public void getProvincesSuccess(List<GetProvincesListResponse.Provinces_area> provinces) {
        // A null or empty answer keeps whatever provinces are already cached.
        if (provinces == null || provinces.isEmpty()) return;
        provincesList.clear();
        provincesList.addAll(updateSelectorView(0, provinces));
        addressSelectorView.setCityList(provincesList, citysList, areasList);
    }

    @Override
    public void getCitysListSuccess(List<GetProvincesListResponse.Provinces_area> responseListBeans) {
        // A null or empty city answer keeps the old cities but still refreshes the selector.
        if (responseListBeans != null && !responseListBeans.isEmpty()) {
            citysList.clear();
            citysList.addAll(updateSelectorView(1, responseListBeans));
        }
        addressSelectorView.setCityList(provincesList, citysList, areasList);
    }

    @Override
    public void getAreasListSuccess(List<GetProvincesListResponse.Provinces_area> responseListBeans) {
        // Areas are emptied first, so an empty answer leaves the area tab with nothing.
        areasList.clear();
        if (responseListBeans != null && !responseListBeans.isEmpty()) {
            areasList.addAll(updateSelectorView(2, responseListBeans));
        }
        addressSelectorView.setCityList(provincesList, citysList, areasList);
    }

    /**
     * Adds the checked inverter if it is unbound and matches the selected plant type.
     */
    @Override
    public void getDeviceOrPlantTypeInfo(CheckInverterDeviceSnBean resultBean) {
        // Labels indexed by device type: 0 grid, 1 storage, 2 AC coupling.
        String types[] = {
                getString(R.string.inverter_grid),
                getString(R.string.inverter_store),
                getString(R.string.inverter_ac_coupling),
        };

        try {
            // The bound check comes first. Grid plants need device type 0, storage 1 and AC
            // coupling 2. A mixed plant (type 2) has no branch, so any unbound device is accepted
            // for it.
            if (resultBean.getIsBinded() == 1) {

                ToastUtils.showShort(R.string.error_has_bound);
                return;
            } else if (mPlantType == 0 && resultBean.getDeviceType() != 0) {
                ToastUtils.showShort(getString(R.string.you_create) + getString(R.string.inverter_grid) + getString(R.string.proxy_plant_inverter_sn_str) + types[resultBean.getDeviceType()] + getString(R.string.type) + "!");
                return;
            } else if (mPlantType == 1 && resultBean.getDeviceType() != 1) {
                ToastUtils.showShort(getString(R.string.you_create) + getString(R.string.inverter_store) + getString(R.string.proxy_plant_inverter_sn_str) + types[resultBean.getDeviceType()] + getString(R.string.type) + "!");
                return;
            } else if (mPlantType == 3 && resultBean.getDeviceType() != 2) {
                ToastUtils.showShort(getString(R.string.you_create) + getString(R.string.plant_type_ac) + getString(R.string.proxy_plant_inverter_sn_str) + types[resultBean.getDeviceType()] + getString(R.string.type) + "!");
                return;
            } else {
                etInputSn.setText("");
                mInverters.add(resultBean);
                ((InverterAdapter) lvInverterSN.getAdapter()).notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception ends in the data_error toast, e.g. a mismatched device type above 2
            // indexing past types; the button is still refreshed after.
            e.printStackTrace();
            ToastUtils.showShort(R.string.data_error);
        }
        updateNextButtonState();

    }

    /**
     * Wraps each entry in a CityImpl with the given level (0 province, 1 city, 2 area), parent
     * code, name and code. Returns null for null or empty input, which the callers check for
     * first.
     */
    private ArrayList<CityImpl> updateSelectorView(int degree, List<GetProvincesListResponse.Provinces_area> responseListBeans) {
        if (null == responseListBeans || responseListBeans.size() < 1) {
            return null;
        }
        ArrayList<CityImpl> tmpCitys = new ArrayList<>();
        for (int i = 0; i < responseListBeans.size(); i++) {
            tmpCitys.add(new CityImpl(degree, responseListBeans.get(i).getParentCode(), responseListBeans.get(i).getName(),
                    responseListBeans.get(i).getCode()));
        }
        return tmpCitys;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Hides the progress shown by lanLonConvertAddress.
        uiHelper.hideDarkProgress();

        RegeocodeAddress address = result.getRegeocodeAddress();
        // Uses the first POI's coordinates and snippet rather than the queried point, so the POI
        // list must not be empty.
        LatLonPoint latLonPoint = address.getPois().get(0).getLatLonPoint();
        // Zone offset and country name come from Utils using the POI's coordinates, and the built
        // location is stored in AuthManager before being applied.
        String zoneUTC = Utils.getUTCZone(latLonPoint.getLatitude(), latLonPoint.getLongitude());

        userLocate = new UserLocate();
        userLocate.setZoneUTC(zoneUTC);
        userLocate.setCountryName(Utils.getCountryName(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        userLocate.setStreet(address.getPois().get(0).getSnippet());
        userLocate.setLatitude(latLonPoint.getLatitude() + "");
        userLocate.setLongitude(latLonPoint.getLongitude() + "");
        userLocate.setProvince(address.getProvince());
        userLocate.setLocalcity(address.getCity());
        userLocate.setAreas(address.getDistrict());
        userLocate.setAdCode(address.getAdCode());
        AuthManager.getInstance().setUserLocate(userLocate);
        setUserlocate(userLocate);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        GeocodeAddress address = result.getGeocodeAddressList().get(0);
    }

    /**
     * Compiles regex as a regular expression and reports a match anywhere inside token.
     */
    private boolean chineseMatch(String regex, String token) {
        Pattern pattern = Pattern.compile(regex);
        if (pattern.matcher(token).find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a reverse-geocode query of radius 200 in the AMap coordinate system with a new
     * GeocodeSearch each call; the answer arrives in the given listener.
     */
    private void lanLonConvertAddress(double lat, double lon, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
        uiHelper.showDarkProgress();
        LatLonPoint lp = new LatLonPoint(lat, lon);
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Fills coordinates, address, time zone and country from the located position.
     */
    private void setUserlocate(UserLocate userLocate) {
        // Parses the coordinates again the same way as onActivityResult; a 0,0 point clears the
        // address instead of showing a street.
        if (userLocate == null) return;
        String Slat = userLocate.getLatitude();
        String Slon = userLocate.getLongitude();
        ProxyPlantActivity.lat = new BigDecimal(TextUtils.isEmpty(Slat) ? "0" : Slat).setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        ProxyPlantActivity.lon = new BigDecimal(TextUtils.isEmpty(Slon) ? "0" : Slon).setScale(6, BigDecimal.ROUND_DOWN).doubleValue();

        if (ProxyPlantActivity.lat == 0 && ProxyPlantActivity.lon == 0) {
            etPlantAddress.setText("");
        } else {
            etPlantAddress.setText(TextUtils.isEmpty(userLocate.getStreet()) ? "" : userLocate.getStreet());
        }

        // The first zone whose name contains zoneUTC wins, except that for China only a Beijing
        // zone (or the escaped literal) is accepted. An empty offset or country name leaves the
        // zone untouched.
        zoneUTC = userLocate.getZoneUTC();
        if (timeZoneList == null) {
            timeZoneList = GlobalDataManager.getInstance().getZoneList();
        }
        // This local shadows the static mCountryName, which is not updated here.
        String mCountryName = userLocate.getCountryName();
        for (int i = 0; i < timeZoneList.size(); i++) {
            Zone zone = timeZoneList.get(i);
            if (!TextUtils.isEmpty(zoneUTC) && zone.getName().contains(zoneUTC)) {
                if (!TextUtils.isEmpty(mCountryName)) {
                    if (mCountryName.equalsIgnoreCase("china") ||
                            mCountryName.contains("\u4e2d\u56fd")) {
                        if (zone.getName().contains("Beijing") || zone.getName().contains("\u5317\u4eac")) {
                            ProxyPlantActivity.mTimezone = zone.getWindowsId();
                            tvTimeZone.setText(zone.getName());
                            break;
                        }
                    } else {
                        ProxyPlantActivity.mTimezone = zone.getWindowsId();
                        tvTimeZone.setText(zone.getName());
                        break;
                    }
                }
            }
        }

        tvSelectCountry.setVisibility(TextUtils.isEmpty(mCountryName) ? View.VISIBLE : View.GONE);
        tvCountry.setGravity(TextUtils.isEmpty(mCountryName) ? Gravity.RIGHT : Gravity.LEFT);
        tvCountry.setText(TextUtils.isEmpty(mCountryName) ? "" : mCountryName);
        // For China the zone is then forced to China Standard Time whatever the loop chose, the
        // label becomes the localized China string, and region codes are derived from the adcode.
        if (!TextUtils.isEmpty(mCountryName)) {
            if ("china".equalsIgnoreCase(mCountryName) || "\u4e2d\u56fd".equals(mCountryName)) {
                ProxyPlantActivity.mTimezone = "China Standard Time";
                rowAreaAddr.setVisibility(View.VISIBLE);
                tvSelectCountry.setVisibility(View.GONE);
                tvCountry.setGravity(Gravity.LEFT);
                tvCountry.setText(getString(R.string.china));
                initAdressWithin_CN(userLocate);

            } else {
                rowAreaAddr.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Derives province, city and area codes from the six-digit adcode.
     */
    private void initAdressWithin_CN(UserLocate userLocate) {
        // Runs only in a Chinese environment and needs a six-digit adcode, a province name and
        // loaded provinces. For example adcode "310115" gives province "31", city "3101" and area
        // "310115". The label is built by appending the province, city and area names.
        if (!Utils.isChineseEnv()) {
            return;
        }
        String adCode = userLocate.getAdCode();
        String province = userLocate.getProvince();
        String localcity = userLocate.getLocalcity();
        String areas = userLocate.getAreas();
        if (!TextUtils.isEmpty(adCode) &&
                adCode.length() == 6 &&
                !TextUtils.isEmpty(province)) {
            // Leaves codes and label untouched if the province list has not loaded yet.
            if (provincesList.isEmpty()) return;
            tvAreaAddr.setText(province);
            ProxyPlantActivity.mProvinceCode = adCode.substring(0, 2);
            // Also loads the cities and areas under the derived codes so the selector can show
            // them.
            mPresenter.getCitysList(ProxyPlantActivity.mProvinceCode);
            if (!TextUtils.isEmpty(localcity)) {
                tvAreaAddr.append(localcity);
                ProxyPlantActivity.mCityCode = adCode.substring(0, 4);
                mPresenter.getAreasList(ProxyPlantActivity.mCityCode);
                if (!TextUtils.isEmpty(areas)) {
                    tvAreaAddr.append(areas);
                    ProxyPlantActivity.mAreaCode = adCode;
                }
            }
        }
    }

    /**
     * Binding made in onCreateView on the view the base class inflates and released in
     * onDestroyView.
     */
    Unbinder viewUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    /**
     * Puts the scanned text in the field with the caret at the end. The watcher then swaps the
     * icon and refreshes the button; the serial is checked only when iv_scan is tapped.
     */
    @Override
    public void getScanResult(String result) {
        etInputSn.setText(result);
        etInputSn.setSelection(etInputSn.getText().toString().length());
    }

    /**
     * Selector entry holding a level (0 to 2), parent code, name and code, built only by
     * updateSelectorView.
     */
    public class CityImpl implements CityInterface {
        String name = null;
        String code = null;

        int degree = 0;
        String parentCode;

        CityImpl(int degree, String pCode, String name, String code) {
            this.name = name;
            this.code = code;
            this.degree = degree;
            this.parentCode = pCode;
        }

        @Override
        public int getCityDegree() {
            return degree;
        }

        @Override
        public String getCityName() {
            return name;
        }

        @Override
        public String getCityCode() {
            return code;
        }

        @Override
        public String getParentCode() {
            return parentCode;
        }

    }

    /**
     * Each getView inflates a new row without reusing convertView, so every listener belongs to
     * exactly one row and its position.
     */
    class InverterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mInverters.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; row data is read from mInverters directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_item_proxy_create_plant_add_inverter, parent, false);
            final CheckInverterDeviceSnBean bean = mInverters.get(position);

            TextView tvSN = (TextView) itemView.findViewById(R.id.et_sn);
            final EditText etBoardPower = (EditText) itemView.findViewById(R.id.et_board_power);
            ImageView ivDel = (ImageView) itemView.findViewById(R.id.iv_del);

            etBoardPower.setText(TextUtils.isEmpty(bean.getRatedPower()) ? "" : bean.getRatedPower());
            tvSN.setText(mInverters.get(position).getDeviceSn());
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the captured position, then rebuilds all rows so later items get
                    // their new positions.
                    mInverters.remove(position);
                    notifyDataSetChanged();
                }
            });
            etBoardPower.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text keeps the previous rated power. A lone "." is cleared. Otherwise
                    // the text is parsed as a double and stored in its string form, e.g. "5"
                    // becomes "5.0".
                    int length = s.length();
                    if (length == 0) {
                        return;
                    }
                    if (length == 1 && ".".equals(s.toString())) {
                        // Clearing re-enters this watcher with length 0, which returns at once.
                        etBoardPower.setText("");
                        return;
                    }

                    double power;
                    power = Double.valueOf(s.toString());

                    mInverters.get(position).setRatedPower(power + "");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            return itemView;
        }
    }

}
