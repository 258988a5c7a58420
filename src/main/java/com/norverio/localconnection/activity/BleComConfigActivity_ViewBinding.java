/*
 * Butter Knife binding for BleComConfigActivity. It looks up each required view under the given
 * root and stores it in the activity's fields. It also connects clicks on the back icon and on the
 * save text to onBind1Click and onBind2Click. unbind reverses all of this, and a second call
 * throws.
 */
package com.norverio.localconnection.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleComConfigActivity_ViewBinding implements Unbinder {
  private BleComConfigActivity target;

  private View ivAction1View;
  private View tvAction2View;

  @UiThread
  public BleComConfigActivity_ViewBinding(BleComConfigActivity target) {
    // When no root is given, the window's decor view is used, so all of the activity's layout is
    // searched.
    this(target, (target.getWindow()).getDecorView());
  }

  @UiThread
  public BleComConfigActivity_ViewBinding(final BleComConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    ivAction1View = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession, so one fast
    // double tap does not call finish or saveConfig twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etIpAdress = Utils.findRequiredViewAsType(source, R.id.et_ip_adress, "field 'etIpAdress'", EditText.class);
    target.etIpPort = Utils.findRequiredViewAsType(source, R.id.et_ip_port, "field 'etIpPort'", EditText.class);
    target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleComConfigActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even an exception later in this method still makes a repeat call
    // fail at the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.etIpAdress = null;
    target.etIpPort = null;
    target.llIpSet = null;
    target.tvAction2 = null;

    // The listeners hold the activity through their captured target, so removing them releases it.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
