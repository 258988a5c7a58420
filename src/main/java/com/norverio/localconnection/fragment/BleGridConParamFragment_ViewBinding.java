/*
 * Binds the fragment's layout views and click handlers, and undoes that in unbind. The constructor
 * looks up each id in the inflated source view, casts it and stores it on the target fragment;
 * clickable views are also kept in this class's own fields, with a DebouncingOnClickListener that
 * forwards to the matching onBind method. unbind clears the fragment fields and the listeners, and
 * may run only once per binding.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleGridConParamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private BleGridConParamFragment target;

  /**
   * Each view field keeps one clickable view so unbind can detach its listener; which view each
   * holds is fixed by the constructor's assignments.
   */
  private View view2131427577;

  private View view2131427988;

  private View view2131427362;

  private View view2131427366;

  private View view2131427583;

  private View view2131428035;

  private View view2131428191;

  private View view2131427584;

  @UiThread
  public BleGridConParamFragment_ViewBinding(final BleGridConParamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131427577 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    view2131427988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Title, time and swipe layout are bound as fields only, without click listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind6Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view2131428035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind7Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    view2131428191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind4Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    view2131427366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The auto-time button and both arrow icons are bound only for clicks and are not stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "method 'onBind3Click'");
    view2131427362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "method 'onBind5Click'");
    view2131427583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "method 'onBind8Click'");
    view2131427584 = view;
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
    BleGridConParamFragment target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the views after unbind.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.tvStandardCode = null;
    target.tvTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427988.setOnClickListener(null);
    view2131427988 = null;
    view2131428035.setOnClickListener(null);
    view2131428035 = null;
    view2131428191.setOnClickListener(null);
    view2131428191 = null;
    view2131427366.setOnClickListener(null);
    view2131427366 = null;
    view2131427362.setOnClickListener(null);
    view2131427362 = null;
    view2131427583.setOnClickListener(null);
    view2131427583 = null;
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}
