/*
 * Shows a storage device's information as a list and fills it with a chain of Bluetooth reads. The
 * chain starts from readDeviceData on the first visible hint, or from a swipe refresh. Each step
 * writes a request and sets nowMode; each reply then arrives as a NotifyDataEvent on the main
 * thread, where the switch on nowMode parses it into deviceInfoBean, advances nowMode and writes
 * the next request. After the battery count is read, one BMS read follows per battery, up to four.
 * The chain ends by clearing nowMode, hiding progress and setting the adapter's row count, and the
 * adapter draws six fixed info rows plus one expandable row per battery, all read from
 * deviceInfoBean.
 */
package com.norverio.localconnection.ble.fragment;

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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.localconnection.common.adapter.ListBaseAdapter;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 蓝牙储能设备信息
public class BleStoreDeviceInfoFragment extends BaseFragment {
    @BindView(R.id.rv_basic_info)
    RecyclerView rvBasicInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last value passed to setUserVisibleHint; together with isFirstVisible it decides whether the
     * first read starts.
     */
    private boolean isVisibleToUser;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Name of the request whose reply is awaited; an empty string matches no case in
     * onNotifyDataEvent, so replies that arrive while it is empty are ignored.
     */
    private String nowMode = "";
    /**
     * Accumulates every parsed reply; created in initView and read by both holder types whenever
     * rows bind.
     */
    private BleStoreDeviceInfoBean deviceInfoBean;
    /**
     * Set true only in initView and cleared on the first visible hint, so the automatic read runs
     * at most once per view creation; later reads come from swipe refresh.
     */
    private boolean isFirstVisible;
    /**
     * Battery count parsed from the count reply; after each BMS reply it decides whether another
     * BMS block is requested.
     */
    private int batNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_device_info_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registered here and unregistered in onDestroy; replies reach onNotifyDataEvent only
            // while the fragment is registered.
            EventBus.getDefault().register(this);
            deviceInfoBean = new BleStoreDeviceInfoBean();
            rvBasicInfo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            basicInfoAdapter = new BasicInfoAdapter(rvBasicInfo);
            rvBasicInfo.setAdapter(basicInfoAdapter);
            // Armed last, so a visible hint can start the read only once the adapter and bean
            // exist.
            isFirstVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Runs before the superclass call; it starts the read only if this hint is true and
        // isFirstVisible is still set.
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before the write so that repeated true hints do not send the first request
            // again.
            isFirstVisible = false;
            AppLog.d("基本信息执行了...");
            readDeviceData();
        }
    }

    /**
     * 读取设备数据
     */
    private void readDeviceData() {
        showProgress();
        // nowMode must be set before the write so that the reply is routed to the first case of
        // the chain.
        nowMode = "STORE_STORE_DEVICEINF01_BASE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F00000D"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // This check runs before the switch. A timeout clears nowMode so that later replies
            // match no case, and it hides the progress indicator.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            // Each case handles the reply to the request named by nowMode and sets nowMode to the
            // next step before writing that step's request, so replies must arrive in the order
            // the requests were sent.
            switch (nowMode) {
                case "STORE_STORE_DEVICEINF01_BASE":
                    nowMode = "STORE_STORE_DEVICEINF02_BASE";
                    // The same setter parses both basic-info replies; the flag passed is true for
                    // the first reply and false for the second.
                    deviceInfoBean.setBasicInfo2(event.getData(), true);
                    basicInfoAdapter.notifyDataSetChanged();
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F0D0010"));
                    break;
                case "STORE_STORE_DEVICEINF02_BASE":
                    nowMode = "STORE_STORE_DEVICEINF03";
                    deviceInfoBean.setBasicInfo2(event.getData(), false);
                    basicInfoAdapter.notifyDataSetChanged();
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F280016"));
                    break;
                case "STORE_STORE_DEVICEINF03":
                    nowMode = "STORE_STORE_BATTETRY_CAPACITY";
                    deviceInfoBean.setBasicInfo3(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0103324B0001"));
                    break;
                case "STORE_STORE_BATTETRY_CAPACITY":
                    nowMode = "STORE_STORE_BAT_NUM";
                    deviceInfoBean.setBatteryCapacity(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038F1D0001"));
                    break;
                case "STORE_STORE_BAT_NUM":
                    // The count is stored as a string in the bean and parsed here; a non-numeric
                    // value throws NumberFormatException, which the outer catch turns into the
                    // same end state as a timeout.
                    deviceInfoBean.setBatNum(event.getData());
                    batNum = Integer.parseInt(deviceInfoBean.getBatNum());
                    // With no batteries the chain stops here, and a row count of six leaves only
                    // the fixed info rows at positions 0 to 5.
                    if (batNum == 0) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(6);
                        return;
                    }
                    nowMode = "STORE_STORE_BMS_INFO1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01038E000014"));
                    break;
                case "STORE_STORE_BMS_INFO1":
                    deviceInfoBean.setBMSInfo1(event.getData());
                    // The row count is 6 plus the number of batteries read. For example, batNum 1
                    // stops here with 7 rows, so position 6 shows battery 1, while batNum 3 goes
                    // on to request the second BMS block.
                    if (batNum <= 1) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(7);
                    } else {
                        nowMode = "STORE_STORE_BMS_INFO2";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E140014"));
                    }
                    break;
                case "STORE_STORE_BMS_INFO2":
                    deviceInfoBean.setBMSInfo2(event.getData());
                    if (batNum <= 2) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(8);
                    } else {
                        nowMode = "STORE_STORE_BMS_INFO3";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E280014"));
                    }
                    break;
                case "STORE_STORE_BMS_INFO3":
                    deviceInfoBean.setBMSInfo3(event.getData());
                    if (batNum <= 3) {
                        nowMode = "";
                        hideProgress();
                        basicInfoAdapter.setDataChange(9);
                    } else {
                        nowMode = "STORE_STORE_BMS_INFO4";
                        BleManager.getInstance().writeBleData(BleUtils.sendData("01038E3C0014"));
                    }
                    break;
                // The fourth block always ends the chain with 10 rows, where positions 6 to 9 show
                // batteries 1 to 4, whatever batNum is.
                case "STORE_STORE_BMS_INFO4":
                    nowMode = "";
                    deviceInfoBean.setBMSInfo4(event.getData());
                    hideProgress();
                    basicInfoAdapter.setDataChange(10);
                    break;
            }
        } catch (Exception e) {
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        // Restarts the chain from the first request even if an earlier one is still pending. The
        // swipe spinner stops at once, the fragment's own progress indicator shows until the chain
        // ends, and the row count keeps its last value until a terminal case sets it again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            nowMode = "STORE_STORE_DEVICEINF01_BASE";
            swipeRefreshLayout.setRefreshing(false);
            showProgress();
            BleManager.getInstance().writeBleData(BleUtils.sendData("01038F00000D"));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super; replies that arrive after this point are not delivered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows are counted by len, not by a data list: positions 0 to 5 are fixed fields, and each
     * position above 5 is one battery.
     */
    private class BasicInfoAdapter extends ListBaseAdapter {

        private static final int Type1 = 1;
        private static final int Type2 = 2;
        /**
         * Starts at 6 so the fixed rows show before any battery count is known; only setDataChange
         * changes it.
         */
        private int len = 6;

        public BasicInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type1 rows use the basic name/value layout, and every other row uses the battery
            // layout.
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
         * Called at each end of the read chain with 6 plus the number of battery rows to show; it
         * redraws every row.
         */
        void setDataChange(int dataLen) {
            this.len = dataLen;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof View1Holder) {
                View1Holder view1Holder = (View1Holder) holder;
                view1Holder.bind(position);
            } else if (holder instanceof View2Holder) {
                View2Holder view2Holder = (View2Holder) holder;
                view2Holder.bind(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to 5 use the name/value row, and every later position uses the battery
            // row.
            if (position <= 5) {
                return Type1;
            } else {
                return Type2;
            }
        }

        private class View1Holder extends RecyclerView.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_content;

            View1Holder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_content = itemView.findViewById(R.id.tv_content);
            }

            public void bind(int position) {
                try {
                    switch (position) {
                        case 0:
                            tv_name.setText(R.string.local_equipment_model);
                            // The model comes from the shared BleDataManager bean, not from this
                            // fragment's reads.
                            tv_content.setText(BleDataManager.getInstance().getStoreDeviceBean().getConnectType());
                            break;
                        case 1:
                            tv_name.setText(R.string.local_module_of_sn_code);
                            // N/A shows only when the bean itself is null; whatever the getter
                            // returns is otherwise passed straight to the view.
                            tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : "N/A");
                            break;
                        case 2:
                            tv_name.setText(R.string.local_module_software_version);
                            tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A");
                            break;
                        case 3:
                            tv_name.setText(R.string.local_display_version);
                            tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                            break;
                        case 4:
                            tv_name.setText(R.string.local_control_version);
                            tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : "N/A");
                            break;
                        case 5:
                            tv_name.setText(R.string.local_battery_capacity2);
                            tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getBatteryCapacity() : "N/A");
                            break;
                    }
                } catch (Exception e) {
                    // A failure while binding is only logged, so one bad field does not stop the
                    // list from drawing.
                    AppLog.e(e.toString());
                }
            }
        }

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

            /**
             * Whether this holder's detail section is expanded; it starts false and flips on each
             * tap of the title.
             */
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
                // The title row is the tap target that toggles the detail section.
                rlBmsTitle.setOnClickListener(this);
            }

            public void bind(int position) {
                // Battery numbers are the position minus 5, so position 6 is labeled battery 1 and
                // position 9 is labeled battery 4.
                tvBatteryName.setText(String.format("%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5)));
                tvBmsTypeName.setText(String.format("BMS%s%s", String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBmsSnName.setText(String.format("BMS %s SN", String.valueOf(position - 5)));
                tvBmsSoftVersionName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_soft_version), String.valueOf(position - 5)));
                tvBmsHardwareName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_hardware_version), String.valueOf(position - 5)));
                tvBatteryTypeName.setText(String.format("%s%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBatterySnName.setText(String.format("%s%sSN", mContext.getString(R.string.local_battery_sn), String.valueOf(position - 5)));
                // Only positions 6 to 9 have data getters; the labels above are set for any
                // position.
                switch (position) {
                    case 6:
                        // Position 6 reads the first BMS and battery fields, which setBMSInfo1
                        // fills; positions 7 to 9 follow the same pattern with blocks 2 to 4.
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

            /**
             * Each null or empty field shows N/A, and both version fields get a "V " prefix, so
             * "1.2" shows as "V 1.2".
             */
            private void setBmsData(String bms_type, String bmsSn, String bms_sw, String bms_hw, String bat_type, String bat_sn) {
                if (bms_type != null && !TextUtils.isEmpty(bms_type)) {
                    tvBmsType.setText(bms_type);
                } else {
                    tvBmsType.setText("N/A");
                }
                if (bmsSn != null && !TextUtils.isEmpty(bmsSn)) {
                    tvBmsSn.setText(bmsSn);
                    AppLog.d("bmsSn=" + bmsSn);
                } else {
                    tvBmsSn.setText("N/A");
                }
                if (bms_sw != null && !TextUtils.isEmpty(bms_sw)) {
                    tvBmsSoftVersion.setText(String.format("V %s", bms_sw));
                } else {
                    tvBmsSoftVersion.setText("N/A");
                }
                if (bms_hw != null && !TextUtils.isEmpty(bms_hw)) {
                    tvBmsHardware.setText(String.format("V %s", bms_hw));
                } else {
                    tvBmsHardware.setText("N/A");
                }

                if (bat_type != null && !TextUtils.isEmpty(bat_type)) {
                    // Battery type codes map to capacities: "1" shows 50AH, "2" shows 100AH, and
                    // any other code shows N/A.
                    switch (bat_type) {
                        case "1":
                            tvBatteryType.setText("50AH");
                            break;
                        case "2":
                            tvBatteryType.setText("100AH");
                            break;
                        default:
                            tvBatteryType.setText("N/A");
                    }
                } else {
                    tvBatteryType.setText("N/A");
                }
                if (bat_sn != null && !TextUtils.isEmpty(bat_sn)) {
                    tvBatterySn.setText(bat_sn);
                    AppLog.d("BatterySn=" + bat_sn);
                } else {
                    tvBatterySn.setText("N/A");
                }
            }

            @Override
            public void onClick(View v) {
                // Visibility and the arrow icon are toggled together, so the icon always matches
                // the state of the section.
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
}
