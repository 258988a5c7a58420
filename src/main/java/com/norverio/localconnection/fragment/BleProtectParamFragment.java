/*
 * Shows and edits a set of protection parameters read from a device over BLE. initView registers
 * on EventBus, hides rows according to the signed-in user's cloud type, sets the bus label by
 * device type, then sends one read request. The reply arrives in notifyDataEvent, which fills the
 * nineteen EditTexts through setData. Saving validates every field in dataCheck, then sends six
 * write frames in a chain, each one sent only after the reply to the previous one arrives, with
 * the shared nowMode field tracking the step. Text watchers turn edited fields red, and the fields
 * return to the normal color after a read or a completed save.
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
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ExpertModeInfoBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保护参数
 */

public class BleProtectParamFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Row labels; the tvNNS labels for rows 12 to 19 are handed to CommonUtils.is20Multiple during
     * validation.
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
    @BindView(R.id.tv_2_12_s)
    TextView tv212S;
    @BindView(R.id.tv_2_13)
    TextView tv213;
    @BindView(R.id.tv_2_13_s)
    TextView tv213S;
    @BindView(R.id.tv_2_14)
    TextView tv214;
    @BindView(R.id.tv_2_14_s)
    TextView tv214S;
    @BindView(R.id.tv_2_15)
    TextView tv215;
    @BindView(R.id.tv_2_15_s)
    TextView tv215S;
    @BindView(R.id.tv_2_16)
    TextView tv216;
    @BindView(R.id.tv_2_16_s)
    TextView tv216S;
    @BindView(R.id.tv_2_17)
    TextView tv217;
    @BindView(R.id.tv_2_17_s)
    TextView tv217S;
    @BindView(R.id.tv_2_18)
    TextView tv218;
    @BindView(R.id.tv_2_18_s)
    TextView tv218S;
    @BindView(R.id.tv_2_19)
    TextView tv219;
    @BindView(R.id.tv_2_19_s)
    TextView tv219S;

    /**
     * One input per parameter: etNN is read into sNN by dataCheck and filled from the read reply
     * by setData, with the same index as the llNN row and viewNN.
     */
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
     * Row containers; showView hides some of them together with the viewNN of the same number.
     */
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

    /**
     * Step of the current BLE exchange: 23 while a read is pending, 25 to 30 while a save is in
     * progress, 0 when idle. notifyDataEvent uses it to decide what an incoming reply means.
     */
    private int nowMode;


    private int decieType; //机型：单相、三相

    /**
     * Most recent parsed read reply; setData copies its values into the inputs.
     */
    private ExpertModeInfoBean expertModeInfoBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before readData sends its request so that notifyDataEvent receives the reply;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        // The permission check runs first and may finish the activity; initData then sets the bus
        // label, which dataCheck also relies on through decieType; readData starts the first
        // fetch.
        showView();
        initData();
        readData();

    }

    private void showView() {

        try {
            // Any exception here, including one from a null user, lands in the catch and closes
            // the screen.
            String userType = AuthManager.getInstance().getUser().getCloudUserType();
            if ("DirectDistributor".equals(userType)) {
                // A DirectDistributor keeps only rows 3 to 7; every other row and its viewNN are
                // set to GONE.
                setViewHide1(ll1, ll2, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15, ll16, ll17, ll18, ll19);
                setViewHide2(view1, view2, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19);

            } else if ("TechnicalSupport".equals(userType)) {
                //全部显示

            } else if ("EndUser".equals(userType)) {
                //什么都不显示
                ToastUtils.showShort(R.string.no_permission_operation);
                mContext.finish();
            } else if ("Superadministrator".equals(userType)) {
                //全部显示
            } else {
                // A user type matching none of the four known strings, null included, is refused
                // the same way as EndUser.
                ToastUtils.showShort(R.string.no_permission_operation);
                mContext.finish();
            }
        } catch (Exception e) {
            mContext.finish();
            e.printStackTrace();
        }
    }

    /**
     * Hides each given row; GONE also removes it from the layout space.
     */
    private void setViewHide1(LinearLayout... linearLayouts) {
        for (LinearLayout linearLayout : linearLayouts) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void setViewHide2(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Device type selects the bus range label and the range that dataCheck applies to s21.
     */
    private void initData() {
        try {
            // Only results 1 and 2 change the label. For any other value the layout's own text
            // stays, and dataCheck skips the bus range check entirely.
            decieType = BleUtils.judgeDecieType(BleDataManager.getInstance().getR5DeviceBean().getDeviceType());
            if (decieType == 1) {
                tv21.setText(R.string.single_phase_range_bus);
            } else if (decieType == 2) {
                tv21.setText(R.string.three_phase_range_bus);
            }
        } catch (Exception e) {
            // A failure leaves decieType at 0, so s21 is then never range-checked.
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once because readData shows its own progress;
                // a pull re-reads every value and overwrites unsaved edits.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        // Watchers are attached here, so any later setText, including the one in setData, marks
        // the field red.
        editColorListners();
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Back closes the hosting activity without saving.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        // Save starts validation and, if every check passes, the write chain.
        saveChangeData();
    }

    /**
     * 数据变化就变成红色
     */
    private void editColorListners() {
        // Every parameter field gets the same watcher.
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

    private void setEditChangeData(EditText view, final int type) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any change, typed or programmatic, so code that fills the fields must
                // call setDataGray afterwards to clear the red.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * 保存修改后的数据
     */
    //下发数据
    private String s21, s22, s23, s24, s25, s26, s27, s28, s29, s210;
    /**
     * Trimmed values captured by dataCheck and read again by each chained write in
     * notifyDataEvent. A second save before the chain ends overwrites them mid-sequence.
     */
    private String s211, s212, s213, s214, s215, s216, s217, s218, s219;

    private void saveChangeData() {
        // dataCheck both validates and fills s21..s219, so it must run before any frame is built.
        if (!dataCheck()) return;
        showProgress();
        // Step 25 means the reply to this first frame, which carries s21, triggers the frame for
        // s22.
        nowMode = 25;
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110100D" + "000102" + BleUtils.tenTo16Add0AddRatio(s21, 1)));
    }

    private boolean dataCheck() {
        try {
            // Trimmed text; an empty field makes Double.parseDouble throw, which the catch reports
            // as input_data_error.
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

            // Bus limit depends on device type: for type 1, 650 passes and 651 fails; for type 2
            // the range is 900 to 1130.
            if (decieType == 1) {
                if (!(Double.parseDouble(s21) >= 500 && Double.parseDouble(s21) <= 650)) {
                    ToastUtils.showShort(getString(R.string.bus_overvoltage_protection) + " " + getString(R.string.out_of_range));
                    return false;
                }
            } else if (decieType == 2) {
                if (!(Double.parseDouble(s21) >= 900 && Double.parseDouble(s21) <= 1130)) {
                    ToastUtils.showShort(getString(R.string.bus_overvoltage_protection) + " " + getString(R.string.out_of_range));
                    return false;
                }
            }
            //范围30~1000
            if (!(Double.parseDouble(s22) >= 30 && Double.parseDouble(s22) <= 1000)) {
                ToastUtils.showShort(getString(R.string.ios_restrictions) + " " + getString(R.string.out_of_range));
                return false;
            }

            //范围30~320
            if (!(Double.parseDouble(s23) >= 30 && Double.parseDouble(s23) <= 320)) {
                ToastUtils.showShort(getString(R.string.minutes_of_overpressure_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围30~320
            if (!(Double.parseDouble(s24) >= 30 && Double.parseDouble(s24) <= 320)) {
                ToastUtils.showShort(getString(R.string.grid_overvoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围30~320
            if (!(Double.parseDouble(s25) >= 30 && Double.parseDouble(s25) <= 320)) {
                ToastUtils.showShort(getString(R.string.grid_undervoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围45~65
            if (!(Double.parseDouble(s26) >= 45 && Double.parseDouble(s26) <= 65)) {
                ToastUtils.showShort(getString(R.string.over_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围45~65
            if (!(Double.parseDouble(s27) >= 45 && Double.parseDouble(s27) <= 65)) {
                ToastUtils.showShort(getString(R.string.under_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }

            //范围30~320
            if (!(Double.parseDouble(s28) >= 30 && Double.parseDouble(s28) <= 320)) {
                ToastUtils.showShort(getString(R.string.second_grid_overvoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围30~320
            if (!(Double.parseDouble(s29) >= 30 && Double.parseDouble(s29) <= 320)) {
                ToastUtils.showShort(getString(R.string.second_grid_undervoltage_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围45~65
            if (!(Double.parseDouble(s210) >= 45 && Double.parseDouble(s210) <= 65)) {
                ToastUtils.showShort( getString(R.string.second_over_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围45~65
            if (!(Double.parseDouble(s211) >= 45 && Double.parseDouble(s211) <= 65)) {
                ToastUtils.showShort( getString(R.string.second_under_frequency_protection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s212) >= 20 && Double.parseDouble(s212) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.time_of_overpressure) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s213) >= 20 && Double.parseDouble(s213) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.voltage_disconnect_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s214) >= 20 && Double.parseDouble(s214) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.second_order_overpressure_off_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s215) >= 20 && Double.parseDouble(s215) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.second_order_undervoltage_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s216) >= 20 && Double.parseDouble(s216) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.time_of_frequency_disconnection) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s217) >= 20 && Double.parseDouble(s217) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.time_to_disconnect) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s218) >= 20 && Double.parseDouble(s218) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.second_order_overfrequency_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }
            //范围20~1000000
            if (!(Double.parseDouble(s219) >= 20 && Double.parseDouble(s219) <= 1000000)) {
                ToastUtils.showShort(getString(R.string.second_order_underfrequency_disconnection_time) + " " + getString(R.string.out_of_range));
                return false;
            }


            // These checks run only after all range checks have passed. Each one receives the
            // matching tvNNS label for its message, and the first failure stops the save.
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

            // Reached only when all nineteen fields parsed and passed every check.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Catches parse errors from input such as "" or "12a", reporting a generic input error
            // instead of naming the field.
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }

    }


    /**
     * 读取数据
     */
    private void readData() {
        // Progress stays visible until notifyDataEvent hides it on a reply, an error code or a
        // timeout.
        showProgress();
        // Step 23 routes the reply to setData.
        nowMode = 23;
        // The read frame is a fixed hex string converted directly, whereas the save frames are
        // built through BleUtils.sendData.
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100000470138"));
    }

    private void setDataGray() {
        // Resets every field to the normal text color after setData or a finished save, undoing
        // the red set by the watchers.
        reStartGray(et21, et22, et23, et24, et25, et26, et27, et28, et29, et210, et211, et212, et213, et214, et215, et216,
                et217, et218, et219);
    }

    private void reStartGray(EditText... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * 接收
     *
     * @param dataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent dataEvent) {
        // Only non-null, non-exception replies with data are processed. A timeout only shows a
        // toast and hides progress, leaving nowMode unchanged.
        if (dataEvent != null && dataEvent.getData() != null && !dataEvent.isException()) {
            // On an error reply the progress is hidden and nowMode is left as it was, so a save
            // chain halts at its current step.
            if (BleUtils.isErrorCode(dataEvent.getData())) {
                hideProgress();
                return;
            }
            if (nowMode == 23) {
                try {
                    hideProgress();
                    // A parse or setData failure keeps nowMode at 23 and shows data_error;
                    // progress was already hidden above.
                    expertModeInfoBean = new ExpertModeInfoBean(dataEvent.getData());
                    setData(expertModeInfoBean);
                    // nowMode is cleared before setDataGray; with 0 none of the save branches
                    // below matches this same reply.
                    nowMode = 0;
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.data_error);
                }
            }
            // 依次下发各段参数，全部写完后弹出倒计时对话框
            if (nowMode == 19) {
                nowMode = 0;
                hideProgress();

                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            } else if (nowMode == 25) {
                // Each branch sets the next step before writing, so the reply to this frame
                // selects the following branch. Trace: s21 at 25, then s22 at 26, s23–s27 at 27,
                // s28–s212 at 28, s213–s217 at 29, s218–s219 at 30; the reply at 30 ends the
                // chain.
                nowMode = 26;
                BleManager.getInstance().writeBleData(BleUtils.sendData("01101019000102" + BleUtils.tenTo16Add0AddRatio(s22, 0)));
            } else if (nowMode == 26) {
                nowMode = 27;
                // Five values go in one frame. The numeric second argument differs per field: 1
                // for s23 to s25 and 2 for s26 and s27.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110102400050A" +
                        BleUtils.tenTo16Add0AddRatio(s23, 1) +
                        BleUtils.tenTo16Add0AddRatio(s24, 1) +
                        BleUtils.tenTo16Add0AddRatio(s25, 1) +
                        BleUtils.tenTo16Add0AddRatio(s26, 2) +
                        BleUtils.tenTo16Add0AddRatio(s27, 2)));
            } else if (nowMode == 27) {
                nowMode = 28;
                // s212 is the first trip-time field. It is written with 20 as the second argument,
                // matching the multiply-by-20 that setData applies when showing it.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110102900050A" +
                        BleUtils.tenTo16Add0AddRatio(s28, 1) +
                        BleUtils.tenTo16Add0AddRatio(s29, 1) +
                        BleUtils.tenTo16Add0AddRatio(s210, 2) +
                        BleUtils.tenTo16Add0AddRatio(s211, 2) +
                        BleUtils.tenTo16Add0AddRatio(s212, 20)));
            } else if (nowMode == 28) {
                nowMode = 29;
                // All five trip-time fields in this frame use 20, the same as s212 and the last
                // two.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110102E00050A" +
                        BleUtils.tenTo16Add0AddRatio(s213, 20) +
                        BleUtils.tenTo16Add0AddRatio(s214, 20) +
                        BleUtils.tenTo16Add0AddRatio(s215, 20) +
                        BleUtils.tenTo16Add0AddRatio(s216, 20) +
                        BleUtils.tenTo16Add0AddRatio(s217, 20)));
            } else if (nowMode == 29) {
                nowMode = 30;
                // Last frame, with two values; its reply reaches the step-30 branch.
                BleManager.getInstance().writeBleData(BleUtils.sendData("01101033000204" +
                        BleUtils.tenTo16Add0AddRatio(s218, 20) +
                        BleUtils.tenTo16Add0AddRatio(s219, 20)));
            } else if (nowMode == 30) {
                // Save finished: progress hidden and fields returned to the normal color, because
                // the device accepted every frame.
                nowMode = 0;
                hideProgress();
                setDataGray();
                // Non-cancelable dialog shown on whichever activity ActivityManager reports as
                // current.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            }
        } else if (dataEvent != null && dataEvent.isTimeout()) {
            // Timeout reply: nowMode is not reset, so a later reply would still be handled as the
            // pending step.
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }

    }

    private void setData(ExpertModeInfoBean expertModeInfoBean) throws Exception {
        // The first eleven values are shown exactly as the bean returns them.
        et21.setText(expertModeInfoBean.getBusVoltHigh());
        et22.setText(expertModeInfoBean.getISOLimit());
        et23.setText(expertModeInfoBean.getGridVolt10mHigh());
        et24.setText(expertModeInfoBean.getGridVoltHigh());
        et25.setText(expertModeInfoBean.getGridVoltLow());
        et26.setText(expertModeInfoBean.getGridFreqHigh());
        et27.setText(expertModeInfoBean.getGridFreqLow());
        et28.setText(expertModeInfoBean.getGridVoltHigh2());
        et29.setText(expertModeInfoBean.getGridVoltLow2());
        et210.setText(expertModeInfoBean.getGridFreqHigh2());
        et211.setText(expertModeInfoBean.getGridFreqLow2());
        // Trip times arrive as integer strings and are shown multiplied by 20; a raw "5" is
        // displayed as "100". A non-integer string throws NumberFormatException, which reaches the
        // catch in notifyDataEvent.
        et212.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltHighTripTime()) * 20));
        et213.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltLowTripTime()) * 20));
        et214.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltHighTripTime2()) * 20));
        et215.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridVoltLowTripTime2()) * 20));
        et216.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqHighTripTime()) * 20));
        et217.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqLowTripTime()) * 20));
        et218.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqHighTripTime2()) * 20));
        et219.setText(String.valueOf(Integer.parseInt(expertModeInfoBean.getGridFreqLowTripTime2()) * 20));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so that events stop after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
