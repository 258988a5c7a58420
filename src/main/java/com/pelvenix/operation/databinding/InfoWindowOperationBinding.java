/*
 * Binds the info_window_operation layout, exposing fifteen child views of mixed types under a
 * LinearLayout root. The children are a custom ExpandGridView, an ImageView, two LinearLayouts,
 * two TableRows and nine TextViews. Either inflate overload builds the view tree and calls bind,
 * which finds each child by id in a set order. The object is created only once every lookup has
 * succeeded, so every field holds a live view of the declared type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

public final class InfoWindowOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ExpandGridView, so the view with id gv_remark_photo must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ExpandGridView gvRemarkPhoto;

  @NonNull
  public final ImageView imgTohasRepair;

  @NonNull
  public final LinearLayout llDesphoto;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Declared as TableRow, so the layout view with id row_desComment must be a TableRow.
   */
  @NonNull
  public final TableRow rowDesComment;

  @NonNull
  public final TableRow rowDesvoice;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQaType;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvWarrantyRemark;

  /**
   * Private constructor; the fifteen views arrive already located and null-checked by bind.
   */
  private InfoWindowOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView gvRemarkPhoto, @NonNull ImageView imgTohasRepair,
      @NonNull LinearLayout llDesphoto, @NonNull LinearLayout llVoice,
      @NonNull TableRow rowDesComment, @NonNull TableRow rowDesvoice, @NonNull TextView tvDistance,
      @NonNull TextView tvOpType, @NonNull TextView tvPlantName, @NonNull TextView tvPrice,
      @NonNull TextView tvQaType, @NonNull TextView tvRepairTime, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceTime, @NonNull TextView tvWarrantyRemark) {
    this.rootView = rootView;
    this.gvRemarkPhoto = gvRemarkPhoto;
    this.imgTohasRepair = imgTohasRepair;
    this.llDesphoto = llDesphoto;
    this.llVoice = llVoice;
    this.rowDesComment = rowDesComment;
    this.rowDesvoice = rowDesvoice;
    this.tvDistance = tvDistance;
    this.tvOpType = tvOpType;
    this.tvPlantName = tvPlantName;
    this.tvPrice = tvPrice;
    this.tvQaType = tvQaType;
    this.tvRepairTime = tvRepairTime;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.tvWarrantyRemark = tvWarrantyRemark;
  }

  /**
   * Returns the LinearLayout stored by bind, the view to show or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes are not applied yet.
   */
  @NonNull
  public static InfoWindowOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately afterwards. This keeps the
    // returned view as the layout root that bind expects, rather than parent.
    View root = inflater.inflate(R.layout.info_window_operation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id set to the lookup that returned null and jumps to the
    // throw below.
    missingId: {
      id = R.id.gv_remark_photo;
      // findChildViewById is generic, so the declared local type decides the cast. If a view with
      // this id exists but is not an ExpandGridView, a ClassCastException is thrown here instead
      // of the missing-view error.
      ExpandGridView gvRemarkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvRemarkPhoto == null) {
        break missingId;
      }

      id = R.id.img_tohas_repair;
      ImageView imgTohasRepair = ViewBindings.findChildViewById(rootView, id);
      if (imgTohasRepair == null) {
        break missingId;
      }

      id = R.id.ll_desphoto;
      LinearLayout llDesphoto = ViewBindings.findChildViewById(rootView, id);
      if (llDesphoto == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.row_desComment;
      TableRow rowDesComment = ViewBindings.findChildViewById(rootView, id);
      if (rowDesComment == null) {
        break missingId;
      }

      id = R.id.row_desvoice;
      TableRow rowDesvoice = ViewBindings.findChildViewById(rootView, id);
      if (rowDesvoice == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_op_type;
      TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qa_type;
      TextView tvQaType = ViewBindings.findChildViewById(rootView, id);
      if (tvQaType == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_warranty_remark;
      TextView tvWarrantyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyRemark == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new InfoWindowOperationBinding((LinearLayout) rootView, gvRemarkPhoto, imgTohasRepair,
          llDesphoto, llVoice, rowDesComment, rowDesvoice, tvDistance, tvOpType, tvPlantName,
          tvPrice, tvQaType, tvRepairTime, tvTime, tvVoiceTime, tvWarrantyRemark);
    }
    // The ids are checked from gv_remark_photo through to tv_warranty_remark. If tv_voice_time and
    // tv_warranty_remark were both absent, only tv_voice_time would be named, because the checks
    // stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
