/*
 * Holds typed references to the views of the fragment_ble_store_us_battery_set_lib layout, whose
 * root is a LinearLayout. Three children (layout_acid, layout_lithium and layout_title) are
 * included layouts kept as nested bindings; the rest are plain views, with v_line_brand held as a
 * bare View. Callers get an instance either through inflate, which builds the tree and hands it to
 * bind, or by calling bind on an existing tree. bind resolves all eleven children in field order
 * and either returns a fully populated object or throws naming the first id it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleStoreUsBatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding, so the views inside the included layout are reached through this
   * object rather than through fields of this class; the same holds for layoutLithium and
   * layoutTitle.
   */
  @NonNull
  public final ViewStoreUsBatteryLeadAcidSetLibBinding layoutAcid;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final ViewStoreUsBatteryLithiumSetLibBinding layoutLithium;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlBatteryBrand;

  /**
   * A child found by R.id.swipeRefreshLayout, not the root, so getRoot() and this field refer to
   * different views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatteryBrand;

  @NonNull
  public final TextView tvBatteryBrandTip;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  /**
   * Typed as plain View, so bind accepts any view class under v_line_brand, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View vLineBrand;

  private FragmentBleStoreUsBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStoreUsBatteryLeadAcidSetLibBinding layoutAcid,
      @NonNull LinearLayout layoutInit, @NonNull ViewStoreUsBatteryLithiumSetLibBinding layoutLithium,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlBatteryBrand,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBatteryBrand,
      @NonNull TextView tvBatteryBrandTip, @NonNull TextView tvNextStep,
      @NonNull TextView tvPreviousStep, @NonNull View vLineBrand) {
    this.rootView = rootView;
    this.layoutAcid = layoutAcid;
    this.layoutInit = layoutInit;
    this.layoutLithium = layoutLithium;
    this.layoutTitle = layoutTitle;
    this.rlBatteryBrand = rlBatteryBrand;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatteryBrand = tvBatteryBrand;
    this.tvBatteryBrandTip = tvBatteryBrandTip;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
    this.vLineBrand = vLineBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach fixed at false, so
    // the root is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_ble_store_us_battery_set_lib, parent, false);
    // Precondition: with attachToParent true, parent must be non-null, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_acid;
      View layoutAcid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcid == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root is found, so this nested bind runs
      // before layout_init is even looked up, and whatever it does with a malformed include
      // happens ahead of the later checks here.
      ViewStoreUsBatteryLeadAcidSetLibBinding binding_layoutAcid = ViewStoreUsBatteryLeadAcidSetLibBinding.bind(layoutAcid);

      id = R.id.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.layout_lithium;
      View layoutLithium = ViewBindings.findChildViewById(rootView, id);
      if (layoutLithium == null) {
        break missingId;
      }
      ViewStoreUsBatteryLithiumSetLibBinding binding_layoutLithium = ViewStoreUsBatteryLithiumSetLibBinding.bind(layoutLithium);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_battery_brand;
      RelativeLayout rlBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryBrand == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand;
      TextView tvBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrand == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand_tip;
      TextView tvBatteryBrandTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrandTip == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.v_line_brand;
      View vLineBrand = ViewBindings.findChildViewById(rootView, id);
      if (vLineBrand == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentBleStoreUsBatterySetLibBinding((LinearLayout) rootView, binding_layoutAcid,
          layoutInit, binding_layoutLithium, binding_layoutTitle, rlBatteryBrand, swipeRefreshLayout,
          tvBatteryBrand, tvBatteryBrandTip, tvNextStep, tvPreviousStep, vLineBrand);
    }
    // If rl_battery_brand were the first absent id, id would hold R.id.rl_battery_brand here and
    // the message would end in id/rl_battery_brand; no later id would have been checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
