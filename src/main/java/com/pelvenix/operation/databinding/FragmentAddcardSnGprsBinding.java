/*
 * Binds a layout with a LinearLayout root and eight required children, three TextViews, a Button,
 * two EditTexts and two ImageViews, each in a final field. inflate builds the tree and hands it to
 * bind, which looks children up by id in declaration order and creates the instance only when all
 * are present. The first child not found stops binding with a NullPointerException naming its
 * resource.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddcardSnGprsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or subclass; another
   * view type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView addcardCenterLine;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etGprsCode;

  @NonNull
  public final EditText etSnCode;

  @NonNull
  public final ImageView imgCodeScanGprs;

  @NonNull
  public final ImageView imgCodeScanSn;

  @NonNull
  public final TextView tvAddcardDeviceSn;

  @NonNull
  public final TextView tvAddcardGprs;

  private FragmentAddcardSnGprsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addcardCenterLine, @NonNull Button btnNextStep,
      @NonNull EditText etGprsCode, @NonNull EditText etSnCode,
      @NonNull ImageView imgCodeScanGprs, @NonNull ImageView imgCodeScanSn,
      @NonNull TextView tvAddcardDeviceSn, @NonNull TextView tvAddcardGprs) {
    this.rootView = rootView;
    this.addcardCenterLine = addcardCenterLine;
    this.btnNextStep = btnNextStep;
    this.etGprsCode = etGprsCode;
    this.etSnCode = etSnCode;
    this.imgCodeScanGprs = imgCodeScanGprs;
    this.imgCodeScanSn = imgCodeScanSn;
    this.tvAddcardDeviceSn = tvAddcardDeviceSn;
    this.tvAddcardGprs = tvAddcardGprs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddcardSnGprsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddcardSnGprsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflation never attaches; the addView below does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addcard_sn_gprs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddcardSnGprsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // id tracks the lookup in progress; a break from any check leaves it on that view, and the
    // statements after the block convert it into the error.
    missingId: {
      id = R.id.addcard_center_line;
      TextView addcardCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (addcardCenterLine == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_gprs_code;
      EditText etGprsCode = ViewBindings.findChildViewById(rootView, id);
      if (etGprsCode == null) {
        break missingId;
      }

      id = R.id.et_sn_code;
      EditText etSnCode = ViewBindings.findChildViewById(rootView, id);
      if (etSnCode == null) {
        break missingId;
      }

      // When the two EditTexts are found but img_code_scan_gprs is not, id is
      // R.id.img_code_scan_gprs at the break and the three later lookups never run.
      id = R.id.img_code_scan_gprs;
      ImageView imgCodeScanGprs = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScanGprs == null) {
        break missingId;
      }

      id = R.id.img_code_scan_sn;
      ImageView imgCodeScanSn = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScanSn == null) {
        break missingId;
      }

      id = R.id.tv_addcard_device_sn;
      TextView tvAddcardDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddcardDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_addcard_gprs;
      TextView tvAddcardGprs = ViewBindings.findChildViewById(rootView, id);
      if (tvAddcardGprs == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new FragmentAddcardSnGprsBinding((LinearLayout) rootView, addcardCenterLine, btnNextStep,
          etGprsCode, etSnCode, imgCodeScanGprs, imgCodeScanSn, tvAddcardDeviceSn, tvAddcardGprs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
