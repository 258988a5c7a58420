/*
 * Binds the fragment's views from the inflated layout: each field is looked up by id and cast to
 * its declared widget type. The three clickable views get debouncing listeners that forward to
 * onBind1Click, onBind2Click and onBind3Click. Those views are also kept so unbind can detach
 * their listeners and release every reference.
 */
package com.norverio.localconnection.ble.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleTestDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null marks the binding as already
   * released.
   */
  private BleTestDataFragment target;

  /**
   * Held only so unbind can remove the click listeners installed in the constructor.
   */
  private View ivAction1View;
  private View bntReadView;
  private View bntWhiteView;

  @UiThread
  public BleTestDataFragment_ViewBinding(final BleTestDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops repeat clicks until the current one has been handled, so one
    // press sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which finds and casts in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etReadCodeStart = Utils.findRequiredViewAsType(source, R.id.et_read_code_start, "field 'etReadCodeStart'", EditText.class);
    target.etReadCodeLength = Utils.findRequiredViewAsType(source, R.id.et_read_code_length, "field 'etReadCodeLength'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_read, "field 'bntRead' and method 'onBind2Click'");
    target.bntRead = Utils.castView(view, R.id.bnt_read, "field 'bntRead'", Button.class);
    bntReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.etWhiteCodeStart = Utils.findRequiredViewAsType(source, R.id.et_white_code_start, "field 'etWhiteCodeStart'", EditText.class);
    target.etWhiteCodeLength = Utils.findRequiredViewAsType(source, R.id.et_white_code_length, "field 'etWhiteCodeLength'", EditText.class);
    target.etWhiteCodeContent = Utils.findRequiredViewAsType(source, R.id.et_white_code_content, "field 'etWhiteCodeContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bnt_white, "field 'bntWhite' and method 'onBind3Click'");
    target.bntWhite = Utils.castView(view, R.id.bnt_white, "field 'bntWhite'", Button.class);
    bntWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    target.tvRev = Utils.findRequiredViewAsType(source, R.id.tv_rev, "field 'tvRev'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleTestDataFragment target = this.target;
    // A second unbind throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.etReadCodeStart = null;
    target.etReadCodeLength = null;
    target.bntRead = null;
    target.etWhiteCodeStart = null;
    target.etWhiteCodeLength = null;
    target.etWhiteCodeContent = null;
    target.bntWhite = null;
    target.tvRev = null;

    // Removing the listeners stops clicks from reaching a fragment whose views were released.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    bntReadView.setOnClickListener(null);
    bntReadView = null;
    bntWhiteView.setOnClickListener(null);
    bntWhiteView = null;
  }
}
