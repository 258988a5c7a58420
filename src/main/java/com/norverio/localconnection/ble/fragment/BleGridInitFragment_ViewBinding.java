/*
 * Connects BleGridInitFragment's view fields and click handlers to the views of its inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, casts it and
 * assigns it into the fragment's field. For clickable views it also keeps the view and attaches a
 * debouncing listener that forwards to the matching onBindNClick method. unbind clears the
 * fragment fields and the listeners, and a second call throws.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleGridInitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private BleGridInitFragment target;

  /**
   * These view references exist only so unbind can detach the click listeners.
   */
  private View ivAction1View;

  private View tvAction2View;

  private View tvCountryView;

  private View tvStandardCodeView;

  private View bntCompleteView;

  private View bntAutoTimeView;

  private View ivDownIconView;

  private View ivDownIcon2View;

  public BleGridInitFragment_ViewBinding(BleGridInitFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butter Knife throws when the id is missing
    // from the layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Butter Knife's debouncing listener drops repeated taps that arrive before the previous click
    // is handled, so a double tap does not send two BLE requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // tvTitle, tvTime and swipeRefreshLayout have no click handler, so only the field is assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind6Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind6Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind7Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    tvStandardCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind7Click(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind4Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    bntCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // bnt_auto_time and both down icons have handlers but no field in the fragment, so only the
    // view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "method 'onBind3Click'");
    bntAutoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "method 'onBind5Click'");
    ivDownIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "method 'onBind8Click'");
    ivDownIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleGridInitFragment target = this.target;
    // Guards against a second unbind; the fields below would otherwise be nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.tvStandardCode = null;
    target.tvTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvStandardCodeView.setOnClickListener(null);
    tvStandardCodeView = null;
    bntCompleteView.setOnClickListener(null);
    bntCompleteView = null;
    bntAutoTimeView.setOnClickListener(null);
    bntAutoTimeView = null;
    ivDownIconView.setOnClickListener(null);
    ivDownIconView = null;
    ivDownIcon2View.setOnClickListener(null);
    ivDownIcon2View = null;
  }
}
