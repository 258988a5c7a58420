/*
 * Binds the view_tohas_repair layout, whose root is a CardView, to typed fields for that root and
 * twenty-nine descendant views. Callers either use an inflate overload, which inflates the layout
 * and then calls bind, or pass an existing root straight to bind. bind searches for each id in
 * declaration order and returns a fully populated binding, or throws a NullPointerException naming
 * the first id it could not find. Because every field is final and set from a non-null lookup,
 * code holding a binding can use any view without null checks.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

public final class ViewTohasRepairBinding implements ViewBinding {
  /**
   * The root is a CardView, unlike the LinearLayout roots of the other two bindings, so getRoot
   * returns CardView and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The view under gv_has_repaird_photos must be an ExpandGridView or a subclass of it. The
   * assignment in bind casts to this type, so another class fails there.
   */
  @NonNull
  public final ExpandGridView gvHasRepairdPhotos;

  @NonNull
  public final ImageView imgRefundRecordWave;

  @NonNull
  public final ImageView imgTohasRepair;

  @NonNull
  public final LinearLayout llRefundVoice;

  @NonNull
  public final LinearLayout llScenePhotosTob;

  /**
   * ViewTohasOneReceivedTocBinding also binds the ll_voice and tv_voice_time ids. Each lookup is
   * confined to its own root, so the two layouts do not clash.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TableRow rowHasRepairOpinionTob;

  @NonNull
  public final TableRow rowHasRepairVoiceTob;

  @NonNull
  public final TableRow rowRepairCancelDescription;

  @NonNull
  public final TableRow rowRepairCancelVoice;

  @NonNull
  public final TableRow rowSettlementAmount;

  @NonNull
  public final TableLayout tabLayoutCancelOrderTob;

  @NonNull
  public final TableLayout tabLayoutHasRepairedTob;

  /**
   * textView and textView1 come from R.id.textView and R.id.textView1, and both are required for
   * bind to succeed.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvHasRecordTime;

  @NonNull
  public final TextView tvHasRepairdOpinion;

  @NonNull
  public final TextView tvHasRepairdResult;

  @NonNull
  public final TextView tvRefundCommitTime;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTextDescription;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundVoiceTime;

  @NonNull
  public final TextView tvRepairTobCancelTitle;

  @NonNull
  public final TextView tvRepairmanName;

  @NonNull
  public final TextView tvSettlementAmount;

  @NonNull
  public final TextView tvSettlementSate;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Takes the root plus twenty-nine views in the same order bind finds them. Only bind calls this
   * constructor, so every argument has already been checked for null.
   */
  private ViewTohasRepairBinding(@NonNull CardView rootView,
      @NonNull ExpandGridView gvHasRepairdPhotos, @NonNull ImageView imgRefundRecordWave,
      @NonNull ImageView imgTohasRepair, @NonNull LinearLayout llRefundVoice,
      @NonNull LinearLayout llScenePhotosTob, @NonNull LinearLayout llVoice,
      @NonNull TableRow rowHasRepairOpinionTob, @NonNull TableRow rowHasRepairVoiceTob,
      @NonNull TableRow rowRepairCancelDescription, @NonNull TableRow rowRepairCancelVoice,
      @NonNull TableRow rowSettlementAmount, @NonNull TableLayout tabLayoutCancelOrderTob,
      @NonNull TableLayout tabLayoutHasRepairedTob, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView tvHasRecordTime,
      @NonNull TextView tvHasRepairdOpinion, @NonNull TextView tvHasRepairdResult,
      @NonNull TextView tvRefundCommitTime, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundTextDescription, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRefundVoiceTime, @NonNull TextView tvRepairTobCancelTitle,
      @NonNull TextView tvRepairmanName, @NonNull TextView tvSettlementAmount,
      @NonNull TextView tvSettlementSate, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.gvHasRepairdPhotos = gvHasRepairdPhotos;
    this.imgRefundRecordWave = imgRefundRecordWave;
    this.imgTohasRepair = imgTohasRepair;
    this.llRefundVoice = llRefundVoice;
    this.llScenePhotosTob = llScenePhotosTob;
    this.llVoice = llVoice;
    this.rowHasRepairOpinionTob = rowHasRepairOpinionTob;
    this.rowHasRepairVoiceTob = rowHasRepairVoiceTob;
    this.rowRepairCancelDescription = rowRepairCancelDescription;
    this.rowRepairCancelVoice = rowRepairCancelVoice;
    this.rowSettlementAmount = rowSettlementAmount;
    this.tabLayoutCancelOrderTob = tabLayoutCancelOrderTob;
    this.tabLayoutHasRepairedTob = tabLayoutHasRepairedTob;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvHasRecordTime = tvHasRecordTime;
    this.tvHasRepairdOpinion = tvHasRepairdOpinion;
    this.tvHasRepairdResult = tvHasRepairdResult;
    this.tvRefundCommitTime = tvRefundCommitTime;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTextDescription = tvRefundTextDescription;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundVoiceTime = tvRefundVoiceTime;
    this.tvRepairTobCancelTitle = tvRepairTobCancelTitle;
    this.tvRepairmanName = tvRepairmanName;
    this.tvSettlementAmount = tvSettlementAmount;
    this.tvSettlementSate = tvSettlementSate;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the root CardView as bound. Whether it has a parent depends on how inflate was called,
   * or on the caller when bind was used directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTohasRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView stays detached and its root layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTohasRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the CardView itself rather than parent.
    // The parent only lends layout params.
    View root = inflater.inflate(R.layout.view_tohas_repair, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewTohasRepairBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the throw after the block can report it.
    int id;
    // Any null result breaks out of this block, skipping the constructor call. The lookups run
    // from gv_has_repaird_photos to tv_voice_time, and later ids are not searched once one fails.
    missingId: {
      // If this first view is missing, id stays gv_has_repaird_photos and none of the other
      // twenty-eight are looked up.
      id = R.id.gv_has_repaird_photos;
      ExpandGridView gvHasRepairdPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvHasRepairdPhotos == null) {
        break missingId;
      }

      id = R.id.img_refund_record_wave;
      ImageView imgRefundRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundRecordWave == null) {
        break missingId;
      }

      id = R.id.img_tohas_repair;
      ImageView imgTohasRepair = ViewBindings.findChildViewById(rootView, id);
      if (imgTohasRepair == null) {
        break missingId;
      }

      id = R.id.ll_refund_voice;
      LinearLayout llRefundVoice = ViewBindings.findChildViewById(rootView, id);
      if (llRefundVoice == null) {
        break missingId;
      }

      id = R.id.ll_scene_photos_tob;
      LinearLayout llScenePhotosTob = ViewBindings.findChildViewById(rootView, id);
      if (llScenePhotosTob == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.row_has_repair_opinion_tob;
      TableRow rowHasRepairOpinionTob = ViewBindings.findChildViewById(rootView, id);
      if (rowHasRepairOpinionTob == null) {
        break missingId;
      }

      id = R.id.row_has_repair_voice_tob;
      TableRow rowHasRepairVoiceTob = ViewBindings.findChildViewById(rootView, id);
      if (rowHasRepairVoiceTob == null) {
        break missingId;
      }

      id = R.id.row_repair_cancel_description;
      TableRow rowRepairCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowRepairCancelDescription == null) {
        break missingId;
      }

      id = R.id.row_repair_cancel_voice;
      TableRow rowRepairCancelVoice = ViewBindings.findChildViewById(rootView, id);
      if (rowRepairCancelVoice == null) {
        break missingId;
      }

      id = R.id.row_settlement_amount;
      TableRow rowSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tabLayout_cancel_order_tob;
      TableLayout tabLayoutCancelOrderTob = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCancelOrderTob == null) {
        break missingId;
      }

      id = R.id.tabLayout_has_repaired_tob;
      TableLayout tabLayoutHasRepairedTob = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHasRepairedTob == null) {
        break missingId;
      }

      // ViewTohasReceivedBinding looks up the same R.id.textView constant, but each search covers
      // only its own root.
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

      id = R.id.tv_has_record_time;
      TextView tvHasRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_has_repaird_opinion;
      TextView tvHasRepairdOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRepairdOpinion == null) {
        break missingId;
      }

      id = R.id.tv_has_repaird_result;
      TextView tvHasRepairdResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRepairdResult == null) {
        break missingId;
      }

      id = R.id.tv_refund_commit_time;
      TextView tvRefundCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_text_description;
      TextView tvRefundTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTextDescription == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_voice_time;
      TextView tvRefundVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_tob_cancel_title;
      TextView tvRepairTobCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTobCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_repairman_name;
      TextView tvRepairmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairmanName == null) {
        break missingId;
      }

      id = R.id.tv_settlement_amount;
      TextView tvSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tv_settlement_sate;
      TextView tvSettlementSate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementSate == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ViewTohasRepairBinding((CardView) rootView, gvHasRepairdPhotos,
          imgRefundRecordWave, imgTohasRepair, llRefundVoice, llScenePhotosTob, llVoice,
          rowHasRepairOpinionTob, rowHasRepairVoiceTob, rowRepairCancelDescription,
          rowRepairCancelVoice, rowSettlementAmount, tabLayoutCancelOrderTob, tabLayoutHasRepairedTob,
          textView, textView1, tvHasRecordTime, tvHasRepairdOpinion, tvHasRepairdResult,
          tvRefundCommitTime, tvRefundReason, tvRefundTextDescription, tvRefundTime,
          tvRefundVoiceTime, tvRepairTobCancelTitle, tvRepairmanName, tvSettlementAmount,
          tvSettlementSate, tvVoiceTime);
    }
    // For example, if only tv_voice_time, the last id, is absent, twenty-eight lookups succeed
    // first. id then equals R.id.tv_voice_time, and the exception message ends with a name of the
    // form package:id/tv_voice_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
