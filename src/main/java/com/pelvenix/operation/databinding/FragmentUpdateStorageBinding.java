/*
 * Binds the fragment_update_storage layout, a ConstraintLayout root with a LinearLayout and two
 * AppCompatTextViews, into a holder whose fields are all non-null. The two inflate overloads
 * create the tree and pass it to bind; bind resolves creat_plant_layout, creat_plant_tv and
 * pre_step_tv in that order and throws on the first one it cannot find.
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

public final class FragmentUpdateStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout creatPlantLayout;

  @NonNull
  public final AppCompatTextView creatPlantTv;

  @NonNull
  public final AppCompatTextView preStepTv;

  private FragmentUpdateStorageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUpdateStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_update_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateStorageBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.creat_plant_layout;
      LinearLayout creatPlantLayout = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing child; later ids are never checked, so only one is reported per
      // failure.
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

      return new FragmentUpdateStorageBinding((ConstraintLayout) rootView, creatPlantLayout,
          creatPlantTv, preStepTv);
    }
    // getResourceName turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
