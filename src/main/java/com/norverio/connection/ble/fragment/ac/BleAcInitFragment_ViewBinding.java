/*
 * Wires the layout into BleAcInitFragment. The constructor looks up each view by id and stores it
 * in the fragment's field. For clickable views it also attaches a debouncing listener that
 * forwards to the matching onBind handler. Those clickable views are kept in this object's fields
 * so unbind can detach their listeners. unbind then clears every fragment field and releases the
 * base class bindings.
 */
package com.norverio.connection.ble.fragment.ac;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment_ViewBinding;

public class BleAcInitFragment_ViewBinding extends BaseSafetyFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BleAcInitFragment target;

  /**
   * Held only so unbind can remove the listener from the same view; each View field below follows
   * the same rule.
   */
  private View ivBackView;

  private View tvEndView;

  private View tvCountryView;

  private View ivDownIconView;

  private View tvStandardCodeView;

  private View ivDownIcon2View;

  private View bntAutoTimeView;

  private View bntCompleteView;

  public BleAcInitFragment_ViewBinding(BleAcInitFragment target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_back, "field 'ivAction1'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on back calls onBind1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_end, "field 'tvAction2'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_country and iv_down_icon both end in the country dialog, through onBind4Click and
    // onBind3Click.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
    target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
    ivDownIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
    target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
    tvStandardCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind9Click(v);
      }
    });
    // The standard code text and this second arrow icon both run the same country check before
    // opening the safety code dialog.
    view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
    target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
    ivDownIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind10Click(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
    target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
    bntAutoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind8Click(v);
      }
    });
    // This bottom button saves in setup mode; in edit mode the fragment sets it to GONE.
    view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
    target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
    bntCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind7Click(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.tvInverterSn = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn, "field 'tvInverterSn'", TextView.class);
    target.tvInverterSnTip = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_tip, "field 'tvInverterSnTip'", TextView.class);
    target.tvCertifiedVersion = Utils.findRequiredViewAsType(source, R.id.tv_certified_version, "field 'tvCertifiedVersion'", TextView.class);
    target.tvCertifiedVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_certified_version_tip, "field 'tvCertifiedVersionTip'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call clears target.
   */
  @Override
  public void unbind() {
    BleAcInitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.ivDownIcon = null;
    target.tvStandardCode = null;
    target.ivDownIcon2 = null;
    target.tvTime = null;
    target.bntAutoTime = null;
    target.bntComplete = null;
    target.swipeRefreshLayout = null;
    target.layoutParent = null;
    target.tvInverterSn = null;
    target.tvInverterSnTip = null;
    target.tvCertifiedVersion = null;
    target.tvCertifiedVersionTip = null;

    // Listeners are removed so the views no longer hold handlers that call into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    ivDownIconView.setOnClickListener(null);
    ivDownIconView = null;
    tvStandardCodeView.setOnClickListener(null);
    tvStandardCodeView = null;
    ivDownIcon2View.setOnClickListener(null);
    ivDownIcon2View = null;
    bntAutoTimeView.setOnClickListener(null);
    bntAutoTimeView = null;
    bntCompleteView.setOnClickListener(null);
    bntCompleteView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
