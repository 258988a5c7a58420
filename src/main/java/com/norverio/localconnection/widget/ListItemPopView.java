/*
 * Wraps a ListView inflated from a layout in a focusable, full-width popup. Its rows come from a
 * copy of the given texts, the checked choice is set by position and a tap goes to the listener.
 */
package com.norverio.localconnection.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norverio.localconnection.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list of texts to pick one from; the current choice is checked, and a pick is handed
 * to the listener with its position before the pop-up closes.
 */
public class ListItemPopView extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    private final List<String> items;
    private final ListView listView;
    private OnItemClickListener onItemClickListener;

    public ListItemPopView(Context context, List<String> list) {
        // The layout's root must be a ListView, since the content view is cast to one. The last
        // argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.view_list_item_pop_lib, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Copied so later changes to the caller's list cannot shift rows away from the positions
        // reported.
        items = new ArrayList<>(list);
        listView = (ListView) getContentView();
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, items.get(position));
            }
            dismiss();
        });
        setOutsideTouchable(true);
    }

    public void setSelectPosition(int position) {
        // Positions outside the list are ignored, leaving the current check as it is.
        if (position >= 0 && position < items.size()) {
            listView.setItemChecked(position, true);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
