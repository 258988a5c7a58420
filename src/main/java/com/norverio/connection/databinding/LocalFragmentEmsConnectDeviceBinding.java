/*
 * Binds the views of the inflated local_fragment_ems_connect_device layout to typed fields for the
 * screen that lists devices. The flow matches the basic-info binding: inflate inflates the layout
 * and calls bind, and bind looks up each required id in order. bind wraps only layoutEmpty and
 * layoutTitle in nested bindings; every other field holds the view itself. The first id not found
 * ends binding with a NullPointerException that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * All fields are final and set only by the private constructor. A binding therefore keeps the
 * views from one inflation, and each new inflation needs a new binding.
 */
public final class LocalFragmentEmsConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAddAll;

  @NonNull
  public final LinearLayout layoutAddDevice;

  @NonNull
  public final LinearLayout layoutDevice;

  /**
   * Nested binding for the view with id layout_empty, built by LocalLayoutEmptyBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final LocalLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutNewDevice;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Named after its id, localAppcompatimageview. Renaming that id in the layout renames this field
   * and breaks the code that uses it.
   */
  @NonNull
  public final AppCompatImageView localAppcompatimageview;

  @NonNull
  public final AppCompatTextView localAppcompattextview3;

  /**
   * Looked up and stored only. Adapter and layout manager are set elsewhere, and without a layout
   * manager a RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final RecyclerView rvNewDevice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAddDeviceTitle;

  @NonNull
  public final AppCompatTextView tvNewDeviceTitle;

  /**
   * Private, so bind is the only way to construct an instance, and bind supplies every argument
   * only after its lookup returned non-null.
   */
  private LocalFragmentEmsConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAddAll, @NonNull LinearLayout layoutAddDevice,
      @NonNull LinearLayout layoutDevice, @NonNull LocalLayoutEmptyBinding layoutEmpty,
      @NonNull LinearLayout layoutNewDevice, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull AppCompatImageView localAppcompatimageview,
      @NonNull AppCompatTextView localAppcompattextview3, @NonNull RecyclerView rvAddDevice,
      @NonNull RecyclerView rvNewDevice, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvAddDeviceTitle,
      @NonNull AppCompatTextView tvNewDeviceTitle) {
    this.rootView = rootView;
    this.layoutAddAll = layoutAddAll;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutDevice = layoutDevice;
    this.layoutEmpty = layoutEmpty;
    this.layoutNewDevice = layoutNewDevice;
    this.layoutTitle = layoutTitle;
    this.localAppcompatimageview = localAppcompatimageview;
    this.localAppcompattextview3 = localAppcompattextview3;
    this.rvAddDevice = rvAddDevice;
    this.rvNewDevice = rvNewDevice;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddDeviceTitle = tvAddDeviceTitle;
    this.tvNewDeviceTitle = tvNewDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout params that depend on a parent are not applied
    // until the view is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root explicitly below, so the method returns
    // the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.local_fragment_ems_connect_device, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here despite its @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // Each break jumps past the return to the error path, with id holding the failed lookup. If
    // rv_add_device is absent, the message names rv_add_device, and later ids such as scrollView
    // are never checked.
    missingId: {
      id = R.id.layout_add_all;
      ConstraintLayout layoutAddAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAll == null) {
        break missingId;
      }

      id = R.id.layout_add_device;
      LinearLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LocalLayoutEmptyBinding binding_layoutEmpty = LocalLayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_new_device;
      LinearLayout layoutNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDevice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.localAppcompatimageview;
      AppCompatImageView localAppcompatimageview = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompatimageview == null) {
        break missingId;
      }

      id = R.id.localAppcompattextview3;
      AppCompatTextView localAppcompattextview3 = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompattextview3 == null) {
        break missingId;
      }

      id = R.id.rv_add_device;
      RecyclerView rvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_new_device;
      RecyclerView rvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvNewDevice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device_title;
      AppCompatTextView tvAddDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_device_title;
      AppCompatTextView tvNewDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDeviceTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only once all fourteen
      // required children have been found.
      return new LocalFragmentEmsConnectDeviceBinding((LinearLayout) rootView, layoutAddAll,
          layoutAddDevice, layoutDevice, binding_layoutEmpty, layoutNewDevice, binding_layoutTitle,
          localAppcompatimageview, localAppcompattextview3, rvAddDevice, rvNewDevice, scrollView,
          swipeRefreshLayout, tvAddDeviceTitle, tvNewDeviceTitle);
    }
    // Converts the failed numeric id into its resource name for the exception message. An id
    // unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
