/*
 * Shows the wiring mode screen, which has two lists. rvType lists five wiring options the user can
 * tap to select. rvPic shows the wiring diagram for the chosen combination, and tapping the
 * diagram opens a full-screen preview. The screen works alone, where Save shows a toast on
 * success, or as a step in an initialization flow (iBaseInitActivity set), where it adds a
 * Previous button and calls complete on success. setDataView redraws both lists from
 * EmsWiringInfoModel whenever the base class hands it new data. Option selection and saving go
 * through EmsWiringViewModel.
 */
package com.norverio.connection.ems.wiring;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalFragmentEmsWiringBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmsWiringFragment extends BaseEmsFragment<LocalFragmentEmsWiringBinding, EmsWiringInfoModel, EmsWiringViewModel> {
    /**
     * Diagram adapter, filled from getSystemSchematicList in setDataView.
     */
    private BaseQuickAdapter<EmsWiringInfoModel.SystemSchematicModel, BaseViewHolder> mPicAdapter;
    /**
     * Wiring option adapter. It is refilled on every data update so the selection highlight is
     * drawn again.
     */
    private BaseQuickAdapter<ValueBean, BaseViewHolder> mTypeAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_wiring_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // With no host init activity the screen runs alone: Save only, no Previous button.
        if (null == iBaseInitActivity) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> mViewModel.saveData(requireContext()));
        } else {
            // Inside the init flow the Previous button is shown and goes back through last(). Next
            // still saves first.
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> mViewModel.saveData(requireContext()));
        }
        // Observing with the view's lifecycle owner stops updates when the view is destroyed. On
        // success, the init flow moves on with complete and standalone use shows a toast.
        mViewModel.setMeterSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (null != iBaseInitActivity) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
        (mPicAdapter = new BaseQuickAdapter<EmsWiringInfoModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_ems_system_schematic) {
            // The tip text is hidden when empty. getSystemSchematicList builds every entry with an
            // empty tip, so the diagrams show no caption.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, EmsWiringInfoModel.SystemSchematicModel s) {
                holder
                        .setText(R.id.tv_tip, s.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(s.tip))
                        .setImageResource(R.id.iv_image, s.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // ImagePreview takes a list of image strings, so the drawable resource is turned into
            // a URI string. The list holds one image, so the index is 0.
            List<String> imageUrls = new ArrayList<>();
            imageUrls.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mPicAdapter.getItem(position).imageRes)));
            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setImageList(imageUrls)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        mViewBinding.rvPic.setAdapter(mPicAdapter);
        // Diagrams are stacked vertically with a 10dp gap below each one.
        mViewBinding.rvPic.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The empty layout shows when the list is empty. This happens when the selected
        // combination matches none of the diagram cases.
        mPicAdapter.setEmptyView(R.layout.local_layout_no_wiring_mode);

        (mTypeAdapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.layout_item_ems_wiring_type) {
            // A selected option gets the accent border, accent text and a visible check icon.
            // Clicking an option passes its value to mViewModel.setSelectValue.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ValueBean valueBean) {
                holder
                        .setText(R.id.tv_name, valueBean.getName());
                if (mViewModel.isSelect(valueBean.getValue())) {
                    holder
                            .setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react_accent)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_accent)
                            .setVisible(R.id.iv_select, true);
                    AppCompatImageView imageView = holder.getView(R.id.iv_select);
                    // SRC_IN tints the check icon's drawable with the accent color.
                    imageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.local_color_accent), PorterDuff.Mode.SRC_IN));
                } else {
                    // Unselected rows need their background, color and icon reset explicitly,
                    // because recycled holders may still carry the selected style.
                    holder
                            .setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_text)
                            .setVisible(R.id.iv_select, false);
                }
            }
        }).setOnItemClickListener((adapter, view, position) -> mViewModel.setSelectValue(mTypeAdapter.getItem(position).getValue()));
        mViewBinding.rvType.setAdapter(mTypeAdapter);
        mViewBinding.rvType.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Options are spaced 8dp apart, a tighter gap than the diagrams.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        refreshData();
    }

    @Override
    protected void setDataView(EmsWiringInfoModel infoModel) {
        super.setDataView(infoModel);
        // A null model skips the update, so the views keep their current state.
        if (infoModel == null) {
            return;
        }
        if (null != mTypeAdapter) {
            mTypeAdapter.setList(infoModel.getWiringValueList());
        }
        // When an option is selected, the diagram list and the tip are shown. When nothing is
        // selected, the diagrams are cleared and hidden.
        if (mViewModel.isValueSelect()) {
            mViewBinding.rvPic.setVisibility(View.VISIBLE);
            List<EmsWiringInfoModel.SystemSchematicModel> list = infoModel.getSystemSchematicList();
            if (null != mPicAdapter) {
                mPicAdapter.setList(list);
            }
            // The bottom bar is hidden when the selection has no matching diagram, so an
            // unsupported combination cannot be saved or continued.
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            mViewBinding.tvTip.setVisibility(infoModel.isShowTip() ? View.VISIBLE : View.GONE);
            // getTip returns "" when isShowTip is false, so the text is cleared even though the
            // view is hidden.
            mViewBinding.tvTip.setText(infoModel.getTip(requireContext()));
        } else {
            if (null != mPicAdapter) {
                mPicAdapter.setList(new ArrayList<>());
            }
            mViewBinding.rvPic.setVisibility(View.GONE);
            // With nothing selected the bottom bar stays visible, so saving with no selected
            // option can still be tried.
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Asks the view model for the wiring data after the base refresh.
        mViewModel.getData(requireContext());
    }
}
