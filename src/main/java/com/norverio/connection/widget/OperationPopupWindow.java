package com.norverio.connection.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * Popup under the parallel ID's name that tells how the IDs of a parallel system are given; a
 * touch outside closes it.
 */
public class OperationPopupWindow extends android.widget.PopupWindow {

    public OperationPopupWindow(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setId(R.id.tv_operation_tip);
        text.setText(R.string.local_parallel_id_tip);
        text.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
