/*
 * Binds a layout whose views are inflated straight into a caller's container rather than under a
 * root of their own. inflate adds them to parent and then binds parent itself, so getRoot returns
 * that container. bind requires an AddressSelector and two LinearLayouts to be findable beneath
 * whatever view it is given.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

public final class LayoutRegisterPlantAddressSelectorBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds the caller's container, whose class this binding does not
   * know.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddressSelector addressSelectorView;

  @NonNull
  public final LinearLayout fragmentRegisterLlAddress;

  @NonNull
  public final LinearLayout llAddressSelectorViewTop;

  private LayoutRegisterPlantAddressSelectorBinding(@NonNull View rootView,
      @NonNull AddressSelector addressSelectorView,
      @NonNull LinearLayout fragmentRegisterLlAddress, @NonNull LinearLayout llAddressSelectorViewTop) {
    this.rootView = rootView;
    this.addressSelectorView = addressSelectorView;
    this.fragmentRegisterLlAddress = fragmentRegisterLlAddress;
    this.llAddressSelectorViewTop = llAddressSelectorViewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPlantAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups below search
    // parent. Calling this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.layout_register_plant_address_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRegisterPlantAddressSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // id records each ID before its lookup, so after a break it is the one that was not found.
    missingId: {
      id = R.id.addressSelectorView;
      AddressSelector addressSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectorView == null) {
        break missingId;
      }

      id = R.id.fragment_register_ll_address;
      LinearLayout fragmentRegisterLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterLlAddress == null) {
        break missingId;
      }

      id = R.id.ll_addressSelectorView_top;
      LinearLayout llAddressSelectorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (llAddressSelectorViewTop == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a View and may be any container class.
      return new LayoutRegisterPlantAddressSelectorBinding(rootView, addressSelectorView,
          fragmentRegisterLlAddress, llAddressSelectorViewTop);
    }
    // Only reached through a break; the resource name of the missing ID makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
