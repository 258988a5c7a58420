/*
 * Binds the activity_visitors_list layout: a title bar brought in through an include, a
 * SwipeRecyclerView and a SmartRefreshLayout. inflate creates the tree and passes it to bind. bind
 * resolves the three IDs in order, wraps the included title bar in its own binding, and throws
 * with the first missing ID's name. The root must be a LinearLayout because bind casts it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityVisitorsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding for the included title bar, not a raw view; the title bar's
   * children are reached through this object.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final SwipeRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityVisitorsListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull SwipeRecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Fetched as a plain View because a typed binding is built from it on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after the include is found and before the remaining lookups.
      // ViewTitleBarBinding.bind therefore runs, and any exception it throws propagates, even when
      // rv_content or smart_refresh_layout is later found missing.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      SwipeRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityVisitorsListBinding((LinearLayout) rootView, binding_layoutTitle,
          rvContent, smartRefreshLayout);
    }
    // id still holds the last ID that was assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
