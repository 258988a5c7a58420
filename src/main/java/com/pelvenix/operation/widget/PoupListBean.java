package com.pelvenix.operation.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvenix.operation.api.response.GetDeviceBrandResponse;

import java.util.List;

/**
 * Popup list of named choices; tapping a row reports its position and closes the popup.
 */
public class PoupListBean extends PopupWindow {
    private final Activity activity;
    private final LinearLayout list;
    private PtionSelectCallback callback;

    public interface PtionSelectCallback {
        void itemSelectCallback(int position);
    }

    public PoupListBean(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListData(List<GetDeviceBrandResponse.BrandBean> beans) {
        list.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(beans.get(i).getName());
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.itemSelectCallback(position);
                }
                dismiss();
            });
            list.addView(row);
        }
    }

    public void setPositionSelectCallback(PtionSelectCallback callback) {
        this.callback = callback;
    }
}
