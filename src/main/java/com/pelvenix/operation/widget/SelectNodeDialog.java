/*
 * Dialog that lists network node sites from a NetworkNodeBean, lets the user pick exactly one, and
 * reports the pick through OnConfirmClickListener. initView builds the list, single selection and
 * buttons. show() then fills the tip text and list from the bean. On confirm, if the guide
 * preference flag is not set, a SelectNodeGuideDialog is opened as well, and that dialog is where
 * the flag is set. The help button opens a scrollable tip built from the bean's HTML help note.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.NetworkNodeBean;
import com.pelvenix.operation.api.response.NodeSiteBean;
import com.pelvenix.operation.databinding.LoginDialogSelectNodeBinding;
import com.pelvenix.operation.sp.SpUtil;
import com.pelvenix.operation.ui.adapter.SelectNodeAdapter;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

import java.util.List;

public class SelectNodeDialog extends BaseViewBindingDialog<LoginDialogSelectNodeBinding> {
    /**
     * Source of the tip text, site list, guide content and help note. When null, show() leaves the
     * list empty and the guide and help dialogs are skipped.
     */
    public NetworkNodeBean mNetworkNode;
    private OnConfirmClickListener onConfirmClickListener;
    private SelectNodeAdapter selectNodeAdapter;

    public SelectNodeDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public SelectNodeDialog(@NonNull Context context, NetworkNodeBean networkNode) {
        super(context);
        mNetworkNode = networkNode;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(27);

        selectNodeAdapter = new SelectNodeAdapter();
        mViewBinding.rvContent.setAdapter(selectNodeAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10 dp below every item, converted to pixels for the device.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Marks only the tapped position as selected and clears all others, then redraws the whole
        // list, so at most one site is selected after a tap.
        selectNodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<NodeSiteBean> data = selectNodeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                selectNodeAdapter.notifyDataSetChanged();
            }
        });

        // Debounced so a double tap confirms once. With a selection, the guide may open, the
        // listener gets the site and the dialog closes. Without one, only a toast is shown and the
        // dialog stays open.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            NodeSiteBean selectItem = getSelectItem();
            if (selectItem != null) {
                // The flag is written by SelectNodeGuideDialog when its checkbox is ticked on
                // confirm, so once set, the guide no longer appears.
                if (!SpUtil.getInstance().getBooleanValue("select_node_guide_select")) {
                    showNodeGuide();
                }

                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(selectItem);
                }
                dismiss();
                return;
            }
            ToastUtils.showShort(getContext().getString(R.string.common_login_please_select_node));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvHelp, view -> showHelpDialog());
    }


    /**
     * Returns the first site marked selected, or null for an empty or null list or when nothing is
     * selected. The item click handler keeps the selection to at most one site.
     */
    @Nullable
    public NodeSiteBean getSelectItem() {
        List<NodeSiteBean> data = selectNodeAdapter.getData();
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (NodeSiteBean bean : data) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    private void showNodeGuide() {
        if (mNetworkNode != null) {
            // The guide's own confirm action is empty here; the dialog is shown only for its text,
            // its image and the flag it may store.
            SelectNodeGuideDialog selectNodeGuideDialog = new SelectNodeGuideDialog(getContext(), mNetworkNode.getReconfigNote(), mNetworkNode.getReconfigPicUrl());
            selectNodeGuideDialog.setOnConfirmClickListener(new SelectNodeGuideDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {

                }
            });
            selectNodeGuideDialog.show();
        }
    }

    private void showHelpDialog() {
        if (mNetworkNode != null) {
            // The help note is parsed as HTML so its markup is rendered in the tip dialog; the
            // done button closes it by returning true.
            Spanned spanned = Html.fromHtml(mNetworkNode.getHelpNote());
            new TipScrollDialog(getContext())
                    .setMarginSize(27)
                    .setTitleText(getContext().getString(R.string.common_login_select_node))
                    .setContent(spanned)
                    .setConfirmString(getContext().getString(R.string.plant_btn_done), view -> true)
                    .show();
        }
    }

    @Override
    public void show() {
        super.show();
        setData();
    }

    private void setData() {
        if (mNetworkNode != null) {
            // The adapter's list is replaced on each show(), so any earlier selection is lost
            // unless the beans themselves still carry the selected flag.
            mViewBinding.tvTip.setText(mNetworkNode.getSelectNote());
            List<NodeSiteBean> siteBeanList = mNetworkNode.getSiteBeanList();
            selectNodeAdapter.setList(siteBeanList);
        }
    }


    public interface OnConfirmClickListener {
        void onConfirmClick(NodeSiteBean nodeSiteBean);
    }
}
