/*
 * Builds a popup of tappable text rows from brand beans and reports the tapped row's index through
 * PtionSelectCallback. setListData builds the rows. showAtLocation first offers each row to the
 * callback's setItemName, so the host can change its text, and then shows the popup. Tapping a row
 * calls itemSelectCallback and dismisses the popup.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;

import java.util.List;

/**
 * Popup list of named choices; tapping a row reports its position and closes the popup. The
 * host may relabel each row when the popup is shown.
 */
public class PoupListBean {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final LinearLayout list;
    /**
     * May be null; then rows keep the bean names and taps only close the popup.
     */
    private PtionSelectCallback callback;

    public interface PtionSelectCallback {
        void itemSelectCallback(int position);

        /**
         * Called for each row just before showing, with the row's index and its TextView.
         */
        void setItemName(int position, View view);
    }

    public PoupListBean(Activity activity) {
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setId(R.id.ll_popup_list);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The popup is focusable and as wide as the screen; its height wraps the rows until
        // setPoupHeigh changes it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set along with outside touch, so a tap outside the popup
        // closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The popup's height in pixels, or a ViewGroup.LayoutParams size (-1 fills the screen). */
    public void setPoupHeigh(int height) {
        // Example: 600 makes the popup 600 px high; ViewGroup.LayoutParams.WRAP_CONTENT (-2) fits
        // it to the rows.
        popupWindow.setHeight(height);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (callback != null) {
            // Runs on every show, so relabeling reflects the host's state at that moment; child i
            // matches the bean at index i of the last setListData.
            for (int i = 0; i < list.getChildCount(); i++) {
                callback.setItemName(i, list.getChildAt(i));
            }
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setListData(List<GetDeviceBrandResponse.BrandBean> beans) {
        // Earlier rows are removed, so positions always refer to the most recent bean list.
        list.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            // A final copy of i is captured for each row's listener, so each tap reports its own
            // index.
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(beans.get(i).getName());
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.itemSelectCallback(position);
                }
                // Closes the popup after the callback, even when no callback is set.
                dismiss();
            });
            list.addView(row);
        }
    }

    public void setPositionSelectCallback(PtionSelectCallback callback) {
        this.callback = callback;
    }
}
