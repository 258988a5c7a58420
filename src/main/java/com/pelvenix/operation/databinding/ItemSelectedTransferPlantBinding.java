/*
 * Holds the single AppCompatTextView, tvName, of the item_selected_transfer_plant layout under its
 * LinearLayout root. inflate builds the layout and passes it to bind. bind does one lookup and
 * throws a NullPointerException with tv_name's resource name when that view is absent.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemSelectedTransferPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemSelectedTransferPlantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTransferPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTransferPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_transfer_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTransferPlantBinding bind(@NonNull View rootView) {
    // With a single child there is no chain of lookups, so the check and the throw sit inline
    // rather than in a labelled block.
    int id = R.id.tv_name;
    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when tvName is non-null; the cast still requires the root itself to be a
    // LinearLayout.
    return new ItemSelectedTransferPlantBinding((LinearLayout) rootView, tvName);
  }
}
