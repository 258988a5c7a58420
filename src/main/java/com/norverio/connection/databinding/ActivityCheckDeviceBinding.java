/*
 * Gives typed access to the children of the activity_check_device layout, so callers read fields
 * instead of repeating ID lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order, wraps the three included
 * sub-layouts in their own binding classes, and builds the instance through the private
 * constructor. If any required child is absent, bind stops at the first one and throws a
 * NullPointerException naming its resource. The root itself must be a LinearLayout, because bind
 * casts it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Each public field is final and points either at a view found under the root or at a nested
 * binding for an included layout.
 */
public final class ActivityCheckDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGridType;

  @NonNull
  public final ConstraintLayout clMeterManufacturer;

  /**
   * A nested binding rather than a raw view: bind wraps the view with ID layout_ct_ratio_edit, so
   * that view's own children are reached through this object.
   */
  @NonNull
  public final LayoutItemOneEditBinding layoutCtRatioEdit;

  /**
   * Wrapped like layoutCtRatioEdit but with LayoutItemOneSelectBinding, so the children it exposes
   * differ from those of the edit variant.
   */
  @NonNull
  public final LayoutItemOneSelectBinding layoutCtRatioSelect;

  /**
   * Nested binding for the included title bar; ActivityDeviceRealTimeInfoBinding binds the same ID
   * layout_title with the same class.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlSelectGridType;

  @NonNull
  public final RelativeLayout rlSelectMeterManufacturer;

  @NonNull
  public final RelativeLayout rlSelectWiringMode;

  /**
   * Declared as RecyclerView, so a view of another class under rv_content makes bind fail with a
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateGridType;

  @NonNull
  public final TextView tvDateWiringMode;

  @NonNull
  public final AppCompatTextView tvDesWiringMode;

  @NonNull
  public final AppCompatTextView tvGridTypeTittle;

  @NonNull
  public final AppCompatTextView tvMeterManufacturerTittle;

  @NonNull
  public final TextView tvSaveGridType;

  @NonNull
  public final TextView tvSaveMeterManufacturer;

  @NonNull
  public final TextView tvSaveWiringMode;

  @NonNull
  public final TextView tvSelectGridType;

  @NonNull
  public final TextView tvSelectMeterManufacturer;

  @NonNull
  public final TextView tvSelectWiringMode;

  @NonNull
  public final AppCompatTextView tvWiringModeTittle;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded; that
   * is what lets each field be marked NonNull. Parameters are positional and many share a type, so
   * swapping two TextView arguments in the call from bind would compile but assign the wrong
   * views.
   */
  private ActivityCheckDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGridType, @NonNull ConstraintLayout clMeterManufacturer,
      @NonNull LayoutItemOneEditBinding layoutCtRatioEdit,
      @NonNull LayoutItemOneSelectBinding layoutCtRatioSelect,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlSelectGridType,
      @NonNull RelativeLayout rlSelectMeterManufacturer,
      @NonNull RelativeLayout rlSelectWiringMode, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateGridType, @NonNull TextView tvDateWiringMode,
      @NonNull AppCompatTextView tvDesWiringMode, @NonNull AppCompatTextView tvGridTypeTittle,
      @NonNull AppCompatTextView tvMeterManufacturerTittle, @NonNull TextView tvSaveGridType,
      @NonNull TextView tvSaveMeterManufacturer, @NonNull TextView tvSaveWiringMode,
      @NonNull TextView tvSelectGridType, @NonNull TextView tvSelectMeterManufacturer,
      @NonNull TextView tvSelectWiringMode, @NonNull AppCompatTextView tvWiringModeTittle) {
    this.rootView = rootView;
    this.clGridType = clGridType;
    this.clMeterManufacturer = clMeterManufacturer;
    this.layoutCtRatioEdit = layoutCtRatioEdit;
    this.layoutCtRatioSelect = layoutCtRatioSelect;
    this.layoutTitle = layoutTitle;
    this.rlSelectGridType = rlSelectGridType;
    this.rlSelectMeterManufacturer = rlSelectMeterManufacturer;
    this.rlSelectWiringMode = rlSelectWiringMode;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateGridType = tvDateGridType;
    this.tvDateWiringMode = tvDateWiringMode;
    this.tvDesWiringMode = tvDesWiringMode;
    this.tvGridTypeTittle = tvGridTypeTittle;
    this.tvMeterManufacturerTittle = tvMeterManufacturerTittle;
    this.tvSaveGridType = tvSaveGridType;
    this.tvSaveMeterManufacturer = tvSaveMeterManufacturer;
    this.tvSaveWiringMode = tvSaveWiringMode;
    this.tvSelectGridType = tvSelectGridType;
    this.tvSelectMeterManufacturer = tvSelectMeterManufacturer;
    this.tvSelectWiringMode = tvSelectWiringMode;
    this.tvWiringModeTittle = tvWiringModeTittle;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the view to place in a window or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * the view is left detached.
   */
  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent; when attaching is requested, it is done by hand afterwards. Passing parent
    // still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_check_device, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required ID.
   */
  @NonNull
  public static ActivityCheckDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single failure exit. Every break lands after the block, with id
    // still set to the ID that was not found. The success path returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.cl_grid_type;
      // findChildViewById searches only the views under rootView, not rootView itself; null means
      // the ID is absent there.
      ConstraintLayout clGridType = ViewBindings.findChildViewById(rootView, id);
      if (clGridType == null) {
        break missingId;
      }

      id = R.id.cl_meter_manufacturer;
      ConstraintLayout clMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (clMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.layout_ct_ratio_edit;
      View layoutCtRatioEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtRatioEdit == null) {
        break missingId;
      }
      // The included view is wrapped at once, and that inner bind may itself throw if the included
      // layout lacks one of its own views, before the remaining lookups run.
      LayoutItemOneEditBinding binding_layoutCtRatioEdit = LayoutItemOneEditBinding.bind(layoutCtRatioEdit);

      id = R.id.layout_ct_ratio_select;
      View layoutCtRatioSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtRatioSelect == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutCtRatioSelect = LayoutItemOneSelectBinding.bind(layoutCtRatioSelect);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_select_grid_type;
      RelativeLayout rlSelectGridType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGridType == null) {
        break missingId;
      }

      id = R.id.rl_select_meter_manufacturer;
      RelativeLayout rlSelectMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.rl_select_wiring_mode;
      RelativeLayout rlSelectWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectWiringMode == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_grid_type;
      TextView tvDateGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGridType == null) {
        break missingId;
      }

      id = R.id.tv_date_wiring_mode;
      TextView tvDateWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_des_wiring_mode;
      AppCompatTextView tvDesWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_grid_type_tittle;
      AppCompatTextView tvGridTypeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTypeTittle == null) {
        break missingId;
      }

      id = R.id.tv_meter_manufacturer_tittle;
      AppCompatTextView tvMeterManufacturerTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterManufacturerTittle == null) {
        break missingId;
      }

      id = R.id.tv_save_grid_type;
      TextView tvSaveGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGridType == null) {
        break missingId;
      }

      id = R.id.tv_save_meter_manufacturer;
      TextView tvSaveMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_save_wiring_mode;
      TextView tvSaveWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_select_grid_type;
      TextView tvSelectGridType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGridType == null) {
        break missingId;
      }

      id = R.id.tv_select_meter_manufacturer;
      TextView tvSelectMeterManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMeterManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_select_wiring_mode;
      TextView tvSelectWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWiringMode == null) {
        break missingId;
      }

      id = R.id.tv_wiring_mode_tittle;
      AppCompatTextView tvWiringModeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvWiringModeTittle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass; a root of another class
      // fails here with a ClassCastException, not with the missing-view error.
      return new ActivityCheckDeviceBinding((LinearLayout) rootView, clGridType,
          clMeterManufacturer, binding_layoutCtRatioEdit, binding_layoutCtRatioSelect,
          binding_layoutTitle, rlSelectGridType, rlSelectMeterManufacturer, rlSelectWiringMode,
          rvContent, scrollView, swipeRefreshLayout, tvDateGridType, tvDateWiringMode,
          tvDesWiringMode, tvGridTypeTittle, tvMeterManufacturerTittle, tvSaveGridType,
          tvSaveMeterManufacturer, tvSaveWiringMode, tvSelectGridType, tvSelectMeterManufacturer,
          tvSelectWiringMode, tvWiringModeTittle);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, so a missing
    // rv_content is reported by a name ending in id/rv_content instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
