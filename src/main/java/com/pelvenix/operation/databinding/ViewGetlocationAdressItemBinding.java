/*
 * Binds view_getlocation_adress_item, a LinearLayout root with one ImageView and two TextViews as
 * required children. Inflation always ends in bind, which looks up iv_select, tv_adress and
 * tv_adress_title in that order and throws, naming the first one missing. The root is not exposed
 * as a separate field and can only be reached through getRoot().
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewGetlocationAdressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAdressTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ViewGetlocationAdressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvAdress, @NonNull TextView tvAdressTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAdress = tvAdress;
    this.tvAdressTitle = tvAdressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetlocationAdressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetlocationAdressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind expects, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_getlocation_adress_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetlocationAdressItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_adress_title;
      TextView tvAdressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdressTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed, so a wrong root type
      // throws ClassCastException rather than the missing-view exception.
      return new ViewGetlocationAdressItemBinding((LinearLayout) rootView, ivSelect, tvAdress,
          tvAdressTitle);
    }
    // For example, a missing tv_adress_title produces a resource name ending in id/tv_adress_title
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
