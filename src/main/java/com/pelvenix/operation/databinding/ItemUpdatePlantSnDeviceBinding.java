/*
 * Wraps the item_update_plant_sn_device layout: a LinearLayout root with one required TextView,
 * sn_tv. inflate builds the layout and hands the root to bind, which resolves sn_tv or fails; bind
 * can also be called on a root inflated elsewhere.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemUpdatePlantSnDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snTv;

  private ItemUpdatePlantSnDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView snTv) {
    this.rootView = rootView;
    this.snTv = snTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatePlantSnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatePlantSnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_plant_sn_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatePlantSnDeviceBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block has a single exit: a missing sn_tv skips the
    // constructor and falls through to the exception naming that id.
    missingId: {
      id = R.id.sn_tv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ItemUpdatePlantSnDeviceBinding((LinearLayout) rootView, snTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
