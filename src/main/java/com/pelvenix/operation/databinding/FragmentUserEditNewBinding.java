/*
 * Binds the fragment_user_edit_new layout, a LinearLayout root with six LinearLayout children
 * found by id, into a holder of non-null references. inflate creates the tree and passes it to
 * bind, which checks layout_about, layout_account_security, layout_alarm_push,
 * layout_chechk_update, layout_exit and layout_reset_nickname in that order and throws naming the
 * first one missing.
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

public final class FragmentUserEditNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAccountSecurity;

  @NonNull
  public final LinearLayout layoutAlarmPush;

  @NonNull
  public final LinearLayout layoutChechkUpdate;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final LinearLayout layoutResetNickname;

  /**
   * Private; bind calls it only once all six children were found, so no field can be null.
   */
  private FragmentUserEditNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutAccountSecurity,
      @NonNull LinearLayout layoutAlarmPush, @NonNull LinearLayout layoutChechkUpdate,
      @NonNull LinearLayout layoutExit, @NonNull LinearLayout layoutResetNickname) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutAlarmPush = layoutAlarmPush;
    this.layoutChechkUpdate = layoutChechkUpdate;
    this.layoutExit = layoutExit;
    this.layoutResetNickname = layoutResetNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually means parent must be non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_edit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditNewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.layout_about;
      // Null when no view under rootView has this id; a view of another class with the id throws
      // ClassCastException here instead.
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_account_security;
      LinearLayout layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_alarm_push;
      LinearLayout layoutAlarmPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmPush == null) {
        break missingId;
      }

      // Example: if layout_chechk_update and layout_exit are both missing, the break here happens
      // first and only layout_chechk_update is named.
      id = R.id.layout_chechk_update;
      LinearLayout layoutChechkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutChechkUpdate == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.layout_reset_nickname;
      LinearLayout layoutResetNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetNickname == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a LinearLayout, even after
      // every child was found.
      return new FragmentUserEditNewBinding((LinearLayout) rootView, layoutAbout,
          layoutAccountSecurity, layoutAlarmPush, layoutChechkUpdate, layoutExit,
          layoutResetNickname);
    }
    // Reached only through a break; getResourceName turns the last assigned id into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
