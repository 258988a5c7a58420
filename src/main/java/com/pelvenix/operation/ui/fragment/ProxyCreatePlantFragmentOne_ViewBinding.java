/*
 * Ties ProxyCreatePlantFragmentOne to its layout with ButterKnife. Six of the views reached
 * through the fragment's fields also get a debouncing listener that calls its onClick. The country
 * row gets a listener and no field. Each of these seven clickable views is also kept in one of
 * this binder's own fields. unbind nulls the fragment's fields first, then takes the listeners off
 * the seven kept views. The constructor needs the inflated step layout, and unbind may run only
 * once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ListViewForScrollView;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

/**
 * Binds the step's views and routes its clicks to onClick.
 */
public class ProxyCreatePlantFragmentOne_ViewBinding implements Unbinder {
  private ProxyCreatePlantFragmentOne target;

  /**
   * These seven views are kept only so unbind can remove their listeners; the country row can be
   * reached only through its field here.
   */
  private View tableRowCountryView;

  private View btnNextView;

  private View ivScanView;

  private View rowProvincesView;

  private View fragmentRegisterLlAddressView;

  private View tvTimeZoneView;

  private View ivLocationView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ProxyCreatePlantFragmentOne_ViewBinding(final ProxyCreatePlantFragmentOne target, View source) {
    this.target = target;

    View view;
    // The id row_provinces feeds the field rowAreaAddr; the error text names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.row_provinces, "field 'rowAreaAddr' and method 'onClick'");
    target.rowAreaAddr = Utils.castView(view, R.id.row_provinces, "field 'rowAreaAddr'", TableRow.class);
    rowProvincesView = view;
    // Debouncing drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rgPlantType = Utils.findRequiredViewAsType(source, R.id.rg_select_plant_type, "field 'rgPlantType'", RadioGroup.class);
    target.etInputSn = Utils.findRequiredViewAsType(source, R.id.et_input_sn, "field 'etInputSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.select_country, "field 'tvSelectCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_zone, "field 'tvTimeZone' and method 'onClick'");
    target.tvTimeZone = Utils.castView(view, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
    tvTimeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPlantAddress = Utils.findRequiredViewAsType(source, R.id.et_plant_address, "field 'etPlantAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_register_ll_address, "field 'fragmentRegisterLlAddress' and method 'onClick'");
    target.fragmentRegisterLlAddress = Utils.castView(view, R.id.fragment_register_ll_address, "field 'fragmentRegisterLlAddress'", LinearLayout.class);
    fragmentRegisterLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvInverterSN = Utils.findRequiredViewAsType(source, R.id.lv_inverter_sn, "field 'lvInverterSN'", ListViewForScrollView.class);
    // The field keeps its underscored name iv_location, and the error text quotes it that way.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_provinces feeds the field tvAreaAddr.
    target.tvAreaAddr = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvAreaAddr'", TextView.class);
    target.tableRowTimeZone = Utils.findRequiredViewAsType(source, R.id.table_row_time_zone, "field 'tableRowTimeZone'", TableRow.class);
    target.row_plant_address = Utils.findRequiredViewAsType(source, R.id.row_plant_address, "field 'row_plant_address'", TableRow.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.line_time_zone = Utils.findRequiredViewAsType(source, R.id.line_time_zone, "field 'line_time_zone'", View.class);
    // Fails unless the view under this id is an AddressSelector.
    target.addressSelectorView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressSelectorView'", AddressSelector.class);
    target.rbGridConnectedPlant = Utils.findRequiredViewAsType(source, R.id.rb_grid_connected_plant, "field 'rbGridConnectedPlant'", RadioButton.class);
    // Only a click target: no fragment field is set, so this binder's field is the sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.table_row_country, "method 'onClick'");
    tableRowCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyCreatePlantFragmentOne target = this.target;
    // A second call throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views of a layout it no longer shows.
    target.rowAreaAddr = null;
    target.tvUserName = null;
    target.rgPlantType = null;
    target.etInputSn = null;
    target.ivScan = null;
    target.btnNext = null;
    target.tvCountry = null;
    target.tvSelectCountry = null;
    target.tvTimeZone = null;
    target.etPlantAddress = null;
    target.fragmentRegisterLlAddress = null;
    target.lvInverterSN = null;
    target.iv_location = null;
    target.tvAreaAddr = null;
    target.tableRowTimeZone = null;
    target.row_plant_address = null;
    target.line_time_zone = null;
    target.addressSelectorView = null;
    target.rbGridConnectedPlant = null;

    // All seven kept views were set in the constructor, so each one can have its listener removed
    // here.
    tableRowCountryView.setOnClickListener(null);
    tableRowCountryView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rowProvincesView.setOnClickListener(null);
    rowProvincesView = null;
    fragmentRegisterLlAddressView.setOnClickListener(null);
    fragmentRegisterLlAddressView = null;
    tvTimeZoneView.setOnClickListener(null);
    tvTimeZoneView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
