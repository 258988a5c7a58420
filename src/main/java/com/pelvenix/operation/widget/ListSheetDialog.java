/*
 * Shows a list of strings in a bottom-anchored, full-width dialog, one tappable centered row per
 * string. builder() creates the dialog and the scrollable row container and must run before the
 * calls that use them. Data, selection and listener are only stored by their setters; show() turns
 * them into rows each time, so changes made between shows appear at the next show. A tap reports
 * position and text, then closes the dialog.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing texts with the selected one marked; a tap reports the position and text.
 */
public class ListSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout list;
    private List<String> data = new ArrayList<>();
    /**
     * -1 marks no row, and any value outside the data also marks none, since no index matches it.
     */
    private int selectedPosition = -1;
    private OnSelectedItemListener listener;

    public interface OnSelectedItemListener {
        void onSelected(int position, String data);
    }

    public ListSheetDialog(Context context) {
        this.context = context;
    }

    public ListSheetDialog builder() {
        list = new LinearLayout(context);
        list.setId(R.id.ll_sheet_list);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        // getWindow() can return null; the dialog is then left at its default placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ListSheetDialog setData(List<String> data) {
        // Null becomes an empty list, so show() then builds no rows instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
        return this;
    }

    public ListSheetDialog setSelectedPosition(int position) {
        selectedPosition = position;
        return this;
    }

    public ListSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ListSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ListSheetDialog setSelectedItemListner(OnSelectedItemListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Clears the rows of an earlier show so repeated calls do not pile up duplicates.
        list.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data.get(i));
            row.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, so the row height on screen varies with display density.
            row.setPadding(0, 32, 0, 32);
            row.setSelected(i == selectedPosition);
            row.setTextColor(i == selectedPosition ? 0xFFF83539 : 0xFF181D27);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(position, data.get(position));
                }
                dialog.dismiss();
            });
            list.addView(row);
        }
        dialog.show();
    }
}
