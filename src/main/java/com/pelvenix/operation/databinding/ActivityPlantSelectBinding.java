/*
 * Binds the activity_plant_select layout, a ConstraintLayout screen with cancel and confirm
 * buttons, an included title bar, a RecyclerView and a SmartRefreshLayout around the list. inflate
 * inflates the layout and passes the root to bind. bind looks up each id in order and throws with
 * the resource name of the first one missing. The title bar include is found as a plain view and
 * then wrapped by ViewTitleBarBinding.bind, so the stored field is that nested binding rather than
 * a view. A binding is returned only if all five lookups succeed and the root is a
 * ConstraintLayout.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPlantSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout to match the cast in bind and the
   * return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Nested binding for the included title bar, created from the view found under layout_title.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityPlantSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params. The root is added to the parent
   * afterwards when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityPlantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Lookups run in field order with id updated first, so the exception names the earliest
    // missing view. For example, if btn_confirm is absent, the break happens there and rv_content
    // is never searched.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after layout_title was found, handing that include's root to the title bar
      // binding.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found; another root type
      // throws ClassCastException here.
      return new ActivityPlantSelectBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          binding_layoutTitle, rvContent, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
