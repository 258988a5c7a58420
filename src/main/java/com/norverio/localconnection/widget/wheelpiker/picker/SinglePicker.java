package com.norverio.localconnection.widget.wheelpiker.picker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Picks one entry of a list: a single-choice dialog over the entries' labels with the selected
 * entry checked; a tap closes it and hands the entry to the listener.
 */
public class SinglePicker<T> {

    /** Answers the entry picked, with its position. */
    public static abstract class OnItemPickListener<T> {
        public abstract void onItemPicked(int index, T item);
    }

    /** The text a row shows for an entry. */
    public interface Labeller<T> {
        String label(T item);
    }

    private final Activity activity;
    private final List<T> items;
    private final Labeller<T> labeller;
    private int selectedIndex = -1;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items, Labeller<T> labeller) {
        this.activity = activity;
        this.items = items;
        this.labeller = labeller;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index >= 0 && index < items.size() ? index : -1;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = labeller.label(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemPicked(which, items.get(which));
                    }
                })
                .show();
    }
}
