/*
 * Holds direct references to sixteen views inside one inflated tree whose root is a ScrollView, so
 * callers use fields instead of searching the tree. Every instance comes from bind, reached
 * directly or through either inflate overload. Inflate builds the tree from
 * R.layout.view_tobe_evaluate_toc and hands its root to bind, which resolves every child ID and
 * passes the results to the private constructor. The fields are final, so a binding stays tied to
 * the tree it was built from, and a new tree needs a new binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

/**
 * Once bind returns, every public field is non-null, because bind builds an instance only after
 * every lookup has succeeded.
 */
public final class ViewTobeEvaluateTocBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ScrollView; getRoot exposes it with that
   * narrowed type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgEvaluateWave;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * The four rating bars use the project's MaterialRatingBar class. A view with one of these IDs
   * declared as another type makes the typed lookup in bind throw ClassCastException rather than
   * break to the error path.
   */
  @NonNull
  public final MaterialRatingBar rbarAcceptanceQuality;

  @NonNull
  public final MaterialRatingBar rbarAcceptanceSpeed;

  @NonNull
  public final MaterialRatingBar rbarAttitude;

  @NonNull
  public final MaterialRatingBar rbarSatisfaction;

  @NonNull
  public final TableRow rowAcceptanceOpinionToc;

  @NonNull
  public final TableRow rowVoiceHasAcception;

  @NonNull
  public final TextView tvAcceptancOpinion;

  @NonNull
  public final TextView tvAcceptanceCommit;

  @NonNull
  public final TextView tvAcceptanceResult;

  @NonNull
  public final TextView tvAcceptanceTime;

  @NonNull
  public final TextView tvCheckerName;

  @NonNull
  public final TextView tvHasEvaluate;

  @NonNull
  public final TextView tvTobeEvaluate;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances exist only through bind, which passes a non-null view found under
   * rootView for every argument.
   */
  private ViewTobeEvaluateTocBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgEvaluateWave, @NonNull LinearLayout llVoice,
      @NonNull MaterialRatingBar rbarAcceptanceQuality,
      @NonNull MaterialRatingBar rbarAcceptanceSpeed, @NonNull MaterialRatingBar rbarAttitude,
      @NonNull MaterialRatingBar rbarSatisfaction, @NonNull TableRow rowAcceptanceOpinionToc,
      @NonNull TableRow rowVoiceHasAcception, @NonNull TextView tvAcceptancOpinion,
      @NonNull TextView tvAcceptanceCommit, @NonNull TextView tvAcceptanceResult,
      @NonNull TextView tvAcceptanceTime, @NonNull TextView tvCheckerName,
      @NonNull TextView tvHasEvaluate, @NonNull TextView tvTobeEvaluate,
      @NonNull TextView tvVoiceTime) {
    // Adding or removing a view means changing the fields, this parameter list, the lookups in
    // bind and the constructor call there together, all in the same order.
    this.rootView = rootView;
    this.imgEvaluateWave = imgEvaluateWave;
    this.llVoice = llVoice;
    this.rbarAcceptanceQuality = rbarAcceptanceQuality;
    this.rbarAcceptanceSpeed = rbarAcceptanceSpeed;
    this.rbarAttitude = rbarAttitude;
    this.rbarSatisfaction = rbarSatisfaction;
    this.rowAcceptanceOpinionToc = rowAcceptanceOpinionToc;
    this.rowVoiceHasAcception = rowVoiceHasAcception;
    this.tvAcceptancOpinion = tvAcceptancOpinion;
    this.tvAcceptanceCommit = tvAcceptanceCommit;
    this.tvAcceptanceResult = tvAcceptanceResult;
    this.tvAcceptanceTime = tvAcceptanceTime;
    this.tvCheckerName = tvCheckerName;
    this.tvHasEvaluate = tvHasEvaluate;
    this.tvTobeEvaluate = tvTobeEvaluate;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * root is left detached.
   */
  @NonNull
  public static ViewTobeEvaluateTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ViewTobeEvaluateTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_tobe_evaluate_toc, parent, false);
    // Attaching by hand keeps root pointing at the inflated view, which bind must search and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTobeEvaluateTocBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. Setting id before each
    // lookup leaves it holding the ID that came back null when the block exits.
    missingId: {
      id = R.id.img_evaluate_wave;
      ImageView imgEvaluateWave = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluateWave == null) {
        break missingId;
      }

      // Example: if img_evaluate_wave is found but ll_voice is not, the break leaves id equal to
      // R.id.ll_voice, so the message names ll_voice and no later ID is checked.
      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rbar_acceptance_quality;
      MaterialRatingBar rbarAcceptanceQuality = ViewBindings.findChildViewById(rootView, id);
      if (rbarAcceptanceQuality == null) {
        break missingId;
      }

      id = R.id.rbar_acceptance_speed;
      MaterialRatingBar rbarAcceptanceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rbarAcceptanceSpeed == null) {
        break missingId;
      }

      id = R.id.rbar_attitude;
      MaterialRatingBar rbarAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbarAttitude == null) {
        break missingId;
      }

      id = R.id.rbar_satisfaction;
      MaterialRatingBar rbarSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rbarSatisfaction == null) {
        break missingId;
      }

      id = R.id.row_acceptance_opinion_toc;
      TableRow rowAcceptanceOpinionToc = ViewBindings.findChildViewById(rootView, id);
      if (rowAcceptanceOpinionToc == null) {
        break missingId;
      }

      id = R.id.row_voice_has_acception;
      TableRow rowVoiceHasAcception = ViewBindings.findChildViewById(rootView, id);
      if (rowVoiceHasAcception == null) {
        break missingId;
      }

      id = R.id.tv_acceptanc_opinion;
      TextView tvAcceptancOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptancOpinion == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_commit;
      TextView tvAcceptanceCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceCommit == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_result;
      TextView tvAcceptanceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceResult == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_time;
      TextView tvAcceptanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceTime == null) {
        break missingId;
      }

      id = R.id.tv_checker_name;
      TextView tvCheckerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerName == null) {
        break missingId;
      }

      id = R.id.tv_has_evaluate;
      TextView tvHasEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvHasEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_tobe_evaluate;
      TextView tvTobeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvTobeEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a ScrollView.
      return new ViewTobeEvaluateTocBinding((ScrollView) rootView, imgEvaluateWave, llVoice,
          rbarAcceptanceQuality, rbarAcceptanceSpeed, rbarAttitude, rbarSatisfaction,
          rowAcceptanceOpinionToc, rowVoiceHasAcception, tvAcceptancOpinion, tvAcceptanceCommit,
          tvAcceptanceResult, tvAcceptanceTime, tvCheckerName, tvHasEvaluate, tvTobeEvaluate,
          tvVoiceTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
