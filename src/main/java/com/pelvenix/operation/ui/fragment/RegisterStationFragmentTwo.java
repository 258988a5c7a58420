/*
 * Second page of plant registration: it collects plant type, tariff currency and rate,
 * average/peak/valley prices with their time windows, device serial and panel power, then builds a
 * RegisterPlant2 request from these plus location and name values kept as static fields on
 * RegisterStationActivity. Behaviour depends on RegisterStationActivity.action: values 0 and 1
 * create a plant, while 2 prefills the form from RegisterStationActivity.plant, hides the serial
 * and power inputs and sends an update. Saving an AC-coupling plant (type 3) on the create path
 * first asks InverterListPresenter to check the serial and, when it qualifies, hands the request
 * to page three instead of registering. Register and update results from the activity's shared
 * registerStationPresenter come back through the IRegisterStationView.Plant callbacks, which close
 * the progress dialog and either finish the activity or show an error.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.api_json.bean.RegisterPlant2;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.AddPlantEvent;
import com.pelvenix.operation.event.HasPlantEvent;
import com.norverio.connection.widget.UIHelper;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.Currency;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.CaptureActivity;
import com.pelvenix.operation.ui.activity.RegisterStationActivity;
import com.pelvenix.operation.ui.presenter.InverterListPresenter;
import com.pelvenix.operation.ui.view.IInverterListView;
import com.pelvenix.operation.ui.view.IRegisterStationView;
import com.pelvenix.operation.ui.viewmodel.InverterViewModel;
import com.pelvenix.operation.utils.CommonAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.norverio.connection.widget.DarkProgressDialog;
import com.pelvenix.operation.share.view.ListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册电站二
 */
public class RegisterStationFragmentTwo extends BaseFragment implements IRegisterStationView.Plant, AdapterView.OnItemClickListener, IInverterListView {

