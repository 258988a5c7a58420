/*
 * Connects a WifiStoreWorkDaysFragment to its inflated layout. The constructor finds each required
 * view under source, stores it in the fragment's fields, and sets click listeners on ten of them
 * that call the fragment's onBind1Click through onBind6Click. Some handlers serve two views: each
 * mode row shares one with its paired rl_mode row, and the back icon shares one with the
 * previous-step text. unbind may be called only once; after it, the fragment's view fields are
 * null and the ten clickable views no longer call back into it.
 */
package com.norverio.connection.wifi.fragment.store;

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

/**
 * Implements Unbinder, and each instance can be used only once, because unbind clears target and
 * refuses a second call.
 */
public class WifiStoreWorkDaysFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private WifiStoreWorkDaysFragment target;

  /**
   * Each of the ten view fields holds one view that was given a click listener, kept so unbind can
   * remove that listener later.
   */
  private View view2131297188;

  private View view2131297308;

  private View view2131297206;

  private View view2131297207;

  private View view2131297205;

  private View view2131297138;

  private View view2131297140;

  private View view2131297139;

  private View view2131297387;

  private View view2131297309;

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong class, so the
   * layout must contain every one of these ids; the description string names the field and method
   * in that exception's message.
   */
  public WifiStoreWorkDaysFragment_ViewBinding(final WifiStoreWorkDaysFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    view2131297188 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one is handled,
    // so a fast double tap calls onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the final constructor parameter captured by the listener, not this.target, so
        // every listener keeps the fragment reachable until unbind removes it.
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'rightMenu' and method 'onBind6Click'");
    target.rightMenu = Utils.castView(view, R.id.tv_end, "field 'rightMenu'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // This row and rl_mode1 below both call onBind3Click, as the time-of-use row and rl_mode2 both
    // call onBind4Click and the back-up row and rl_mode3 both call onBind5Click, so a handler can
    // tell which view was tapped only from p0.
    view = Utils.findRequiredView(source, R.id.rl_self_consumption_mode, "field 'rlSelfConsumptionMode' and method 'onBind3Click'");
    target.rlSelfConsumptionMode = Utils.castView(view, R.id.rl_self_consumption_mode, "field 'rlSelfConsumptionMode'", RelativeLayout.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_of_use_mode, "field 'rlTimeOfUseMode' and method 'onBind4Click'");
    target.rlTimeOfUseMode = Utils.castView(view, R.id.rl_time_of_use_mode, "field 'rlTimeOfUseMode'", RelativeLayout.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_up_mode, "field 'rlBackUpMode' and method 'onBind5Click'");
    target.rlBackUpMode = Utils.castView(view, R.id.rl_back_up_mode, "field 'rlBackUpMode'", RelativeLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // Views with no handler are only looked up, cast and stored.
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSelfConsumptionMode = Utils.findRequiredViewAsType(source, R.id.tv_self_consumption_mode, "field 'tvSelfConsumptionMode'", TextView.class);
    target.iv_model_select1 = Utils.findRequiredViewAsType(source, R.id.iv_model_select1, "field 'iv_model_select1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode1, "field 'rlMode1' and method 'onBind3Click'");
    target.rlMode1 = Utils.castView(view, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvTimeOfUseMode = Utils.findRequiredViewAsType(source, R.id.tv_time_of_use_mode, "field 'tvTimeOfUseMode'", TextView.class);
    target.iv_model_select2 = Utils.findRequiredViewAsType(source, R.id.iv_model_select2, "field 'iv_model_select2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode2, "field 'rlMode2' and method 'onBind4Click'");
    target.rlMode2 = Utils.castView(view, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
    target.tvBackUpMode = Utils.findRequiredViewAsType(source, R.id.tv_back_up_mode, "field 'tvBackUpMode'", TextView.class);
    target.iv_model_select3 = Utils.findRequiredViewAsType(source, R.id.iv_model_select3, "field 'iv_model_select3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode3, "field 'rlMode3' and method 'onBind5Click'");
    target.rlMode3 = Utils.castView(view, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // Calls the same onBind1Click as the back icon, so previous-step and back act as one action
    // unless the handler checks p0.
    view = Utils.findRequiredView(source, R.id.tv_previous_step, "field 'tvPreviousStep' and method 'onBind1Click'");
    target.tvPreviousStep = Utils.castView(view, R.id.tv_previous_step, "field 'tvPreviousStep'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onBind2Click'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    // Both content containers are bound as plain ViewGroup, so the layout may use any container
    // class for them.
    target.sl_content_init = Utils.findRequiredViewAsType(source, R.id.sl_content_init, "field 'sl_content_init'", ViewGroup.class);
    target.ll_content_main = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'll_content_main'", ViewGroup.class);
    target.switchPower = Utils.findRequiredViewAsType(source, R.id.switch_power, "field 'switchPower'", Switch.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the code below still has the fragment
    // while this.target already marks the binding as released.
    WifiStoreWorkDaysFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references into the layout.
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
    target.rlMode2 = null;
    target.tvBackUpMode = null;
    target.iv_model_select3 = null;
    target.rlMode3 = null;
    target.tvPreviousStep = null;
    target.tvNextStep = null;
    target.sl_content_init = null;
    target.ll_content_main = null;
    target.switchPower = null;

    // Removing each listener cuts the link from the view back to the fragment through the captured
    // target; the field is then nulled so this object holds no views either.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
  }
}
