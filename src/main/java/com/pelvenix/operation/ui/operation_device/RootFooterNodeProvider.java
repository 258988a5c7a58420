/*
 * Shows footer nodes of a node-tree list (view type 2) as one text row holding the node's title.
 * It registers the footer text as a child-click view so the adapter routes taps on it to
 * onChildClick.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

public class RootFooterNodeProvider extends BaseNodeProvider {

    public RootFooterNodeProvider() {
        addChildClickViewIds(R.id.footerTv);
    }

    @Override
    public int getItemViewType() {
        // Must differ from the other providers on the same adapter: headers use 0 and alarm items
        // use 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_footer;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast assumes only RootFooterNode items map to view type 2; any other node type
        // throws ClassCastException.
        RootFooterNode rootFooterNode = (RootFooterNode) data;
        helper.setText(R.id.footerTv, rootFooterNode.getTitle());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }

}
