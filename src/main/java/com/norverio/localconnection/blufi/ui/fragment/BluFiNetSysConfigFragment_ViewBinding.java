/*
 * Connects the config fragment's layout views to its fields and sends taps on the back icon and
 * the save text to its two handlers. The constructor resolves each id in source, casts the view
 * and assigns it to the fragment. It keeps the two clickable views so that unbind() can remove
 * their listeners. unbind() clears everything once and throws if it is called again.
 */
package com.norverio.localconnection.blufi.ui.fragment;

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

public class BluFiNetSysConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null marks the bindings as already cleared.
   */
  private BluFiNetSysConfigFragment target;

  /**
   * The two clickable views are held here only so unbind() can remove their listeners.
   */
  private View ivAction1View;

  private View tvAction2View;

  public BluFiNetSysConfigFragment_ViewBinding(final BluFiNetSysConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, findRequiredView or castView throws. The
    // message names the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    // Debouncing matters most here, because each save tap starts a new command chain on the
    // device.
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // The remaining views are bound without listeners and need no extra references.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.etIpAddress = Utils.findRequiredViewAsType(source, R.id.et_ip_address, "field 'etIpAddress'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BluFiNetSysConfigFragment target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.etIpAddress = null;
    target.etPort = null;
    target.llIpSet = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the fragment, so it is removed before the view references are
    // dropped.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
