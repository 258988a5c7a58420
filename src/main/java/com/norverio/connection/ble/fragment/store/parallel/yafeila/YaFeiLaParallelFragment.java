/*
 * Shows the parallel settings as a list of single-select rows and reads or saves them in one of
 * two ways. When the activity-scoped NetFunDetailViewModel reports isFromNet, it uses the view
 * model's HTTP calls; otherwise it uses the base class's send path. initView fetches that shared
 * view model, so readData and saveData rely on initView having run first. getItemList always adds
 * the mode row and adds six more only when the mode is open, and every row's selection calls
 * refreshData on the view model. The bottom bar offers save alone, or previous and next when
 * iBaseInitActivity is present.
 */
package com.norverio.connection.ble.fragment.store.parallel.yafeila;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class YaFeiLaParallelFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, YaFeiLaParallelModel, YaFeiLaParallelViewModel> {


    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected int getTitle() {
        return R.string.local_parallel_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Scoped to the activity, so this is the same instance that any other fragment of this
        // activity gets, and its deviceSn and menuId are shared with them.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 10dp below every row and no spacing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);

        if (iBaseInitActivity == null) { //如果不是从设备初始化进来的
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            // Debounced so that a burst of rapid taps triggers a single save rather than one per
            // tap.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                saveData();
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            // In the init flow the next-step button also only calls saveData; it does not call
            // anything on iBaseInitActivity.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                saveData();
            });
        }
        // lceState is driven by the view model's HTTP calls; any state other than 0 hides the
        // progress indicator.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // 0 表示加载中
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        // Network mode skips the base read entirely and fills the model from the HTTP response
        // instead.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        } else {
            super.readData();
        }

    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // With no adapter, checkData is skipped and the save goes ahead; otherwise checkData
            // must return true for the request to be sent.
            if (infoAdapter == null || mViewModel.checkData(infoAdapter.getData())) {
                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            }
        } else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, YaFeiLaParallelModel dataModel) {
        // The mode row is always present; the six rows below depend on the mode value at the
        // moment the list is built, so a null or empty mode counts as open and shows them.
        infoItemList.add(dataModel.parallelMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        if(YaFeiLaParallelModel.isOpenParallelMode(dataModel.parallelMode.getValue())){//开启并机
            infoItemList.add(dataModel.parallelMethod.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            infoItemList.add(dataModel.parallelConnectPhase.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            infoItemList.add(dataModel.batteryUseMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            infoItemList.add(dataModel.parallelNum.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            infoItemList.add(dataModel.parallelId.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            infoItemList.add(dataModel.parallelPowerHost.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        }
    }
}
