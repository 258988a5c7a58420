/*
 * Binds a LinearLayout-rooted layout with five TextViews and two nested bindings of the same type,
 * ViewItemPayTypeBinding. The inflate methods build the tree and pass its root to bind. bind
 * resolves the seven ids in order, and each of the two included views is wrapped by its own
 * ViewItemPayTypeBinding.bind call. Callers therefore reach the two copies separately through
 * viewAlipay and viewWechatPay, and every field is non-null once construction succeeds.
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

public final class ActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourierFees;

  @NonNull
  public final TextView tvOrderAmountMoney;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvShopMoney;

  @NonNull
  public final TextView tvShopName;

  /**
   * Both nested fields share one binding type; which copy a field holds is decided only by the id
   * it was looked up with, view_alipay or view_wechat_pay.
   */
  @NonNull
  public final ViewItemPayTypeBinding viewAlipay;

  @NonNull
  public final ViewItemPayTypeBinding viewWechatPay;

  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourierFees, @NonNull TextView tvOrderAmountMoney, @NonNull TextView tvSale,
      @NonNull TextView tvShopMoney, @NonNull TextView tvShopName,
      @NonNull ViewItemPayTypeBinding viewAlipay, @NonNull ViewItemPayTypeBinding viewWechatPay) {
    this.rootView = rootView;
    this.tvCourierFees = tvCourierFees;
    this.tvOrderAmountMoney = tvOrderAmountMoney;
    this.tvSale = tvSale;
    this.tvShopMoney = tvShopMoney;
    this.tvShopName = tvShopName;
    this.viewAlipay = viewAlipay;
    this.viewWechatPay = viewWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and parent layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_courier_fees;
      TextView tvCourierFees = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierFees == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_money;
      TextView tvOrderAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountMoney == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_shop_money;
      TextView tvShopMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMoney == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_alipay;
      // Each include id resolves to its own root view, so the binding built from it is separate
      // from the one built for view_wechat_pay.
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
      // If this second nested bind throws, the alipay binding made just before is simply dropped
      // along with the rest.
      ViewItemPayTypeBinding binding_viewWechatPay = ViewItemPayTypeBinding.bind(viewWechatPay);

      // Reached only when all seven ids resolved; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, tvCourierFees,
          tvOrderAmountMoney, tvSale, tvShopMoney, tvShopName, binding_viewAlipay,
          binding_viewWechatPay);
    }
    // Example: if view_wechat_pay is missing, the five text views and the alipay binding were
    // already built, and the message names view_wechat_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
