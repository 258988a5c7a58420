/*
 * Binds the fragment_op_records layout: a LinearLayout root containing a RecyclerView and
 * tv_nodata_message. The inflate overloads create the tree and call bind, which finds both
 * children by id, throws naming the first missing one, and otherwise returns the binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Only bind constructs it, so both child fields are guaranteed non-null.
 */
public final class FragmentOpRecordsBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. No refresh layout is bound in this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNodataMessage;

  private FragmentOpRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNodataMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNodataMessage = tvNodataMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_op_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpRecordsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // recyclerView is checked before tv_nodata_message, so if both are missing only recyclerView
      // is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_nodata_message;
      TextView tvNodataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentOpRecordsBinding((LinearLayout) rootView, recyclerView, tvNodataMessage);
    }
    // id is the one whose lookup failed. For example, it is R.id.tv_nodata_message when only the
    // text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
