/*
 * Shows two editable grid parameters read from a device over BLE and writes edited values back.
 * initView registers for EventBus and sends a read request, and pull-to-refresh repeats that
 * request. Each request is a command string passed through BleUtils.sendData to BleManager, and
 * the reply arrives later as a NotifyDataEvent on the main thread. nowMode records which request
 * is outstanding (23 for the read, 24 for the save), so notifyDataEvent knows whether to fill the
 * fields or confirm the save. Edited fields turn red until a successful read or save restores the
 * normal color.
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
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;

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
    @BindView(R.id.et_1_2)
    EditText et12;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.view_grid_parameter)
    LinearLayout viewGridParameter;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * Holds the last parsed read reply and is replaced on each successful read.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;

    /**
     * Set to 23 while a read is pending and 24 while a save is pending, then back to 0 once the
     * reply is handled, so later notifications match neither branch.
     */
    private int nowMode;

    /**
     * Trimmed field text captured by dataCheck and reused by saveChangeData to build the write
     * command.
     */
    private String s11;
    private String s12;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_grid_parameter);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        readData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, and the progress indicator shown by readData
        // covers the wait instead.
        exportRefresh.setOnRefreshListener(() -> {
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
     * The listener also fires when setData fills the field from code, so setData has to be
     * followed by setDataGray to undo the red color.
     */
    private void setEditChangeData(EditText view) {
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

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * 校验并保存数据
     */
    private void saveChangeData() {
        if (!dataCheck()){
            return;
        }
        showProgress();
        // Set before the write so that notifyDataEvent treats the reply as the save confirmation.
        nowMode = 24;
        // 发送数据
        String sendData = "01101035000204" +
                BleUtils.tenTo16Add0AddRatio(s11, 1) + BleUtils.tenTo16Add0AddRatio(s12, 1);
        BleManager.getInstance().writeBleData(BleUtils.sendData(sendData));
    }

    /**
     * 数据校验
     */
    private boolean dataCheck() {
        // Both values must parse as numbers from 200 to 280 inclusive. For example, "230" passes
        // and "280.5" fails with an out-of-range toast. An empty or non-numeric entry throws
        // NumberFormatException and shows the input-error toast.
        try {
            s11 = et11.getText().toString().trim();
            s12 = et12.getText().toString().trim();
            if (!(Double.parseDouble(s11) >= 200 && Double.parseDouble(s11) <= 280)){
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts)+" "+
                        getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s12) >= 200 && Double.parseDouble(s12) <= 280)){
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_load_recovery_point)+" "+
                        getString(R.string.local_out_of_range));
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void readData() {
        showProgress();
        nowMode = 23;
        BleManager.getInstance().writeBleData(BleUtils.sendData("010310000047"));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // This runs first for every notification, so the refresh spinner is stopped whatever the
        // reply turns out to be.
        exportRefresh.setRefreshing(false);

        // 请求失败
        if (event == null || event.getData() == null || event.isException()) {
            // A timeout also hides the progress indicator and shows a data-error toast.
            if (event != null && event.isTimeout()) {
                ToastUtils.showShort(R.string.local_data_error);
                hideProgress();
            }

            return;
        }

        // 返回的是错误码
        if (BleUtils.isErrorCode(event.getData())) {
            hideProgress();
            return;
        }

        if (nowMode == 23) {
            try {
                hideProgress();
                // Parsing the reply may throw; the fields then keep their old contents and the
                // data-error toast is shown.
                expertModeInfoBean = new BleGridExpertModeInfoBean(event.getData());
                setData(expertModeInfoBean);
                // Cleared so that later notifications are not parsed again as read replies.
                nowMode = 0;
                setDataGray();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.local_data_error);
            }
        }
        // 保存数据
        if (nowMode == 24) {
            hideProgress();
            nowMode = 0;
            // After a save reply, a countdown dialog that cannot be cancelled is shown over the
            // current activity.
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();
            setDataGray();
        }
    }

    private void setDataGray() {
        reStartGray(et11, et12);
    }

    private void reStartGray(EditText... views) {
        for (EditText textView : views) {
            textView.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * Setting the text triggers the TextWatchers, which turns both fields red until the caller
     * runs setDataGray.
     */
    private void setData(BleGridExpertModeInfoBean bean) {
        et11.setText(bean.getPowerAdjCoff1());
        et12.setText(bean.getPowerAdjCoff2());
    }


    @Override
    public void onDestroy() {
        ViewUtils.hiddenKeyBoard(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
