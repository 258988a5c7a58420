/*
 * Binds InverterBasicDetailFragment's list field: the constructor finds lv_basic_info in the
 * source view and stores it as lvBasicInfo, throwing if it is missing or not a ListView. unbind
 * nulls the field and clears target, so a second unbind throws IllegalStateException.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class InverterBasicDetailFragment_ViewBinding implements Unbinder {
  private InverterBasicDetailFragment target;

  @UiThread
  public InverterBasicDetailFragment_ViewBinding(InverterBasicDetailFragment target, View source) {
    this.target = target;

    target.lvBasicInfo = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InverterBasicDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
  }
}
