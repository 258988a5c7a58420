/*
 * Binds the activity_dry_contact_task_planning layout, a LinearLayout root holding a title bar and
 * a RecyclerView, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * looks up the title bar and wraps it in ViewTitleBarLibBinding, then looks up rv_content, and
 * throws naming the first id it cannot find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityDryContactTaskPlanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the title bar's children are reached through its fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityDryContactTaskPlanningBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDryContactTaskPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDryContactTaskPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root for bind; the parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_dry_contact_task_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDryContactTaskPlanningBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the title bar is stored as its binding, not
      // as a View.
      return new ActivityDryContactTaskPlanningBinding((LinearLayout) rootView, binding_layoutTitle,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
