/*
 * Builds a full-width bottom sheet from rows queued in call order, shown above a cancel row.
 * builder() must run first, because it creates the binding and dialog that setTitle, setCancelable
 * and setCanceledOnTouchOutside use. Rows become views only inside show(), so rows added after
 * show() appear at the next show(). A row's listener runs before the sheet closes.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenix.operation.databinding.ViewActionsheetDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices with a cancel row. Build with builder(), add rows with addSheetItem,
 * then show(); a tapped row closes the sheet and calls its listener with its index (1-based).
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private ViewActionsheetDialogBinding binding;
    /**
     * Rows in the order addSheetItem was called; a row's 1-based position in this list is the
     * number passed to its listener.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetDialogBinding.inflate(LayoutInflater.from(context));
        // A minimum width equal to the screen's pixel width makes the sheet span the whole display
        // instead of wrapping its content.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        // The cancel row only closes the dialog; no item listener is called.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom-start corner with zero offsets, so the sheet sits flush against
            // the bottom edge.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(android.view.View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Cleared first so a second show() rebuilds the rows instead of adding them twice.
        binding.lLayoutContent.removeAllViews();
        // 48 dp in pixels; on a display with density 2 this is 96 px per row.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < sheetItems.size(); i++) {
            // Positions passed to listeners start at 1: the first added row reports 1, the third
            // reports 3.
            final int index = i + 1;
            final SheetItem item = sheetItems.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setGravity(Gravity.CENTER);
            // A row added with a null colour is drawn in the Blue colour.
            textView.setTextColor(item.color == null ? Color.parseColor(SheetItemColor.Blue.name)
                    : Color.parseColor(item.color.name));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(index);
                }
                // The sheet closes on any row tap, even when the row has no listener.
                dialog.dismiss();
            });
            binding.lLayoutContent.addView(textView);
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant holds a colour string that Color.parseColor reads when the rows are built.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Gray("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }
}
