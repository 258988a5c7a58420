/*
 * Binds view_do_wihdraw, whose root is a LinearLayout, and exposes eight of its children plus the
 * root as final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks the eight child IDs in order, then builds the instance through the private
 * constructor or throws on the first ID it cannot find. Instances hold nothing beyond these view
 * references.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewDoWihdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final RelativeLayout rlChooseAccount;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvTips;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout viewDoWihdraw;

  private ViewDoWihdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull ImageView ivCard, @NonNull RelativeLayout rlChooseAccount,
      @NonNull TextView tvCardInfo, @NonNull TextView tvCardName, @NonNull TextView tvNotice,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvTips,
      @NonNull LinearLayout viewDoWihdraw) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivCard = ivCard;
    this.rlChooseAccount = rlChooseAccount;
    this.tvCardInfo = tvCardInfo;
    this.tvCardName = tvCardName;
    this.tvNotice = tvNotice;
    this.tvRefundMoney = tvRefundMoney;
    this.tvTips = tvTips;
    this.viewDoWihdraw = viewDoWihdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoWihdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoWihdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root, which
    // bind needs; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_do_wihdraw, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, checked from et_money through tv_tips.
   * Throws ClassCastException if a view or the root has a different type than its field; for
   * example, an et_money that is not an EditText fails at its assignment.
   */
  @NonNull
  public static ViewDoWihdrawBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.rl_choose_account;
      RelativeLayout rlChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast comes after all child lookups succeed, so a root of the wrong type only shows up
      // once every child has been found.
      LinearLayout viewDoWihdraw = (LinearLayout) rootView;

      return new ViewDoWihdrawBinding((LinearLayout) rootView, etMoney, ivCard, rlChooseAccount,
          tvCardInfo, tvCardName, tvNotice, tvRefundMoney, tvTips, viewDoWihdraw);
    }
    // Converts the failing ID to its resource name, for example one ending in id/tv_notice, for
    // the exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
