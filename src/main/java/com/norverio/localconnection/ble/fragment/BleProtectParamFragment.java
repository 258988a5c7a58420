/*
 * Loads a device's grid protection limits over BLE, shows them in nineteen editable fields, and
 * writes edited values back. readData sends one read command and sets nowMode to 23, and each
 * reply arrives through the EventBus subscriber notifyDataEvent, which fills the fields.
 * saveChangeData validates the fields into the s21…s219 strings, sends the first write and sets
 * nowMode to 25. After that, each reply makes notifyDataEvent send the next write, so nowMode acts
 * as a step counter shared by the send and receive sides. The fragment must be registered on
 * EventBus before any command goes out, which initView does before calling readData.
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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridExpertModeInfoBean;
import com.norverio.localconnection.common.base.ActivityManager;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地蓝牙 并网保护参数
 */
public class BleProtectParamFragment extends BaseFragment {

    /**
     * Holds the most recent parsed read reply; it is replaced on every successful read and is not
     * used to build writes.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;

    /**
     * Step marker shared by the senders and notifyDataEvent: 23 means a read is pending, 25 to 30
     * are the successive write steps, and 0 means idle.
     */
    private int nowMode;

    /**
     * These strings are captured from the fields by dataCheck and then consumed one reply at a
     * time by the write chain, so they must not change between saveChangeData and the final step.
     */
    private String s21;//过压保护
    private String s22;//绝缘阻抗保护
    private String s23;//并网电压10分钟平均值过压保护
    private String s24;//并网过压保护
    private String s25;//并网欠压保护
    private String s26;//并网过频保护
    private String s27;//并网欠频保护
    private String s28;//第二级并网过压保护
    private String s29;//第二级并网欠压保护
    private String s210;//第二级并网过频保护
    private String s211;//第二级并网欠频保护
    private String s212;//并网过压保护时间
    private String s213;//并网欠压保护时间
    private String s214;//第二级并网过压保护时间
    private String s215;//第二级并网欠压保护时间
    private String s216;//并网过频保护时间
    private String s217;//并网欠频保护时间
    private String s218;//第二级并网过频保护时间
    private String s219;//第二级并网欠频保护时间

    /**
     * Stays 0 if initData fails; in that case neither bus-voltage range in dataCheck applies, and
     * s21 is not range-checked.
     */
    private int decieType;//1 为单相 2 为三相

