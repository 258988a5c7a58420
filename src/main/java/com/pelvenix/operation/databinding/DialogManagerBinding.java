/*
 * Wraps the inflated dialog_manager layout so callers reach its RelativeLayout root and the
 * dm_rl_bg child through fields instead of their own lookups. Both inflate overloads build the
 * view tree and pass it to bind, which checks that the child exists, casts the root and creates
 * the binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dmRlBg;

  private DialogManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dmRlBg) {
    this.rootView = rootView;
    this.dmRlBg = dmRlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; attaching
    // happens below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    int id = R.id.dm_rl_bg;
    RelativeLayout dmRlBg = ViewBindings.findChildViewById(rootView, id);
    if (dmRlBg == null) {
      // Reached only when the lookup fails; the message carries the full resource name, not the
      // bare int id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogManagerBinding((RelativeLayout) rootView, dmRlBg);
  }
}
