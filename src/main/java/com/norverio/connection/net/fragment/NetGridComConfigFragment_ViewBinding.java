/*
 * Connects NetGridComConfigFragment to the views inside a source view. For each id it finds the
 * view, casts it to the field's type and stores it on the fragment. The back button and both
 * settings rows get a DebouncingOnClickListener that forwards the click to the fragment's handler.
 * These three views are also kept in fields of this class. Later unbind uses them to detach the
 * listeners and null every reference, and it may run only once.
 */
package com.norverio.connection.net.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class NetGridComConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private NetGridComConfigFragment target;

  /**
   * Keeps the back button, and the next two fields keep the two rows, so unbind can remove their
   * listeners.
   */
  private View view3806;

  private View view4171;

  private View view4203;

  public NetGridComConfigFragment_ViewBinding(final NetGridComConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable view, found once, then cast and then given a
    // listener. The description text names the field and method and appears in the exception
    // thrown when the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    view3806 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click and calls doClick for the
    // accepted one, which forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // The title has no handler, so it is found and cast in one call and no reference is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rs485_set, "field 'layoutRs485Set' and method 'onBind3Click'");
    target.layoutRs485Set = Utils.castView(view, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    view4171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    view4203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetGridComConfigFragment target = this.target;
    // A second call to unbind fails here instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.layoutRs485Set = null;
    target.layoutSysConfig = null;

    // Removing each listener breaks the view-to-listener-to-fragment link, so the views no longer
    // hold the fragment.
    view3806.setOnClickListener(null);
    view3806 = null;
    view4171.setOnClickListener(null);
    view4171 = null;
    view4203.setOnClickListener(null);
    view4203 = null;
  }
}
