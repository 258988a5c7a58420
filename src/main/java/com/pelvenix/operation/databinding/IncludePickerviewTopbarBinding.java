/*
 * Binds the include_pickerview_topbar layout: cancel and submit buttons and a title under a
 * RelativeLayout root. inflate builds the layout and delegates to bind, which finds the three
 * children by ID and throws a NullPointerException naming the first missing one. rvTopbar is not
 * looked up; it is the root view itself, so getRoot and rvTopbar return the same object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * <p>选择器顶部栏</p>
 */
public final class IncludePickerviewTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPv;

  @NonNull
  public final Button btnSubPv;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by ID.
   */
  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitlePv;

  private IncludePickerviewTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPv, @NonNull Button btnSubPv, @NonNull RelativeLayout rvTopbar,
      @NonNull TextView tvTitlePv) {
    this.rootView = rootView;
    this.btnCancelPv = btnCancelPv;
    this.btnSubPv = btnSubPv;
    this.rvTopbar = rvTopbar;
    this.tvTitlePv = tvTitlePv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel_pv;
      Button btnCancelPv = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPv == null) {
        break missingId;
      }

      id = R.id.btnSub_pv;
      Button btnSubPv = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPv == null) {
        break missingId;
      }

      // The root view itself is the top bar
      RelativeLayout rvTopbar = (RelativeLayout) rootView;

      // id changes here from btnSub_pv to tvTitle_pv. The root cast above needs no id because it
      // has no lookup that can fail, though it throws ClassCastException if the root is not a
      // RelativeLayout.
      id = R.id.tvTitle_pv;
      TextView tvTitlePv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePv == null) {
        break missingId;
      }

      return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, btnCancelPv, btnSubPv,
          rvTopbar, tvTitlePv);
    }
    // Reached only through a break, so id holds one of the three looked-up IDs and never one for
    // rvTopbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
