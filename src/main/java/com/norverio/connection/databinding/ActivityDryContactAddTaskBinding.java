/*
 * Binds the views of the activity_dry_contact_add_task layout to typed final fields, so callers
 * reach each widget without their own findViewById calls. A caller gets an instance from inflate,
 * which inflates the layout and hands the root to bind, or from bind directly when the layout is
 * already inflated. bind looks up each required child by id in a fixed order and wraps the title
 * bar in its own ViewTitleBarLibBinding. It builds the object only once every lookup has found a
 * view; otherwise it throws, naming the first id it could not find. Every field is set once in the
 * private constructor and never changes afterwards.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class ActivityDryContactAddTaskBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot; that is the view a caller puts
   * on screen, for example with setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clControlType;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clRepeat;

  @NonNull
  public final ConstraintLayout clStartTime;

  /**
   * Typed as MyLimitEditText because that is the class bind assigns the found view to. If the
   * layout declares another widget class under one of these ids, the assignment inside bind fails
   * with a ClassCastException rather than a missing-view error. The same holds for every other
   * typed field here.
   */
  @NonNull
  public final MyLimitEditText etPvPower;

  @NonNull
  public final MyLimitEditText etPvSell;

  @NonNull
  public final MyLimitEditText etPvSellTime;

  @NonNull
  public final MyLimitEditText etPvTime;

  @NonNull
  public final MyLimitEditText etSoc;

  /**
   * Like every other field, these image views are only found and stored by bind; no listener,
   * image or text is set on any view in this class.
   */
  @NonNull
  public final AppCompatImageView ivControlType;

  @NonNull
  public final AppCompatImageView ivPvSellTimeQues;

  @NonNull
  public final AppCompatImageView ivPvTimeQues;

  @NonNull
  public final AppCompatImageView ivRepeatDown;

  /**
   * Holds the nested binding for the included title bar, not the raw view, so the title bar's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * llCondition and the three ll_ containers after it are stored as plain LinearLayout fields, so
   * a caller can show or hide a whole group through one field.
   */
  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llPvPower;

  @NonNull
  public final LinearLayout llPvSell;

  @NonNull
  public final LinearLayout llSoc;

  /**
   * bind only checks that this list exists; it sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvControlType;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvMultipleChoices;

  @NonNull
  public final AppCompatTextView tvOpenTips;

  @NonNull
  public final AppCompatTextView tvPvPower;

  @NonNull
  public final AppCompatTextView tvPvSell;

  @NonNull
  public final AppCompatTextView tvPvSellTimeUnit;

  @NonNull
  public final AppCompatTextView tvPvSellUnit;

  @NonNull
  public final AppCompatTextView tvPvTimeUnit;

  @NonNull
  public final AppCompatTextView tvPvUnit;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView tvRepeatTitle;

  @NonNull
  public final AppCompatTextView tvSoc;

  @NonNull
  public final AppCompatTextView tvSocUnit;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private ActivityDryContactAddTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clControlType, @NonNull ConstraintLayout clEndTime,
      @NonNull ConstraintLayout clRepeat, @NonNull ConstraintLayout clStartTime,
      @NonNull MyLimitEditText etPvPower, @NonNull MyLimitEditText etPvSell,
      @NonNull MyLimitEditText etPvSellTime, @NonNull MyLimitEditText etPvTime,
      @NonNull MyLimitEditText etSoc, @NonNull AppCompatImageView ivControlType,
      @NonNull AppCompatImageView ivPvSellTimeQues, @NonNull AppCompatImageView ivPvTimeQues,
      @NonNull AppCompatImageView ivRepeatDown, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llCondition, @NonNull LinearLayout llPvPower,
      @NonNull LinearLayout llPvSell, @NonNull LinearLayout llSoc, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvCenter, @NonNull AppCompatTextView tvControlType,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvMultipleChoices,
      @NonNull AppCompatTextView tvOpenTips, @NonNull AppCompatTextView tvPvPower,
      @NonNull AppCompatTextView tvPvSell, @NonNull AppCompatTextView tvPvSellTimeUnit,
      @NonNull AppCompatTextView tvPvSellUnit, @NonNull AppCompatTextView tvPvTimeUnit,
      @NonNull AppCompatTextView tvPvUnit, @NonNull AppCompatTextView tvRepeat,
      @NonNull AppCompatTextView tvRepeatTitle, @NonNull AppCompatTextView tvSoc,
      @NonNull AppCompatTextView tvSocUnit, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.clControlType = clControlType;
    this.clEndTime = clEndTime;
    this.clRepeat = clRepeat;
    this.clStartTime = clStartTime;
    this.etPvPower = etPvPower;
    this.etPvSell = etPvSell;
    this.etPvSellTime = etPvSellTime;
    this.etPvTime = etPvTime;
    this.etSoc = etSoc;
    this.ivControlType = ivControlType;
    this.ivPvSellTimeQues = ivPvSellTimeQues;
    this.ivPvTimeQues = ivPvTimeQues;
    this.ivRepeatDown = ivRepeatDown;
    this.layoutTitle = layoutTitle;
    this.llCondition = llCondition;
    this.llPvPower = llPvPower;
    this.llPvSell = llPvSell;
    this.llSoc = llSoc;
    this.rvContent = rvContent;
    this.tvCenter = tvCenter;
    this.tvControlType = tvControlType;
    this.tvEndTime = tvEndTime;
    this.tvMultipleChoices = tvMultipleChoices;
    this.tvOpenTips = tvOpenTips;
    this.tvPvPower = tvPvPower;
    this.tvPvSell = tvPvSell;
    this.tvPvSellTimeUnit = tvPvSellTimeUnit;
    this.tvPvSellUnit = tvPvSellUnit;
    this.tvPvTimeUnit = tvPvTimeUnit;
    this.tvPvUnit = tvPvUnit;
    this.tvRepeat = tvRepeat;
    this.tvRepeatTitle = tvRepeatTitle;
    this.tvSoc = tvSoc;
    this.tvSocUnit = tvSocUnit;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container and is not attached
   * anywhere, so the caller has to place it.
   */
  @NonNull
  public static ActivityDryContactAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDryContactAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attach is false so that the call returns the layout root itself, not the parent, which is
    // what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_dry_contact_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated, such as the one produced by inflate.
   */
  @NonNull
  public static ActivityDryContactAddTaskBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at its
    // end is the only normal way out.
    missingId: {
      // Lookups run in the order written, so when several views are absent, the one earlier here
      // is reported. For example, if cl_end_time and tv_soc are both missing, the exception names
      // cl_end_time.
      id = R.id.cl_control_type;
      ConstraintLayout clControlType = ViewBindings.findChildViewById(rootView, id);
      if (clControlType == null) {
        break missingId;
      }

      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_repeat;
      ConstraintLayout clRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clRepeat == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.et_pv_power;
      MyLimitEditText etPvPower = ViewBindings.findChildViewById(rootView, id);
      if (etPvPower == null) {
        break missingId;
      }

      id = R.id.et_pv_sell;
      MyLimitEditText etPvSell = ViewBindings.findChildViewById(rootView, id);
      if (etPvSell == null) {
        break missingId;
      }

      id = R.id.et_pv_sell_time;
      MyLimitEditText etPvSellTime = ViewBindings.findChildViewById(rootView, id);
      if (etPvSellTime == null) {
        break missingId;
      }

      id = R.id.et_pv_time;
      MyLimitEditText etPvTime = ViewBindings.findChildViewById(rootView, id);
      if (etPvTime == null) {
        break missingId;
      }

      id = R.id.et_soc;
      MyLimitEditText etSoc = ViewBindings.findChildViewById(rootView, id);
      if (etSoc == null) {
        break missingId;
      }

      id = R.id.iv_control_type;
      AppCompatImageView ivControlType = ViewBindings.findChildViewById(rootView, id);
      if (ivControlType == null) {
        break missingId;
      }

      id = R.id.iv_pv_sell_time_ques;
      AppCompatImageView ivPvSellTimeQues = ViewBindings.findChildViewById(rootView, id);
      if (ivPvSellTimeQues == null) {
        break missingId;
      }

      id = R.id.iv_pv_time_ques;
      AppCompatImageView ivPvTimeQues = ViewBindings.findChildViewById(rootView, id);
      if (ivPvTimeQues == null) {
        break missingId;
      }

      id = R.id.iv_repeat_down;
      AppCompatImageView ivRepeatDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatDown == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is wrapped next in its own binding class instead of
      // being stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised while binding the title bar
      // comes out of this call ahead of a missing-view error for a later id.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_condition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_pv_power;
      LinearLayout llPvPower = ViewBindings.findChildViewById(rootView, id);
      if (llPvPower == null) {
        break missingId;
      }

      id = R.id.ll_pv_sell;
      LinearLayout llPvSell = ViewBindings.findChildViewById(rootView, id);
      if (llPvSell == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayout llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_center;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_control_type;
      AppCompatTextView tvControlType = ViewBindings.findChildViewById(rootView, id);
      if (tvControlType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_multiple_choices;
      AppCompatTextView tvMultipleChoices = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleChoices == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      AppCompatTextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_pv_power;
      AppCompatTextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPower == null) {
        break missingId;
      }

      id = R.id.tv_pv_sell;
      AppCompatTextView tvPvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvPvSell == null) {
        break missingId;
      }

      id = R.id.tv_pv_sell_time_unit;
      AppCompatTextView tvPvSellTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvSellTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_pv_sell_unit;
      AppCompatTextView tvPvSellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvSellUnit == null) {
        break missingId;
      }

      id = R.id.tv_pv_time_unit;
      AppCompatTextView tvPvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_pv_unit;
      AppCompatTextView tvPvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPvUnit == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_title;
      AppCompatTextView tvRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      AppCompatTextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_soc_unit;
      AppCompatTextView tvSocUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSocUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class would throw
      // ClassCastException here even though every child was found.
      return new ActivityDryContactAddTaskBinding((LinearLayout) rootView, clControlType, clEndTime,
          clRepeat, clStartTime, etPvPower, etPvSell, etPvSellTime, etPvTime, etSoc,
          ivControlType, ivPvSellTimeQues, ivPvTimeQues, ivRepeatDown, binding_layoutTitle,
          llCondition, llPvPower, llPvSell, llSoc, rvContent, tvCenter, tvControlType, tvEndTime,
          tvMultipleChoices, tvOpenTips, tvPvPower, tvPvSell, tvPvSellTimeUnit, tvPvSellUnit, tvPvTimeUnit, tvPvUnit, tvRepeat, tvRepeatTitle, tvSoc, tvSocUnit,
          tvStartTime);
    }
    // Reached only by a break. getResourceName turns the stored id into its full name in the form
    // package:id/entry, so a missing start-time view gives a message ending in id/tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
