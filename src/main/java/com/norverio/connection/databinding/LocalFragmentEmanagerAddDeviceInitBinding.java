/*
 * Gives typed access to the children of the local_fragment_emanager_add_device_init layout, most
 * of them held as bindings of included layouts rather than plain views. inflate builds the view
 * tree and delegates to bind. bind finds each included child in a fixed order, binds it with that
 * layout's binding class and passes the results to the private constructor. Three fields share one
 * binding type, one for each layout_rs_ id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmanagerAddDeviceInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LocalLayoutAddDeviceItemLanBinding layoutLan;

  /**
   * layoutRs1 to layoutRs3 are separate objects of the same class. Each wraps only the views under
   * its own id, so the identical ids inside the three included copies do not collide.
   */
  @NonNull
  public final LocalLayoutAddDeviceInitItemBinding layoutRs1;

  @NonNull
  public final LocalLayoutAddDeviceInitItemBinding layoutRs2;

  @NonNull
  public final LocalLayoutAddDeviceInitItemBinding layoutRs3;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Not looked up: bind stores the passed root here, so llRoot and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  private LocalFragmentEmanagerAddDeviceInitBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull LocalLayoutAddDeviceItemLanBinding layoutLan,
      @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs1,
      @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs2,
      @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs3,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutLan = layoutLan;
    this.layoutRs1 = layoutRs1;
    this.layoutRs2 = layoutRs2;
    this.layoutRs3 = layoutRs3;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceInitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceInitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating unattached.
    View root = inflater.inflate(R.layout.local_fragment_emanager_add_device_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmanagerAddDeviceInitBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // The order of these checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_lan;
      View layoutLan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLan == null) {
        break missingId;
      }
      LocalLayoutAddDeviceItemLanBinding binding_layoutLan = LocalLayoutAddDeviceItemLanBinding.bind(layoutLan);

      id = R.id.layout_rs_1;
      View layoutRs1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRs1 == null) {
        break missingId;
      }
      // layout_rs_2 and layout_rs_3 below go through the same bind method, giving three
      // independent binding objects.
      LocalLayoutAddDeviceInitItemBinding binding_layoutRs1 = LocalLayoutAddDeviceInitItemBinding.bind(layoutRs1);

      id = R.id.layout_rs_2;
      View layoutRs2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRs2 == null) {
        break missingId;
      }
      LocalLayoutAddDeviceInitItemBinding binding_layoutRs2 = LocalLayoutAddDeviceInitItemBinding.bind(layoutRs2);

      id = R.id.layout_rs_3;
      View layoutRs3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRs3 == null) {
        break missingId;
      }
      LocalLayoutAddDeviceInitItemBinding binding_layoutRs3 = LocalLayoutAddDeviceInitItemBinding.bind(layoutRs3);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // This cast needs no lookup and cannot break the block. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LocalFragmentEmanagerAddDeviceInitBinding((LinearLayout) rootView,
          binding_layoutBottomBnt, binding_layoutLan, binding_layoutRs1, binding_layoutRs2,
          binding_layoutRs3, binding_layoutTitle, llRoot);
    }
    // getResourceName turns the int id into a package:id/entry name, so the exception says which
    // required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
