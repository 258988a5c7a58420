/*
 * Binds the views of the add-or-edit screen into fields of AddOrEditYanacoActivity and sends
 * clicks on four of them to its single onViewClicked method. The constructor finds each view by
 * resource id under the given root and sets eleven activity fields. It also keeps its own
 * references to the four clickable views. unbind may be called once, after binding; it clears the
 * fields and detaches the listeners.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class AddOrEditYanacoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddOrEditYanacoActivity target;

  /**
   * Clickable views are held separately from the activity fields so unbind can still reach them to
   * detach their listeners.
   */
  private View ivAction1View;

  private View ivScanView;

  private View ivClearView;

  private View tvSaveView;

  public AddOrEditYanacoActivity_ViewBinding(AddOrEditYanacoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditYanacoActivity_ViewBinding(final AddOrEditYanacoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the quoted description in the
    // message; castView throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // All four clickable views call the same onViewClicked, which must tell them apart by the view
    // passed in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAlias = Utils.findRequiredViewAsType(source, R.id.et_alias, "field 'etAlias'", EditText.class);
    target.etAlarmValue = Utils.findRequiredViewAsType(source, R.id.et_alarm_value, "field 'etAlarmValue'", EditText.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    target.etNearBy = Utils.findRequiredViewAsType(source, R.id.et_near_by, "field 'etNearBy'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditYanacoActivity target = this.target;
    // Because target is cleared before anything else, a second unbind call throws here rather than
    // reaching the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.etSn = null;
    target.ivScan = null;
    target.ivClear = null;
    target.etAlias = null;
    target.etAlarmValue = null;
    target.etRange = null;
    target.etNearBy = null;
    target.etAddress = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
