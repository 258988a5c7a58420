/*
 * Wraps a LinearLayout-rooted layout in typed fields: two ImageViews, an EditText, a TextView, two
 * nested LinearLayouts and a ListViewForScrollView. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up the seven children by ID in field order, stops at the
 * first one missing, and otherwise passes them all to the private constructor. The binding only
 * stores references, so reading text from snEt or filling deviceLv is left to the caller.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;

public final class LayoutRegisterPlantBindGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LinearLayout addSnLayout;

  /**
   * ListViewForScrollView is a project widget; the view with ID device_lv must be assignable to
   * that class, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView deviceLv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText snEt;

  @NonNull
  public final LinearLayout snTitle;

  @NonNull
  public final TextView snTypeTv;

  private LayoutRegisterPlantBindGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull LinearLayout addSnLayout,
      @NonNull ListViewForScrollView deviceLv, @NonNull ImageView scanIv, @NonNull EditText snEt,
      @NonNull LinearLayout snTitle, @NonNull TextView snTypeTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addSnLayout = addSnLayout;
    this.deviceLv = deviceLv;
    this.scanIv = scanIv;
    this.snEt = snEt;
    this.snTitle = snTitle;
    this.snTypeTv = snTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPlantBindGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPlantBindGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment is done below, so the root
    // returned here is the new view and not parent.
    View root = inflater.inflate(R.layout.layout_register_plant_bind_grid, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPlantBindGridBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id at the ID that was not found; falling through to the return means all
    // seven exist.
    missingId: {
      id = R.id.add_iv;
      // null means no view with this ID was found beneath rootView; a view of a different class
      // throws ClassCastException instead.
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_sn_layout;
      LinearLayout addSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSnLayout == null) {
        break missingId;
      }

      id = R.id.device_lv;
      ListViewForScrollView deviceLv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLv == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.sn_et;
      EditText snEt = ViewBindings.findChildViewById(rootView, id);
      if (snEt == null) {
        break missingId;
      }

      id = R.id.sn_title;
      LinearLayout snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.sn_type_tv;
      TextView snTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (snTypeTv == null) {
        break missingId;
      }

      // ClassCastException here if the root passed to bind is not a LinearLayout.
      return new LayoutRegisterPlantBindGridBinding((LinearLayout) rootView, addIv, addSnLayout,
          deviceLv, scanIv, snEt, snTitle, snTypeTv);
    }
    // For example, a missing sn_et gives a message naming sn_et, with add_iv, add_sn_layout,
    // device_lv and scan_iv already found and the two later IDs never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
