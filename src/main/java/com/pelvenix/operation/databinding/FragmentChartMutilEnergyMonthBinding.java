/*
 * Binds the fragment_chart_mutil_energy_month layout to typed fields: its RelativeLayout root, an
 * InterceptTouchColumnChartView with id chart1_line, and the TextView tv_chart1_no_data. inflate
 * creates the view tree and passes it to bind. bind resolves both children in a fixed order and
 * returns a new instance, or throws when a child is missing. An instance only keeps references to
 * views; it owns no other state.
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
import com.pelvenix.operation.ui.chart_new.widget.InterceptTouchColumnChartView;

public final class FragmentChartMutilEnergyMonthBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, which is what the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptTouchColumnChartView chart1Line;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutilEnergyMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptTouchColumnChartView chart1Line, @NonNull TextView tvChart1NoData) {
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
  public static FragmentChartMutilEnergyMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutilEnergyMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given. Attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_chart_mutil_energy_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutilEnergyMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_line;
      // The lookup is generic, so its result takes the declared type. A view with this id but of
      // another class fails with a ClassCastException at this assignment rather than returning
      // null.
      InterceptTouchColumnChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
      if (chart1Line == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed. The cast requires the bound view itself
      // to be a RelativeLayout.
      return new FragmentChartMutilEnergyMonthBinding((RelativeLayout) rootView, chart1Line,
          tvChart1NoData);
    }
    // id holds whichever lookup failed, e.g. R.id.tv_chart1_no_data gives
    // "com.pelvenix.operation:id/tv_chart1_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
