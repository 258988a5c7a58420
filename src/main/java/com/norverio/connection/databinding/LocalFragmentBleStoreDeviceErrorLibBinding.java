/*
 * Binds the local_fragment_ble_store_device_error_lib layout, whose root is a SmartRefreshLayout
 * holding a RecyclerView and two AppCompatTextView labels. Both inflate overloads end in bind.
 * bind looks up the three children in order, reuses the root for the refresh field, and throws
 * naming the first id it cannot find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LocalFragmentBleStoreDeviceErrorLibBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView eventRecyclerview;

  /**
   * The same object as rootView and getRoot(); bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvRealTime;

  private LocalFragmentBleStoreDeviceErrorLibBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView eventRecyclerview, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvRealTime) {
    this.rootView = rootView;
    this.eventRecyclerview = eventRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHistory = tvHistory;
    this.tvRealTime = tvRealTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.local_fragment_ble_store_device_error_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentBleStoreDeviceErrorLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.event_recyclerview;
      RecyclerView eventRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerview == null) {
        break missingId;
      }

      // Taking the root here means no id is assigned for this field, so it can never be reported
      // missing. A root of another type throws ClassCastException instead.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // As the last lookup, this is reached only when the RecyclerView and tv_history were both
      // found.
      id = R.id.tv_real_time;
      AppCompatTextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      // All four references are now known to be non-null, matching the constructor's @NonNull
      // parameters.
      return new LocalFragmentBleStoreDeviceErrorLibBinding((SmartRefreshLayout) rootView,
          eventRecyclerview, swipeRefreshLayout, tvHistory, tvRealTime);
    }
    // id holds the last lookup tried; for example, it is R.id.tv_history when that label is
    // missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
