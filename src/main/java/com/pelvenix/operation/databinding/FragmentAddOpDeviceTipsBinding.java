/*
 * Binds a layout whose RelativeLayout root must contain one TextView with id tv_add_now, exposing
 * it as a final field. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming that id if the child is absent.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddOpDeviceTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddNow;

  private FragmentAddOpDeviceTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddNow) {
    this.rootView = rootView;
    this.tvAddNow = tvAddNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOpDeviceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOpDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_op_device_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOpDeviceTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // There is only one lookup, so when the block is left early id can only be tv_add_now.
    missingId: {
      id = R.id.tv_add_now;
      TextView tvAddNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different top element fails here
      // with ClassCastException.
      return new FragmentAddOpDeviceTipsBinding((RelativeLayout) rootView, tvAddNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
