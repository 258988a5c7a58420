/*
 * Binds BleStoreParallelFragment's views from its inflated layout into the fragment's fields,
 * wires debounced click listeners to its handlers, and undoes all of it in unbind. It implements
 * Unbinder directly with no parent binding, so unbind has no base to call. Each clickable view is
 * also held in a private field so its listener can be detached after the fragment's field is
 * cleared.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleStoreParallelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  private BleStoreParallelFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View ivBackView;

  private View tvParallelModeStatusView;

  private View tvParallelTotalNumberView;

  private View tvParallelIdView;

  private View tvParallelIdNameView;

  private View bntSaveView;

  private View tvParallelWiringModeView;

  /**
   * Every id looked up here must exist in source with a compatible class, or construction throws.
   * This includes the wiring mode row, even where the fragment later hides it.
   */
  public BleStoreParallelFragment_ViewBinding(BleStoreParallelFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat taps that arrive before its reset runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Rows that are only shown or hidden get no listener and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_parallel_total_number = Utils.findRequiredViewAsType(source, R.id.ll_parallel_total_number, "field 'll_parallel_total_number'", LinearLayout.class);
    target.ll_parallel_id = Utils.findRequiredViewAsType(source, R.id.ll_parallel_id, "field 'll_parallel_id'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_parallel_mode_status, "field 'tv_parallel_mode_status' and method 'onBind2Click'");
    target.tv_parallel_mode_status = Utils.castView(view, R.id.tv_parallel_mode_status, "field 'tv_parallel_mode_status'", AppCompatTextView.class);
    tvParallelModeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parallel_total_number, "field 'tv_parallel_total_number' and method 'onBind3Click'");
    target.tv_parallel_total_number = Utils.castView(view, R.id.tv_parallel_total_number, "field 'tv_parallel_total_number'", AppCompatTextView.class);
    tvParallelTotalNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parallel_id, "field 'tv_parallel_id' and method 'onBind4Click'");
    target.tv_parallel_id = Utils.castView(view, R.id.tv_parallel_id, "field 'tv_parallel_id'", AppCompatTextView.class);
    tvParallelIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // tv_parallel_id_name opens the drop-down handled by onBind5Click.
    view = Utils.findRequiredView(source, R.id.tv_parallel_id_name, "field 'tv_parallel_id_name' and method 'onBind5Click'");
    target.tv_parallel_id_name = Utils.castView(view, R.id.tv_parallel_id_name, "field 'tv_parallel_id_name'", AppCompatTextView.class);
    tvParallelIdNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind6Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    target.ll_parallel_wiring_mode = Utils.findRequiredViewAsType(source, R.id.ll_parallel_wiring_mode, "field 'll_parallel_wiring_mode'", LinearLayout.class);
    // The wiring mode label uses the named handler onBindWiringModeClick rather than a numbered
    // one, and the name here must match the fragment method.
    view = Utils.findRequiredView(source, R.id.tv_parallel_wiring_mode, "field 'tv_parallel_wiring_mode' and method 'onBindWiringModeClick'");
    target.tv_parallel_wiring_mode = Utils.castView(view, R.id.tv_parallel_wiring_mode, "field 'tv_parallel_wiring_mode'", AppCompatTextView.class);
    tvParallelWiringModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWiringModeClick(p0);
      }
    });
  }

  /**
   * May run once; a repeat call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    BleStoreParallelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above fires on any later call.
    this.target = null;

    // Nulling the fragment's fields leaves it holding no references into the old view tree.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.ll_parallel_total_number = null;
    target.ll_parallel_id = null;
    target.tv_parallel_mode_status = null;
    target.tv_parallel_total_number = null;
    target.tv_parallel_id = null;
    target.tv_parallel_id_name = null;
    target.swipeRefreshLayout = null;
    target.bntSave = null;
    target.ll_parallel_wiring_mode = null;
    target.tv_parallel_wiring_mode = null;

    // Each listener captures the fragment, so it is removed through the view kept here rather than
    // left on the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvParallelModeStatusView.setOnClickListener(null);
    tvParallelModeStatusView = null;
    tvParallelTotalNumberView.setOnClickListener(null);
    tvParallelTotalNumberView = null;
    tvParallelIdView.setOnClickListener(null);
    tvParallelIdView = null;
    tvParallelIdNameView.setOnClickListener(null);
    tvParallelIdNameView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
    tvParallelWiringModeView.setOnClickListener(null);
    tvParallelWiringModeView = null;
  }
}
