/*
 * Binds the time picker layout to typed fields: a RelativeLayout root holding five WheelViews and
 * two LinearLayouts. bind looks up each child below the root in order and reuses the root itself
 * for rlTimepick. It throws with the resource name of the first missing child. Both inflate
 * overloads create the view and delegate to bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.wheelpiker.widget.WheelView;

public final class PickerviewTimeBinding implements ViewBinding {
  /**
   * The same object as rlTimepick; both references come from the one root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llPickerviewTime;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlTimepick;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private PickerviewTimeBinding(@NonNull RelativeLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llPickerviewTime, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull RelativeLayout rlTimepick,
      @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llPickerviewTime = llPickerviewTime;
    this.min = min;
    this.month = month;
    this.rlTimepick = rlTimepick;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the branch below is the one place the view gets
    // attached.
    View root = inflater.inflate(R.layout.pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of field names (day, hour, llPickerviewTime, min, month,
      // then timepicker and year), so the first missing view in that order is the one reported.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_pickerview_time;
      LinearLayout llPickerviewTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickerviewTime == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // The root view itself is the time picker layout.
      RelativeLayout rlTimepick = (RelativeLayout) rootView;

      // The cast just above has already run, so a root that is not a RelativeLayout fails with
      // ClassCastException before timepicker or year are searched.
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is cast again; it is the same object as rlTimepick, so the instance holds one
      // RelativeLayout under two names.
      return new PickerviewTimeBinding((RelativeLayout) rootView, day, hour, llPickerviewTime, min,
          month, rlTimepick, timepicker, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
