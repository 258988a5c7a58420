/*
 * Drives the first step of a station registration form: it fills the fields either from an
 * existing plant (edit mode, action 2) or from the device location, lets the user pick country,
 * time zone, province/city/district and coordinates, and validates them when Next is pressed. Form
 * values are written into static fields of RegisterStationActivity, which later steps read. The
 * activity's static presenter gets this fragment as its area view, and its province, city and
 * district results come back through the Start/Success/Fail callbacks, which refill the three
 * cached lists shown in the AddressSelector. Location data from AMap reverse geocoding, a
 * background lookup or the map picker activity is passed to setUserlocate, which sets coordinates,
 * time zone, country and address rows.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CityImpl;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.UserLocate;
import com.pelvenix.operation.model.Zone;
import com.pelvenix.operation.ui.activity.GetLocationActivity;
import com.pelvenix.operation.ui.activity.RegisterStationActivity;
import com.pelvenix.operation.ui.view.IRegisterStationView;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.DarkProgressDialog;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.widget.PointLimitEditText;
import com.pelvenix.operation.widget.addressselector.AddressSelector;
import com.pelvenix.operation.widget.addressselector.CityInterface;
import com.pelvenix.operation.widget.addressselector.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts both as the AMap geocode listener, for the reverse lookup started in lanLonConvertAddress,
 * and as the presenter's area view, for the province, city and district lists.
 */
