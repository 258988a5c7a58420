/*
 * Binds the local_activity_module_alarm_info layout under a LinearLayout root: a title bar through
 * a nested binding, a RecyclerView and a SmartRefreshLayout. Both inflate overloads finish in
 * bind, which looks up the three children in order. It returns a binding holding all of them or
 * throws for the first one that is missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LocalActivityModuleAlarmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAlarmInfo;

  /**
   * Found below the root by its own id, so it is a child view separate from rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private LocalActivityModuleAlarmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvAlarmInfo,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvAlarmInfo = rvAlarmInfo;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; any parent given is used only for layout parameters until the optional
    // addView below.
    View root = inflater.inflate(R.layout.local_activity_module_alarm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves the identifier of the view that was not
      // found.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar's own views are resolved by this nested bind; a failure there passes out of
      // this method uncaught.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_alarm_info;
      RecyclerView rvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all three children were found.
      return new LocalActivityModuleAlarmInfoBinding((LinearLayout) rootView, binding_layoutTitle,
          rvAlarmInfo, smartRefreshLayout);
    }
    // Example: with rv_alarm_info missing, id is R.id.rv_alarm_info here, and the message ends
    // with a name of the form package:id/rv_alarm_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
