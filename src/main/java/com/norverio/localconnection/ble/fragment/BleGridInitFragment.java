/*
 * Reads a device's grid time and safety-standard settings over BLE, shows them, lets the user pick
 * a country and standard, and writes the safety parameter and then the time back. Requests go out
 * through BleManager, and every reply comes back on the main thread as a NotifyDataEvent to
 * notifyDataEvent. There, nowMode decides which step the reply answers and which request is sent
 * next. The read chain runs 7 then 8 and ends at 0. The write chain runs 15, then 12 after a
 * 3-second delay, and ends at 0. countryCode and safeTypeCode are shared by the read replies, the
 * picker and the write.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.localconnection.common.base.ActivityManager;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGridInitFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built from the first mode-7 reply and reused after that; the mode-8 branch dereferences it,
     * so it relies on a mode-7 reply having come first.
     */
    private BleGridDataBean gridDataBean;
    /**
     * Hex text built in writeData; copied into the device info only when the write reply arrives.
     */
    private String safetyParam;
    /**
     * Together with safeTypeCode, 0/0 means nothing is chosen yet and setSafeTypeData refuses to
     * write; both are filled from the mode-8 reply or from the picker.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;
    /**
     * Cleared and refilled on every getSafeTypeDataList call; the same list object is handed to
     * the picker.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Step marker read by notifyDataEvent: 7 and 8 await the two read replies, 15 the safety write
     * reply, 12 the time write reply, 0 idle.
     */
    private int nowMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_grid_parameters_lib;
    }

    @Override
    public void initView(Bundle bundle) {
        // Must be registered before readData sends, or the first reply would be missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        readData();
    }

    private void readData() {
        // The progress indicator stays up until the mode-8 reply, an error reply or an empty or
        // failed event hides it.
        showProgress();
        nowMode = 7;
        String msg = "010301370004";
        byte[] bytes = BleUtils.sendData(msg);
        BleManager.getInstance().writeBleData(bytes);
    }

    @Override
    public void setListener() {
        /*
         * 列表下拉刷新
         */
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once; readData's progress indicator shows the wait
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * 保存安规参数
     * @param view
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind3Click(View view) {
        // setTime later splits this text on a space, then on '-' and ':'.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    /**
     * 保存安规参数
     * @param view
     */
    @OnClick(R2.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind5Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.tv_country)
    public void onBind6Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind7Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind8Click(View view) {
        showPicker();
    }


    public void showPicker() {
        List<SafeTypeBean> list = getSafeTypeDataList();
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        // The loop does not break, so the last matching entry wins; if nothing matches, the picker
        // opens at index 0. Codes are compared as decimal strings, e.g. safeTypeCode 3 matches "3"
        // but not "03".
        int currenSetPos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(list.get(i).getSafeCode()) &&
                    String.valueOf(countryCode).equals(list.get(i).getCountryCode())) {
                currenSetPos = i;
            }
        }
        ViewUtils.showSafeTypePicker(mContext, safeTypeData, currenSetPos, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
            @Override
            public void onItemPicked(int index, SafeTypeBean item) {
                tvCountry.setText(item.getCountry());
                tvStandardCode.setText(item.getSafeTypeName());
                // The picked entry's code strings are parsed back to ints, so the next writeData
                // sends this pair.
                safeTypeCode = Integer.parseInt(item.getSafeCode());
                countryCode = Integer.parseInt(item.getCountryCode());
            }
        }).show();
    }

    // 设置安规参数
    private void setSafeTypeData() {
        // Only both codes being 0 blocks the write; a single 0 is still sent.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        writeData();
    }

    private void writeData() {
        showProgress();
        nowMode = 15;
        // Country code first, then safety code, each run through tenTo16Two and concatenated.
        safetyParam = BleUtils.tenTo16Two(String.valueOf(countryCode)) + BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        String safeTypeData = "01101008000102" + safetyParam;
        byte[] bytes = BleUtils.sendData(safeTypeData);
        BleManager.getInstance().writeBleData(bytes);
    }

    /**
     * 写入时间
     */
    private void setTime() {
        nowMode = 12;
        // Text without a space makes split[1] throw ArrayIndexOutOfBoundsException; seconds are
        // not read and are always sent as "0000".
        String[] split = tvTime.getText().toString().trim().split(" ");
        String[] time = split[0].split("\\-");
        String[] time2 = split[1].split(":");
        String time_year = BleUtils.tenTo16Add0AddRatio(time[0], 0);//系统时间-年
        String time_month = BleUtils.tenTo16Two(time[1]);//系统时间-月
        String time_data = BleUtils.tenTo16Two(time[2]);//系统时间-日
        String time_hour = BleUtils.tenTo16Two(time2[0]);//系统时间-时
        String time_minute = BleUtils.tenTo16Two(time2[1]);//系统时间-分
        String time_second = "0000";//系统时间-秒，默认为0
        String time_write = time_year + time_month + time_data + time_hour + time_minute + time_second;
        String msg1 = "01108020000408" + time_write;
        byte[] bytes1 = BleUtils.sendData(msg1);
        BleManager.getInstance().writeBleData(bytes1);
    }

    private List<SafeTypeBean> getSafeTypeDataList() {
        safeTypeData.clear();
        // Phase 1 selects the single-phase list and phase 2 the three-phase list; any other value
        // returns null, which both callers treat as unsupported.
        int type = BleUtils.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
        if (type == 1) {
            safeTypeData = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
            return safeTypeData;
        } else if (type == 2) {
            safeTypeData = BleUtils.getThreeSafeTypeList(mContext, safeTypeData);
            return safeTypeData;
        }
        return null;
    }

    /**
     * Only sets the two labels when a list entry matches both codes; with no match the previous
     * label text stays.
     */
    private void setSafeType() {
        List<SafeTypeBean> list = getSafeTypeDataList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(list.get(i).getSafeCode()) &&
                    String.valueOf(countryCode).equals(list.get(i).getCountryCode())) {
                tvCountry.setText(list.get(i).getCountry());
                tvStandardCode.setText(list.get(i).getSafeTypeName());
            }
        }
    }

    /**
     * 接收BLE返回参数，封装类
     * @param notifyDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent notifyDataEvent) {
        // A null event, missing data or an exception hides progress, with a toast only on timeout.
        // nowMode is left unchanged, so a later reply is still handled as the same step.
        if (null == notifyDataEvent ||
                notifyDataEvent.getData() == null ||
                notifyDataEvent.isException()) {
            if (notifyDataEvent != null) {
                if (notifyDataEvent.isTimeout()) {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                } else {
                    hideProgress();
                }
                return;
            } else {
                hideProgress();
                return;
            }
        } else {
            AppLog.e("是否错误码2：" + BleUtils.isErrorCode(notifyDataEvent.getData()));
            // An error-code reply is dropped the same way, with nowMode unchanged.
            if (BleUtils.isErrorCode(notifyDataEvent.getData())) {
                hideProgress();
                return;
            }
        }

        // 回复的控制码
        if (nowMode == 7) {
            nowMode = 8;
            // The first reply creates the bean from the data; later refreshes only update its
            // time.
            if (gridDataBean == null) {
                gridDataBean = new BleGridDataBean(notifyDataEvent.getData());
            } else {
                gridDataBean.setTime(notifyDataEvent.getData());
            }
            tvTime.setText(gridDataBean.getTime());
            // Chains the second read; mode 8 now waits for its reply.
            String msg20 = "010310080001";
            byte[] bytes20 = BleUtils.sendData(msg20);
            BleManager.getInstance().writeBleData(bytes20);
        } else if (nowMode == 8) {
            hideProgress();
            nowMode = 0;
            swipeRefreshLayout.setRefreshing(false);
            // Characters 6 to 9 of the reply text are stored as the device's safety type before
            // the bean parses the full reply.
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(notifyDataEvent.getData().substring(6, 10));
            gridDataBean.setSafeTypeData(mContext, notifyDataEvent.getData());
            tvTime.setText(gridDataBean.getTime());
            // The codes from the device become the current selection, which showPicker uses to
            // preselect and setSafeType uses to fill the labels.
            countryCode = gridDataBean.getCountryCode();
            safeTypeCode = gridDataBean.getSafeTypeCode();
            setSafeType();
        } else if (nowMode == 15) {
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            // The time write is posted 3 seconds later on the shared handler; progress stays
            // visible until the mode-12 reply.
            nowMode = 12;
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTime();
                }
            }, 3 * 1000);
        } else if (nowMode == 12) {
            hideProgress();
            nowMode = 0;
            // After the time write is acknowledged, a countdown dialog that cannot be dismissed by
            // cancel or by outside touch opens on whatever activity is current.
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so no more events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
