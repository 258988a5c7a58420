/*
 * Shows a device's grid protection parameters, lets the user edit them, and writes them back over
 * the Wi-Fi link. A read chain runs first: readData sends the first read, and each reply arrives
 * as a WifiNotifyDataEvent on the main thread. onWifiNotifyDataEvent then sends the next command
 * based on the reply's data type. Saving works the same way: saveChangeData validates and sends
 * the first write, and each write reply triggers the next write. The s21..s219 strings are the
 * state that dataCheck fills and the write chain encodes step by step. Edited fields turn red and
 * return to the normal colour after a full read or a finished save.
 */
package com.norverio.localconnection.wifi.fragment;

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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridProtectParamFragment extends BaseFragment {


    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.ll_15)
    LinearLayout ll15;
    @BindView(R.id.ll_16)
    LinearLayout ll16;
    @BindView(R.id.ll_17)
    LinearLayout ll17;
    @BindView(R.id.ll_18)
    LinearLayout ll18;
    @BindView(R.id.ll_19)
    LinearLayout ll19;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_7)
    View view7;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.view_9)
    View view9;
    @BindView(R.id.view_10)
    View view10;
    @BindView(R.id.view_11)
    View view11;
    @BindView(R.id.view_12)
    View view12;
    @BindView(R.id.view_13)
    View view13;
    @BindView(R.id.view_14)
    View view14;
    @BindView(R.id.view_15)
    View view15;
    @BindView(R.id.view_16)
    View view16;
    @BindView(R.id.view_17)
    View view17;
    @BindView(R.id.view_18)
    View view18;
    @BindView(R.id.view_19)
    View view19;

    @BindView(R.id.et_2_1)
    EditText et21;
    @BindView(R.id.et_2_2)
    EditText et22;
    @BindView(R.id.et_2_3)
    EditText et23;
    @BindView(R.id.et_2_4)
    EditText et24;
    @BindView(R.id.et_2_5)
    EditText et25;
    @BindView(R.id.et_2_6)
    EditText et26;
    @BindView(R.id.et_2_7)
    EditText et27;
    @BindView(R.id.et_2_8)
    EditText et28;
    @BindView(R.id.et_2_9)
    EditText et29;
    @BindView(R.id.et_2_10)
    EditText et210;
    @BindView(R.id.et_2_11)
    EditText et211;
    @BindView(R.id.et_2_12)
    EditText et212;
    @BindView(R.id.et_2_13)
    EditText et213;
    @BindView(R.id.et_2_14)
    EditText et214;
    @BindView(R.id.et_2_15)
    EditText et215;
    @BindView(R.id.et_2_16)
    EditText et216;
    @BindView(R.id.et_2_17)
    EditText et217;
    @BindView(R.id.et_2_18)
    EditText et218;
    @BindView(R.id.et_2_19)
    EditText et219;

    /**
     * These labels are only passed to CommonUtils.is20Multiple, each paired with the time value of
     * the same suffix (tv212S with s212, and so on up to tv219S with s219).
     */
    @BindView(R.id.tv_2_12S)
    TextView tv212S;
    @BindView(R.id.tv_2_13S)
    TextView tv213S;
    @BindView(R.id.tv_2_14S)
    TextView tv214S;
    @BindView(R.id.tv_2_15S)
    TextView tv215S;
    @BindView(R.id.tv_2_16S)
    TextView tv216S;
    @BindView(R.id.tv_2_17S)
    TextView tv217S;
    @BindView(R.id.tv_2_18S)
    TextView tv218S;
    @BindView(R.id.tv_2_19S)
    TextView tv219S;
    /**
     * The text of this label is replaced in initData according to the phase result; for any other
     * phase it keeps its layout text.
     */
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_2_3)
    TextView tv23;
    @BindView(R.id.tv_2_4)
    TextView tv24;
    @BindView(R.id.tv_2_5)
    TextView tv25;
    @BindView(R.id.tv_2_6)
    TextView tv26;
    @BindView(R.id.tv_2_7)
    TextView tv27;
    @BindView(R.id.tv_2_8)
    TextView tv28;
    @BindView(R.id.tv_2_9)
    TextView tv29;
    @BindView(R.id.tv_2_10)
    TextView tv210;
    @BindView(R.id.tv_2_11)
    TextView tv211;
    @BindView(R.id.tv_2_12)
    TextView tv212;
    @BindView(R.id.tv_2_13)
    TextView tv213;
    @BindView(R.id.tv_2_14)
    TextView tv214;
    @BindView(R.id.tv_2_15)
    TextView tv215;
    @BindView(R.id.tv_2_16)
    TextView tv216;
    @BindView(R.id.tv_2_17)
    TextView tv217;
    @BindView(R.id.tv_2_18)
    TextView tv218;
    @BindView(R.id.tv_2_19)
    TextView tv219;

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;

    /**
     * Holds the result of BleUtils.checkDevicePhase: 1 or 2 chooses both the tv21 label and the
     * bus-voltage range in dataCheck. If initData throws, it stays at 0 and dataCheck then checks
     * no bus-voltage range.
     */
    private int decieType;

    /**
     * These are the trimmed texts of et21..et219, captured by dataCheck at save time. The write
     * chain in onWifiNotifyDataEvent encodes these strings rather than rereading the fields, so
     * edits typed while a save is running do not change what is sent.
     */
    private String s21, s22, s23, s24, s25, s26, s27, s28, s29, s210, s211, s212, s213, s214, s215, s216, s217, s218, s219;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens before readData, so the first reply can reach this fragment; it is
        // undone in onDestroy, and events sent after that are not received here.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // initData only sets the tv21 label and decieType. readData then starts the read chain at
        // once, and the progress it shows is hidden by the last reply of that chain, a TIME_OUT
        // event, or an exception in the handler.
        initData();
        readData();
    }

    /**
     * 批量设置 gone
     *
     * @param views LinearLayout...
     */
    private void setViewHide1(LinearLayout... views) {
        for (LinearLayout view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 批量设置 gone
     *
     * @param views TextView, ImageView, View...
     */
    private void setViewHide2(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void initData() {
        try {
            // Per the inline note, checkDevicePhase turns the device type string into 1 for single
            // phase or 2 for three phase. Any exception, such as one from getDeviceInfoBean, is
            // only printed, and the label and decieType stay as they were.
            decieType = BleUtils.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());//设备类型 1 单相机 2 三项机
            if (decieType == 1) {
                tv21.setText(R.string.local_single_phase_range_bus);
            } else if (decieType == 2) {
                tv21.setText(R.string.local_three_phase_range_bus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //隐藏刷新动画
                swipeRefreshLayout.setRefreshing(false);

                // The pull animation is stopped at once and readData's own progress stands in for
                // it. A refresh rereads every value, so unsaved edits are overwritten by device
                // values and set back to grey.
                readData();
            }
        });

        // addTextChangedListener adds a new watcher on each call, so calling this more than once
        // would stack duplicate watchers on every field.
        editColorListners();
    }

    @OnClick({R.id.iv_action_1})
    public void onBind1Click(View view) {
        // This finishes mContext, the host, so the whole screen closes instead of just this
        // fragment.
        mContext.finish();
    }

    @OnClick({R.id.tv_action_2})
    public void onBind2Click(View view) {
        // Nothing is sent unless every field passes dataCheck; see saveChangeData.
        saveChangeData();
    }


    private void editColorListners() {
        // All 19 edit fields get the same watcher, each called with the value 2.
        setEditChangeData(et21, 2);
        setEditChangeData(et22, 2);
        setEditChangeData(et23, 2);
        setEditChangeData(et24, 2);
        setEditChangeData(et25, 2);
        setEditChangeData(et26, 2);
        setEditChangeData(et27, 2);
        setEditChangeData(et28, 2);
        setEditChangeData(et29, 2);
        setEditChangeData(et210, 2);
        setEditChangeData(et211, 2);
        setEditChangeData(et212, 2);
        setEditChangeData(et213, 2);
        setEditChangeData(et214, 2);
        setEditChangeData(et215, 2);

        setEditChangeData(et216, 2);
        setEditChangeData(et217, 2);
        setEditChangeData(et218, 2);
        setEditChangeData(et219, 2);
    }

    /**
     * Any text change turns the field red, whether the user typed it or setData called setText.
     * That is why setDataGray must run after every setData.
     */
    private void setEditChangeData(EditText view, int maxDecimalLength) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    private void saveChangeData() {
        // dataCheck must run first because it fills s21..s219. On failure it has already shown its
        // own toast, and no progress or command follows.
        if (!dataCheck()) return;
        showProgress();
        // Only the first of six writes is sent here. Its UDP_PROTECT_BUSVOLT reply triggers the
        // next write in onWifiNotifyDataEvent, so the writes go out strictly one after another.
        // s21 is encoded with a second argument of 1.
        WifiDataController.getInstance().sendWifiInstructions("UDP_PROTECT_BUSVOLT", "0110100D000102", BleUtils.tenTo16Add0AddRatio(s21, 1));
    }


    /**
     * Reads all 19 fields, then tests each against its range in field order, stopping at the first
     * failure with a toast that names that parameter. Each test is written as !(x >= min) || !(x
     * <= max), so both bounds are inclusive and a parsed "NaN" fails as well. Empty or non-numeric
     * text makes Double.parseDouble throw; the catch turns that into the generic input-error toast
     * and returns false.
     */
    private boolean dataCheck() {
        try {
            s21 = et21.getText().toString().trim();
            s22 = et22.getText().toString().trim();
            s23 = et23.getText().toString().trim();
            s24 = et24.getText().toString().trim();
            s25 = et25.getText().toString().trim();
            s26 = et26.getText().toString().trim();
            s27 = et27.getText().toString().trim();
            s28 = et28.getText().toString().trim();
            s29 = et29.getText().toString().trim();
            s210 = et210.getText().toString().trim();
            s211 = et211.getText().toString().trim();
            s212 = et212.getText().toString().trim();
            s213 = et213.getText().toString().trim();
            s214 = et214.getText().toString().trim();
            s215 = et215.getText().toString().trim();
            s216 = et216.getText().toString().trim();
            s217 = et217.getText().toString().trim();
            s218 = et218.getText().toString().trim();
            s219 = et219.getText().toString().trim();


            // Example: on a single-phase device, 480 fails 480 >= 500 and is rejected, while 500
            // and 650 both pass. A three-phase device accepts 900 to 1130. When decieType is
            // neither 1 nor 2, s21 is never parsed here, so even empty text passes this step.
            if (decieType == 1) {
                if (!(Double.parseDouble(s21) >= 500)
                        || !(Double.parseDouble(s21) <= 650)) {
                    ToastUtils.showShort(getString(R.string.local_bus_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s21) >= 900)
                        || !(Double.parseDouble(s21) <= 1130)) {
                    ToastUtils.showShort(getString(R.string.local_bus_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            // The remaining ranges are: s22 from 30 to 1000; s23, s24, s25, s28 and s29 from 30 to
            // 320; s26, s27, s210 and s211 from 45 to 65. For example, 44.9 fails and 65 passes.
            if (!(Double.parseDouble(s22) >= 30)
                    || !(Double.parseDouble(s22) <= 1000)) {
                ToastUtils.showShort(getString(R.string.local_ios_restrictions) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s23) >= 30)
                    || !(Double.parseDouble(s23) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_minutes_of_overpressure_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s24) >= 30)
                    || !(Double.parseDouble(s24) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s25) >= 30)
                    || !(Double.parseDouble(s25) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s26) >= 45)
                    || !(Double.parseDouble(s26) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s27) >= 45)
                    || !(Double.parseDouble(s27) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s28) >= 30)
                    || !(Double.parseDouble(s28) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_second_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s29) >= 30)
                    || !(Double.parseDouble(s29) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_second_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s210) >= 45)
                    || !(Double.parseDouble(s210) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_second_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s211) >= 45)
                    || !(Double.parseDouble(s211) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_second_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The eight values s212 to s219 share the range 20 to 1000000. For example, 19 fails,
            // while 20 and 1000000 pass.
            if (!(Double.parseDouble(s212) >= 20)
                    || !(Double.parseDouble(s212) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_of_overpressure) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s213) >= 20)
                    || !(Double.parseDouble(s213) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_voltage_disconnect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s214) >= 20)
                    || !(Double.parseDouble(s214) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_overpressure_off_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s215) >= 20)
                    || !(Double.parseDouble(s215) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_undervoltage_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s216) >= 20)
                    || !(Double.parseDouble(s216) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_of_frequency_disconnection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s217) >= 20)
                    || !(Double.parseDouble(s217) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_to_disconnect) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s218) >= 20)
                    || !(Double.parseDouble(s218) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_overfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s219) >= 20)
                    || !(Double.parseDouble(s219) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_underfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // These run only after every range test has passed. Each call gets the time string and
            // its matching tv2xxS label, and a false return ends dataCheck without a toast from
            // this method.
            if (!CommonUtils.is20Multiple(mContext, s212, tv212S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s213, tv213S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s214, tv214S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s215, tv215S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s216, tv216S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s217, tv217S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s218, tv218S)) return false;
            if (!CommonUtils.is20Multiple(mContext, s219, tv219S)) return false;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        // Reaching this line means every range test and every is20Multiple call has passed, so the
        // save chain may start.
        return true;
    }


    private void readData() {
        showProgress();
        // Starts the read chain. The reply for UDP_GRID_SETINGPARAM1 makes onWifiNotifyDataEvent
        // request the second block.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    private void setDataGray() {
        // This must follow setData, because each setText there fires the watchers and turns the
        // field red.
        reStartGray(et21, et22, et23, et24, et25, et26, et27, et28, et29, et210, et211, et212, et213, et214, et215, et216, et217, et218, et219);
    }

    private void reStartGray(EditText... views) {
        for (EditText view : views) {
            // color_share_text marks a value as matching what was last read or saved; color_red
            // marks a pending edit.
            view.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    //Wifi 通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {

        // Compares the event's data type against each command name, in turn, and moves either the
        // read chain or the write chain one step. ThreadMode.MAIN delivers events on the main
        // thread, so views are updated directly. Any exception, including one thrown by setData,
        // is logged and progress is hidden, which stops whichever chain was running.
        try {
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                // The reads must come in this order. Part 1 is stored in the shared WifiGridBean
                // instance before part 2 is requested, and the fields are filled only once part 2
                // has arrived.
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                // A phase result of 2, or a device type of 3, needs a third read for the PV mode;
                // for all other devices the read chain ends here and progress is hidden.
                if (BleUtils.checkDevicePhase(deviceType) == 2 || BleUtils.getDeviceType(deviceType) == 3) {//三项机读取
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }
            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                // The fields are filled and greyed a second time after the PV mode is stored, so
                // the third read's data is shown too.
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (event.getDataType().equals("UDP_PROTECT_BUSVOLT")) {
                // Each write reply sends the next slice of the captured values: s22, then s23 to
                // s27, then s28 to s212, then s213 to s217, and finally s218 and s219. The second
                // argument to tenTo16Add0AddRatio is 0 for s22, 1 for s21 and s23 to s25, s28 and
                // s29, 2 for s26, s27, s210 and s211, and 20 for s212 to s219.
                WifiDataController.getInstance().sendWifiInstructions("UDP_PROTECT_ISO", "01101019000102", BleUtils.tenTo16Add0AddRatio(s22, 0));
            } else if (event.getDataType().equals("UDP_PROTECT_ISO")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_write_10minToGridFreqLow", "0110102400050A"
                        , BleUtils.tenTo16Add0AddRatio(s23, 1)
                                + BleUtils.tenTo16Add0AddRatio(s24, 1)
                                + BleUtils.tenTo16Add0AddRatio(s25, 1)
                                + BleUtils.tenTo16Add0AddRatio(s26, 2)
                                + BleUtils.tenTo16Add0AddRatio(s27, 2));
            } else if (event.getDataType().equals("UDP_write_10minToGridFreqLow")) {
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltHigh2To5", "0110102900050A"
                        , BleUtils.tenTo16Add0AddRatio(s28, 1)
                                + BleUtils.tenTo16Add0AddRatio(s29, 1)
                                + BleUtils.tenTo16Add0AddRatio(s210, 2)
                                + BleUtils.tenTo16Add0AddRatio(s211, 2)
                                + BleUtils.tenTo16Add0AddRatio(s212, 20));
            } else if (event.getDataType().equals("write_GridVoltHigh2To5")) {
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltLowTripTimeTo5", "0110102E00050A"
                        , BleUtils.tenTo16Add0AddRatio(s213, 20)
                                + BleUtils.tenTo16Add0AddRatio(s214, 20)
                                + BleUtils.tenTo16Add0AddRatio(s215, 20)
                                + BleUtils.tenTo16Add0AddRatio(s216, 20)
                                + BleUtils.tenTo16Add0AddRatio(s217, 20));
            } else if (event.getDataType().equals("write_GridVoltLowTripTimeTo5")) {
                WifiDataController.getInstance().sendWifiInstructions("write_GridFreqHighTripTime2To5", "01101033000204"
                        , BleUtils.tenTo16Add0AddRatio(s218, 20)
                                + BleUtils.tenTo16Add0AddRatio(s219, 20));
            } else if (event.getDataType().equals("write_GridFreqHighTripTime2To5")) {
                // This is the last write reply: progress ends, every field loses its red edit
                // colour, and the completion dialog opens.
                hideProgress();
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A TIME_OUT event only hides progress and resumes nothing. A save can therefore
                // stop partway, after some writes have already been sent and answered.
                hideProgress();
            }
        } catch (Exception e) {
            // Logging replaces printStackTrace here, and hideProgress still runs so the progress
            // does not stay on screen.
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    private void setComplete() {
        // getDeviceType is a separate check from checkDevicePhase, and its result of 3 picks the
        // dialog.
        int type = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        // Type 3 gets a countdown dialog that cannot be cancelled or dismissed by touching
        // outside. Every other type gets a dialog offering an immediate restart or a later one.
        if (type==3){
            CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder().setAutoDissmiss(true).setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restart command is sent with no reply handling in this fragment,
                            // and the toast appears right after sending, not after the device
                            // answers.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            dialog.show();
        }
    }

    /**
     * The voltage and frequency getters are set directly as text, while the eight trip-time
     * getters go through String.valueOf. Every call fires the red-colour watcher, and an exception
     * from a getter propagates to the event handler's catch.
     */
    private void setData(WifiGridBean bean) throws Exception {
        et21.setText(bean.getBusVoltHigh());
        et22.setText(bean.getISOLimit());
        et23.setText(bean.getGridVolt10mHigh());
        et24.setText(bean.getGridVoltHigh());
        et25.setText(bean.getGridVoltLow());
        et26.setText(bean.getGridFreqHigh());
        et27.setText(bean.getGridFreqLow());
        et28.setText(bean.getGridVoltHigh2());
        et29.setText(bean.getGridVoltLow2());
        et210.setText(bean.getGridFreqHigh2());
        et211.setText(bean.getGridFreqLow2());
        et212.setText(String.valueOf(bean.getGridVoltHighTripTime()));
        et213.setText(String.valueOf(bean.getGridVoltLowTripTime()));
        et214.setText(String.valueOf(bean.getGridVoltHighTripTime2()));
        et215.setText(String.valueOf(bean.getGridVoltLowTripTime2()));
        et216.setText(String.valueOf(bean.getGridFreqHighTripTime()));
        et217.setText(String.valueOf(bean.getGridFreqLowTripTime()));
        et218.setText(String.valueOf(bean.getGridFreqHighTripTime2()));
        et219.setText(String.valueOf(bean.getGridFreqLowTripTime2()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the fragment from EventBus, the counterpart of the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
