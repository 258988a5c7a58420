/*
 * Shows and changes a device's power limit and power factor over BLE. readData sends a fixed frame
 * in mode 23; the reply is parsed into ExpertModeInfoBean, written into the two fields and shown
 * gray. Editing the limit or picking a factor turns that text red to mark a changed value. Saving
 * checks the limit, builds the payload with BleUtils.getPowerRegulation, writes it in mode 37 and
 * shows a countdown dialog when the reply arrives; nowMode is how notifyDataEvent tells the two
 * replies apart.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ExpertModeInfoBean;
import com.norverio.localconnection.utils.ble.event.ChooseModuleEvent;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 功率调节
public class BlePowerControlFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;

    @BindView(R2.id.tv_action_2)
    TextView tvAction2;

    @BindView(R2.id.view_power_control)
    LinearLayout viewPowerControl;

    @BindView(R2.id.et_4_1)
    EditText et41;

    @BindView(2131427460)
    TextView et42;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_4_2_high)
    TextView tv42;

    @BindView(R2.id.tv_4_1_low)
    TextView tv41;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last bean parsed from a mode-23 reply.
     */
    private ExpertModeInfoBean expertModeInfoBean;

    /**
     * Filled by dataCheck and read by saveChangeData; s42 is the factor text, possibly with a
     * minus sign.
     */
    private String s41;
    private String s42;

    /**
     * 0 when idle, 23 while a read is pending, 37 while a save is pending.
     */
    private int nowMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        readData();
    }


    @Override
    public void setListener() {
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();

        });

        // Only the limit field gets a watcher; the factor turns red in the picker callback
        // instead.
        editColorListners();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();

    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }



    @OnClick(2131427460)
    public void onBind3Click(View view) {
        showPfDataPicker();
    }


    private void editColorListners(){
        setEditChangeData(et41, 4);

    }


    private void setEditChangeData(final EditText view, final int i) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the setText calls in setData, which is why the read branch
                // calls setDataGray after setData.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(getActivity(), BleUtils.pFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String item) {
                if (item.isEmpty()) {
                    ToastUtils.showShort(R.string.power_factor_be_empty);
                    return;
                }
                double pf = Double.parseDouble(item);
                // Accepted factors are -0.99 to -0.8 or 0.8 to 1, ends included: 0.95 and -0.85
                // pass, while 0.5 and -1.0 are rejected.
                if ((-0.99 <= pf && pf <= -0.8) || (pf >= 0.8 && pf <= 1)) {
                    et42.setText(item);
                    et42.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    ToastUtils.showShort(R.string.power_factor_value_exceeds_range);
                }

            }
        }).show();
    }

    private void readData(){
        showProgress();
        // nowMode 23 is set before the write so the reply goes to the read branch.
        nowMode = 23;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100000470138"));
    }

    // 保存改变数据
    private void saveChangeData(){
        if (!dataCheck()) {
            return;
        }
        showProgress();
        nowMode = 37;
        // An empty payload from getPowerRegulation aborts the save, resetting nowMode and hiding
        // the dialog; otherwise the payload follows the fixed prefix and is framed by
        // BleUtils.sendData.
        if (!BleUtils.getPowerRegulation(s41, s42).isEmpty()) {
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110101C000306" + BleUtils.getPowerRegulation(s41, s42)));
        } else {
            nowMode = 0;
            hideProgress();
            ToastUtils.showShort(R.string.my_home_total_power_error);
        }

    }

    private boolean dataCheck() {
        try {

            s41 = et41.getText().toString().trim();
            // The limit must parse and lie in 0..110 inclusive: 110 passes, 120 shows
            // out_of_range, and empty or non-numeric text throws NumberFormatException, caught
            // below.
            if (!(Double.parseDouble(s41) >= 0 && Double.parseDouble(s41) <= 110)) {
                ToastUtils.showShort(getString(R.string.power_limit) + " " + getString(R.string.out_of_range));
                return false;
            }
            // The factor is not range-checked here; its value comes from the picker or from the
            // last read.
            s42 = et42.getText().toString().trim();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }
        return true;
    }


    /**
     * Reactive mode "2" is shown with a minus prefix, so a value of 0.9 appears as -0.9.
     */
    private void setData(ExpertModeInfoBean bean) throws Exception{
        et41.setText(bean.getPowerLimited());
        // 功率因数模式为 2 时显示为负值
        if ("2".equals(bean.getReactiveMode())) {
            et42.setText("-" + bean.getReactiveValue());
        } else {
            et42.setText(bean.getReactiveValue());
        }
    }



    private void setDataGray() {
        et41.setTextColor(getResources().getColor(R.color.color_share_text));
        et42.setTextColor(getResources().getColor(R.color.color_share_text));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event){
        if (event == null || event.isException() || event.getData() == null) {
            // Only a timeout hides the dialog and shows data_error; other failures return without
            // changing state.
            if (event != null && event.isTimeout()) {
                ToastUtils.showShort(R.string.data_error);
                hideProgress();
            }
            return;
        }
        if (BleUtils.isErrorCode(event.getData())){
            hideProgress();
            return;
        }
        // If parsing or setData throws, the dialog is already hidden, nowMode stays 23 and a
        // ChooseModuleEvent(1) is posted.
        if (nowMode == 23) {
            try {
                hideProgress();
                expertModeInfoBean = new ExpertModeInfoBean(event.getData());
                setData(expertModeInfoBean);
                nowMode = 0;
                setDataGray();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.data_error);
                EventBus.getDefault().post(new ChooseModuleEvent(1));

            }
        }

        // A separate if, not else-if; the read branch resets nowMode to 0 first, so a read reply
        // cannot fall into this save branch.
        if (nowMode == 37) {
            nowMode = 0;
            hideProgress();
            setDataGray();
            CountdownAlertDialog alertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity());
            alertDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).show();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops reply delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
