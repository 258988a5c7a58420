/*
 * Binds the view_alarm_his_item layout: a LinearLayout root holding two TableLayouts and eight
 * TextViews. bind looks up those ten children in a fixed order and stops at the first one not
 * found, throwing a NullPointerException that names it. When all ten exist, it wraps them together
 * with the root. The inflate overloads only create the tree, optionally attach it, and defer to
 * bind, so every binding instance has all fields non-null.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAlarmHisItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tlAlarmHis;

  @NonNull
  public final TableLayout tlTakeAlarmHis;

  @NonNull
  public final TextView tvAlarmHistoryInfo;

  @NonNull
  public final TextView tvAlarmHistoryNum;

  @NonNull
  public final TextView tvAlarmHistoryTime;

  @NonNull
  public final TextView tvAlarmTakeDetail;

  @NonNull
  public final TextView tvAlarmTakeOperator;

  @NonNull
  public final TextView tvAlarmTakeOtherInfo;

  @NonNull
  public final TextView tvAlarmTakeStatus;

  @NonNull
  public final TextView tvAlarmTakeTime;

  /**
   * Private, so the only way to get an instance is through inflate or bind, after every lookup has
   * succeeded.
   */
  private ViewAlarmHisItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tlAlarmHis, @NonNull TableLayout tlTakeAlarmHis,
      @NonNull TextView tvAlarmHistoryInfo, @NonNull TextView tvAlarmHistoryNum,
      @NonNull TextView tvAlarmHistoryTime, @NonNull TextView tvAlarmTakeDetail,
      @NonNull TextView tvAlarmTakeOperator, @NonNull TextView tvAlarmTakeOtherInfo,
      @NonNull TextView tvAlarmTakeStatus, @NonNull TextView tvAlarmTakeTime) {
    this.rootView = rootView;
    this.tlAlarmHis = tlAlarmHis;
    this.tlTakeAlarmHis = tlTakeAlarmHis;
    this.tvAlarmHistoryInfo = tvAlarmHistoryInfo;
    this.tvAlarmHistoryNum = tvAlarmHistoryNum;
    this.tvAlarmHistoryTime = tvAlarmHistoryTime;
    this.tvAlarmTakeDetail = tvAlarmTakeDetail;
    this.tvAlarmTakeOperator = tvAlarmTakeOperator;
    this.tvAlarmTakeOtherInfo = tvAlarmTakeOtherInfo;
    this.tvAlarmTakeStatus = tvAlarmTakeStatus;
    this.tvAlarmTakeTime = tvAlarmTakeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate matching layout params. When attachToParent is
    // true, the view is then added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_alarm_his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmHisItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break carries the missing view's id to the
    // error code below.
    missingId: {
      // findChildViewById searches only among the root's descendants and returns null for any id
      // missing from the inflated layout.
      id = R.id.tl_alarm_his;
      TableLayout tlAlarmHis = ViewBindings.findChildViewById(rootView, id);
      if (tlAlarmHis == null) {
        break missingId;
      }

      id = R.id.tl_take_alarm_his;
      TableLayout tlTakeAlarmHis = ViewBindings.findChildViewById(rootView, id);
      if (tlTakeAlarmHis == null) {
        break missingId;
      }

      id = R.id.tv_alarm_history_info;
      TextView tvAlarmHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHistoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_alarm_history_num;
      TextView tvAlarmHistoryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHistoryNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_history_time;
      TextView tvAlarmHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_take_detail;
      TextView tvAlarmTakeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTakeDetail == null) {
        break missingId;
      }

      id = R.id.tv_alarm_take_operator;
      TextView tvAlarmTakeOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTakeOperator == null) {
        break missingId;
      }

      id = R.id.tv_alarm_take_other_info;
      TextView tvAlarmTakeOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTakeOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_alarm_take_status;
      TextView tvAlarmTakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTakeStatus == null) {
        break missingId;
      }

      id = R.id.tv_alarm_take_time;
      TextView tvAlarmTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTakeTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ViewAlarmHisItemBinding((LinearLayout) rootView, tlAlarmHis, tlTakeAlarmHis,
          tvAlarmHistoryInfo, tvAlarmHistoryNum, tvAlarmHistoryTime, tvAlarmTakeDetail,
          tvAlarmTakeOperator, tvAlarmTakeOtherInfo, tvAlarmTakeStatus, tvAlarmTakeTime);
    }
    // getResourceName gives the package-qualified name, for example
    // com.pelvenix.operation:id/tv_alarm_take_time when that view is absent. A numeric id unknown
    // to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
