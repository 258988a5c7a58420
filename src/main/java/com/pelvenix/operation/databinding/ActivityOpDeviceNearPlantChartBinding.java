/*
 * Holds typed references to the views of the activity_op_device_near_plant_chart layout: two
 * hellocharts column charts, two line charts and six text views under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up each required id in a fixed order
 * and builds the instance only when every lookup succeeds; otherwise it throws. The fields are
 * final and set once, so one instance serves for the life of its view tree.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityOpDeviceNearPlantChartBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which the ViewBinding interface requires; bind casts the given
     * view to LinearLayout, so a root of any other type fails with ClassCastException once all
     * lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ColumnChartView chart1Bar;

    @NonNull
    public final LineChartView chart1Line;

    @NonNull
    public final ColumnChartView chart2Bar;

    @NonNull
    public final LineChartView chart2Line;

    @NonNull
    public final TextView tvDate1;

    @NonNull
    public final TextView tvDate2;

    @NonNull
    public final TextView tvDay1;

    @NonNull
    public final TextView tvDay2;

    @NonNull
    public final TextView tvMonth1;

    @NonNull
    public final TextView tvMonth2;

    /**
     * Private, so the only way to obtain an instance is through bind, which passes only references
     * it has already checked for null.
     */
    private ActivityOpDeviceNearPlantChartBinding(@NonNull LinearLayout rootView,
            @NonNull ColumnChartView chart1Bar, @NonNull LineChartView chart1Line,
            @NonNull ColumnChartView chart2Bar, @NonNull LineChartView chart2Line,
            @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDay1,
            @NonNull TextView tvDay2, @NonNull TextView tvMonth1, @NonNull TextView tvMonth2) {
        this.rootView = rootView;
        this.chart1Bar = chart1Bar;
        this.chart1Line = chart1Line;
        this.chart2Bar = chart2Bar;
        this.chart2Line = chart2Line;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvMonth1 = tvMonth1;
        this.tvMonth2 = tvMonth2;
    }

    @NonNull
    public static ActivityOpDeviceNearPlantChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, and
        // attachToParent has to be false because there is nothing to add the root to.
        return inflate(inflater, null, false);
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpDeviceNearPlantChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than the
        // parent; a given parent only supplies layout params, and the root is added separately
        // below so bind still receives that root.
        View root = inflater.inflate(R.layout.activity_op_device_near_plant_chart, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: with attachToParent true and parent null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpDeviceNearPlantChartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these checks decides which id the exception names; if tv_day1 and
            // tv_month2 were both absent, the message would name tv_day1 because the earlier break
            // wins.
            id = R.id.chart1_bar;
            // findChildViewById searches the views under rootView, so rootView's own id never
            // counts as a match.
            ColumnChartView chart1Bar = ViewBindings.findChildViewById(rootView, id);
            if (chart1Bar == null) {
                break missingId;
            }

            id = R.id.chart1_line;
            LineChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
            if (chart1Line == null) {
                break missingId;
            }

            id = R.id.chart2_bar;
            ColumnChartView chart2Bar = ViewBindings.findChildViewById(rootView, id);
            if (chart2Bar == null) {
                break missingId;
            }

            id = R.id.chart2_line;
            LineChartView chart2Line = ViewBindings.findChildViewById(rootView, id);
            if (chart2Line == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tv_day1;
            TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay1 == null) {
                break missingId;
            }

            id = R.id.tv_day2;
            TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay2 == null) {
                break missingId;
            }

            id = R.id.tv_month1;
            TextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth1 == null) {
                break missingId;
            }

            id = R.id.tv_month2;
            TextView tvMonth2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth2 == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null references.
            return new ActivityOpDeviceNearPlantChartBinding((LinearLayout) rootView, chart1Bar,
                    chart1Line, chart2Bar, chart2Line, tvDate1, tvDate2, tvDay1, tvDay2, tvMonth1,
                    tvMonth2);
        }
        // getResourceName yields the full name, e.g. "com.pelvenix.operation:id/tv_day2", so the
        // message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // No instance exists on this path, so a caller that catches this exception has no partial
        // binding to fall back on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
