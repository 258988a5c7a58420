/*
 * Reads a block of inverter grid parameters over WiFi, shows them for editing, checks the edited
 * values and writes them back. Reads and writes are chained through EventBus replies: readData
 * sends the first read, and onWifiNotifyDataEvent stores each reply and sends the next command
 * until setData fills the views. Saving starts in saveChangeData, and each write's reply triggers
 * the next write. The s33–s311 strings captured by dataCheck are shared state that carries the
 * validated values across that chain. Field text turns red when edited and is reset to grey once
 * the device has answered a load or the last save step.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.norverio.localconnection.R;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.OnCheckedChangedListener;
import com.norverio.localconnection.bean.PVInputModeBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiGridBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特征参数
 */
public class WifiCharacteParamFragment extends BaseFragment {

    /**
     * Pull-to-refresh only reruns readData; progress is shown by showProgress rather than by this
     * layout's spinner.
     */
    @BindView(2131427890)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(2131428245)
    TextView tvTitle;
    @BindView(2131427577)
    ImageView ivAction1;
    @BindView(2131427988)
    TextView tvAction2;

    /**
     * These edit fields are filled by setData, validated by dataCheck and sent by the save chain
     * in onWifiNotifyDataEvent, and each one turns red on any text change.
     */
    @BindView(2131427452)
    EditText et33; //最大电压
    @BindView(2131427453)
    EditText et34;//最小电压
    @BindView(2131427454)
    EditText et35;//最大直流分量
    @BindView(2131427455)
    EditText et36;//最大漏电流
    @BindView(2131427456)
    EditText et37;//重连时间
    @BindView(2131427457)
    EditText et38;//清错时间
    @BindView(2131427458)
    EditText et39;//启动电压
    @BindView(2131427450)
    EditText et310;//关机电压
    @BindView(2131427451)
    EditText et311;//光伏功率校准系数

    /**
     * Range hints: initData fills several of these per phase type; tv32 shows the checked
     * function-mask labels and tv312 shows the PV mode and opens its picker.
     */
    @BindView(2131427966)
    TextView tv33; //最大电压
    @BindView(2131427967)
    TextView tv34; //最小电压
    @BindView(2131427968)
    TextView tv35; //最大直流分量
    @BindView(2131427969)
    TextView tv36; //最大漏电流
    @BindView(2131427970)
    TextView tv37; //重连时间
    @BindView(2131427971)
    TextView tv38; //清错时间
    @BindView(2131427972)
    TextView tv39; //启动电压
    @BindView(2131427962)
    TextView tv310; //关机电压
    @BindView(2131427963)
    TextView tv311; //光伏功率校准系数
    @BindView(2131427965)
    TextView tv32; //功能屏蔽位
    @BindView(2131427964)
    TextView tv312; //PV模式

    /**
     * Opens the same function-mask dialog as tapping tv32.
     */
    @BindView(2131427585)
    ImageView ivFunmask;

    /**
     * Set in initData from BleUtils.judgeDecieType; if it stays at any value other than 1 or 2,
     * the phase-specific range labels and range checks are skipped.
     */
    private int decieType;//逆变器类型（1=单相，2=三相）

    /**
     * Filled only by dataCheck and read later by the write chain in onWifiNotifyDataEvent, so
     * values edited after Save is tapped are not sent by the running chain.
     */
    private String s33,s34,s35,s36,s37,s38,s39,s310,s311;//下发保存

    /**
     * Row holding the PV mode; hidden by setData when the device gives no PV mode code.
     */
    @BindView(2131427746)
    LinearLayout ll_pv_mode;

