/*
 * Shows the plant list's sort orders as a full-width drop-down and reports the chosen order index
 * to a PlantSortCallBack. A tap handled by onClick maps the tapped row's id to its index, marks
 * that row through setItemSelect and then calls the callback. setItemSelect can also be called on
 * its own to mark the current order before the popup is shown. Each row is a text and an icon, and
 * marking one row clears the marks of the other five.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelvenix.operation.R;

/**
 * Drop-down of the plant list's sort orders. Order indexes: 1 built earliest, 2 built latest,
 * 5 least PV power, 6 most PV power, 7 lowest efficiency, 8 highest efficiency.
 */
public class PoupPlantSortbyEffice extends PopupWindow {

    /**
     * Receives the chosen index after the row has already been marked.
     */
    public interface PlantSortCallBack {
        void plantSort(int orderIndex);
    }

    LinearLayout ll_efficiency_high;
    TextView tv_efficiency_high;
    ImageView img_efficiency_high;
    LinearLayout ll_efficiency_low;
    TextView tv_efficiency_low;
    ImageView img_efficiency_low;
    LinearLayout ll_build_early;
    TextView tv_build_early;
    ImageView img_build_early;
    LinearLayout ll_build_late;
    TextView tv_build_late;
    ImageView img_build_late;
    LinearLayout ll_pv_more;
    TextView tv_pv_more;
    ImageView img_pv_more;
    LinearLayout ll_pv_slow;
    TextView tv_pv_slow;
    ImageView img_pv_slow;

    private final Context context;
    private PlantSortCallBack plantSortCallBack;

    public PoupPlantSortbyEffice(Context context) {
        // The last argument makes the popup focusable; it spans the screen width and is as tall as
        // its content.
        super(LayoutInflater.from(context).inflate(R.layout.poup_plant_sort_by_effice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setPlantSortCallBack(PlantSortCallBack plantSortCallBack) {
        this.plantSortCallBack = plantSortCallBack;
    }

    /**
     * Marks the row of the given order index.
     */
    public void setItemSelect(int orderIndex) {
        // Each row is compared on its own, so an index outside 1, 2 and 5 to 8, such as 3 or 4,
        // leaves all six rows unmarked.
        mark(tv_build_early, img_build_early, orderIndex == 1);
        mark(tv_build_late, img_build_late, orderIndex == 2);
        mark(tv_pv_slow, img_pv_slow, orderIndex == 5);
        mark(tv_pv_more, img_pv_more, orderIndex == 6);
        mark(tv_efficiency_low, img_efficiency_low, orderIndex == 7);
        mark(tv_efficiency_high, img_efficiency_high, orderIndex == 8);
    }

    private void mark(TextView textView, ImageView imageView, boolean selected) {
        // A marked row gets the red text and a visible icon. The other rows get the primary text
        // colour and an INVISIBLE icon, which keeps its space so the row text does not shift.
        textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.op_effice_sort_red : R.color.textColorPrimary));
        imageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View view) {
        int id = view.getId();
        int orderIndex;
        if (id == R.id.ll_build_early) {
            orderIndex = 1;
        } else if (id == R.id.ll_build_late) {
            orderIndex = 2;
        } else if (id == R.id.ll_pv_slow) {
            orderIndex = 5;
        } else if (id == R.id.ll_pv_more) {
            orderIndex = 6;
        } else if (id == R.id.ll_efficiency_low) {
            orderIndex = 7;
        } else {
            orderIndex = 8;
        }
        setItemSelect(orderIndex);
        // The row is marked even when no callback is set.
        if (plantSortCallBack != null) {
            plantSortCallBack.plantSort(orderIndex);
        }
    }
}
