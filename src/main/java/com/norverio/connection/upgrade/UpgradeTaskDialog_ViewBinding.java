/*
 * Links the dialog's annotated list view and click handler to its layout. It finds the task list
 * and the three buttons in a source view and routes each button's click to onViewClicked; unbind
 * then clears those links. The one-argument constructor uses the dialog window's decor view as the
 * source, so the window must already hold the layout.
 */
package com.norverio.connection.upgrade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class UpgradeTaskDialog_ViewBinding implements Unbinder {
  private UpgradeTaskDialog target;

  private View tvNotNotice;
  private View tvUpgrade;
  private View tvCancel;

  public UpgradeTaskDialog_ViewBinding(UpgradeTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeTaskDialog_ViewBinding(final UpgradeTaskDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail, naming the quoted field or method, if the ID is absent from the
    // source view.
    target.rvTaskInfo = Utils.findRequiredViewAsType(source, R.id.rv_task_info, "field 'rvTaskInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_notice, "method 'onViewClicked'");
    tvNotNotice = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks; each button's view is kept in
    // a field so unbind can detach its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
    tvUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeTaskDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaskInfo = null;

    tvNotNotice.setOnClickListener(null);
    tvNotNotice = null;
    tvUpgrade.setOnClickListener(null);
    tvUpgrade = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
