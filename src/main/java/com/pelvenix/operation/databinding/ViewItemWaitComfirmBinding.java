/*
 * Binds the view_item_wait_comfirm layout, whose root is a CardView, and exposes thirteen of its
 * views as public final fields. One of those fields is the root itself, and the other twelve are
 * children found by id. inflate creates the hierarchy and passes it to bind. bind resolves each
 * child in the order written and builds the object only when all are present. Otherwise it stops
 * at the first missing id and throws a NullPointerException that names it. Because every field is
 * final and non-null, code holding a binding can use any field without checks.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.CircleImageView;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;

public final class ViewItemWaitComfirmBinding implements ViewBinding {
  /**
   * The same object as llItemWaitComfirm, and getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgLogo;

  /**
   * Not a separate child: bind sets this to rootView itself, so the root layout's own id maps to
   * this field.
   */
  @NonNull
  public final CardView llItemWaitComfirm;

  @NonNull
  public final LinearLayout llRepairBysomeone;

  @NonNull
  public final ParentLinearLayout llWaitComfirm;

  @NonNull
  public final MaterialRatingBar mratingbarOrderComfirm;

  @NonNull
  public final TableRow rowServicer;

  @NonNull
  public final TextView tvOpPlantName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvReceivePrice;

  @NonNull
  public final TextView tvReceiveServicer;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairdBySomeone;

  /**
   * rootView and llItemWaitComfirm reach this constructor as the same CardView, so the object ends
   * up stored in two fields.
   */
  private ViewItemWaitComfirmBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgLogo, @NonNull CardView llItemWaitComfirm,
      @NonNull LinearLayout llRepairBysomeone, @NonNull ParentLinearLayout llWaitComfirm,
      @NonNull MaterialRatingBar mratingbarOrderComfirm, @NonNull TableRow rowServicer,
      @NonNull TextView tvOpPlantName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvReceivePrice, @NonNull TextView tvReceiveServicer,
      @NonNull TextView tvReceiveTime, @NonNull TextView tvRepairTime,
      @NonNull TextView tvRepairdBySomeone) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llItemWaitComfirm = llItemWaitComfirm;
    this.llRepairBysomeone = llRepairBysomeone;
    this.llWaitComfirm = llWaitComfirm;
    this.mratingbarOrderComfirm = mratingbarOrderComfirm;
    this.rowServicer = rowServicer;
    this.tvOpPlantName = tvOpPlantName;
    this.tvOrderNum = tvOrderNum;
    this.tvReceivePrice = tvReceivePrice;
    this.tvReceiveServicer = tvReceiveServicer;
    this.tvReceiveTime = tvReceiveTime;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairdBySomeone = tvRepairdBySomeone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWaitComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so a non-null parent only sets the root's
   * layout parameters. The root is attached by addView only when requested, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewItemWaitComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_wait_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWaitComfirmBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. img_logo is checked first, so it is the one named if it and later views are all
      // missing.
      id = R.id.img_logo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView and would not match the root's
      // own id. That is why the root is cast directly instead of being looked up. A root that is
      // not a CardView throws ClassCastException here, before any of the later lookups run.
      CardView llItemWaitComfirm = (CardView) rootView;

      id = R.id.ll_repair_bysomeone;
      LinearLayout llRepairBysomeone = ViewBindings.findChildViewById(rootView, id);
      if (llRepairBysomeone == null) {
        break missingId;
      }

      id = R.id.ll_wait_comfirm;
      ParentLinearLayout llWaitComfirm = ViewBindings.findChildViewById(rootView, id);
      if (llWaitComfirm == null) {
        break missingId;
      }

      // MaterialRatingBar and ParentLinearLayout are looked up like the platform widgets, and the
      // generic findChildViewById infers the type from the assignment.
      id = R.id.mratingbar_order_comfirm;
      MaterialRatingBar mratingbarOrderComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mratingbarOrderComfirm == null) {
        break missingId;
      }

      id = R.id.row_servicer;
      TableRow rowServicer = ViewBindings.findChildViewById(rootView, id);
      if (rowServicer == null) {
        break missingId;
      }

      id = R.id.tv_op_plant_name;
      TextView tvOpPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpPlantName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_price;
      TextView tvReceivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_servicer;
      TextView tvReceiveServicer = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveServicer == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_repaird_by_someone;
      TextView tvRepairdBySomeone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairdBySomeone == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llItemWaitComfirm, so both fields
      // refer to the same CardView.
      return new ViewItemWaitComfirmBinding((CardView) rootView, imgLogo, llItemWaitComfirm,
          llRepairBysomeone, llWaitComfirm, mratingbarOrderComfirm, rowServicer, tvOpPlantName,
          tvOrderNum, tvReceivePrice, tvReceiveServicer, tvReceiveTime, tvRepairTime,
          tvRepairdBySomeone);
    }
    // getResourceName turns the last assigned id into a readable package:type/name string, such as
    // one ending in id/tv_order_num when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
