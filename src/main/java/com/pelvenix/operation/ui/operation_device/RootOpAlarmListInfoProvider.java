/*
 * Shows the expandable header rows (view type 0) of an alarm list: a title, a time, and an arrow
 * whose angle follows the node's expanded state. A tap asks the adapter to expand or collapse the
 * node, tagging the change with payload 110. The payload overload of convert reacts to 110 by
 * animating the arrow and rebinds no text. A full bind sets the angle at once, so recycled rows
 * show the right arrow without replaying an animation.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

import java.util.List;

public class RootOpAlarmListInfoProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_device_alarm_list_head;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RootNode rootNode = (RootNode) data;
        helper.setText(R.id.header, rootNode.getTitle());
        helper.setText(R.id.tv_time, rootNode.getTime());
        helper.setImageResource(R.id.iv_jump, R.drawable.jump_gray);
        // False here means a full bind snaps the arrow to its final angle instead of animating it.
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            // Only an Integer equal to 110 triggers the animation, and it must match the payload
            // passed in onClick. Other payloads are ignored.
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Expanded maps to 0° and collapsed to 90°. For example, when the node is expanded, the arrow
     * turns from 90° to 0° over 200 ms, slowing down as it ends.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RootNode rootNode = (RootNode) data;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_jump);
        if (rootNode.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).rotation(90f)
                        .start();
            } else {
                imageView.setRotation(90f);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Arguments are position, animate, notify and the payload 110 that the payload convert
        // checks for.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