public class RegisterStationFragmentOne extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, IRegisterStationView.Areas {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are only
     * usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.row_provinces)
    TableRow rowAreaAddr;
    @BindView(R.id.tv_provinces)
    TextView tvAreaAddr;
    @BindView(R.id.row_foreign_area)
    TableRow rowForeignArea;
    @BindView(R.id.et_plant_address)
    EditText etPlantAddress;
    @BindView(R.id.et_foreign_area)
    TextView etForeignArea;
    @BindView(R.id.row_plant_address)
    TableRow row_plant_address;
    @BindView(R.id.et_plant_name)
    EditText etPlantName;
    @BindView(R.id.et_capacity)
    PointLimitEditText etCapacity;
    @BindView(R.id.et_latitude)
    TextView etLatitude;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.select_country)
    TextView tvSelectCountry;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    @BindView(R.id.table_row_time_zone)
    TableRow tableRowTimeZone;
    /**
     * Three-tab province/city/district picker shown inside fragmentRegisterLlAddress, which acts
     * as a pop-up panel over the form.
     */
    @BindView(R.id.address)
    AddressSelector addressSelectorView;
    @BindView(R.id.fragment_register_ll_address)
    LinearLayout fragmentRegisterLlAddress;


    protected UIHelper uiHelper;
    protected ListDialog countryDialog;
    protected ListDialog timeZoneDialog;
    protected DarkProgressDialog darkProgressDialog;
    /**
     * These names are static, so they are shared by every instance of this fragment and keep their
     * values after it is destroyed.
     */
    protected static String mAreaName = "";
    protected static String mProvinceName = "";
    protected static String mCityName = "";
    private static String mCountryName = "";

    /**
     * Cached selector data, one list per level; each Success callback replaces its list and hands
     * all three back to the AddressSelector.
     */
    private ArrayList<CityInterface> provincesList = new ArrayList<>();
    private ArrayList<CityInterface> citysList = new ArrayList<>();
    private ArrayList<CityInterface> areasList = new ArrayList<>();

    /**
     * Filled lazily from GlobalDataManager the first time edit mode or setUserlocate needs to
     * match a time zone.
     */
    List<Zone> timeZoneList;
    /**
     * 地理位置catch数据
     */
    private UserLocate userLocate;
    /**
     * UTC offset text from the last location given to setUserlocate; a zone whose display name
     * contains it is chosen.
     */
    String zoneUTC;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_station_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutId, and the views are bound here,
        // before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are cleared, so callbacks arriving later must not
        // touch them; setUserlocate checks getView for this.
        unbinder.unbind();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering this view before asking for provinces means the province result reaches
        // getProvincesSuccess on this fragment.
        RegisterStationActivity.registerStationPresenter.setAreasView(this);
        RegisterStationActivity.registerStationPresenter.getProvinces();
        timeZoneDialog = new ListDialog(getActivity());
        countryDialog = new ListDialog(getActivity());
        darkProgressDialog = new DarkProgressDialog(getActivity());
        uiHelper = UIHelper.attachToActivity(getActivity());

        // Capacity input watcher: a field holding only "." is emptied, so the value can never
        // start with a decimal point and later Double parsing gets a number.
        etCapacity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ( s.length() == 1 && ".".equals(s.toString()) ) {
                    etCapacity.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Edit mode: every field is filled from the stored plant. If the plant is missing the
        // method returns here, before the location lookup, decimal limit and selector setup below.
        if (RegisterStationActivity.action == 2) {
            if (RegisterStationActivity.plant == null)
                return;
            etPlantName.setText(RegisterStationActivity.plant.getPlantname());
            etCapacity.setText(String.valueOf(RegisterStationActivity.plant.getSystemPower()));
            // Finds the zone whose Windows id equals the plant's and shows its display name; if
            // none matches, mTimezone and the label keep their earlier values.
            if (timeZoneList == null) {
                timeZoneList = GlobalDataManager.getInstance().getZoneList();
            }
            for (int i = 0; i < timeZoneList.size(); i++) {
                Zone zone = timeZoneList.get(i);
                if (zone.getWindowsId().equals(RegisterStationActivity.plant.getTzoneid())) {
                    RegisterStationActivity.mTimezone = zone.getWindowsId();
                    tvTimeZone.setText(zone.getName());
                    break;
                }
            }
            // The time zone row starts visible but is hidden again below when the plant's country
            // is China, whose zone is fixed.
            tableRowTimeZone.setVisibility(View.VISIBLE);
            tvSelectCountry.setVisibility(View.GONE);
            tvCountry.setGravity(Gravity.LEFT);
            RegisterStationActivity.mCountryCode = RegisterStationActivity.plant.getCountryCode();
            tvCountry.setText(RegisterStationActivity.plant.getCountry());

            // The country is recognised as China by its English name in any case or its Chinese
            // name, and then the code is forced to CN whatever the plant stored.
            if (RegisterStationActivity.plant.getCountry().equalsIgnoreCase("china") || RegisterStationActivity.plant.getCountry().equals("中国")) {
                RegisterStationActivity.mCountryCode = "CN";
            }
            if (RegisterStationActivity.plant.getCountry().equalsIgnoreCase("china") || RegisterStationActivity.plant.getCountry().equals("中国")) {
                tableRowTimeZone.setVisibility(View.GONE);
                rowForeignArea.setVisibility(View.GONE);
                rowAreaAddr.setVisibility(View.VISIBLE);

                // 加载省市区
                RegisterStationActivity.mProvinceCode = RegisterStationActivity.plant.getProvinceCode();
                RegisterStationActivity.mCityCode = RegisterStationActivity.plant.getCityCode();
                RegisterStationActivity.mAreaCode = RegisterStationActivity.plant.getCountyCode();

                if (!TextUtils.isEmpty(RegisterStationActivity.mProvinceCode))
                    RegisterStationActivity.registerStationPresenter.getCitysList(RegisterStationActivity.mProvinceCode);
                if (!TextUtils.isEmpty(RegisterStationActivity.mCityCode))
                    RegisterStationActivity.registerStationPresenter.getAreasList(RegisterStationActivity.mCityCode);

                tvAreaAddr.setText((RegisterStationActivity.plant.getProvince() != null ? RegisterStationActivity.plant.getProvince() : ""));
                tvAreaAddr.append(RegisterStationActivity.plant.getCity() != null ? RegisterStationActivity.plant.getCity() : "");
                tvAreaAddr.append(RegisterStationActivity.plant.getCounty() != null ? RegisterStationActivity.plant.getCounty() : "");
            } else {
                rowForeignArea.setVisibility(View.VISIBLE);
                rowAreaAddr.setVisibility(View.GONE);

                // For other countries the free-text region is both shown and kept in
                // mForeignAdress.
                RegisterStationActivity.mForeignAdress = RegisterStationActivity.plant.getForeignRemark();
                etForeignArea.setText(RegisterStationActivity.mForeignAdress);
            }

            mCountryName = RegisterStationActivity.plant.getCountry();

            etPlantAddress.setText(RegisterStationActivity.plant.getAddress());

            // 经纬度
            if (!TextUtils.isEmpty(RegisterStationActivity.plant.getLatitude()) && !"0".equals(RegisterStationActivity.plant.getLatitude())) {
                BigDecimal bDec = new BigDecimal(RegisterStationActivity.plant.getLatitude());
                RegisterStationActivity.lat = bDec.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
            }
            if (!TextUtils.isEmpty(RegisterStationActivity.plant.getLongitude()) && !"0".equals(RegisterStationActivity.plant.getLongitude())) {
                BigDecimal bLong = new BigDecimal(RegisterStationActivity.plant.getLongitude());
                RegisterStationActivity.lon = bLong.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
            }

            // Shows longitude first, then latitude, each with a degree sign, e.g. label 121.5
            // °，label 31.2 °.
            etLatitude.setText(getString(R.string.register_tv_longitude) + RegisterStationActivity.lon + " °，" + getString(R.string.register_tv_latitude) + RegisterStationActivity.lat + " °");
        } else {
            // New station: starts with the free-text region row until a location or country choice
            // shows China.
            rowForeignArea.setVisibility(View.VISIBLE);
            rowAreaAddr.setVisibility(View.GONE);
        }

        // 获取本地经纬度定位
        if (RegisterStationActivity.plant == null) {
            if (AppContext.currLatitude != 0 && AppContext.currLongitude != 0 && !(Utils.outOfChina(AppContext.currLatitude, AppContext.currLongitude))) {
                lanLonConvertAddress(AppContext.currLatitude, AppContext.currLongitude, this);
            } else {
                new GeocodeAsyncTask(getActivity(), uiHelper).execute(AppContext.currLatitude, AppContext.currLongitude);
            }
        }
        // Limits capacity input to two decimal places.
        setPointNum();
        initAddressSelector();

    }

    /**
     * 初始化地址区域
     */
    private void initAddressSelector() {
        // The selector has province, city and district tabs, and the listener below updates the
        // codes, names and label for the tab that was tapped.
        addressSelectorView.setTabAmount(3);//设置tab的个数
        addressSelectorView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface cityProvinces, CityInterface cityCitys, CityInterface cityAreas, int currentTab, int position) {
                switch (currentTab) {
                    // Choosing a province clears the lower codes, so a city or district from an
                    // earlier province is never kept.
                    case 0:
                        RegisterStationActivity.mProvinceCode = cityProvinces.getCityCode();
                        RegisterStationActivity.mCityCode = "";
                        RegisterStationActivity.mAreaCode = "";
                        mProvinceName = cityProvinces.getCityName();
                        tvAreaAddr.setText(mProvinceName);
                        break;
                    case 1:
                        RegisterStationActivity.mProvinceCode = cityProvinces.getCityCode();
                        mProvinceName = cityProvinces.getCityName();

                        RegisterStationActivity.mCityCode = cityCitys.getCityCode();
                        mCityName = cityCitys.getCityName();
                        RegisterStationActivity.mAreaCode = "";
                        tvAreaAddr.setText(mProvinceName + mCityName);
                        break;
                    // A district completes the address, so the panel is closed.
                    case 2:
                        RegisterStationActivity.mProvinceCode = cityProvinces.getCityCode();
                        mProvinceName = cityProvinces.getCityName();

                        RegisterStationActivity.mCityCode = cityCitys.getCityCode();
                        mCityName = cityCitys.getCityName();

                        RegisterStationActivity.mAreaCode = cityAreas.getCityCode();
                        mAreaName = cityAreas.getCityName();
                        tvAreaAddr.setText(mProvinceName + mCityName + mAreaName);
                        fragmentRegisterLlAddress.setVisibility(View.GONE);
                        break;
                }

            }
        });

        // When the selector needs the data for a tab, it asks the presenter; the answer arrives in
        // the matching Success callback, which refreshes the selector.
        addressSelectorView.setDataQuest(new AddressSelector.OnDataQuest() {
            @Override
            public void onCityDataQuest(int position, String cityCode) {

                switch (position) {
                    case 0:
                        RegisterStationActivity.registerStationPresenter.getProvinces();
                        break;
                    case 1:
                        RegisterStationActivity.registerStationPresenter.getCitysList(cityCode);
                        break;
                    case 2:
                        RegisterStationActivity.registerStationPresenter.getAreasList(cityCode);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The progress dialog may still be showing if a presenter request is running when the
        // fragment is destroyed.
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
    }

    @OnClick({R.id.row_provinces, R.id.btn_next, R.id.tv_time_zone, R.id.table_row_country, R.id.register_station_tv_example, R.id.iv_location, R.id.fragment_register_ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Next: checks the fields in order and stops at the first failure with a toast. Name
            // length must be 2 to 60, capacity 0.01 to 20000, address 2 to 100.
            case R.id.btn_next:
                RegisterStationActivity.mPlantName = etPlantName.getText().toString();
                if (TextUtils.isEmpty(RegisterStationActivity.mPlantName)) {
                    Utils.toast(R.string.register_message_enter_name);
                    return;
                } else if (RegisterStationActivity.mPlantName.length() < 2) {
                    Utils.toast(R.string.register_message_plant_length);
                    return;
                } else if (RegisterStationActivity.mPlantName.length() > 60) {
                    Utils.toast(R.string.register_message_plant_length2);
                    return;
                }

                RegisterStationActivity.mCapacity = etCapacity.getText().toString();
                if (TextUtils.isEmpty(RegisterStationActivity.mCapacity)) {
                    Utils.toast(R.string.register_message_enter_power);
                    return;
                } else {
                    // Example: "0.005" and "20001" are rejected, "0.01" and "20000" pass. The
                    // watcher and decimal limit keep the text numeric.
                    double d = Double.valueOf(RegisterStationActivity.mCapacity);
                    if (d > 20000 || d < 0.01) {
                        Utils.toast(R.string.register_message_power_over);
                        return;
                    }
                }

                mCountryName = tvCountry.getText().toString();
                if (TextUtils.isEmpty(mCountryName)) {
                    Utils.toast(R.string.register_message_enter_country);
                    return;
                }
                // Without a chosen time zone, China gets the fixed zone and code; any other
                // country must have a zone picked.
                if (TextUtils.isEmpty(RegisterStationActivity.mTimezone)) {
                    if (mCountryName.equalsIgnoreCase("china") || mCountryName.equals("中国")) {
                        RegisterStationActivity.mCountryCode = "CN";
                        RegisterStationActivity.mTimezone = "China Standard Time";
                    } else {
                        Utils.toast(R.string.register_message_enter_zone);
                        return;
                    }
                }

                // For China the province/city/district label is required and becomes
                // mForeignAdress; other countries use the free-text region, and both cases are
                // then checked for empty text.
                if (mCountryName.equalsIgnoreCase("china") || mCountryName.equals("中国")) {
                    RegisterStationActivity.mCountryCode = "CN";
                    RegisterStationActivity.mTimezone = "China Standard Time";
                    if (TextUtils.isEmpty(tvAreaAddr.getText().toString())) {
                        Utils.toast(getString(R.string.register_message_enter_adrr));
                        return;
                    } else
                        RegisterStationActivity.mForeignAdress = tvAreaAddr.getText().toString();
                } else RegisterStationActivity.mForeignAdress = etForeignArea.getText().toString();
                if (TextUtils.isEmpty(RegisterStationActivity.mForeignAdress)) {
                    Utils.toast(R.string.register_message_enter_adrr);
                    return;
                }
                // Only the case where both coordinates are 0 counts as no location; a single zero
                // coordinate passes.
                if (RegisterStationActivity.lat == 0 && RegisterStationActivity.lon == 0) {
                    Utils.toast(R.string.register_toast_enter_lat);
                    return;
                }
                RegisterStationActivity.mAddress = etPlantAddress.getText().toString();
                if (TextUtils.isEmpty(RegisterStationActivity.mAddress)) {
                    Utils.toast(R.string.register_message_enter_adress);
                    return;
                } else if (RegisterStationActivity.mAddress.length() < 2) {
                    Utils.toast(R.string.register_message_adress_length);
                    return;
                } else if (RegisterStationActivity.mAddress.length() > 100) {
                    Utils.toast(R.string.register_message_adress_length2);
                    return;
                }

                ((RegisterStationActivity) getActivity()).show2(this.getActivity().getSupportFragmentManager().beginTransaction());
                break;
            case R.id.row_provinces:
                /** 省市区选择器*/
                Animation ok_in = AnimationUtils.loadAnimation(getContext(), R.anim.appeal_pop_anim_enter);
                fragmentRegisterLlAddress.setAnimation(ok_in);
                fragmentRegisterLlAddress.setVisibility(View.VISIBLE);

                if (provincesList.size() > 0)
                    addressSelectorView.setCityList(provincesList, citysList, areasList);
                else
                    RegisterStationActivity.registerStationPresenter.getProvinces();
                break;
            case R.id.tv_time_zone:
                timeZoneDialog.show();
                // The dialog shows zone names in list order; the click handler reads the same list
                // again by position, so both must be in the same order.
                final List<Zone> zoneList = GlobalDataManager.getInstance().getZoneList();
                String[] array = new String[zoneList.size()];
                for (int i = 0; i < zoneList.size(); i++) {
                    array[i] = zoneList.get(i).getName();
                }
                timeZoneDialog.setData(array);
                timeZoneDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvTimeZone.setText(timeZoneDialog.getData()[position]);
                        // The Windows id is what is stored and sent on; the display name is only
                        // for the label.
                        RegisterStationActivity.mTimezone = GlobalDataManager.getInstance().getZoneList().get(position).getWindowsId();
                        tvTimeZone.setTag(RegisterStationActivity.mTimezone);
                        timeZoneDialog.dismiss();
                    }
                });
                break;
            case R.id.table_row_country:
                countryDialog.show();
                // Country choice: the dialog lists country names and the chosen entry's code
                // decides between the China and free-text layouts.
                final List<CountryStore> countryList = GlobalDataManager.getInstance().getCountryStoreList();
                String[] tones = new String[countryList.size()];
                for (int i = 0; i < countryList.size(); i++) {
                    tones[i] = countryList.get(i).getCountryName();
                }
                countryDialog.setData(tones);
                countryDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvSelectCountry.setVisibility(View.GONE);
                        tvCountry.setGravity(Gravity.LEFT);
                        tvCountry.setText(countryDialog.getData()[position]);

                        mCountryName = countryList.get(position).getCountryName();
                        // 用于判断地址选择器是否显示
                        boolean wasChina = rowAreaAddr.getVisibility() == View.VISIBLE;
                        RegisterStationActivity.mCountryCode = countryList.get(position).getCode();
                        // Leaving China clears the time zone only if the China layout was showing,
                        // because that layout set the fixed zone; the region codes are cleared
                        // either way.
                        if (!RegisterStationActivity.mCountryCode.equalsIgnoreCase("CN")) {
                            tableRowTimeZone.setVisibility(View.VISIBLE);
                            if (wasChina) {
                                RegisterStationActivity.mTimezone = "";
                                tvTimeZone.setText("");
                            }
                            rowForeignArea.setVisibility(View.VISIBLE);
                            rowAreaAddr.setVisibility(View.GONE);
                            tvAreaAddr.setText("");
                            RegisterStationActivity.mProvinceCode = "";
                            RegisterStationActivity.mCityCode = "";
                            RegisterStationActivity.mAreaCode = "";
                        } else {
                            if (provincesList.isEmpty())
                                RegisterStationActivity.registerStationPresenter.getProvinces();
                            RegisterStationActivity.mTimezone = "China Standard Time";
                            tableRowTimeZone.setVisibility(View.GONE);
                            rowForeignArea.setVisibility(View.GONE);
                            rowAreaAddr.setVisibility(View.VISIBLE);
                            tvAreaAddr.setText("");
                            RegisterStationActivity.mProvinceCode = "";
                            RegisterStationActivity.mCityCode = "";
                            RegisterStationActivity.mAreaCode = "";
                        }
                        countryDialog.dismiss();
                    }
                });
                break;
            case R.id.register_station_tv_example:
                CommonAlertDialog.newInstance().showDialog(getActivity(), getString(R.string.register_station_tv_power_example_tip), getString(R.string.cancel));
                break;
            case R.id.iv_location:
                // The map picker is started with request code 2, which onActivityResult checks;
                // when the check fails a toast with the map message is shown.
                if (NavigationHelper.isOPen(getActivity())) {
                    Intent addressIntent = new Intent(getActivity(), GetLocationActivity.class);
                    startActivityForResult(addressIntent, 2);
                } else
                    Toast.makeText(getActivity(), getResources().getString(R.string.map_permission), Toast.LENGTH_SHORT).show();
                break;
            case R.id.fragment_register_ll_address:
                // Tapping the panel outside the selector closes it.
                fragmentRegisterLlAddress.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        uiHelper.hideDarkProgress();
        if (i != 1000 || regeocodeResult == null) {
            return;
        }

        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        userLocate = new UserLocate();
        List<PoiItem> poiItems = address.getPois();
        String zone = "";
        // The zone and country come from the first point of interest's coordinates when there is
        // one, otherwise from the current device coordinates, and only that case clears the
        // street.
        if (poiItems != null && poiItems.size() > 0) {
            LatLonPoint point = address.getPois().get(0).getLatLonPoint();
            zone = Utils.getUTCZone(point.getLatitude(), point.getLongitude());
            userLocate.setZoneUTC(zone);
            userLocate.setCountryName(Utils.getCountryName(point.getLatitude(), point.getLongitude()));
        } else {
            zone = Utils.getUTCZone(AppContext.currLatitude, AppContext.currLongitude);
            userLocate.setZoneUTC(zone);
            userLocate.setCountryName(Utils.getCountryName(AppContext.currLatitude, AppContext.currLongitude));
            userLocate.setStreet("");
        }

        // The stored coordinates are always the device's current ones, whatever point gave the
        // zone and country.
        userLocate.setLatitude(AppContext.currLatitude + "");
        userLocate.setLongitude(AppContext.currLongitude + "");
        userLocate.setProvince(address.getProvince());
        userLocate.setLocalcity(address.getCity());
        userLocate.setAreas(address.getDistrict());
        userLocate.setAdCode(address.getAdCode());

        // The location is saved in AuthManager and also applied to this form.
        AuthManager.getInstance().setUserLocate(userLocate);
        setUserlocate(userLocate);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Compiles reg as a regular expression and reports whether any part of str matches it, so a
     * province name matches a longer name that contains it.
     */
    private boolean chineseMatch(String reg, String str) {
        // 定义pattern
        Pattern p = Pattern.compile(reg);
        // 拿到匹配的对象
        Matcher m = p.matcher(str);
        // 进行判断
        if ( m.find() ) {
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing coordinate becomes "0" so BigDecimal does not throw;
        // 0,0 is then rejected by the "next" check.
        if ( requestCode == 2 && resultCode == Activity.RESULT_OK ) {
            // Applies a location chosen on the map page: coordinates are cut to six decimals and
            // shown, and if a UserLocate was returned the country, time zone and address are
            // filled too.
            if ( data != null ) {
                String latitude = data.getStringExtra("lat");
                String longitude = data.getStringExtra("lon");
                if ( TextUtils.isEmpty(latitude) ) latitude = "0";
                if ( TextUtils.isEmpty(longitude) ) longitude = "0";
                BigDecimal bDec = new BigDecimal(latitude);
                RegisterStationActivity.lat = bDec.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
                BigDecimal bLong = new BigDecimal(longitude);
                RegisterStationActivity.lon = bLong.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
                etLatitude.setText(getString(R.string.register_tv_longitude) + RegisterStationActivity.lon + " °，" + getString(R.string.register_tv_latitude) + RegisterStationActivity.lat + " °");
                UserLocate userLocate = (UserLocate) data.getSerializableExtra("UserLocate");
                if ( userLocate != null )
                    setUserlocate(userLocate);
            }
        }
    }

    /**
     * 小数点后两位
     */
    private void setPointNum() {
        // Two digits after the decimal point, e.g. "12.345" cannot be typed.
        etCapacity.setPointNum(getContext(), 2);
    }

    /**
     * Starts an async AMap reverse geocode around the point within 200 metres, using AMap
     * coordinates; the result goes to the listener passed in, here always this fragment.
     */
    private void lanLonConvertAddress(double lat, double lng, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
        uiHelper.showDarkProgress();
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型
        //latLonPoint - 地理坐标点
        //radius - 查询范围，单位：米
        //latLonType - 坐标类型。其中 GPS 类型是指GPS硬件获取到的坐标，如：GPS定位标签内的坐标；其他类型是指国测局会偏加密算法后的坐标。
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);

        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Holds the running search object created in lanLonConvertAddress.
     */
    GeocodeSearch geocoderSearch;


    /**
     * 地图定位来的地址
     */
    private void setUserlocate(UserLocate userlocate) {
        // A null location changes nothing, nor does one that comes after the form's views are gone.
        if (userlocate == null || getView() == null)
            return;
        //经纬度
        String lat;
        // A missing coordinate becomes "0" before parsing; both are cut to six decimals toward
        // zero, as in initView.
        lat = userlocate.getLatitude();

        if (TextUtils.isEmpty(lat))
            lat = "0";

        BigDecimal bDec = new BigDecimal(lat);
        RegisterStationActivity.lat = bDec.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        lat = userlocate.getLongitude();

        if (TextUtils.isEmpty(lat))
            lat = "0";
        BigDecimal bLong = new BigDecimal(lat);
        RegisterStationActivity.lon = bLong.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();

        etLatitude.setText(getString(R.string.register_tv_longitude) + RegisterStationActivity.lon + " °，" + getString(R.string.register_tv_latitude) + RegisterStationActivity.lat + " °");

        //地址

        String country = userlocate.getCountryName();
        // Picks the first zone whose name contains the UTC text. For China only a Beijing zone is
        // taken; with no country, no zone is chosen.
        zoneUTC = userlocate.getZoneUTC();
        if (timeZoneList == null) {
            timeZoneList = GlobalDataManager.getInstance().getZoneList();
        }
        for (int i = 0; i < timeZoneList.size(); i++) {
            Zone zone = timeZoneList.get(i);
            if (!TextUtils.isEmpty(zoneUTC) && zone.getName().contains(zoneUTC)) {
                if (!TextUtils.isEmpty(country)) {
                    if (country.equalsIgnoreCase("china") || country.contains("中国")) {
                        if (zone.getName().contains("Beijing") || zone.getName().contains("北京")) {
                            RegisterStationActivity.mTimezone = zone.getWindowsId();
                            tvTimeZone.setText(zone.getName());
                            break;
                        }

                    } else {
                        RegisterStationActivity.mTimezone = zone.getWindowsId();
                        tvTimeZone.setText(zone.getName());
                        break;
                    }
                }
            }

        }

        // With no country the select hint shows and the country label is empty and right-aligned;
        // with a country the hint hides and the label is left-aligned.
        tvSelectCountry.setVisibility(TextUtils.isEmpty(country) ? View.VISIBLE : View.GONE);
        tvCountry.setGravity(TextUtils.isEmpty(country) ? Gravity.RIGHT : Gravity.LEFT);
        tvCountry.setText(TextUtils.isEmpty(country) ? "" : country);

        if (!TextUtils.isEmpty(country)) {
            // China switches to the region picker and fixed time zone, whatever zone the loop
            // above picked, and tries to fill province, city and district from the address code.
            if ("china".equalsIgnoreCase(country) || "中国".equals(country)) {
                RegisterStationActivity.mTimezone = "China Standard Time";
                rowForeignArea.setVisibility(View.GONE);
                rowAreaAddr.setVisibility(View.VISIBLE);
                tvSelectCountry.setVisibility(View.GONE);
                tvCountry.setGravity(Gravity.LEFT);
                tvCountry.setText(getString(R.string.china));
                initAdressWithin_CN(userlocate);
            } else {
                rowForeignArea.setVisibility(View.VISIBLE);
                rowAreaAddr.setVisibility(View.GONE);
            }
        }

        // The street fills the plant address field, or empties it when missing.
        etPlantAddress.setText(TextUtils.isEmpty(userlocate.getStreet()) ? "" : userlocate.getStreet());
    }

    /**
     * 初始化中国地址
     *
     * @param userLocate
     */
    private void initAdressWithin_CN(UserLocate userLocate) {
        // Runs only in a Chinese environment, with a 6-digit address code, a province name and
        // loaded provinces; otherwise the region is left for the user to pick.
        if (!Utils.isChineseEnv())
            return;
        String areaID = userLocate.getAdCode();

        String provinces = userLocate.getProvince();
        String citys = userLocate.getLocalcity();
        String area = userLocate.getAreas();
        if (TextUtils.isEmpty(areaID) || areaID.length() != 6)
            return;
        if (TextUtils.isEmpty(provinces))
            return;
        if (provincesList.isEmpty())
            return;
        tvAreaAddr.setText(provinces);
        try {
            // A code whose first two digits are 71 or more shows only the province name and clears
            // all codes; e.g. "710000" gives 71. A non-numeric prefix is ignored here and handled
            // like a normal code.
            if (Integer.parseInt(areaID.substring(0, 2)) >= 71) {
                RegisterStationActivity.mProvinceCode = "";
                RegisterStationActivity.mCityCode = "";
                RegisterStationActivity.mAreaCode = "";
                return;
            }
        } catch (Exception e) {
        }
        // The code is split by prefix: e.g. "110105" gives province "11", city "1101" and district
        // "110105", and cities and districts are requested for these codes.
        RegisterStationActivity.mProvinceCode = areaID.substring(0, 2);
        RegisterStationActivity.registerStationPresenter.getCitysList(RegisterStationActivity.mProvinceCode);

        // The city is only added when its name is known, and the district only when the city is,
        // so the codes never skip a level.
        if (!TextUtils.isEmpty(citys)) {
            tvAreaAddr.append(citys);
            RegisterStationActivity.mCityCode = areaID.substring(0, 4);

            RegisterStationActivity.registerStationPresenter.getAreasList(RegisterStationActivity.mCityCode);

            if (!TextUtils.isEmpty(area)) {
                tvAreaAddr.append(area);
                RegisterStationActivity.mAreaCode = areaID;
            }
        }
    }

    @Override
    public void getProvincesStart() {
        if (darkProgressDialog != null)
            darkProgressDialog.show();
    }

    @Override
    public void getProvincesSuccess(List<GetProvincesListResponse.Provinces_area> listProvinces) {
        // An empty or null result returns at once, leaving the old list and the progress dialog as
        // they were.
        if (null == listProvinces || listProvinces.isEmpty())
            return;
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
        provincesList.clear();
        provincesList.addAll(updateSelectorView(0, listProvinces));

        // In edit mode in a Chinese environment, cities are requested for each province whose name
        // matches the plant's province, so the selector can open at the stored province.
        if (RegisterStationActivity.action == 2 && Utils.isChineseEnv()) {
            for (int i = 0; i < provincesList.size(); i++) {
                if (chineseMatch(RegisterStationActivity.plant.getProvince(), provincesList.get(i).getCityName())) {
                    RegisterStationActivity.registerStationPresenter.getCitysList(provincesList.get(i).getCityCode());
                }
            }
        }
        addressSelectorView.setCityList(provincesList, citysList, areasList);

    }


    @Override
    public void getProvincesFail(String errorMessage) {
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
    }

    @Override
    public void getCitysListStart() {
        if (darkProgressDialog != null)
            darkProgressDialog.show();
    }

    @Override
    public void getCitysListSuccess(List<GetProvincesListResponse.Provinces_area> listCitys) {
        // As for provinces, an empty result keeps the old city list and leaves the dialog as it
        // is.
        if (null == listCitys || listCitys.isEmpty())
            return;
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
        citysList.clear();

        citysList.addAll(updateSelectorView(1, listCitys));
        addressSelectorView.setCityList(provincesList, citysList, areasList);

    }

    @Override
    public void getCitysListFail(String errorMessage) {
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
    }

    @Override
    public void getAreasListStart() {
        if (darkProgressDialog != null)
            darkProgressDialog.show();
    }

    @Override
    public void getAreasListSuccess(List<GetProvincesListResponse.Provinces_area> listAreas) {
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
        // Areas are cleared even when the new list is empty, so a city with no districts shows
        // none rather than the districts of the previous city.
        areasList.clear();

        // updateSelectorView returns null for an empty list
        ArrayList<CityImpl> areas = updateSelectorView(2, listAreas);
        if (areas != null)
            areasList.addAll(areas);
        addressSelectorView.setCityList(provincesList, citysList, areasList);


    }

    @Override
    public void getAreasListFail(String errorMessage) {
        if (darkProgressDialog != null)
            darkProgressDialog.dismiss();
    }

    /**
     * Turns server entries into selector items, using the tab index as the level: 0 province, 1
     * city, 2 district. Returns null, not an empty list, for null or empty input.
     */
    private ArrayList<CityImpl> updateSelectorView(int type, List<GetProvincesListResponse.Provinces_area> list) {
        if (null == list || list.size() < 1)
            return null;

        ArrayList<CityImpl> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            temp.add(new CityImpl(type, list.get(i).getParentCode(), list.get(i).getName(), list.get(i).getCode()));
        }

        return temp;
    }

    /**
     * Background address lookup used when the device location is zero or outside China; it is an
     * inner class so its result can be applied with setUserlocate.
     */
    class GeocodeAsyncTask extends AsyncTask<Double, Void, UserLocate> {

        Activity activity;
        UIHelper uiHelper;

        public GeocodeAsyncTask(Activity activity, UIHelper uiHelper) {
            this.activity = activity;
            this.uiHelper = uiHelper;
        }

        @Override
        protected void onPreExecute() {
            uiHelper.showDarkProgress();
        }

        @Override
        protected UserLocate doInBackground(Double... params) {
            // params[0] is the latitude and params[1] the longitude, in the order passed to
            // execute in initView.
            UserLocate userLocate = Utils.getUserAddressInfo(activity, params[0], params[1]);
            if ( userLocate != null )
                return userLocate;
            return null;
        }

        @Override
        protected void onPostExecute(UserLocate locate) {
            uiHelper.hideDarkProgress();
            // The result is stored in AuthManager even when null, but it is applied to the form
            // only when present.
            AuthManager.getInstance().setUserLocate(locate);
            if ( locate != null ) {
                setUserlocate(locate);
            }
        }
    }

}
