/*
 * Binds the item_view_clear_all layout, whose LinearLayout root has no children referenced by id,
 * so the binding carries only the root.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvenix.operation.R;

public final class ItemViewClearAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewClearAllBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewClearAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewClearAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_clear_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewClearAllBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is on the root itself. A null root fails here
    // with the message rootView rather than inside the cast or a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails the cast.
    return new ItemViewClearAllBinding((LinearLayout) rootView);
  }
}
