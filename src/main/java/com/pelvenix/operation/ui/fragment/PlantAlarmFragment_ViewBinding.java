/*
 * Binds the alarm fragment's views for ButterKnife. The constructor looks up each required view in
 * the source view, stores it in the fragment's fields, and fails with a message naming the field
 * if the view is absent or of the wrong type. Four clickable views get debouncing click listeners
 * that forward to the fragment's onClick. Those four views are kept so that unbind can detach
 * their listeners. unbind may run only once.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.TabLayoutCustom;

public class PlantAlarmFragment_ViewBinding implements Unbinder {
  private PlantAlarmFragment target;

  /**
   * These four are held only so that unbind can remove their click listeners.
   */
  private View ivAction1View;

  private View tvTitleView;

  private View ivAction2View;

  private View ivActionSearchView;

  @UiThread
  public PlantAlarmFragment_ViewBinding(final PlantAlarmFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tbl_alarm_header = Utils.findRequiredViewAsType(source, R.id.tbl_alarm_header, "field 'tbl_alarm_header'", TabLayoutCustom.class);
    target.view_alarm_title_bar = Utils.findRequiredViewAsType(source, R.id.view_alarm_title_bar, "field 'view_alarm_title_bar'", RelativeLayout.class);
    View view;
    // findRequiredView and castView are split here because the same view serves both as a field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1' and method 'onClick'");
    target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener suppresses rapid repeat clicks; the fragment's onClick adds its own
    // fast-click check for some buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'iv_action_2' and method 'onClick'");
    target.iv_action_2 = Utils.castView(view, R.id.iv_action_2, "field 'iv_action_2'", ImageView.class);
    ivAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_search, "field 'iv_action_search' and method 'onClick'");
    target.iv_action_search = Utils.castView(view, R.id.iv_action_search, "field 'iv_action_search'", ImageView.class);
    ivActionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAlarmFragment target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's event handlers detect a missing view by
    // testing view_pager for null.
    target.view_pager = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.tbl_alarm_header = null;
    target.view_alarm_title_bar = null;
    target.iv_action_1 = null;
    target.tv_title = null;
    target.iv_action_2 = null;
    target.iv_action_search = null;

    // Removing the listeners keeps the views from calling into the fragment after unbind.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivAction2View.setOnClickListener(null);
    ivAction2View = null;
    ivActionSearchView.setOnClickListener(null);
    ivActionSearchView = null;
  }
}
