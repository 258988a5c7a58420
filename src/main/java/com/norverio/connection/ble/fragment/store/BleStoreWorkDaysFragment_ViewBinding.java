/*
 * Binds a work-mode fragment's views: 13 views get debounced click listeners, and the rest are
 * only looked up and cast by id. Several views share a handler, so the fragment receives the
 * clicked view and must tell them apart by it. The two self-consumption rows both call
 * onBind3Click, the time-of-use pair onBind4Click, the back-up pair onBind5Click and the two TOU
 * rows onBindTouClick, while previous step reuses the back handler onBind1Click. unbind clears
 * every field and listener and can run only once.
 */
package com.norverio.connection.ble.fragment.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleStoreWorkDaysFragment_ViewBinding implements Unbinder {
  private BleStoreWorkDaysFragment target;

  /**
   * One saved reference per clickable view; unbind needs these after it has nulled the fragment's
   * fields.
   */
  private View ivBackView;
  private View tvEndView;
  private View rlSelfConsumptionModeView;
  private View rlTimeOfUseModeView;
  private View rlBackUpModeView;
  private View rlMode1View;
  private View rlMode2View;
  private View rlMode3View;
  private View tvPreviousStepView;
  private View tvNextStepView;
  private View rlTouModeView;
  private View rlTouModeSetView;
  private View rlPassiveModeSetView;

  /**
   * Runs once with the fragment and its root view. Every lookup is required, so the layout must
   * contain every one of these ids or binding fails with the quoted field name.
   */
  public BleStoreWorkDaysFragment_ViewBinding(final BleStoreWorkDaysFragment target, View source) {
    this.target = target;

    View view;
    // The back icon calls onBind1Click, and the previous-step button further down is wired to the
    // same method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // dispatched, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The header's end text is stored as rightMenu here, not tvAction2 as in the settings
    // fragment, and calls onBind6Click.
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'rightMenu' and method 'onBind6Click'");
    target.rightMenu = Utils.castView(view, R.id.tv_end, "field 'rightMenu'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // First of three mode rows; each is paired with a later rl_mode row that calls the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_self_consumption_mode, "field 'rlSelfConsumptionMode' and method 'onBind3Click'");
    target.rlSelfConsumptionMode = Utils.castView(view, R.id.rl_self_consumption_mode, "field 'rlSelfConsumptionMode'", RelativeLayout.class);
    rlSelfConsumptionModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    // Shares onBind4Click with rl_mode2.
    view = Utils.findRequiredView(source, R.id.rl_time_of_use_mode, "field 'rlTimeOfUseMode' and method 'onBind4Click'");
    target.rlTimeOfUseMode = Utils.castView(view, R.id.rl_time_of_use_mode, "field 'rlTimeOfUseMode'", RelativeLayout.class);
    rlTimeOfUseModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    // Shares onBind5Click with rl_mode3.
    view = Utils.findRequiredView(source, R.id.rl_back_up_mode, "field 'rlBackUpMode' and method 'onBind5Click'");
    target.rlBackUpMode = Utils.castView(view, R.id.rl_back_up_mode, "field 'rlBackUpMode'", RelativeLayout.class);
    rlBackUpModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // The selection icons, refresh layout and mode labels get no listener, so these are plain
    // typed lookups.
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSelfConsumptionMode = Utils.findRequiredViewAsType(source, R.id.tv_self_consumption_mode, "field 'tvSelfConsumptionMode'", TextView.class);
    target.iv_model_select1 = Utils.findRequiredViewAsType(source, R.id.iv_model_select1, "field 'iv_model_select1'", ImageView.class);
    // A second click target for onBind3Click alongside rl_self_consumption_mode. Both rows act the
    // same unless the handler checks the passed view's id.
    view = Utils.findRequiredView(source, R.id.rl_mode1, "field 'rlMode1' and method 'onBind3Click'");
    target.rlMode1 = Utils.castView(view, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    rlMode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvTimeOfUseMode = Utils.findRequiredViewAsType(source, R.id.tv_time_of_use_mode, "field 'tvTimeOfUseMode'", TextView.class);
    target.iv_model_select2 = Utils.findRequiredViewAsType(source, R.id.iv_model_select2, "field 'iv_model_select2'", ImageView.class);
    target.tv_select_2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tv_select_2'", TextView.class);
    // A second click target for onBind4Click alongside rl_time_of_use_mode.
    view = Utils.findRequiredView(source, R.id.rl_mode2, "field 'rlMode2' and method 'onBind4Click'");
    target.rlMode2 = Utils.castView(view, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    rlMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.tvBackUpMode = Utils.findRequiredViewAsType(source, R.id.tv_back_up_mode, "field 'tvBackUpMode'", TextView.class);
    target.iv_model_select3 = Utils.findRequiredViewAsType(source, R.id.iv_model_select3, "field 'iv_model_select3'", ImageView.class);
    // A second click target for onBind5Click alongside rl_back_up_mode.
    view = Utils.findRequiredView(source, R.id.rl_mode3, "field 'rlMode3' and method 'onBind5Click'");
    target.rlMode3 = Utils.castView(view, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    rlMode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // Previous step reuses onBind1Click, the back icon's handler, so only the passed view tells
    // the two apart.
    view = Utils.findRequiredView(source, R.id.tv_previous_step, "field 'tvPreviousStep' and method 'onBind1Click'");
    target.tvPreviousStep = Utils.castView(view, R.id.tv_previous_step, "field 'tvPreviousStep'", TextView.class);
    tvPreviousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Next step has its own handler, onBind2Click.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onBind2Click'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // The two content containers, and the off-grid layout further down, are bound as ViewGroup, so
    // any layout subclass in the XML satisfies the cast.
    target.sl_content_init = Utils.findRequiredViewAsType(source, R.id.sl_content_init, "field 'sl_content_init'", ViewGroup.class);
    target.ll_content_main = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'll_content_main'", ViewGroup.class);
    // switchPower is bound without a listener; any change handling has to be attached by the
    // fragment itself.
    target.switchPower = Utils.findRequiredViewAsType(source, R.id.switch_power, "field 'switchPower'", Switch.class);
    target.tvTouMode = Utils.findRequiredViewAsType(source, R.id.tv_tou_mode, "field 'tvTouMode'", TextView.class);
    // rl_tou_mode and rl_tou_mode_set both call onBindTouClick.
    view = Utils.findRequiredView(source, R.id.rl_tou_mode, "field 'rlTouMode' and method 'onBindTouClick'");
    target.rlTouMode = Utils.castView(view, R.id.rl_tou_mode, "field 'rlTouMode'", RelativeLayout.class);
    rlTouModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindTouClick(p0);
      }
    });
    // The TOU and passive selection icons and the TOU name label are plain lookups beside their
    // clickable rows.
    target.ivModeSelectTou = Utils.findRequiredViewAsType(source, R.id.iv_mode_select_tou, "field 'ivModeSelectTou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tou_mode_set, "field 'rlTouModeSet' and method 'onBindTouClick'");
    target.rlTouModeSet = Utils.castView(view, R.id.rl_tou_mode_set, "field 'rlTouModeSet'", RelativeLayout.class);
    rlTouModeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindTouClick(p0);
      }
    });
    target.ivSelectTouSet = Utils.findRequiredViewAsType(source, R.id.iv_select_tou_set, "field 'ivSelectTouSet'", ImageView.class);
    target.tvTouModeNameSet = Utils.findRequiredViewAsType(source, R.id.tv_tou_mode_name_set, "field 'tvTouModeNameSet'", TextView.class);
    // The passive row is the only view wired to onBindPassiveClick.
    view = Utils.findRequiredView(source, R.id.rl_passive_mode_set, "field 'rlPassiveModeSet' and method 'onBindPassiveClick'");
    target.rlPassiveModeSet = Utils.castView(view, R.id.rl_passive_mode_set, "field 'rlPassiveModeSet'", RelativeLayout.class);
    rlPassiveModeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPassiveClick(p0);
      }
    });
    target.ivSelectPassiveSet = Utils.findRequiredViewAsType(source, R.id.iv_select_passive_set, "field 'ivSelectPassiveSet'", ImageView.class);
    target.layoutOffGrid = Utils.findRequiredViewAsType(source, R.id.layout_off_grid, "field 'layoutOffGrid'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BleStoreWorkDaysFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment holds no view references after unbind.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.rightMenu = null;
    target.rlSelfConsumptionMode = null;
    target.rlTimeOfUseMode = null;
    target.rlBackUpMode = null;
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect3 = null;
    target.swipeRefreshLayout = null;
    target.tvSelfConsumptionMode = null;
    target.iv_model_select1 = null;
    target.rlMode1 = null;
    target.tvTimeOfUseMode = null;
    target.iv_model_select2 = null;
    target.tv_select_2 = null;
    target.rlMode2 = null;
    target.tvBackUpMode = null;
    target.iv_model_select3 = null;
    target.rlMode3 = null;
    target.tvPreviousStep = null;
    target.tvNextStep = null;
    target.sl_content_init = null;
    target.ll_content_main = null;
    target.switchPower = null;
    target.tvTouMode = null;
    target.rlTouMode = null;
    target.ivModeSelectTou = null;
    target.rlTouModeSet = null;
    target.ivSelectTouSet = null;
    target.tvTouModeNameSet = null;
    target.rlPassiveModeSet = null;
    target.ivSelectPassiveSet = null;
    target.layoutOffGrid = null;

    // Listeners are removed through the saved references, because the fragment fields above are
    // already null. This also drops each anonymous listener's captured reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    rlSelfConsumptionModeView.setOnClickListener(null);
    rlSelfConsumptionModeView = null;
    rlTimeOfUseModeView.setOnClickListener(null);
    rlTimeOfUseModeView = null;
    rlBackUpModeView.setOnClickListener(null);
    rlBackUpModeView = null;
    rlMode1View.setOnClickListener(null);
    rlMode1View = null;
    rlMode2View.setOnClickListener(null);
    rlMode2View = null;
    rlMode3View.setOnClickListener(null);
    rlMode3View = null;
    tvPreviousStepView.setOnClickListener(null);
    tvPreviousStepView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    rlTouModeView.setOnClickListener(null);
    rlTouModeView = null;
    rlTouModeSetView.setOnClickListener(null);
    rlTouModeSetView = null;
    rlPassiveModeSetView.setOnClickListener(null);
    rlPassiveModeSetView = null;
  }
}
