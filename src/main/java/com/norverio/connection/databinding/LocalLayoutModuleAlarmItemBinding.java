/*
 * Gives typed access to the children of the R.layout.local_layout_module_alarm_item row, including
 * two constraint Barrier helpers and a divider view. The inflate overloads create the tree and
 * pass it to bind. bind looks up ten children in order, throwing on the first absent one. It also
 * stores the root a second time as llItem, so getRoot and llItem refer to the same
 * ConstraintLayout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutModuleAlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier helpers are found by ID like ordinary views, so their IDs must exist in the layout or
   * bind throws.
   */
  @NonNull
  public final Barrier barrierCode;

  @NonNull
  public final Barrier barrierTime;

  /**
   * Not searched for: bind assigns the root itself here, so this field and getRoot always return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvCodeTip;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentTip;

  /**
   * Plain TextView, unlike the AppCompatTextView fields, so the declared class must match what the
   * layout yields under tv_item_num.
   */
  @NonNull
  public final TextView tvItemNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTip;

  /**
   * Typed as View, so any view class under v_line passes the assignment; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vLine;

  private LocalLayoutModuleAlarmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCode, @NonNull Barrier barrierTime,
      @NonNull ConstraintLayout llItem, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvCodeTip, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContentTip, @NonNull TextView tvItemNum,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.barrierCode = barrierCode;
    this.barrierTime = barrierTime;
    this.llItem = llItem;
    this.tvCode = tvCode;
    this.tvCodeTip = tvCodeTip;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
    this.tvItemNum = tvItemNum;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutModuleAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutModuleAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_module_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutModuleAlarmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_content_tip is absent, the barriers, tv_code, tv_code_tip and tv_content are found
    // first, id is set to R.id.tv_content_tip, and the error names that ID.
    missingId: {
      id = R.id.barrier_code;
      Barrier barrierCode = ViewBindings.findChildViewById(rootView, id);
      if (barrierCode == null) {
        break missingId;
      }

      id = R.id.barrier_time;
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      // No ID is assigned before this step, and it cannot break. A root that is not a
      // ConstraintLayout throws ClassCastException here, ahead of the remaining lookups.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      AppCompatTextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      AppCompatTextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      AppCompatTextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast again for the root argument. The cast already succeeded for llItem, so
      // both arguments are the same reference.
      return new LocalLayoutModuleAlarmItemBinding((ConstraintLayout) rootView, barrierCode,
          barrierTime, llItem, tvCode, tvCodeTip, tvContent, tvContentTip, tvItemNum, tvTime,
          tvTimeTip, vLine);
    }
    // Reached only by break; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
