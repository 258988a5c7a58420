/*
 * Connects the fragment's layout to its fields: the constructor finds each view by id in the
 * source view, assigns it to the fragment, and for each of the eight clickable views installs a
 * debouncing listener that forwards to the matching onBind method. unbind reverses all of this by
 * nulling every fragment field, removing the listeners and dropping the kept views. The target
 * reference serves as the bound flag, so a second unbind throws. Two handlers are attached to each
 * of the country and standard rows (text and arrow icon), and all four lead to the same picker.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreInitFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private BleStoreInitFragment target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View viewIvAction1;

  private View viewTvAction2;

  private View viewTvCountry;

  private View viewIvDownIcon;

  private View viewTvStandardCode;

  private View viewIvDownIcon2;

  private View viewBntAutoTime;

  private View viewBntComplete;

  public BleStoreInitFragment_ViewBinding(final BleStoreInitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    viewIvAction1 = view;
    // DebouncingOnClickListener from ButterKnife suppresses rapid repeat clicks, so a double tap
    // triggers one forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind1Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    viewTvAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind2Click(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call, and no reference is kept
    // for unbind.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    // The country text forwards to onBind4Click and its arrow icon below forwards to onBind3Click;
    // both open the picker.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    viewTvCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind4Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
    target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
    viewIvDownIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind3Click(clickedView);
      }
    });
    // The standard-code text and its arrow icon forward to onBind9Click and onBind10Click, which
    // also both open the picker.
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    viewTvStandardCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind9Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
    target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
    viewIvDownIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind10Click(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The auto-time button forwards to onBind8Click, which copies the phone clock into tvTime.
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
    target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
    viewBntAutoTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind8Click(clickedView);
      }
    });
    // The complete button forwards to onBind7Click, which runs the same save as the title-bar
    // action.
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    viewBntComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind7Click(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  /**
   * After this the fragment's bound fields are null, so its handlers must not run afterwards.
   */
  @Override
  public void unbind() {
    BleStoreInitFragment target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvCountry = null;
    target.ivDownIcon = null;
    target.tvStandardCode = null;
    target.ivDownIcon2 = null;
    target.tvTime = null;
    target.bntAutoTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;
    target.layoutParent = null;

    // Listeners are removed before each kept view reference is dropped, so the views stop calling
    // into the fragment.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
    viewTvAction2.setOnClickListener(null);
    viewTvAction2 = null;
    viewTvCountry.setOnClickListener(null);
    viewTvCountry = null;
    viewIvDownIcon.setOnClickListener(null);
    viewIvDownIcon = null;
    viewTvStandardCode.setOnClickListener(null);
    viewTvStandardCode = null;
    viewIvDownIcon2.setOnClickListener(null);
    viewIvDownIcon2 = null;
    viewBntAutoTime.setOnClickListener(null);
    viewBntAutoTime = null;
    viewBntComplete.setOnClickListener(null);
    viewBntComplete = null;
  }
}
