/*
 * Binds RegisterStationActivity's four @BindView fields from the window and sends clicks on
 * iv_action_1 to its onClick, matching the single id in its @OnClick. iv_action_2 is only looked
 * up and gets no listener. unbind() nulls the four fields and removes the one listener.
 */
package com.pelvenix.operation.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class RegisterStationActivity_ViewBinding implements Unbinder {
  private RegisterStationActivity target;

  /**
   * A reference to the only clickable view, kept so unbind() can remove its listener after
   * target's fields are cleared.
   */
  private View ivAction1View;

  @UiThread
  public RegisterStationActivity_ViewBinding(RegisterStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStationActivity_ViewBinding(final RegisterStationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if iv_action_1 is missing from the
    // layout. castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.registerStationFlayout = Utils.findRequiredViewAsType(source, R.id.register_station_flayout, "field 'registerStationFlayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStationActivity target = this.target;
    // target is nulled right after this check, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.ivAction2 = null;
    target.registerStationFlayout = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
