/*
 * Connects NetAcConParamFragment to its layout. The constructor finds each view in source, stores
 * the typed views in the fragment's fields and attaches click listeners that forward to the
 * matching onBindNClick handler. It keeps its own reference to every clicked view, including three
 * views the fragment has no field for, so that unbind can detach the listeners. unbind may run
 * only once, after the views are no longer used; a second call throws.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetAcConParamFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated call is detected.
   */
  private NetAcConParamFragment target;

  /**
   * Held only so unbind can remove the listeners; btnAutoTimeView, ivDownIconView and
   * ivDownIcon2View exist only here.
   */
  private View ivAction1View;
  private View tvAction2View;
  private View tvCountryView;
  private View tvStandardCodeView;
  private View bntCompleteView;
  private View btnAutoTimeView;
  private View ivDownIconView;
  private View ivDownIcon2View;

  @UiThread
  public NetAcConParamFragment_ViewBinding(final NetAcConParamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and its error message uses the quoted
    // text to name the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind5Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // The standard text and the two arrow icons all open the picker; the icons are bound further
    // down without a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind7Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    tvStandardCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind4Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    bntCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // No field is assigned for this view, only the listener that fills in the current time.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "method 'onBind3Click'");
    btnAutoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "method 'onBind6Click'");
    ivDownIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "method 'onBind8Click'");
    ivDownIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind8Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetAcConParamFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first so the fragment holds no views after unbind.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.tvStandardCode = null;
    target.tvTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped, and
    // the view stops calling into the fragment.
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
    btnAutoTimeView.setOnClickListener(null);
    btnAutoTimeView = null;
    ivDownIconView.setOnClickListener(null);
    ivDownIconView = null;
    ivDownIcon2View.setOnClickListener(null);
    ivDownIcon2View = null;
  }
}