    /**
     * A string of '0'/'1' characters where character i matches label i of
     * BleUtils.funMask_zh/funMask_en; it is null until setData runs.
     */
    private String funMask;//功能屏蔽位
    /**
     * Gson's LinkedTreeMap iterates in insertion order, which keeps labels in bit order so the
     * dialog can rebuild funMask position by position.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();//功能屏蔽位
    /**
     * Labels whose bit is '1', shown as text in tv32.
     */
    private List<String> selectList1 = new ArrayList<>();//功能屏蔽位勾选集合
    /**
     * Cleared and handed to BleUtils.getPVInputMode every time the PV picker opens.
     */
    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();
    /**
     * Code last read from the device; null before the first load, in which case showPVMode throws
     * and onBind4Click shows a data error toast.
     */
    private String pvInputModeCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_characte_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //EventBus注册主题
        EventBus.getDefault().register(this);

        tvTitle.setText(R.string.characteristic_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        initData();
        readData();
    }

    /**
     * Any exception here, for example missing device info, is only printed, leaving decieType
     * unchanged (0 on first run) and the default range labels in place.
     */
    private void initData() {
        try {
            String deviceType= WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
            decieType= BleUtils.judgeDecieType(deviceType);
            if (decieType==1){
                tv33.setText(R.string.single_phase_range_mppt);
                tv34.setText(R.string.single_phase_range_mppt);
                tv35.setText(R.string.single_phase_range_max_dc);
                tv39.setText(R.string.single_phase_range_start_v);
                tv310.setText(R.string.single_phase_range_shutdown_v);
            }else if (decieType==2){
                tv33.setText(R.string.three_phase_range_mppt);
                tv34.setText(R.string.three_phase_range_mppt);
                tv35.setText(R.string.three_phase_range_max_dc);
                tv39.setText(R.string.three_phase_range_start_v);
                tv310.setText(R.string.three_phase_range_shutdown_v);
            }
            // The narrower leakage-current hint applies only to this device-type/single-phase
            // combination, matching the 0–300 branch in dataCheck.
            if (WifiDataController.getInstance().getDeviceType()==2&&decieType==1){
                tv36.setText(R.string.single_phase_range_maximum_leakage_current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取数据
     */
    private void readData() {
        // Progress stays up until the read chain ends, a TIME_OUT event arrives, or the event
        // handler throws.
        showProgress();
        String command = "010310080021";
        // The reply comes back as a WifiNotifyDataEvent tagged "UDP_GRID_SETINGPARAM1", which
        // starts the second read.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", command);
    }

    @OnClick(2131427577)
    public void onBind1Click(View view) {
        // Back action closes the hosting activity.
        mContext.finish();
    }

    @OnClick(2131427988)
    public void onBind2Click(View view) {
        // Starts the save: validation first, then the chained writes.
        saveChangeData();
    }

    @OnClick(2131427965)//打开更多对话框
    public void onBind3Click(View view) {
        try {
            // Tapping the mask label opens the checkbox dialog; failures are only logged.
            showCheckBoxListDialog();
        }catch (Exception e){
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    @OnClick(2131427964)//PV模式选择框
    public void onBind4Click(View view) {
        try {
            // An exception such as a null pvInputModeCode shows a data error toast here.
            showPVMode();
        }catch (Exception e){
            e.printStackTrace();
            AppLog.d(e.toString());
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @OnClick(2131427585)//打开更多对话框
    public void onBind5Click(View view) {
        try {
            showCheckBoxListDialog();
        }catch (Exception e){
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        //实现下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Stops the swipe spinner at once because the progress dialog from
                        // readData shows the reload.
                        swipeRefreshLayout.setRefreshing(false);

                        readData();
                    }
                }
        );
        // Watchers are attached here, so later setText calls in setData also turn fields red;
        // setDataGray must run after setData to undo that.
        editColorListners();
    }

    private void editColorListners() {
        setEditChangeData(et33, 3);
        setEditChangeData(et34, 3);
        setEditChangeData(et35, 3);
        setEditChangeData(et36, 3);
        setEditChangeData(et37, 3);
        setEditChangeData(et38, 3);
        setEditChangeData(et39, 3);
        setEditChangeData(et310, 3);
        setEditChangeData(et311, 3);
    }


    private void setEditChangeData(EditText view, int i) {
        view.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, user or programmatic; red marks a value not yet confirmed
                // by the device.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    //PV模式对话框
    private void showPVMode() throws Exception{
        pvInputModeList.clear();
        // The picker list comes from BleUtils.getPVInputMode filling the cleared list.
        List<PVInputModeBean> mPVModes = BleUtils.getPVInputMode(pvInputModeList);
        int i=0;
        // Finds the current mode's position so the picker opens on it; with no match it opens at
        // 0, and the last match wins if codes repeat.
        for (int j = 0; j <mPVModes.size() ; j++) {
            if (pvInputModeCode.equals(mPVModes.get(j).getCode())){
                i=j;
            }
        }
        ViewUtils.showSinglePicker1(getActivity(), mPVModes, i,new SinglePicker.OnItemPickListener<PVInputModeBean>() {
            @Override
            public void onItemPicked(int index, PVInputModeBean item) {
                // Choosing only opens a confirmation; nothing is sent until Continue is tapped.
                showNoticeDialog(item);
            }
        }).show();
    }

    private void showNoticeDialog(final PVInputModeBean item) {
        new GoodAlertDialog(getActivity()).builder()
                .setCancelable(false)
                .setTitle(R.string.set_pv_mode_notice)
                .setPositiveButton(R.string.continues, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is updated before the device answers; the
                        // "UDP_FEARTURE_PVMODE" reply leads to setComplete.
                        tv312.setText(item.toString());
                        showProgress();
                        WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_PVMODE", "01101046000102",
                                BleUtils.tenTo16Add0AddRatio(item.getCode(),0));
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    /**
     * Builds the checkbox list again from funMask each time, so unsaved picks from an earlier
     * dialog are dropped. If funMask is null or empty, no dialog is shown. More than 16
     * mask entries would overflow the arrays.
     */
    private void showCheckBoxListDialog() throws Exception{
        selectList1.clear();//每次刷新都生效一次
        funMaskMap.clear();//每次刷新都生效一次
        if (funMask==null||funMask.isEmpty()){
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        getFunMask();

        // Slots are filled in map order; at most 16 labels fit.
        final String[] mDatas= new String[16];
        final boolean[] mCheckedDatas= new boolean[16];

        int i=0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            mDatas[i]=entry.getKey();
            mCheckedDatas[i]=entry.getValue();
            i++;
        }

        final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.inverter_function_word);
        listDialog.setData(mDatas, mCheckedDatas);
        // Integer.MAX_VALUE gives no practical limit on how many boxes can be checked.
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] bs) {
                // At least one box must stay checked; otherwise a toast is shown and the dialog
                // stays open.
                if (!CommonUtils.isArraysContainsItem(bs)){
                    ToastUtils.showShort(R.string.inverter_function_word_one_less);
                    return;
                }
                listDialog.dismiss();
                if (bs!=null && bs.length==0){
                    return;
                } else {
                    for (int i = 0; i < bs.length; i++) {
                        // Writes the picks back under the same labels, so existing keys keep their
                        // insertion positions and bit order.
                        funMaskMap.put(listDialog.getData()[i],bs[i]);
                    }
                    List<Boolean> list=new ArrayList<>();
                    String toBinaryString="";
                    // Rebuilds the bit string in map order, e.g. checked, unchecked, checked gives
                    // "101".
                    for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                        if (entry.getValue()) {
                            selectList1.add(entry.getKey());
                            toBinaryString+="1";
                        }else {
                            toBinaryString+="0";
                        }
                        list.add(entry.getValue());
                    }

                    // The new mask is only kept locally; it reaches the device when Save runs
                    // saveChangeData.
                    funMask=toBinaryString;
                    try {
                        // Refreshes funMaskMap, selectList1 and the tv32 text from the new string.
                        getFunMask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("toBinaryString", "selectList1="+ String.valueOf(selectList1));
                }
            }
        });
    }


    /**
     * 保存数据
     */
    private void saveChangeData() {
        // dataCheck also captures the s33–s311 values used by the rest of the chain, so it must
        // pass before anything is sent.
        if (!dataCheck()){
            return;
        }
        showProgress();

        //取反
        try {
            // Undoes the reversal done in setData, so bit order matches what the device sent; with
            // funMask still null, the StringBuilder constructor throws NullPointerException and
            // the catch below reports a data error.
            String funMask2=new StringBuilder(funMask).reverse().toString();
            AppLog.d("提交的保存funMask="+funMask2);
            // Only the mask is written here; its "UDP_FEARTURE_FUNMASK" reply triggers the MPPT
            // write in onWifiNotifyDataEvent.
            WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102",
                    BleUtils.tenTo16(BleUtils.twoToTen(funMask2)));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.data_error);
        }

    }

    private boolean dataCheck() {
        try {
            // All nine fields are captured before any check, so a failing check still leaves the
            // fields updated.
            s33 = et33.getText().toString().trim();
            s34 = et34.getText().toString().trim();
            s35 = et35.getText().toString().trim();
            s36 = et36.getText().toString().trim();
            s37 = et37.getText().toString().trim();
            s38 = et38.getText().toString().trim();
            s39 = et39.getText().toString().trim();
            s310 = et310.getText().toString().trim();
            s311 = et311.getText().toString().trim();

            // Bounds are inclusive; for example 550 passes and 551 fails for a single-phase MPPT
            // maximum, while three-phase allows 160–950.
            if (decieType==1){
                if (!(Double.parseDouble(s33) >= (50) && Double.parseDouble(s33) <= 550)) {
                    ToastUtils.showShort(getString(R.string.mppt_maximum_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else if (decieType==2){
                if (!(Double.parseDouble(s33) >= (160) && Double.parseDouble(s33) <= 950)) {
                    ToastUtils.showShort(getString(R.string.mppt_maximum_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }

            if (decieType==1){
                if (!(Double.parseDouble(s34) >= (50) && Double.parseDouble(s34) <= 550)) {
                    ToastUtils.showShort(getString(R.string.mppt_minimum_voltage)  + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else if (decieType==2){
                if (!(Double.parseDouble(s34) >= (160) && Double.parseDouble(s34) <= 950)) {
                    ToastUtils.showShort(getString(R.string.mppt_minimum_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }

            if (decieType==1){
                if (!(Double.parseDouble(s35) >= 100 && Double.parseDouble(s35) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.maximum_dc_component) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else if (decieType==2){
                if (!(Double.parseDouble(s35) >= 1000 && Double.parseDouble(s35) <= 3000)) {
                    ToastUtils.showShort(getString(R.string.maximum_dc_component) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }


            // For this device-type/single-phase combination leakage current may be 0–300; every
            // other case, including an unknown phase type, uses 50–1000.
            if (WifiDataController.getInstance().getDeviceType()==2&&decieType==1){
                if (!(Double.parseDouble(s36) >=0 && Double.parseDouble(s36) <=300)) {
                    ToastUtils.showShort(getString(R.string.maximum_leakage_current)  + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else {
                if (!(Double.parseDouble(s36) >= 50 && Double.parseDouble(s36) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.maximum_leakage_current)  + " "+getString(R.string.out_of_range));
                    return false;
                }
            }



            // Reconnection time (30–600) and error-clear time (5–100) are checked the same way for
            // every device type.
            if (!(Double.parseDouble(s37) >= 30 && Double.parseDouble(s37) <= 600)) {
                ToastUtils.showShort(getString(R.string.reconnection_time) + " "+getString(R.string.out_of_range));
                return false;
            }

            if (!(Double.parseDouble(s38) >= 5 && Double.parseDouble(s38) <= 100)) {
                ToastUtils.showShort(getString(R.string.clear_the_wrong_time)  + " "+getString(R.string.out_of_range));
                return false;
            }


            if (decieType==1){
                if (!(Double.parseDouble(s39) >= 70 && Double.parseDouble(s39) <= 550)) {
                    ToastUtils.showShort(getString(R.string.start_the_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else if (decieType==2){
                if (!(Double.parseDouble(s39) >= 160 && Double.parseDouble(s39) <= 900)) {
                    ToastUtils.showShort(getString(R.string.start_the_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }


            if (decieType==1){
                if (!(Double.parseDouble(s310) >= 40 && Double.parseDouble(s310) <= 550)) {
                    ToastUtils.showShort(getString(R.string.shut_off_the_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }else if (decieType==2){
                if (!(Double.parseDouble(s310) >= 100 && Double.parseDouble(s310) <= 500)) {
                    ToastUtils.showShort(getString(R.string.shut_off_the_voltage) + " "+getString(R.string.out_of_range));
                    return false;
                }
            }

            // The calibration coefficient must lie in 0.9–1.1 and is later sent with ratio 3
            // rather than the 0 or 1 used for the other values.
            if (!(Double.parseDouble(s311) >= 0.900 && Double.parseDouble(s311) <= 1.100)) {
                ToastUtils.showShort(getString(R.string.inverter_power_calibration_coefficient) + " "+getString(R.string.out_of_range));
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }
    }

    private void setData(WifiGridBean data) {
        try {
            // The mask from the device is turned into a binary string and reversed, so character i
            // lines up with label i; saveChangeData reverses it again before sending.
            String binaryString=BleUtils.toBinary16String(data.getFunMask());
            StringBuilder reverse=new StringBuilder(binaryString);
            AppLog.d("反转前的funMask="+reverse);
            funMask=reverse.reverse().toString();
            AppLog.d("反转后的funMask="+funMask);

            // These setText calls fire the red-colour watchers; the event handler greys the fields
            // right after.
            et33.setText(data.getMpptVoltHigh());
            et34.setText(data.getMpptVoltLow());
            et35.setText(data.getDCIMax());
            et36.setText(data.getGFCIMax());
            et37.setText(data.getReConnTime());
            et38.setText(data.getErrClrTime());
            et39.setText(data.getStartVolt());
            et310.setText(data.getShutDownVolt());
            et311.setText(data.getPowerAdjCoff4());

            //设置PVMode
            pvInputModeCode=data.getPVInputMode();
            AppLog.d("pvInputModeCode="+pvInputModeCode);
            // A null or empty code hides the PV row; otherwise its label comes from
            // BleUtils.matchPVInputMode.
            if (pvInputModeCode==null||pvInputModeCode.isEmpty()){
                ll_pv_mode.setVisibility(View.GONE);
            }else {
                tv312.setText(BleUtils.matchPVInputMode(pvInputModeCode));
                ll_pv_mode.setVisibility(View.VISIBLE);
            }

            // Fills the map, selection list and tv32 text from the new funMask.
            getFunMask();
        } catch (Exception e) {
            // Errors are only logged, so views set before the failure keep their new values.
            AppLog.d(e.toString());
        }
    }

    /**
     * Throws NullPointerException if funMask is null, and an index error if funMask is longer than
     * the label arrays; the language is chosen on each call.
     */
    private void getFunMask() throws Exception {
        char[] chars;
        funMaskMap.clear();
        selectList1.clear();
        chars = funMask.toCharArray();
        AppLog.d("选择显示的funMask="+funMask);
        for (int i = 0; i <chars.length ; i++) {
            // Each '1' marks its label as selected, e.g. "0110" selects labels 1 and 2 and leaves
            // 0 and 3 unchecked.
            if ("1".equals(String.valueOf(chars[i]))){
                //添加中英文字符匹配
                if (CommonUtils.isChineseEnv()){
                    funMaskMap.put(BleUtils.funMask_zh[i],true);
                    selectList1.add(BleUtils.funMask_zh[i]);
                }else {
                    funMaskMap.put(BleUtils.funMask_en[i],true);
                    selectList1.add(BleUtils.funMask_en[i]);
                }

            } else {
                if (CommonUtils.isChineseEnv()){
                    funMaskMap.put(BleUtils.funMask_zh[i],false);
                }else {
                    funMaskMap.put(BleUtils.funMask_en[i],false);
                }

            }
        }
        tv32.setText(selectList1.toString());
    }

    private void setDataGray() {
        // Grey marks every value as matching what the device last returned or accepted.
        reStartGray(et33, et34, et35, et36, et37, et38, et39, et310, et311);
        reStartTextGray(tv32, tv312);
    }

    private void reStartTextGray(TextView... views) {
        for(int i=0;i<views.length;i++){
            views[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void reStartGray(EditText... ets) {
        for(int i=0;i<ets.length;i++){
            ets[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * 接收Eventbus的事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Read chain step 1 stores the first parameter block, then requests the second.
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {//读取数据
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());

                String command = "01031029001D";
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", command);
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")){
                // Step 2 stores the second block and fills the views; the PV mode is read only for
                // devices that judgeDecieType calls 2 or checkDecieType calls 3, otherwise loading
                // ends here.
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();

                String deviceType= WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();

                if (BleUtils.judgeDecieType(deviceType)==2||BleUtils.checkDecieType(deviceType)==3){
                    String command = "010310460001";
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", command);
                }else {
                    hideProgress();
                }
            }else if (event.getDataType().equals("UDP_GRID_PVMODE")){//读取模式
                hideProgress();
                // PV mode reply: stores the mode and fills all views again, now with the PV row.
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            }else if (event.getDataType().equals("UDP_FEARTURE_PVMODE")) {//保存模式
                // Reply to a PV mode write from showNoticeDialog, which runs separately from the
                // main save chain.
                setComplete();
            }else if (event.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                // Save chain: each reply sends the next write, in the order mask, MPPT max/min, DC
                // component/leakage, start/shutdown voltage, reconnect/clear times, power
                // coefficient; a write that never gets its reply stops the chain, leaving earlier
                // writes in place.
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_MPPT", "0110100E000204",
                        BleUtils.tenTo16Add0AddRatio(s33, 1) + BleUtils.tenTo16Add0AddRatio(s34, 1));
            } else if (event.getDataType().equals("UDP_FEARTURE_MPPT")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_DCI", "01101011000204",
                        BleUtils.tenTo16Add0AddRatio(s35, 0) + BleUtils.tenTo16Add0AddRatio(s36, 0));
            } else if (event.getDataType().equals("UDP_FEARTURE_DCI")) {//直流分量
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_VOLT", "01101017000204",
                        BleUtils.tenTo16Add0AddRatio(s39, 1) + BleUtils.tenTo16Add0AddRatio(s310, 1));
            } else if (event.getDataType().equals("UDP_FEARTURE_VOLT")) {//电压
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_TIME", "0110101A000204",
                        BleUtils.tenTo16Add0AddRatio(s37, 0) + BleUtils.tenTo16Add0AddRatio(s38, 0));

            } else if (event.getDataType().equals("UDP_FEARTURE_TIME")) {//时间
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_POWERADJ", "01101038000102",
                        BleUtils.tenTo16Add0AddRatio(s311, 3));
            } else if (event.getDataType().equals("UDP_FEARTURE_POWERADJ")) {//保存状态
                // Last write answered: fields go grey and the restart prompt is shown.
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout on any step only hides the progress dialog; no later step is sent.
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception in a step hides progress and ends the current chain.
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    private void setComplete() {
        // Runs after a PV mode write or after the full save chain.
        hideProgress();
        String deviceType1 = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
        int typeSPERT1 = BleUtils.checkDecieType(deviceType1);
        // Devices that checkDecieType calls 3 get a countdown dialog on the current activity; all
        // others get a prompt to restart now or later.
        if (typeSPERT1 == 3){
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.device_maintenance_restart)
                    .setMsg(R.string.inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Restart now sends the restart command and shows a toast without
                            // waiting for a reply; Later only closes the dialog.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {

        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
