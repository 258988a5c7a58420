/*
 * Wraps the inflated fragment_chart_mutil_efficiency_year layout and exposes its RelativeLayout
 * root and three child views as final fields. Both inflate overloads end in bind. bind looks up
 * chart1_line, rl_content and tv_chart1_no_data in that order. It either packs all three into a
 * new instance or throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so inflate and bind are the only ways to get an instance.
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

public final class FragmentChartMutilEfficiencyYearBinding implements ViewBinding {
  /**
   * This is the same object bind received, so getRoot hands back exactly the view tree that was
   * searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Line;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutilEfficiencyYearBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnChartView chart1Line, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvChart1NoData) {
    this.rootView = rootView;
    this.chart1Line = chart1Line;
    this.rlContent = rlContent;
    this.tvChart1NoData = tvChart1NoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMutilEfficiencyYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutilEfficiencyYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root rather than the parent. The
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_chart_mutil_efficiency_year, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutilEfficiencyYearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_line;
      ColumnChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
      if (chart1Line == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a RelativeLayout,
      // even when all three children were found.
      return new FragmentChartMutilEfficiencyYearBinding((RelativeLayout) rootView, chart1Line,
          rlContent, tvChart1NoData);
    }
    // Gives a qualified name such as "com.pelvenix.operation:id/rl_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
