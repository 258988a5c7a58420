/*
 * Holds typed references to the views of the view_toreview_comfirm layout, whose root is a
 * CardView. Both inflate overloads create the view tree and end in bind, and bind is the only
 * place an instance is built. bind looks up each required child under the root and fails on the
 * first one absent; only when all are present does it cast the root and call the private
 * constructor. As a result an instance never holds a null view, and its fields never change after
 * construction.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public final class ViewToreviewComfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgWave;

  @NonNull
  public final ParentLinearLayout llHascancelComfirm;

  @NonNull
  public final ParentLinearLayout llToreviewComfirm;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TableRow rowHascomfirmCancelToc;

  @NonNull
  public final TableRow rowHascomfirmCancelVoiceToc;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvOpPrice;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTextDescription;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private so that bind, after checking every view is present, is the only way to create an
   * instance.
   */
  private ViewToreviewComfirmBinding(@NonNull CardView rootView, @NonNull ImageView imgWave,
      @NonNull ParentLinearLayout llHascancelComfirm,
      @NonNull ParentLinearLayout llToreviewComfirm, @NonNull LinearLayout llVoice,
      @NonNull TableRow rowHascomfirmCancelToc, @NonNull TableRow rowHascomfirmCancelVoiceToc,
      @NonNull TextView tvCancelReason, @NonNull TextView tvCancelTime,
      @NonNull TextView tvOpPrice, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvTextDescription, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.imgWave = imgWave;
    this.llHascancelComfirm = llHascancelComfirm;
    this.llToreviewComfirm = llToreviewComfirm;
    this.llVoice = llVoice;
    this.rowHascomfirmCancelToc = rowHascomfirmCancelToc;
    this.rowHascomfirmCancelVoiceToc = rowHascomfirmCancelVoiceToc;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTime = tvCancelTime;
    this.tvOpPrice = tvOpPrice;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTextDescription = tvTextDescription;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToreviewComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to build for the root, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToreviewComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attaching
    // stays false here because inflate with true returns the parent rather than the new root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_toreview_comfirm, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToreviewComfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id still names the child that was not
    // found; later lookups never run.
    missingId: {
      id = R.id.img_wave;
      // The generic result is cast to ImageView on assignment, so a view of another type with this
      // id throws ClassCastException instead of breaking out.
      ImageView imgWave = ViewBindings.findChildViewById(rootView, id);
      if (imgWave == null) {
        break missingId;
      }

      id = R.id.ll_hascancel_comfirm;
      ParentLinearLayout llHascancelComfirm = ViewBindings.findChildViewById(rootView, id);
      if (llHascancelComfirm == null) {
        break missingId;
      }

      id = R.id.ll_toreview_comfirm;
      ParentLinearLayout llToreviewComfirm = ViewBindings.findChildViewById(rootView, id);
      if (llToreviewComfirm == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.row_hascomfirm_cancel_toc;
      TableRow rowHascomfirmCancelToc = ViewBindings.findChildViewById(rootView, id);
      if (rowHascomfirmCancelToc == null) {
        break missingId;
      }

      id = R.id.row_hascomfirm_cancel_voice_toc;
      TableRow rowHascomfirmCancelVoiceToc = ViewBindings.findChildViewById(rootView, id);
      if (rowHascomfirmCancelVoiceToc == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_op_price;
      TextView tvOpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPrice == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_text_description;
      TextView tvTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all twelve children are found; the root cast throws ClassCastException
      // if the layout's root is not a CardView.
      return new ViewToreviewComfirmBinding((CardView) rootView, imgWave, llHascancelComfirm,
          llToreviewComfirm, llVoice, rowHascomfirmCancelToc, rowHascomfirmCancelVoiceToc,
          tvCancelReason, tvCancelTime, tvOpPrice, tvRemainingTime, tvTextDescription,
          tvVoiceTime);
    }
    // For example, if every view up to tv_cancel_reason exists but tv_cancel_time does not, id is
    // R.id.tv_cancel_time, and getResourceName turns it into a package:id/tv_cancel_time name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
