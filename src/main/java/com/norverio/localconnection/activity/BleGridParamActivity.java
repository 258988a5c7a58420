/*
 * Shows and edits a device's country, safety standard and clock over BLE. Opening the screen or
 * pulling to refresh sends two reads in a row. notifyDataEvent, fed by EventBus, parses each reply
 * into a GridDataBean and fills the country, standard and time views. Saving writes the safety
 * codes, then after a delay the time from tvTime, then shows a countdown dialog and sends one more
 * command before returning to BleMainActivity. The int nowMode records which reply is expected
 * next, so each send must set it before its reply arrives, and countryCode and safeTypeCode are
 * shared by the picker, the reader and the writer.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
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

public class BleGridParamActivity extends BaseActivity {


    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R2.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.layout_parent)
    LinearLayout layoutParent;

    /**
     * Holds the options from the last getSafeTypeDataList call; it is cleared and refilled each
     * time, and the picker displays this same list.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();

    /**
     * Together with safeTypeCode this selects the current entry; both zero means nothing has been
     * read or picked yet, which setSafeTypeData refuses to write.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;

    /**
     * Reply step expected by notifyDataEvent: 7 and 8 for the two reads, 15 and 12 for the two
     * writes, 0 when idle.
     */
    private int nowMode;
    /**
     * Created from the first read reply and reused on later refreshes, so the step-8 reply can add
     * the safety codes to it.
     */
    private GridDataBean gridDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_grid_parameters_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_grid_parameters);
        bntComplete.setVisibility(View.VISIBLE);

        // Registered before readData so the reply to the first read is delivered here; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        readData();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BleGridParamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once because readData shows its own progress
                // indicator.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind2Click(View view) {
        // Only fills the text view; the time reaches the device when the user saves.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R2.id.bnt_complete)
    public void onBind3Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind4Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind5Click(View view) {
        showPicker();
    }
    @OnClick(R2.id.iv_down_icon2)
    public void onBind6Click(View view) {
        showPicker();
    }
    @OnClick(R2.id.tv_country)
    public void onBind7Click(View view) {
        showPicker();
    }

    //设置安全参数
    private void setSafeTypeData() {
        //异常数据
        if (countryCode == 0 && safeTypeCode == 0) {
            // Both codes are still zero, so there is nothing to write.
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }

        // setTime reads the second space-separated part of this text, so at least two parts are
        // required before any write starts.
        if (tvTime.getText().toString().trim().split(" ").length < 2) {
            ToastUtils.showShort(R.string.data_error);
            return;
        }

        writeData();

    }

    private void writeData() {
        // Setting nowMode to 15 before the write routes its reply to the branch that schedules the
        // time write; both codes go through BleUtils.tenTo16Two and follow a fixed prefix.
        showProgress();

        nowMode = 15;
        String countryStr = BleUtils.tenTo16Two(String.valueOf(countryCode));
        String safeCodeStr = BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        String str1 = "01101008" + "0001" + "02" + countryStr + safeCodeStr;
        BleManager.getInstance().writeBleData(BleUtils.sendData(str1));

    }

    public void showPicker() {

        List<SafeTypeBean> safeTypeDatas = getSafeTypeDataList();

        // A null list means the device type is neither 1 nor 2; it is treated like an empty list.
        if (safeTypeDatas == null || safeTypeDatas.isEmpty()) {
            ToastUtils.showShort(R.string.safety_parameters_not_currently_supported);
            return;
        }

        // The picker opens on the entry matching both current codes; with no match it opens at
        // index 0, and if several match, the last one wins.
        int nowPosition = 0;
        for (int i = 0; i < safeTypeDatas.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeDatas.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeDatas.get(i).getCountryCode())) {
                nowPosition = i;
            }
        }


        // The field safeTypeData is passed, which is the same list getSafeTypeDataList just
        // returned; picking only updates the labels and codes and sends nothing.
        SinglePicker<SafeTypeBean> singlePicker = ViewUtils.showSinglePicker2(this
                , safeTypeData, nowPosition, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
                    @Override
                    public void onItemPicked(int index, SafeTypeBean safeTypeBean) {

                        if (CommonUtils.isChineseEnv()) {
                            tvCountry.setText(safeTypeBean.getCountryZh());
                        } else {
                            tvCountry.setText(safeTypeBean.getCountryEn());
                        }

                        tvStandardCode.setText(safeTypeBean.getSafeTypeName());

                        // Integer.valueOf throws NumberFormatException if a bean's code is not a
                        // decimal string.
                        safeTypeCode = Integer.valueOf(safeTypeBean.getSafeCode());
                        countryCode = Integer.valueOf(safeTypeBean.getCountryCode());
                    }
                });
        singlePicker.show();
    }

    private List<SafeTypeBean> getSafeTypeDataList() {
        // Clearing first stops entries from piling up, since the list is rebuilt on every picker
        // open and every read.
        safeTypeData.clear();
        // Device type 1 gets the single list and 2 the three list; any other type yields null.
        int deviceType = BleUtils.judgeDecieType(BleDataManager.getInstance()
                .getR5DeviceBean().getDeviceType());
        if (deviceType == 1) {
            safeTypeData = BleUtils.getSingleSafeTypeList(safeTypeData);
            return safeTypeData;
        } else if (deviceType == 2) {
            safeTypeData = BleUtils.getThreeSafeTypeList(safeTypeData);
            return safeTypeData;
        }
        return null;
    }

    private void readData() {
        showProgress();

        // nowMode 7 routes the reply to the branch that parses the time and sends the second read.
        nowMode = 7;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("010301370004F43B"));
    }

    /**
     * 处理 读取/写入参数 返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {

        // ThreadMode.MAIN lets this handler touch views directly. A reply flagged by
        // BleUtils.isErrorCode only hides progress and leaves nowMode unchanged, so the next reply
        // is still routed by the old step.
        if ((null != event && null != event.getData() && !event.isException())) {

            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            if (nowMode == 7) {
                nowMode = 8;
                // The second read is sent before the first reply is parsed; nowMode is already 8,
                // so its reply goes to the next branch.
                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103100800010108"));

                if(gridDataBean==null){
                    gridDataBean= new GridDataBean(event.getData());
                }else{
                    gridDataBean.setTime(event.getData());
                }

                tvTime.setText(gridDataBean.getTime());

            } else if (nowMode == 8) {
                nowMode = 0;
                hideProgress();

                swipeRefreshLayout.setRefreshing(false);

                // Relies on gridDataBean created in step 7, so this branch must follow it.
                gridDataBean.setSafeTypeData(event.getData());

                tvTime.setText(gridDataBean.getTime());

                countryCode = gridDataBean.getCountryCode();
                safeTypeCode = gridDataBean.getSafeTypeCode();

                // Looks the codes up in the option list to fill the labels; if no entry matches,
                // the labels keep their old text.
                setSafeType();


            } else if (nowMode == 15) {//写安全参数
                // nowMode becomes 12 here, before the 3000 ms delay, and setTime sets it again
                // just before writing.
                nowMode = 12;

                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTime();
                    }
                }, 3000);

            } else if (nowMode == 12) {
                nowMode = 0;

                hideProgress();

                // The user cannot dismiss the dialog; its confirm listener opens BleMainActivity
                // and closes this screen.
                CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(this).builder()
                        .setCancelable(false).setCanceledOnTouchOutside(false);
                countdownAlertDialog.setFinshedComfirmListner(new CountdownAlertDialog.OnFinshedComfirmListner() {
                    @Override
                    public void finshedComfirm() {
                        BleMainActivity.launch(BleGridParamActivity.this);
                        finish();
                    }
                });
                countdownAlertDialog.show();
                //执行立即生效
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sent 2000 ms after the dialog appears without changing nowMode, so its
                        // reply arrives while nowMode is 0 and matches no branch.
                        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110801A000102000025A2"));
                    }
                }, 2000);
            }
        } else if (null != event && event.isTimeout()) {
            //超时
            ToastUtils.showShort(R.string.data_error);
            // In both failure paths nowMode keeps its value.
            hideProgress();
        } else {
            hideProgress();
        }


    }

    private void setSafeType() {
        // Fills the country and standard labels from the entries matching both codes, using
        // Chinese or English country names by locale.
        List<SafeTypeBean> safeTypeDatas = getSafeTypeDataList();
        if (safeTypeDatas != null && !safeTypeDatas.isEmpty()) {
            for (int i = 0; i < safeTypeDatas.size(); i++) {
                if (String.valueOf(safeTypeCode).equals(safeTypeDatas.get(i).getSafeCode())
                        && String.valueOf(countryCode).equals(safeTypeDatas.get(i).getCountryCode())) {
                    if (CommonUtils.isChineseEnv()) {
                        tvCountry.setText(safeTypeDatas.get(i).getCountryZh());
                    } else {
                        tvCountry.setText(safeTypeDatas.get(i).getCountryEn());
                    }

                    tvStandardCode.setText(safeTypeDatas.get(i).getSafeTypeName());
                }
            }
        }
    }

    //设置时间
    private void setTime() {
        nowMode = 12;
        // Expects a date part split by '-' into year, month and day and a time part split by ':'
        // into hour and minute, separated by one space.
        String[] strings = tvTime.getText().toString().trim().split(" ");
        String[] ymdStr = strings[0].split("\\-");
        String[] hmStr = strings[1].split(":");
        // The year goes through tenTo16Add0AddRatio with 0, and the other fields through
        // tenTo16Two.
        String ymdStr16 = BleUtils.tenTo16Add0AddRatio(ymdStr[0], 0);
        String mStr16 = BleUtils.tenTo16Two(ymdStr[1]);
        String dStr16 = BleUtils.tenTo16Two(ymdStr[2]);
        String hStr16 = BleUtils.tenTo16Two(hmStr[0]);
        String mmStr16 = BleUtils.tenTo16Two(hmStr[1]);
        String sStr16 = "00";
        String msStr16 = "00";


        // Fields are joined in the order year, month, day, hour, minute, second, millisecond;
        // second and millisecond are always "00".
        String dataStr = ymdStr16 + mStr16 + dStr16 + hStr16 + mmStr16 + sStr16 + msStr16;
        String hearStr = "01108020" + "0004" + "08";
        String timStr = dataStr;
        BleManager.getInstance().writeBleData(BleUtils.sendData(hearStr + timStr));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeated key events. Back closes the screen and also
        // drops the BLE link and logs out of BleDataManager.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();

            try {
                BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
                BleManager.getInstance().disconnectAllDevice();
                BleDataManager.getInstance().logout();
            } catch (Exception e) {
                // Teardown errors are only printed, and the key is still consumed.
                e.printStackTrace();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
