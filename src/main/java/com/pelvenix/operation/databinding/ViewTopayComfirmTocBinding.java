/*
 * Gives typed access to the view_topay_comfirm_toc layout, whose root is a LinearLayout. Besides
 * plain TextViews, three ids point at included layouts; bind finds each included root and wraps it
 * in that layout's own binding class, so fields hold nested bindings rather than views. Both
 * inflate methods end in bind, and the first absent id among the seven lookups is reported in a
 * NullPointerException.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewTopayComfirmTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built by ViewOporderServiceInfoBinding.bind, so callers reach the
   * included views through this object.
   */
  @NonNull
  public final ViewOporderServiceInfoBinding llItemCompany;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvRepairTime;

  /**
   * The two pay-type fields use the same binding class for two separate included views,
   * view_alipay and view_wechat_pay.
   */
  @NonNull
  public final ViewItemPayTypeBinding viewAlipay;

  @NonNull
  public final ViewItemPayTypeBinding viewWechatPay;

  /**
   * Private, so bind is the only way to obtain an instance. Arguments must match bind's call
   * order; the two ViewItemPayTypeBinding parameters are adjacent, so swapping them would compile.
   */
  private ViewTopayComfirmTocBinding(@NonNull LinearLayout rootView,
      @NonNull ViewOporderServiceInfoBinding llItemCompany, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTip, @NonNull TextView tvReceiveTime, @NonNull TextView tvRepairTime,
      @NonNull ViewItemPayTypeBinding viewAlipay, @NonNull ViewItemPayTypeBinding viewWechatPay) {
    this.rootView = rootView;
    this.llItemCompany = llItemCompany;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTip = tvOrderTip;
    this.tvReceiveTime = tvReceiveTime;
    this.tvRepairTime = tvRepairTime;
    this.viewAlipay = viewAlipay;
    this.viewWechatPay = viewWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopayComfirmTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopayComfirmTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own LinearLayout. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_topay_comfirm_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopayComfirmTocBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_item_company;
      // Looked up as a plain View because only its nested binding is stored. That binding is built
      // right away, before the next id is checked.
      View llItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (llItemCompany == null) {
        break missingId;
      }
      ViewOporderServiceInfoBinding binding_llItemCompany = ViewOporderServiceInfoBinding.bind(llItemCompany);

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.view_alipay;
      // Alipay and WeChat Pay are looked up and bound separately, so each field wraps a distinct
      // included view.
      View viewAlipay = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipay == null) {
        break missingId;
      }
      ViewItemPayTypeBinding binding_viewAlipay = ViewItemPayTypeBinding.bind(viewAlipay);

      id = R.id.view_wechat_pay;
      View viewWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatPay == null) {
        break missingId;
      }
      ViewItemPayTypeBinding binding_viewWechatPay = ViewItemPayTypeBinding.bind(viewWechatPay);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ViewTopayComfirmTocBinding((LinearLayout) rootView, binding_llItemCompany,
          tvOrderPrice, tvOrderTip, tvReceiveTime, tvRepairTime, binding_viewAlipay,
          binding_viewWechatPay);
    }
    // Converts the last assigned id into its resource name for the message. For example, if
    // tv_order_tip and view_alipay were both absent, tv_order_tip would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
