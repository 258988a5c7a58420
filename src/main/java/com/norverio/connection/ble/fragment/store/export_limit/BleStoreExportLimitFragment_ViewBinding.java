/*
 * Wires the export-limit fragment's layout into it with ButterKnife: the constructor looks up each
 * required view in the source view, assigns it to the matching fragment field, and attaches
 * debounced click listeners that forward to the fragment's handler methods. unbind() reverses this
 * by clearing the fragment's view fields and detaching every listener. It must be called at most
 * once per binding, after the constructor has run; a second call throws.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class BleStoreExportLimitFragment_ViewBinding implements Unbinder {
  /**
   * Only reference this binding keeps to the fragment; unbind() sets it to null and uses that null
   * as its marker that the bindings have already been cleared.
   */
  private BleStoreExportLimitFragment target;

  /**
   * Clickable views are kept in fields of their own so unbind() can remove their listeners.
   */
  private View viewBack;

  private View viewLimitStatus;

  private View viewType;

  private View viewSave;

  private View viewGenerationLimitMode;

  private View viewUnbalancedOutputStatus;

  private View viewQuestionMark;

  /**
   * The source view must already contain every listed id. Utils.findRequiredView throws if an id
   * is missing, and castView throws if the view is of another type; the quoted description strings
   * appear only in those error messages.
   */
  public BleStoreExportLimitFragment_ViewBinding(BleStoreExportLimitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    // Stored so unbind() can detach the listener set on the next line.
    viewBack = view;
    // The anonymous listeners capture the constructor parameter, not the field. They keep calling
    // the fragment until they are removed, even after this.target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no click handler. The lookup and the
    // type check happen in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_status, "field 'tvLimitStatus' and method 'onBind2Click'");
    target.tvLimitStatus = Utils.castView(view, R.id.tv_limit_status, "field 'tvLimitStatus'", TextView.class);
    viewLimitStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onBind4Click'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.etPowerNumber = Utils.findRequiredViewAsType(source, R.id.et_power_number, "field 'etPowerNumber'", EditText.class);
    target.tvDataOverage = Utils.findRequiredViewAsType(source, R.id.tv_data_overage, "field 'tvDataOverage'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llPowerContent = Utils.findRequiredViewAsType(source, R.id.ll_power_content, "field 'llPowerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind5Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llCurrentContent = Utils.findRequiredViewAsType(source, R.id.ll_current_content, "field 'llCurrentContent'", LinearLayout.class);
    target.etCurrentNumber = Utils.findRequiredViewAsType(source, R.id.et_current_number, "field 'etCurrentNumber'", EditText.class);
    target.swSlaveInverter = Utils.findRequiredViewAsType(source, R.id.sw_slave_inverter, "field 'swSlaveInverter'", Switch.class);
    target.llSlaveInverter = Utils.findRequiredViewAsType(source, R.id.ll_slave_inverter, "field 'llSlaveInverter'", LinearLayout.class);
    target.rlUnbalancedOutputEnable = Utils.findRequiredViewAsType(source, R.id.rl_unbalanced_output_enable, "field 'rlUnbalancedOutputEnable'", ViewGroup.class);
    // Unlike the other handlers, onBindUnbalancedOutput takes no View argument, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_unbalanced_output_status, "field 'tvUnbalancedOutputStatus' and method 'onBindUnbalancedOutput'");
    target.tvUnbalancedOutputStatus = Utils.castView(view, R.id.tv_unbalanced_output_status, "field 'tvUnbalancedOutputStatus'", TextView.class);
    viewUnbalancedOutputStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindUnbalancedOutput();
      }
    });
    target.layoutGenerationLimitMode = Utils.findRequiredViewAsType(source, R.id.layout_generation_limit_mode, "field 'layoutGenerationLimitMode'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_generation_limit_mode, "field 'tvGenerationLimitMode' and method 'onBind10Click'");
    target.tvGenerationLimitMode = Utils.castView(view, R.id.tv_generation_limit_mode, "field 'tvGenerationLimitMode'", TextView.class);
    viewGenerationLimitMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind10Click(v);
      }
    });
    target.tvLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'tvLimitTip'", TextView.class);
    target.tvCurrentRange = Utils.findRequiredViewAsType(source, R.id.tv_current_range, "field 'tvCurrentRange'", TextView.class);
    // The question-mark icon is bound only for its click. The fragment gets no field for it, so
    // unbind() has no field to clear and only detaches the listener.
    view = Utils.findRequiredView(source, R.id.iv_question_mark, "method 'onBind8Click'");
    viewQuestionMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleStoreExportLimitFragment target = this.target;
    // Guards against a double unbind. Without it, the second call would go on to call
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields releases its references to the old view hierarchy. Code
    // in the fragment that reads these fields after unbinding will see null.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvLimitStatus = null;
    target.tvType = null;
    target.llType = null;
    target.etPowerNumber = null;
    target.tvDataOverage = null;
    target.tvUnit = null;
    target.llPowerContent = null;
    target.bntSave = null;
    target.llRoot = null;
    target.swipeRefreshLayout = null;
    target.llCurrentContent = null;
    target.etCurrentNumber = null;
    target.swSlaveInverter = null;
    target.llSlaveInverter = null;
    target.rlUnbalancedOutputEnable = null;
    target.tvUnbalancedOutputStatus = null;
    target.layoutGenerationLimitMode = null;
    target.tvGenerationLimitMode = null;
    target.tvLimitTip = null;
    target.tvCurrentRange = null;

    // Removing each listener drops the reference the view holds to the fragment through the
    // captured parameter. It also stops clicks on a view that is still attached from reaching a
    // fragment whose fields are now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLimitStatus.setOnClickListener(null);
    viewLimitStatus = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUnbalancedOutputStatus.setOnClickListener(null);
    viewUnbalancedOutputStatus = null;
    viewGenerationLimitMode.setOnClickListener(null);
    viewGenerationLimitMode = null;
    viewQuestionMark.setOnClickListener(null);
    viewQuestionMark = null;
  }
}
