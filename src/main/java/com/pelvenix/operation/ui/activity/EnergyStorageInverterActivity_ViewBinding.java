/*
 * Finds the views of the energy storage inverter screen under a root view, type-checks each one
 * and assigns it to a field of the activity. It also sends clicks on the iv_action_1 image to the
 * activity's onClick. The two-argument constructor does every lookup at once, so the layout must
 * already be inflated into the root and must contain every listed id. unbind undoes this: it nulls
 * each field, detaches the one click listener and drops the activity, and a second unbind throws.
 */
package com.pelvenix.operation.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class EnergyStorageInverterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EnergyStorageInverterActivity target;

  /**
   * Held only so unbind can remove the click listener, because by then the activity's ivAction1
   * field has already been nulled and cannot be used for that.
   */
  private View view2131296873;

  @UiThread
  public EnergyStorageInverterActivity_ViewBinding(EnergyStorageInverterActivity target) {
    // Searches the activity's whole window, so it works only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyStorageInverterActivity_ViewBinding(final EnergyStorageInverterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up first as a plain View because the same view serves both the ivAction1 field and
    // the click handler. castView then applies the ImageView check.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onClick'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131296873 = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tv_safetype = Utils.findRequiredViewAsType(source, R.id.tv_safetype, "field 'tv_safetype'", TextView.class);
    target.layout_safetype = Utils.findRequiredViewAsType(source, R.id.layout_safetype, "field 'layout_safetype'", LinearLayout.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvInverterSn = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn, "field 'tvInverterSn'", TextView.class);
    target.tv_inverter_pv_v1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv_v1, "field 'tv_inverter_pv_v1'", TextView.class);
    target.tv_inverter_pv_a1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv_a1, "field 'tv_inverter_pv_a1'", TextView.class);
    target.tv_inverter_pv_hz1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv_hz1, "field 'tv_inverter_pv_hz1'", TextView.class);
    target.tv_pv1_set = Utils.findRequiredViewAsType(source, R.id.tv_pv1_set, "field 'tv_pv1_set'", TextView.class);
    target.tv_inverter_pv2_v1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv2_v1, "field 'tv_inverter_pv2_v1'", TextView.class);
    target.tv_inverter_pv2_a1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv2_a1, "field 'tv_inverter_pv2_a1'", TextView.class);
    target.tv_inverter_pv2_hz1 = Utils.findRequiredViewAsType(source, R.id.tv_inverter_pv2_hz1, "field 'tv_inverter_pv2_hz1'", TextView.class);
    target.tv_pv2_set = Utils.findRequiredViewAsType(source, R.id.tv_pv2_set, "field 'tv_pv2_set'", TextView.class);
    // These four are bound without a type check, so the matching activity fields only need to be
    // Views.
    target.ll_grid_info = Utils.findRequiredView(source, R.id.ll_grid_info, "field 'll_grid_info'");
    target.ll_load_info = Utils.findRequiredView(source, R.id.ll_load_info, "field 'll_load_info'");
    target.ll_battery_info = Utils.findRequiredView(source, R.id.ll_battery_info, "field 'll_battery_info'");
    target.ll_otrher_info = Utils.findRequiredView(source, R.id.ll_otrher_info, "field 'll_otrher_info'");
    target.tv_invert_update = Utils.findRequiredViewAsType(source, R.id.tv_invert_update, "field 'tv_invert_update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyStorageInverterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    // Drops every reference the activity holds to the bound views.
    target.swipeRefreshLayout = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction2 = null;
    target.tv_safetype = null;
    target.layout_safetype = null;
    target.tvDeviceType = null;
    target.ivStatus = null;
    target.tvInverterSn = null;
    target.tv_inverter_pv_v1 = null;
    target.tv_inverter_pv_a1 = null;
    target.tv_inverter_pv_hz1 = null;
    target.tv_pv1_set = null;
    target.tv_inverter_pv2_v1 = null;
    target.tv_inverter_pv2_a1 = null;
    target.tv_inverter_pv2_hz1 = null;
    target.tv_pv2_set = null;
    target.ll_grid_info = null;
    target.ll_load_info = null;
    target.ll_battery_info = null;
    target.ll_otrher_info = null;
    target.tv_invert_update = null;

    // The anonymous listener captures the activity, so removing it cuts the link from this view
    // back to the activity.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
