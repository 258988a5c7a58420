/*
 * Connects BleDevicePowerFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the matching fragment field. For the five clickable views, it also installs a
 * listener that forwards taps to onBind1Click through onBind5Click. unbind reverses all of this,
 * nulling every field and detaching every listener, and it may run only once per binding.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDevicePowerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BleDevicePowerFragment target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * fragment's fields are cleared.
   */
  private View bntSeeMoreView;
  private View tvDateMonthView;
  private View tvDateYearView;
  private View tvDateTotalView;
  private View tvDateExitView;

  /**
   * Each required lookup fails with the quoted field description if source lacks that id. A layout
   * that drops an id therefore fails here, at bind time, rather than on first use.
   */
  @UiThread
  public BleDevicePowerFragment_ViewBinding(BleDevicePowerFragment target, View source) {
    this.target = target;

    View view;
    // This one view is both assigned to a field and given a click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.bnt_see_more, "field 'bntSeeMore' and method 'onBind1Click'");
    target.bntSeeMore = Utils.castView(view, R.id.bnt_see_more, "field 'bntSeeMore'", Button.class);
    bntSeeMoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one. A fast double tap therefore sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.viewPowerInfo = Utils.findRequiredViewAsType(source, R.id.view_power_info, "field 'viewPowerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onBind2Click'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    tvDateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onBind3Click'");
    target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    tvDateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_total, "field 'tvDateTotal' and method 'onBind4Click'");
    target.tvDateTotal = Utils.castView(view, R.id.tv_date_total, "field 'tvDateTotal'", TextView.class);
    tvDateTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_exit, "field 'tvDateExit' and method 'onBind5Click'");
    target.tvDateExit = Utils.castView(view, R.id.tv_date_exit, "field 'tvDateExit'", TextView.class);
    tvDateExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPowerInfoDetail = Utils.findRequiredViewAsType(source, R.id.view_power_info_detail, "field 'viewPowerInfoDetail'", LinearLayout.class);
    target.swipeRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout1, "field 'swipeRefreshLayout1'", SwipeRefreshLayout.class);
    target.tvNowPower = Utils.findRequiredViewAsType(source, R.id.tv_now_power, "field 'tvNowPower'", TextView.class);
    target.tvEToday = Utils.findRequiredViewAsType(source, R.id.tv_e_today, "field 'tvEToday'", TextView.class);
    target.tvEMonth = Utils.findRequiredViewAsType(source, R.id.tv_e_month, "field 'tvEMonth'", TextView.class);
    target.tvEYear = Utils.findRequiredViewAsType(source, R.id.tv_e_year, "field 'tvEYear'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvPowerDetailUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_power_detail_update_time, "field 'tvPowerDetailUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleDevicePowerFragment target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the fragment before its fields are reset.
    this.target = null;

    target.bntSeeMore = null;
    target.viewPowerInfo = null;
    target.tvDateMonth = null;
    target.tvDateYear = null;
    target.tvDateTotal = null;
    target.tvDateExit = null;
    target.recyclerView = null;
    target.viewPowerInfoDetail = null;
    target.swipeRefreshLayout1 = null;
    target.tvNowPower = null;
    target.tvEToday = null;
    target.tvEMonth = null;
    target.tvEYear = null;
    target.tvTotal = null;
    target.tvUpdateTime = null;
    target.tvPowerDetailUpdateTime = null;

    // The anonymous listeners capture target, so removing them breaks each view's link back to the
    // fragment.
    bntSeeMoreView.setOnClickListener(null);
    bntSeeMoreView = null;
    tvDateMonthView.setOnClickListener(null);
    tvDateMonthView = null;
    tvDateYearView.setOnClickListener(null);
    tvDateYearView = null;
    tvDateTotalView.setOnClickListener(null);
    tvDateTotalView = null;
    tvDateExitView.setOnClickListener(null);
    tvDateExitView = null;
  }
}
