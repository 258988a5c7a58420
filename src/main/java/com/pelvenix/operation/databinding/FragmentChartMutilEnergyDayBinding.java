/*
 * Gives typed access to the fragment_chart_mutil_energy_day layout: a RelativeLayout root holding
 * chart1_line, an InterceptTouchLineChartView, and the TextView tv_chart1_no_data. Both inflate
 * overloads finish in bind. bind checks the two ids in order and builds the instance only if both
 * are found, otherwise it throws an exception naming the missing one.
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
import com.pelvenix.operation.ui.chart_new.widget.InterceptTouchLineChartView;

public final class FragmentChartMutilEnergyDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptTouchLineChartView chart1Line;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutilEnergyDayBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptTouchLineChartView chart1Line, @NonNull TextView tvChart1NoData) {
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
  public static FragmentChartMutilEnergyDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: no parent is passed and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutilEnergyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_mutil_energy_day, parent, false);
    if (attachToParent) {
      // The root is added here, after inflating unattached, so root stays the layout's own root
      // view. Adding it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutilEnergyDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_line;
      // If chart1_line is absent, id still holds R.id.chart1_line at the break. The error names
      // it, and tv_chart1_no_data is never searched.
      InterceptTouchLineChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
      if (chart1Line == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      return new FragmentChartMutilEnergyDayBinding((RelativeLayout) rootView, chart1Line,
          tvChart1NoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing. A layout missing either view fails at
    // the first bind call instead of at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
