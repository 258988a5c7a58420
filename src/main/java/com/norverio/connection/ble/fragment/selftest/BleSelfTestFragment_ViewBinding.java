/*
 * Wires a BleSelfTestFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's field, and routes clicks on the back, edit and start-test
 * views to the fragment's three click handlers. unbind undoes this once, nulling the fragment's
 * fields and detaching the listeners. The three View fields exist so unbind can still reach the
 * clicked views after the fragment's fields are cleared.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleSelfTestFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected and rejected.
   */
  private BleSelfTestFragment target;

  private View backView;

  private View editView;

  private View startTestView;

  public BleSelfTestFragment_ViewBinding(final BleSelfTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with the quoted description in
    // its message, so a layout missing one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before an earlier accepted debounced click
    // is re-enabled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivAction2' and method 'onBind2Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_edit, "field 'ivAction2'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_start_test, "field 'bntStartTest' and method 'onBind3Click'");
    target.bntStartTest = Utils.castView(view, R.id.bnt_start_test, "field 'bntStartTest'", Button.class);
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleSelfTestFragment target = this.target;
    // target is nulled just below, so a repeat call throws here instead of reaching the
    // already-null View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.bntStartTest = null;
    target.swipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
