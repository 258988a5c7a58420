/*
 * Binds the fragment_my_tool layout, whose SwipeRefreshLayout root contains llContent, a
 * RecyclerView and five TextViews (tvKw, tvNearPlant, tvTemp, tvTime and tvUpdatePlant). Both
 * inflate overloads create the tree and pass it to bind. bind resolves the seven children in a
 * fixed order, casts the root for swipeRefreshLayout, and throws naming the first missing id.
 * Because construction happens only after every lookup succeeds, a returned binding always has all
 * nine references non-null, and none are re-queried afterwards.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Immutable after construction. Every public field is final and set once from bind.
 */
public final class FragmentMyToolBinding implements ViewBinding {
  /**
   * The same SwipeRefreshLayout instance as the swipeRefreshLayout field, returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id but taken from the root itself, so it and getRoot are one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvKw;

  @NonNull
  public final TextView tvNearPlant;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdatePlant;

  private FragmentMyToolBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvKw,
      @NonNull TextView tvNearPlant, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvUpdatePlant) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvKw = tvKw;
    this.tvNearPlant = tvNearPlant;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvUpdatePlant = tvUpdatePlant;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind. With attachToParent
    // true, the root is added afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyToolBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order is ll_content, recyclerView, tv_kw, tv_near_plant, tv_temp, tv_time,
      // tv_update_plant. Only the first absent child in that order reaches the exception.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // findChildViewById walks the root's descendants, so nested children are found as well.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout, or this cast throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // id is reassigned before each TextView lookup so that a failed lookup leaves its own id for
      // the error message.
      id = R.id.tv_kw;
      TextView tvKw = ViewBindings.findChildViewById(rootView, id);
      if (tvKw == null) {
        break missingId;
      }

      id = R.id.tv_near_plant;
      TextView tvNearPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvNearPlant == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update_plant;
      TextView tvUpdatePlant = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePlant == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeRefreshLayout, so both fields hold the
      // same object.
      return new FragmentMyToolBinding((SwipeRefreshLayout) rootView, llContent, recyclerView,
          swipeRefreshLayout, tvKw, tvNearPlant, tvTemp, tvTime, tvUpdatePlant);
    }
    // For example, with tv_temp absent but all earlier children present, id holds R.id.tv_temp and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
