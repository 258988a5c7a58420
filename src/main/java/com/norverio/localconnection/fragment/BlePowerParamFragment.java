/*
 * Reads two grid-parameter values from a device over BLE, lets the user edit them and writes them
 * back. readData and saveChangeData each send a request through BleManager and set nowMode to 23
 * or 24. The reply arrives as a NotifyDataEvent on the main thread, and notifyDataEvent uses
 * nowMode to decide whether to fill the fields or show the countdown dialog. Edited fields turn
 * red through a TextWatcher and go back to gray after a read or a save. The EventBus registration
 * made in initView is undone in onDestroy.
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
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ExpertModeInfoBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlePowerParamFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.et_1_1)
    EditText et11;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.et_1_2)
    EditText et12;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.view_grid_parameter)
    LinearLayout viewGridParameter;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    /**
     * Tag of the request awaiting a reply: 23 after readData, 24 after saveChangeData, and 0 once
     * the reply has been handled. Replies are matched to their request only through this field.
     */
    private int nowMode;
    private ExpertModeInfoBean expertModeInfoBean;


    @Override
    public void onDestroy() {
        ViewUtils.hiddenKeyBoard(getActivity());
        // Matches the register call in initView; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.grid_parameter);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Requests the current values as soon as the views are set up, so the fields fill without
        // a manual refresh.
        readData();

    }
    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, and the progress shown by readData covers the
            // pending request instead.
            exportRefresh.setRefreshing(false);
            readData();
        });
        editColorListners();
    }
    private void editColorListners() {
        setEditChangeData(et11);
        setEditChangeData(et12);

    }

    /**
     * 修改EDIT 数据变红
     */
    private void setEditChangeData(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for any change, including the setText calls in setData, which is why
                // setData is always followed by setDataGray.
                editText.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) { //保存
        saveChangeData();
    }

    /**
     * Filled by dataCheck and read by saveChangeData, so they hold checked values only after
     * dataCheck has returned true.
     */
    private String s11, s12;

    /**
     * 保存所有数据
     */
    private void saveChangeData() {
        if (!dataCheck()) return;

            showProgress();
            nowMode = 24;
            // A fixed hex prefix is followed by both values, each converted by
            // BleUtils.tenTo16Add0AddRatio with ratio 1. The whole string then goes through
            // BleUtils.sendData before it is written.
            String all = "01101035000204" + BleUtils.tenTo16Add0AddRatio(s11, 1)
                     + BleUtils.tenTo16Add0AddRatio(s12, 1);

            BleManager.getInstance().writeBleData(BleUtils.sendData(all));


    }


    /**
     * 进行数据检测
     */
    private boolean dataCheck() {

        try {
            s11 = et11.getText().toString().trim();
            s12 = et12.getText().toString().trim();
            // Both values must lie between 200 and 280 inclusive. For example, 230 passes, while
            // 199.9 and 280.1 fail with a toast naming the field. An empty or non-numeric entry
            // makes parseDouble throw, which lands in the catch below.
            if (Double.parseDouble(s11) >= 200 && Double.parseDouble(s11) <= 280) {

            } else {

                ToastUtils.showShort(getString(R.string.overpressure_drop_starts) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (Double.parseDouble(s12) >= 200 && Double.parseDouble(s12) <= 280) {

            } else {

                ToastUtils.showShort(getString(R.string.overpressure_drop_load_recovery_point) + " " + getString(R.string.out_of_range));
                return false;
            }

            return true;

        } catch (Exception e) {
            // Any parse failure, such as an empty field or "23a", shows the generic input error
            // and blocks the save.
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }


    }

    /**
     * 读取数据
     */

    private void readData() {
        showProgress();
        nowMode = 23;
       // Fixed read request. Its reply is parsed by ExpertModeInfoBean in notifyDataEvent.
       BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100000470138"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        exportRefresh.setRefreshing(false);
        // Empty or exceptional events end here. Only a timeout also shows an error and hides the
        // progress.
        if (event == null || event.getData() == null || event.isException()) {
            if (event != null && event.isTimeout()) {
                ToastUtils.showShort(R.string.data_error);
                hideProgress();
            }
            return;
        }
        //否则说 是对的
        if (BleUtils.isErrorCode(event.getData())) {
            hideProgress();
            return;
        }
        if (nowMode == 23) { //读取
            // If parsing throws, progress is already hidden but nowMode stays 23, so a later reply
            // is still treated as read data.
            try {
                hideProgress();
                expertModeInfoBean = new ExpertModeInfoBean(event.getData());
                setData(expertModeInfoBean);
                // Clearing the tag means later replies are ignored until the next request is sent.
                nowMode = 0;
                // Runs after setData, so the red that the TextWatchers set for the programmatic
                // setText is undone.
                setDataGray();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.data_error);
            }
        }

        // Any non-error reply while a save is pending counts as done; its content is not
        // inspected.
        if (nowMode == 24) { // 保存
            hideProgress();
            nowMode = 0;
            //显示倒计时
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();

            //保存之后需要把数据还原 默认全是灰色的
            setDataGray();
        }
    }

    private void setDataGray() {
        reStartGray(et11, et12);
    }


    /**
     * 文本变为灰色
     */
    private void reStartGray(EditText... editText) {
        // Accepts any number of fields; setDataGray passes the two editable ones.
        for (EditText text : editText) {
            text.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * 填充数据
     */
    private void setData(ExpertModeInfoBean expertModeInfoBean) {
        // If setListener has already added the watchers, these setText calls turn both fields red
        // until setDataGray runs.
        et11.setText(expertModeInfoBean.getPowerAdjCoff1());
        et12.setText(expertModeInfoBean.getPowerAdjCoff2());
    }
}
