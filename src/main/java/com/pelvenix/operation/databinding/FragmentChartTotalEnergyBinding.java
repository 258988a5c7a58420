/*
 * Wraps the fragment_chart_total_energy layout and exposes its RelativeLayout root along with a
 * ColumnChartView at chart1_column, an AdjustHeighGridView at total_lv and the TextView
 * tv_chart1_no_data. Both inflate overloads end in bind. bind resolves the three children in a
 * fixed order and returns an instance only if all are present. Otherwise it throws a
 * NullPointerException for the first id not found.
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
import com.pelvenix.operation.widget.AdjustHeighGridView;

import lecho.lib.hellocharts.view.ColumnChartView;

public final class FragmentChartTotalEnergyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnChartView chart1Column;

  @NonNull
  public final AdjustHeighGridView totalLv;

  @NonNull
  public final TextView tvChart1NoData;

  private FragmentChartTotalEnergyBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnChartView chart1Column, @NonNull AdjustHeighGridView totalLv,
      @NonNull TextView tvChart1NoData) {
    this.rootView = rootView;
    this.chart1Column = chart1Column;
    this.totalLv = totalLv;
    this.tvChart1NoData = tvChart1NoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartTotalEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartTotalEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout root, which bind and the optional addView
    // below both rely on.
    View root = inflater.inflate(R.layout.fragment_chart_total_energy, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartTotalEnergyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1_column;
      ColumnChartView chart1Column = ViewBindings.findChildViewById(rootView, id);
      if (chart1Column == null) {
        break missingId;
      }

      id = R.id.total_lv;
      // Example: if total_lv and tv_chart1_no_data are both absent, the break happens here with id
      // set to R.id.total_lv. Only total_lv is named in the error.
      AdjustHeighGridView totalLv = ViewBindings.findChildViewById(rootView, id);
      if (totalLv == null) {
        break missingId;
      }

      id = R.id.tv_chart1_no_data;
      TextView tvChart1NoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1NoData == null) {
        break missingId;
      }

      // Every child is non-null here. The cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentChartTotalEnergyBinding((RelativeLayout) rootView, chart1Column, totalLv,
          tvChart1NoData);
    }
    // getResourceName maps the int id held at the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so the failure surfaces at the first bind call on a layout that lacks one
    // of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
