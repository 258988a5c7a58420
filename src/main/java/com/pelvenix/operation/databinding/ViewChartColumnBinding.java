/*
 * Binds the view_chart_column layout: a text view and a plain View under a LinearLayout root.
 * inflate builds the hierarchy and defers to bind. bind looks up both children and only constructs
 * the binding when neither is missing.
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

public final class ViewChartColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as View, so whatever element carries view_square in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View viewSquare;

  private ViewChartColumnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull View viewSquare) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewSquare = viewSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartColumnBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // tv_text is checked before view_square. If both are absent, the exception names tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_square;
      View viewSquare = ViewBindings.findChildViewById(rootView, id);
      if (viewSquare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type throws ClassCastException
      // after both lookups have succeeded.
      return new ViewChartColumnBinding((LinearLayout) rootView, tvText, viewSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
