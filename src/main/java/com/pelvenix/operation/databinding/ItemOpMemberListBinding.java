/*
 * Holds direct references to the views of the item_op_member_list layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind. bind checks
 * that all eight required children exist before it builds the object, so a constructed binding
 * never holds a null view field.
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
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

public final class ItemOpMemberListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenberIcon;

  @NonNull
  public final LinearLayout llItemMember;

  @NonNull
  public final MaterialRatingBar mratingbarMember;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvMemberAdress;

  @NonNull
  public final TextView tvMemberDistance;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvStartNum;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemOpMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenberIcon,
      @NonNull LinearLayout llItemMember, @NonNull MaterialRatingBar mratingbarMember,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvMemberAdress,
      @NonNull TextView tvMemberDistance, @NonNull TextView tvMemberName,
      @NonNull TextView tvStartNum) {
    this.rootView = rootView;
    this.imgMenberIcon = imgMenberIcon;
    this.llItemMember = llItemMember;
    this.mratingbarMember = mratingbarMember;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvMemberAdress = tvMemberAdress;
    this.tvMemberDistance = tvMemberDistance;
    this.tvMemberName = tvMemberName;
    this.tvStartNum = tvStartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching, and it returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_op_member_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpMemberListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if only tv_member_name is absent, the first six lookups pass and the message names
    // tv_member_name.
    missingId: {
      id = R.id.img_menber_icon;
      ImageView imgMenberIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenberIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_member;
      LinearLayout llItemMember = ViewBindings.findChildViewById(rootView, id);
      if (llItemMember == null) {
        break missingId;
      }

      id = R.id.mratingbar_member;
      MaterialRatingBar mratingbarMember = ViewBindings.findChildViewById(rootView, id);
      if (mratingbarMember == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_member_adress;
      TextView tvMemberAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAdress == null) {
        break missingId;
      }

      id = R.id.tv_member_distance;
      TextView tvMemberDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDistance == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_start_num;
      TextView tvStartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNum == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with
      // ClassCastException even when all children are found.
      return new ItemOpMemberListBinding((LinearLayout) rootView, imgMenberIcon, llItemMember,
          mratingbarMember, tvDistanceUnit, tvMemberAdress, tvMemberDistance, tvMemberName,
          tvStartNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
