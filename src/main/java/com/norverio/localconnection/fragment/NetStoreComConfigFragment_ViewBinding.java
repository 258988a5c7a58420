/*
 * Wires NetStoreComConfigFragment's @BindView fields and its two @OnClick methods to the views
 * under source, and undoes that in unbind. The constructor requires each id to exist with the
 * declared widget type and assigns ten fields. iv_action_1 and layout_sys_config also receive
 * debounced listeners that call onBind1Click and onBind4Click, and those two views are kept so
 * unbind can detach them after nulling the fragment fields. unbind may run only once; a second
 * call throws.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetStoreComConfigFragment_ViewBinding implements Unbinder {
  private NetStoreComConfigFragment target;

  /**
   * Kept iv_action_1 view, used only to remove its listener in unbind.
   */
  private View view2131427577;

  /**
   * Kept layout_sys_config view, for the same purpose.
   */
  private View view2131427619;

  @UiThread
  public NetStoreComConfigFragment_ViewBinding(final NetStoreComConfigFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // ivAction2, ivAction3 and rightMenu are required here even though the fragment has no handler
    // for them, so the layout must still contain them with these types.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.layoutRs485Set = Utils.findRequiredViewAsType(source, R.id.layout_rs485_set, "field 'layoutRs485Set'", LinearLayout.class);
    // The description names both the field and onBind4Click, so a lookup failure message points at
    // the handler as well.
    view = Utils.findRequiredView(source, R.id.layout_sys_config, "field 'layoutSysConfig' and method 'onBind4Click'");
    target.layoutSysConfig = Utils.castView(view, R.id.layout_sys_config, "field 'layoutSysConfig'", LinearLayout.class);
    view2131427619 = view;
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
    NetStoreComConfigFragment target = this.target;
    // Guards against a second unbind, since the first one set target to null.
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
    target.layoutRs485Set = null;
    target.layoutSysConfig = null;

    // Detaching the listeners releases the captured fragment from both views.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427619.setOnClickListener(null);
    view2131427619 = null;
  }
}
