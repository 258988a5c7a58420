/*
 * Collects the title, a copy of the values and a listener through chained setters, then show()
 * builds a titled AlertDialog list from the values' names.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the EMS pages: a title over the names of the values; tapping a row closes
 * the list and hands its value to the listener.
 */
public class BottomEmsSingleSelectListDialog {

    public interface OnSelectListener {
        void onSelect(ValueBean valueBean);
    }

    private final Context context;
    private String title;
    private final List<ValueBean> data = new ArrayList<>();
    private OnSelectListener selectListener;

    public BottomEmsSingleSelectListDialog(Context context) {
        this.context = context;
    }

    public BottomEmsSingleSelectListDialog setTitleString(String title) {
        this.title = title;
        return this;
    }

    public BottomEmsSingleSelectListDialog setNewData(List<ValueBean> list) {
        // The values are copied into data, so later changes to the caller's list do not reach the
        // dialog; null leaves the list empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        return this;
    }

    public BottomEmsSingleSelectListDialog setSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    public void show() {
        // The names are read when show() runs, so values set afterwards do not change a list that
        // is already open.
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> {
                    // Without a listener a tap only closes the list, which AlertDialog's setItems
                    // does by itself.
                    if (selectListener != null) {
                        selectListener.onSelect(data.get(which));
                    }
                })
                .show();
    }
}
