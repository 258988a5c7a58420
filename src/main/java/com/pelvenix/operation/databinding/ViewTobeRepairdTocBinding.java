/*
 * Gives typed access to sixteen views of the view_tobe_repaird_toc layout, among them a MapView, a
 * CircleImageView and a MaterialRatingBar, under a LinearLayout root. inflate creates the layout
 * and hands its root to bind, which resolves each id in a fixed sequence and either builds the
 * binding from all sixteen views or throws naming the first id it could not find. Every field is
 * final and assigned once in the constructor.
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

import com.amap.api.maps.MapView;
import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.CircleImageView;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

public final class ViewTobeRepairdTocBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it was given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView gaodeMapView;

  @NonNull
  public final CircleImageView ivCompanyIcon;

  @NonNull
  public final ImageView ivShowMarksToc;

  @NonNull
  public final LinearLayout llGoogleRepairInfo;

  @NonNull
  public final LinearLayout llRepairInfo;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final MaterialRatingBar mratingbarService;

  @NonNull
  public final RelativeLayout rllGaodeMapView;

  @NonNull
  public final RelativeLayout rllGoogleMapView;

  /**
   * Typed ImageView, so bind requires the view with id tv_add_remark to be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvAddRemark;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRepairContactName;

  @NonNull
  public final TextView tvRepairContactPhone;

  /**
   * Also typed ImageView; the view with id tv_tel must match that type for bind to succeed.
   */
  @NonNull
  public final ImageView tvTel;

  /**
   * Private constructor: bind is its only caller and passes each view only after that view's null
   * check.
   */
  private ViewTobeRepairdTocBinding(@NonNull LinearLayout rootView, @NonNull MapView gaodeMapView,
      @NonNull CircleImageView ivCompanyIcon, @NonNull ImageView ivShowMarksToc,
      @NonNull LinearLayout llGoogleRepairInfo, @NonNull LinearLayout llRepairInfo,
      @NonNull LinearLayout llService, @NonNull MaterialRatingBar mratingbarService,
      @NonNull RelativeLayout rllGaodeMapView, @NonNull RelativeLayout rllGoogleMapView,
      @NonNull ImageView tvAddRemark, @NonNull TextView tvCompanyName, @NonNull TextView tvDistance,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRepairContactName,
      @NonNull TextView tvRepairContactPhone, @NonNull ImageView tvTel) {
    this.rootView = rootView;
    this.gaodeMapView = gaodeMapView;
    this.ivCompanyIcon = ivCompanyIcon;
    this.ivShowMarksToc = ivShowMarksToc;
    this.llGoogleRepairInfo = llGoogleRepairInfo;
    this.llRepairInfo = llRepairInfo;
    this.llService = llService;
    this.mratingbarService = mratingbarService;
    this.rllGaodeMapView = rllGaodeMapView;
    this.rllGoogleMapView = rllGoogleMapView;
    this.tvAddRemark = tvAddRemark;
    this.tvCompanyName = tvCompanyName;
    this.tvDistance = tvDistance;
    this.tvOrderNum = tvOrderNum;
    this.tvRepairContactName = tvRepairContactName;
    this.tvRepairContactPhone = tvRepairContactPhone;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTobeRepairdTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the returned root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTobeRepairdTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the root's layout params while
    // inflate still returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.view_tobe_repaird_toc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTobeRepairdTocBinding bind(@NonNull View rootView) {
    int id;
    // Each break inside exits this block with id still set to the lookup that failed, which the
    // code after the block turns into a message.
    missingId: {
      id = R.id.gaode_mapView;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when rootView is not a ViewGroup or no child subtree holds the id.
      MapView gaodeMapView = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMapView == null) {
        break missingId;
      }

      id = R.id.iv_company_icon;
      // CircleImageView comes from the app's widget package; the layout must declare that type or
      // a subclass at this id, or the assignment throws ClassCastException.
      CircleImageView ivCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_marks_toc;
      ImageView ivShowMarksToc = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMarksToc == null) {
        break missingId;
      }

      id = R.id.ll_google_repair_info;
      LinearLayout llGoogleRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleRepairInfo == null) {
        break missingId;
      }

      id = R.id.ll_repair_info;
      LinearLayout llRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfo == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.mratingbar_service;
      // The rating bar is resolved like any other view; bind neither reads nor sets its rating.
      MaterialRatingBar mratingbarService = ViewBindings.findChildViewById(rootView, id);
      if (mratingbarService == null) {
        break missingId;
      }

      id = R.id.rll_gaode_mapView;
      RelativeLayout rllGaodeMapView = ViewBindings.findChildViewById(rootView, id);
      if (rllGaodeMapView == null) {
        break missingId;
      }

      id = R.id.rll_google_mapView;
      RelativeLayout rllGoogleMapView = ViewBindings.findChildViewById(rootView, id);
      if (rllGoogleMapView == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      ImageView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_repair_contact_name;
      TextView tvRepairContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContactName == null) {
        break missingId;
      }

      id = R.id.tv_repair_contact_phone;
      TextView tvRepairContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      ImageView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast fails with ClassCastException
      // if bind was given a root that is not a LinearLayout.
      return new ViewTobeRepairdTocBinding((LinearLayout) rootView, gaodeMapView, ivCompanyIcon,
          ivShowMarksToc, llGoogleRepairInfo, llRepairInfo, llService, mratingbarService,
          rllGaodeMapView, rllGoogleMapView, tvAddRemark, tvCompanyName, tvDistance, tvOrderNum,
          tvRepairContactName, tvRepairContactPhone, tvTel);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its full
    // package:id/name form, so a missing tv_tel view yields a name ending in id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced; callers
    // that want to handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
