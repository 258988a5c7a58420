/*
 * Binds the fragment_select_transfer_plant layout: a LinearLayout root with a name EditText, a
 * search icon, two RecyclerViews, a SmartRefreshLayout and a next-step text view. The inflate
 * methods funnel into bind, which resolves all six children in a fixed order. It either returns a
 * binding holding them all or throws naming the first absent one. The fields are final and
 * non-null, so once built the binding can be used without further checks.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSelectTransferPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlantName;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvPlant;

  @NonNull
  public final RecyclerView rvPlantName;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNextStep;

  private FragmentSelectTransferPlantBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPlantName, @NonNull ImageView ivSearch, @NonNull RecyclerView rvPlant,
      @NonNull RecyclerView rvPlantName, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvNextStep) {
    this.rootView = rootView;
    this.etPlantName = etPlantName;
    this.ivSearch = ivSearch;
    this.rvPlant = rvPlant;
    this.rvPlantName = rvPlantName;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTransferPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTransferPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment follows separately so
    // bind works on the layout root, not on the parent. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_transfer_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTransferPlantBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The six lookups run in field order. For example, if rv_plant and tv_next_step are both
    // absent, the message names rv_plant only, because the block is left at the first failure.
    missingId: {
      id = R.id.et_plant_name;
      // findChildViewById casts its result to the variable's type. A view with this id that is not
      // an EditText therefore throws ClassCastException rather than breaking out.
      EditText etPlantName = ViewBindings.findChildViewById(rootView, id);
      if (etPlantName == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_plant;
      RecyclerView rvPlant = ViewBindings.findChildViewById(rootView, id);
      if (rvPlant == null) {
        break missingId;
      }

      id = R.id.rv_plant_name;
      RecyclerView rvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (rvPlantName == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout comes from the com.scwang refresh library and is found like any other
      // child; the layout must declare that class or a subclass under smart_refresh_layout.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentSelectTransferPlantBinding((LinearLayout) rootView, etPlantName, ivSearch,
          rvPlant, rvPlantName, smartRefreshLayout, tvNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
