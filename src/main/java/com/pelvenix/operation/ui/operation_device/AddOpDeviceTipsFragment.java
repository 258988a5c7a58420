/*
 * Intro page of the add-device flow; its one button asks the hosting activity to switch to page 1,
 * the device form.
 */
package com.pelvenix.operation.ui.operation_device;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;

public class AddOpDeviceTipsFragment extends BaseFragment {

    @BindView(R.id.tv_add_now)
    TextView tvAddNow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_op_device_tips;
    }

    public void showData() {

    }

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity but
     * AddOperationDeviceActivity.
     */
    @OnClick({R.id.tv_add_now})
    public void onViewClicked() {
        ((AddOperationDeviceActivity) mContext).changePage(1);
    }
}
