/*
 * Binds sixteen views from an inflated layout onto fields of a WifiStoreDevicePowerFragment and
 * routes clicks on five of them to that fragment's onBind1Click through onBind5Click handlers. The
 * constructor does all lookups at once, so a layout missing any required id fails during binding
 * rather than on later use. The five clickable views are also kept in this object so that unbind
 * can detach their listeners after it has nulled every target field. After unbind runs, the object
 * cannot be bound again.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreDevicePowerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the bindings were
   * already cleared.
   */
  private WifiStoreDevicePowerFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the other four
   * view fields below.
   */
  private View bntSeeMoreView;

  private View dateMonthView;

  private View dateYearView;

  private View dateTotalView;

  private View dateExitView;

  /**
   * For each clickable view the constructor finds the view, casts it into the target field, keeps
   * a reference here, and then attaches a listener that forwards clicks to the fragment.
   */
  public WifiStoreDevicePowerFragment_ViewBinding(final WifiStoreDevicePowerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. The description string is used only to build that
    // error message.
    view = Utils.findRequiredView(source, R.id.bnt_see_more, "field 'bntSeeMore' and method 'onBind1Click'");
    target.bntSeeMore = Utils.castView(view, R.id.bnt_see_more, "field 'bntSeeMore'", Button.class);
    bntSeeMoreView = view;
    // Repeated clicks that arrive before the first click has been handled are dropped, so the
    // handler is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind1Click(clickedView);
      }
    });
    // Views that have no click handler are looked up and cast in one call, and this object keeps
    // no reference to them.
    target.viewPowerInfo = Utils.findRequiredViewAsType(source, R.id.view_power_info, "field 'viewPowerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onBind2Click'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    dateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind2Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onBind3Click'");
    target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    dateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind3Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_total, "field 'tvDateTotal' and method 'onBind4Click'");
    target.tvDateTotal = Utils.castView(view, R.id.tv_date_total, "field 'tvDateTotal'", TextView.class);
    dateTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind4Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_exit, "field 'tvDateExit' and method 'onBind5Click'");
    target.tvDateExit = Utils.castView(view, R.id.tv_date_exit, "field 'tvDateExit'", TextView.class);
    dateExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind5Click(clickedView);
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
  public void unbind() {
    // A local copy is taken so the field can be cleared first, before the target's fields are
    // nulled.
    WifiStoreDevicePowerFragment target = this.target;
    // A second call to unbind ends here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds the destroyed view tree.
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

    // Listeners are detached after the fields are cleared. Otherwise each listener would keep a
    // reference to the fragment through the view.
    bntSeeMoreView.setOnClickListener(null);
    bntSeeMoreView = null;
    dateMonthView.setOnClickListener(null);
    dateMonthView = null;
    dateYearView.setOnClickListener(null);
    dateYearView = null;
    dateTotalView.setOnClickListener(null);
    dateTotalView = null;
    dateExitView.setOnClickListener(null);
    dateExitView = null;
  }
}
