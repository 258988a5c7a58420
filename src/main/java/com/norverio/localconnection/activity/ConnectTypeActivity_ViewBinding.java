/*
 * Binds ConnectTypeActivity's layout to its fields. Each view is found by ID under a root view,
 * cast to the field's type and stored, and seven views also get debounced click listeners that
 * call the activity's handler methods. The root is the given view or the window's decor view, so
 * the layout must exist before binding. unbind() may run once; it nulls all fields and then
 * detaches the seven listeners through references this class keeps.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Handler numbers do not follow the layout order. The title action calls onBind6Click, and the
 * three buttons call onBindClick, onBind2Click and onBind3Click. The etSnCode field calls
 * onBind7Click, the scan icon calls onBind5Click and the save button calls onBind4Click. A renamed
 * handler must therefore be matched here by view, not by number.
 */
public class ConnectTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private ConnectTypeActivity target;

  /**
   * Kept apart from the activity fields so the seven listeners can still be removed after those
   * fields are nulled.
   */
  private View ivAction1ClickView;

  private View bntBleClickView;

  private View bntWifiClickView;

  private View bntNetClickView;

  private View etSnCodeClickView;

  private View ivScanClickView;

  private View bntSaveClickView;

  @UiThread
  public ConnectTypeActivity_ViewBinding(ConnectTypeActivity target) {
    // Uses the decor view as root, so this must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the ID is missing or the view has the wrong type;
   * the string argument names the field and handler for that message.
   */
  @UiThread
  public ConnectTypeActivity_ViewBinding(final ConnectTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind6Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_ble, "field 'bntBle' and method 'onBindClick'");
    target.bntBle = Utils.castView(view, R.id.bnt_ble, "field 'bntBle'", Button.class);
    bntBleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_wifi, "field 'bntWifi' and method 'onBind2Click'");
    target.bntWifi = Utils.castView(view, R.id.bnt_wifi, "field 'bntWifi'", Button.class);
    bntWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_net, "field 'bntNet' and method 'onBind3Click'");
    target.bntNet = Utils.castView(view, R.id.bnt_net, "field 'bntNet'", Button.class);
    bntNetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvInputSn = Utils.findRequiredViewAsType(source, R.id.tv_input_sn, "field 'tvInputSn'", TextView.class);
    // This clickable view is cast to EditText, so the layout view with et_sn_code must be an
    // EditText or a subclass.
    view = Utils.findRequiredView(source, R.id.et_sn_code, "field 'etSnCode' and method 'onBind7Click'");
    target.etSnCode = Utils.castView(view, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    etSnCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onBind5Click'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // lineSn is taken as a plain View with no cast, so any view type with the line_sn ID is
    // accepted.
    target.lineSn = Utils.findRequiredView(source, R.id.line_sn, "field 'lineSn'");
    target.lvLocalSn = Utils.findRequiredViewAsType(source, R.id.lv_local_sn, "field 'lvLocalSn'", ListView.class);
    target.llYunContect = Utils.findRequiredViewAsType(source, R.id.ll_yun_contect, "field 'llYunContect'", LinearLayout.class);
    // The save button is the last lookup; if it fails, the six listeners attached above stay on
    // their views with no binding left to remove them.
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind4Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectTypeActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields the constructor assigned, so the activity stops referencing the
    // view tree.
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivAction3 = null;
    target.rightMenu = null;
    target.viewTitleBar = null;
    target.bntBle = null;
    target.bntWifi = null;
    target.bntNet = null;
    target.tvNotice = null;
    target.tvInputSn = null;
    target.etSnCode = null;
    target.ivScan = null;
    target.lineSn = null;
    target.lvLocalSn = null;
    target.llYunContect = null;
    target.bntSave = null;

    // Removing each listener drops the captured target reference held by the view, and then the
    // stored view reference is released.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    bntBleClickView.setOnClickListener(null);
    bntBleClickView = null;
    bntWifiClickView.setOnClickListener(null);
    bntWifiClickView = null;
    bntNetClickView.setOnClickListener(null);
    bntNetClickView = null;
    etSnCodeClickView.setOnClickListener(null);
    etSnCodeClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    bntSaveClickView.setOnClickListener(null);
    bntSaveClickView = null;
  }
}
