/*
 * Holds direct references to thirty-two views inside one inflated tree whose root is a
 * LinearLayout, for a screen that mixes cards, table rows and layouts, text fields, a checkbox and
 * a price entry field. Every instance comes from bind, either directly or through inflate, which
 * builds the tree from R.layout.view_tobe_received and passes its root to bind. Bind looks up
 * every child ID under that root and builds the binding only if all of them resolve; otherwise it
 * throws with the name of the first missing ID. The public fields are final and set once in the
 * private constructor, so each binding stays tied to the tree it came from.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.PointLimitEditText;

/**
 * Once bind returns, all thirty-two public fields are non-null. Code holding a binding can use any
 * field without a null check, but must build a new binding if the tree is inflated again.
 */
public final class ViewTobeReceivedBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewReveice;

  /**
   * Typed as AppCompatCheckBox, so the layout's view with this ID must be that class or a subclass
   * for the lookup to succeed.
   */
  @NonNull
  public final AppCompatCheckBox cbOperaAgreement;

  /**
   * Declared as a TextView; bind looks it up with that type, and the name is used as it stands.
   */
  @NonNull
  public final TextView cbOrderCustomPrice;

  @NonNull
  public final TextView cbProvidersAssess;

  /**
   * PointLimitEditText is the project's own widget; the lookup in bind requires the view with this
   * ID to be that class or a subclass.
   */
  @NonNull
  public final PointLimitEditText etServiceSetPrice;

  @NonNull
  public final ImageView imgWave;

  /**
   * Bound as a TableRow, and llHascancelRecriveTob below as a CardView; the field types, not the
   * prefixes, decide what the layout must declare.
   */
  @NonNull
  public final TableRow llDescriptionText;

  @NonNull
  public final CardView llHascancelRecriveTob;

  @NonNull
  public final LinearLayout llOpPersonnel;

  @NonNull
  public final LinearLayout llOpsendInfo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rllServiceSetPrice;

  @NonNull
  public final TableRow rowReceiveVoiceTob;

  @NonNull
  public final TableLayout tabLayoutCancelReceivedTob;

  @NonNull
  public final TableLayout tabLayoutOverDate;

  /**
   * The three plain textView fields are bound by the IDs textView, textView1 and textView2, which
   * appear in the same sequence in bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvEstimateOpTime;

  @NonNull
  public final TextView tvOperaCommit;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOverDateTime;

  @NonNull
  public final TextView tvRepairmanName;

  @NonNull
  public final TextView tvRepairmanPhone;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvServiceChargerate;

  @NonNull
  public final TextView tvServiceTips;

  @NonNull
  public final TextView tvTextDescription;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances are built only by bind, after all thirty-two views have been found.
   */
  private ViewTobeReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewReveice, @NonNull AppCompatCheckBox cbOperaAgreement,
      @NonNull TextView cbOrderCustomPrice, @NonNull TextView cbProvidersAssess,
      @NonNull PointLimitEditText etServiceSetPrice, @NonNull ImageView imgWave,
      @NonNull TableRow llDescriptionText, @NonNull CardView llHascancelRecriveTob,
      @NonNull LinearLayout llOpPersonnel, @NonNull LinearLayout llOpsendInfo,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rllServiceSetPrice,
      @NonNull TableRow rowReceiveVoiceTob, @NonNull TableLayout tabLayoutCancelReceivedTob,
      @NonNull TableLayout tabLayoutOverDate, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCancelTime, @NonNull TextView tvEstimateOpTime,
      @NonNull TextView tvOperaCommit, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOverDateTime, @NonNull TextView tvRepairmanName,
      @NonNull TextView tvRepairmanPhone, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvServiceChargerate, @NonNull TextView tvServiceTips,
      @NonNull TextView tvTextDescription, @NonNull TextView tvTotal,
      @NonNull TextView tvVoiceTime) {
    // Plain assignments in parameter order. A view added to the binding needs a field, a parameter
    // here, a lookup in bind and an argument in the constructor call there, kept in the same
    // order.
    this.rootView = rootView;
    this.cardviewReveice = cardviewReveice;
    this.cbOperaAgreement = cbOperaAgreement;
    this.cbOrderCustomPrice = cbOrderCustomPrice;
    this.cbProvidersAssess = cbProvidersAssess;
    this.etServiceSetPrice = etServiceSetPrice;
    this.imgWave = imgWave;
    this.llDescriptionText = llDescriptionText;
    this.llHascancelRecriveTob = llHascancelRecriveTob;
    this.llOpPersonnel = llOpPersonnel;
    this.llOpsendInfo = llOpsendInfo;
    this.llVoice = llVoice;
    this.rllServiceSetPrice = rllServiceSetPrice;
    this.rowReceiveVoiceTob = rowReceiveVoiceTob;
    this.tabLayoutCancelReceivedTob = tabLayoutCancelReceivedTob;
    this.tabLayoutOverDate = tabLayoutOverDate;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTime = tvCancelTime;
    this.tvEstimateOpTime = tvEstimateOpTime;
    this.tvOperaCommit = tvOperaCommit;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOverDateTime = tvOverDateTime;
    this.tvRepairmanName = tvRepairmanName;
    this.tvRepairmanPhone = tvRepairmanPhone;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvServiceChargerate = tvServiceChargerate;
    this.tvServiceTips = tvServiceTips;
    this.tvTextDescription = tvTextDescription;
    this.tvTotal = tvTotal;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the top of the bound tree; every child field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ViewTobeReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ViewTobeReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent.
    // A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_tobe_received, parent, false);
    // Adding the view by hand keeps root as the inflated view, which bind searches and casts; if
    // the inflater attached it, the returned view would be the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView itself must be a LinearLayout,
   * or the cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static ViewTobeReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. Because id is
    // assigned before every lookup, it holds the failing ID when control reaches the error path.
    missingId: {
      // Lookups run in this fixed order. If two views are missing, only the earlier one is
      // reported, and a corrected layout may then fail on the next missing ID.
      id = R.id.cardview_reveice;
      CardView cardviewReveice = ViewBindings.findChildViewById(rootView, id);
      if (cardviewReveice == null) {
        break missingId;
      }

      id = R.id.cb_opera_agreement;
      AppCompatCheckBox cbOperaAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbOperaAgreement == null) {
        break missingId;
      }

      // A type mismatch here is not reported by the null check: the typed assignment throws
      // ClassCastException instead.
      id = R.id.cb_order_custom_price;
      TextView cbOrderCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderCustomPrice == null) {
        break missingId;
      }

      id = R.id.cb_providers_assess;
      TextView cbProvidersAssess = ViewBindings.findChildViewById(rootView, id);
      if (cbProvidersAssess == null) {
        break missingId;
      }

      id = R.id.et_service_set_price;
      PointLimitEditText etServiceSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (etServiceSetPrice == null) {
        break missingId;
      }

      id = R.id.img_wave;
      ImageView imgWave = ViewBindings.findChildViewById(rootView, id);
      if (imgWave == null) {
        break missingId;
      }

      id = R.id.ll_description_text;
      TableRow llDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionText == null) {
        break missingId;
      }

      id = R.id.ll_hascancel_recrive_tob;
      CardView llHascancelRecriveTob = ViewBindings.findChildViewById(rootView, id);
      if (llHascancelRecriveTob == null) {
        break missingId;
      }

      id = R.id.ll_op_personnel;
      LinearLayout llOpPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (llOpPersonnel == null) {
        break missingId;
      }

      id = R.id.ll_opsend_info;
      LinearLayout llOpsendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOpsendInfo == null) {
        break missingId;
      }

      // Searches only beneath this binding's rootView, so other views with the same ID elsewhere
      // in the window are not matched.
      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rll_service_set_price;
      RelativeLayout rllServiceSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (rllServiceSetPrice == null) {
        break missingId;
      }

      id = R.id.row_receive_voice_tob;
      TableRow rowReceiveVoiceTob = ViewBindings.findChildViewById(rootView, id);
      if (rowReceiveVoiceTob == null) {
        break missingId;
      }

      // Resource names such as tabLayout_cancel_received_tob are used exactly as the layout
      // declares them, mixed case included.
      id = R.id.tabLayout_cancel_received_tob;
      TableLayout tabLayoutCancelReceivedTob = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCancelReceivedTob == null) {
        break missingId;
      }

      id = R.id.tabLayout_over_date;
      TableLayout tabLayoutOverDate = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOverDate == null) {
        break missingId;
      }

      // Example of the failure path: if every view before textView resolves but textView does not,
      // id is left as R.id.textView, and the exception message carries that ID's full resource
      // name.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.tv_estimate_op_time;
      TextView tvEstimateOpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateOpTime == null) {
        break missingId;
      }

      id = R.id.tv_opera_commit;
      TextView tvOperaCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaCommit == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_over_date_time;
      TextView tvOverDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDateTime == null) {
        break missingId;
      }

      id = R.id.tv_repairman_name;
      TextView tvRepairmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairmanName == null) {
        break missingId;
      }

      id = R.id.tv_repairman_phone;
      TextView tvRepairmanPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairmanPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_service_chargerate;
      TextView tvServiceChargerate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargerate == null) {
        break missingId;
      }

      id = R.id.tv_service_tips;
      TextView tvServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTips == null) {
        break missingId;
      }

      id = R.id.tv_text_description;
      TextView tvTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDescription == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means all thirty-two views were found and the
      // constructor call below runs.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. A swap between two views of
      // the same type would compile but bind the wrong views.
      return new ViewTobeReceivedBinding((LinearLayout) rootView, cardviewReveice, cbOperaAgreement,
          cbOrderCustomPrice, cbProvidersAssess, etServiceSetPrice, imgWave, llDescriptionText,
          llHascancelRecriveTob, llOpPersonnel, llOpsendInfo, llVoice, rllServiceSetPrice,
          rowReceiveVoiceTob, tabLayoutCancelReceivedTob, tabLayoutOverDate, textView, textView1,
          textView2, tvCancelReason, tvCancelTime, tvEstimateOpTime, tvOperaCommit, tvOrderPrice,
          tvOverDateTime, tvRepairmanName, tvRepairmanPhone, tvServiceAgreement,
          tvServiceChargerate, tvServiceTips, tvTextDescription, tvTotal, tvVoiceTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the failure names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partially filled binding. The message ends
    // with the resolved name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
