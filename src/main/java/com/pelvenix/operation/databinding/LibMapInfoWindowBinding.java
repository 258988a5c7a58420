/*
 * Binds the map info window layout: a LinearLayout root with a MaterialRatingBar and three
 * TextViews. inflate creates the tree and passes it to bind, which can also be used on an existing
 * view. bind looks up each child under the root in a fixed order. It builds the binding only if
 * all four are present, and otherwise throws NullPointerException with the missing id's resource
 * name.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

public final class LibMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRatingBar decimalRatingbar;

  /**
   * getOrderNum is a field holding a TextView, not a method, so it is read without parentheses.
   */
  @NonNull
  public final TextView getOrderNum;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPlantName;

  /**
   * A private constructor means only bind creates instances, which is why every field can carry
   * NonNull.
   */
  private LibMapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar decimalRatingbar, @NonNull TextView getOrderNum,
      @NonNull TextView tvDistance, @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.decimalRatingbar = decimalRatingbar;
    this.getOrderNum = getOrderNum;
    this.tvDistance = tvDistance;
    this.tvPlantName = tvPlantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_map_info_window, parent, false);
    // Passing a null parent with attachToParent true fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibMapInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run decimal_ratingbar, get_order_num, tv_distance, tv_plant_name. A layout lacking
    // both tv_distance and tv_plant_name reports tv_distance.
    missingId: {
      // findChildViewById is generic, so the view under decimal_ratingbar must really be a
      // MaterialRatingBar. If it is not, the assignment throws ClassCastException rather than the
      // missing-view error.
      id = R.id.decimal_ratingbar;
      MaterialRatingBar decimalRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (decimalRatingbar == null) {
        break missingId;
      }

      id = R.id.get_order_num;
      TextView getOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (getOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast, so the layout's top element must be a
      // LinearLayout.
      return new LibMapInfoWindowBinding((LinearLayout) rootView, decimalRatingbar, getOrderNum,
          tvDistance, tvPlantName);
    }
    // Reached only through a break, when id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
