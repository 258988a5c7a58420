/*
 * Connects NetStoreComConfigFragment's annotated fields and click handlers to the views under a
 * root view, then disconnects them on unbind. The constructor looks up each id under source and
 * stores the typed view in the fragment's field. For the two clickable ids it also keeps the view
 * in this object, so unbind can later remove the listener. unbind is meant to be called once; a
 * second call throws.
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

public class NetStoreComConfigFragment_ViewBinding implements Unbinder {
  private NetStoreComConfigFragment target;

  /**
   * Holds the iv_back view only so unbind can detach its click listener.
   */
  private View ivActionView;

  private View layoutSysConfigView;

  public NetStoreComConfigFragment_ViewBinding(NetStoreComConfigFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks that the view found is an ImageView before storing it in the fragment.
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivActionView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. This keeps a fast double tap from calling finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // tv_title has no click handler, so only its typed view is stored and nothing is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRs485Set = Utils.findRequiredViewAsType(source, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    layoutSysConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetStoreComConfigFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.layoutRs485Set = null;
    target.layoutSysConfig = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    layoutSysConfigView.setOnClickListener(null);
    layoutSysConfigView = null;
  }
}
