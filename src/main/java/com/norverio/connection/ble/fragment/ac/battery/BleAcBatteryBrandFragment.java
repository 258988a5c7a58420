/*
 * Lets the user view and set the battery protocol of an AC device over the SendManager link. On
 * start and on pull-to-refresh it reads one value under AC_GET_Battery_protocol_KEY. receive then
 * matches the reply to an entry of a one-item list, shows its name and remembers its index.
 * Tapping the brand row opens a picker over the same list. Tapping save writes the chosen entry's
 * value under AC_SET_Battery_protocol_KEY, and receive shows the outcome in a toast.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreBatteryBrandLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleAcBatteryBrandFragment extends BaseViewBindingFragment<FragmentStoreBatteryBrandLibBinding> implements IReceiveCallback {
    /**
     * Built lazily by getStringList and shared by the picker, the save check and the matching of
     * read replies.
     */
    private List<DataCommonBean> batteryProtocolList;
    private ListItemPopView listItemPopView;
    /**
     * Index into batteryProtocolList of the current choice; -1 means nothing has been read or
     * picked yet.
     */
    private int position = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_battery_brand);
        mViewBinding.bntNext.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> mContext.finish());
        // The pull spinner is stopped at once, and the progress shown by readData takes its place
        // until the reply arrives.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData(); // 下拉刷新监听
        });

        readData();

        ClickUtils.applySingleDebouncing(mViewBinding.rlBatteryBrand, view -> {
            // The popup is built only once; later taps reuse it, refresh its highlighted row and
            // attach the item listener again.
            if (listItemPopView == null)
                listItemPopView = new ListItemPopView(mContext, getStringList());
            listItemPopView.setSelectPosition(position);
            listItemPopView.setOnItemClickListener((position, bean) -> {
                // The lambda parameter position hides the field, so this.position is needed to
                // store the picked index.
                this.position = position;
                mViewBinding.tvBatteryBrand.setText(bean.getName());
            });
            listItemPopView.show(mContext.findViewById(R.id.rl_battery_brand_root));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view ->{
            // Blocks saving when nothing is chosen or the index is past the list. With the single
            // entry, choosing index 0 passes its value "3" through LocalUtils.tenTo16AddFourSize,
            // and the result is appended to the write command.
            if (position == -1||position>=getStringList().size())
                ToastUtils.showShort(R.string.local_please_choose);
            else
                setDeviceData(LocalUtils.tenTo16AddFourSize(getStringList().get(position).getValue()));
        });
    }

    private void setDeviceData(String value) {
        showProgress();
        SendManager.getInstance().write(this, "AC_SET_Battery_protocol_KEY", "0110363B000102" + value);
    }

    private void readData() {
        showProgress();
        SendManager.getInstance().read(this, "AC_GET_Battery_protocol_KEY", "0103363B0001");
    }

    private List<DataCommonBean> getStringList() {
        if (batteryProtocolList == null) {
            batteryProtocolList = new ArrayList<>();
            batteryProtocolList.add(new DataCommonBean(getString(R.string.local_saj_can), "3"));
        }
        return batteryProtocolList;
    }

    /**
     * Compares the read value as a string with each entry's value. position is not reset first, so
     * when nothing matches it keeps any earlier choice, and N/A is shown only while it is still
     * -1.
     */
    private void setBatteryBrandData(String data) {
        for (int i = 0; i < getStringList().size(); i++) {
            if (getStringList().get(i).getValue().equals(data)) {
                position = i;
                mViewBinding.tvBatteryBrand.setText(getStringList().get(i).getName());
            }
        }
        if (position == -1) {
            mViewBinding.tvBatteryBrand.setText("N/A");
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error reply only hides the progress; a timeout also tells the user.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            switch (receiveDataBean.getFunKey()) {
                case "AC_GET_Battery_protocol_KEY":
                    hideProgress();
                    // Characters 6 to 9 of the reply data are handed to LocalUtils.unit16TO10_int.
                    // A shorter reply makes substring throw, and the catch below hides the
                    // progress and logs the error.
                    setBatteryBrandData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10)));
                    break;
                case "AC_SET_Battery_protocol_KEY":
                    hideProgress();
                    // Success is decided only by characters 2 and 3 of the reply data reading
                    // "10".
                    if (receiveDataBean.getData().startsWith("10", 2))
                        ToastUtils.showShort(R.string.local_set_success);
                    else
                        ToastUtils.showShort(R.string.local_set_failed);
                    break;
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
