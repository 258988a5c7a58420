/*
 * Binds the views of the inflated local_fragment_ems_basic_info layout to typed fields, so callers
 * reach each view without repeated id lookups. Instances come from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a view that is already
 * inflated. bind resolves each required child by id in a fixed order. Included rows are wrapped in
 * their own binding types through those types' bind methods. The private constructor is reached
 * only after every lookup succeeds, and the first absent id ends the walk with a
 * NullPointerException that names that resource.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Fields are final and assigned once, so a binding keeps the view references found at bind time;
 * re-inflating the layout requires a new binding. Row fields use three different item binding
 * types, and the type bind applies to each id must match the type declared here.
 */
public final class LocalFragmentEmsBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat deviceInfo;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEms4g;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEms4gMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsEth;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthDns;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsFirmwareVersion;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsHardwareVersion;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsModel;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsPc;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo2Binding layoutEmsSn;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo1Binding layoutEmsWifi;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiConnect;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiGateway;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiIp;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMac;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMask;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiRssi;

  @NonNull
  public final LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiSsid;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayoutCompat net4gInfo;

  @NonNull
  public final LinearLayoutCompat netEthInfo;

  @NonNull
  public final LinearLayoutCompat netWifiInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to construct an instance, and bind passes no argument until
   * its lookup has returned non-null. The constructor itself only stores references and does no
   * checks.
   */
  private LocalFragmentEmsBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat deviceInfo, @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEms4g,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEms4gMac,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsEth,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthDns,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsEthMask,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsFirmwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsHardwareVersion,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsModel,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsPc,
      @NonNull LocalLayoutItemEmsBasicInfo2Binding layoutEmsSn,
      @NonNull LocalLayoutItemEmsBasicInfo1Binding layoutEmsWifi,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiConnect,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiGateway,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiIp,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMac,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiMask,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiRssi,
      @NonNull LocalLayoutItemEmsBasicInfo3Binding layoutEmsWifiSsid,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayoutCompat net4gInfo,
      @NonNull LinearLayoutCompat netEthInfo, @NonNull LinearLayoutCompat netWifiInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.layoutEms4g = layoutEms4g;
    this.layoutEms4gIp = layoutEms4gIp;
    this.layoutEms4gMac = layoutEms4gMac;
    this.layoutEmsEth = layoutEmsEth;
    this.layoutEmsEthDns = layoutEmsEthDns;
    this.layoutEmsEthGateway = layoutEmsEthGateway;
    this.layoutEmsEthIp = layoutEmsEthIp;
    this.layoutEmsEthMac = layoutEmsEthMac;
    this.layoutEmsEthMask = layoutEmsEthMask;
    this.layoutEmsFirmwareVersion = layoutEmsFirmwareVersion;
    this.layoutEmsHardwareVersion = layoutEmsHardwareVersion;
    this.layoutEmsModel = layoutEmsModel;
    this.layoutEmsPc = layoutEmsPc;
    this.layoutEmsSn = layoutEmsSn;
    this.layoutEmsWifi = layoutEmsWifi;
    this.layoutEmsWifiConnect = layoutEmsWifiConnect;
    this.layoutEmsWifiGateway = layoutEmsWifiGateway;
    this.layoutEmsWifiIp = layoutEmsWifiIp;
    this.layoutEmsWifiMac = layoutEmsWifiMac;
    this.layoutEmsWifiMask = layoutEmsWifiMask;
    this.layoutEmsWifiRssi = layoutEmsWifiRssi;
    this.layoutEmsWifiSsid = layoutEmsWifiSsid;
    this.layoutTitle = layoutTitle;
    this.net4gInfo = net4gInfo;
    this.netEthInfo = netEthInfo;
    this.netWifiInfo = netWifiInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. The covariant LinearLayout return type lets
    // callers use it without a cast.
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent from which to build layout params for
    // the root. Root-level layout attributes that depend on a parent are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params during inflation, and the returned root stays the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.local_fragment_ems_basic_info, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, because parent is
      // dereferenced here despite its @Nullable annotation.
      parent.addView(root);
    }
    // Every view lookup happens in bind; inflating alone does not check whether the required ids
    // exist.
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // The labeled block has exactly one normal exit, the return at its end, so reaching the code
    // after it always means a lookup failed. If device_info is present but layout_ems_4g is
    // absent, the break happens with id equal to R.id.layout_ems_4g, and that is the name
    // reported.
    missingId: {
      // Lookups run in this fixed order. If two views are absent, only the first one in this
      // sequence is reported, so fixing one missing id can expose the next on the following run.
      id = R.id.device_info;
      LinearLayoutCompat deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.layout_ems_4g;
      View layoutEms4g = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4g == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Whatever checks that binding performs run now,
      // before any later id in this method is looked up.
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEms4g = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEms4g);

      id = R.id.layout_ems_4g_ip;
      View layoutEms4gIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gIp);

      id = R.id.layout_ems_4g_mac;
      View layoutEms4gMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEms4gMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEms4gMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEms4gMac);

      id = R.id.layout_ems_eth;
      View layoutEmsEth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEth == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsEth = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsEth);

      id = R.id.layout_ems_eth_dns;
      View layoutEmsEthDns = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthDns == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthDns = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthDns);

      id = R.id.layout_ems_eth_gateway;
      View layoutEmsEthGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthGateway);

      id = R.id.layout_ems_eth_ip;
      View layoutEmsEthIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthIp);

      id = R.id.layout_ems_eth_mac;
      View layoutEmsEthMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthMac);

      id = R.id.layout_ems_eth_mask;
      View layoutEmsEthMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsEthMask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsEthMask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsEthMask);

      id = R.id.layout_ems_firmware_version;
      View layoutEmsFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsFirmwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsFirmwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsFirmwareVersion);

      id = R.id.layout_ems_hardware_version;
      View layoutEmsHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsHardwareVersion == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsHardwareVersion = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsHardwareVersion);

      id = R.id.layout_ems_model;
      View layoutEmsModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsModel == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsModel = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsModel);

      id = R.id.layout_ems_pc;
      View layoutEmsPc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsPc == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsPc = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsPc);

      id = R.id.layout_ems_sn;
      View layoutEmsSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsSn == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo2Binding binding_layoutEmsSn = LocalLayoutItemEmsBasicInfo2Binding.bind(layoutEmsSn);

      id = R.id.layout_ems_wifi;
      View layoutEmsWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifi == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo1Binding binding_layoutEmsWifi = LocalLayoutItemEmsBasicInfo1Binding.bind(layoutEmsWifi);

      id = R.id.layout_ems_wifi_connect;
      View layoutEmsWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiConnect == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiConnect = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiConnect);

      id = R.id.layout_ems_wifi_gateway;
      View layoutEmsWifiGateway = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiGateway == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiGateway = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiGateway);

      id = R.id.layout_ems_wifi_ip;
      View layoutEmsWifiIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiIp == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiIp = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiIp);

      id = R.id.layout_ems_wifi_mac;
      View layoutEmsWifiMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiMac == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiMac = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiMac);

      id = R.id.layout_ems_wifi_mask;
      View layoutEmsWifiMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiMask == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiMask = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiMask);

      id = R.id.layout_ems_wifi_rssi;
      View layoutEmsWifiRssi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiRssi == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiRssi = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiRssi);

      id = R.id.layout_ems_wifi_ssid;
      View layoutEmsWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmsWifiSsid == null) {
        break missingId;
      }
      LocalLayoutItemEmsBasicInfo3Binding binding_layoutEmsWifiSsid = LocalLayoutItemEmsBasicInfo3Binding.bind(layoutEmsWifiSsid);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.net_4g_info;
      LinearLayoutCompat net4gInfo = ViewBindings.findChildViewById(rootView, id);
      if (net4gInfo == null) {
        break missingId;
      }

      id = R.id.net_eth_info;
      LinearLayoutCompat netEthInfo = ViewBindings.findChildViewById(rootView, id);
      if (netEthInfo == null) {
        break missingId;
      }

      id = R.id.net_wifi_info;
      LinearLayoutCompat netWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (netWifiInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. It runs only after every
      // child lookup and nested bind has succeeded.
      return new LocalFragmentEmsBasicInfoBinding((LinearLayout) rootView, deviceInfo,
          binding_layoutEms4g, binding_layoutEms4gIp, binding_layoutEms4gMac, binding_layoutEmsEth,
          binding_layoutEmsEthDns, binding_layoutEmsEthGateway, binding_layoutEmsEthIp,
          binding_layoutEmsEthMac, binding_layoutEmsEthMask, binding_layoutEmsFirmwareVersion,
          binding_layoutEmsHardwareVersion, binding_layoutEmsModel, binding_layoutEmsPc,
          binding_layoutEmsSn, binding_layoutEmsWifi, binding_layoutEmsWifiConnect,
          binding_layoutEmsWifiGateway, binding_layoutEmsWifiIp, binding_layoutEmsWifiMac,
          binding_layoutEmsWifiMask, binding_layoutEmsWifiRssi, binding_layoutEmsWifiSsid,
          binding_layoutTitle, net4gInfo, netEthInfo, netWifiInfo, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message. If the id is not a known resource, that call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. Callers that
    // inflate or bind this layout see it as an unchecked failure at that call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
