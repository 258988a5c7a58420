/*
 * Holds typed references to the views of the view_tohas_created layout and to a nested binding for
 * an included sub-layout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind first casts the root to LinearLayout and then looks up twenty-five descendants by id in a
 * fixed order. The view found under view_service_info is handed to
 * ViewOporderServiceInfoBinding.bind, and the binding it returns, not the raw view, is stored. Any
 * missing view makes bind throw a NullPointerException naming the first absent id. Otherwise the
 * private constructor stores everything in final public fields.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ExpandGridView;

/**
 * Every field is filled only by bind, so a held instance never has a null view reference.
 */
public final class ViewTohasCreatedBinding implements ViewBinding {
  /**
   * The same object as groupHasCreateTob; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it from the root itself, because findChildViewById only
   * searches below the root. It always equals getRoot().
   */
  @NonNull
  public final LinearLayout groupHasCreateTob;

  /**
   * Typed as the app's ExpandGridView widget, so the layout must declare that class under
   * gv_photo_review for the typed lookup to yield a usable reference.
   */
  @NonNull
  public final ExpandGridView gvPhotoReview;

  @NonNull
  public final ImageView imgRecordWave;

  @NonNull
  public final ImageView imgTobeSend;

  /**
   * Kept as a plain View since bind asks for no narrower type. Callers can only use generic View
   * methods on it without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llScenePhotos;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TableRow rowProblemDescription;

  @NonNull
  public final TableRow rowVoiceDescription;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvInverterBrands;

  @NonNull
  public final TextView tvOperaCommit;

  @NonNull
  public final TextView tvOperationType;

  @NonNull
  public final TextView tvOrderEndtime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPlantAdress;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvVoiceDescription;

  /**
   * A nested binding rather than a view. Callers reach the included layout's own views through it,
   * and its root is the view found under view_service_info.
   */
  @NonNull
  public final ViewOporderServiceInfoBinding viewServiceInfo;

  /**
   * Private, so instances come only from bind, which passes the views in the order the fields are
   * declared.
   */
  private ViewTohasCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupHasCreateTob, @NonNull ExpandGridView gvPhotoReview,
      @NonNull ImageView imgRecordWave, @NonNull ImageView imgTobeSend, @NonNull View line,
      @NonNull LinearLayout llScenePhotos, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout relativeLayout, @NonNull TableRow rowProblemDescription,
      @NonNull TableRow rowVoiceDescription, @NonNull TextView textView,
      @NonNull TextView textView22, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvInverterBrands,
      @NonNull TextView tvOperaCommit, @NonNull TextView tvOperationType,
      @NonNull TextView tvOrderEndtime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvPlantAdress,
      @NonNull TextView tvPlantName, @NonNull TextView tvProblemDescription,
      @NonNull TextView tvProblemType, @NonNull TextView tvVoiceDescription,
      @NonNull ViewOporderServiceInfoBinding viewServiceInfo) {
    this.rootView = rootView;
    this.groupHasCreateTob = groupHasCreateTob;
    this.gvPhotoReview = gvPhotoReview;
    this.imgRecordWave = imgRecordWave;
    this.imgTobeSend = imgTobeSend;
    this.line = line;
    this.llScenePhotos = llScenePhotos;
    this.llVoice = llVoice;
    this.relativeLayout = relativeLayout;
    this.rowProblemDescription = rowProblemDescription;
    this.rowVoiceDescription = rowVoiceDescription;
    this.textView = textView;
    this.textView22 = textView22;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvInverterBrands = tvInverterBrands;
    this.tvOperaCommit = tvOperaCommit;
    this.tvOperationType = tvOperationType;
    this.tvOrderEndtime = tvOrderEndtime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPlantAdress = tvPlantAdress;
    this.tvPlantName = tvPlantName;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemType = tvProblemType;
    this.tvVoiceDescription = tvVoiceDescription;
    this.viewServiceInfo = viewServiceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is neither attached nor given parent
   * layout parameters, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewTohasCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the branch below calls
   * parent.addView.
   */
  @NonNull
  public static ViewTohasCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only supplies layout
    // parameters, and attaching is done in the separate step below.
    View root = inflater.inflate(R.layout.view_tohas_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids. The root must be a LinearLayout, because it
   * is cast before any lookup.
   */
  @NonNull
  public static ViewTohasCreatedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the rest of the lookups, the
    // nested bind and the constructor, and leads to the throw after the block.
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child is searched. This differs from a missing child, which gives a NullPointerException.
      LinearLayout groupHasCreateTob = (LinearLayout) rootView;

      // Lookups follow this fixed order, and id is updated before each one. If gv_photo_review and
      // img_record_wave exist but img_tobe_send does not, the message names img_tobe_send and the
      // other twenty-two lookups never run.
      id = R.id.gv_photo_review;
      ExpandGridView gvPhotoReview = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotoReview == null) {
        break missingId;
      }

      id = R.id.img_record_wave;
      ImageView imgRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordWave == null) {
        break missingId;
      }

      id = R.id.img_tobe_send;
      ImageView imgTobeSend = ViewBindings.findChildViewById(rootView, id);
      if (imgTobeSend == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_scene_photos;
      LinearLayout llScenePhotos = ViewBindings.findChildViewById(rootView, id);
      if (llScenePhotos == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.row_problem_description;
      TableRow rowProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowProblemDescription == null) {
        break missingId;
      }

      id = R.id.row_voice_description;
      TableRow rowVoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowVoiceDescription == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_inverter_brands;
      TextView tvInverterBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterBrands == null) {
        break missingId;
      }

      id = R.id.tv_opera_commit;
      TextView tvOperaCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaCommit == null) {
        break missingId;
      }

      id = R.id.tv_operation_type;
      TextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      id = R.id.tv_order_endtime;
      TextView tvOrderEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndtime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_plant_adress;
      TextView tvPlantAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAdress == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      TextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.tv_voice_description;
      TextView tvVoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDescription == null) {
        break missingId;
      }

      // Looked up as a plain View because the concrete type belongs to the included layout; only
      // its presence is checked here.
      id = R.id.view_service_info;
      View viewServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceInfo == null) {
        break missingId;
      }
      // Binding the included view happens only after all twenty-five lookups succeed. Whatever
      // this call does with the included layout's own children happens before the outer binding is
      // built.
      ViewOporderServiceInfoBinding binding_viewServiceInfo = ViewOporderServiceInfoBinding.bind(viewServiceInfo);

      // Passes the nested binding in place of the raw view. The explicit root cast repeats the
      // earlier one on the same object, so both root fields refer to one view.
      return new ViewTohasCreatedBinding((LinearLayout) rootView, groupHasCreateTob, gvPhotoReview,
          imgRecordWave, imgTobeSend, line, llScenePhotos, llVoice, relativeLayout,
          rowProblemDescription, rowVoiceDescription, textView, textView22, tvContactName,
          tvContactPhone, tvInverterBrands, tvOperaCommit, tvOperationType, tvOrderEndtime,
          tvOrderNo, tvOrderPrice, tvPlantAdress, tvPlantName, tvProblemDescription, tvProblemType,
          tvVoiceDescription, binding_viewServiceInfo);
    }
    // id is the one whose lookup failed; getResourceName turns it into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
