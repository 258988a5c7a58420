/*
 * Reads grid settings from the device over BLE, shows the power limit and power factor, and writes
 * them back on save. A read (nowMode 23) runs on start and on pull-to-refresh. Its reply is parsed
 * into a BleGridExpertModeInfoBean and shown in grey, and edited values turn red. Save checks the
 * limit, builds the payload with BleUtils.getPowerRegulation and writes it (nowMode 37); the reply
 * opens a countdown dialog. The event handler tells the two replies apart only by nowMode.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.ChooseModuleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlePowerControlFragment extends BaseFragment {

    @BindView(R2.id.et_4_1)
    EditText et41;
    /**
     * A TextView despite its name: the power factor is set only through the option picker, never
     * typed.
     */
    @BindView(R2.id.et_4_2)
    TextView et42;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_power_control)
    LinearLayout viewPowerControl;
    @BindView(R2.id.tv_4_1_unit)
    TextView tv41;
    @BindView(R2.id.tv_4_2_unit)
    TextView tv42;
    /**
     * 23 while the read is pending, 37 while the save is pending, 0 otherwise.
     */
    private int nowMode;
    /**
     * Field values captured by dataCheck and used to build the save payload.
     */
    private String s41, s42;
    private BleGridExpertModeInfoBean expertModeInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        readData();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R2.id.et_4_2)
    public void onBind3Click(View view) {
        showPfDataPicker();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Only the power limit field gets a watcher; the power factor turns red in the picker
        // callback instead.
        editColorListners();
    }

    private void editColorListners() {
        setEditChangeData(et41, 4);
    }

    private void setEditChangeData(EditText view, int i) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change turns the text red, including one made by setData; setDataGray runs
                // after setData to undo that for freshly read values.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(getActivity(), BleUtils.pFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                if (option.isEmpty()) {
                    ToastUtils.showShort(R.string.local_power_factor_be_empty);
                    return;
                }
                double value = Double.parseDouble(option);
                // Accepts -0.99 to -0.8 and 0.8 to 1, ends included. Example: -0.85 and 1 are
                // taken, while 0.75 and -1 are refused with a toast.
                if ((-0.99 <= value && value <= -0.8) || (value >= 0.8 && value <= 1)) {
                    et42.setText(option);
                    et42.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    ToastUtils.showShort(R.string.local_power_factor_value_exceeds_range);
                }
            }
        }).show();
    }

    private void readData() {
        showProgress();
        nowMode = 23;
        // Reads one block; BleGridExpertModeInfoBean parses the reply as a whole.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103" + "1000" + "0047"));
    }

    private void saveChangeData() {
        if (!dataCheck()) return;
        showProgress();
        nowMode = 37;
        // Only a non-empty payload is written; it is built twice from the same s41 and s42.
        if (!BleUtils.getPowerRegulation(s41, s42).isEmpty()) {
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "101C" + "0003" + "06" + BleUtils.getPowerRegulation(s41, s42)));
        } else {
            nowMode = 0;
            hideProgress();
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }
    }

    private boolean dataCheck() {
        try {
            s41 = et41.getText().toString().trim();
            // The limit must lie in 0 to 110 inclusive: 110 passes, while 110.5 or -1 fail. An
            // empty or non-numeric entry makes parseDouble throw, and the catch turns that into an
            // input error toast. The power factor is not checked here.
            if (!(Double.parseDouble(s41) >= 0 && Double.parseDouble(s41) <= 110)) {
                ToastUtils.showShort(getString(R.string.local_power_limit) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            s42 = et42.getText().toString().trim();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void setData(BleGridExpertModeInfoBean expertModeInfoBean) throws Exception {
        et41.setText(expertModeInfoBean.getPowerLimited());
        // Reactive mode "2" shows the value as negative: a value of "0.9" becomes "-0.9".
        if ("2".equals(expertModeInfoBean.getReactiveMode())) {
            et42.setText("-" + expertModeInfoBean.getReactiveValue());
        } else {
            et42.setText(expertModeInfoBean.getReactiveValue());
        }
    }

    private void setDataGray() {
        et41.setTextColor(getResources().getColor(R.color.color_share_text));
        et42.setTextColor(getResources().getColor(R.color.color_share_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (null != event && null != event.getData() && !event.isException()) {
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }
            // If parsing fails, an error toast is shown, ChooseModuleEvent(1) is posted, and
            // nowMode stays 23.
            if (nowMode == 23) {
                try {
                    hideProgress();
                    expertModeInfoBean = new BleGridExpertModeInfoBean(event.getData());
                    setData(expertModeInfoBean);
                    nowMode = 0;
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                    EventBus.getDefault().post(new ChooseModuleEvent(1));
                }
            }
            // A separate if rather than else, but after the 23 branch nowMode is 0 or still 23, so
            // one reply never runs both branches.
            if (nowMode == 37) {
                nowMode = 0;
                hideProgress();
                setDataGray();
                // Shown on the current activity from ActivityManager rather than on mContext.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        } else if (null != event && event.isTimeout()) {
            ToastUtils.showShort(R.string.local_data_error);
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no reply reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
