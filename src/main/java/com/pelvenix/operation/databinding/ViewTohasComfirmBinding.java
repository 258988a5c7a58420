/*
 * Holds typed references to the views of the view_tohas_comfirm layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up seventeen child views by id in a fixed order and calls the private constructor only when
 * every lookup succeeds. If any view is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that id, so callers get either a fully filled binding or an
 * exception. getRoot hands back the root so the caller can place it on screen.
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

/**
 * Instances come only from bind, through inflate or directly, so every public field is set and
 * non-null for the object's whole life.
 */
public final class ViewTohasComfirmBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is kept private and reached through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so it keeps pointing at the
   * same view as long as the binding is held.
   */
  @NonNull
  public final ImageView imgWave;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TableRow rowCancelDescription;

  @NonNull
  public final TableRow rowReceiveVoiceToc;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvComfirmTime;

  @NonNull
  public final TextView tvOpPrice;

  @NonNull
  public final TextView tvOpPriceTob;

  @NonNull
  public final TextView tvOpPriceUnit;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTextDescription;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvWaitComfirm;

  /**
   * Typed as CardView because bind asks findChildViewById for that type; a view of another type
   * under this id would fail when the result is assigned.
   */
  @NonNull
  public final CardView viewCancelReceived;

  /**
   * Private so that no instance can exist without every view; bind is the only caller and passes
   * the views in the field order.
   */
  private ViewTohasComfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWave,
      @NonNull LinearLayout llVoice, @NonNull TableRow rowCancelDescription,
      @NonNull TableRow rowReceiveVoiceToc, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView tvCancelReason, @NonNull TextView tvCancelTime,
      @NonNull TextView tvComfirmTime, @NonNull TextView tvOpPrice, @NonNull TextView tvOpPriceTob,
      @NonNull TextView tvOpPriceUnit, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvTextDescription, @NonNull TextView tvVoiceTime,
      @NonNull TextView tvWaitComfirm, @NonNull CardView viewCancelReceived) {
    this.rootView = rootView;
    this.imgWave = imgWave;
    this.llVoice = llVoice;
    this.rowCancelDescription = rowCancelDescription;
    this.rowReceiveVoiceToc = rowReceiveVoiceToc;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTime = tvCancelTime;
    this.tvComfirmTime = tvComfirmTime;
    this.tvOpPrice = tvOpPrice;
    this.tvOpPriceTob = tvOpPriceTob;
    this.tvOpPriceUnit = tvOpPriceUnit;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTextDescription = tvTextDescription;
    this.tvVoiceTime = tvVoiceTime;
    this.tvWaitComfirm = tvWaitComfirm;
    this.viewCancelReceived = viewCancelReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout parameters from a parent and
   * is not attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static ViewTohasComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ViewTohasComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. A non-null parent still
    // supplies layout parameters for the root, and attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_tohas_comfirm, parent, false);
    if (attachToParent) {
      // The root is added only after inflation finishes, and bind runs on it afterwards either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a layout inflated elsewhere. Lookups
   * go through ViewBindings.findChildViewById, which searches the root's children and not the root
   * itself.
   */
  @NonNull
  public static ViewTohasComfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. The remaining lookups and the
    // constructor are skipped, and control falls to the throw after the block.
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported. For example, if
      // img_wave is found but ll_voice is not, id equals R.id.ll_voice when the break fires and
      // later views are never searched.
      id = R.id.img_wave;
      ImageView imgWave = ViewBindings.findChildViewById(rootView, id);
      if (imgWave == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.row_cancel_description;
      TableRow rowCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowCancelDescription == null) {
        break missingId;
      }

      id = R.id.row_receive_voice_toc;
      TableRow rowReceiveVoiceToc = ViewBindings.findChildViewById(rootView, id);
      if (rowReceiveVoiceToc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.tv_comfirm_time;
      TextView tvComfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirmTime == null) {
        break missingId;
      }

      id = R.id.tv_op_price;
      TextView tvOpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPrice == null) {
        break missingId;
      }

      id = R.id.tv_op_price_tob;
      TextView tvOpPriceTob = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPriceTob == null) {
        break missingId;
      }

      id = R.id.tv_op_price_unit;
      TextView tvOpPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPriceUnit == null) {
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

      id = R.id.tv_wait_comfirm;
      TextView tvWaitComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitComfirm == null) {
        break missingId;
      }

      id = R.id.view_cancel_received;
      CardView viewCancelReceived = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelReceived == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seventeen lookups succeed. A root of another
      // type passes every lookup and then fails here with a ClassCastException.
      return new ViewTohasComfirmBinding((LinearLayout) rootView, imgWave, llVoice,
          rowCancelDescription, rowReceiveVoiceToc, textView, textView1, tvCancelReason,
          tvCancelTime, tvComfirmTime, tvOpPrice, tvOpPriceTob, tvOpPriceUnit, tvRemainingTime,
          tvTextDescription, tvVoiceTime, tvWaitComfirm, viewCancelReceived);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into its
    // package:type/entry form so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
