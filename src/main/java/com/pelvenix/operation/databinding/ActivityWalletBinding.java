/*
 * Gives typed access to the nine child views of the activity_wallet layout plus its LinearLayout
 * root. inflate builds the layout, attaches it to a parent only when asked, and then calls bind.
 * bind checks each ID in a fixed order and builds the binding only when all nine are present.
 * Otherwise it reports the first absent ID through a NullPointerException. All fields are final,
 * so a binding always refers to one inflated tree.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It comes from a cast in bind, so a layout with a different
   * top-level type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The five LinearLayout fields from layoutInvoice to modifyPayPassword are all required. A
   * layout variant that omits any of them cannot be bound.
   */
  @NonNull
  public final LinearLayout layoutInvoice;

  @NonNull
  public final LinearLayout layoutMaintenanceMargin;

  @NonNull
  public final LinearLayout layoutTopUp;

  @NonNull
  public final LinearLayout layoutWithdrawal;

  @NonNull
  public final LinearLayout modifyPayPassword;

  /**
   * The three TextView fields are looked up last. If one is missing, the ImageView and all five
   * LinearLayouts have already been found.
   */
  @NonNull
  public final TextView tvOpMoney;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvWalletNum;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutInvoice, @NonNull LinearLayout layoutMaintenanceMargin,
      @NonNull LinearLayout layoutTopUp, @NonNull LinearLayout layoutWithdrawal,
      @NonNull LinearLayout modifyPayPassword, @NonNull TextView tvOpMoney,
      @NonNull TextView tvUserType, @NonNull TextView tvWalletNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutInvoice = layoutInvoice;
    this.layoutMaintenanceMargin = layoutMaintenanceMargin;
    this.layoutTopUp = layoutTopUp;
    this.layoutWithdrawal = layoutWithdrawal;
    this.modifyPayPassword = modifyPayPassword;
    this.tvOpMoney = tvOpMoney;
    this.tvUserType = tvUserType;
    this.tvWalletNum = tvWalletNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater only builds layout params for the parent. The
    // optional addView then does the attaching, which avoids adding the root twice.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id and then breaks on null. After a break, id identifies exactly
    // which view was missing. For example, if layout_top_up is absent, the message names
    // layout_top_up, and layout_withdrawal and the later IDs are not checked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_invoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layout_maintenance_margin;
      LinearLayout layoutMaintenanceMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintenanceMargin == null) {
        break missingId;
      }

      id = R.id.layout_top_up;
      LinearLayout layoutTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUp == null) {
        break missingId;
      }

      id = R.id.layout_withdrawal;
      LinearLayout layoutWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawal == null) {
        break missingId;
      }

      id = R.id.modify_pay_password;
      LinearLayout modifyPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_op_money;
      TextView tvOpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOpMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_wallet_num;
      TextView tvWalletNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null values. The cast of rootView is done
      // here, not at the start.
      return new ActivityWalletBinding((LinearLayout) rootView, imageView, layoutInvoice,
          layoutMaintenanceMargin, layoutTopUp, layoutWithdrawal, modifyPayPassword, tvOpMoney,
          tvUserType, tvWalletNum);
    }
    // getResourceName maps the int ID back to its full resource name so the failure shows which
    // layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
