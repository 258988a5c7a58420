/*
 * Wraps a device-info layout whose root is a LinearLayout and exposes twenty-nine of its views as
 * public final fields, so callers can reach them without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind resolves every child ID in a fixed order and
 * passes the results to the private constructor. bind can also be called directly on a view
 * inflated elsewhere from this layout. Instances share no state and only hold references into the
 * hierarchy under their root.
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
import com.norverio.connection.widget.DashView;

/**
 * Instances can only be created through bind, because the constructor is private, so every field
 * is non-null once an object is returned.
 */
public final class ViewDeviceInfoImageTopBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; it is the same object as
   * llDeviceInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brv;

  @NonNull
  public final ImageView brv2;

  @NonNull
  public final ImageView brv3;

  @NonNull
  public final ImageView brv4;

  @NonNull
  public final ImageView brv5;

  @NonNull
  public final ImageView brv6;

  @NonNull
  public final DashView dash1;

  @NonNull
  public final DashView dash2;

  @NonNull
  public final DashView dash3;

  @NonNull
  public final DashView dash4;

  @NonNull
  public final DashView dash5;

  @NonNull
  public final DashView dash6;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivTo1;

  @NonNull
  public final ImageView ivTo2;

  @NonNull
  public final ImageView ivTo3;

  @NonNull
  public final ImageView ivTo4;

  @NonNull
  public final ImageView ivTo5;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout rlBatteryIcon;

  @NonNull
  public final RelativeLayout rlHomeIcon;

  @NonNull
  public final RelativeLayout rllDeviceRunning;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  /**
   * Stores views that are already resolved and does not check them; bind is the only caller and
   * has already rejected nulls.
   */
  private ViewDeviceInfoImageTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView brv,
      @NonNull ImageView brv2, @NonNull ImageView brv3, @NonNull ImageView brv4,
      @NonNull ImageView brv5, @NonNull ImageView brv6, @NonNull DashView dash1,
      @NonNull DashView dash2, @NonNull DashView dash3, @NonNull DashView dash4,
      @NonNull DashView dash5, @NonNull DashView dash6, @NonNull ImageView iv1,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView ivTo1, @NonNull ImageView ivTo2,
      @NonNull ImageView ivTo3, @NonNull ImageView ivTo4, @NonNull ImageView ivTo5,
      @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llMiddle,
      @NonNull RelativeLayout rlBatteryIcon, @NonNull RelativeLayout rlHomeIcon,
      @NonNull RelativeLayout rllDeviceRunning, @NonNull TextView tvIn, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.brv = brv;
    this.brv2 = brv2;
    this.brv3 = brv3;
    this.brv4 = brv4;
    this.brv5 = brv5;
    this.brv6 = brv6;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.dash5 = dash5;
    this.dash6 = dash6;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivTo1 = ivTo1;
    this.ivTo2 = ivTo2;
    this.ivTo3 = ivTo3;
    this.ivTo4 = ivTo4;
    this.ivTo5 = ivTo5;
    this.llDeviceInfo = llDeviceInfo;
    this.llMiddle = llMiddle;
    this.rlBatteryIcon = rlBatteryIcon;
    this.rlHomeIcon = rlHomeIcon;
    this.rllDeviceRunning = rllDeviceRunning;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
  }

  /**
   * Narrows the interface's return type to LinearLayout, so callers can use the root as that type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ViewDeviceInfoImageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ViewDeviceInfoImageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. This makes the inflater return the layout's own
    // root, which bind needs, rather than the parent. The parent, if given, only supplies the
    // root's layout parameters, and attachment happens explicitly below.
    View root = inflater.inflate(R.layout.view_device_info_image_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID it cannot find, or ClassCastException
   * if a found view, or the root, has a different type than its field.
   */
  @NonNull
  public static ViewDeviceInfoImageTopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break skips
    // that return and lands on the throw, so this block is the single failure exit for every
    // check.
    missingId: {
      id = R.id.brv;
      // findChildViewById takes its return type from the variable. A view with this ID that is not
      // an ImageView therefore fails here with ClassCastException instead of being reported as
      // missing.
      ImageView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.brv2;
      ImageView brv2 = ViewBindings.findChildViewById(rootView, id);
      if (brv2 == null) {
        break missingId;
      }

      id = R.id.brv3;
      ImageView brv3 = ViewBindings.findChildViewById(rootView, id);
      if (brv3 == null) {
        break missingId;
      }

      id = R.id.brv4;
      ImageView brv4 = ViewBindings.findChildViewById(rootView, id);
      if (brv4 == null) {
        break missingId;
      }

      id = R.id.brv5;
      ImageView brv5 = ViewBindings.findChildViewById(rootView, id);
      if (brv5 == null) {
        break missingId;
      }

      id = R.id.brv6;
      ImageView brv6 = ViewBindings.findChildViewById(rootView, id);
      if (brv6 == null) {
        break missingId;
      }

      id = R.id.dash1;
      DashView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      DashView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash3;
      DashView dash3 = ViewBindings.findChildViewById(rootView, id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.dash4;
      DashView dash4 = ViewBindings.findChildViewById(rootView, id);
      if (dash4 == null) {
        break missingId;
      }

      id = R.id.dash5;
      DashView dash5 = ViewBindings.findChildViewById(rootView, id);
      if (dash5 == null) {
        break missingId;
      }

      id = R.id.dash6;
      DashView dash6 = ViewBindings.findChildViewById(rootView, id);
      if (dash6 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_to1;
      ImageView ivTo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTo1 == null) {
        break missingId;
      }

      id = R.id.iv_to2;
      ImageView ivTo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTo2 == null) {
        break missingId;
      }

      id = R.id.iv_to3;
      ImageView ivTo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTo3 == null) {
        break missingId;
      }

      id = R.id.iv_to4;
      ImageView ivTo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTo4 == null) {
        break missingId;
      }

      id = R.id.iv_to5;
      ImageView ivTo5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTo5 == null) {
        break missingId;
      }

      // Taken as the root itself rather than by ID lookup. A root that is not a LinearLayout
      // throws ClassCastException here, but only after every earlier lookup has already passed.
      LinearLayout llDeviceInfo = (LinearLayout) rootView;

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.rl_battery_icon;
      RelativeLayout rlBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryIcon == null) {
        break missingId;
      }

      id = R.id.rl_home_icon;
      RelativeLayout rlHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeIcon == null) {
        break missingId;
      }

      id = R.id.rll_device_running;
      RelativeLayout rllDeviceRunning = ViewBindings.findChildViewById(rootView, id);
      if (rllDeviceRunning == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so llDeviceInfo and rootView hold the same reference.
      return new ViewDeviceInfoImageTopBinding((LinearLayout) rootView, brv, brv2, brv3, brv4, brv5,
          brv6, dash1, dash2, dash3, dash4, dash5, dash6, iv1, iv3, iv4, iv5, iv6, ivTo1, ivTo2,
          ivTo3, ivTo4, ivTo5, llDeviceInfo, llMiddle, rlBatteryIcon, rlHomeIcon, rllDeviceRunning,
          tvIn, tvOut);
    }
    // getResourceName turns the failing ID into a name of the form package:type/entry; for
    // example, a missing ll_middle yields a message ending in id/ll_middle.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which ID is named: if both brv2 and tv_out were absent, only brv2
    // would be reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
