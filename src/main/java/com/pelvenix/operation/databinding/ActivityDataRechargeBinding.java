/*
 * Binds the data recharge screen. inflate loads activity_data_recharge, and bind resolves twenty
 * child views by ID in a fixed order: a ScrollView, two ImageViews, three LinearLayouts, a list
 * widget, a radio group widget, two RelativeLayouts and ten TextViews. It returns a holder whose
 * public final fields give direct access to each of them. Lookups happen once, in bind, so callers
 * keep the returned binding instead of searching the tree again. A missing child makes bind throw
 * rather than return a partly filled holder. The root is a LinearLayout, reached only through
 * getRoot().
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;
import com.pelvenix.operation.widget.MultiLineRadioGroup;

public final class ActivityDataRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which fixes the root's type as LinearLayout for
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView cl;

  @NonNull
  public final ImageView ivCouponsJump;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Declared with a project widget type; the lookup in bind casts to it, so the view under
   * lv_card_list in the layout must be of that type.
   */
  @NonNull
  public final ListViewForScrollView lvCardList;

  @NonNull
  public final MultiLineRadioGroup radioGroupRecharge;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvCouponsPay;

  @NonNull
  public final TextView tvNoticePay;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentAcount;

  @NonNull
  public final TextView tvPaymentReal;

  @NonNull
  public final TextView tvPaymentSale;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhether;

  /**
   * Every view arrives already resolved. bind fills these parameters by position, and ten of them
   * are TextViews, so swapping two same-typed arguments still compiles but binds the wrong view to
   * a field.
   */
  private ActivityDataRechargeBinding(@NonNull LinearLayout rootView, @NonNull ScrollView cl,
      @NonNull ImageView ivCouponsJump, @NonNull ImageView ivJump, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llTotal,
      @NonNull ListViewForScrollView lvCardList, @NonNull MultiLineRadioGroup radioGroupRecharge,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlAll, @NonNull TextView tvCouponsPay,
      @NonNull TextView tvNoticePay, @NonNull TextView tvPayCount, @NonNull TextView tvPayment,
      @NonNull TextView tvPaymentAcount, @NonNull TextView tvPaymentReal,
      @NonNull TextView tvPaymentSale, @NonNull TextView tvTip, @NonNull TextView tvTotal,
      @NonNull TextView tvWhether) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCouponsJump = ivCouponsJump;
    this.ivJump = ivJump;
    this.llCoupons = llCoupons;
    this.llNotice = llNotice;
    this.llTotal = llTotal;
    this.lvCardList = lvCardList;
    this.radioGroupRecharge = radioGroupRecharge;
    this.rl = rl;
    this.rlAll = rlAll;
    this.tvCouponsPay = tvCouponsPay;
    this.tvNoticePay = tvNoticePay;
    this.tvPayCount = tvPayCount;
    this.tvPayment = tvPayment;
    this.tvPaymentAcount = tvPaymentAcount;
    this.tvPaymentReal = tvPaymentReal;
    this.tvPaymentSale = tvPaymentSale;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvWhether = tvWhether;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false, so the call returns the inflated layout root; with attach true,
    // LayoutInflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_data_recharge, parent, false);
    // When this is true the parent must be non-null, because a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks past the final return to the throw below, and id
    // still carries the ID that failed.
    missingId: {
      id = R.id.cl;
      // The lookup searches the root's descendants and is generic, so the result is cast to the
      // declared type on assignment. A view of another type under this ID fails with
      // ClassCastException here, not through the missing-view path.
      ScrollView cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_coupons_jump;
      ImageView ivCouponsJump = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsJump == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.lv_card_list;
      ListViewForScrollView lvCardList = ViewBindings.findChildViewById(rootView, id);
      if (lvCardList == null) {
        break missingId;
      }

      // The group is declared with a project widget type, so the view under radio_group_recharge
      // must be of that type for the cast to succeed.
      id = R.id.radio_group_recharge;
      MultiLineRadioGroup radioGroupRecharge = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRecharge == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // The ten TextView lookups that start here run in alphabetical order of their IDs, and that
      // order decides which one is reported when several are absent.
      id = R.id.tv_coupons_pay;
      TextView tvCouponsPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPay == null) {
        break missingId;
      }

      id = R.id.tv_notice_pay;
      TextView tvNoticePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePay == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_acount;
      TextView tvPaymentAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAcount == null) {
        break missingId;
      }

      id = R.id.tv_payment_real;
      TextView tvPaymentReal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentReal == null) {
        break missingId;
      }

      id = R.id.tv_payment_sale;
      TextView tvPaymentSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSale == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_whether;
      TextView tvWhether = ViewBindings.findChildViewById(rootView, id);
      if (tvWhether == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast of the root still requires a
      // LinearLayout.
      return new ActivityDataRechargeBinding((LinearLayout) rootView, cl, ivCouponsJump, ivJump,
          llCoupons, llNotice, llTotal, lvCardList, radioGroupRecharge, rl, rlAll, tvCouponsPay,
          tvNoticePay, tvPayCount, tvPayment, tvPaymentAcount, tvPaymentReal, tvPaymentSale, tvTip,
          tvTotal, tvWhether);
    }
    // Example: if both iv_jump and tv_tip are absent, checking stops at iv_jump. Only that name
    // appears in the message, in the package:id/iv_jump form that getResourceName returns. A root
    // whose resources lack the ID would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
