/*
 * Holds typed references to the views of the fragment_ble_store_real_time_lib layout, whose root
 * is a SwipeRefreshLayout, so callers reach its children without doing their own id lookups. A
 * caller gets an instance in one of two ways: inflate builds the view tree from the layout
 * resource and passes it to bind, or the caller calls bind directly on a tree that already exists.
 * bind resolves every child by id and wraps the included run-image layout in its own binding. It
 * constructs the object only after all lookups succeed and otherwise throws, so an instance never
 * holds a null field. Every field is final and is set once in the private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Implements ViewBinding, so generic code can accept this object as any binding and call getRoot
 * on it without knowing the layout.
 */
public final class FragmentBleStoreRealTimeLibBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; in this layout it is the same object as
   * swipeRefreshLayout, because bind casts the one root view into both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBatCharge;

  @NonNull
  public final AppCompatImageView ivBatteryGo;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final RelativeLayout layoutBatTitle;

  @NonNull
  public final LinearLayout layoutMeterBInfo;

  @NonNull
  public final LinearLayout layoutParallelInfo;

  @NonNull
  public final LinearLayout layoutPvInfo;

  /**
   * Held as a nested binding rather than a View: bind finds only the included layout's root by
   * R.id.layout_run_image and hands it to that binding's own bind, so the included children are
   * reached through this object.
   */
  @NonNull
  public final ViewBleStoreRealTimeRunImageLibNewBinding layoutRunImage;

  @NonNull
  public final LinearLayout layoutRunInfo;

  @NonNull
  public final LinearLayout llBatInfo;

  @NonNull
  public final LinearLayout llBatteryStatus;

  @NonNull
  public final LinearLayout llDieselInfo;

  @NonNull
  public final LinearLayout llLoadInfo;

  @NonNull
  public final LinearLayout llPowerInfo;

  @NonNull
  public final RecyclerView rvBatteryInfo;

  @NonNull
  public final RecyclerView rvChargePile;

  @NonNull
  public final RecyclerView rvDieselInfo;

  @NonNull
  public final RecyclerView rvGridInfo;

  @NonNull
  public final RecyclerView rvLoadInfo;

  @NonNull
  public final RecyclerView rvMeterB;

  @NonNull
  public final RecyclerView rvParallelInfo;

  @NonNull
  public final RecyclerView rvPv;

  /**
   * Not found by a child lookup: bind fills it from the root view itself, so this field and
   * getRoot() return one and the same instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatStatus;

  @NonNull
  public final TextView tvDieselTip;

  @NonNull
  public final TextView tvGridPowerTip;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores its arguments
   * without checking them and relies on bind having already rejected any null.
   */
  private FragmentBleStoreRealTimeLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivBatCharge, @NonNull AppCompatImageView ivBatteryGo,
      @NonNull ImageView ivCharging, @NonNull RelativeLayout layoutBatTitle,
      @NonNull LinearLayout layoutMeterBInfo, @NonNull LinearLayout layoutParallelInfo,
      @NonNull LinearLayout layoutPvInfo,
      @NonNull ViewBleStoreRealTimeRunImageLibNewBinding layoutRunImage,
      @NonNull LinearLayout layoutRunInfo, @NonNull LinearLayout llBatInfo,
      @NonNull LinearLayout llBatteryStatus, @NonNull LinearLayout llDieselInfo,
      @NonNull LinearLayout llLoadInfo, @NonNull LinearLayout llPowerInfo,
      @NonNull RecyclerView rvBatteryInfo, @NonNull RecyclerView rvChargePile,
      @NonNull RecyclerView rvDieselInfo, @NonNull RecyclerView rvGridInfo,
      @NonNull RecyclerView rvLoadInfo, @NonNull RecyclerView rvMeterB,
      @NonNull RecyclerView rvParallelInfo, @NonNull RecyclerView rvPv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBatStatus,
      @NonNull TextView tvDieselTip, @NonNull TextView tvGridPowerTip,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivBatCharge = ivBatCharge;
    this.ivBatteryGo = ivBatteryGo;
    this.ivCharging = ivCharging;
    this.layoutBatTitle = layoutBatTitle;
    this.layoutMeterBInfo = layoutMeterBInfo;
    this.layoutParallelInfo = layoutParallelInfo;
    this.layoutPvInfo = layoutPvInfo;
    this.layoutRunImage = layoutRunImage;
    this.layoutRunInfo = layoutRunInfo;
    this.llBatInfo = llBatInfo;
    this.llBatteryStatus = llBatteryStatus;
    this.llDieselInfo = llDieselInfo;
    this.llLoadInfo = llLoadInfo;
    this.llPowerInfo = llPowerInfo;
    this.rvBatteryInfo = rvBatteryInfo;
    this.rvChargePile = rvChargePile;
    this.rvDieselInfo = rvDieselInfo;
    this.rvGridInfo = rvGridInfo;
    this.rvLoadInfo = rvLoadInfo;
    this.rvMeterB = rvMeterB;
    this.rvParallelInfo = rvParallelInfo;
    this.rvPv = rvPv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatStatus = tvBatStatus;
    this.tvDieselTip = tvDieselTip;
    this.tvGridPowerTip = tvGridPowerTip;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBleStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreRealTimeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params generated for that
    // container; the attach flag there is always false, so the value returned is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_ble_store_real_time_lib, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // even though the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreRealTimeLibBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order and stop at the first failure, so if both rv_pv and
    // tv_update_time are absent, only rv_pv is reported and the later ids are never checked.
    missingId: {
      id = R.id.iv_bat_charge;
      ImageView ivBatCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatCharge == null) {
        break missingId;
      }

      id = R.id.iv_battery_go;
      AppCompatImageView ivBatteryGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryGo == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.layout_bat_title;
      RelativeLayout layoutBatTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatTitle == null) {
        break missingId;
      }

      id = R.id.layout_meter_b_info;
      LinearLayout layoutMeterBInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeterBInfo == null) {
        break missingId;
      }

      id = R.id.layout_parallel_info;
      LinearLayout layoutParallelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelInfo == null) {
        break missingId;
      }

      id = R.id.layout_pv_info;
      LinearLayout layoutPvInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPvInfo == null) {
        break missingId;
      }

      id = R.id.layout_run_image;
      View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunImage == null) {
        break missingId;
      }
      // Only the included root is checked here; resolving its inner views is left to
      // ViewBleStoreRealTimeRunImageLibNewBinding.bind.
      ViewBleStoreRealTimeRunImageLibNewBinding binding_layoutRunImage = ViewBleStoreRealTimeRunImageLibNewBinding.bind(layoutRunImage);

      id = R.id.layout_run_info;
      LinearLayout layoutRunInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunInfo == null) {
        break missingId;
      }

      id = R.id.ll_bat_info;
      LinearLayout llBatInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBatInfo == null) {
        break missingId;
      }

      id = R.id.ll_battery_status;
      LinearLayout llBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ll_diesel_info;
      LinearLayout llDieselInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDieselInfo == null) {
        break missingId;
      }

      id = R.id.ll_load_info;
      LinearLayout llLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoadInfo == null) {
        break missingId;
      }

      id = R.id.ll_power_info;
      LinearLayout llPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPowerInfo == null) {
        break missingId;
      }

      id = R.id.rv_battery_info;
      RecyclerView rvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.rv_charge_pile;
      RecyclerView rvChargePile = ViewBindings.findChildViewById(rootView, id);
      if (rvChargePile == null) {
        break missingId;
      }

      id = R.id.rv_diesel_info;
      RecyclerView rvDieselInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDieselInfo == null) {
        break missingId;
      }

      id = R.id.rv_grid_info;
      RecyclerView rvGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGridInfo == null) {
        break missingId;
      }

      id = R.id.rv_load_info;
      RecyclerView rvLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadInfo == null) {
        break missingId;
      }

      id = R.id.rv_meter_b;
      RecyclerView rvMeterB = ViewBindings.findChildViewById(rootView, id);
      if (rvMeterB == null) {
        break missingId;
      }

      id = R.id.rv_parallel_info;
      RecyclerView rvParallelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvParallelInfo == null) {
        break missingId;
      }

      id = R.id.rv_pv;
      RecyclerView rvPv = ViewBindings.findChildViewById(rootView, id);
      if (rvPv == null) {
        break missingId;
      }

      // A cast rather than a lookup, because the root itself serves as this field; a root of any
      // other type throws ClassCastException here, after the RecyclerView lookups have passed and
      // before the TextView lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_bat_status;
      TextView tvBatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatStatus == null) {
        break missingId;
      }

      id = R.id.tv_diesel_tip;
      TextView tvDieselTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselTip == null) {
        break missingId;
      }

      id = R.id.tv_grid_power_tip;
      TextView tvGridPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so each argument is non-null; the root is
      // cast again for the rootView parameter.
      return new FragmentBleStoreRealTimeLibBinding((SwipeRefreshLayout) rootView, ivBatCharge,
          ivBatteryGo, ivCharging, layoutBatTitle, layoutMeterBInfo, layoutParallelInfo,
          layoutPvInfo, binding_layoutRunImage, layoutRunInfo, llBatInfo, llBatteryStatus,
          llDieselInfo, llLoadInfo, llPowerInfo, rvBatteryInfo, rvChargePile, rvDieselInfo,
          rvGridInfo, rvLoadInfo, rvMeterB, rvParallelInfo, rvPv, swipeRefreshLayout,
          tvBatStatus, tvDieselTip, tvGridPowerTip, tvUpdateTime);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // package:type/entry form, so a missing rv_pv yields a message ending in id/rv_pv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and a layout that lacks
    // a required view only fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
