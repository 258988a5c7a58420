/*
 * Inflates or wraps the fragment_proxy_create_plant_one layout and exposes its FrameLayout root
 * and 25 child views as typed final fields, including two project widget types. Both inflate
 * overloads end in bind, which looks each child up by resource ID in alphabetical order of the ID
 * names and keeps the current ID in a variable. The first lookup that returns null breaks out of
 * the labeled block. The code after the block turns that ID into a resource name for a
 * NullPointerException. Only a complete set of views produces an instance, through the private
 * constructor.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

public final class FragmentProxyCreatePlantOneBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout view with ID address must be an AddressSelector, because bind assigns the found
   * view to this type.
   */
  @NonNull
  public final AddressSelector address;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etInputSn;

  @NonNull
  public final EditText etPlantAddress;

  @NonNull
  public final LinearLayout fragmentRegisterLlAddress;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View lineTimeZone;

  /**
   * Bound as ListViewForScrollView, so the view under lv_inverter_sn must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ListViewForScrollView lvInverterSn;

  @NonNull
  public final RadioButton rbAcPlant;

  @NonNull
  public final RadioButton rbGridConnectedPlant;

  @NonNull
  public final RadioButton rbMixedPlant;

  @NonNull
  public final RadioButton rbStorePlant;

  @NonNull
  public final RadioGroup rgSelectPlantType;

  @NonNull
  public final TableRow rowPlantAddress;

  @NonNull
  public final TableRow rowProvinces;

  @NonNull
  public final TextView selectCountry;

  @NonNull
  public final TableRow tableRowCountry;

  @NonNull
  public final TableRow tableRowTimeZone;

  @NonNull
  public final TableLayout tbPlantBasic;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvProvinces;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TableRow viewSn;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type: four
   * RadioButtons, five TableRows and five TextViews. Swapping two of them would still compile but
   * would attach the wrong view to a field.
   */
  private FragmentProxyCreatePlantOneBinding(@NonNull FrameLayout rootView,
      @NonNull AddressSelector address, @NonNull Button btnNext, @NonNull EditText etInputSn,
      @NonNull EditText etPlantAddress, @NonNull LinearLayout fragmentRegisterLlAddress,
      @NonNull ImageView ivLocation, @NonNull ImageView ivScan, @NonNull View lineTimeZone,
      @NonNull ListViewForScrollView lvInverterSn, @NonNull RadioButton rbAcPlant,
      @NonNull RadioButton rbGridConnectedPlant, @NonNull RadioButton rbMixedPlant,
      @NonNull RadioButton rbStorePlant, @NonNull RadioGroup rgSelectPlantType,
      @NonNull TableRow rowPlantAddress, @NonNull TableRow rowProvinces,
      @NonNull TextView selectCountry, @NonNull TableRow tableRowCountry,
      @NonNull TableRow tableRowTimeZone, @NonNull TableLayout tbPlantBasic,
      @NonNull TextView tvCountry, @NonNull TextView tvProvinces, @NonNull TextView tvTimeZone,
      @NonNull TextView tvUserName, @NonNull TableRow viewSn) {
    this.rootView = rootView;
    this.address = address;
    this.btnNext = btnNext;
    this.etInputSn = etInputSn;
    this.etPlantAddress = etPlantAddress;
    this.fragmentRegisterLlAddress = fragmentRegisterLlAddress;
    this.ivLocation = ivLocation;
    this.ivScan = ivScan;
    this.lineTimeZone = lineTimeZone;
    this.lvInverterSn = lvInverterSn;
    this.rbAcPlant = rbAcPlant;
    this.rbGridConnectedPlant = rbGridConnectedPlant;
    this.rbMixedPlant = rbMixedPlant;
    this.rbStorePlant = rbStorePlant;
    this.rgSelectPlantType = rgSelectPlantType;
    this.rowPlantAddress = rowPlantAddress;
    this.rowProvinces = rowProvinces;
    this.selectCountry = selectCountry;
    this.tableRowCountry = tableRowCountry;
    this.tableRowTimeZone = tableRowTimeZone;
    this.tbPlantBasic = tbPlantBasic;
    this.tvCountry = tvCountry;
    this.tvProvinces = tvProvinces;
    this.tvTimeZone = tvTimeZone;
    this.tvUserName = tvUserName;
    this.viewSn = viewSn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a standalone root with no parent, so no parent layout params are applied and nothing
   * is attached.
   */
  @NonNull
  public static FragmentProxyCreatePlantOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProxyCreatePlantOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root while still letting it build layout params
    // from parent; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_proxy_create_plant_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyCreatePlantOneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that was missing;
      // with both btn_next and view_sn absent, btn_next is reported because it is looked up first.
      id = R.id.address;
      // findChildViewById infers its return type from the variable, so a view of the wrong class
      // under this ID throws ClassCastException here instead of taking the missing-ID path.
      AddressSelector address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_sn;
      EditText etInputSn = ViewBindings.findChildViewById(rootView, id);
      if (etInputSn == null) {
        break missingId;
      }

      id = R.id.et_plant_address;
      EditText etPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPlantAddress == null) {
        break missingId;
      }

      id = R.id.fragment_register_ll_address;
      LinearLayout fragmentRegisterLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterLlAddress == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.line_time_zone;
      // Typed as plain View, so any view class under line_time_zone passes this check.
      View lineTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeZone == null) {
        break missingId;
      }

      id = R.id.lv_inverter_sn;
      ListViewForScrollView lvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (lvInverterSn == null) {
        break missingId;
      }

      id = R.id.rb_ac_plant;
      RadioButton rbAcPlant = ViewBindings.findChildViewById(rootView, id);
      if (rbAcPlant == null) {
        break missingId;
      }

      id = R.id.rb_grid_connected_plant;
      RadioButton rbGridConnectedPlant = ViewBindings.findChildViewById(rootView, id);
      if (rbGridConnectedPlant == null) {
        break missingId;
      }

      id = R.id.rb_mixed_plant;
      RadioButton rbMixedPlant = ViewBindings.findChildViewById(rootView, id);
      if (rbMixedPlant == null) {
        break missingId;
      }

      id = R.id.rb_store_plant;
      RadioButton rbStorePlant = ViewBindings.findChildViewById(rootView, id);
      if (rbStorePlant == null) {
        break missingId;
      }

      id = R.id.rg_select_plant_type;
      // The group and the four radio buttons are looked up independently from the root; bind does
      // not check how they are nested.
      RadioGroup rgSelectPlantType = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectPlantType == null) {
        break missingId;
      }

      id = R.id.row_plant_address;
      TableRow rowPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowPlantAddress == null) {
        break missingId;
      }

      id = R.id.row_provinces;
      TableRow rowProvinces = ViewBindings.findChildViewById(rootView, id);
      if (rowProvinces == null) {
        break missingId;
      }

      id = R.id.select_country;
      TextView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.table_row_country;
      TableRow tableRowCountry = ViewBindings.findChildViewById(rootView, id);
      if (tableRowCountry == null) {
        break missingId;
      }

      id = R.id.table_row_time_zone;
      TableRow tableRowTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTimeZone == null) {
        break missingId;
      }

      id = R.id.tb_plant_basic;
      TableLayout tbPlantBasic = ViewBindings.findChildViewById(rootView, id);
      if (tbPlantBasic == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_provinces;
      TextView tvProvinces = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinces == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_sn;
      // view_sn is the last ID checked, so reaching the constructor call means all 25 lookups
      // succeeded.
      TableRow viewSn = ViewBindings.findChildViewById(rootView, id);
      if (viewSn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type surfaces as
      // ClassCastException only after every child was found.
      return new FragmentProxyCreatePlantOneBinding((FrameLayout) rootView, address, btnNext,
          etInputSn, etPlantAddress, fragmentRegisterLlAddress, ivLocation, ivScan, lineTimeZone,
          lvInverterSn, rbAcPlant, rbGridConnectedPlant, rbMixedPlant, rbStorePlant,
          rgSelectPlantType, rowPlantAddress, rowProvinces, selectCountry, tableRowCountry,
          tableRowTimeZone, tbPlantBasic, tvCountry, tvProvinces, tvTimeZone, tvUserName, viewSn);
    }
    // getResourceName converts the numeric ID into its full resource name for the message, and the
    // result is thrown as a NullPointerException instead of being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
