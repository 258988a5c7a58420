/*
 * Collects the plant's name, capacity, currency and prices. For plant types 1 and 2 it also
 * collects peak and valley prices with their hours. save() builds a ProxyCreatePlantBean from
 * these together with the address, time zone, position and device serials that ProxyPlantActivity
 * holds in static fields from earlier steps. The bean is stored in ProxyPlantActivity.mPlant. Type
 * 3 then moves on to step three, which completes that bean; other types go straight to the shared
 * presenter's proxyCreatePlant. The presenter reports back through registerPlantSuccess or
 * registerPlantFailed, and success swaps the buttons for an in-layout dialog whose button closes
 * the activity.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.Currency;
import com.pelvenix.operation.model.ProxyCreatePlantBean;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.ui.activity.BaseSimpleActivity;
import com.pelvenix.operation.ui.activity.ProxyPlantActivity;
import com.pelvenix.operation.ui.presenter.ProxyCreatePlantPresenter;
import com.pelvenix.operation.ui.view.IProxyCreatePlantView;

import java.util.List;
import java.util.Locale;

/**
 * Second step of the end user's plant: its name, capacity and electricity prices (peak and valley
 * prices with their hours for storage and mixed plants). It creates the plant, or hands an
 * AC-coupled plant on to the PV inverter step.
 */
