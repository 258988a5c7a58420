/*
 * Holds typed references to the views of the fragment_blufi_net_sys_config_lib layout, so callers
 * can read and fill its address, port and interval fields without doing their own lookups. An
 * instance comes from one of the inflate overloads, which both end in bind, or from bind called on
 * an already inflated view. bind finds each of the fourteen child views in a fixed order. It
 * either builds the object with all of them or throws for the first one it cannot find. Every
 * field is final, so a binding never changes which views it points to.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBlufiNetSysConfigLibBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBackupIpAddress;

  @NonNull
  public final EditText etBackupPort;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final LinearLayout layoutBackupInfo;

  @NonNull
  public final LinearLayout llIpSet;

  @NonNull
  public final LinearLayout llUploadInterval;

  /**
   * A child found by its own id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBackupIpAddress;

  @NonNull
  public final TextView tvBackupPort;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvIpTip;

  @NonNull
  public final TextView tvPortTip;

  @NonNull
  public final TextView tvUploadIntervalTip;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentBlufiNetSysConfigLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBackupIpAddress, @NonNull EditText etBackupPort,
      @NonNull EditText etIpAddress, @NonNull EditText etPort,
      @NonNull LinearLayout layoutBackupInfo, @NonNull LinearLayout llIpSet,
      @NonNull LinearLayout llUploadInterval, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBackupIpAddress, @NonNull TextView tvBackupPort,
      @NonNull TextView tvInterval, @NonNull TextView tvIpTip, @NonNull TextView tvPortTip,
      @NonNull TextView tvUploadIntervalTip) {
    this.rootView = rootView;
    this.etBackupIpAddress = etBackupIpAddress;
    this.etBackupPort = etBackupPort;
    this.etIpAddress = etIpAddress;
    this.etPort = etPort;
    this.layoutBackupInfo = layoutBackupInfo;
    this.llIpSet = llIpSet;
    this.llUploadInterval = llUploadInterval;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBackupIpAddress = tvBackupIpAddress;
    this.tvBackupPort = tvBackupPort;
    this.tvInterval = tvInterval;
    this.tvIpTip = tvIpTip;
    this.tvPortTip = tvPortTip;
    this.tvUploadIntervalTip = tvUploadIntervalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. The parent, when given, only lets
    // the inflater build layout parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_blufi_net_sys_config_lib, parent, false);
    // Adding the view here keeps the return value a binding rather than the parent. A true flag
    // with a null parent calls addView on null, so callers pass true only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for failures: every failed lookup breaks to the throw
    // below, and id still holds the identifier that failed.
    missingId: {
      // id is set before each lookup so that, on break, it names the view that was not found.
      // Lookups run in this order, so only the first missing view is reported.
      id = R.id.et_backup_ip_address;
      // The result is cast to EditText through type inference. A view of another type under this
      // id throws ClassCastException here instead of yielding null.
      EditText etBackupIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBackupIpAddress == null) {
        break missingId;
      }

      id = R.id.et_backup_port;
      EditText etBackupPort = ViewBindings.findChildViewById(rootView, id);
      if (etBackupPort == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.layout_backup_info;
      LinearLayout layoutBackupInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupInfo == null) {
        break missingId;
      }

      id = R.id.ll_ip_set;
      LinearLayout llIpSet = ViewBindings.findChildViewById(rootView, id);
      if (llIpSet == null) {
        break missingId;
      }

      id = R.id.ll_upload_interval;
      LinearLayout llUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (llUploadInterval == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_backup_ip_address;
      TextView tvBackupIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_backup_port;
      TextView tvBackupPort = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupPort == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_ip_tip;
      TextView tvIpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTip == null) {
        break missingId;
      }

      id = R.id.tv_port_tip;
      TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPortTip == null) {
        break missingId;
      }

      id = R.id.tv_upload_interval_tip;
      TextView tvUploadIntervalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadIntervalTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentBlufiNetSysConfigLibBinding((LinearLayout) rootView, etBackupIpAddress,
          etBackupPort, etIpAddress, etPort, layoutBackupInfo, llIpSet, llUploadInterval,
          swipeRefreshLayout, tvBackupIpAddress, tvBackupPort, tvInterval, tvIpTip, tvPortTip,
          tvUploadIntervalTip);
    }
    // Example: if et_port is absent, id still holds R.id.et_port when the block is left, and
    // getResourceName turns it into a name of the form package:id/et_port for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
