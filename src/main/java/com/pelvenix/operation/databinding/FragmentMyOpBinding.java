/*
 * Binds the fragment_my_op layout: a FrameLayout root holding recyclerView_op_list and
 * tv_nodata_message. The root is exposed both through getRoot and as the swipeRefreshLayout field,
 * which here is a FrameLayout and not a refresh widget. inflate builds the tree and delegates to
 * bind, which checks both children in order and throws with the first absent id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Only bind can create instances, so each field is a verified, non-null view.
 */
public final class FragmentMyOpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOpList;

  /**
   * Typed as FrameLayout and set to the root itself, so it offers no refresh API, only the
   * FrameLayout methods.
   */
  @NonNull
  public final FrameLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNodataMessage;

  private FragmentMyOpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewOpList, @NonNull FrameLayout swipeRefreshLayout,
      @NonNull TextView tvNodataMessage) {
    this.rootView = rootView;
    this.recyclerViewOpList = recyclerViewOpList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNodataMessage = tvNodataMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the FrameLayout root. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOpBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup so that the break reports the right view.
      id = R.id.recyclerView_op_list;
      RecyclerView recyclerViewOpList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpList == null) {
        break missingId;
      }

      // The root doubles as swipeRefreshLayout. A root that is not a FrameLayout makes this cast
      // throw ClassCastException.
      FrameLayout swipeRefreshLayout = (FrameLayout) rootView;

      id = R.id.tv_nodata_message;
      TextView tvNodataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataMessage == null) {
        break missingId;
      }

      return new FragmentMyOpBinding((FrameLayout) rootView, recyclerViewOpList, swipeRefreshLayout,
          tvNodataMessage);
    }
    // For example, if recyclerView_op_list is present but tv_nodata_message is not, id holds
    // R.id.tv_nodata_message and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
