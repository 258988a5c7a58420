/*
 * Wires a BleStoreR485SetFragment's fields to views found under a root view, using ButterKnife
 * helpers, and clears them again. The constructor looks up each required view, casts it into the
 * matching fragment field, and for four of them attaches a click listener that forwards to one of
 * the fragment's onBind1Click to onBind4Click handlers. unbind must run at most once after
 * construction: it nulls every fragment field and detaches those four listeners.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreR485SetFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BleStoreR485SetFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivAction1View;

  private View tvAction2View;

  private View etBaudView;

  private View etPostalAddressView;

  public BleStoreR485SetFragment_ViewBinding(final BleStoreR485SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onBind1Click
    // once.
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
    // tvTitle and tvType get no listener, so findRequiredViewAsType does the lookup and cast in
    // one call and no View reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_baud, "field 'etBaud' and method 'onBind3Click'");
    target.etBaud = Utils.castView(view, R.id.et_baud, "field 'etBaud'", TextView.class);
    etBaudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_postal_address, "field 'etPostalAddress' and method 'onBind4Click'");
    target.etPostalAddress = Utils.castView(view, R.id.et_postal_address, "field 'etPostalAddress'", TextView.class);
    etPostalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.ll_RS485 = Utils.findRequiredViewAsType(source, R.id.ll_RS485, "field 'll_RS485'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleStoreR485SetFragment target = this.target;
    // A second call fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvType = null;
    target.etBaud = null;
    target.tv_range = null;
    target.etPostalAddress = null;
    target.ll_RS485 = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous class, which captures the fragment, so the view no
    // longer holds onto it.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    etBaudView.setOnClickListener(null);
    etBaudView = null;
    etPostalAddressView.setOnClickListener(null);
    etPostalAddressView = null;
  }
}
