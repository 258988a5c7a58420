/*
 * Binds the fragment_user layout, a RelativeLayout root holding twenty-one views found by id, into
 * one holder of non-null references. inflate creates the tree and passes it to bind; bind resolves
 * each id in a fixed order, from imageView to tv_user_type, and either builds the holder with
 * every reference or throws naming the first id it could not find. Each lookup must return a view
 * of the declared class, so the layout and this holder must agree on both ids and view types.
 * Callers reach views through the public fields and the root through getRoot.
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
import com.pelvenix.operation.widget.CircleImageView;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivNext;

  /**
   * In the layout this must be a com.pelvenix.operation.widget.CircleImageView, not just any
   * ImageView, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutDataRecharge;

  @NonNull
  public final LinearLayout layoutEndUser;

  @NonNull
  public final LinearLayout layoutMyCollection;

  @NonNull
  public final LinearLayout layoutMyService;

  @NonNull
  public final LinearLayout layoutMyShare;

  @NonNull
  public final LinearLayout layoutMyTools;

  @NonNull
  public final LinearLayout layoutPlantTransfer;

  @NonNull
  public final LinearLayout layoutQuality;

  @NonNull
  public final LinearLayout layoutServiceManage;

  @NonNull
  public final LinearLayout layoutUserFeedback;

  @NonNull
  public final LinearLayout layoutUserRemotely;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlUserWallet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Private and only called from bind once all twenty-one children were found, so every field is
   * non-null for the holder's lifetime.
   */
  private FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivNext, @NonNull CircleImageView ivUserPhoto,
      @NonNull LinearLayout layoutCoupon, @NonNull LinearLayout layoutDataRecharge,
      @NonNull LinearLayout layoutEndUser, @NonNull LinearLayout layoutMyCollection,
      @NonNull LinearLayout layoutMyService, @NonNull LinearLayout layoutMyShare,
      @NonNull LinearLayout layoutMyTools, @NonNull LinearLayout layoutPlantTransfer,
      @NonNull LinearLayout layoutQuality, @NonNull LinearLayout layoutServiceManage,
      @NonNull LinearLayout layoutUserFeedback, @NonNull LinearLayout layoutUserRemotely,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlUserWallet, @NonNull TextView tvMoney,
      @NonNull TextView tvRealName, @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivNext = ivNext;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutCoupon = layoutCoupon;
    this.layoutDataRecharge = layoutDataRecharge;
    this.layoutEndUser = layoutEndUser;
    this.layoutMyCollection = layoutMyCollection;
    this.layoutMyService = layoutMyService;
    this.layoutMyShare = layoutMyShare;
    this.layoutMyTools = layoutMyTools;
    this.layoutPlantTransfer = layoutPlantTransfer;
    this.layoutQuality = layoutQuality;
    this.layoutServiceManage = layoutServiceManage;
    this.layoutUserFeedback = layoutUserFeedback;
    this.layoutUserRemotely = layoutUserRemotely;
    this.llTop = llTop;
    this.rlUserWallet = rlUserWallet;
    this.tvMoney = tvMoney;
    this.tvRealName = tvRealName;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the root's layout params;
    // attaching is done below on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any RelativeLayout whose descendants carry all twenty-one ids with matching view
   * types, not only a tree from inflate.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view with the id but of a different class throws ClassCastException on this assignment
      // instead of reaching the null check.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // The twelve layout_* lookups below follow one pattern; reordering them changes which id is
      // reported when several are missing.
      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_data_recharge;
      LinearLayout layoutDataRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataRecharge == null) {
        break missingId;
      }

      id = R.id.layout_end_user;
      LinearLayout layoutEndUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndUser == null) {
        break missingId;
      }

      id = R.id.layout_my_collection;
      LinearLayout layoutMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCollection == null) {
        break missingId;
      }

      id = R.id.layout_my_service;
      LinearLayout layoutMyService = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyService == null) {
        break missingId;
      }

      id = R.id.layout_my_share;
      LinearLayout layoutMyShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyShare == null) {
        break missingId;
      }

      id = R.id.layout_my_tools;
      LinearLayout layoutMyTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTools == null) {
        break missingId;
      }

      id = R.id.layout_plant_transfer;
      LinearLayout layoutPlantTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantTransfer == null) {
        break missingId;
      }

      id = R.id.layout_quality;
      LinearLayout layoutQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuality == null) {
        break missingId;
      }

      id = R.id.layout_service_manage;
      LinearLayout layoutServiceManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceManage == null) {
        break missingId;
      }

      id = R.id.layout_user_feedback;
      LinearLayout layoutUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserFeedback == null) {
        break missingId;
      }

      id = R.id.layout_user_remotely;
      LinearLayout layoutUserRemotely = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRemotely == null) {
        break missingId;
      }

      // Example: if both ll_top and tv_money are absent, the check here breaks first, so the
      // message names ll_top and tv_money goes unreported.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_user_wallet;
      // Held as a RelativeLayout, so the view with rl_user_wallet must be one or a subclass.
      RelativeLayout rlUserWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlUserWallet == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The four TextView lookups accept any TextView subclass with these ids, since the
      // assignment only checks that type.
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      // The last check; passing it means all twenty-one views are present, so the constructor
      // below receives no null.
      if (tvUserType == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a RelativeLayout; otherwise
      // ClassCastException, after all children were already found.
      return new FragmentUserBinding((RelativeLayout) rootView, imageView, ivNext, ivUserPhoto,
          layoutCoupon, layoutDataRecharge, layoutEndUser, layoutMyCollection, layoutMyService,
          layoutMyShare, layoutMyTools, layoutPlantTransfer, layoutQuality, layoutServiceManage,
          layoutUserFeedback, layoutUserRemotely, llTop, rlUserWallet, tvMoney, tvRealName,
          tvUserName, tvUserType);
    }
    // Reached only by a break; id holds the last assigned id, which getResourceName turns into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never get a half-bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
