/*
 * Finds the registration form's shared views in the inflated layout and stores them on the target
 * fragment's fields, then clears those fields in unbind. Each lookup goes through ButterKnife's
 * Utils helpers, which throw when the id is absent from the layout or when the view found is not
 * of the requested class. The constructor needs the layout already inflated under source, and
 * unbind may run once per binding.
 */
package com.pelvenix.operation.ui.register_plant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

/**
 * Binds the plant form's shared views; the form fragments are bound through it.
 */
public class BaseRegisterPlantFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private BaseRegisterPlantFragment target;

  public BaseRegisterPlantFragment_ViewBinding(BaseRegisterPlantFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception raised when the view is missing or
    // of another class.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    // Bound as an EditText, so the plant name is typed in, while type, time and country are
    // TextViews.
    target.plantNameTv = Utils.findRequiredViewAsType(source, R.id.plant_name_tv, "field 'plantNameTv'", EditText.class);
    target.plantTypeTv = Utils.findRequiredViewAsType(source, R.id.plant_type_tv, "field 'plantTypeTv'", TextView.class);
    target.plantTimeTv = Utils.findRequiredViewAsType(source, R.id.plant_time_tv, "field 'plantTimeTv'", TextView.class);
    target.tvAreaAddr = Utils.findRequiredViewAsType(source, R.id.plant_area_tv, "field 'tvAreaAddr'", TextView.class);
    target.fragmentRegisterLlAddress = Utils.findRequiredViewAsType(source, R.id.fragment_register_ll_address, "field 'fragmentRegisterLlAddress'", LinearLayout.class);
    target.plantAddressEt = Utils.findRequiredViewAsType(source, R.id.plant_address_et, "field 'plantAddressEt'", EditText.class);
    target.mapIv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'mapIv'", ImageView.class);
    // System power is typed into an EditText, as are the street name, number and NMI below.
    target.powerEt = Utils.findRequiredViewAsType(source, R.id.power_et, "field 'powerEt'", EditText.class);
    target.exampleBtn = Utils.findRequiredViewAsType(source, R.id.example_btn, "field 'exampleBtn'", Button.class);
    target.etStreetName = Utils.findRequiredViewAsType(source, R.id.et_street_name, "field 'etStreetName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etNmi = Utils.findRequiredViewAsType(source, R.id.et_nmi, "field 'etNmi'", EditText.class);
    target.ivNmiQuestion = Utils.findRequiredViewAsType(source, R.id.iv_nmi_question, "field 'ivNmiQuestion'", ImageView.class);
    target.tvCsipConfirm = Utils.findRequiredViewAsType(source, R.id.tv_csip_confirm, "field 'tvCsipConfirm'", TextView.class);
    target.tvCsip = Utils.findRequiredViewAsType(source, R.id.tv_csip, "field 'tvCsip'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvLfdi = Utils.findRequiredViewAsType(source, R.id.tv_lfdi, "field 'tvLfdi'", TextView.class);
    target.ivCsip = Utils.findRequiredViewAsType(source, R.id.iv_csip, "field 'ivCsip'", ImageView.class);
    target.tvCsipTab = Utils.findRequiredViewAsType(source, R.id.tv_csip_tab, "field 'tvCsipTab'", TextView.class);
    target.tvAccessTip = Utils.findRequiredViewAsType(source, R.id.tv_access_tip, "field 'tvAccessTip'", TextView.class);
    target.etStreetType = Utils.findRequiredViewAsType(source, R.id.et_street_type, "field 'etStreetType'", EditText.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.tvAddressDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_tip, "field 'tvAddressDetailTip'", TextView.class);
    // findRequiredView without a class keeps layoutAus and layoutAddressDetail as plain View, so
    // any view class under these ids is accepted.
    target.layoutAus = Utils.findRequiredView(source, R.id.layout_aus, "field 'layoutAus'");
    target.layoutAddressDetail = Utils.findRequiredView(source, R.id.layout_address_detail, "field 'layoutAddressDetail'");
    target.clCsip = Utils.findRequiredViewAsType(source, R.id.cl_csip, "field 'clCsip'", ConstraintLayout.class);
    target.clLfdi = Utils.findRequiredViewAsType(source, R.id.cl_lfdi, "field 'clLfdi'", ConstraintLayout.class);
    // A ConstraintLayout Group, which sets the visibility of all the views it references at once.
    target.groupNmi = Utils.findRequiredViewAsType(source, R.id.group_nmi, "field 'groupNmi'", Group.class);
    target.tvAusArea = Utils.findRequiredViewAsType(source, R.id.tv_aus_area, "field 'tvAusArea'", TextView.class);
    // The layout must declare an AddressSelector under this id, or the cast check throws while
    // binding.
    target.addressSelectorView = Utils.findRequiredViewAsType(source, R.id.addressSelectorView, "field 'addressSelectorView'", AddressSelector.class);
  }

  @Override
  public void unbind() {
    BaseRegisterPlantFragment target = this.target;
    // The first unbind cleared target, so reaching this line with null means the bindings were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so this binding no longer references the fragment.
    this.target = null;

    // Nulling each field lets the old views be collected while the fragment object itself lives
    // on. The list must mirror the constructor's, or a view stays referenced.
    target.countryTv = null;
    target.plantNameTv = null;
    target.plantTypeTv = null;
    target.plantTimeTv = null;
    target.tvAreaAddr = null;
    target.fragmentRegisterLlAddress = null;
    target.plantAddressEt = null;
    target.mapIv = null;
    target.powerEt = null;
    target.exampleBtn = null;
    target.etStreetName = null;
    target.etNo = null;
    target.etNmi = null;
    target.ivNmiQuestion = null;
    target.tvCsipConfirm = null;
    target.tvCsip = null;
    target.tvCopy = null;
    target.tvLfdi = null;
    target.ivCsip = null;
    target.tvCsipTab = null;
    target.tvAccessTip = null;
    target.etStreetType = null;
    target.tvAddressTip = null;
    target.tvAddressDetailTip = null;
    target.layoutAus = null;
    target.layoutAddressDetail = null;
    target.clCsip = null;
    target.clLfdi = null;
    target.groupNmi = null;
    target.tvAusArea = null;
    target.addressSelectorView = null;
  }
}
