/*
 * Binds the alarm list header layout, whose root is a CardView, to typed fields for a header
 * label, a time label and an image. bind uses the root both as rootView and as the public cardView
 * field. It then looks up the three children and throws naming the first one missing. The inflate
 * overloads create the view and hand it to bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class OpDeviceAlarmListHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so callers can reach the card without going through
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final TextView tvTime;

  private OpDeviceAlarmListHeadBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView header, @NonNull ImageView ivJump, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.ivJump = ivJump;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpDeviceAlarmListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpDeviceAlarmListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_device_alarm_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to CardView runs before any lookup, so a root of another class fails with
   * ClassCastException before any missing-view check.
   */
  @NonNull
  public static OpDeviceAlarmListHeadBinding bind(@NonNull View rootView) {
    // The root view itself is the card view.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // findChildViewById never matches rootView itself, which is why the card is taken from the
      // root directly rather than looked up by id.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first and second constructor arguments are the same root object.
      return new OpDeviceAlarmListHeadBinding((CardView) rootView, cardView, header, ivJump,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
