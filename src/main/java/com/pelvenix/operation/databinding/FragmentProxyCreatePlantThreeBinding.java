/*
 * Inflates or wraps the fragment_proxy_create_plant_three layout and exposes its FrameLayout root
 * and 15 child views as typed final fields. Both inflate overloads end in bind, which looks the
 * children up by resource ID in alphabetical order of the ID names. It builds an instance only
 * when all 15 are found. The first null lookup breaks out of the labeled block with id still set
 * to that view's ID, which then becomes the resource name in a NullPointerException message.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentProxyCreatePlantThreeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton bntOtherP;

  @NonNull
  public final RadioButton bntSajP;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSave;

  /**
   * The dialog views from here on are ordinary children of this layout, so bind requires each of
   * them like every other field.
   */
  @NonNull
  public final Button dialogBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final RelativeLayout dialogSuccess;

  @NonNull
  public final EditText etInverterPower;

  @NonNull
  public final EditText etSnCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBindSn;

  @NonNull
  public final LinearLayout llOperationBtn;

  @NonNull
  public final RadioGroup rgSaj;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvKwp;

  /**
   * Parameter order must match the call in bind. Same-typed neighbours, such as the two
   * RadioButtons, three Buttons, two EditTexts, two LinearLayouts and three TextViews, would still
   * compile if swapped but would bind the wrong views.
   */
  private FragmentProxyCreatePlantThreeBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton bntOtherP, @NonNull RadioButton bntSajP, @NonNull Button btnPrevious,
      @NonNull Button btnSave, @NonNull Button dialogBtn, @NonNull TextView dialogContent,
      @NonNull RelativeLayout dialogSuccess, @NonNull EditText etInverterPower,
      @NonNull EditText etSnCode, @NonNull ImageView ivScan, @NonNull LinearLayout llBindSn,
      @NonNull LinearLayout llOperationBtn, @NonNull RadioGroup rgSaj,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvKwp) {
    this.rootView = rootView;
    this.bntOtherP = bntOtherP;
    this.bntSajP = bntSajP;
    this.btnPrevious = btnPrevious;
    this.btnSave = btnSave;
    this.dialogBtn = dialogBtn;
    this.dialogContent = dialogContent;
    this.dialogSuccess = dialogSuccess;
    this.etInverterPower = etInverterPower;
    this.etSnCode = etSnCode;
    this.ivScan = ivScan;
    this.llBindSn = llBindSn;
    this.llOperationBtn = llOperationBtn;
    this.rgSaj = rgSaj;
    this.tvDialogTitle = tvDialogTitle;
    this.tvKwp = tvKwp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProxyCreatePlantThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProxyCreatePlantThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against the parent gives the root its layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_proxy_create_plant_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyCreatePlantThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first is what lets the code after the block name the failed view; if only
      // tv_kwp is missing, for example, all 14 earlier lookups succeed and tv_kwp is reported.
      id = R.id.bnt_other_p;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      RadioButton bntOtherP = ViewBindings.findChildViewById(rootView, id);
      if (bntOtherP == null) {
        break missingId;
      }

      id = R.id.bnt_saj_p;
      RadioButton bntSajP = ViewBindings.findChildViewById(rootView, id);
      if (bntSajP == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialog_btn;
      Button dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_success;
      RelativeLayout dialogSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccess == null) {
        break missingId;
      }

      id = R.id.et_inverter_power;
      EditText etInverterPower = ViewBindings.findChildViewById(rootView, id);
      if (etInverterPower == null) {
        break missingId;
      }

      id = R.id.et_sn_code;
      EditText etSnCode = ViewBindings.findChildViewById(rootView, id);
      if (etSnCode == null) {
        break missingId;
      }

      // FragmentProxyCreatePlantOneBinding also binds an iv_scan. Each binding searches only the
      // tree passed to its bind, so the two fields refer to different views unless the same tree
      // is bound twice.
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_bind_sn;
      LinearLayout llBindSn = ViewBindings.findChildViewById(rootView, id);
      if (llBindSn == null) {
        break missingId;
      }

      id = R.id.ll_operation_btn;
      LinearLayout llOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOperationBtn == null) {
        break missingId;
      }

      id = R.id.rg_saj;
      RadioGroup rgSaj = ViewBindings.findChildViewById(rootView, id);
      if (rgSaj == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_kwp;
      TextView tvKwp = ViewBindings.findChildViewById(rootView, id);
      if (tvKwp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups, so a root of another type fails
      // with ClassCastException at this point.
      return new FragmentProxyCreatePlantThreeBinding((FrameLayout) rootView, bntOtherP, bntSajP,
          btnPrevious, btnSave, dialogBtn, dialogContent, dialogSuccess, etInverterPower, etSnCode,
          ivScan, llBindSn, llOperationBtn, rgSaj, tvDialogTitle, tvKwp);
    }
    // Reached only via break; getResourceName turns the numeric ID into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
