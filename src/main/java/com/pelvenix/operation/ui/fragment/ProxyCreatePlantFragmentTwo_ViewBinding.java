/*
 * Connects the step-two fragment's view fields to views in its inflated layout by id. Clicks on
 * the navigation buttons, the dialog button, the four currency labels and the four time labels are
 * sent to the fragment's onClick. Views that are both fields and click targets are looked up once
 * and then cast, so a single view carries both roles. unbind sets every field back to null and
 * removes every listener; the fragment must not use its views afterwards.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

/**
 * Binds the step's views and routes its clicks to onClick.
 */
public class ProxyCreatePlantFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private ProxyCreatePlantFragmentTwo target;

  /**
   * Each of these views is kept only so that unbind can remove its click listener.
   */
  private View btnPreviousView;

  private View btnSaveView;

  private View dialogBtnView;

  private View tvTariffView;

  private View tvAveragePriceView;

  private View tvTariffPeakView;

  private View tvTariffPaleoView;

  private View tvPeakStarttimeView;

  private View tvPeakEndtimeView;

  private View tvPaleoStarttimeView;

  private View tvPaleoEndtimeView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the Utils call throw,
   * and the message names the field or method. A layout lacking any of these ids therefore fails
   * here, not later in the fragment.
   */
  public ProxyCreatePlantFragmentTwo_ViewBinding(final ProxyCreatePlantFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etPlantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'etPlantName'", EditText.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.et_capacity, "field 'etCapacity'", EditText.class);
    target.etTariff = Utils.findRequiredViewAsType(source, R.id.et_tariff, "field 'etTariff'", EditText.class);
    // The currency label is both a field and a click target, so it is found once as a plain View
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_tariff, "field 'tvTariff' and method 'onClick'");
    // castView checks the same view against TextView and throws with the field name when the type
    // differs.
    target.tvTariff = Utils.castView(view, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    tvTariffView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one just handled. A
    // quick double tap on save therefore builds and sends the plant once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAveragePrice = Utils.findRequiredViewAsType(source, R.id.et_average_price, "field 'etAveragePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_average_price, "field 'tvAveragePrice' and method 'onClick'");
    target.tvAveragePrice = Utils.castView(view, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    tvAveragePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound only as fields, with a type-checked lookup.
    target.llStorePrice = Utils.findRequiredViewAsType(source, R.id.register_station_llayot_store_price, "field 'llStorePrice'", LinearLayout.class);
    target.etPeakPrice = Utils.findRequiredViewAsType(source, R.id.et_peak_price, "field 'etPeakPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tariff_peak, "field 'tvTariffPeak' and method 'onClick'");
    target.tvTariffPeak = Utils.castView(view, R.id.tv_tariff_peak, "field 'tvTariffPeak'", TextView.class);
    tvTariffPeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each time label is bound the same way as the currency labels; onClick tells them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.tv_peak_starttime, "field 'tvPeakStartTime' and method 'onClick'");
    target.tvPeakStartTime = Utils.castView(view, R.id.tv_peak_starttime, "field 'tvPeakStartTime'", TextView.class);
    tvPeakStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peak_endtime, "field 'tvPeakEndTime' and method 'onClick'");
    target.tvPeakEndTime = Utils.castView(view, R.id.tv_peak_endtime, "field 'tvPeakEndTime'", TextView.class);
    tvPeakEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPaleoPrice = Utils.findRequiredViewAsType(source, R.id.et_paleo_price, "field 'etPaleoPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tariff_paleo, "field 'tvTariffPaleo' and method 'onClick'");
    target.tvTariffPaleo = Utils.castView(view, R.id.tv_tariff_paleo, "field 'tvTariffPaleo'", TextView.class);
    tvTariffPaleoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paleo_starttime, "field 'tvPaleoStartTime' and method 'onClick'");
    target.tvPaleoStartTime = Utils.castView(view, R.id.tv_paleo_starttime, "field 'tvPaleoStartTime'", TextView.class);
    tvPaleoStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paleo_endtime, "field 'tvPaleoEndTime' and method 'onClick'");
    target.tvPaleoEndTime = Utils.castView(view, R.id.tv_paleo_endtime, "field 'tvPaleoEndTime'", TextView.class);
    tvPaleoEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is a field because setPlantType relabels it between "save" and "next" by
    // plant type.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperationBtn = Utils.findRequiredViewAsType(source, R.id.ll_operation_btn, "field 'llOperationBtn'", LinearLayout.class);
    target.dialogSuccess = Utils.findRequiredViewAsType(source, R.id.dialog_success, "field 'dialogSuccess'", RelativeLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    // Previous and the dialog button are click targets only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClick'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn, "method 'onClick'");
    dialogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyCreatePlantFragmentTwo target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the discarded view hierarchy be collected while the fragment object
    // lives on.
    target.tvUserName = null;
    target.etPlantName = null;
    target.etCapacity = null;
    target.etTariff = null;
    target.tvTariff = null;
    target.etAveragePrice = null;
    target.tvAveragePrice = null;
    target.llStorePrice = null;
    target.etPeakPrice = null;
    target.tvTariffPeak = null;
    target.tvPeakStartTime = null;
    target.tvPeakEndTime = null;
    target.etPaleoPrice = null;
    target.tvTariffPaleo = null;
    target.tvPaleoStartTime = null;
    target.tvPaleoEndTime = null;
    target.btnSave = null;
    target.llOperationBtn = null;
    target.dialogSuccess = null;
    target.tvDialogTitle = null;
    target.dialogContent = null;

    // The listeners are removed because each anonymous listener holds the fragment.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    dialogBtnView.setOnClickListener(null);
    dialogBtnView = null;
    tvTariffView.setOnClickListener(null);
    tvTariffView = null;
    tvAveragePriceView.setOnClickListener(null);
    tvAveragePriceView = null;
    tvTariffPeakView.setOnClickListener(null);
    tvTariffPeakView = null;
    tvTariffPaleoView.setOnClickListener(null);
    tvTariffPaleoView = null;
    tvPeakStarttimeView.setOnClickListener(null);
    tvPeakStarttimeView = null;
    tvPeakEndtimeView.setOnClickListener(null);
    tvPeakEndtimeView = null;
    tvPaleoStarttimeView.setOnClickListener(null);
    tvPaleoStarttimeView = null;
    tvPaleoEndtimeView.setOnClickListener(null);
    tvPaleoEndtimeView = null;
  }
}
