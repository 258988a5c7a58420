/*
 * Shows and edits a device's grid type and wiring mode as the cloud holds them. initView copies
 * the device serial, menu ID and menu name from the activity-scoped NetFunDetailViewModel into
 * this fragment's own CheckDeviceViewModel, wires the pickers and the two save buttons, and only
 * then calls getData. When the response arrives, show copies the entries the cloud marks selected
 * into the view model's checkDevice and onto the labels. Later picks overwrite the same
 * checkDevice fields, and each save button sends only its own field through saveGridType or
 * saveMeterCnt. The view model's loading state opens and closes the progress dialog.
 */
package com.norverio.connection.net.check_device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.ListItemPopView;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

/**
 * The device check of an EKD inverter taken through the cloud: its grid type and its wiring mode
 * (meter count) as the cloud holds them, each picked from the cloud's list and saved on its own.
 */
public class NetEkdCheckDeviceFragment extends BaseFragment {

    private CheckDeviceViewModel mViewModel;
    private TextView tvGridType;
    private TextView tvWiringMode;
    private TextView tvWiringDes;

    @Override
    public int getLayoutId() {
        return R.layout.local_fragment_net_ekd_check_device;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity-scoped view model carries the device and menu chosen on the previous
        // screen; the fragment-scoped view model gets copies so its requests can name them, and
        // they must be set before getData runs.
        NetFunDetailViewModel netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel = new ViewModelProvider(this).get(CheckDeviceViewModel.class);
        mViewModel.deviceSn = netFunDetailViewModel.deviceSn;
        mViewModel.menuId = netFunDetailViewModel.menuId;
        mViewModel.menuName = netFunDetailViewModel.menuName;

        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        // A null or empty menu name falls back to the fixed check-device title.
        tvTitle.setText(TextUtils.isEmpty(mViewModel.menuName) ? getString(R.string.local_check_device) : mViewModel.menuName);
        ImageView ivBack = mRootView.findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        // Back finishes the whole activity, not only this fragment; the debouncing drops a quick
        // second tap.
        ClickUtils.applySingleDebouncing(ivBack, v -> requireActivity().finish());
        tvGridType = mRootView.findViewById(R.id.tv_select_grid_type);
        tvWiringMode = mRootView.findViewById(R.id.tv_select_wiring_mode);
        tvWiringDes = mRootView.findViewById(R.id.tv_des_wiring_mode);

        // Observing with the view's lifecycle owner stops updates once this fragment's view is
        // destroyed.
        mViewModel.getMeasureDeviceResponseLiveData.observe(getViewLifecycleOwner(), this::show);
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == LceState.LOADING) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        // The picked item's value is a string that Integer.parseInt turns into the int kept for
        // saving, so a non-numeric value throws NumberFormatException instead of being stored.
        ClickUtils.applySingleDebouncing(tvGridType, v -> pick(mViewModel.getGridTypeList(), bean -> {
            mViewModel.checkDevice.gridType = bean.getName();
            mViewModel.checkDevice.gridTypeValue = Integer.parseInt(bean.getValue());
            tvGridType.setText(bean.getName());
        }));
        ClickUtils.applySingleDebouncing(tvWiringMode, v -> pick(mViewModel.getWiringModeList(), bean -> {
            mViewModel.checkDevice.wiringMode = bean.getName();
            mViewModel.checkDevice.wiringModeValue = Integer.parseInt(bean.getValue());
            tvWiringMode.setText(bean.getName());
            // The description is looked up by wiringModeValue, so it is refreshed after each
            // wiring pick.
            showDescription();
        }));
        // Nothing is saved before the cloud's state has been read.
        ClickUtils.applySingleDebouncing(mRootView.findViewById(R.id.tv_save_grid_type), v -> {
            if (mViewModel.checkDevice != null) mViewModel.saveGridType();
        });
        ClickUtils.applySingleDebouncing(mRootView.findViewById(R.id.tv_save_wiring_mode), v -> {
            if (mViewModel.checkDevice != null) mViewModel.saveMeterCnt();
        });
        // Reading starts after the observers are attached, so the answer reaches show.
        mViewModel.getData();
    }

    /**
     * Each list is scanned in full, so if the cloud marks more than one entry selected, the last
     * one wins; the grid type row is hidden when the cloud's flag says so.
     */
    private void show(GetMeasureDeviceResponse response) {
        GetMeasureDeviceResponse.DataBean data = response.getData();
        mRootView.findViewById(R.id.cl_grid_type).setVisibility(data.isShowGridTypeFlag() ? View.VISIBLE : View.GONE);
        for (GetMeasureDeviceResponse.DataBean.GridType type : data.getGridTypes()) {
            if (type.isSelected()) {
                mViewModel.checkDevice.gridType = type.getName();
                mViewModel.checkDevice.gridTypeValue = type.getRawValue();
                tvGridType.setText(type.getName());
            }
        }
        for (GetMeasureDeviceResponse.DataBean.WiringMode mode : data.getWiringModes()) {
            if (mode.isSelected()) {
                mViewModel.checkDevice.wiringMode = mode.getName();
                mViewModel.checkDevice.wiringModeValue = mode.getRawValue();
                tvWiringMode.setText(mode.getName());
            }
        }
        showDescription();
    }

    /** The description of the wiring mode now picked, hidden when it has none. */
    private void showDescription() {
        // The response is read back from the LiveData rather than passed in, so the same lookup
        // serves both the first load and later picks; before any response it shows nothing.
        GetMeasureDeviceResponse response = mViewModel.getMeasureDeviceResponseLiveData.getValue();
        String des = "";
        if (response != null && response.getData().getWiringModes() != null) {
            for (GetMeasureDeviceResponse.DataBean.WiringMode mode : response.getData().getWiringModes()) {
                // Matching is by numeric value, not by name: a wiringModeValue of 2 picks the mode
                // whose raw value is 2, and among several such modes the last one with a
                // description wins.
                if (mode.getRawValue() == mViewModel.checkDevice.wiringModeValue && mode.getDescription() != null) {
                    des = mode.getDescription();
                }
            }
        }
        tvWiringDes.setText(des);
        // GONE removes the view from the layout, so an empty description leaves no blank gap.
        tvWiringDes.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each call builds a new popup anchored on the root view; a tap hands the item to the callback
     * first and then closes the popup.
     */
    private void pick(List<DataCommonBean> list, ICallback<DataCommonBean> callback) {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, list);
        listItemPopView.setOnItemClickListener((position, item) -> {
            callback.action(item);
            listItemPopView.dismiss();
        });
        listItemPopView.show(mRootView);
    }
}
