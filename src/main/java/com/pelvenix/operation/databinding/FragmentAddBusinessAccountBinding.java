/*
 * Binds a layout whose FrameLayout root holds eleven required children, including an
 * AddressSelector, and keeps each in a final field. inflate builds the tree and defers to bind,
 * which resolves each child by id in declaration order and creates the instance only when every
 * lookup succeeds. The first absent child aborts binding with a NullPointerException carrying its
 * resource name, so code holding an instance can use all fields without null checks.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

public final class FragmentAddBusinessAccountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the inflated root to FrameLayout, so the
   * layout must start with one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child with this id but of another type fails at the assignment in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AddressSelector address;

  @NonNull
  public final EditText etBankAccount;

  /**
   * Declared as TextView despite its prefix, so callers get only TextView methods; any TextView
   * subclass in the layout, EditText included, satisfies the lookup.
   */
  @NonNull
  public final TextView etBankCode;

  @NonNull
  public final LinearLayout fragmentRegisterLlAddress;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout rlBelongsToTheBank;

  @NonNull
  public final RelativeLayout rlChooseBank;

  @NonNull
  public final TextView tvBelongsToTheBank;

  @NonNull
  public final TextView tvChooseBank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  private FragmentAddBusinessAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AddressSelector address, @NonNull EditText etBankAccount,
      @NonNull TextView etBankCode, @NonNull LinearLayout fragmentRegisterLlAddress,
      @NonNull ImageView ivTips, @NonNull RelativeLayout rlBelongsToTheBank,
      @NonNull RelativeLayout rlChooseBank, @NonNull TextView tvBelongsToTheBank,
      @NonNull TextView tvChooseBank, @NonNull TextView tvName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.address = address;
    this.etBankAccount = etBankAccount;
    this.etBankCode = etBankCode;
    this.fragmentRegisterLlAddress = fragmentRegisterLlAddress;
    this.ivTips = ivTips;
    this.rlBelongsToTheBank = rlBelongsToTheBank;
    this.rlChooseBank = rlChooseBank;
    this.tvBelongsToTheBank = tvBelongsToTheBank;
    this.tvChooseBank = tvChooseBank;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBusinessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBusinessAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater generate layout params from it while the
    // view stays detached; the explicit addView below then attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_business_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBusinessAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // Every failed lookup breaks here with id still set to the view it tried, and the code after
    // the block turns that id into the error.
    missingId: {
      id = R.id.address;
      AddressSelector address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_code;
      TextView etBankCode = ViewBindings.findChildViewById(rootView, id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.fragment_register_ll_address;
      LinearLayout fragmentRegisterLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterLlAddress == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rl_belongs_to_the_bank;
      RelativeLayout rlBelongsToTheBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBelongsToTheBank == null) {
        break missingId;
      }

      id = R.id.rl_choose_bank;
      RelativeLayout rlChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_belongs_to_the_bank;
      TextView tvBelongsToTheBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongsToTheBank == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TextView tvChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentAddBusinessAccountBinding((FrameLayout) rootView, address, etBankAccount,
          etBankCode, fragmentRegisterLlAddress, ivTips, rlBelongsToTheBank, rlChooseBank,
          tvBelongsToTheBank, tvChooseBank, tvName, tvSubmit);
    }
    // For a missing tv_submit, id is R.id.tv_submit and the message reads Missing required view
    // with ID: <package>:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