    //region 标题栏
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    //endregion

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //region 控件
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.ll9)
    LinearLayout ll9;
    @BindView(R.id.ll10)
    LinearLayout ll10;
    @BindView(R.id.ll11)
    LinearLayout ll11;
    @BindView(R.id.ll12)
    LinearLayout ll12;
    @BindView(R.id.ll13)
    LinearLayout ll13;
    @BindView(R.id.ll14)
    LinearLayout ll14;
    @BindView(R.id.ll15)
    LinearLayout ll15;
    @BindView(R.id.ll16)
    LinearLayout ll16;
    @BindView(R.id.ll17)
    LinearLayout ll17;
    @BindView(R.id.ll18)
    LinearLayout ll18;
    @BindView(R.id.ll19)
    LinearLayout ll19;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.view14)
    View view14;
    @BindView(R.id.view15)
    View view15;
    @BindView(R.id.view16)
    View view16;
    @BindView(R.id.view17)
    View view17;
    @BindView(R.id.view18)
    View view18;
    @BindView(R.id.view19)
    View view19;

    /**
     * Its text is replaced in initData with a label that matches the phase type.
     */
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.et_21)
    EditText et21;

    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.et_22)
    EditText et22;

    @BindView(R.id.tv_23)
    TextView tv23;
    @BindView(R.id.et_23)
    EditText et23;

    @BindView(R.id.tv_24)
    TextView tv24;
    @BindView(R.id.et_24)
    EditText et24;

    @BindView(R.id.tv_25)
    TextView tv25;
    @BindView(R.id.et_25)
    EditText et25;

    @BindView(R.id.tv_26)
    TextView tv26;
    @BindView(R.id.et_26)
    EditText et26;

    @BindView(R.id.tv_27)
    TextView tv27;
    @BindView(R.id.et_27)
    EditText et27;

    @BindView(R.id.tv_28)
    TextView tv28;
    @BindView(R.id.et_28)
    EditText et28;

    @BindView(R.id.tv_29)
    TextView tv29;
    @BindView(R.id.et_29)
    EditText et29;

    @BindView(R.id.tv_210)
    TextView tv210;
    @BindView(R.id.et_210)
    EditText et210;

    @BindView(R.id.tv_211)
    TextView tv211;
    @BindView(R.id.et_211)
    EditText et211;

    @BindView(R.id.tv_212)
    TextView tv212;
    @BindView(R.id.et_212)
    EditText et212;
    /**
     * This and the other *_S labels are passed to CommonUtils.is20Multiple together with the
     * matching timing value.
     */
    @BindView(R.id.tv_212_s)
    TextView tv212S;

    @BindView(R.id.tv_213)
    TextView tv213;
    @BindView(R.id.et_213)
    EditText et213;
    @BindView(R.id.tv_213_s)
    TextView tv213S;

    @BindView(R.id.tv_214)
    TextView tv214;
    @BindView(R.id.et_214)
    EditText et214;
    @BindView(R.id.tv_214_s)
    TextView tv214S;

    @BindView(R.id.tv_215)
    TextView tv215;
    @BindView(R.id.et_215)
    EditText et215;
    @BindView(R.id.tv_215_s)
    TextView tv215S;

    @BindView(R.id.tv_216)
    TextView tv216;
    @BindView(R.id.et_216)
    EditText et216;
    @BindView(R.id.tv_216_s)
    TextView tv216S;

    @BindView(R.id.tv_217)
    TextView tv217;
    @BindView(R.id.et_217)
    EditText et217;
    @BindView(R.id.tv_217_s)
    TextView tv217S;

    @BindView(R.id.tv_218)
    TextView tv218;
    @BindView(R.id.et_218)
    EditText et218;
    @BindView(R.id.tv_218_s)
    TextView tv218S;

    @BindView(R.id.tv_219)
    TextView tv219;
    @BindView(R.id.et_219)
    EditText et219;
    @BindView(R.id.tv_219_s)
    TextView tv219S;
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_protect_param_lib;
    }

    /**
     * Registration comes first so that the reply to the read sent by readData below is not missed.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        // The phase type is worked out before the read, because dataCheck later relies on
        // decieType.
        initData();

        readData();
    }

    private void setViewHide1(LinearLayout... lls) {
        for (LinearLayout view : lls) {
            view.setVisibility(View.GONE);
        }
    }

    private void setViewHide2(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Any failure while looking up the grid device leaves decieType at 0 and tv21 at its
        // layout text.
        try {
            decieType = BleUtils.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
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
        // The swipe spinner is stopped at once; readData shows its own progress indicator in its
        // place.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

        //region 编辑后变色
        editColorListners();
        //endregion
    }

    /**
     * Closes the host activity, not just this fragment.
     */
    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * The save button starts the validated write chain.
     */
    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    /***************************** Logic ******************************/

    /**
     * 编辑后变色
     */
    private void editColorListners() {
        // Every field gets the same watcher, so any change to any field turns it red until
        // setDataGray resets it.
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
     * The type argument does not change the behaviour; every watched field gets the same
     * red-on-change handling.
     */
    private void setEditChangeData(EditText view, int type) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for programmatic setText calls, such as those in setData, which
                // is why notifyDataEvent calls setDataGray after filling the fields.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * 保存所有更改的数据
     */
    private void saveChangeData() {
        // Nothing is sent unless all nineteen values pass, so a partial write chain never starts
        // from bad input.
        if (!dataCheck()) {
            return;
        }
        showProgress();
        // This has to be set before the write so the reply is handled by the 25 branch in
        // notifyDataEvent, which sends s22 next.
        nowMode = 25;
        // Only the first parameter goes out here; the remaining eighteen follow in later steps,
        // one reply at a time. Here s21 is encoded with ratio 1.
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110100D000102" + BleUtils.tenTo16Add0AddRatio(s21, 1)));
    }

    /**
     * Copies all fields into s21…s219, then checks them in a fixed order and stops at the first
     * failure with a toast naming that field. Returns true only when every range check and every
     * multiple-of-20 check passes.
     */
    private boolean dataCheck() {
        try {
            // A blank or non-numeric field makes the Double.parseDouble calls below throw, which
            // lands in the catch and shows the generic input-error toast.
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

            // The bus-voltage range depends on the phase: single phase accepts 500 to 650, so 650
            // passes and 651 fails, while three phase accepts 900 to 1130.
            if (decieType == 1) {//单相
                if (!(Double.parseDouble(s21) >= 500 && Double.parseDouble(s21) <= 650)) {
                    ToastUtils.showShort(getString(R.string.local_bus_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (decieType == 2) {//三相
                if (!(Double.parseDouble(s21) >= 900 && Double.parseDouble(s21) <= 1130)) {
                    ToastUtils.showShort(getString(R.string.local_bus_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }

            // All bounds are inclusive. Voltages use 30 to 320 and frequencies use 45 to 65, so
            // for example 65.0 passes and 65.1 fails.
            if (!(Double.parseDouble(s22) >= 30 && Double.parseDouble(s22) <= 1000)) {
                ToastUtils.showShort(getString(R.string.local_ios_restrictions) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s23) >= 30 && Double.parseDouble(s23) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_minutes_of_overpressure_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s24) >= 30 && Double.parseDouble(s24) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s25) >= 30 && Double.parseDouble(s25) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s26) >= 45 && Double.parseDouble(s26) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s27) >= 45 && Double.parseDouble(s27) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s28) >= 30 && Double.parseDouble(s28) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_second_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s29) >= 30 && Double.parseDouble(s29) <= 320)) {
                ToastUtils.showShort(getString(R.string.local_second_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s210) >= 45 && Double.parseDouble(s210) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_second_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s211) >= 45 && Double.parseDouble(s211) <= 65)) {
                ToastUtils.showShort(getString(R.string.local_second_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The eight trip times must be 20 to 1000000, so 20 passes and 19 fails.
            if (!(Double.parseDouble(s212) >= 20 && Double.parseDouble(s212) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_of_overpressure) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s213) >= 20 && Double.parseDouble(s213) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_voltage_disconnect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s214) >= 20 && Double.parseDouble(s214) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_overpressure_off_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s215) >= 20 && Double.parseDouble(s215) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_undervoltage_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s216) >= 20 && Double.parseDouble(s216) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_of_frequency_disconnection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s217) >= 20 && Double.parseDouble(s217) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_time_to_disconnect) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s218) >= 20 && Double.parseDouble(s218) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_overfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s219) >= 20 && Double.parseDouble(s219) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.local_second_order_underfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The multiple-of-20 checks run only after every range check has passed. Each takes a
            // time value with its own label, and on failure the method returns without another
            // toast.
            if (!CommonUtils.is20Multiple(mContext, s212, tv212S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s213, tv213S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s214, tv214S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s215, tv215S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s216, tv216S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s217, tv217S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s218, tv218S)) {
                return false;
            }
            if (!CommonUtils.is20Multiple(mContext, s219, tv219S)) {
                return false;
            }
        } catch (Exception e) {
            // Parse failures anywhere above end up here, so the user sees one input-error message
            // and not a per-field one.
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }

        return true;
    }

    /**
     * 读取蓝牙数据
     */
    private void readData() {
        // Setting nowMode to 23 makes the next non-error reply be parsed as the full parameter
        // block.
        showProgress();
        nowMode = 23;
        BleManager.getInstance().writeBleData(BleUtils.sendData("010310000047"));
    }

    /**
     * Restores the normal text colour on every field; it runs after a successful load and after a
     * completed save, so red then marks only edits made since.
     */
    private void setDataGray() {
        reStartGray(et21, et22, et23, et24, et25,
                et26, et27, et28, et29, et210,
                et211, et212, et213, et214, et215,
                et216, et217, et218, et219
        );
    }

    /**
     * Applies color_share_text to each given field in order.
     */
    private void reStartGray(EditText... als) {
        for (int i = 0; i < als.length; i++) {
            als[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /***************************** EventBus Event ******************************/

    /**
     * NotifyDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Only replies with data and no exception drive the read and write steps; an error code
        // hides progress but leaves nowMode unchanged.
        if (event != null && event.getData() != null && !event.isException()) {
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            // Progress is hidden before parsing. If the bean constructor or setData throws,
            // nowMode stays 23 and only a data-error toast is shown.
            if (nowMode == 23) {
                try {
                    hideProgress();
                    expertModeInfoBean = new BleGridExpertModeInfoBean(event.getData());

                    // The fields are filled first and then greyed, because filling them triggers
                    // the red-on-change watchers.
                    setData(expertModeInfoBean);
                    // Resetting here also keeps the write-step branches below from matching this
                    // read reply.
                    nowMode = 0;
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                }
            }

            // Shows the same countdown dialog as the final write step and then returns to idle.
            if (nowMode == 19) {
                nowMode = 0;
                hideProgress();
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            } else if (nowMode == 25) {
                // The first write, s21, has been answered, so the step moves to 26 and s22 is sent
                // with ratio 0.
                nowMode = 26;

                BleManager.getInstance().writeBleData(BleUtils.sendData("0110101900010" + 2 + BleUtils.tenTo16Add0AddRatio(s22, 0)));
            } else if (nowMode == 26) {
                nowMode = 27;

                // Sends five values in one write: three voltages at ratio 1 and two frequencies at
                // ratio 2, followed by step 27.
                BleManager.getInstance().writeBleData(BleUtils.sendData("011010240005" + "0A" + BleUtils.tenTo16Add0AddRatio(s23, 1) +
                        BleUtils.tenTo16Add0AddRatio(s24, 1) +
                        BleUtils.tenTo16Add0AddRatio(s25, 1) +
                        BleUtils.tenTo16Add0AddRatio(s26, 2) +
                        BleUtils.tenTo16Add0AddRatio(s27, 2)));
            } else if (nowMode == 27) {
                nowMode = 28;

                // The second-level voltages use ratio 1, the frequencies ratio 2, and the first
                // trip time ratio 20. That 20 is the same factor setData uses to turn raw trip
                // times into the displayed values.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110102900050A" +
                        BleUtils.tenTo16Add0AddRatio(s28, 1) +
                        BleUtils.tenTo16Add0AddRatio(s29, 1) +
                        BleUtils.tenTo16Add0AddRatio(s210, 2) +
                        BleUtils.tenTo16Add0AddRatio(s211, 2) +
                        BleUtils.tenTo16Add0AddRatio(s212, 20)));
            } else if (nowMode == 28) {
                nowMode = 29;

                // Sends the next five trip times, each with ratio 20, and moves to step 29.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110102E00050A" +
                        BleUtils.tenTo16Add0AddRatio(s213, 20) +
                        BleUtils.tenTo16Add0AddRatio(s214, 20) +
                        BleUtils.tenTo16Add0AddRatio(s215, 20) +
                        BleUtils.tenTo16Add0AddRatio(s216, 20) +
                        BleUtils.tenTo16Add0AddRatio(s217, 20)));
            } else if (nowMode == 29) {
                nowMode = 30;

                // Sends the last two trip times, and their reply is handled as step 30.
                BleManager.getInstance().writeBleData(BleUtils.sendData("011010330002" + "04" +
                        BleUtils.tenTo16Add0AddRatio(s218, 20) +
                        BleUtils.tenTo16Add0AddRatio(s219, 20)));
            } else if (nowMode == 30) {
                // This is the end of the chain: all nineteen values have been sent, so the fields
                // are greyed as saved and the countdown dialog is shown.
                nowMode = 0;
                hideProgress();

                setDataGray();

                // The dialog is attached to the current activity from ActivityManager and can't be
                // dismissed by back or by an outside touch.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        } else if (event != null && event.isTimeout()) {
            // Reached only when the first condition failed; on timeout nowMode is left as it was,
            // and only progress is hidden.
            ToastUtils.showShort(R.string.local_data_error);

            hideProgress();
        }
    }

    /**
     * Copies the eleven limit values straight into their fields and scales the eight raw trip
     * times by 20 for display. Integer.parseInt throws on a non-integer value, and the caller
     * catches that.
     */
    private void setData(BleGridExpertModeInfoBean bean) throws Exception {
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

        // A raw value of 5 is shown as 100; saving sends it back through the ratio-20 encoding in
        // the write chain.
        et212.setText(String.valueOf(Integer.parseInt(bean.getGridVoltHighTripTime()) * 20));
        et213.setText(String.valueOf(Integer.parseInt(bean.getGridVoltLowTripTime()) * 20));
        et214.setText(String.valueOf(Integer.parseInt(bean.getGridVoltHighTripTime2()) * 20));
        et215.setText(String.valueOf(Integer.parseInt(bean.getGridVoltLowTripTime2()) * 20));
        et216.setText(String.valueOf(Integer.parseInt(bean.getGridFreqHighTripTime()) * 20));
        et217.setText(String.valueOf(Integer.parseInt(bean.getGridFreqLowTripTime()) * 20));
        et218.setText(String.valueOf(Integer.parseInt(bean.getGridFreqHighTripTime2()) * 20));
        et219.setText(String.valueOf(Integer.parseInt(bean.getGridFreqLowTripTime2()) * 20));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops replies from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
