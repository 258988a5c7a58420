/*
 * Binds the views of a PoupPlantSelect popup to its fields and routes clicks on seven views to its
 * single onClick method. The constructor looks up each view by id in the source layout and casts
 * it to the field's type. For each clickable view it also keeps the view in a private field and
 * installs a debouncing listener. unbind reverses this by clearing the target's fields and
 * detaching each stored listener, and it may run only once per binding.
 */
package com.pelvenix.operation.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PoupPlantSelect_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind, and a null value marks the binding as already
   * cleared.
   */
  private PoupPlantSelect target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove the listener from the very view
   * it was put on. The last one is the only reference to the scan image view, which has no field
   * on the target.
   */
  private View view2131298080;
  private View view2131298041;
  private View view2131298040;
  private View view2131298039;
  private View view2131298396;
  private View view2131298395;
  private View view2131296787;

  /**
   * Must run on the UI thread. Each lookup throws when the layout lacks the view, and the quoted
   * text names the field or method in the message, so a layout missing any of these ids fails here
   * rather than on later use.
   */
  @UiThread
  public PoupPlantSelect_ViewBinding(final PoupPlantSelect target, View source) {
    this.target = target;

    View view;
    target.et_plant_name = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'et_plant_name'", EditText.class);
    target.et_sn_code = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'et_sn_code'", EditText.class);
    target.et_capacity_min = Utils.findRequiredViewAsType(source, R.id.et_capacity_min, "field 'et_capacity_min'", EditText.class);
    target.et_capacity_max = Utils.findRequiredViewAsType(source, R.id.et_capacity_max, "field 'et_capacity_max'", EditText.class);
    // Clickable views are found once as a plain View and then cast, so the same object can be both
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onClick'");
    target.tv_country = Utils.castView(view, R.id.tv_country, "field 'tv_country'", TextView.class);
    view2131298080 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // target.onClick, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_china_province = Utils.findRequiredViewAsType(source, R.id.row_china_province, "field 'row_china_province'", TableRow.class);
    target.row_china_city = Utils.findRequiredViewAsType(source, R.id.row_china_city, "field 'row_china_city'", TableRow.class);
    target.row_china_area = Utils.findRequiredViewAsType(source, R.id.row_china_area, "field 'row_china_area'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.tv_china_province, "field 'tv_china_province' and method 'onClick'");
    target.tv_china_province = Utils.castView(view, R.id.tv_china_province, "field 'tv_china_province'", TextView.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_china_city, "field 'tv_china_city' and method 'onClick'");
    target.tv_china_city = Utils.castView(view, R.id.tv_china_city, "field 'tv_china_city'", TextView.class);
    view2131298040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_china_area, "field 'tv_china_area' and method 'onClick'");
    target.tv_china_area = Utils.castView(view, R.id.tv_china_area, "field 'tv_china_area'", TextView.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_forgien_city = Utils.findRequiredViewAsType(source, R.id.row_forgien_city, "field 'row_forgien_city'", TableRow.class);
    target.et_foreign_city = Utils.findRequiredViewAsType(source, R.id.et_foreign_city, "field 'et_foreign_city'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest' and method 'onClick'");
    target.tv_pop_select_rest = Utils.castView(view, R.id.tv_pop_select_rest, "field 'tv_pop_select_rest'", TextView.class);
    view2131298396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit' and method 'onClick'");
    target.tv_pop_select_commit = Utils.castView(view, R.id.tv_pop_select_commit, "field 'tv_pop_select_commit'", TextView.class);
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so this binding holds the only reference to the view.
    view = Utils.findRequiredView(source, R.id.img_code_scan, "method 'onClick'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call finds null and throws instead of running on a
   * half-cleared object.
   */
  @CallSuper
  @Override
  public void unbind() {
    PoupPlantSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references into the view tree.
    target.et_plant_name = null;
    target.et_sn_code = null;
    target.et_capacity_min = null;
    target.et_capacity_max = null;
    target.tv_country = null;
    target.row_china_province = null;
    target.row_china_city = null;
    target.row_china_area = null;
    target.tv_china_province = null;
    target.tv_china_city = null;
    target.tv_china_area = null;
    target.row_forgien_city = null;
    target.et_foreign_city = null;
    target.tv_pop_select_rest = null;
    target.tv_pop_select_commit = null;

    // Each listener is removed before its view field is cleared, because the anonymous listeners
    // hold the target and would otherwise keep it reachable from the views.
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298396.setOnClickListener(null);
    view2131298396 = null;
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
