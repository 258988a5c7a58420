/*
 * Shows the module alarm entries as a numbered list of time, code and content, using
 * ModuleAlarmViewModel for the data. The entries come either from paged cloud requests, when a
 * cloud EMS serial is set, or from the base class's device read. In both cases the model's
 * alarmList reaches the adapter through getItemList. Pull-to-refresh calls readData, load-more is
 * installed only on the cloud path, and the lceState observer closes the refresh and load-more
 * indicators once a request settles.
 */
package com.norverio.connection.sep.module_alarm;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityModuleAlarmInfoBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.pelvenix.operation.ui.loading.LceState;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

@ReceiveBinding
public class ModuleAlarmFragment extends BaseSendFragment<LocalActivityModuleAlarmInfoBinding, ModuleAlarmModel, ModuleAlarmViewModel> {
    /**
     * Created in initView and null before it, which is why getItemList checks it.
     */
    private BaseQuickAdapter<ModuleAlarmModel.AlarmInfo, BaseViewHolder> alarmInfoAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_module_alarm;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        alarmInfoAdapter = new BaseQuickAdapter<ModuleAlarmModel.AlarmInfo, BaseViewHolder>(R.layout.local_layout_module_alarm_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ModuleAlarmModel.AlarmInfo item) {
                // Rows are numbered from 1, so binding position 0 shows "1".
                helper.setText(R.id.tv_item_num, String.valueOf(helper.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_time_tip, getString(R.string.local_event_tv_time))
                        .setText(R.id.tv_time, item.time)
                        .setText(R.id.tv_code_tip, getString(R.string.local_event_tv_number))
                        .setText(R.id.tv_code, item.code)
                        .setText(R.id.tv_content_tip, getString(R.string.local_event_tv_content))
                        .setText(R.id.tv_content, item.content);
                // Each bind builds a fresh badge: the accent colour at 30% alpha with 4dp radii on
                // all four corners (eight values are the x,y pairs per corner). The number text
                // uses the opaque accent colour.
                int color = ContextCompat.getColor(requireContext(), R.color.local_color_accent);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ColorUtils.setAlphaComponent(color, 0.3f));
                drawable.setCornerRadii(new float[]{SizeUtils.dp2px(4), SizeUtils.dp2px(4),
                        SizeUtils.dp2px(4), SizeUtils.dp2px(4),
                        SizeUtils.dp2px(4), SizeUtils.dp2px(4),
                        SizeUtils.dp2px(4), SizeUtils.dp2px(4)});
                helper.getView(R.id.tv_item_num).setBackground(drawable);
                helper.setTextColor(R.id.tv_item_num, color);
            }
        };

        mViewBinding.rvAlarmInfo.setAdapter(alarmInfoAdapter);
        mViewBinding.rvAlarmInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // NO_MORE stops refresh and marks load-more exhausted. LOADING leaves the indicators
        // running. Any other state, such as content or error, finishes both indicators.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (LceState.NO_MORE == state) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state != LceState.LOADING) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed at once rather than waiting for lceState, and readData then
            // reloads page 1 from the cloud or re-reads the device.
            mViewBinding.smartRefreshLayout.finishRefresh();
            readData();
        });
        // Checked only once here, so the footer and load-more exist only if the cloud serial was
        // set when the view was built.
        if (mViewModel.isFromNet()) {
            mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
            // Load-more asks the view model for the page after the last one that loaded
            // successfully.
            mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getDataFromNet(true));
        }
    }

    @Override
    protected void readData() {
        // The cloud path fetches page 1. Otherwise the base class reads the device with the
        // commands from getReadCmd.
        if (mViewModel.isFromNet()) {
            mViewModel.getDataFromNet(false);
        } else {
            super.readData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, ModuleAlarmModel model) {
        super.getItemList(itemList, model);
        // Guards calls that arrive before initView has created the adapter.
        if (alarmInfoAdapter != null) {
            alarmInfoAdapter.setList(model.alarmList);
        }
    }
}
