/*
 * Binds the grid export-limit fragment's layout to its fields using ButterKnife. The constructor
 * finds each required view by id in the given root, checks its type, assigns it to a field of the
 * fragment, and attaches debouncing click listeners on seven views that forward to the fragment's
 * onBindNClick handlers. Each clickable view is also kept in this binding so that unbind can later
 * detach its listener. unbind clears the fragment's view fields and the listeners, and it may be
 * called only once. Every id listed must exist in the inflated layout, or construction throws
 * before the fragment can use any field.
 */
package com.norverio.connection.ble.fragment.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public class BleGridExportLimitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is the marker that the
   * bindings were already cleared.
   */
  private BleGridExportLimitFragment target;

  /**
   * Each view* field keeps a view whose click listener this binding installed, so unbind can
   * remove it; these are held apart from the fragment's fields because one clickable view has no
   * fragment field at all.
   */
  private View viewIvBack;

  private View viewTvMode;

  private View viewTvSaveExportLimitation;

  private View viewTvSavePower;

  private View viewIvQuestionMark;

  private View viewTvGenerationLimitMode;

  private View viewTvSaveGenerationLimit;

  public BleGridExportLimitFragment_ViewBinding(final BleGridExportLimitFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    // castView checks the found view against ImageView and throws on a mismatch, so a layout
    // change of widget type fails here rather than later with a ClassCastException.
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable runnable
    // runs on the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType combines the lookup and the type check, and is used for views that
    // only need a field and no click handler.
    target.swithBackflowPrevention = Utils.findRequiredViewAsType(source, R.id.swith_backflow_prevention, "field 'swithBackflowPrevention'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onBind6Click'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    viewTvMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind6Click(v);
      }
    });
    target.etExportLimitationNumber = Utils.findRequiredViewAsType(source, R.id.et_export_limitation_number, "field 'etExportLimitationNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation' and method 'onBind5Click'");
    target.tvSaveExportLimitation = Utils.castView(view, R.id.tv_save_export_limitation, "field 'tvSaveExportLimitation'", TextView.class);
    viewTvSaveExportLimitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    target.tvDataOverage = Utils.findRequiredViewAsType(source, R.id.tv_data_overage, "field 'tvDataOverage'", TextView.class);
    target.llExportLimitationContent = Utils.findRequiredViewAsType(source, R.id.ll_export_limitation_content, "field 'llExportLimitationContent'", LinearLayout.class);
    // The layout must hold a MyLimitEditText at this id; a plain EditText there would fail the
    // type check.
    target.etPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_power_number, "field 'etPowerNumber'", MyLimitEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_power, "field 'tvSavePower' and method 'onBind7Click'");
    target.tvSavePower = Utils.castView(view, R.id.tv_save_power, "field 'tvSavePower'", TextView.class);
    viewTvSavePower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind7Click(v);
      }
    });
    target.tvPowerOverage = Utils.findRequiredViewAsType(source, R.id.tv_power_overage, "field 'tvPowerOverage'", TextView.class);
    target.llPowerContent = Utils.findRequiredViewAsType(source, R.id.ll_power_content, "field 'llPowerContent'", LinearLayout.class);
    target.llReverseContent = Utils.findRequiredViewAsType(source, R.id.ll_reverse_content, "field 'llReverseContent'", LinearLayout.class);
    target.llExpot = Utils.findRequiredViewAsType(source, R.id.ll_expot, "field 'llExpot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_question_mark, "field 'ivQuestionMark' and method 'onBind8Click'");
    target.ivQuestionMark = Utils.castView(view, R.id.iv_question_mark, "field 'ivQuestionMark'", ImageView.class);
    viewIvQuestionMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
    target.swSlaveInverter = Utils.findRequiredViewAsType(source, R.id.sw_slave_inverter, "field 'swSlaveInverter'", Switch.class);
    target.llSlaveInverter = Utils.findRequiredViewAsType(source, R.id.ll_slave_inverter, "field 'llSlaveInverter'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The id tv_generation_limit_mode is wired to onBind99Click, so handler numbers do not follow
    // the order of the views.
    view = Utils.findRequiredView(source, R.id.tv_generation_limit_mode, "field 'tvGenerationLimitMode' and method 'onBind99Click'");
    target.tvGenerationLimitMode = Utils.castView(view, R.id.tv_generation_limit_mode, "field 'tvGenerationLimitMode'", TextView.class);
    viewTvGenerationLimitMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind99Click(v);
      }
    });
    // Declared as a generic ViewGroup, so any container widget in the layout passes the type
    // check.
    target.layoutGenerationLimitMode = Utils.findRequiredViewAsType(source, R.id.layout_generation_limit_mode, "field 'layoutGenerationLimitMode'", ViewGroup.class);
    target.tvBackFlowTip = Utils.findRequiredViewAsType(source, R.id.tv_back_flow_tip, "field 'tvBackFlowTip'", TextView.class);
    // This view gets only a click handler and no fragment field, so viewTvSaveGenerationLimit is
    // the only reference that unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.tv_save_generation_limit, "method 'onBind100Click'");
    viewTvSaveGenerationLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind100Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleGridExportLimitFragment target = this.target;
    // The target is read and then cleared before any other work, so a second call fails at once
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object itself lives on.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.swithBackflowPrevention = null;
    target.tvMode = null;
    target.etExportLimitationNumber = null;
    target.tvSaveExportLimitation = null;
    target.tvDataOverage = null;
    target.llExportLimitationContent = null;
    target.etPowerNumber = null;
    target.tvSavePower = null;
    target.tvPowerOverage = null;
    target.llPowerContent = null;
    target.llReverseContent = null;
    target.llExpot = null;
    target.ivQuestionMark = null;
    target.swSlaveInverter = null;
    target.llSlaveInverter = null;
    target.swipeRefreshLayout = null;
    target.tvGenerationLimitMode = null;
    target.layoutGenerationLimitMode = null;
    target.tvBackFlowTip = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
    viewTvSaveExportLimitation.setOnClickListener(null);
    viewTvSaveExportLimitation = null;
    viewTvSavePower.setOnClickListener(null);
    viewTvSavePower = null;
    viewIvQuestionMark.setOnClickListener(null);
    viewIvQuestionMark = null;
    viewTvGenerationLimitMode.setOnClickListener(null);
    viewTvGenerationLimitMode = null;
    viewTvSaveGenerationLimit.setOnClickListener(null);
    viewTvSaveGenerationLimit = null;
  }
}
