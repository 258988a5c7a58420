/*
 * Wires the connection-type screen's layout into ConnectTypeActivity. The constructor looks up
 * each required view by id under the given root, stores it in the activity's field, and for seven
 * of them installs a debouncing click listener that forwards to a handler on the activity. Those
 * seven views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind must be called at most once after construction; it clears the activity's view
 * fields and the listeners, and a second call throws.
 */
package com.norverio.connection.net.activity;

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

import com.norverio.connection.R;

public class ConnectTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks this binding as
   * already cleared.
   */
  private ConnectTypeActivity target;

  /**
   * Views kept only so unbind can remove the click listeners installed on them; each pairs with
   * the handler named in its lookup description string.
   */
  private View ivAction1View;

  private View bntBleView;

  private View bntWifiView;

  private View bntNetView;

  private View etSnCodeView;

  private View ivScanView;

  private View bntSaveView;

  public ConnectTypeActivity_ViewBinding(ConnectTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectTypeActivity_ViewBinding(final ConnectTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method description, if
    // the id is absent from the layout; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind6Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onBind6Click once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind6Click(p0);
      }
    });
    // Views without handlers are looked up and type-checked in one call and are not retained here,
    // because unbind only needs to null the activity's field for them.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_ble, "field 'bntBle' and method 'onBindClick'");
    target.bntBle = Utils.castView(view, R.id.bnt_ble, "field 'bntBle'", Button.class);
    bntBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_wifi, "field 'bntWifi' and method 'onBind2Click'");
    target.bntWifi = Utils.castView(view, R.id.bnt_wifi, "field 'bntWifi'", Button.class);
    bntWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_net, "field 'bntNet' and method 'onBind3Click'");
    target.bntNet = Utils.castView(view, R.id.bnt_net, "field 'bntNet'", Button.class);
    bntNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvInputSn = Utils.findRequiredViewAsType(source, R.id.tv_input_sn, "field 'tvInputSn'", TextView.class);
    // The serial-number edit field is bound as an EditText and also gets its own click handler,
    // onBind7Click.
    view = Utils.findRequiredView(source, R.id.et_sn_code, "field 'etSnCode' and method 'onBind7Click'");
    target.etSnCode = Utils.castView(view, R.id.et_sn_code, "field 'etSnCode'", EditText.class);
    etSnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind7Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onBind5Click'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    // lineSn is bound as a plain View, so no type check is applied to it.
    target.lineSn = Utils.findRequiredView(source, R.id.line_sn, "field 'lineSn'");
    target.lvLocalSn = Utils.findRequiredViewAsType(source, R.id.lv_local_sn, "field 'lvLocalSn'", ListView.class);
    target.llYunContect = Utils.findRequiredViewAsType(source, R.id.ll_yun_contect, "field 'llYunContect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_save, "field 'bntSave' and method 'onBind4Click'");
    target.bntSave = Utils.castView(view, R.id.bnt_save, "field 'bntSave'", Button.class);
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectTypeActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of working on
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // along with the view reference held here.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    bntBleView.setOnClickListener(null);
    bntBleView = null;
    bntWifiView.setOnClickListener(null);
    bntWifiView = null;
    bntNetView.setOnClickListener(null);
    bntNetView = null;
    etSnCodeView.setOnClickListener(null);
    etSnCodeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
  }
}
