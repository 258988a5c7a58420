/*
 * Builds a popup from the pop_plant_operation layout and adds one row to ll_operation_list for
 * each WindowItem, in list order. Tapping a row runs that item's Action. The private constructor
 * can only be reached through Builder.create(), which passes it the Builder's context and item
 * list. Rows are built once, at creation, so changing the list afterwards does not change a popup
 * that already exists.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of a plant row's actions. An action returning true closes the menu.
 */
public class PlantOperationWindow extends PopupWindow {

    /**
     * Runs on the main thread from a row's click listener. Returning false leaves the popup
     * showing.
     */
    public interface Action {
        boolean run();
    }

    public static class WindowItem {
        private final String title;
        private final Action action;

        public WindowItem(String title, Action action) {
            this.title = title;
            this.action = action;
        }
    }

    private PlantOperationWindow(Context context, List<WindowItem> items) {
        // The last argument, true, makes the popup focusable. Both dimensions wrap content, so the
        // menu is sized by its rows.
        super(LayoutInflater.from(context).inflate(R.layout.pop_plant_operation, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        LinearLayout list = getContentView().findViewById(R.id.ll_operation_list);
        for (WindowItem item : items) {
            // Passing list as parent with attachToRoot false applies list's layout params without
            // attaching the row; addView attaches it. The cast requires the item layout's root to
            // be a TextView.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_plant_operation, list, false);
            row.setText(item.title);
            row.setOnClickListener(v -> {
                if (item.action.run()) {
                    dismiss();
                }
            });
            list.addView(row);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to an empty list, so create() without itemList gives a popup with no rows.
         * itemList stores the caller's list itself, not a copy, and null would fail in the
         * constructor's loop.
         */
        private List<WindowItem> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder itemList(List<WindowItem> items) {
            this.items = items;
            return this;
        }

        public PlantOperationWindow create() {
            return new PlantOperationWindow(context, items);
        }
    }
}
