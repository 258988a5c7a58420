/*
 * Connects the views of a PoupWorkingDaySelect layout to its fields and sends clicks on its close
 * and confirm text views to the popup's onClick. Both clickable views are also kept here so unbind
 * can detach their listeners. unbind clears every bound field and works once per binding.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PoupWorkingDaySelect_ViewBinding implements Unbinder {
  private PoupWorkingDaySelect target;

  /**
   * Stored only so unbind can remove the listeners from the same view objects.
   */
  private View view2131298147;
  private View view2131297935;

  @UiThread
  public PoupWorkingDaySelect_ViewBinding(final PoupWorkingDaySelect target, View source) {
    this.target = target;

    View view;
    target.include_working_day = Utils.findRequiredView(source, R.id.include_working_day, "field 'include_working_day'");
    // Each lookup throws when the source layout lacks the id, and the message names the field.
    view = Utils.findRequiredView(source, R.id.tv_edit_close, "field 'tv_edit_close' and method 'onClick'");
    target.tv_edit_close = Utils.castView(view, R.id.tv_edit_close, "field 'tv_edit_close'", TextView.class);
    view2131298147 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats, before reaching the
    // popup's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tv_edit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PoupWorkingDaySelect target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_working_day = null;
    target.tv_edit_close = null;
    target.tv_edit_title = null;
    target.tv_add = null;
    target.recyclerView = null;

    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
  }
}
