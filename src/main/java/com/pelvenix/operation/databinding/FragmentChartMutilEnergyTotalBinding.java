/*
 * Maps the fragment_chart_mutil_energy_total layout onto typed fields: a RelativeLayout root, a
 * ColumnChartView at chart1_line, and the TextView tv_chart1_no_data. inflate creates the views
 * and always ends by calling bind. bind looks up the two children in order. It returns an instance
 * holding them, or throws a NullPointerException naming the first id that was not found.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class FragmentChartMutilEnergyTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Line;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutilEnergyTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnChartView chart1Line, @NonNull TextView tvChart1NoData) {
    this.rootView = rootView;
    this.chart1Line = chart1Line;
    this.tvChart1NoData = tvChart1NoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMutilEnergyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached and has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutilEnergyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout root itself, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.fragment_chart_mutil_energy_total, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutilEnergyTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_line;
      ColumnChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
      if (chart1Line == null) {
        break missingId;
      }

      // This is reached only when chart1_line was found. A layout missing both views reports
      // chart1_line, because that check runs first.
      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound view is not a RelativeLayout.
      return new FragmentChartMutilEnergyTotalBinding((RelativeLayout) rootView, chart1Line,
          tvChart1NoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