    /**
     * Container for the peak/valley price block; setPlantType hides it for grid plants (type 0)
     * and shows it for types 1 to 3.
     */
    @BindView(R.id.register_station_llayot_store_price)
    LinearLayout registerStationStorePriceLLayout;
    /**
     * Table holding the panel power input; setPlantType hides it when action is 2.
     */
    @BindView(R.id.tl_board_power)
    TableLayout tl_board_power;
    /**
     * Device serial, typed by hand or filled from the scanner result in onActivityResult.
     */
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.et_tariff)
    EditText etTariff;
    /**
     * Request assembled on save; kept as a field because the AC-coupling path builds it in onClick
     * and only uses it later in getDeviceOrPlantTypeInfo.
     */
    private RegisterPlant2 registerPlant;

    @BindView(R.id.tv_select_plantType)
    TextView tv_select_plantType;

    /**
     * tv_average_price, tv_tariff_peak and tv_tariff_paleo show currency names, not prices; the
     * currency dialog writes the same name into all of them and into tvTariff.
     */
    @BindView(R.id.tv_average_price)
    TextView tv_average_price;
    @BindView(R.id.tv_peak_starttime)
    TextView tv_peak_starttime;
    @BindView(R.id.tv_peak_endtime)
    TextView tv_peak_endtime;
    @BindView(R.id.tv_paleo_starttime)
    TextView tv_paleo_starttime;
    @BindView(R.id.tv_paleo_endtime)
    TextView tv_paleo_endtime;
    @BindView(R.id.et_average_price)
    EditText et_average_price;
    @BindView(R.id.et_peak_price)
    EditText et_peak_price;
    @BindView(R.id.et_paleo_price)
    EditText et_paleo_price;
    @BindView(R.id.ll_peak_starttime)
    RelativeLayout llPeakStarttime;
    @BindView(R.id.ll_peak_endtime)
    RelativeLayout llPeakEndtime;
    @BindView(R.id.ll_paleo_starttime)
    RelativeLayout ll_paleo_starttime;
    @BindView(R.id.ll_paleo_endtime)
    RelativeLayout llPaleoEndtime;
    @BindView(R.id.tv_tariff_peak)
    TextView tv_tariff_peak;
    @BindView(R.id.tv_tariff_paleo)
    TextView tv_tariff_paleo;

    @BindView(R.id.view_board_power)
    TableRow viewBoardPower;
    @BindView(R.id.view_tariff)
    TableRow view_tariff;
    @BindView(R.id.et_board_power)
    EditText et_board_power;

    @BindView(R.id.layout_plant_type)
    RelativeLayout layoutPlantType;

    @BindView(R.id.img_plant_select_dropdown)
    ImageView imgPlantSelectDropdown;

    @BindView(R.id.row_price_average)
    TableRow row_price_average;
    @BindView(R.id.row_price_peak)
    TableRow row_price_peak;
    @BindView(R.id.row_time_peak)
    TableRow row_time_peak;
    @BindView(R.id.row_price_paleo)
    TableRow row_price_paleo;
    @BindView(R.id.row_time_paleo)
    TableRow row_time_paleo;
    @BindView(R.id.row_plant_type)
    TableRow row_plant_type;
    /**
     * Serial row; hidden together with the power table when action is 2.
     */
    @BindView(R.id.view_sn)
    TableRow view_sn;
    @BindView(R.id.textView3)
    TextView textView3;


    /**
     * Popup list built once in initPopWindow; its row index is used directly as the plant type
     * code.
     */
    private ListView lvPlantType;
    private PopupWindow popPlanType;
    /**
     * Pattern handed to every time picker call.
     */
    private String format = "HH:mm";
    private String currencyCode;
    /**
     * Selected plant type code 0 to 3, or -1 while nothing is chosen; save refuses to continue
     * while it is negative.
     */
    private int plantType = -1;
    protected String currencyName;
    protected ListDialog currencyDialog;
    /**
     * Currency values picked from the dialog; currencypeak, currencyPaleo and currencyAverage
     * always receive the same value from the same list entry.
     */
    protected String currencypeak;
    protected String currencyPaleo;
    protected String currencyAverage;
    /**
     * Shown while a register or update request runs and dismissed by each result callback; the
     * serial check uses uiHelper's progress instead.
     */
    protected DarkProgressDialog darkProgressDialog;
    protected UIHelper uiHelper;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_station_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Makes this fragment the plant view of the presenter held statically by the activity, so
        // registerPlant2 and update results arrive in the callbacks below.
        RegisterStationActivity.registerStationPresenter.setPlantView(this);
        currencyDialog = new ListDialog(getActivity());
        darkProgressDialog = new DarkProgressDialog(getActivity());
        // One picker instance shared by all four time fields.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.HOURS_MINS, false);
        uiHelper = UIHelper.attachToActivity(getActivity());
        initPopWindow();
        // Default currency label before any user choice; currencyCode is only assigned in the
        // Chinese branch.
        if (Utils.isChineseEnv()) {
            tvTariff.setText("RMB");
            tv_average_price.setText("RMB");
            tv_tariff_paleo.setText("RMB");
            tv_tariff_peak.setText("RMB");
            currencyCode = "RMB";
        } else {
            tvTariff.setText("USD");
            tv_average_price.setText("USD");
            tv_tariff_paleo.setText("USD");
            tv_tariff_peak.setText("USD");
        }

        // Edit path: prefill from the existing plant. If plant is null the method returns here,
        // leaving plantType at -1 so save asks for a type.
        if (RegisterStationActivity.action == 2) {
            if (RegisterStationActivity.plant == null) {
                return;
            }
            // The type row is hidden, so the type can only come from the plant's stored type
            // applied below.
            row_plant_type.setVisibility(View.GONE);
            etTariff.setText(String.valueOf(RegisterStationActivity.plant.getExchangerateformoney()));
            String averagePrice = RegisterStationActivity.plant.getAveragePrice();
            String peakPrice = RegisterStationActivity.plant.getPeakPrice();
            String valleyPrice = RegisterStationActivity.plant.getValleyPrice();
            String peakStartTime = RegisterStationActivity.plant.getPeakStartTime();
            String peakEndTime = RegisterStationActivity.plant.getPeakEndTime();
            String valleyStartTime = RegisterStationActivity.plant.getValleyStartTime();
            String valleyEndTime = RegisterStationActivity.plant.getValleyEndTime();
            et_average_price.setText(averagePrice);
            et_peak_price.setText(peakPrice);
            et_paleo_price.setText(valleyPrice);
            tv_peak_starttime.setText(peakStartTime);
            tv_peak_endtime.setText(peakEndTime);
            tv_paleo_starttime.setText(valleyStartTime);
            tv_paleo_endtime.setText(valleyEndTime);
            // The stored currency name overrides the RMB/USD default on all four labels.
            tvTariff.setText(RegisterStationActivity.plant.getCurrencyName());
            tv_average_price.setText(RegisterStationActivity.plant.getCurrencyName());
            tv_tariff_paleo.setText(RegisterStationActivity.plant.getCurrencyName());
            tv_tariff_peak.setText(RegisterStationActivity.plant.getCurrencyName());
        }
        // Applies the stored type; on the create path plant may be null or its type not numeric,
        // and the exception is swallowed so the form starts with no type selected.
        try {
            setPlantType(Integer.parseInt(RegisterStationActivity.plant.getType()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the fragment.
        if (darkProgressDialog != null) {
            darkProgressDialog.dismiss();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each watcher below clears its field when the whole text becomes a single ".", so a
        // number cannot begin with a bare decimal point; typing "." into an empty field empties it
        // again, while "0." is kept because its length is 2.
        et_board_power.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                int length = arg0.length();
                if (length == 1 && ".".equals(arg0.toString())) {
                    et_board_power.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        etTariff.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                int length = arg0.length();
                if (length == 1 && ".".equals(arg0.toString())) {
                    etTariff.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        et_average_price.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                int length = arg0.length();
                if (length == 1 && ".".equals(arg0.toString())) {
                    et_average_price.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        et_peak_price.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                int length = arg0.length();
                if (length == 1 && ".".equals(arg0.toString())) {
                    et_peak_price.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        et_paleo_price.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                int length = arg0.length();
                if (length == 1 && ".".equals(arg0.toString())) {
                    et_paleo_price.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        tv_paleo_starttime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String timeS = tv_paleo_starttime.getText().toString();

                // Opens the shared picker seeded with the field's current text; the callback pads
                // the chosen time and then checks it against the valley end.
                ViewUtils.alertTimerPicker(mContext, pvTime, format, timeS, null, new ViewUtils.TimerPickerCallBack() {

                    @Override
                    public void onTimeSelect(String time) {
                        if (TextUtils.isEmpty(time)) {
                            return;
                        }
                        // 自动补0处理 如6:4->06:04
                        String[] times = time.split(":");
                        if (times[0].length() < 2) {
                            times[0] = "0" + times[0];
                        }
                        if (times[1].length() < 2) {
                            times[1] = "0" + times[1];
                        }
                        String timeE = times[0] + ":" + times[1];
                        // With no end time set yet, any start time is accepted.
                        if (TextUtils.isEmpty(tv_paleo_endtime.getText().toString())) {
                            tv_paleo_starttime.setText(timeE);
                            return;
                        }

                        // Despite its name, startTime holds the current valley end as a number,
                        // e.g. "18:00" becomes 1800; a picked "06:04" becomes 604 and is accepted
                        // because 1800 > 604. A start equal to or later than the end shows the
                        // error toast and leaves the field unchanged.
                        int startTime = Integer.parseInt(tv_paleo_endtime.getText().toString().replaceAll(":", ""));
                        int endTime = Integer.parseInt((times[0] + times[1]).replaceAll(":", ""));
                        if (startTime > endTime) {
                            tv_paleo_starttime.setText(times[0] + ":" + times[1]);
                        } else {
                            Utils.toast(R.string.register_pricetime_error);
                        }

                    }
                });
            }
        });
        tv_paleo_endtime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String timeS = tv_paleo_endtime.getText().toString();

                ViewUtils.alertTimerPicker(mContext, pvTime, format, timeS, null, new ViewUtils.TimerPickerCallBack() {

                    @Override
                    public void onTimeSelect(String time) {
                        if (TextUtils.isEmpty(time)) {
                            return;
                        }
                        // 自动补0处理 如6:4->06:04
                        String[] times = time.split(":");
                        if (times[0].length() < 2) {
                            times[0] = "0" + times[0];
                        }
                        if (times[1].length() < 2) {
                            times[1] = "0" + times[1];
                        }
                        String timeE = times[0] + ":" + times[1];
                        // Mirror of the start picker: without a start time any end is accepted.
                        if (TextUtils.isEmpty(tv_paleo_starttime.getText().toString())) {
                            tv_paleo_endtime.setText(timeE);
                            return;
                        }
                        // Here startTime really is the valley start; the new end must be strictly
                        // greater, so with a start of "08:00" (800) picking "08:00" (800) is
                        // rejected with the toast.
                        int startTime = Integer.parseInt(tv_paleo_starttime.getText().toString().replaceAll(":", ""));
                        int endTime = Integer.parseInt((times[0] + times[1]).replaceAll(":", ""));
                        if (startTime < endTime) {
                            tv_paleo_endtime.setText(times[0] + ":" + times[1]);
                        } else {
                            Utils.toast(R.string.register_pricetime_error);
                        }

                    }
                });
            }
        });
        // Same rules as the valley start picker, but checked against the peak end time.
        tv_peak_starttime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String timeS = tv_peak_starttime.getText().toString();

                ViewUtils.alertTimerPicker(mContext, pvTime, format, timeS, null, new ViewUtils.TimerPickerCallBack() {

                    @Override
                    public void onTimeSelect(String time) {
                        if (TextUtils.isEmpty(time)) {
                            return;
                        }
                        // 自动补0处理 如6:4->06:04
                        String[] times = time.split(":");
                        if (times[0].length() < 2) {
                            times[0] = "0" + times[0];
                        }
                        if (times[1].length() < 2) {
                            times[1] = "0" + times[1];
                        }
                        String timeE = times[0] + ":" + times[1];
                        if (TextUtils.isEmpty(tv_peak_endtime.getText().toString())) {
                            tv_peak_starttime.setText(timeE);
                            return;
                        }
                        // Existing peak end as a number, compared to the picked start; e.g. an end
                        // of 2200 and a picked "21:30" (2130) is accepted.
                        int startTime = Integer.parseInt(tv_peak_endtime.getText().toString().replaceAll(":", ""));
                        int endTime = Integer.parseInt((times[0] + times[1]).replaceAll(":", ""));
                        if (startTime > endTime) {
                            tv_peak_starttime.setText(times[0] + ":" + times[1]);
                        } else {
                            Utils.toast(R.string.register_pricetime_error);
                        }

                    }
                });
            }
        });
        tv_peak_endtime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String timeS = tv_peak_endtime.getText().toString();

                ViewUtils.alertTimerPicker(mContext, pvTime, format, timeS, null, new ViewUtils.TimerPickerCallBack() {

                    @Override
                    public void onTimeSelect(String time) {
                        if (TextUtils.isEmpty(time)) {
                            return;
                        }
                        // 自动补0处理 如6:4->06:04
                        String[] times = time.split(":");
                        if (times[0].length() < 2) {
                            times[0] = "0" + times[0];
                        }
                        if (times[1].length() < 2) {
                            times[1] = "0" + times[1];
                        }
                        String timeE = times[0] + ":" + times[1];
                        if (TextUtils.isEmpty(tv_peak_starttime.getText().toString())) {
                            tv_peak_endtime.setText(timeE);
                            return;
                        }
                        // The peak end must be strictly later than the peak start; since parseInt
                        // is applied after removing the colon, both strings are expected to hold
                        // only digits and a colon.
                        int startTime = Integer.parseInt(tv_peak_starttime.getText().toString().replaceAll(":", ""));
                        int endTime = Integer.parseInt((times[0] + times[1]).replaceAll(":", ""));
                        if (startTime < endTime) {
                            tv_peak_endtime.setText(times[0] + ":" + times[1]);
                        } else {
                            Utils.toast(R.string.register_pricetime_error);
                        }

                    }
                });
            }
        });
    }

    /**
     * Shared by the four time listeners; created in initView, so it is null until then.
     */
    TimePickerView pvTime;

    /**
     * Builds the plant type popup once; the list order matches the type codes 0 to 3 documented on
     * setPlantType, so a row position can be used as the code.
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_appeal_factor_list, null);
        lvPlantType = (ListView) view.findViewById(R.id.view_pop_listview);
        String[] plantType = new String[]{getString(R.string.dialog_gridplant), getString(R.string.dialog_storeplant), getString(R.string.dialog_mixedplant), getString(R.string.ac_coupling_station)};
        lvPlantType.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, plantType));
        // Full-size focusable popup, shown from the plant type row.
        popPlanType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popPlanType.setBackgroundDrawable(new ColorDrawable(0x33B4B4B4));
        popPlanType.setAnimationStyle(R.style.appeal_pop_anim_style);
        // Row clicks are handled by this fragment's onItemClick.
        lvPlantType.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position is taken as the type code, e.g. the fourth row gives 3, AC coupling.
        plantType = i;
        setPlantType(i);
        popPlanType.dismiss();
    }

    @OnClick({R.id.btn_previous, R.id.btn_save, R.id.tv_tariff, R.id.iv_scan, R.id.layout_plant_type, R.id.tv_tariff_peak, R.id.tv_tariff_paleo, R.id.tv_average_price, R.id.ll_peak_endtime, R.id.ll_peak_starttime, R.id.register_station_tv_power_example})
    public void onClick(View v) {
        switch (v.getId()) {

            // Reads all inputs first, then validates in a fixed order so the first missing value
            // decides the toast: rate, currency unit, then for types 1 to 3 the price units,
            // prices and four times, then serial and power (skipped when action is 2), and last
            // the plant type.
            case R.id.btn_save:
                String priceleo = tvTariff.getText().toString();
                String perpri = et_average_price.getText().toString();
                String peakpri = et_peak_price.getText().toString();
                String paleopri = et_paleo_price.getText().toString();
                String timePeakS = tv_peak_starttime.getText().toString();
                String timePeakE = tv_peak_endtime.getText().toString();
                String timePaleoS = tv_paleo_starttime.getText().toString();
                String timePaleoE = tv_paleo_endtime.getText().toString();

                String exchangerate = etTariff.getText().toString();
                if (TextUtils.isEmpty(exchangerate)) {
                    Utils.toast(R.string.register_set_price_grid);
                    return;
                }
                if (TextUtils.isEmpty(priceleo)) {
                    Utils.toast(R.string.register_set_price_unit);
                    return;
                }
                // Grid plants (type 0) and an unset type skip the price and time checks; for type
                // 0 that block is hidden and cleared.
                if (plantType == 1 || plantType == 2 || plantType == 3) {
                    if (TextUtils.isEmpty(tv_average_price.getText().toString()) ||
                            TextUtils.isEmpty(tv_tariff_peak.getText().toString()) ||
                            TextUtils.isEmpty(tv_tariff_paleo.getText().toString())) {
                        Utils.toast(R.string.register_set_price_unit);
                        return;
                    }
                    if (TextUtils.isEmpty(perpri) || TextUtils.isEmpty(peakpri) || TextUtils.isEmpty(paleopri)) {
                        Utils.toast(R.string.register_set_price_store);
                        return;
                    }
                    if (TextUtils.isEmpty(timePeakS) || TextUtils.isEmpty(timePeakE) || TextUtils.isEmpty(timePaleoS) || TextUtils.isEmpty(timePaleoE)) {
                        Utils.toast(R.string.register_set_price_time);
                        return;
                    }
                }
                deviceSn = etSn.getText().toString();
                // The power text is passed through Utils.getDecimalStr with 2 as its argument; an
                // empty result counts as missing on the create path.
                power = Utils.getDecimalStr(et_board_power.getText().toString(), 2);
                if (TextUtils.isEmpty(deviceSn) && RegisterStationActivity.action != 2) {
                    Utils.toast(R.string.register_message_enter_sn);
                    return;
                }
                if (TextUtils.isEmpty(power) && RegisterStationActivity.action != 2) {
                    Utils.toast(R.string.register_message_enter_solarpower);
                    return;
                }
                // Checked after the others, so with no type chosen the user first sees any missing
                // serial or power message.
                if(plantType < 0){
                    Utils.toast(R.string.register_set_plant);
                    return;
                }
                // A new request is built on every save; location, name, timezone, capacity and
                // coordinates come from static fields of RegisterStationActivity.
                registerPlant = new RegisterPlant2();
                registerPlant.setAddress(RegisterStationActivity.mAddress);
                registerPlant.setCityCode(RegisterStationActivity.mCityCode);
                registerPlant.setCountryCode(RegisterStationActivity.mCountryCode);
                registerPlant.setCountyCode(RegisterStationActivity.mAreaCode);
                registerPlant.setProvinceCode(RegisterStationActivity.mProvinceCode);
                registerPlant.setPower(power);
                registerPlant.setForeignRemark(RegisterStationActivity.mForeignAdress);
                registerPlant.setPlantname(RegisterStationActivity.mPlantName);
                registerPlant.setType(plantType + "");
                registerPlant.setUseType("0");
                registerPlant.setTzoneid(RegisterStationActivity.mTimezone);
                registerPlant.setSystempower(RegisterStationActivity.mCapacity);
                registerPlant.setLatitude("" + RegisterStationActivity.lat);
                registerPlant.setLongitude("" + RegisterStationActivity.lon);

                // The stored-price default is a fixed value here and does not come from any input.
                registerPlant.setDefaultStorePrice("1.5");
                registerPlant.setExchangerateformoney(exchangerate);
                registerPlant.setAveragePrice(perpri);
                registerPlant.setPeakPrice(peakpri);
                registerPlant.setPeakStartTime(timePeakS);
                registerPlant.setPeakEndTime(timePeakE);
                registerPlant.setValleyPrice(paleopri);
                registerPlant.setValleyStartTime(timePaleoS);
                registerPlant.setValleyEndTime(timePaleoE);
                registerPlant.setCurrencyName(priceleo);
                registerPlant.setDeviceSn(deviceSn);

                User user = AuthManager.getInstance().getUser();

                String currentUserUid = user == null ? "" : user.getUserUid();
                // Keeps a userUid already set on the activity; otherwise uses the logged-in user's
                // uid, or "" when there is no user.
                RegisterStationActivity.userUid = !TextUtils.isEmpty(RegisterStationActivity.userUid) ? RegisterStationActivity.userUid : currentUserUid;
                switch (RegisterStationActivity.action) {
                    case 0:
                    case 1:
                        //是AC自耦合电站的话,不注册电站,进入第三页去处理AC
                        if (3 == plantType) {
                            // The check runs against the deviceSn field set just above; what
                            // happens next depends on the result handled in
                            // getDeviceOrPlantTypeInfo.
                            checkDeviceSn();
                        } else {
                            RegisterStationActivity.registerStationPresenter.registerPlant2(registerPlant, RegisterStationActivity.userUid);
                        }
                        break;
                    case 2:
                        // The edit path carries over the existing plant's uid and price id so the
                        // update targets that plant.
                        registerPlant.setPlantuid(RegisterStationActivity.plant.getPlantuid());
                        registerPlant.setPriceId(RegisterStationActivity.plant.getPriceId());
                        RegisterStationActivity.registerStationPresenter.update(registerPlant, RegisterStationActivity.userUid);
                        break;
                }

                break;
            // Returns to page one through the activity, using a fresh fragment transaction.
            case R.id.btn_previous:
                ((RegisterStationActivity) getActivity()).show1(getActivity().getSupportFragmentManager().beginTransaction());
                break;
            case R.id.tv_tariff:
            case R.id.tv_tariff_peak:
            case R.id.tv_tariff_paleo:
            case R.id.tv_average_price:
                // All four currency labels open the same dialog, which is filled from
                // GlobalDataManager's currency list after it is shown.
                currencyDialog.show();
                List<Currency> currencyList = GlobalDataManager.getInstance().getCurrencyList();
                String[] currencyStr = new String[currencyList.size()];
                for (int i = 0; i < currencyList.size(); i++) {
                    currencyStr[i] = currencyList.get(i).getText();
                }
                currencyDialog.setData(currencyStr);
                currencyDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog data was built from the currency list in order, so the same
                        // position indexes both the shown text and the list entry whose value is
                        // stored.
                        String currency = currencyDialog.getData()[position];
                        tv_average_price.setText(currency);
                        tv_tariff_paleo.setText(currency);
                        tv_tariff_peak.setText(currency);
                        tvTariff.setText(currency);
                        currencypeak = GlobalDataManager.getInstance().getCurrencyList().get(position).getValue();
                        currencyPaleo = GlobalDataManager.getInstance().getCurrencyList().get(position).getValue();
                        currencyAverage = GlobalDataManager.getInstance().getCurrencyList().get(position).getValue();
                        currencyDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_scan:
                // Request code 1 is matched in onActivityResult to read the scanned serial.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_plant_type:
                // Anchored at the bottom of the fragment's root view; the popup itself fills the
                // parent size.
                popPlanType.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.register_station_tv_power_example:
                CommonAlertDialog.newInstance().showDialog(getActivity(), getString(R.string.register_station_tv_example_tip), getString(R.string.close));
                break;
        }
    }

    /**
     * Set in the save branch; checkDeviceSn reads deviceSn afterwards.
     */
    String deviceSn = "";
    String power = "";

    //检查设备是否是 AC耦合逆变器
    private void checkDeviceSn() {
        // The presenter is created on the first AC check and reused after that, with this fragment
        // as its view.
        if (inverterListPresenter == null) {
            inverterListPresenter = new InverterListPresenter(this);
        }
        inverterListPresenter.checkDeviceSn(deviceSn);
    }

    /**
     * Returns true and switches to page three when the type is AC coupling, storing the request in
     * a static on the activity for that page; otherwise it returns false and does nothing.
     */
    private boolean checkRegisterAc(RegisterPlant2 registerPlantTop) {
        if (3 == plantType) {
            RegisterStationActivity.registerPlantTop = registerPlantTop;
            ((RegisterStationActivity) getActivity()).show3(getActivity().getSupportFragmentManager().beginTransaction());
            return true;
        }
        return false;
    }


    /**
     * @param type 电站类型 0并网 1储能 2混合 3AC耦合
     */
    private void setPlantType(int type) {
        // Resets the button label first, so leaving the AC type, which sets "next step", restores
        // the save label.
        btnSave.setText(R.string.save);
        if (type == 0) {
            plantType = type;
            tv_select_plantType.setText(R.string.dialog_gridplant);
            // Grid plants hide the peak/valley block and clear its prices and times so stale
            // values are not sent; the average price field is left as is.
            registerStationStorePriceLLayout.setVisibility(View.GONE);
            et_peak_price.setText("");
            tv_peak_starttime.setText("");
            tv_peak_endtime.setText("");
            et_paleo_price.setText("");
            tv_paleo_starttime.setText("");
            tv_paleo_endtime.setText("");
        } else if (type == 1) {
            plantType = type;
            tv_select_plantType.setText(R.string.dialog_storeplant);
            registerStationStorePriceLLayout.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            plantType = type;
            tv_select_plantType.setText(R.string.dialog_mixedplant);
            registerStationStorePriceLLayout.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            plantType = type;
            tv_select_plantType.setText(R.string.ac_coupling_station);
            registerStationStorePriceLLayout.setVisibility(View.VISIBLE);
            // Only on the create path does the AC type continue to another page, hence "next
            // step"; editing keeps "save".
            if (RegisterStationActivity.action == 2) {
                btnSave.setText(R.string.save);
            } else if (RegisterStationActivity.action == 0 || RegisterStationActivity.action == 1) {
                btnSave.setText(R.string.next_step);
            }
        }
        // Runs for any type, including values that match no branch above: editing hides the power
        // and serial inputs, and the tariff row is shown in both cases.
        if (RegisterStationActivity.action == 2) {
            tl_board_power.setVisibility(View.GONE);
            view_sn.setVisibility(View.GONE);
            view_tariff.setVisibility(View.VISIBLE);
        } else {
            tl_board_power.setVisibility(View.VISIBLE);
            view_sn.setVisibility(View.VISIBLE);
            view_tariff.setVisibility(View.VISIBLE);
        }

    }

    Unbinder unbinder;

    /**
     * Releases the ButterKnife binding made in onCreateView; unbinder is only assigned there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data fills the serial; a cancelled scan leaves the
        // field untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String sn = data.getStringExtra("result");
            etSn.setText(sn);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by BaseFragment and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void registerPlantStarted() {
        darkProgressDialog.show();
    }

    /**
     * Acts only when action is 1; for any other action the callback does nothing.
     */
    @Override
    public void registerPlantSuccess() {
        if (RegisterStationActivity.action != 1) {
            return;
        }
        try {
            darkProgressDialog.dismiss();
            EventBus.getDefault().post(new AddPlantEvent());
            Utils.toast(R.string.register_toast_register_success);
            // Marks the logged-in user as having a plant before posting HasPlantEvent; if getUser
            // returns null the exception is caught and the activity still finishes.
            User user = AuthManager.getInstance().getUser();
            user.setIfHasPlant("1");
            HasPlantEvent event = new HasPlantEvent();
            EventBus.getDefault().post(event);
            mContext.finish();
        } catch (Exception e) {
            e.printStackTrace();
            mContext.finish();
        }


    }

    @Override
    public void registerPlantFailed(String msg) {
        darkProgressDialog.dismiss();
        // A null or empty message closes the progress dialog without a toast.
        if (msg == null || TextUtils.isEmpty(msg)) {
        } else {
            Utils.toast(msg);
        }
    }


    @Override
    public void updateSuccess() {
        // Posts AddPlantEvent before closing the activity, as the create path does.
        EventBus.getDefault().post(new AddPlantEvent());
        darkProgressDialog.dismiss();
        Utils.toast(R.string.register_toast_update_success);
        getActivity().finish();
    }

    @Override
    public void updateFailed(int errorCode) {
        darkProgressDialog.dismiss();
        // Error code -2 gets its own message; any other code gets the generic update failure.
        if (errorCode == -2) {
            Utils.toast(R.string.error_add_plant);
        } else {
            Utils.toast(R.string.register_toast_update_failed);
        }
    }

    /**
     * Created on demand by checkDeviceSn.
     */
    private InverterListPresenter inverterListPresenter;


    /**
     * 获取设备信息
     */
    @Override
    public void getDeviceOrPlantTypeInfo(CheckInverterDeviceSnBean bean) {
        // Handles the serial check for the AC path: it hides uiHelper's progress, requires
        // deviceType 2 and rejects a serial whose isBinded is 1. With plantType 3, checkRegisterAc
        // moves to page three, so registerPlant2 below runs only for other types. Any exception,
        // such as from a null bean, ends in the generic error toast.
        try {
            if (uiHelper != null) {
                uiHelper.hideDarkProgress();
            }
            if (bean.getDeviceType() != 2) {
                ToastUtils.showShort(R.string.not_the_ac_coupling_inverter_sn_code);
            } else {
                if (bean.getIsBinded() == 1) {
                    ToastUtils.showShort(R.string.error_has_bound);
                    return;
                }
                if (checkRegisterAc(registerPlant)) {
                    return;
                }
                RegisterStationActivity.registerStationPresenter.registerPlant2(registerPlant, RegisterStationActivity.userUid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.error_error);
        }

    }

    /**
     * The inverter list, add and delete callbacks of IInverterListView have no work on this page
     * and are left empty.
     */
    @Override
    public void addInverterStarted() {

    }

    @Override
    public void addInverterSuccess() {

    }

    @Override
    public void addInverterFailed(Throwable e) {

    }

    @Override
    public void getInvertersStarted() {

    }

    @Override
    public void getInvertersSuccess(List<InverterViewModel> inverterViewModels) {

    }

    @Override
    public void getInvertersFailed(Throwable e) {

    }

    @Override
    public void deleteInverterStarted() {

    }

    @Override
    public void deleteInverterSuccess(InverterViewModel item) {

    }

    @Override
    public void deleteInverterFailed(Throwable e) {

    }

    /**
     * Returns null; no plant name is supplied through this view.
     */
    @Override
    public String getPlantName() {
        return null;
    }

    /**
     * Progress for the serial check, separate from darkProgressDialog; guarded because uiHelper is
     * only set in initView.
     */
    @Override
    public void showGetStarted() {
        if (uiHelper != null) {
            uiHelper.showDarkProgress();
        }
    }

    @Override
    public void showGetFinish() {
        if (uiHelper != null) {
            uiHelper.hideDarkProgress();
        }
    }

    /**
     * Errors from the serial check get no message here.
     */
    @Override
    public void showGetError(Throwable e) {

    }

    @Override
    public void getPlantDeviceSnSuccess(ArrayList<String> inverterViewModels) {

    }
}
