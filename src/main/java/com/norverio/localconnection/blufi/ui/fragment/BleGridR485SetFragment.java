/*
 * Reads and writes a device's RS485 settings (a baud rate and an address) over BLE and shows them
 * in two picker-driven fields. readData and saveData each set nowMode before sending a hex frame
 * through BleManager. notifyDataEvent uses nowMode to decide what the reply means. A read reply
 * fills the fields through set485, and a write reply opens a countdown dialog. The fields baudRate
 * and slaveNumber are shared by set485, the pickers and saveData, and they carry the values that
 * actually go into the write frame.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridConfigRS485Bean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:RS485设置
 **/
public class BleGridR485SetFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.et_baud)
    TextView etBaud;
    @BindView(R2.id.tv_range)
    TextView tv_range;
    @BindView(R2.id.et_postal_address)
    TextView etPostalAddress;
    @BindView(R2.id.ll_RS485)
    LinearLayout ll_RS485;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * baudRate is the index into BleUtils.RS485_DATA_ATE kept as a string, not the displayed rate.
     * slaveNumber is the address text. set485 and the pickers fill both, and saveData encodes both
     * into the write frame.
     */
    private String baudRate,slaveNumber;
    /**
     * Records which request is waiting for a reply: 9 after readData, 13 after saveData, 0 when
     * none is waiting. notifyDataEvent switches on it and sets it back to 0 after each handled
     * reply.
     */
    private int nowMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_r485_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before readData sends so the reply posted on the bus can reach
        // notifyDataEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvTitle.setText(R.string.local_rs485_set);
        tvAction2.setVisibility(View.VISIBLE);
        ll_RS485.setVisibility(View.VISIBLE);
        tv_range.setText("[1 ~ 32]");
        readData();
    }

    private void readData(){
        // The progress shown here is hidden in notifyDataEvent by whichever branch handles the
        // reply, error or timeout.
        showProgress();
        // read RS485 parameters
        nowMode = 9;
        // nowMode is set before the write so the reply is already tagged as a read when it
        // arrives.
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F1D0001"));
    }
    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and showProgress inside readData covers the wait
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    @OnClick({R2.id.iv_action_1})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick({R2.id.tv_action_2})
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick({R2.id.et_baud})
    public void onBind3Click(View view){
        showBaudPiker();
    }

    @OnClick({R2.id.et_postal_address})
    public void onBind4Click(View view){
        showAddressPiker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Any missing or failed event hides progress, and a timeout also shows an error toast.
        // nowMode is left as it was on this path.
        if (event == null || event.getData() == null || event.isException()) {
            if (event!=null && event.isTimeout()){
                ToastUtils.showShort(R.string.local_data_error);
                hideProgress();
            }else hideProgress();
            return;
        }
        AppLog.d("notifyComConfigDataEvent=" + event.getData());
        // A device error reply clears nowMode so the next event is not taken as the answer to this
        // request.
        if (BleUtils.isErrorCode(event.getData())){
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
            nowMode = 0;
            return;
        }
        if (nowMode == 9){
            hideProgress();
            BleGridConfigRS485Bean bean = new BleGridConfigRS485Bean(event.getData());
            set485(bean);
        }else  if (nowMode == 13){
            hideProgress();
            CountdownAlertDialog dialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Resetting here means an event that arrives while nowMode is 0 matches neither branch and
        // only hides nothing.
        nowMode = 0;
    }

    private void set485(BleGridConfigRS485Bean bean){
        baudRate = bean.getBrund();
        slaveNumber = bean.getAdress();
        // getBrund is read as an index: "2" shows RS485_DATA_ATE[2]. A non-numeric value or an
        // index past the array throws, and the catch shows "N/A" instead.
        try {
            if("N/A".equals(bean.getBrund())){
                etBaud.setText("N/A");
            }else etBaud.setText(BleUtils.RS485_DATA_ATE[Integer.parseInt(bean.getBrund())]);
        }catch (Exception e ){
            etBaud.setText("N/A");
        }
        try {
            etPostalAddress.setText(bean.getAdress());
        } catch (Exception e) {
            etPostalAddress.setText("N/A");
        }
    }

    private void saveData(){
        try {
            String strBaudRate = etBaud.getText().toString().trim();
            String strSlaveNumber = etPostalAddress.getText().toString().trim();
            // Only the displayed text is checked for emptiness. The frame itself is built from the
            // baudRate and slaveNumber fields.
            if (TextUtils.isEmpty(strBaudRate) ||TextUtils.isEmpty(strSlaveNumber)){
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            showProgress();
            // write RS485 parameters
            nowMode = 13;
            // The frame is a fixed prefix followed by the address and then the baud index, each
            // passed through BleUtils.tenTo16change2. For example, slaveNumber "1" and baudRate
            // "3" append tenTo16change2("1") then tenTo16change2("3").
            String saveData = "01108014000102"+
                    BleUtils.tenTo16change2(slaveNumber)
                    +BleUtils.tenTo16change2(baudRate);
            BleManager.getInstance().writeBleData(BleUtils.sendData(saveData));
        }catch (Exception e){
            // Any failure while building or sending returns the screen to idle: progress hidden,
            // nowMode cleared, error toast shown.
            e.printStackTrace();
            hideProgress();
            nowMode = 0;
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void showBaudPiker(){
        ViewUtils.showOptionPicker(getActivity(),BleUtils.RS485_DATA_ATE,new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                etBaud.setText(BleUtils.RS485_DATA_ATE[position]);
                // The position is stored rather than the label, which matches how set485 reads
                // getBrund as an index.
                baudRate = String.valueOf(position);
            }
        }).show();
    }

    private void showAddressPiker(){
        ViewUtils.showOptionPicker(getActivity(),BleUtils.slaveNum,new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                etPostalAddress.setText(BleUtils.slaveNum[position]);
                // Unlike the baud picker, the address keeps the option text itself.
                slaveNumber = BleUtils.slaveNum[position];
            }
        }).show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister is paired with the register in initView, so no events reach the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
