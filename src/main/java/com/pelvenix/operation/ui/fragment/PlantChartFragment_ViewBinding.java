/*
 * Binds a PlantChartFragment to its inflated layout. The constructor finds each view by resource
 * id under the given root, casts it, and stores it in one of the fragment's fields. Four of those
 * views also get click listeners, and all four call the fragment's single onClick. Those four
 * views are kept in this object's own fields, so unbind can remove their listeners after it has
 * cleared the fragment's fields. Run the constructor on the UI thread once the layout exists;
 * unbind works once, and a second call throws.
 */
package com.pelvenix.operation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PlantChartFragment_ViewBinding implements Unbinder {
  private PlantChartFragment target;

  /**
   * The same view as target.ivPlantPicture, held here so that unbind can still reach it after it
   * has set the fragment's field to null.
   */
  private View clickedIvPlantPicture;

  private View clickedTvElectricity;

  private View clickedTvEfficiency;

  private View clickedTvEnergyCompare;

  @UiThread
  public PlantChartFragment_ViewBinding(PlantChartFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no view with this id exists under source; the description
    // string only serves to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_plant_picture, "field 'ivPlantPicture' and method 'onClick'");
    // castView reports a view of the wrong type as an IllegalStateException instead of letting a
    // ClassCastException escape.
    target.ivPlantPicture = Utils.castView(view, R.id.iv_plant_picture, "field 'ivPlantPicture'", ImageView.class);
    clickedIvPlantPicture = view;
    // The listener captures the target parameter, so this view keeps the fragment reachable until
    // unbind removes the listener; the debouncing base drops further clicks until the main thread
    // runs the re-enable step it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four views share this handler, so the passed view is the only thing that tells onClick
        // which one was tapped.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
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
    // Like every lookup here, a missing id or wrong widget type throws, leaving the fields filled
    // up to this point.
    target.tv_chart_total_power = Utils.findRequiredViewAsType(source, R.id.tv_chart_total_power, "field 'tv_chart_total_power'", TextView.class);
    target.llChartEnergy = Utils.findRequiredViewAsType(source, R.id.ll_chart_energy, "field 'llChartEnergy'", LinearLayout.class);
    target.llChartEfficiency = Utils.findRequiredViewAsType(source, R.id.ll_chart_efficiency, "field 'llChartEfficiency'", LinearLayout.class);
    target.llChartComparison = Utils.findRequiredViewAsType(source, R.id.ll_chart_comparison, "field 'llChartComparison'", LinearLayout.class);
    target.tv_plant_owner = Utils.findRequiredViewAsType(source, R.id.tv_plant_owner, "field 'tv_plant_owner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantChartFragment target = this.target;
    // Clearing target first means a repeated unbind fails here rather than touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any code in the fragment that reads these fields sees null.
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
    target.llChartEnergy = null;
    target.llChartEfficiency = null;
    target.llChartComparison = null;
    target.tv_plant_owner = null;

    // Removing each listener ends the reference from the view back to the fragment held through
    // the captured target.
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
