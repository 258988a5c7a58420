/*
 * Gives typed access to the ten views of the view_tobe_repair layout, whose root is a
 * LinearLayout. The two inflate overloads create the layout and pass its root to bind; callers
 * that already hold an inflated root call bind directly. bind looks up every view by id in a fixed
 * order and builds the binding only when all are found, otherwise it throws naming the first
 * missing id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

public final class ViewTobeRepairBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the return type narrowed to LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioRecBtn;

  @NonNull
  public final EditText etRepairOpinion;

  @NonNull
  public final ExpandGridView gvToRepairPhotos;

  @NonNull
  public final ImageView imgRecordDelete;

  @NonNull
  public final ImageView imgRecordWave;

  @NonNull
  public final LinearLayout llPlayRecord;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvRecordSecond;

  @NonNull
  public final TextView tvRepairCommit;

  @NonNull
  public final TextView tvRepairResult;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private ViewTobeRepairBinding(@NonNull LinearLayout rootView, @NonNull TextView audioRecBtn,
      @NonNull EditText etRepairOpinion, @NonNull ExpandGridView gvToRepairPhotos,
      @NonNull ImageView imgRecordDelete, @NonNull ImageView imgRecordWave,
      @NonNull LinearLayout llPlayRecord, @NonNull TextView textView,
      @NonNull TextView tvRecordSecond, @NonNull TextView tvRepairCommit,
      @NonNull TextView tvRepairResult) {
    this.rootView = rootView;
    this.audioRecBtn = audioRecBtn;
    this.etRepairOpinion = etRepairOpinion;
    this.gvToRepairPhotos = gvToRepairPhotos;
    this.imgRecordDelete = imgRecordDelete;
    this.imgRecordWave = imgRecordWave;
    this.llPlayRecord = llPlayRecord;
    this.textView = textView;
    this.tvRecordSecond = tvRecordSecond;
    this.tvRepairCommit = tvRepairCommit;
    this.tvRepairResult = tvRepairResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTobeRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTobeRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself, not
    // parent; parent is still passed so it can supply layout params for that root.
    View root = inflater.inflate(R.layout.view_tobe_repair, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTobeRepairBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was absent. Example: if et_repair_opinion is missing, the audio_rec_btn
    // check passes, id holds R.id.et_repair_opinion, and no later lookup runs.
    missingId: {
      id = R.id.audio_rec_btn;
      // Assigning the generic result to a TextView throws ClassCastException if the view with this
      // id is of another type.
      TextView audioRecBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecBtn == null) {
        break missingId;
      }

      id = R.id.et_repair_opinion;
      EditText etRepairOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etRepairOpinion == null) {
        break missingId;
      }

      id = R.id.gv_to_repair_photos;
      ExpandGridView gvToRepairPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvToRepairPhotos == null) {
        break missingId;
      }

      id = R.id.img_record_delete;
      ImageView imgRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordDelete == null) {
        break missingId;
      }

      id = R.id.img_record_wave;
      ImageView imgRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordWave == null) {
        break missingId;
      }

      id = R.id.ll_play_record;
      LinearLayout llPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecord == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_record_second;
      TextView tvRecordSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSecond == null) {
        break missingId;
      }

      id = R.id.tv_repair_commit;
      TextView tvRepairCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCommit == null) {
        break missingId;
      }

      id = R.id.tv_repair_result;
      TextView tvRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairResult == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ViewTobeRepairBinding((LinearLayout) rootView, audioRecBtn, etRepairOpinion,
          gvToRepairPhotos, imgRecordDelete, imgRecordWave, llPlayRecord, textView,
          tvRecordSecond, tvRepairCommit, tvRepairResult);
    }
    // Java keeps labels and local variables in separate namespaces, so this local may share the
    // name of the label above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
