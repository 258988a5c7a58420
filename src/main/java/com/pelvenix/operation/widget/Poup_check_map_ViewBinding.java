/*
 * Binds five layout views of a Poup_check_map popup to its fields by id and clears them in unbind,
 * without setting any click handlers.
 */
package com.pelvenix.operation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class Poup_check_map_ViewBinding implements Unbinder {
  private Poup_check_map target;

  /**
   * Each lookup throws if the source layout lacks the id or the view is not of the field's type,
   * and the quoted text names the field.
   */
  @UiThread
  public Poup_check_map_ViewBinding(Poup_check_map target, View source) {
    this.target = target;

    target.layout_close_pop = Utils.findRequiredViewAsType(source, R.id.layout_close_pop, "field 'layout_close_pop'", LinearLayout.class);
    target.layout_gaode = Utils.findRequiredViewAsType(source, R.id.layout_gaode, "field 'layout_gaode'", RelativeLayout.class);
    target.layout_baidu = Utils.findRequiredViewAsType(source, R.id.layout_baidu, "field 'layout_baidu'", RelativeLayout.class);
    target.layout_google = Utils.findRequiredViewAsType(source, R.id.layout_google, "field 'layout_google'", RelativeLayout.class);
    target.layout_loca_error = Utils.findRequiredViewAsType(source, R.id.layout_loca_error, "field 'layout_loca_error'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Poup_check_map target = this.target;
    // Reading and nulling target before clearing the fields makes a second unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since no listeners were set here and there is nothing to detach.
    target.layout_close_pop = null;
    target.layout_gaode = null;
    target.layout_baidu = null;
    target.layout_google = null;
    target.layout_loca_error = null;
  }
}
