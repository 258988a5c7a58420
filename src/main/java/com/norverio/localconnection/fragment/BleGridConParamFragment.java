/*
 * Reads and rewrites a device's grid settings, its clock and its country/safety-standard pair,
 * over BLE, driven by a step counter in nowMode. Reading sends a fixed frame in mode 7, builds
 * GridDataBean from the reply, then sends a second frame in mode 8, whose reply supplies the time
 * and both codes. Saving writes the two codes in mode 15, waits three seconds, writes the time
 * from tvTime in mode 12, and shows a countdown dialog on that reply. Each request method sets
 * nowMode before writing, and the EventBus handler branches on it to know which reply it holds and
 * what to send next.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.SafeTypeBean;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.GridDataBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  远程控制 电网参数
 */
public class BleGridConParamFragment extends BaseFragment {

    @BindView(R2.id.bnt_complete)
    Button bntComplete;

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;

    @BindView(R2.id.tv_action_2)
    TextView tvAction2;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.tv_country)
    TextView tvCountry;

    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;



    private int countryCode = 0; //国家码编号 10进制
    private int safeTypeCode = 0;//安规编号 10进制
    // 安规数据列表
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();

    /**
     * Created from the first mode-7 reply and reused afterwards, so later refreshes only update
     * its time; the mode-8 branch relies on it already being non-null.
     */
    private GridDataBean gridDataBean;

    // 当前蓝牙指令步骤
    private int nowMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_grid_parameters_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before readData runs so the first reply reaches notifyDataEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        tvTitle.setText(R.string.remote_control_grid_parameters);
        readData();

    }


    /**
     * 设置 swipe
     */
    @Override
    public void setListener() {

        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {

            // The pull spinner is stopped at once because readData shows its own progress dialog
            // for the request.
            swipeRefreshLayout.setRefreshing(false);
            readData();

        });
    }

    //返回
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    //保存
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        // Both save controls share the same check-then-write path in setSafeTypeData.
        setSafeTypeData();

    }

    //自动填入时间
    @OnClick(R2.id.bnt_auto_time)
    public void onBind3Click(View view) {
        // setTime later parses this text, so it must keep the date-space-time form that setTime
        // splits on.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    //保存
    @OnClick(R2.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind5Click(View view) {
        // Both arrow icons and both text fields open the same picker.
        showPicker();
    }

    //国家
    @OnClick(R2.id.tv_country)
    public void onBind6Click(View view) {
        showPicker();

    }

    //安规码
    @OnClick(R2.id.tv_standard_code)
    public void onBind7Click(View view) {
        showPicker();

    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind8Click(View view) {
        showPicker();

    }

    /**
     * Starts the two-step read; nowMode 7 must be set before writing so the reply goes to the
     * first handler branch.
     */
    private void readData(){
        showProgress();
        nowMode = 7;
        // Fixed frame sent as raw bytes, unlike the writes, which are framed by BleUtils.sendData.
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("010301370004F43B"));
    }

    /**
     * Preselects the last entry whose safe code and country code both equal the current fields,
     * compared as decimal strings (safeTypeCode 3 matches "3"), else index 0.
     */
    public void showPicker() {

        List<SafeTypeBean> data = getSafeTypeDataList();
        // Null comes from a device type that judgeDecieType maps to neither 1 nor 2.
        if (data == null || data.isEmpty()) {
            ToastUtils.showShort(R.string.safety_parameters_not_currently_supported);
            return;
        }
        int selectedIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(data.get(i).getSafeCode()) && String.valueOf(countryCode).equals(data.get(i).getCountryCode())) {
                selectedIndex = i;
            }
        }
        // The field safeTypeData is passed here; getSafeTypeDataList just assigned it, so it is
        // the same list as data.
        ViewUtils.showSinglePicker2(mContext, safeTypeData, selectedIndex,(SinglePicker.OnItemPickListener<SafeTypeBean>) (index, item) -> {
            //确认后
            if (CommonUtils.isChineseEnv()) {
                tvCountry.setText(item.getCountryZh());
            } else {
                tvCountry.setText(item.getCountryEn());
            }
            tvStandardCode.setText(item.getSafeTypeName());
            // Only a confirmed item updates the codes that setSafeTypeData later writes; a
            // non-numeric code string would throw NumberFormatException here.
            safeTypeCode = Integer.valueOf(item.getSafeCode());
            countryCode = Integer.valueOf(item.getCountryCode());
        }).show();
    }

    // 设置安规数据
    private void setSafeTypeData() {
        // Rejects only when both codes are still 0, as before any successful read or pick; a
        // single zero code is still written.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        writeData();
    }

    /**
     * First save step: nowMode 15 routes the write reply to the branch that schedules the time
     * write.
     */
    private void writeData(){
        showProgress();
        // 设置 国家码 安规码
        nowMode = 15;
        String countryCustomCode = BleUtils.tenTo16Two(String.valueOf(countryCode));
        String safeCustomCode = BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        // This local String shadows the list field of the same name; the fixed prefix plus the two
        // converted codes is framed by BleUtils.sendData.
        String safeTypeData = "0110100800010" + "2" + countryCustomCode + safeCustomCode;
        BleManager.getInstance().writeBleData(BleUtils.sendData(safeTypeData));
    }


    /**
     * Second save step: tvTime must hold a date with three '-'-separated parts, a space, and a
     * time with at least two ':'-separated parts, as in yyyy-MM-dd HH:mm; the year goes through
     * tenTo16Add0AddRatio, the other four parts through tenTo16Two, then four zero digits are
     * appended.
     */
    private void setTime(){
        nowMode = 12;
        String[] data = tvTime.getText().toString().trim().split(" ");
        // Without a space-separated time part the save sequence stops: the dialog is hidden and
        // nowMode returns to idle.
        if (data.length < 2) {
            hideProgress();
            nowMode = 0;
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        String[] d1 = data[0].split("\\-");
        String[] d2 = data[1].split(":");
        String time = BleUtils.tenTo16Add0AddRatio(d1[0], 0)
                + BleUtils.tenTo16Two(d1[1])
                + BleUtils.tenTo16Two(d1[2])
                + BleUtils.tenTo16Two(d2[0])
                + BleUtils.tenTo16Two(d2[1]) + "0000";
        String code = "0110" + "8020" + "0004" + "08" + time;
        BleManager.getInstance().writeBleData(BleUtils.sendData(code));

    }


    // 获取安规列表
    private List<SafeTypeBean> getSafeTypeDataList() {
        // The field is cleared and then replaced by the list the BleUtils builder returns for the
        // device type.
        safeTypeData.clear();
        int i = BleUtils.judgeDecieType(BleDataManager.getInstance().getR5DeviceBean().getDeviceType());
        if (i == 1) {
            safeTypeData = BleUtils.getSingleSafeTypeList(safeTypeData);
            return safeTypeData;
        }
        if (i == 2) {
            safeTypeData = BleUtils.getThreeSafeTypeList(safeTypeData);
            return safeTypeData;
        }
        // Any device type code other than 1 or 2 yields null, which both callers treat as no
        // supported list.
        return null;
    }


    // 设置安规类型
    private void setSafeType() {
        // Shows the names for the pair just read; if no entry matches both codes the labels keep
        // their old text, and if several match the last one wins.
        List<SafeTypeBean> data = getSafeTypeDataList();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(data.get(i).getSafeCode()) && String.valueOf(countryCode).equals(data.get(i).getCountryCode())) {
                if (CommonUtils.isChineseEnv()) {
                    tvCountry.setText(data.get(i).getCountryZh());
                } else {
                    tvCountry.setText(data.get(i).getCountryEn());
                }
                tvStandardCode.setText(data.get(i).getSafeTypeName());
            }
        }
    }



    //收到蓝牙设备信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Every failed event, timeout or not, hides the progress dialog and shows a message.
        if (event == null || event.isException() || event.getData() == null) {
            // A null event returns silently; an exception or missing data hides the dialog and
            // shows data_error.
            if (event != null) {
                hideProgress();
                ToastUtils.showShort(R.string.data_error);
                return;
            }
            return;
        }
        // A device error code hides the dialog but leaves nowMode unchanged.
        if (BleUtils.isErrorCode(event.getData())){
            hideProgress();
            return;
        }

        //读取返回data
        if (nowMode == 7) {
            // Advanced before sending the second frame so its reply is handled by the mode-8
            // branch.
            nowMode = 8;
            if (gridDataBean == null) {
                gridDataBean = new GridDataBean(event.getData());
            } else {
                gridDataBean.setTime(event.getData());
            }

            tvTime.setText(gridDataBean.getTime());
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100800010108"));
        } else if (nowMode == 8) {
            // The second read reply ends the read sequence.
            hideProgress();
            nowMode = 0;

            swipeRefreshLayout.setRefreshing(false);

            // Adds the code data to the bean built in mode 7, then copies its time and both codes
            // into the view and into the fields the picker and save use.
            gridDataBean.setSafeTypeData(event.getData());

            tvTime.setText(gridDataBean.getTime());
            countryCode = gridDataBean.getCountryCode();
            safeTypeCode = gridDataBean.getSafeTypeCode();

            setSafeType();

        } else if (nowMode == 15) {
            // nowMode becomes 12 before the delay, so the next reply, from the time write, is
            // taken as the final step; the progress dialog stays up through the 3000 ms wait.
            nowMode = 12;
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTime();
                }
            }, 3000);


        } else if (nowMode == 12) {
            // The reply to the time write ends the save sequence with a non-cancelable countdown
            // dialog on the current activity.
            hideProgress();
            nowMode = 0;
            CountdownAlertDialog alertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity());
            alertDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so a destroyed fragment no longer receives replies.
        EventBus.getDefault().unregister(this);
    }
}
