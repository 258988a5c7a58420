/*
 * Binds RegisterStationFragmentOne's registration form to its layout with ButterKnife. Text
 * inputs, the capacity field, address rows and the address selector are looked up by id and stored
 * in the fragment. Seven clickable views get debounced listeners that all call the fragment's
 * single onClick. Three of those seven (the country row, the next button and the example text) are
 * bound only for clicks and have no fragment field. The constructor runs once per inflated layout
 * and unbind once when it goes away, after which the fragment's bound fields are null.
 */
package com.pelvenix.operation.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.PointLimitEditText;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

public class RegisterStationFragmentOne_ViewBinding implements Unbinder {
    private RegisterStationFragmentOne target;

    /**
     * References to the seven click-bound views, kept so unbind can detach their listeners; for
     * the country row, next button and example text these are the only handles the binding has.
     */
    private View tvTimeZoneView;
    private View rowAreaAddrView;
    private View ivLocationView;
    private View fragmentRegisterLlAddressView;
    private View tableRowCountryView;
    private View btnNextView;
    private View registerStationTvExampleView;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent or the view is
     * not the requested class. A layout edit that removes any of these ids makes the fragment fail
     * as soon as it binds.
     */
    @UiThread
    public RegisterStationFragmentOne_ViewBinding(final RegisterStationFragmentOne target, View source) {
        this.target = target;

        View view;
        target.etPlantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'etPlantName'", EditText.class);
        // The cast is checked against PointLimitEditText, so et_capacity must use that widget in
        // the layout; a plain EditText there makes this line throw.
        target.etCapacity = Utils.findRequiredViewAsType(source, R.id.et_capacity, "field 'etCapacity'", PointLimitEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time_zone, "field 'tvTimeZone' and method 'onClick'");
        target.tvTimeZone = Utils.castView(view, R.id.tv_time_zone, "field 'tvTimeZone'", TextView.class);
        tvTimeZoneView = view;
        // Debounced, so rapid repeated taps on the time zone text reach onClick once, with this
        // view as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        // Field names do not follow the ids here: tvAreaAddr and rowAreaAddr come from the
        // provinces ids, tvSelectCountry from select_country and addressSelectorView from address.
        // Renaming a layout id means changing the R.id reference here, not the field.
        target.tvAreaAddr = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvAreaAddr'", TextView.class);
        // etForeignArea and etLatitude are typed TextView, so the fragment reaches them only
        // through TextView methods even if the layout puts an EditText there.
        target.etForeignArea = Utils.findRequiredViewAsType(source, R.id.et_foreign_area, "field 'etForeignArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.row_provinces, "field 'rowAreaAddr' and method 'onClick'");
        target.rowAreaAddr = Utils.castView(view, R.id.row_provinces, "field 'rowAreaAddr'", TableRow.class);
        rowAreaAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rowForeignArea = Utils.findRequiredViewAsType(source, R.id.row_foreign_area, "field 'rowForeignArea'", TableRow.class);
        target.etPlantAddress = Utils.findRequiredViewAsType(source, R.id.et_plant_address, "field 'etPlantAddress'", EditText.class);
        target.row_plant_address = Utils.findRequiredViewAsType(source, R.id.row_plant_address, "field 'row_plant_address'", TableRow.class);
        target.etLatitude = Utils.findRequiredViewAsType(source, R.id.et_latitude, "field 'etLatitude'", TextView.class);
        target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.select_country, "field 'tvSelectCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
        target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast requires the layout's address view to be an AddressSelector.
        target.addressSelectorView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressSelectorView'", AddressSelector.class);
        view = Utils.findRequiredView(source, R.id.fragment_register_ll_address, "field 'fragmentRegisterLlAddress' and method 'onClick'");
        target.fragmentRegisterLlAddress = Utils.castView(view, R.id.fragment_register_ll_address, "field 'fragmentRegisterLlAddress'", LinearLayout.class);
        fragmentRegisterLlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tableRowTimeZone = Utils.findRequiredViewAsType(source, R.id.table_row_time_zone, "field 'tableRowTimeZone'", TableRow.class);
        // Bound with only a method description, so no fragment field receives this view; its click
        // still goes to the same onClick, which must handle table_row_country by id.
        view = Utils.findRequiredView(source, R.id.table_row_country, "method 'onClick'");
        tableRowCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the country row, btn_next exists for the binding only as a click source.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The example text is the third view bound for clicks alone.
        view = Utils.findRequiredView(source, R.id.register_station_tv_example, "method 'onClick'");
        registerStationTvExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is cleared before anything else.
     * Only the sixteen fragment fields set in the constructor are nulled; the click-only views are
     * released through the stored references below.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterStationFragmentOne target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPlantName = null;
        target.etCapacity = null;
        target.tvTimeZone = null;
        target.tvCountry = null;
        target.tvAreaAddr = null;
        target.etForeignArea = null;
        target.rowAreaAddr = null;
        target.rowForeignArea = null;
        target.etPlantAddress = null;
        target.row_plant_address = null;
        target.etLatitude = null;
        target.tvSelectCountry = null;
        target.iv_location = null;
        target.addressSelectorView = null;
        target.fragmentRegisterLlAddress = null;
        target.tableRowTimeZone = null;

        // Detaching each listener before dropping the reference stops a view that is still
        // attached from calling onClick on the fragment after unbind.
        tvTimeZoneView.setOnClickListener(null);
        tvTimeZoneView = null;
        rowAreaAddrView.setOnClickListener(null);
        rowAreaAddrView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        fragmentRegisterLlAddressView.setOnClickListener(null);
        fragmentRegisterLlAddressView = null;
        tableRowCountryView.setOnClickListener(null);
        tableRowCountryView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        registerStationTvExampleView.setOnClickListener(null);
        registerStationTvExampleView = null;
    }
}
