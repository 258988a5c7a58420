/*
 * Connects the grid init page's views to its fields and routes eight clicks to its onBind1Click to
 * onBind8Click handlers, after the superclass has bound the safety-page views. The constructor
 * looks up every view once. unbind may run only once; it clears this page's fields, detaches the
 * listeners and then lets the superclass clear its own.
 */
package com.norverio.connection.ble.fragment.grid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment_ViewBinding;

/**
 * Binds the grid init page's views and clicks on top of the NPE views of BaseSafetyFragment.
 */
public class BleGridInitFragment_ViewBinding extends BaseSafetyFragment_ViewBinding {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BleGridInitFragment target;

  /**
   * The views that got a click listener, in the same order as the ids array, so unbind can detach
   * each one.
   */
  private View[] clickViews;

  public BleGridInitFragment_ViewBinding(BleGridInitFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type; the quoted text
    // names the field in that message.
    target.bntComplete = Utils.findRequiredViewAsType(source, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvAction2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvStandardCode = Utils.findRequiredViewAsType(source, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCertifiedVersion = Utils.findRequiredViewAsType(source, R.id.tv_certified_version, "field 'tvCertifiedVersion'", TextView.class);
    target.tvCertifiedVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_certified_version_tip, "field 'tvCertifiedVersionTip'", TextView.class);
    target.tvInverterSn = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn, "field 'tvInverterSn'", TextView.class);
    target.tvInverterSnTip = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_tip, "field 'tvInverterSnTip'", TextView.class);

    // Back, save, phone time (bnt_auto_time), complete, the country and standard pickers.
    int[] ids = {R.id.iv_back, R.id.tv_end, R.id.bnt_auto_time, R.id.bnt_complete,
        R.id.iv_down_icon, R.id.tv_country, R.id.tv_standard_code, R.id.iv_down_icon2};
    // The position in ids picks the handler: index i calls onBind(i+1)Click, e.g. index 2
    // (bnt_auto_time) calls onBind3Click, so reordering ids moves clicks to other handlers.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A final copy of i, because the anonymous listener can only capture effectively final
      // locals.
      final int which = i;
      View view = Utils.findRequiredView(source, ids[i], "method 'onBind" + (i + 1) + "Click'");
      clickViews[i] = view;
      // The debouncing listener ignores a second tap that arrives before the first has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          click(which, v);
        }
      });
    }
  }

  private void click(int which, View v) {
    switch (which) {
      case 0: target.onBind1Click(v); break;
      case 1: target.onBind2Click(v); break;
      case 2: target.onBind3Click(v); break;
      case 3: target.onBind4Click(v); break;
      case 4: target.onBind5Click(v); break;
      case 5: target.onBind6Click(v); break;
      case 6: target.onBind7Click(v); break;
      // Index 7, iv_down_icon2, falls to default and reaches onBind8Click.
      default: target.onBind8Click(v); break;
    }
  }

  @Override
  public void unbind() {
    BleGridInitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bntComplete = null;
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.tvStandardCode = null;
    target.tvTime = null;
    target.swipeRefreshLayout = null;
    target.tvCertifiedVersion = null;
    target.tvCertifiedVersionTip = null;
    target.tvInverterSn = null;
    target.tvInverterSnTip = null;

    // Listeners are detached so no tap reaches click() once target is null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // The superclass clears its own bindings last, after this page's fields.
    super.unbind();
  }
}
