/*
 * Connects the item_register_inverter_device layout: a ConstraintLayout root with one EditText,
 * six AppCompatTextView children and a plain View named view10. inflate builds the layout and
 * hands it to bind, and bind may also be given a root inflated elsewhere. bind resolves the eight
 * children in a fixed order and constructs the binding only after all are found, so no public
 * field is ever null. The first missing child ends the lookups with a NullPointerException naming
 * its resource.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemRegisterInverterDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view under et_component_power must be an EditText or a subclass
   * for bind to return normally.
   */
  @NonNull
  public final EditText etComponentPower;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTip;

  @NonNull
  public final AppCompatTextView tvComponentPowerTip;

  @NonNull
  public final AppCompatTextView tvDeviceNum;

  @NonNull
  public final AppCompatTextView tvInverterSn;

  @NonNull
  public final AppCompatTextView tvInverterSnTip;

  /**
   * Held as plain View, so any view type under the view10 id satisfies bind.
   */
  @NonNull
  public final View view10;

  /**
   * Private; instances come only from bind after all eight lookups succeed.
   */
  private ItemRegisterInverterDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComponentPower, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressTip, @NonNull AppCompatTextView tvComponentPowerTip,
      @NonNull AppCompatTextView tvDeviceNum, @NonNull AppCompatTextView tvInverterSn,
      @NonNull AppCompatTextView tvInverterSnTip, @NonNull View view10) {
    this.rootView = rootView;
    this.etComponentPower = etComponentPower;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvComponentPowerTip = tvComponentPowerTip;
    this.tvDeviceNum = tvDeviceNum;
    this.tvInverterSn = tvInverterSn;
    this.tvInverterSnTip = tvInverterSnTip;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterInverterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are left to whoever
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterInverterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false prevents attaching here, so bind receives the
    // layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_register_inverter_device, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterInverterDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Order matters for the message: if both tv_device_num and view10 are missing, the fifth
    // lookup breaks first and only tv_device_num is reported.
    missingId: {
      id = R.id.et_component_power;
      EditText etComponentPower = ViewBindings.findChildViewById(rootView, id);
      if (etComponentPower == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      AppCompatTextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_component_power_tip;
      AppCompatTextView tvComponentPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      AppCompatTextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn;
      AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn_tip;
      AppCompatTextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSnTip == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      return new ItemRegisterInverterDeviceBinding((ConstraintLayout) rootView, etComponentPower,
          tvAddress, tvAddressTip, tvComponentPowerTip, tvDeviceNum, tvInverterSn, tvInverterSnTip,
          view10);
    }
    // getResourceName gives the full package:type/entry form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
