/*
 * Builds a filter drop-down from one of two fixed tables, running states or plant types, and
 * reports a tapped row's position and code to a PlantSelectCallBack. The name and code arrays run
 * in parallel: position i shows names[i] and reports codes[i], and position 0 is the "all" row
 * with an empty code. setView rebuilds the rows from these tables and the selected field. Each tap
 * updates that field before the popup dismisses itself.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.callback.PlantSelectCallBack;

/**
 * Quick filter drop-down of the plant list: the running states (kind 0) or the plant types
 * (kind 1). A tap on a row closes it and reports the row and its code; the chosen row stays
 * marked the next time it opens.
 */
public class Poup_running_select extends PopupWindow {
    private static final int[] RUNNING_NAMES = {R.string.search_plant_tv_all, R.string.plant_running_online,
            R.string.plant_running_alarm, R.string.plant_running_offline};
    /**
     * Parallel to RUNNING_NAMES. The types table below starts its codes at "0", so the same
     * position reports a different code per kind: position 1 gives "1" for running states but "0"
     * for types.
     */
    private static final String[] RUNNING_CODES = {"", "1", "2", "3"};
    private static final int[] TYPE_NAMES = {R.string.search_plant_tv_all, R.string.plant_type_grid,
            R.string.plant_type_store, R.string.plant_type_mixed, R.string.ac_coupling};
    private static final String[] TYPE_CODES = {"", "0", "1", "2", "3"};

    private final Context context;
    private final LinearLayout ll_select_list;
    private PlantSelectCallBack selectCallBack;
    /** The chosen row, 0 (all) until one is tapped. */
    private int selected;

    public Poup_running_select(Context context, int kind) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.poup_running_select, null);
        setContentView(contentView);
        ll_select_list = contentView.findViewById(R.id.ll_select_list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable so the popup takes touches and back presses while it is open.
        setFocusable(true);
        // The rows are first built while selected is still 0, so the all row starts marked.
        setView(kind);
    }

    public void setSelectCallBack(PlantSelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * Lists the rows of the given kind: 0 running states, 1 plant types.
     */
    public void setView(final int kind) {
        // Any kind other than 0 uses the plant-type tables.
        final int[] names = kind == 0 ? RUNNING_NAMES : TYPE_NAMES;
        final String[] codes = kind == 0 ? RUNNING_CODES : TYPE_CODES;
        // Old rows are removed first, so calling setView again, or with the other kind, replaces
        // the rows rather than appending to them.
        ll_select_list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) inflater.inflate(R.layout.item_poup_running_select, ll_select_list, false);
            row.setText(names[i]);
            // The mark is fixed when the row is built. A later tap changes selected, but the
            // existing rows keep their colours until setView runs again.
            row.setSelected(i == selected);
            row.setTextColor(ContextCompat.getColor(context, i == selected ? R.color.colorPrimary : R.color.local_color_text));
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selected is updated and the popup dismissed before the callback, and both
                    // happen even when no callback is set.
                    selected = index;
                    dismiss();
                    if (selectCallBack == null) {
                        return;
                    }
                    if (kind == 0) {
                        selectCallBack.selectRunningPlantCallback(index, codes[index]);
                    } else {
                        selectCallBack.selectPlantTypeCallback(index, codes[index]);
                    }
                }
            });
            ll_select_list.addView(row);
        }
    }
}
