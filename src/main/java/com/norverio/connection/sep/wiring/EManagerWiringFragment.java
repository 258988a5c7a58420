/*
 * Shows the meter wiring screen: a list of selector rows for wiring mode, CT channel and, for an
 * outer CT only, CT ratio, followed by a list of schematic pictures that match the current choice.
 * initView sets up both lists and the bottom buttons, then calls refreshData, which asks the view
 * model to load the values. setDataView rebuilds the selector rows and the schematic list from
 * whatever model it is given. The buttons depend on iBaseInitActivity: when it is null, the next
 * button becomes a save button and a successful save shows a toast; when it is set, a previous
 * button steps back and a successful save calls complete().
 */
package com.norverio.connection.sep.wiring;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEManagerWiringModeBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wiring Mode
 */
public class EManagerWiringFragment extends BaseEmsFragment<LocalFragmentEManagerWiringModeBinding, EManagerWiringInfoModel, EManagerWiringViewModel> {

    /**
     * Adapter for the schematic pictures; setDataView skips it while it is still null.
     */
    private BaseQuickAdapter<EManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder> mAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_wiring_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        // Connects the view model's loadingDialogState to this fragment; getData and saveInfo show
        // and hide it around each request.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Leaves a 10 dp gap below every row of rvContent.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // A null iBaseInitActivity means the screen stands alone, so the next button is relabelled
        // as save and no previous button is shown.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        }

        // setMeterSuccess fires only after a local, non-cloud save succeeds, so this branch never
        // runs for cloud saves, which show their own toast.
        mViewModel.setMeterSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });

        // Each row shows an optional tip above a schematic image; the tip view is hidden when the
        // tip is empty, and every entry built by getSystemSchematicList has an empty tip.
        mAdapter = new BaseQuickAdapter<EManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_ems_system_schematic) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, EManagerWiringInfoModel.SystemSchematicModel s) {
                holder.setText(R.id.tv_tip, s.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(s.tip))
                        .setImageResource(R.id.iv_image, s.imageRes);
            }
        };
        mAdapter.addChildClickViewIds(R.id.iv_image);
        // The preview list always holds just the clicked picture, so the start index is always 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> imageList = new ArrayList<>();
            // Preview the clicked schematic through its drawable uri
            imageList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance()
                    // Context
                    .setContext(mContext)
                    // Pictures to preview
                    .setImageList(imageList)
                    // Index of the current picture in the image list
                    .setIndex(0)
                    // View the transition starts from
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    // Shared element name for the transition
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        // The schematic list is vertical and uses the same 10 dp bottom gap as rvContent.
        mViewBinding.rvPic.setAdapter(mAdapter);
        mViewBinding.rvPic.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Data is requested only after both adapters and decorations exist.
        refreshData();
    }

    @Override
    protected void setDataView(EManagerWiringInfoModel dataModel) {
        super.setDataView(dataModel);
        // A null model leaves both lists as they were.
        if (dataModel != null) {
            if (infoAdapter != null) {
                // Raw list, because it holds the rows produced by toHomeSingleSelectListItem.
                List list = new ArrayList<>();
                // Each selector row's change callback calls the view model's refreshData.
                list.add(dataModel.wiringMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                list.add(dataModel.ctChannel.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                // The CT ratio row is added only when the CT channel value is "0" (outer); for
                // example, channel "1" gives two rows and channel "0" gives three.
                if (dataModel.isOuterCt()) {
                    list.add(dataModel.ctRatio.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                }
                infoAdapter.setList(list);
            }
            if (mAdapter != null) {
                mAdapter.setList(dataModel.getSystemSchematicList());
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Loading goes through the cloud or through device commands, whichever the view model
        // picks.
        mViewModel.getData(requireContext());
    }

}
