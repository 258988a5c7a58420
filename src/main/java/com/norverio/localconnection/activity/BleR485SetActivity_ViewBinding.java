/*
 * Binds the views of a BleR485SetActivity layout to the activity's fields and sends clicks on four
 * of them to its onBind1Click to onBind4Click handlers. The constructor looks up each view by id
 * under the source view, casts it and attaches a debouncing click listener where a handler exists.
 * unbind is then called once: it clears the activity's fields, detaches the four listeners and
 * drops the held views.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleR485SetActivity_ViewBinding implements Unbinder {
  private BleR485SetActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners, and the other
   * three bound views need no such reference.
   */
  private View ivAction1View;

  private View tvAction2View;

  private View etBaudView;

  private View etPostalAddressView;

  @UiThread
  public BleR485SetActivity_ViewBinding(BleR485SetActivity target) {
    // Lookups run against the window's decor view, so the content view must already be set or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleR485SetActivity_ViewBinding(final BleR485SetActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops clicks that follow before the next frame, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_baud, "field 'etBaud' and method 'onBind3Click'");
    // etBaud is bound as a plain TextView with a click handler, not as an editable field.
    target.etBaud = Utils.castView(view, R.id.et_baud, "field 'etBaud'", TextView.class);
    etBaudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_postal_address, "field 'etPostalAddress' and method 'onBind4Click'");
    target.etPostalAddress = Utils.castView(view, R.id.et_postal_address, "field 'etPostalAddress'", TextView.class);
    etPostalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    target.ll_RS485 = Utils.findRequiredViewAsType(source, R.id.ll_RS485, "field 'll_RS485'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleR485SetActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than run the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvType = null;
    target.etBaud = null;
    target.etPostalAddress = null;
    target.ll_RS485 = null;

    // Removing each listener stops the view from holding the anonymous listener, and through it
    // the activity, after unbind.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    etBaudView.setOnClickListener(null);
    etBaudView = null;
    etPostalAddressView.setOnClickListener(null);
    etPostalAddressView = null;
  }
}
