/*
 * Gives typed access to twenty-six views of the view_tohas_acceptance layout, whose root is a
 * ScrollView: four MaterialRatingBars, seven TableRows, eleven TextViews and four other views and
 * layouts. Callers inflate the layout through either inflate overload or pass an existing root to
 * bind. bind resolves the ids one by one and builds the binding only if every view exists;
 * otherwise it throws with the name of the first absent id. The resulting references are final and
 * never reassigned.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

public final class ViewTohasAcceptanceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView, which matches the cast performed in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first view bind looks up, so a layout lacking every id produces a failure message naming
   * img_evaluate_wave.
   */
  @NonNull
  public final ImageView imgEvaluateWave;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * The four rating bars are bound by id only; nothing in this class sets or reads their values.
   */
  @NonNull
  public final MaterialRatingBar rbarAcceptanceAttitude;

  @NonNull
  public final MaterialRatingBar rbarAcceptancePrice;

  @NonNull
  public final MaterialRatingBar rbarAccpetianceIntegrity;

  @NonNull
  public final MaterialRatingBar rbarAccpetianceQuality;

  @NonNull
  public final RelativeLayout rllEvaluateHeader;

  /**
   * Seven TableRow fields start here; bind requires each of their ids to resolve to a TableRow or
   * subclass.
   */
  @NonNull
  public final TableRow rowAccpetianceIntegrity;

  @NonNull
  public final TableRow rowAccpetiancePrice;

  @NonNull
  public final TableRow rowAccpetianceQuality;

  @NonNull
  public final TableRow rowDescriptionOpinionTob;

  @NonNull
  public final TableRow rowDescriptionVoiceTob;

  @NonNull
  public final TableRow rowOperaAttitude;

  @NonNull
  public final TableRow rowSettlementMoney;

  /**
   * textView, textView1 and textView11 are separate ids. R.id.textView is the same constant
   * ViewTobeRepairBinding looks up, which causes no clash because each bind searches only the root
   * it is given.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAcceptanceCommit;

  @NonNull
  public final TextView tvAcceptionTime;

  @NonNull
  public final TextView tvAccpetanceOpinion;

  @NonNull
  public final TextView tvAccpetanceResult;

  @NonNull
  public final TextView tvOpPriceUnit;

  @NonNull
  public final TextView tvSettlementMoney;

  @NonNull
  public final TextView tvSettlementStatus;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Typed as plain View, so any widget carrying id view1 satisfies bind; only its absence can make
   * that lookup fail.
   */
  @NonNull
  public final View view1;

  /**
   * Private; only bind creates instances, passing the cast root and twenty-six views it has
   * checked for null.
   */
  private ViewTohasAcceptanceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgEvaluateWave, @NonNull LinearLayout llVoice,
      @NonNull MaterialRatingBar rbarAcceptanceAttitude,
      @NonNull MaterialRatingBar rbarAcceptancePrice,
      @NonNull MaterialRatingBar rbarAccpetianceIntegrity,
      @NonNull MaterialRatingBar rbarAccpetianceQuality,
      @NonNull RelativeLayout rllEvaluateHeader, @NonNull TableRow rowAccpetianceIntegrity,
      @NonNull TableRow rowAccpetiancePrice, @NonNull TableRow rowAccpetianceQuality,
      @NonNull TableRow rowDescriptionOpinionTob, @NonNull TableRow rowDescriptionVoiceTob,
      @NonNull TableRow rowOperaAttitude, @NonNull TableRow rowSettlementMoney,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView11,
      @NonNull TextView tvAcceptanceCommit, @NonNull TextView tvAcceptionTime,
      @NonNull TextView tvAccpetanceOpinion, @NonNull TextView tvAccpetanceResult,
      @NonNull TextView tvOpPriceUnit, @NonNull TextView tvSettlementMoney,
      @NonNull TextView tvSettlementStatus, @NonNull TextView tvVoiceTime, @NonNull View view1) {
    this.rootView = rootView;
    this.imgEvaluateWave = imgEvaluateWave;
    this.llVoice = llVoice;
    this.rbarAcceptanceAttitude = rbarAcceptanceAttitude;
    this.rbarAcceptancePrice = rbarAcceptancePrice;
    this.rbarAccpetianceIntegrity = rbarAccpetianceIntegrity;
    this.rbarAccpetianceQuality = rbarAccpetianceQuality;
    this.rllEvaluateHeader = rllEvaluateHeader;
    this.rowAccpetianceIntegrity = rowAccpetianceIntegrity;
    this.rowAccpetiancePrice = rowAccpetiancePrice;
    this.rowAccpetianceQuality = rowAccpetianceQuality;
    this.rowDescriptionOpinionTob = rowDescriptionOpinionTob;
    this.rowDescriptionVoiceTob = rowDescriptionVoiceTob;
    this.rowOperaAttitude = rowOperaAttitude;
    this.rowSettlementMoney = rowSettlementMoney;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.tvAcceptanceCommit = tvAcceptanceCommit;
    this.tvAcceptionTime = tvAcceptionTime;
    this.tvAccpetanceOpinion = tvAccpetanceOpinion;
    this.tvAccpetanceResult = tvAccpetanceResult;
    this.tvOpPriceUnit = tvOpPriceUnit;
    this.tvSettlementMoney = tvSettlementMoney;
    this.tvSettlementStatus = tvSettlementStatus;
    this.tvVoiceTime = tvVoiceTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTohasAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTohasAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.view_tohas_acceptance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTohasAcceptanceBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves id pointing at the failed lookup.
    // Example: if all views through rll_evaluate_header exist but row_accpetiance_integrity does
    // not, seven lookups succeed, id equals R.id.row_accpetiance_integrity, and the remaining
    // eighteen are skipped.
    missingId: {
      id = R.id.img_evaluate_wave;
      // findChildViewById looks inside the children of rootView, not at rootView itself; because a
      // ScrollView holds at most one direct child, each of these ids must sit in that child's
      // subtree.
      ImageView imgEvaluateWave = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluateWave == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rbar_acceptance_attitude;
      MaterialRatingBar rbarAcceptanceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbarAcceptanceAttitude == null) {
        break missingId;
      }

      id = R.id.rbar_acceptance_price;
      MaterialRatingBar rbarAcceptancePrice = ViewBindings.findChildViewById(rootView, id);
      if (rbarAcceptancePrice == null) {
        break missingId;
      }

      id = R.id.rbar_accpetiance_integrity;
      MaterialRatingBar rbarAccpetianceIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (rbarAccpetianceIntegrity == null) {
        break missingId;
      }

      id = R.id.rbar_accpetiance_quality;
      MaterialRatingBar rbarAccpetianceQuality = ViewBindings.findChildViewById(rootView, id);
      if (rbarAccpetianceQuality == null) {
        break missingId;
      }

      id = R.id.rll_evaluate_header;
      RelativeLayout rllEvaluateHeader = ViewBindings.findChildViewById(rootView, id);
      if (rllEvaluateHeader == null) {
        break missingId;
      }

      id = R.id.row_accpetiance_integrity;
      // The generic result is assigned to a TableRow; if the layout gives this id another view
      // type, ClassCastException is thrown here instead of the missing-view exception.
      TableRow rowAccpetianceIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (rowAccpetianceIntegrity == null) {
        break missingId;
      }

      id = R.id.row_accpetiance_price;
      TableRow rowAccpetiancePrice = ViewBindings.findChildViewById(rootView, id);
      if (rowAccpetiancePrice == null) {
        break missingId;
      }

      id = R.id.row_accpetiance_quality;
      TableRow rowAccpetianceQuality = ViewBindings.findChildViewById(rootView, id);
      if (rowAccpetianceQuality == null) {
        break missingId;
      }

      id = R.id.row_description_opinion_tob;
      TableRow rowDescriptionOpinionTob = ViewBindings.findChildViewById(rootView, id);
      if (rowDescriptionOpinionTob == null) {
        break missingId;
      }

      id = R.id.row_description_voice_tob;
      TableRow rowDescriptionVoiceTob = ViewBindings.findChildViewById(rootView, id);
      if (rowDescriptionVoiceTob == null) {
        break missingId;
      }

      id = R.id.row_opera_attitude;
      TableRow rowOperaAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rowOperaAttitude == null) {
        break missingId;
      }

      id = R.id.row_settlement_money;
      TableRow rowSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowSettlementMoney == null) {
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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_commit;
      TextView tvAcceptanceCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceCommit == null) {
        break missingId;
      }

      id = R.id.tv_acception_time;
      TextView tvAcceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptionTime == null) {
        break missingId;
      }

      id = R.id.tv_accpetance_opinion;
      TextView tvAccpetanceOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvAccpetanceOpinion == null) {
        break missingId;
      }

      id = R.id.tv_accpetance_result;
      TextView tvAccpetanceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAccpetanceResult == null) {
        break missingId;
      }

      id = R.id.tv_op_price_unit;
      TextView tvOpPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_settlement_money;
      TextView tvSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementMoney == null) {
        break missingId;
      }

      id = R.id.tv_settlement_status;
      TextView tvSettlementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementStatus == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.view1;
      // The last lookup; since its type is View, absence is the only way it can fail.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached after all twenty-six lookups succeed; the ScrollView cast fails with
      // ClassCastException if bind was handed a root of another type, even though every child id
      // was found.
      return new ViewTohasAcceptanceBinding((ScrollView) rootView, imgEvaluateWave, llVoice,
          rbarAcceptanceAttitude, rbarAcceptancePrice, rbarAccpetianceIntegrity,
          rbarAccpetianceQuality, rllEvaluateHeader, rowAccpetianceIntegrity, rowAccpetiancePrice,
          rowAccpetianceQuality, rowDescriptionOpinionTob, rowDescriptionVoiceTob, rowOperaAttitude,
          rowSettlementMoney, textView, textView1, textView11, tvAcceptanceCommit, tvAcceptionTime,
          tvAccpetanceOpinion, tvAccpetanceResult, tvOpPriceUnit, tvSettlementMoney,
          tvSettlementStatus, tvVoiceTime, view1);
    }
    // Reached only by a break; the local reuses the label's name, which Java permits since labels
    // and variables do not share a namespace. getResourceName yields the package:id/name string of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name appended, so the problem
    // surfaces at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
