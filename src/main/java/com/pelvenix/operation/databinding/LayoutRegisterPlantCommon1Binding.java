/*
 * Wraps a LinearLayout-rooted form layout in typed fields: a Button, two EditTexts, a TextView and
 * a nested LinearLayout. inflate builds the views and passes the root to bind. bind finds each
 * child by ID and throws NullPointerException naming the first one absent, so a binding object
 * always has all five fields filled.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LayoutRegisterPlantCommon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exampleBtn;

  @NonNull
  public final LinearLayout layoutPowerEt;

  /**
   * Typed as EditText, so the view with ID plant_name_tv must be an EditText or a subclass;
   * anything else fails the assignment in bind.
   */
  @NonNull
  public final EditText plantNameTv;

  @NonNull
  public final TextView plantTypeTv;

  @NonNull
  public final EditText powerEt;

  private LayoutRegisterPlantCommon1Binding(@NonNull LinearLayout rootView,
      @NonNull Button exampleBtn, @NonNull LinearLayout layoutPowerEt,
      @NonNull EditText plantNameTv, @NonNull TextView plantTypeTv, @NonNull EditText powerEt) {
    this.rootView = rootView;
    this.exampleBtn = exampleBtn;
    this.layoutPowerEt = layoutPowerEt;
    this.plantNameTv = plantNameTv;
    this.plantTypeTv = plantTypeTv;
    this.powerEt = powerEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPlantCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root's layout_ attributes are ignored with no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPlantCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root; parent still provides the layout
    // params.
    View root = inflater.inflate(R.layout.layout_register_plant_common_1, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPlantCommon1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // id holds the ID being looked up, so a break leaves it at the missing one.
    missingId: {
      id = R.id.example_btn;
      Button exampleBtn = ViewBindings.findChildViewById(rootView, id);
      if (exampleBtn == null) {
        break missingId;
      }

      id = R.id.layout_power_et;
      LinearLayout layoutPowerEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerEt == null) {
        break missingId;
      }

      id = R.id.plant_name_tv;
      EditText plantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (plantNameTv == null) {
        break missingId;
      }

      id = R.id.plant_type_tv;
      TextView plantTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (plantTypeTv == null) {
        break missingId;
      }

      id = R.id.power_et;
      EditText powerEt = ViewBindings.findChildViewById(rootView, id);
      if (powerEt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutRegisterPlantCommon1Binding((LinearLayout) rootView, exampleBtn,
          layoutPowerEt, plantNameTv, plantTypeTv, powerEt);
    }
    // getResourceName converts the missing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
