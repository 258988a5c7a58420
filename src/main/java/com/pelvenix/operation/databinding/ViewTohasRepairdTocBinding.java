/*
 * Gives typed access to every view of the view_tohas_repaird_toc layout, whose root is a
 * ScrollView. Both inflate methods end in bind, and callers that already hold an inflated view can
 * call bind directly. bind looks up each id under the root, then passes the views to the private
 * constructor, so later code reads fields instead of calling findViewById again. If any id is
 * absent, bind throws a NullPointerException naming the first missing id rather than returning a
 * partly filled object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

/**
 * Instances are immutable: every field is final and set once in the constructor. Only bind creates
 * them, and bind only returns after each lookup has succeeded, so no field is ever null.
 */
public final class ViewTohasRepairdTocBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires. It is typed
   * ScrollView because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two grid fields hold the views with ids gv_has_repaird_photos and
   * gv_repaird_photos_remark, typed as the app's ExpandGridView class.
   */
  @NonNull
  public final ExpandGridView gvHasRepairdPhotos;

  @NonNull
  public final ExpandGridView gvRepairdPhotosRemark;

  /**
   * The three ImageView fields map to ids img_record_wave, img_refund_record_wave and
   * img_wave_remark.
   */
  @NonNull
  public final ImageView imgRecordWave;

  @NonNull
  public final ImageView imgRefundRecordWave;

  @NonNull
  public final ImageView imgWaveRemark;

  /**
   * The five LinearLayout fields map to the ll_ ids of the same names, in snake case.
   */
  @NonNull
  public final LinearLayout llFieldPhotoToc;

  @NonNull
  public final LinearLayout llRefundVoice;

  @NonNull
  public final LinearLayout llUploadPhoto;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoiceRemark;

  /**
   * The seven TableRow fields hold whole rows, so callers can act on a row as a unit rather than
   * only on the text inside it.
   */
  @NonNull
  public final TableRow rowDescriptionText;

  @NonNull
  public final TableRow rowHasRepairOpinion;

  @NonNull
  public final TableRow rowRefundAmount;

  @NonNull
  public final TableRow rowRefundTextDescription;

  @NonNull
  public final TableRow rowRefundVoice;

  @NonNull
  public final TableRow rowVoiceHasRepair;

  @NonNull
  public final TableRow rowVoiceRemark;

  /**
   * The three TableLayout fields map to ids tabLayout_has_repaired, tabLayout_refunds and
   * tabLayout_remark. These ids mix camel and snake case, so the field names drop the underscores.
   */
  @NonNull
  public final TableLayout tabLayoutHasRepaired;

  @NonNull
  public final TableLayout tabLayoutRefunds;

  @NonNull
  public final TableLayout tabLayoutRemark;

  /**
   * The fifteen TextView fields that follow map one-to-one to the tv_ ids looked up in bind, in
   * the same alphabetical order.
   */
  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final TextView tvHasRecordTime;

  @NonNull
  public final TextView tvHasRepairdOpinion;

  @NonNull
  public final TextView tvHasRepairdResult;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundCommitTime;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReminder;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundTextDescription;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundVoiceTime;

  @NonNull
  public final TextView tvRepairmanName;

  @NonNull
  public final TextView tvVoiceRemark;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so bind is the only way to obtain an instance. The 36 parameters must line up with
   * the argument list in bind. Many neighbours share a type, for example the fifteen TextViews, so
   * swapping two of them still compiles and silently binds the wrong view.
   */
  private ViewTohasRepairdTocBinding(@NonNull ScrollView rootView,
      @NonNull ExpandGridView gvHasRepairdPhotos, @NonNull ExpandGridView gvRepairdPhotosRemark,
      @NonNull ImageView imgRecordWave, @NonNull ImageView imgRefundRecordWave,
      @NonNull ImageView imgWaveRemark, @NonNull LinearLayout llFieldPhotoToc,
      @NonNull LinearLayout llRefundVoice, @NonNull LinearLayout llUploadPhoto,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoiceRemark,
      @NonNull TableRow rowDescriptionText, @NonNull TableRow rowHasRepairOpinion,
      @NonNull TableRow rowRefundAmount, @NonNull TableRow rowRefundTextDescription,
      @NonNull TableRow rowRefundVoice, @NonNull TableRow rowVoiceHasRepair,
      @NonNull TableRow rowVoiceRemark, @NonNull TableLayout tabLayoutHasRepaired,
      @NonNull TableLayout tabLayoutRefunds, @NonNull TableLayout tabLayoutRemark,
      @NonNull TextView tvDescriptionText, @NonNull TextView tvHasRecordTime,
      @NonNull TextView tvHasRepairdOpinion, @NonNull TextView tvHasRepairdResult,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundCommitTime,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundReminder,
      @NonNull TextView tvRefundStatus, @NonNull TextView tvRefundTextDescription,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRefundVoiceTime,
      @NonNull TextView tvRepairmanName, @NonNull TextView tvVoiceRemark,
      @NonNull TextView tvVoiceTime) {
    // Plain field assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.gvHasRepairdPhotos = gvHasRepairdPhotos;
    this.gvRepairdPhotosRemark = gvRepairdPhotosRemark;
    this.imgRecordWave = imgRecordWave;
    this.imgRefundRecordWave = imgRefundRecordWave;
    this.imgWaveRemark = imgWaveRemark;
    this.llFieldPhotoToc = llFieldPhotoToc;
    this.llRefundVoice = llRefundVoice;
    this.llUploadPhoto = llUploadPhoto;
    this.llVoice = llVoice;
    this.llVoiceRemark = llVoiceRemark;
    this.rowDescriptionText = rowDescriptionText;
    this.rowHasRepairOpinion = rowHasRepairOpinion;
    this.rowRefundAmount = rowRefundAmount;
    this.rowRefundTextDescription = rowRefundTextDescription;
    this.rowRefundVoice = rowRefundVoice;
    this.rowVoiceHasRepair = rowVoiceHasRepair;
    this.rowVoiceRemark = rowVoiceRemark;
    this.tabLayoutHasRepaired = tabLayoutHasRepaired;
    this.tabLayoutRefunds = tabLayoutRefunds;
    this.tabLayoutRemark = tabLayoutRemark;
    this.tvDescriptionText = tvDescriptionText;
    this.tvHasRecordTime = tvHasRecordTime;
    this.tvHasRepairdOpinion = tvHasRepairdOpinion;
    this.tvHasRepairdResult = tvHasRepairdResult;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundCommitTime = tvRefundCommitTime;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReminder = tvRefundReminder;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundTextDescription = tvRefundTextDescription;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundVoiceTime = tvRefundVoiceTime;
    this.tvRepairmanName = tvRepairmanName;
    this.tvVoiceRemark = tvVoiceRemark;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the same ScrollView that was passed to bind. The covariant return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. The caller must
   * attach it somewhere before it is shown.
   */
  @NonNull
  public static ViewTohasRepairdTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the parent supply layout params without adding
   * the view. If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewTohasRepairdTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot. This keeps the return value the inflated
    // root itself rather than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.view_tohas_repaird_toc, parent, false);
    // Attaching here instead of through inflate gives the same result, while keeping root pointing
    // at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check applies equally to freshly inflated
    // and externally supplied views.
    return bind(root);
  }

  /**
   * The ids are resolved one by one in a fixed order, and the first failed lookup decides the
   * error. For example, if ll_voice and tv_voice_time were both absent, only ll_voice would be
   * reported, because it is looked up earlier.
   */
  @NonNull
  public static ViewTohasRepairdTocBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block. The only normal exit is the return at its end.
    missingId: {
      // Each step assigns id before the lookup, so id names exactly the view that came back null
      // when a break happens.
      id = R.id.gv_has_repaird_photos;
      ExpandGridView gvHasRepairdPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvHasRepairdPhotos == null) {
        break missingId;
      }

      id = R.id.gv_repaird_photos_remark;
      ExpandGridView gvRepairdPhotosRemark = ViewBindings.findChildViewById(rootView, id);
      if (gvRepairdPhotosRemark == null) {
        break missingId;
      }

      id = R.id.img_record_wave;
      ImageView imgRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordWave == null) {
        break missingId;
      }

      id = R.id.img_refund_record_wave;
      ImageView imgRefundRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundRecordWave == null) {
        break missingId;
      }

      id = R.id.img_wave_remark;
      ImageView imgWaveRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgWaveRemark == null) {
        break missingId;
      }

      id = R.id.ll_field_photo_toc;
      LinearLayout llFieldPhotoToc = ViewBindings.findChildViewById(rootView, id);
      if (llFieldPhotoToc == null) {
        break missingId;
      }

      id = R.id.ll_refund_voice;
      LinearLayout llRefundVoice = ViewBindings.findChildViewById(rootView, id);
      if (llRefundVoice == null) {
        break missingId;
      }

      id = R.id.ll_upload_photo;
      LinearLayout llUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_remark;
      LinearLayout llVoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceRemark == null) {
        break missingId;
      }

      id = R.id.row_description_text;
      TableRow rowDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (rowDescriptionText == null) {
        break missingId;
      }

      id = R.id.row_has_repair_opinion;
      TableRow rowHasRepairOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rowHasRepairOpinion == null) {
        break missingId;
      }

      id = R.id.row_refund_amount;
      TableRow rowRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowRefundAmount == null) {
        break missingId;
      }

      id = R.id.row_refund_text_description;
      TableRow rowRefundTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowRefundTextDescription == null) {
        break missingId;
      }

      id = R.id.row_refund_voice;
      TableRow rowRefundVoice = ViewBindings.findChildViewById(rootView, id);
      if (rowRefundVoice == null) {
        break missingId;
      }

      id = R.id.row_voice_has_repair;
      TableRow rowVoiceHasRepair = ViewBindings.findChildViewById(rootView, id);
      if (rowVoiceHasRepair == null) {
        break missingId;
      }

      id = R.id.row_voice_remark;
      TableRow rowVoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowVoiceRemark == null) {
        break missingId;
      }

      id = R.id.tabLayout_has_repaired;
      TableLayout tabLayoutHasRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHasRepaired == null) {
        break missingId;
      }

      id = R.id.tabLayout_refunds;
      TableLayout tabLayoutRefunds = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRefunds == null) {
        break missingId;
      }

      id = R.id.tabLayout_remark;
      TableLayout tabLayoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRemark == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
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

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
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

      id = R.id.tv_refund_reminder;
      TextView tvRefundReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReminder == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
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

      id = R.id.tv_repairman_name;
      TextView tvRepairmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairmanName == null) {
        break missingId;
      }

      id = R.id.tv_voice_remark;
      TextView tvVoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRemark == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ScrollView, for instance when bind is handed a view from another layout.
      return new ViewTohasRepairdTocBinding((ScrollView) rootView, gvHasRepairdPhotos,
          gvRepairdPhotosRemark, imgRecordWave, imgRefundRecordWave, imgWaveRemark,
          llFieldPhotoToc, llRefundVoice, llUploadPhoto, llVoice, llVoiceRemark, rowDescriptionText,
          rowHasRepairOpinion, rowRefundAmount, rowRefundTextDescription, rowRefundVoice,
          rowVoiceHasRepair, rowVoiceRemark, tabLayoutHasRepaired, tabLayoutRefunds,
          tabLayoutRemark, tvDescriptionText, tvHasRecordTime, tvHasRepairdOpinion,
          tvHasRepairdResult, tvRefundAmount, tvRefundCommitTime, tvRefundReason, tvRefundReminder,
          tvRefundStatus, tvRefundTextDescription, tvRefundTime, tvRefundVoiceTime, tvRepairmanName,
          tvVoiceRemark, tvVoiceTime);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as one ending in
    // id/ll_voice, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a binding
    // with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
