/*
 * Connects BindPhoneDialogFragment's view fields and its onClick handler to the views of an
 * inflated layout, and disconnects them later. The constructor looks up each required id in
 * source, casts it into the matching field and, for the four clickable ids, installs a listener
 * that forwards to target.onClick. unbind reverses this by clearing the fields and removing those
 * listeners, so it needs the references held here.
 */
package com.pelvenix.operation.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class BindPhoneDialogFragment_ViewBinding implements Unbinder {
  private BindPhoneDialogFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; ll_select_country has no
   * field on the target, so this is its only reference.
   */
  private View ivAction1View;

  private View btnSendCodeView;

  private View btnNextView;

  private View llSelectCountryView;

  /**
   * findRequiredView throws when an id is missing from source, and its description string goes
   * into the error message.
   */
  public BindPhoneDialogFragment_ViewBinding(final BindPhoneDialogFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable lookup before it is cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'iv_action_1' and method 'onClick'");
    target.iv_action_1 = Utils.castView(view, R.id.iv_action_1, "field 'iv_action_1'", ImageView.class);
    ivAction1View = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on Next does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tv_county_name = Utils.findRequiredViewAsType(source, R.id.tv_county_name, "field 'tv_county_name'", TextView.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", TextView.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Needs only a listener because onClick handles this id but the fragment declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onClick'");
    llSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    BindPhoneDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_action_1 = null;
    target.tv_title = null;
    target.tvRule = null;
    target.tv_county_name = null;
    target.et_phone_code = null;
    target.et_phone_num = null;
    target.et_sms_code = null;
    target.btn_send_code = null;
    target.btn_next = null;

    // Removing the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
  }
}