public class ProxyCreatePlantFragmentTwo extends BaseFragment implements IProxyCreatePlantView.ProxyCreatePlantFragmentTwoView {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_plant_name)
    EditText etPlantName;
    @BindView(R.id.et_capacity)
    EditText etCapacity;
    @BindView(R.id.et_tariff)
    EditText etTariff;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.et_average_price)
    EditText etAveragePrice;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.register_station_llayot_store_price)
    LinearLayout llStorePrice;
    @BindView(R.id.et_peak_price)
    EditText etPeakPrice;
    @BindView(R.id.tv_tariff_peak)
    TextView tvTariffPeak;
    @BindView(R.id.tv_peak_starttime)
    TextView tvPeakStartTime;
    @BindView(R.id.tv_peak_endtime)
    TextView tvPeakEndTime;
    @BindView(R.id.et_paleo_price)
    EditText etPaleoPrice;
    @BindView(R.id.tv_tariff_paleo)
    TextView tvTariffPaleo;
    @BindView(R.id.tv_paleo_starttime)
    TextView tvPaleoStartTime;
    @BindView(R.id.tv_paleo_endtime)
    TextView tvPaleoEndTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_operation_btn)
    LinearLayout llOperationBtn;
    @BindView(R.id.dialog_success)
    RelativeLayout dialogSuccess;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;

    private ProxyCreatePlantPresenter mPresenter;
    /**
     * A single list dialog is reused for every currency choice.
     */
    private ListDialog currencyDialog;
    /** The currency's code as the cloud lists it; its name is shown beside each price. */
    private String currencyCode = "";
    /**
     * Set by setPlantType. 1 and 2 show the peak and valley block, and 3 turns save into next and
     * sends the bean on to step three.
     */
    private int plantType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy_create_plant_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPresenter = (ProxyCreatePlantPresenter) ((BaseSimpleActivity) getActivity()).getPresenter();
        mPresenter.attachTwoView(this);
        currencyDialog = new ListDialog(getActivity());
        // The first currency in the list is preselected so each price has a currency; with a null
        // or empty list the code stays "" and the labels keep their layout text.
        List<Currency> currencies = GlobalDataManager.getInstance().getCurrencyList();
        if (currencies != null && !currencies.isEmpty()) {
            setCurrency(currencies.get(0));
        }
        dialogSuccess.setVisibility(View.GONE);
        // A step rebuilt after the phone turns takes step one's plant type again.
        setPlantType(ProxyPlantActivity.mPlantType);
    }

    /**
     * Step one's plant type: peak and valley prices belong to storage and mixed plants, and an
     * AC-coupled plant goes on to its PV inverter instead of being saved here.
     */
    public void setPlantType(int type) {
        plantType = type;
        // Also fills the end user's name, which is blank when no user is set or the user has no
        // name.
        tvUserName.setText(ProxyPlantActivity.mUser == null || TextUtils.isEmpty(ProxyPlantActivity.mUser.getEndUserName())
                ? "" : ProxyPlantActivity.mUser.getEndUserName());
        // Example: type 2 shows the peak and valley block with a "save" button; type 3 hides the
        // block and the button reads "next".
        llStorePrice.setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.GONE);
        btnSave.setText(type == 3 ? R.string.next : R.string.save);
    }

    private void setCurrency(Currency currency) {
        // The code goes onto the plant; the display text fills all four unit labels, so every
        // price shows the same currency.
        currencyCode = currency.getValue();
        tvTariff.setText(currency.getText());
        tvAveragePrice.setText(currency.getText());
        tvTariffPeak.setText(currency.getText());
        tvTariffPaleo.setText(currency.getText());
    }

    @OnClick({R.id.btn_previous, R.id.btn_save, R.id.dialog_btn, R.id.tv_tariff, R.id.tv_average_price, R.id.tv_tariff_peak,
            R.id.tv_tariff_paleo, R.id.tv_peak_starttime, R.id.tv_peak_endtime, R.id.tv_paleo_starttime, R.id.tv_paleo_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                ((ProxyPlantActivity) getActivity()).show1(getActivity().getSupportFragmentManager().beginTransaction());
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.dialog_btn:
                getActivity().finish();
                break;
            case R.id.tv_tariff:
            case R.id.tv_average_price:
            case R.id.tv_tariff_peak:
            case R.id.tv_tariff_paleo:
                chooseCurrency();
                break;
            case R.id.tv_peak_starttime:
            case R.id.tv_peak_endtime:
            case R.id.tv_paleo_starttime:
            case R.id.tv_paleo_endtime:
                // Each time label opens its own picker and receives the time chosen there.
                chooseTime((TextView) view);
                break;
        }
    }

    private void chooseCurrency() {
        // The list is read again on each tap; with no currencies the tap does nothing.
        final List<Currency> currencies = GlobalDataManager.getInstance().getCurrencyList();
        if (currencies == null || currencies.isEmpty()) {
            return;
        }
        String[] names = new String[currencies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = currencies.get(i).getText();
        }
        currencyDialog.show();
        currencyDialog.setData(names);
        // One currency for every price of the plant.
        currencyDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrency(currencies.get(position));
                currencyDialog.dismiss();
            }
        });
    }

    private void chooseTime(final TextView target) {
        // The picker opens at 00:00 in 24-hour mode and writes "HH:mm", so 7:05 becomes "07:05";
        // Locale.ROOT keeps the digits ASCII whatever the device language.
        new TimePickerDialog(getActivity(), (picker, hour, minute) ->
                target.setText(String.format(Locale.ROOT, "%02d:%02d", hour, minute)), 0, 0, true).show();
    }

    private void save() {
        // Checks run in the order name, capacity, price hours. The first failure shows a toast and
        // returns before any bean is built or stored.
        String name = etPlantName.getText().toString().trim();
        String capacity = etCapacity.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.register_message_enter_plantname);
            return;
        }
        // "5.5" passes; "0", "-1", "abc" and an empty field all fail, the last two because
        // capacity() turns them into 0.
        if (capacity(capacity) <= 0) {
            ToastUtils.showShort(R.string.register_message_enter_capacity);
            return;
        }
        // A peak or valley price needs its hours.
        if (llStorePrice.getVisibility() == View.VISIBLE
                && (!TextUtils.isEmpty(etPeakPrice.getText()) && (TextUtils.isEmpty(tvPeakStartTime.getText()) || TextUtils.isEmpty(tvPeakEndTime.getText()))
                || !TextUtils.isEmpty(etPaleoPrice.getText()) && (TextUtils.isEmpty(tvPaleoStartTime.getText()) || TextUtils.isEmpty(tvPaleoEndTime.getText())))) {
            // Reached only while the price block is visible, when a peak or valley price is filled
            // but either of its hours is empty. A price left empty needs no hours, and hours
            // without a price pass.
            ToastUtils.showShort(R.string.register_message_enter_price_time);
            return;
        }
        // A new bean on each save, which replaces whatever ProxyPlantActivity.mPlant held before.
        ProxyCreatePlantBean plant = new ProxyCreatePlantBean();
        plant.setPlantName(name);
        plant.setPlantType(plantType);
        plant.setSystemPower(capacity);
        plant.setCountryCode(ProxyPlantActivity.mCountryCode);
        plant.setProvinceCode(ProxyPlantActivity.mProvinceCode);
        plant.setCityCode(ProxyPlantActivity.mCityCode);
        plant.setAreaCode(ProxyPlantActivity.mAreaCode);
        plant.setAddress(ProxyPlantActivity.mAddress);
        plant.setForeignAddress(ProxyPlantActivity.mForeignAdress);
        plant.setTimeZone(ProxyPlantActivity.mTimezone);
        // The position is set only when at least one coordinate is non-zero, so (0, 0) is sent as
        // no position.
        if (ProxyPlantActivity.lat != 0 || ProxyPlantActivity.lon != 0) {
            plant.setLatitude(String.valueOf(ProxyPlantActivity.lat));
            plant.setLongitude(String.valueOf(ProxyPlantActivity.lon));
        }
        // Serials are collected as comma-joined text; one trailing comma is cut, so "A1,B2,"
        // becomes "A1,B2".
        String sns = ProxyPlantActivity.deviceSn.toString();
        plant.setDeviceSnList(sns.endsWith(",") ? sns.substring(0, sns.length() - 1) : sns);
        plant.setCurrency(currencyCode);
        // The rate and the average price go out as typed, possibly empty, with no checks.
        plant.setExchangeRate(etTariff.getText().toString().trim());
        plant.setAveragePrice(etAveragePrice.getText().toString().trim());
        // Peak and valley values are set only while their block is visible; for other types the
        // bean's fields stay unset.
        if (llStorePrice.getVisibility() == View.VISIBLE) {
            plant.setPeakPrice(etPeakPrice.getText().toString().trim());
            plant.setPeakStartTime(tvPeakStartTime.getText().toString());
            plant.setPeakEndTime(tvPeakEndTime.getText().toString());
            plant.setValleyPrice(etPaleoPrice.getText().toString().trim());
            plant.setValleyStartTime(tvPaleoStartTime.getText().toString());
            plant.setValleyEndTime(tvPaleoEndTime.getText().toString());
        }
        // Stored before branching, because step three reads this bean and adds the PV inverter to
        // it.
        ProxyPlantActivity.mPlant = plant;
        if (plantType == 3) {
            ((ProxyPlantActivity) getActivity()).show3(getActivity().getSupportFragmentManager().beginTransaction());
        } else {
            mPresenter.proxyCreatePlant(plant, ProxyPlantActivity.endUserId());
        }
    }

    /** The capacity typed in kWp, 0 when it is no number. */
    private static double capacity(String text) {
        // Text that Double.parseDouble rejects, including an empty field, counts as 0, so save()
        // refuses it.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void registerPlantFailed(String getFail) {
        ToastUtils.showShort(getFail);
    }

    @Override
    public void registerPlantSuccess() {
        // The dialog names the plant and user as they read on screen at the moment of success.
        llOperationBtn.setVisibility(View.GONE);
        tvDialogTitle.setText(R.string.proxy_plant_create_success);
        dialogContent.setText(getString(R.string.proxy_plant_create_success_content, etPlantName.getText().toString().trim(),
                tvUserName.getText().toString()));
        dialogSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * The progress and error callbacks do nothing; failures reach the user only through
     * registerPlantFailed.
     */
    @Override
    public void showGetStarted() {
    }

    @Override
    public void showGetFinish() {
    }

    @Override
    public void showGetError(Throwable throwable) {
    }
}
