/*
 * Binds a PlantChartMutliFragment to its inflated layout. The constructor resolves each view by
 * resource id under the root, casts it to the expected widget type and assigns it into the
 * fragment. Four views also get click listeners, and each listener forwards to the fragment's one
 * onClick method. Those four views are also stored in this object's own fields, so their listeners
 * can be removed in unbind after the fragment's fields are nulled. Construction belongs on the UI
 * thread after inflation, and unbind is one-shot.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantChartMutliFragment_ViewBinding implements Unbinder {
  private PlantChartMutliFragment target;

  /**
   * A second reference to the view bound as ivPlantPicture, so unbind can still reach it to remove
   * its listener once the fragment field is null.
   */
  private View clickedIvPlantPicture;

  private View clickedTvElectricity;

  private View clickedTvEfficiency;

  private View clickedTvEnergyCompare;

  @UiThread
  public PlantChartMutliFragment_ViewBinding(PlantChartMutliFragment target, View source) {
    this.target = target;

    View view;
    // A missing id raises IllegalStateException; the quoted text names the field and method in
    // that message and nothing else.
    view = Utils.findRequiredView(source, R.id.iv_plant_picture, "field 'ivPlantPicture' and method 'onClick'");
    target.ivPlantPicture = Utils.castView(view, R.id.iv_plant_picture, "field 'ivPlantPicture'", ImageView.class);
    clickedIvPlantPicture = view;
    // The anonymous listener holds the target parameter, so the fragment stays reachable from this
    // view until unbind; debouncing ignores further clicks until a re-enable step posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here routes to this same method, and the view argument is what
        // distinguishes them.
        target.onClick(p0);
      }
    });
    // Plain field bindings: lookup and type check happen together, and either failure throws
    // IllegalStateException.
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_electricity, "field 'tvElectricity' and method 'onClick'");
    target.tvElectricity = Utils.castView(view, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
    clickedTvElectricity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_efficiency, "field 'tvEfficiency' and method 'onClick'");
    target.tvEfficiency = Utils.castView(view, R.id.tv_efficiency, "field 'tvEfficiency'", TextView.class);
    clickedTvEfficiency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_energy_compare, "field 'tvEnergyCompare' and method 'onClick'");
    target.tvEnergyCompare = Utils.castView(view, R.id.tv_energy_compare, "field 'tvEnergyCompare'", TextView.class);
    clickedTvEnergyCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_chart_total_power = Utils.findRequiredViewAsType(source, R.id.tv_chart_total_power, "field 'tv_chart_total_power'", TextView.class);
    // These totals and the PV-count row are required too, so the layout must contain each id or
    // construction stops with an exception.
    target.tv_chart_total_load = Utils.findRequiredViewAsType(source, R.id.tv_chart_total_load, "field 'tv_chart_total_load'", TextView.class);
    target.tv_chart_total_buy = Utils.findRequiredViewAsType(source, R.id.tv_chart_total_buy, "field 'tv_chart_total_buy'", TextView.class);
    target.tv_chart_total_sell = Utils.findRequiredViewAsType(source, R.id.tv_chart_total_sell, "field 'tv_chart_total_sell'", TextView.class);
    target.ll_chart_pv_count = Utils.findRequiredViewAsType(source, R.id.ll_chart_pv_count, "field 'll_chart_pv_count'", LinearLayout.class);
    // llChartEnergy is filled from the ll_chart_stroe_energy id, so editing the layout means
    // keeping that id and not one matching the field name.
    target.llChartEnergy = Utils.findRequiredViewAsType(source, R.id.ll_chart_stroe_energy, "field 'llChartEnergy'", LinearLayout.class);
    target.llChartEfficiency = Utils.findRequiredViewAsType(source, R.id.ll_chart_efficiency, "field 'llChartEfficiency'", LinearLayout.class);
    target.llChartComparison = Utils.findRequiredViewAsType(source, R.id.ll_chart_comparison, "field 'llChartComparison'", LinearLayout.class);
    target.tv_plant_owner = Utils.findRequiredViewAsType(source, R.id.tv_plant_owner, "field 'tv_plant_owner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantChartMutliFragment target = this.target;
    // The binding nulls its own target reference first, so a second call trips this check instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment must not read them
    // after unbind.
    target.ivPlantPicture = null;
    target.tvCapacity = null;
    target.ivStatus = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.scrollView = null;
    target.tvElectricity = null;
    target.tvEfficiency = null;
    target.tvEnergyCompare = null;
    target.tv_chart_total_power = null;
    target.tv_chart_total_load = null;
    target.tv_chart_total_buy = null;
    target.tv_chart_total_sell = null;
    target.ll_chart_pv_count = null;
    target.llChartEnergy = null;
    target.llChartEfficiency = null;
    target.llChartComparison = null;
    target.tv_plant_owner = null;

    // The listeners are cleared through this object's own references, since the fragment's fields
    // were already set to null above.
    clickedIvPlantPicture.setOnClickListener(null);
    clickedIvPlantPicture = null;
    clickedTvElectricity.setOnClickListener(null);
    clickedTvElectricity = null;
    clickedTvEfficiency.setOnClickListener(null);
    clickedTvEfficiency = null;
    clickedTvEnergyCompare.setOnClickListener(null);
    clickedTvEnergyCompare = null;
  }
}
