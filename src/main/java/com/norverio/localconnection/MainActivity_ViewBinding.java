/*
 * Connects MainActivity to its layout. The constructor looks up the three buttons by id, stores
 * each one in the activity's field and attaches a debouncing click listener that forwards to the
 * matching onBindNClick handler. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.norverio.localconnection;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listeners without searching the view tree again.
   */
  private View bntLocalClickView;
  private View bntLocalHClickView;
  private View bntYunClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the handler
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.bnt_local, "field 'bntLocal' and method 'onBind1Click'");
    target.bntLocal = Utils.castView(view, R.id.bnt_local, "field 'bntLocal'", Button.class);
    bntLocalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_local_h, "field 'bntLocalH' and method 'onBind2Click'");
    target.bntLocalH = Utils.castView(view, R.id.bnt_local_h, "field 'bntLocalH'", Button.class);
    bntLocalHClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_yun, "field 'bntYun' and method 'onBind3Click'");
    target.bntYun = Utils.castView(view, R.id.bnt_yun, "field 'bntYun'", Button.class);
    bntYunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled first, a second unbind fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bntLocal = null;
    target.bntLocalH = null;
    target.bntYun = null;

    bntLocalClickView.setOnClickListener(null);
    bntLocalClickView = null;
    bntLocalHClickView.setOnClickListener(null);
    bntLocalHClickView = null;
    bntYunClickView.setOnClickListener(null);
    bntYunClickView = null;
  }
}
