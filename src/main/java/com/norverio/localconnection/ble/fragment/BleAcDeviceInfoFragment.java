/*
 * Shows a device's basic information and up to four battery/BMS entries in a list, reading each
 * value from the device over BLE one request at a time. The first time the page becomes visible,
 * or on a pull to refresh, the first request is written. Each reply arrives as a NotifyDataEvent
 * on the main thread and is stored in deviceInfoBean, and then the next request is written. The
 * field nowMode names the reply that is expected, so the steps always run in one fixed order. The
 * adapter shows six fixed rows, and when the chain ends it grows by one row per BMS block read.
 */
package com.norverio.localconnection.ble.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本信息
 */
public class BleAcDeviceInfoFragment extends BaseFragment {
    @BindView(R2.id.rv_basic_info)
    RecyclerView rvBasicInfo;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Latest value given to setUserVisibleHint; getRealData reads it to decide whether to start
     * the first read.
     */
    private boolean isVisibleToUser;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Name of the reply now awaited, used as the switch key in onNotifyDataEvent; an empty string
     * means no read is running, so an event that arrives then falls to the default case, unless it
     * is a timeout, which only hides the progress again.
     */
    private String nowMode = "";
    /**
     * Parsed from the battery-count reply; it decides how many BMS blocks are read after it and,
     * with that, the final row count.
     */
    private int batNum;//BMS数量
    /**
     * True from initView until the first automatic read starts, so becoming visible again later
     * does not repeat the read; a pull to refresh is the way to read again.
     */
    private boolean isFirstVisible;
    /**
     * Collects every reply in turn and is where every row except row 0 takes its values.
     */
    private BleAcDeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_ac_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering with EventBus comes first so that replies to any later request reach
        // onNotifyDataEvent; an exception here is only printed, and the setup steps after it are
        // skipped.
        try {
            EventBus.getDefault().register(this);
            deviceInfoBean = new BleAcDeviceInfoBean();
            rvBasicInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            basicInfoAdapter = new BasicInfoAdapter(rvBasicInfo);
            rvBasicInfo.setAdapter(basicInfoAdapter);
            // Arms the one-time automatic read that getRealData starts when the page is shown.
            isFirstVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData runs, since getRealData reads this field rather than the
        // parameter.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Starts readDeviceData only when the page is visible and the one-time flag is still set,
     * clearing the flag first so a later visibility change cannot start a second chain.
     */
    private void getRealData() {
        if (isVisibleToUser) {//在对用户可见
            if (isFirstVisible) {
                isFirstVisible = false;
                AppLog.d("基本信息执行了...");
                readDeviceData();
            }
        }
    }

    /**
     * 获取基本信息
     */
    private void readDeviceData() {
        // The progress indicator stays up until the chain ends, times out or throws, and each of
        // those paths hides it in onNotifyDataEvent.
        showProgress();
        // nowMode must be set before the write so that the reply to this request is handled as the
        // first step.
        nowMode = "UDP_AC_DEVICEINF01_BASE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F00000D"));
    }

    /**
     * Handles each reply as one step of a fixed chain: it stores the data for the step named by
     * nowMode, redraws the rows, and writes the next request after setting nowMode to the next
     * step. The order is base part one, base part two, a third info block, battery capacity,
     * battery count, then one to four BMS blocks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // Runs before the switch, so a timeout is never handled as a reply and ends the chain.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            switch (nowMode) {
                case "UDP_AC_DEVICEINF01_BASE":
                    // The second argument marks this as the first of the two replies parsed by
                    // setACBasicInfo; the next step passes false.
                    deviceInfoBean.setACBasicInfo(event.getData(), true);
                    // Only the six fixed rows exist while the chain runs, so this redraws the
                    // basic rows with the values read so far.
                    basicInfoAdapter.notifyDataSetChanged();
                    nowMode = "UDP_AC_DEVICEINF02_BASE";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F0D0010"));
                    break;
                case "UDP_AC_DEVICEINF02_BASE":
                    deviceInfoBean.setACBasicInfo(event.getData(), false);
                    basicInfoAdapter.notifyDataSetChanged();
                    nowMode = "UDP_AC_DEVICEINF03";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F280016"));
                    break;
                case "UDP_AC_DEVICEINF03":
                    deviceInfoBean.setACBasicInfo3(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    nowMode = "UDP_AC_BATTETRY_CAPACITY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0103334B0001"));
                    break;
                case "UDP_AC_BATTETRY_CAPACITY":
                    deviceInfoBean.setBatteryCapacity(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    nowMode = "UDP_AC_BAT_NUM";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F1D0001"));
                    break;
                case "UDP_AC_BAT_NUM":
                    deviceInfoBean.setBatNum(event.getData());
                    // parseInt throws on text that is not a whole number, and the catch below then
                    // ends the chain with the progress hidden and the row count unchanged.
                    batNum = Integer.parseInt(deviceInfoBean.getBatNum());
                    if (batNum == 0) {
                        nowMode = "";
                        hideProgress();
                        // Six rows are the six basic rows (0 to 5) only.
                        basicInfoAdapter.setDataChange(6);
                        return;
                    }
                    // With a nonzero count, BMS blocks are read one by one and each step stops
                    // once batNum blocks are read; for batNum 2 the chain reads blocks 1 and 2 and
                    // ends with 6 + 2 = 8 rows.
                    nowMode = "UDP_AC_BMS_INFO1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038E000014"));
                    break;
                case "UDP_AC_BMS_INFO1":
                    deviceInfoBean.setBMSInfo1(event.getData());
                    // A count of 1, or any negative count, stops after the first block with seven
                    // rows.
                    if (batNum <= 1) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(7);
                    } else {
                        nowMode = "UDP_AC_BMS_INFO2";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E140014"));
                    }
                    break;
                case "UDP_AC_BMS_INFO2":
                    deviceInfoBean.setBMSInfo2(event.getData());
                    if (batNum <= 2) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(8);
                    } else {
                        nowMode = "UDP_AC_BMS_INFO3";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E280014"));
                    }
                    break;
                case "UDP_AC_BMS_INFO3":
                    deviceInfoBean.setBMSInfo3(event.getData());
                    if (batNum <= 3) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(9);
                    } else {
                        nowMode = "UDP_AC_BMS_INFO4";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E3C0014"));
                    }
                    break;
                // The fourth block is the last one read, so any count above four also ends here
                // with ten rows.
                case "UDP_AC_BMS_INFO4":
                    nowMode = "";
                    deviceInfoBean.setBMSInfo4(event.getData());
                    hideProgress();
                    basicInfoAdapter.setDataChange(10);
                    break;
                // Reached when nowMode is empty or names no known step, so such replies change
                // nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure while parsing or writing ends the chain here; clearing nowMode sends
            // later replies to the default case.
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // A pull to refresh restarts the chain from the first request by overwriting nowMode; the
        // row count is kept as it is until the new chain ends.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            nowMode = "UDP_AC_DEVICEINF01_BASE";
            // The swipe spinner is stopped at once, and the indicator from showProgress marks the
            // running read instead.
            swipeRefreshLayout.setRefreshing(false);
            showProgress();
            BleManager.getInstance().writeBleData(BleUtils.sendData("01038F00000D"));
        });
    }

    /**
     * Lists six basic rows at positions 0 to 5, then one BMS row per block read from position 6
     * on; len sets how many of these are shown.
     */
    private class BasicInfoAdapter extends ListBaseAdapter {
        private static final int Type1 = 1;
        private static final int Type2 = 2;
        /**
         * Starts with only the basic rows; onNotifyDataEvent raises it through setDataChange when
         * the chain ends.
         */
        private int len = 6;

        public BasicInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == Type1) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                return new View1Holder(view);
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_ble_ac_bms_info_lib, null);
                return new View2Holder(view);
            }
        }

        @Override
        public int getItemCount() {
            return len;
        }

        /**
         * Sets the row count and redraws every row. It takes values from 6 to 10.
         */
        void setDataChange(int len) {
            this.len = len;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof View1Holder) {
                ((View1Holder) holder).bind(position);
            } else if (holder instanceof View2Holder) {
                ((View2Holder) holder).bind(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Position 5 is the last basic row; from 6 on each row is a BMS entry, matching the
            // counts passed to setDataChange.
            if (position <= 5) {
                return Type1;
            } else {
                return Type2;
            }
        }

        /**
         * Holds the label and value views of one basic row.
         */
        private class View1Holder extends RecyclerView.ViewHolder {
            private final TextView tv_name;
            private final TextView tv_content;

            View1Holder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_content = itemView.findViewById(R.id.tv_content);
            }

            @SuppressLint("SetTextI18n")
            public void bind(int position) {
                String na = "N/A";
                switch (position) {
                    case 0:
                        tv_name.setText(R.string.local_equipment_model);
                        // Row 0 is the only one read from the shared BleDataManager bean rather
                        // than from this fragment's replies, so it can show a value before any
                        // reply arrives.
                        tv_content.setText(BleDataManager.getInstance().getAcDeviceBean().getConnectType());
                        break;
                    case 1:
                        tv_name.setText(R.string.local_module_of_sn_code);
                        // The N/A fallback applies only when the bean is null, which it is not
                        // once initView has run; an empty value from the bean is shown as it is.
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : na);
                        break;
                    case 2:
                        tv_name.setText(R.string.local_module_software_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : na);
                        break;
                    case 3:
                        tv_name.setText(R.string.local_display_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : na);
                        break;
                    case 4:
                        tv_name.setText(R.string.local_control_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : na);
                        break;
                    case 5:
                        tv_name.setText(R.string.local_battery_capacity2);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getBatteryCapacity() : na);
                        break;
                }
            }
        }

        /**
         * One battery entry whose title row shows or hides its detail fields; the click listener
         * is attached once, when the holder is created.
         */
        private class View2Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvBatteryName;
            RelativeLayout rlBmsTitle;
            TextView tvBmsTypeName;
            TextView tvBmsType;
            TextView tvBmsSnName;
            TextView tvBmsSn;
            TextView tvBmsSoftVersionName;
            TextView tvBmsSoftVersion;
            TextView tvBmsHardwareName;
            TextView tvBmsHardware;
            TextView tvBatteryTypeName;
            TextView tvBatteryType;
            TextView tvBatterySnName;
            TextView tvBatterySn;
            LinearLayout llBmsContent;
            ImageView ivJump;
            private boolean isOpen;

            View2Holder(View itemView) {
                super(itemView);
                tvBatteryName = itemView.findViewById(R.id.tv_battery_name);
                rlBmsTitle = itemView.findViewById(R.id.rl_bms_title);
                tvBmsTypeName = itemView.findViewById(R.id.tv_bms_type_name);
                tvBmsType = itemView.findViewById(R.id.tv_bms_type);
                tvBmsSnName = itemView.findViewById(R.id.tv_bms_sn_name);
                tvBmsSn = itemView.findViewById(R.id.tv_bms_sn);
                tvBmsSoftVersionName = itemView.findViewById(R.id.tv_bms_soft_version_name);
                tvBmsSoftVersion = itemView.findViewById(R.id.tv_bms_soft_version);
                tvBmsHardwareName = itemView.findViewById(R.id.tv_bms_hardware_name);
                tvBmsHardware = itemView.findViewById(R.id.tv_bms_hardware);
                tvBatteryTypeName = itemView.findViewById(R.id.tv_battery_type_name);
                tvBatteryType = itemView.findViewById(R.id.tv_battery_type);
                tvBatterySnName = itemView.findViewById(R.id.tv_battery_sn_name);
                tvBatterySn = itemView.findViewById(R.id.tv_battery_sn);
                llBmsContent = itemView.findViewById(R.id.ll_bms_content);
                ivJump = itemView.findViewById(R.id.iv_jump);

                rlBmsTitle.setOnClickListener(this);
            }

            @SuppressLint("SetTextI18n")
            public void bind(int position) {
                // Labels are numbered from the position, so position 6 is battery 1 and position 9
                // is battery 4.
                tvBatteryName.setText(String.format("%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5)));
                tvBmsTypeName.setText(String.format("BMS%s%s", String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBmsSnName.setText(String.format("BMS %s SN", String.valueOf(position - 5)));
                tvBmsSoftVersionName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_soft_version), String.valueOf(position - 5)));
                tvBmsHardwareName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_hardware_version), String.valueOf(position - 5)));
                tvBatteryTypeName.setText(String.format("%s%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBatterySnName.setText(String.format("%s%sSN", mContext.getString(R.string.local_battery_sn), String.valueOf(position - 5)));

                // Positions 6 to 9 each pick the getters of their own BMS and battery number; the
                // labels above are set for every position.
                switch (position) {
                    case 6:
                        setBmsData(deviceInfoBean.getBMS1_type(), deviceInfoBean.getBMS1_SN(), deviceInfoBean.getBMS1_software_Version(), deviceInfoBean.getBMS1_hardware_Version(), deviceInfoBean.getBAT1_type(), deviceInfoBean.getBAT1_SN());
                        break;
                    case 7:
                        setBmsData(deviceInfoBean.getBMS2_type(), deviceInfoBean.getBMS2_SN(), deviceInfoBean.getBMS2_software_Version(), deviceInfoBean.getBMS2_hardware_Version(), deviceInfoBean.getBAT2_type(), deviceInfoBean.getBAT2_SN());
                        break;
                    case 8:
                        setBmsData(deviceInfoBean.getBMS3_type(), deviceInfoBean.getBMS3_SN(), deviceInfoBean.getBMS3_software_Version(), deviceInfoBean.getBMS3_hardware_Version(), deviceInfoBean.getBAT3_type(), deviceInfoBean.getBAT3_SN());
                        break;
                    case 9:
                        setBmsData(deviceInfoBean.getBMS4_type(), deviceInfoBean.getBMS4_SN(), deviceInfoBean.getBMS4_software_Version(), deviceInfoBean.getBMS4_hardware_Version(), deviceInfoBean.getBAT4_type(), deviceInfoBean.getBAT4_SN());
                        break;
                }
            }

            @SuppressLint("SetTextI18n")
            private void setBmsData(String bmsType, String bmsSn, String bmsSoftVersion, String bmsHardwareVersion, String batType, String batSn) {
                //bmsType
                if (bmsType != null && !TextUtils.isEmpty(bmsType)) {
                    tvBmsType.setText(bmsType);
                } else {
                    tvBmsType.setText("N/A");
                }
                //bmsSn
                if (bmsSn != null && !TextUtils.isEmpty(bmsSn)) {
                    tvBmsSn.setText(bmsSn);
                    AppLog.d("bmsSn=" + bmsSn);
                } else {
                    tvBmsSn.setText("N/A");
                }
                //bmsSoftVersion
                if (bmsSoftVersion != null && !TextUtils.isEmpty(bmsSoftVersion)) {
                    tvBmsSoftVersion.setText(String.format("V %s", bmsSoftVersion));
                } else {
                    tvBmsSoftVersion.setText("N/A");
                }
                //bmsHardwareVersion
                if (bmsHardwareVersion != null && !TextUtils.isEmpty(bmsHardwareVersion)) {
                    tvBmsHardware.setText(String.format("V %s", bmsHardwareVersion));
                } else {
                    tvBmsHardware.setText("N/A");
                }
                //BatType
                if (batType != null && !TextUtils.isEmpty(batType)) {
                    // The battery type arrives as a code: 1 shows as 50AH, 2 as 100AH, and any
                    // other code as N/A.
                    switch (batType) {
                        case "1":
                            tvBatteryType.setText("50AH");
                            break;
                        case "2":
                            tvBatteryType.setText("100AH");
                            break;
                        default:
                            tvBatteryType.setText("N/A");
                            break;
                    }
                } else {
                    tvBatteryType.setText("N/A");
                }
                //batSn
                if (batSn != null && !TextUtils.isEmpty(batSn)) {
                    tvBatterySn.setText(batSn);
                    AppLog.d("BatterySn=" + batSn);
                } else {
                    tvBatterySn.setText("N/A");
                }
            }

            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    ivJump.setImageResource(R.drawable.ic_battry_info_down);
                    llBmsContent.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    ivJump.setImageResource(R.drawable.ic_battry_info_up);
                    llBmsContent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering replies to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
