/*
 * Binds the root of view_plant_home_item to a ViewBinding instance. The view comes either from
 * inflate, which always passes through bind, or straight from bind for a tree built elsewhere, and
 * getRoot returns it.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvenix.operation.R;

/**
 * Holds the root of R.layout.view_plant_home_item, the part the including layouts bind through bind(View).
 * The screens fill its views themselves, so it names no child view.
 */
public final class ViewPlantHomeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewPlantHomeItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlantHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached root with no parent layout params, so the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlantHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout's own root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.view_plant_home_item, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlantHomeItemBinding bind(@NonNull View rootView) {
    // Fails fast on null, because @NonNull is not enforced when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewPlantHomeItemBinding(rootView);
  }
}
