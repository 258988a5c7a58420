/*
 * Wraps the fragment_plant_map_detail layout, whose LinearLayout root is exposed both by getRoot
 * and as layoutPlantMapDetail, along with its one required child, a MapContainer. The inflate
 * overloads feed bind, which returns an instance only when that child is found and otherwise
 * throws a NullPointerException naming its ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.view.MapContainer;

public final class FragmentPlantMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPlantMapDetail;

  @NonNull
  public final MapContainer mapContainer;

  private FragmentPlantMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlantMapDetail, @NonNull MapContainer mapContainer) {
    this.rootView = rootView;
    this.layoutPlantMapDetail = layoutPlantMapDetail;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but detached lets the root take the parent's layout params; the
    // manual addView then requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_plant_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantMapDetailBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when the map container is present.
    LinearLayout layoutPlantMapDetail = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.map_container;
      // The found view is cast to MapContainer on assignment, so a different view class under
      // map_container throws ClassCastException rather than breaking out.
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new FragmentPlantMapDetailBinding((LinearLayout) rootView, layoutPlantMapDetail,
          mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
