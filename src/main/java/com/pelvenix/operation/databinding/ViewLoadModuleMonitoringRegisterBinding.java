/*
 * Provides a ViewBinding for view_load_module_monitoring_register that holds nothing but its root.
 * Callers either inflate a fresh tree or hand an existing root to bind, and getRoot returns it to
 * them.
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
 * Holds the root of R.layout.view_load_module_monitoring_register, the part the including layouts bind through bind(View).
 * The screens fill its views themselves, so it names no child view.
 */
public final class ViewLoadModuleMonitoringRegisterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLoadModuleMonitoringRegisterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadModuleMonitoringRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadModuleMonitoringRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // lets bind wrap the right view whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.view_load_module_monitoring_register, parent, false);
    // The branch adds the root as the parent's last child. It needs a non-null parent whenever the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadModuleMonitoringRegisterBinding bind(@NonNull View rootView) {
    // A null root throws here, before any binding object exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewLoadModuleMonitoringRegisterBinding(rootView);
  }
}
