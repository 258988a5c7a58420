/*
 * Wires NetStoreConParamFragment to its inflated layout using ButterKnife. The constructor looks
 * up each required view in source, stores the typed views into the fragment's fields, and attaches
 * debounced click listeners that forward to the fragment's onBindNClick methods. Every view that
 * gets a listener is also kept in a field here, so unbind can detach it. unbind clears the
 * fragment's view fields and the listeners, and it may run only once.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetStoreConParamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private NetStoreConParamFragment target;

  /**
   * Each of these fields holds a view that has a listener attached, so that unbind can remove it
   * even after the fragment's own field has been cleared.
   */
  private View viewAction1;

  private View viewAction2;

  private View viewCountry;

  private View viewStandardCode;

  private View viewComplete;

  private View viewAutoTime;

  private View viewDownIcon;

  private View viewDownIcon2;

  public NetStoreConParamFragment_ViewBinding(final NetStoreConParamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewAction1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice, for example calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    viewAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // tvTitle and tvTime get no listener, so only the typed lookup is needed and no view is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind5Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind7Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    viewStandardCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind7Click(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind4Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // bnt_auto_time and the two arrow icons are bound only for clicks; the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "method 'onBind3Click'");
    viewAutoTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "method 'onBind6Click'");
    viewDownIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind6Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "method 'onBind8Click'");
    viewDownIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NetStoreConParamFragment target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the views be released while the fragment object
    // lives on.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.tvStandardCode = null;
    target.tvTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from holding
    // the fragment.
    viewAction1.setOnClickListener(null);
    viewAction1 = null;
    viewAction2.setOnClickListener(null);
    viewAction2 = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewStandardCode.setOnClickListener(null);
    viewStandardCode = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewAutoTime.setOnClickListener(null);
    viewAutoTime = null;
    viewDownIcon.setOnClickListener(null);
    viewDownIcon = null;
    viewDownIcon2.setOnClickListener(null);
    viewDownIcon2 = null;
  }
}
