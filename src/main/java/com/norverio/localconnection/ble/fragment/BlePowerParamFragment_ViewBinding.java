/*
 * Connects BlePowerParamFragment's view fields to views inside an inflated layout and later
 * releases them. The constructor finds each id under source and assigns the cast view to the
 * fragment. Clicks on the back icon and on the save text go through debounced listeners to
 * onBind1Click and onBind2Click. unbind clears every field, removes both listeners, and may be
 * called only once.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BlePowerParamFragment_ViewBinding implements Unbinder {
  private BlePowerParamFragment target;

  /**
   * Held separately so unbind can detach the listener from the view after nulling the fragment's
   * field.
   */
  private View ivAction1View;

  private View tvAction2View;

  public BlePowerParamFragment_ViewBinding(final BlePowerParamFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes binding fail, and the quoted description
    // appears in the error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // Debouncing keeps a double tap from running onBind1Click, which calls mContext.finish(),
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    // Without debouncing, a double tap on save would send the write command twice through
    // onBind2Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.et11 = Utils.findRequiredViewAsType(source, R.id.et_1_1, "field 'et11'", EditText.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et_1_2, "field 'et12'", EditText.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    target.viewGridParameter = Utils.findRequiredViewAsType(source, R.id.view_grid_parameter, "field 'viewGridParameter'", LinearLayout.class);
    // These views are only assigned here; the fragment attaches its own refresh and text listeners
    // in setListener.
    target.exportRefresh = Utils.findRequiredViewAsType(source, R.id.export_refresh, "field 'exportRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlePowerParamFragment target = this.target;
    // Guards against a second unbind, since the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.et11 = null;
    target.tv11 = null;
    target.textView12 = null;
    target.et12 = null;
    target.tv12 = null;
    target.viewGridParameter = null;
    target.exportRefresh = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
