/*
 * Wraps one inflated layout so callers reach a save button, three more buttons, a LinearLayout
 * container and a Switch through typed fields instead of repeated lookups. Both inflate methods
 * build the view tree and pass its root to bind. bind finds each child by id in a fixed order and
 * builds the instance only when all six are present, so every public field is non-null once an
 * instance exists.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityAlarmPushBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the supplied root to that type; getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final LinearLayout llAlarmContent;

  @NonNull
  public final Switch shoutdownSwich;

  private ActivityAlarmPushBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull LinearLayout llAlarmContent, @NonNull Switch shoutdownSwich) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.llAlarmContent = llAlarmContent;
    this.shoutdownSwich = shoutdownSwich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and any layout parameters a parent would supply
   * are not applied; the caller must add it to a container or window itself.
   */
  @NonNull
  public static ActivityAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, and the root is added by hand below, so parent only
    // helps build layout parameters here. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPushBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.ll_alarm_content;
      LinearLayout llAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmContent == null) {
        break missingId;
      }

      id = R.id.shoutdown_swich;
      Switch shoutdownSwich = ViewBindings.findChildViewById(rootView, id);
      if (shoutdownSwich == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityAlarmPushBinding((LinearLayout) rootView, bntSave, button1, button2,
          button3, llAlarmContent, shoutdownSwich);
    }
    // Example: if button2 is absent, id still holds button2's id at the break, so the message
    // names button2 even though bntSave and button1 were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
