/*
 * Binds the fragment_chart_mutil_energy_year layout: it holds its RelativeLayout root, a
 * ColumnChartView at chart1_line and the TextView tv_chart1_no_data. The inflate overloads feed
 * the created view into bind. bind resolves the children one by one and builds an instance only
 * when both exist; otherwise it throws an exception naming the first missing id.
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

public final class FragmentChartMutilEnergyYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Line;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartMutilEnergyYearBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentChartMutilEnergyYearBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches and passes no parent to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMutilEnergyYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root and not the parent, so bind always
    // searches the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_chart_mutil_energy_year, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMutilEnergyYearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_line;
      ColumnChartView chart1Line = ViewBindings.findChildViewById(rootView, id);
      if (chart1Line == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // At this point both children are non-null. The root must still be a RelativeLayout for the
      // cast to pass.
      return new FragmentChartMutilEnergyYearBinding((RelativeLayout) rootView, chart1Line,
          tvChart1NoData);
    }
    // getResourceName turns the int id back into the package, type and entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
