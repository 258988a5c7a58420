/*
 * Wraps an inflated priority-policy layout, a LinearLayout root, in an object that holds typed
 * references to its child views, so callers reach each view through a field instead of repeated
 * lookups. Both inflate overloads inflate the layout resource and pass the root to bind. bind
 * looks up every required id below that root, wraps included sub-layouts in their own binding
 * objects, and builds the instance only when all lookups succeed. A missing view ends construction
 * with an exception that names the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances are only created through bind, so every public field is set once, is never null and
 * keeps pointing at the same view for the life of the binding.
 */
public final class LocalLayoutPriorityPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDown;

  /**
   * Fields typed as other bindings wrap an included sub-layout; its inner views are reached
   * through that binding's own fields, not through this class.
   */
  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBackupBattery;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutBackupSoc;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutBatteryProtect;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutChargeLimit;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutCurrLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutDemandControl;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutDemandLimit;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutDischargeLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutExportLimit;

  @NonNull
  public final LinearLayout layoutFunExportLimit;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutLimitMode;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutOnGridBalance;

  @NonNull
  public final LocalLayoutPolicyEditBinding layoutPowerLimit;

  @NonNull
  public final LocalLayoutPolicySwitchBinding layoutSelfUse;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvSelfUse;

  /**
   * Private so that the lookups and null checks in bind always run before an instance exists.
   */
  private LocalLayoutPriorityPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDown, @NonNull LocalLayoutPolicySwitchBinding layoutBackupBattery,
      @NonNull LocalLayoutPolicyEditBinding layoutBackupSoc,
      @NonNull LocalLayoutPolicySwitchBinding layoutBatteryProtect,
      @NonNull LocalLayoutPolicyEditBinding layoutChargeLimit, @NonNull LinearLayout layoutContent,
      @NonNull LocalLayoutPolicyEditBinding layoutCurrLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutDemandControl,
      @NonNull LocalLayoutPolicyEditBinding layoutDemandLimit,
      @NonNull LocalLayoutPolicyEditBinding layoutDischargeLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutExportLimit,
      @NonNull LinearLayout layoutFunExportLimit, @NonNull LocalLayoutOneSelectHomeBinding layoutLimitMode,
      @NonNull LocalLayoutPolicySwitchBinding layoutOnGridBalance,
      @NonNull LocalLayoutPolicyEditBinding layoutPowerLimit,
      @NonNull LocalLayoutPolicySwitchBinding layoutSelfUse, @NonNull LinearLayout layoutTitle,
      @NonNull AppCompatTextView tvSelfUse) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.layoutBackupBattery = layoutBackupBattery;
    this.layoutBackupSoc = layoutBackupSoc;
    this.layoutBatteryProtect = layoutBatteryProtect;
    this.layoutChargeLimit = layoutChargeLimit;
    this.layoutContent = layoutContent;
    this.layoutCurrLimit = layoutCurrLimit;
    this.layoutDemandControl = layoutDemandControl;
    this.layoutDemandLimit = layoutDemandLimit;
    this.layoutDischargeLimit = layoutDischargeLimit;
    this.layoutExportLimit = layoutExportLimit;
    this.layoutFunExportLimit = layoutFunExportLimit;
    this.layoutLimitMode = layoutLimitMode;
    this.layoutOnGridBalance = layoutOnGridBalance;
    this.layoutPowerLimit = layoutPowerLimit;
    this.layoutSelfUse = layoutSelfUse;
    this.layoutTitle = layoutTitle;
    this.tvSelfUse = tvSelfUse;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which callers add to a hierarchy or set
   * as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container, and the caller must attach
   * it.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root instead of the parent;
    // the parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.local_layout_priority_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the root already sits in the parent if one was requested.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding every id checked below; a missing id throws a
   * NullPointerException, and a root of another type fails at the cast in the constructor call.
   */
  @NonNull
  public static LocalLayoutPriorityPolicyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message at the end.
    int id;
    // Each lookup breaks out of this block on null, which skips the return and falls through to
    // the throw; the ids are checked in this order, so only the first missing one is reported.
    missingId: {
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_backup_battery;
      View layoutBackupBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupBattery == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if it throws, the exception leaves this
      // method and the ids after it are never checked.
      LocalLayoutPolicySwitchBinding binding_layoutBackupBattery = LocalLayoutPolicySwitchBinding.bind(layoutBackupBattery);

      id = R.id.layout_backup_soc;
      View layoutBackupSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupSoc == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutBackupSoc = LocalLayoutPolicyEditBinding.bind(layoutBackupSoc);

      id = R.id.layout_battery_protect;
      View layoutBatteryProtect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryProtect == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutBatteryProtect = LocalLayoutPolicySwitchBinding.bind(layoutBatteryProtect);

      id = R.id.layout_charge_limit;
      View layoutChargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutChargeLimit = LocalLayoutPolicyEditBinding.bind(layoutChargeLimit);

      // A plain container field gets no wrapping binding, only the null check.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_curr_limit;
      View layoutCurrLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutCurrLimit = LocalLayoutPolicyEditBinding.bind(layoutCurrLimit);

      id = R.id.layout_demand_control;
      View layoutDemandControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandControl == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutDemandControl = LocalLayoutPolicySwitchBinding.bind(layoutDemandControl);

      id = R.id.layout_demand_limit;
      View layoutDemandLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutDemandLimit = LocalLayoutPolicyEditBinding.bind(layoutDemandLimit);

      id = R.id.layout_discharge_limit;
      View layoutDischargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDischargeLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutDischargeLimit = LocalLayoutPolicyEditBinding.bind(layoutDischargeLimit);

      id = R.id.layout_export_limit;
      View layoutExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportLimit == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutExportLimit = LocalLayoutPolicySwitchBinding.bind(layoutExportLimit);

      // Typed as LinearLayout here, so the view under this id is expected to be one; no nested
      // binding is built for it.
      id = R.id.layout_fun_export_limit;
      LinearLayout layoutFunExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunExportLimit == null) {
        break missingId;
      }

      id = R.id.layout_limit_mode;
      View layoutLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitMode == null) {
        break missingId;
      }
      // This included layout is wrapped by a different binding type than the switch and edit rows,
      // so its inner fields differ from theirs.
      LocalLayoutOneSelectHomeBinding binding_layoutLimitMode = LocalLayoutOneSelectHomeBinding.bind(layoutLimitMode);

      id = R.id.layout_on_grid_balance;
      View layoutOnGridBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnGridBalance == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutOnGridBalance = LocalLayoutPolicySwitchBinding.bind(layoutOnGridBalance);

      id = R.id.layout_power_limit;
      View layoutPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLimit == null) {
        break missingId;
      }
      LocalLayoutPolicyEditBinding binding_layoutPowerLimit = LocalLayoutPolicyEditBinding.bind(layoutPowerLimit);

      id = R.id.layout_self_use;
      View layoutSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfUse == null) {
        break missingId;
      }
      LocalLayoutPolicySwitchBinding binding_layoutSelfUse = LocalLayoutPolicySwitchBinding.bind(layoutSelfUse);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This is the last lookup, and reaching the return below means all nineteen child references
      // are non-null.
      id = R.id.tv_self_use;
      AppCompatTextView tvSelfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfUse == null) {
        break missingId;
      }

      // Nested bindings are passed in, not their raw views, so the fields hold wrappers while
      // plain views are stored directly.
      return new LocalLayoutPriorityPolicyBinding((LinearLayout) rootView, ivDown,
          binding_layoutBackupBattery, binding_layoutBackupSoc, binding_layoutBatteryProtect,
          binding_layoutChargeLimit, layoutContent, binding_layoutCurrLimit,
          binding_layoutDemandControl, binding_layoutDemandLimit, binding_layoutDischargeLimit,
          binding_layoutExportLimit, layoutFunExportLimit, binding_layoutLimitMode,
          binding_layoutOnGridBalance, binding_layoutPowerLimit, binding_layoutSelfUse, layoutTitle,
          tvSelfUse);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required child fails here when it is bound rather than later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
