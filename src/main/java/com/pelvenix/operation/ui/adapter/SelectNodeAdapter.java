/*
 * Shows selectable server nodes, each with its picture, localized site name and description, as a
 * BaseQuickAdapter list built from login_item_select_node rows. The node whose isSelected flag is
 * set gets a blue-stroked background and the others get the plain one. A selection change
 * therefore appears only after the flags change and the rows are bound again.
 */
package com.pelvenix.operation.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.NodeSiteBean;
import com.pelvenix.operation.utils.GlideUtil;

public class SelectNodeAdapter extends BaseQuickAdapter<NodeSiteBean, BaseViewHolder> {

    public SelectNodeAdapter() {
        super(R.layout.login_item_select_node);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeSiteBean item) {
        ImageView iv_node = helper.findView(R.id.iv_node);
        ConstraintLayout cl_root = helper.findView(R.id.cl_root);
        GlideUtil.loadImage(getContext(), item.getSitePicUrl(), iv_node);
        helper.setText(R.id.tv_name, item.getI18nSite());
        helper.setText(R.id.tv_desc, item.getSiteDesc());

        // Both branches set a background because rows are recycled and would otherwise keep a
        // previous highlight.
        if (item.isSelected()) {
            cl_root.setBackgroundResource(R.drawable.common_bg_white_stroke_blue_4);
        } else {
            cl_root.setBackgroundResource(R.drawable.common_bg_white_stroke_4);
        }
    }
}
