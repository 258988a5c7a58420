/*
 * Binds the view_alarm_tab_item layout: a LinearLayout root holding an inner LinearLayout and two
 * text views. inflate creates the view hierarchy and delegates to bind. bind finds each child by
 * ID and builds the binding only once all three are present. Otherwise it throws with the resource
 * name of the first missing one.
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

public final class ViewAlarmTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID below the root, so it is a separate view from rootView, unlike the root-aliased
   * fields in sibling bindings.
   */
  @NonNull
  public final LinearLayout llAlarmTabBg;

  @NonNull
  public final TextView tvTabAlarmCount;

  @NonNull
  public final TextView tvTabAlarmName;

  private ViewAlarmTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlarmTabBg, @NonNull TextView tvTabAlarmCount,
      @NonNull TextView tvTabAlarmName) {
    this.rootView = rootView;
    this.llAlarmTabBg = llAlarmTabBg;
    this.tvTabAlarmCount = tvTabAlarmCount;
    this.tvTabAlarmName = tvTabAlarmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attachment happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewAlarmTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alarm_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmTabItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // Checked in the order layout, count, name. The first null breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.ll_alarm_tab_bg;
      LinearLayout llAlarmTabBg = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTabBg == null) {
        break missingId;
      }

      id = R.id.tv_tab_alarm_count;
      TextView tvTabAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_alarm_name;
      TextView tvTabAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAlarmName == null) {
        break missingId;
      }

      return new ViewAlarmTabItemBinding((LinearLayout) rootView, llAlarmTabBg, tvTabAlarmCount,
          tvTabAlarmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
