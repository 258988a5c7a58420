/*
 * Binds RegisterStationFragmentTwo's layout to its fields through ButterKnife. This covers the
 * plant type selector, the tariff, average, peak and paleo price rows with their time views, the
 * SN field with its scan icon, the board power row, and the save and previous buttons. Eleven
 * views forward clicks to the fragment's one onClick method, which must tell them apart by the
 * view passed in. The constructor fills the fields in order and throws at the first required view
 * that is missing or of the wrong type, leaving later fields unset. The clickable views are also
 * kept here so that unbind can remove their listeners after nulling the fragment's fields, and
 * unbind works only once.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class RegisterStationFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as already cleared and throws
   * instead of clearing twice.
   */
  private RegisterStationFragmentTwo target;

  /**
   * One reference per clickable view. tvPowerExampleView has no matching fragment field, so this
   * is the only reference to that view anywhere in the binding.
   */
  private View layoutPlantTypeView;
  private View tvTariffView;
  private View tvAveragePriceView;
  private View tvTariffPeakView;
  private View tvTariffPaleoView;
  private View llPaleoStarttimeView;
  private View llPaleoEndtimeView;
  private View ivScanView;
  private View btnSaveView;
  private View btnPreviousView;
  private View tvPowerExampleView;

  /**
   * Must run on the UI thread once the layout is in source. Any id below that is missing from the
   * layout makes construction fail with IllegalStateException.
   */
  @UiThread
  public RegisterStationFragmentTwo_ViewBinding(final RegisterStationFragmentTwo target,
      View source) {
    this.target = target;

    View view;
    target.tv_select_plantType = Utils.findRequiredViewAsType(source, R.id.tv_select_plantType, "field 'tv_select_plantType'", TextView.class);
    target.imgPlantSelectDropdown = Utils.findRequiredViewAsType(source, R.id.img_plant_select_dropdown, "field 'imgPlantSelectDropdown'", ImageView.class);
    // The click is bound on layout_plant_type, not on tv_select_plantType or the dropdown image
    // bound just above; those two get no listener here.
    view = Utils.findRequiredView(source, R.id.layout_plant_type, "field 'layoutPlantType' and method 'onClick'");
    target.layoutPlantType = Utils.castView(view, R.id.layout_plant_type, "field 'layoutPlantType'", RelativeLayout.class);
    layoutPlantTypeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_plant_type = Utils.findRequiredViewAsType(source, R.id.row_plant_type, "field 'row_plant_type'", TableRow.class);
    target.etTariff = Utils.findRequiredViewAsType(source, R.id.et_tariff, "field 'etTariff'", EditText.class);
    // The tariff text is both a field and a click target. Clicks on it go to the same onClick as
    // the plant type row, so onClick must compare the view to pick the action.
    view = Utils.findRequiredView(source, R.id.tv_tariff, "field 'tvTariff' and method 'onClick'");
    target.tvTariff = Utils.castView(view, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    tvTariffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_tariff = Utils.findRequiredViewAsType(source, R.id.view_tariff, "field 'view_tariff'", TableRow.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.et_average_price = Utils.findRequiredViewAsType(source, R.id.et_average_price, "field 'et_average_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_average_price, "field 'tv_average_price' and method 'onClick'");
    target.tv_average_price = Utils.castView(view, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    tvAveragePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_price_average = Utils.findRequiredViewAsType(source, R.id.row_price_average, "field 'row_price_average'", TableRow.class);
    target.et_peak_price = Utils.findRequiredViewAsType(source, R.id.et_peak_price, "field 'et_peak_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tariff_peak, "field 'tv_tariff_peak' and method 'onClick'");
    target.tv_tariff_peak = Utils.castView(view, R.id.tv_tariff_peak, "field 'tv_tariff_peak'", TextView.class);
    tvTariffPeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_price_peak = Utils.findRequiredViewAsType(source, R.id.row_price_peak, "field 'row_price_peak'", TableRow.class);
    target.tv_peak_starttime = Utils.findRequiredViewAsType(source, R.id.tv_peak_starttime, "field 'tv_peak_starttime'", TextView.class);
    // Unlike the paleo start and end layouts further down, the peak start and end layouts are only
    // cast to RelativeLayout and get no click listener from this binding.
    target.llPeakStarttime = Utils.findRequiredViewAsType(source, R.id.ll_peak_starttime, "field 'llPeakStarttime'", RelativeLayout.class);
    target.tv_peak_endtime = Utils.findRequiredViewAsType(source, R.id.tv_peak_endtime, "field 'tv_peak_endtime'", TextView.class);
    target.llPeakEndtime = Utils.findRequiredViewAsType(source, R.id.ll_peak_endtime, "field 'llPeakEndtime'", RelativeLayout.class);
    target.row_time_peak = Utils.findRequiredViewAsType(source, R.id.row_time_peak, "field 'row_time_peak'", TableRow.class);
    target.et_paleo_price = Utils.findRequiredViewAsType(source, R.id.et_paleo_price, "field 'et_paleo_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tariff_paleo, "field 'tv_tariff_paleo' and method 'onClick'");
    target.tv_tariff_paleo = Utils.castView(view, R.id.tv_tariff_paleo, "field 'tv_tariff_paleo'", TextView.class);
    tvTariffPaleoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_price_paleo = Utils.findRequiredViewAsType(source, R.id.row_price_paleo, "field 'row_price_paleo'", TableRow.class);
    target.tv_paleo_starttime = Utils.findRequiredViewAsType(source, R.id.tv_paleo_starttime, "field 'tv_paleo_starttime'", TextView.class);
    // castView throws with the field name in the message if this id is bound to anything other
    // than a RelativeLayout in the layout, despite the ll prefix.
    view = Utils.findRequiredView(source, R.id.ll_paleo_starttime, "field 'll_paleo_starttime' and method 'onClick'");
    target.ll_paleo_starttime = Utils.castView(view, R.id.ll_paleo_starttime, "field 'll_paleo_starttime'", RelativeLayout.class);
    llPaleoStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_paleo_endtime = Utils.findRequiredViewAsType(source, R.id.tv_paleo_endtime, "field 'tv_paleo_endtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paleo_endtime, "field 'llPaleoEndtime' and method 'onClick'");
    target.llPaleoEndtime = Utils.castView(view, R.id.ll_paleo_endtime, "field 'llPaleoEndtime'", RelativeLayout.class);
    llPaleoEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.row_time_paleo = Utils.findRequiredViewAsType(source, R.id.row_time_paleo, "field 'row_time_paleo'", TableRow.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    // Same iv_scan id as in the third registration step. Each binding looks it up in its own
    // source view, so the two do not clash.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_sn = Utils.findRequiredViewAsType(source, R.id.view_sn, "field 'view_sn'", TableRow.class);
    target.et_board_power = Utils.findRequiredViewAsType(source, R.id.et_board_power, "field 'et_board_power'", EditText.class);
    target.viewBoardPower = Utils.findRequiredViewAsType(source, R.id.view_board_power, "field 'viewBoardPower'", TableRow.class);
    // The board power table is bound separately from its row viewBoardPower, which lets the
    // fragment show or hide the whole table or just the row.
    target.tl_board_power = Utils.findRequiredViewAsType(source, R.id.tl_board_power, "field 'tl_board_power'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, and the lookup goes by the resource id, so renaming the field does
    // not affect which view is found.
    target.registerStationStorePriceLLayout = Utils.findRequiredViewAsType(source, R.id.register_station_llayot_store_price, "field 'registerStationStorePriceLLayout'", LinearLayout.class);
    // Looked up only for its click. No fragment field receives it, which is why the description
    // names just the method and why only tvPowerExampleView holds it.
    view = Utils.findRequiredView(source, R.id.register_station_tv_power_example, "method 'onClick'");
    tvPowerExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields, then strips listeners from the eleven clickable views. A second
   * call throws because target was set to null first. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterStationFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here. tvPowerExample has no
    // field, so it appears only in the listener block below.
    target.tv_select_plantType = null;
    target.imgPlantSelectDropdown = null;
    target.layoutPlantType = null;
    target.row_plant_type = null;
    target.etTariff = null;
    target.tvTariff = null;
    target.view_tariff = null;
    target.textView3 = null;
    target.et_average_price = null;
    target.tv_average_price = null;
    target.row_price_average = null;
    target.et_peak_price = null;
    target.tv_tariff_peak = null;
    target.row_price_peak = null;
    target.tv_peak_starttime = null;
    target.llPeakStarttime = null;
    target.tv_peak_endtime = null;
    target.llPeakEndtime = null;
    target.row_time_peak = null;
    target.et_paleo_price = null;
    target.tv_tariff_paleo = null;
    target.row_price_paleo = null;
    target.tv_paleo_starttime = null;
    target.ll_paleo_starttime = null;
    target.tv_paleo_endtime = null;
    target.llPaleoEndtime = null;
    target.row_time_paleo = null;
    target.etSn = null;
    target.ivScan = null;
    target.view_sn = null;
    target.et_board_power = null;
    target.viewBoardPower = null;
    target.tl_board_power = null;
    target.btnSave = null;
    target.btnPrevious = null;
    target.registerStationStorePriceLLayout = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener. The saved reference is then dropped.
    layoutPlantTypeView.setOnClickListener(null);
    layoutPlantTypeView = null;
    tvTariffView.setOnClickListener(null);
    tvTariffView = null;
    tvAveragePriceView.setOnClickListener(null);
    tvAveragePriceView = null;
    tvTariffPeakView.setOnClickListener(null);
    tvTariffPeakView = null;
    tvTariffPaleoView.setOnClickListener(null);
    tvTariffPaleoView = null;
    llPaleoStarttimeView.setOnClickListener(null);
    llPaleoStarttimeView = null;
    llPaleoEndtimeView.setOnClickListener(null);
    llPaleoEndtimeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    tvPowerExampleView.setOnClickListener(null);
    tvPowerExampleView = null;
  }
}
