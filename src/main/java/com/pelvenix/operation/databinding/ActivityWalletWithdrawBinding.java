/*
 * Binds the activity_wallet_withdraw layout to typed fields, including llBgView, which is the root
 * itself rather than a child. inflate creates the tree and calls bind. bind looks up the remaining
 * eight views by ID in order and casts the root to LinearLayout partway through. The first missing
 * ID ends binding with a NullPointerException that carries its name, so a returned binding never
 * holds null views.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityWalletWithdrawBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same LinearLayout for it and for llBgView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRound;

  /**
   * bind does not look this view up by ID. It is the root view cast to LinearLayout, so it and
   * getRoot() are always the same object.
   */
  @NonNull
  public final LinearLayout llBgView;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RelativeLayout rlOpPaid;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvViewDetails;

  private ActivityWalletWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRound,
      @NonNull LinearLayout llBgView, @NonNull LinearLayout llNotice,
      @NonNull RelativeLayout rlOpPaid, @NonNull TextView tvMoneyCount, @NonNull TextView tvOpType,
      @NonNull TextView tvRefund, @NonNull TextView tvUserType, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.ivRound = ivRound;
    this.llBgView = llBgView;
    this.llNotice = llNotice;
    this.rlOpPaid = rlOpPaid;
    this.tvMoneyCount = tvMoneyCount;
    this.tvOpType = tvOpType;
    this.tvRefund = tvRefund;
    this.tvUserType = tvUserType;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the addView call below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID whose lookup failed. iv_round is checked first, and the root
    // cast follows it before the remaining IDs.
    missingId: {
      id = R.id.iv_round;
      ImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      // The root layout itself is the background view
      LinearLayout llBgView = (LinearLayout) rootView;

      // The cast above has already run, so a non-LinearLayout root throws ClassCastException
      // before ll_notice or any later ID is checked.
      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rl_op_paid;
      RelativeLayout rlOpPaid = ViewBindings.findChildViewById(rootView, id);
      if (rlOpPaid == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_op_type;
      TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // tv_view_details is checked last. If it alone is missing, all seven earlier views have been
      // found but no binding is built.
      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // llBgView fills both the rootView and llBgView parameters, so the two fields hold the same
      // instance.
      return new ActivityWalletWithdrawBinding(llBgView, ivRound, llBgView, llNotice, rlOpPaid,
          tvMoneyCount, tvOpType, tvRefund, tvUserType, tvViewDetails);
    }
    // Reached only through a break from the labelled block; the name of id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
