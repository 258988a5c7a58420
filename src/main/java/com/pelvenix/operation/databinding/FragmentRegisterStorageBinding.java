/*
 * Holds typed references to the fragment_register_storage layout. That layout's ConstraintLayout
 * root carries the same three view ids as the plant extra info layout: creat_plant_layout,
 * creat_plant_tv and pre_step_tv. Inflating goes through bind, which finds each child, checks it
 * exists and builds the immutable binding. A caller that already has the inflated view can call
 * bind directly.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentRegisterStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout creatPlantLayout;

  @NonNull
  public final AppCompatTextView creatPlantTv;

  @NonNull
  public final AppCompatTextView preStepTv;

  private FragmentRegisterStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout creatPlantLayout, @NonNull AppCompatTextView creatPlantTv,
      @NonNull AppCompatTextView preStepTv) {
    this.rootView = rootView;
    this.creatPlantLayout = creatPlantLayout;
    this.creatPlantTv = creatPlantTv;
    this.preStepTv = preStepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, then added by hand, so that
    // bind gets the layout root rather than the parent. With attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_register_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStorageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id set to the view it was looking for. The throw after the block
    // can therefore name exactly the first missing view, as a resource name such as
    // package:id/pre_step_tv.
    missingId: {
      id = R.id.creat_plant_layout;
      LinearLayout creatPlantLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatPlantLayout == null) {
        break missingId;
      }

      id = R.id.creat_plant_tv;
      AppCompatTextView creatPlantTv = ViewBindings.findChildViewById(rootView, id);
      if (creatPlantTv == null) {
        break missingId;
      }

      id = R.id.pre_step_tv;
      AppCompatTextView preStepTv = ViewBindings.findChildViewById(rootView, id);
      if (preStepTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentRegisterStorageBinding((ConstraintLayout) rootView, creatPlantLayout,
          creatPlantTv, preStepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
