/*
 * Binds the info_window_operation_toc layout: a LinearLayout root with the app's MaterialRatingBar
 * and three TextViews. The inflate overloads produce the view and pass it to bind, which also
 * accepts a view inflated elsewhere. bind checks each required id in turn and creates the object
 * only when all four children exist.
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

public final class InfoWindowOperationTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the app's MaterialRatingBar class or a subclass of it, because the lookup result is
   * cast to that type when assigned.
   */
  @NonNull
  public final MaterialRatingBar mratingbarMarksService;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRepairedNum;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Callable only from bind, after the four children have been found.
   */
  private InfoWindowOperationTocBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar mratingbarMarksService, @NonNull TextView tvDistance,
      @NonNull TextView tvRepairedNum, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.mratingbarMarksService = mratingbarMarksService;
    this.tvDistance = tvDistance;
    this.tvRepairedNum = tvRepairedNum;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Returns the LinearLayout stored by bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not resolved until the view
   * is placed.
   */
  @NonNull
  public static InfoWindowOperationTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowOperationTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens on the
    // next lines when requested.
    View root = inflater.inflate(R.layout.info_window_operation_toc, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowOperationTocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing child breaks here with its id still in id.
    missingId: {
      id = R.id.mratingbar_marks_service;
      // The rating bar is looked up first, so it is the one named if it is missing, even when
      // later views are missing too.
      MaterialRatingBar mratingbarMarksService = ViewBindings.findChildViewById(rootView, id);
      if (mratingbarMarksService == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_repaired_num;
      TextView tvRepairedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairedNum == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new InfoWindowOperationTocBinding((LinearLayout) rootView, mratingbarMarksService,
          tvDistance, tvRepairedNum, tvServiceName);
    }
    // Produces a message naming the first missing id, in a form such as
    // package:id/tv_repaired_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
