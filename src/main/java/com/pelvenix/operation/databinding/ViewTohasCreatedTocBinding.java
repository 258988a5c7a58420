/*
 * Holds typed references to the views of the view_tohas_created_toc layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind casts the root to LinearLayout, then looks up
 * eight descendants by id in order. It builds the binding through the private constructor only if
 * all eight are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

/**
 * Only bind creates instances, so each public field is non-null for as long as the binding is
 * held.
 */
public final class ViewTohasCreatedTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself rather than by id lookup, since findChildViewById does not match the
   * root. It is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout groupHasCreateToc;

  /**
   * Both contact and plant-info containers are typed as the app's ParentLinearLayout, so the
   * layout must use that class under these ids.
   */
  @NonNull
  public final ParentLinearLayout llHasCreateTocContacts;

  @NonNull
  public final ParentLinearLayout llHasCreateTocPlantInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvInverterBrands;

  @NonNull
  public final TextView tvPlantAdress;

  @NonNull
  public final TextView tvPlantName;

  /**
   * Private; bind supplies every argument after confirming that each view exists.
   */
  private ViewTohasCreatedTocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupHasCreateToc,
      @NonNull ParentLinearLayout llHasCreateTocContacts,
      @NonNull ParentLinearLayout llHasCreateTocPlantInfo, @NonNull TextView textView,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvInverterBrands, @NonNull TextView tvPlantAdress,
      @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.groupHasCreateToc = groupHasCreateToc;
    this.llHasCreateTocContacts = llHasCreateTocContacts;
    this.llHasCreateTocPlantInfo = llHasCreateTocPlantInfo;
    this.textView = textView;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvInverterBrands = tvInverterBrands;
    this.tvPlantAdress = tvPlantAdress;
    this.tvPlantName = tvPlantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and without parent
   * layout parameters.
   */
  @NonNull
  public static ViewTohasCreatedTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ViewTohasCreatedTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only contributes layout
    // parameters before the explicit addView below.
    View root = inflater.inflate(R.layout.view_tohas_created_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTohasCreatedTocBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below with id set to the failed lookup.
    missingId: {
      // A non-LinearLayout root fails this cast with ClassCastException before any child is
      // searched.
      LinearLayout groupHasCreateToc = (LinearLayout) rootView;

      // Order matters for error reporting. If ll_has_create_toc_contacts is missing, the exception
      // names it and the other seven ids are never looked up.
      id = R.id.ll_has_create_toc_contacts;
      ParentLinearLayout llHasCreateTocContacts = ViewBindings.findChildViewById(rootView, id);
      if (llHasCreateTocContacts == null) {
        break missingId;
      }

      id = R.id.ll_has_create_toc_plant_info;
      ParentLinearLayout llHasCreateTocPlantInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHasCreateTocPlantInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      return new ViewTohasCreatedTocBinding((LinearLayout) rootView, groupHasCreateToc,
          llHasCreateTocContacts, llHasCreateTocPlantInfo, textView, tvContactName, tvContactPhone,
          tvInverterBrands, tvPlantAdress, tvPlantName);
    }
    // Turns the failing id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
