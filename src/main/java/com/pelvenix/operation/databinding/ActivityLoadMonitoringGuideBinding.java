/*
 * Binds the load-monitoring guide layout, a LinearLayout root holding a Button, three ImageViews,
 * a nested LinearLayout and a RelativeLayout. inflate loads
 * R.layout.activity_load_monitoring_guide without letting the inflater attach it, adds the view to
 * the parent itself when asked, then calls bind. bind looks up each id in turn and, at the first
 * one missing, throws a NullPointerException whose message carries that id's resource name. Only
 * when all six lookups succeed does it call the private constructor.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityLoadMonitoringGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final ImageView ivModuleLineLong;

  @NonNull
  public final ImageView ivModuleMeter;

  @NonNull
  public final ImageView ivModuleSecModule;

  /**
   * A different view from the root, although both are LinearLayouts. findChildViewById only
   * matches descendants, so ll_title must be set on a child element.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlImageSys;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after every view is
   * confirmed non-null.
   */
  private ActivityLoadMonitoringGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSave, @NonNull ImageView ivModuleLineLong,
      @NonNull ImageView ivModuleMeter, @NonNull ImageView ivModuleSecModule,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlImageSys) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.ivModuleLineLong = ivModuleLineLong;
    this.ivModuleMeter = ivModuleMeter;
    this.ivModuleSecModule = ivModuleSecModule;
    this.llTitle = llTitle;
    this.rlImageSys = rlImageSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadMonitoringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadMonitoringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is the
    // view bind expects to cast.
    View root = inflater.inflate(R.layout.activity_load_monitoring_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadMonitoringGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run bnt_save first and rl_image_sys last. With several views missing, only the
    // earliest in this order appears in the message.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.iv_module_line_long;
      ImageView ivModuleLineLong = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleLineLong == null) {
        break missingId;
      }

      id = R.id.iv_module_meter;
      ImageView ivModuleMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleMeter == null) {
        break missingId;
      }

      id = R.id.iv_module_sec_module;
      ImageView ivModuleSecModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleSecModule == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_image_sys;
      RelativeLayout rlImageSys = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSys == null) {
        break missingId;
      }

      // The cast is checked at this point, so a non-LinearLayout root throws ClassCastException
      // only after all six children were found.
      return new ActivityLoadMonitoringGuideBinding((LinearLayout) rootView, bntSave,
          ivModuleLineLong, ivModuleMeter, ivModuleSecModule, llTitle, rlImageSys);
    }
    // id holds the id whose lookup failed, because the break comes right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
