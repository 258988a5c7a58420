/*
 * Binds the fragment_specifiedate layout: a LinearLayout root holding six included sub-layouts,
 * one of type ViewPlantHomeMultitemBinding and five of type ViewPlantHomeItemBinding. bind finds
 * each include by its own id and wraps the found view in the matching nested binding. The five
 * item fields are separate binding objects over distinct views, even though they share one binding
 * type. Callers reach the inner views through fields such as llUnitPower.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentSpecifiedateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the ll_plant_home_multitem include, built by ViewPlantHomeMultitemBinding.bind
   * from the view found under that id.
   */
  @NonNull
  public final ViewPlantHomeMultitemBinding llPlantHomeMultitem;

  /**
   * These five fields share the ViewPlantHomeItemBinding type but each wraps a different included
   * view, so changing one does not touch the others.
   */
  @NonNull
  public final ViewPlantHomeItemBinding llUnitBuyElectricity;

  @NonNull
  public final ViewPlantHomeItemBinding llUnitPower;

  @NonNull
  public final ViewPlantHomeItemBinding llUnitPowerConsumption;

  @NonNull
  public final ViewPlantHomeItemBinding llUnitSellElectricity;

  @NonNull
  public final ViewPlantHomeItemBinding llUnitTodayIncome;

  private FragmentSpecifiedateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPlantHomeMultitemBinding llPlantHomeMultitem,
      @NonNull ViewPlantHomeItemBinding llUnitBuyElectricity,
      @NonNull ViewPlantHomeItemBinding llUnitPower,
      @NonNull ViewPlantHomeItemBinding llUnitPowerConsumption,
      @NonNull ViewPlantHomeItemBinding llUnitSellElectricity,
      @NonNull ViewPlantHomeItemBinding llUnitTodayIncome) {
    this.rootView = rootView;
    this.llPlantHomeMultitem = llPlantHomeMultitem;
    this.llUnitBuyElectricity = llUnitBuyElectricity;
    this.llUnitPower = llUnitPower;
    this.llUnitPowerConsumption = llUnitPowerConsumption;
    this.llUnitSellElectricity = llUnitSellElectricity;
    this.llUnitTodayIncome = llUnitTodayIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecifiedateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecifiedateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the layout root and not
    // the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_specifiedate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecifiedateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each include is looked up and then bound before the next lookup starts. If, say,
    // ll_unit_today_income is missing, the five nested bindings already built are dropped, and the
    // exception names ll_unit_today_income.
    missingId: {
      id = R.id.ll_plant_home_multitem;
      View llPlantHomeMultitem = ViewBindings.findChildViewById(rootView, id);
      if (llPlantHomeMultitem == null) {
        break missingId;
      }
      // The nested bind is handed the view found under ll_plant_home_multitem, which is the
      // include's root. That view, not rootView, is what the multitem binding works from.
      ViewPlantHomeMultitemBinding binding_llPlantHomeMultitem = ViewPlantHomeMultitemBinding.bind(llPlantHomeMultitem);

      id = R.id.ll_unit_buy_electricity;
      View llUnitBuyElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llUnitBuyElectricity == null) {
        break missingId;
      }
      // Each of the five item bindings is created from its own found view. For example, the one
      // for ll_unit_buy_electricity never sees the ll_unit_power view.
      ViewPlantHomeItemBinding binding_llUnitBuyElectricity = ViewPlantHomeItemBinding.bind(llUnitBuyElectricity);

      id = R.id.ll_unit_power;
      View llUnitPower = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPower == null) {
        break missingId;
      }
      ViewPlantHomeItemBinding binding_llUnitPower = ViewPlantHomeItemBinding.bind(llUnitPower);

      id = R.id.ll_unit_power_consumption;
      View llUnitPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llUnitPowerConsumption == null) {
        break missingId;
      }
      ViewPlantHomeItemBinding binding_llUnitPowerConsumption = ViewPlantHomeItemBinding.bind(llUnitPowerConsumption);

      id = R.id.ll_unit_sell_electricity;
      View llUnitSellElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llUnitSellElectricity == null) {
        break missingId;
      }
      ViewPlantHomeItemBinding binding_llUnitSellElectricity = ViewPlantHomeItemBinding.bind(llUnitSellElectricity);

      id = R.id.ll_unit_today_income;
      View llUnitTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (llUnitTodayIncome == null) {
        break missingId;
      }
      ViewPlantHomeItemBinding binding_llUnitTodayIncome = ViewPlantHomeItemBinding.bind(llUnitTodayIncome);

      // This cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentSpecifiedateBinding((LinearLayout) rootView, binding_llPlantHomeMultitem,
          binding_llUnitBuyElectricity, binding_llUnitPower, binding_llUnitPowerConsumption,
          binding_llUnitSellElectricity, binding_llUnitTodayIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
