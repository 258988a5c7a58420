/*
 * Binds the views of R.layout.fragment_proxy_create_plant_two to typed fields, so callers can
 * reach them without looking each one up. Either inflate method inflates the layout and hands its
 * root to bind. bind looks up all 30 child views by id and only then calls the private
 * constructor. A caller that already holds an inflated root can call bind directly. If any id is
 * missing under the root, bind throws instead of returning a partly filled object, so every public
 * field is non-null on any instance.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.PointLimitEditText;

/**
 * Final and built only through bind, so the set of views is fixed when binding happens. The fields
 * are never reassigned, but the views they point to stay mutable.
 */
public final class FragmentProxyCreatePlantTwoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires. It is typed FrameLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.btn_previous. Like every public field below, it is set once in the
     * constructor from a view that bind has already found to be non-null.
     */
    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnSave;

    /**
     * The views named dialog are found under the same root as the rest, so they belong to this
     * layout's view tree and not to a separate window.
     */
    @NonNull
    public final Button dialogBtn;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final RelativeLayout dialogSuccess;

    @NonNull
    public final EditText etAveragePrice;

    /**
     * Typed as the app's PointLimitEditText rather than EditText, so its own methods need no cast.
     * bind fails with a ClassCastException if the layout puts another view type under et_capacity.
     */
    @NonNull
    public final PointLimitEditText etCapacity;

    @NonNull
    public final EditText etPaleoPrice;

    @NonNull
    public final EditText etPeakPrice;

    @NonNull
    public final EditText etPlantName;

    @NonNull
    public final EditText etTariff;

    @NonNull
    public final LinearLayout llOperationBtn;

    /**
     * The name follows the layout id register_station_llayot_store_price exactly, and bind looks
     * it up by that id.
     */
    @NonNull
    public final LinearLayout registerStationLlayotStorePrice;

    /**
     * The five TableRow fields are whole rows, so a caller can change a row at once, for example
     * its visibility, without touching the views inside it.
     */
    @NonNull
    public final TableRow rowPriceAverage;

    @NonNull
    public final TableRow rowPricePaleo;

    @NonNull
    public final TableRow rowPricePeak;

    @NonNull
    public final TableRow rowTimePaleo;

    @NonNull
    public final TableRow rowTimePeak;

    /**
     * Bound from R.id.textView3. That id keeps its camel-case form, unlike the snake_case ids
     * around it.
     */
    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvAveragePrice;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvPaleoEndtime;

    @NonNull
    public final TextView tvPaleoStarttime;

    @NonNull
    public final TextView tvPeakEndtime;

    @NonNull
    public final TextView tvPeakStarttime;

    @NonNull
    public final TextView tvTariff;

    @NonNull
    public final TextView tvTariffPaleo;

    @NonNull
    public final TextView tvTariffPeak;

    @NonNull
    public final TextView tvUserName;

    /**
     * Despite its prefix this is a TableRow, bound from R.id.view_tariff.
     */
    @NonNull
    public final TableRow viewTariff;

    /**
     * Private, so the only way in is bind, which guarantees that no argument is null.
     */
    private FragmentProxyCreatePlantTwoBinding(@NonNull FrameLayout rootView, @NonNull Button btnPrevious,
            @NonNull Button btnSave, @NonNull Button dialogBtn, @NonNull TextView dialogContent,
            @NonNull RelativeLayout dialogSuccess, @NonNull EditText etAveragePrice,
            @NonNull PointLimitEditText etCapacity, @NonNull EditText etPaleoPrice, @NonNull EditText etPeakPrice,
            @NonNull EditText etPlantName, @NonNull EditText etTariff, @NonNull LinearLayout llOperationBtn,
            @NonNull LinearLayout registerStationLlayotStorePrice, @NonNull TableRow rowPriceAverage,
            @NonNull TableRow rowPricePaleo, @NonNull TableRow rowPricePeak, @NonNull TableRow rowTimePaleo,
            @NonNull TableRow rowTimePeak, @NonNull TextView textView3, @NonNull TextView tvAveragePrice,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvPaleoEndtime, @NonNull TextView tvPaleoStarttime,
            @NonNull TextView tvPeakEndtime, @NonNull TextView tvPeakStarttime, @NonNull TextView tvTariff,
            @NonNull TextView tvTariffPaleo, @NonNull TextView tvTariffPeak, @NonNull TextView tvUserName,
            @NonNull TableRow viewTariff) {
        // Plain assignment with no checks of its own, since bind has already rejected nulls.
        this.rootView = rootView;
        this.btnPrevious = btnPrevious;
        this.btnSave = btnSave;
        this.dialogBtn = dialogBtn;
        this.dialogContent = dialogContent;
        this.dialogSuccess = dialogSuccess;
        this.etAveragePrice = etAveragePrice;
        this.etCapacity = etCapacity;
        this.etPaleoPrice = etPaleoPrice;
        this.etPeakPrice = etPeakPrice;
        this.etPlantName = etPlantName;
        this.etTariff = etTariff;
        this.llOperationBtn = llOperationBtn;
        this.registerStationLlayotStorePrice = registerStationLlayotStorePrice;
        this.rowPriceAverage = rowPriceAverage;
        this.rowPricePaleo = rowPricePaleo;
        this.rowPricePeak = rowPricePeak;
        this.rowTimePaleo = rowTimePaleo;
        this.rowTimePeak = rowTimePeak;
        this.textView3 = textView3;
        this.tvAveragePrice = tvAveragePrice;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPaleoEndtime = tvPaleoEndtime;
        this.tvPaleoStarttime = tvPaleoStarttime;
        this.tvPeakEndtime = tvPeakEndtime;
        this.tvPeakStarttime = tvPeakStarttime;
        this.tvTariff = tvTariff;
        this.tvTariffPaleo = tvTariffPaleo;
        this.tvTariffPeak = tvTariffPeak;
        this.tvUserName = tvUserName;
        this.viewTariff = viewTariff;
    }

    /**
     * The return type is narrowed from View to FrameLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_* attributes then have no parent to resolve
     * against, and the view is not attached anywhere.
     */
    @NonNull
    public static FragmentProxyCreatePlantTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentProxyCreatePlantTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so it can build LayoutParams for the root, but always with attach false.
        // With attach true, LayoutInflater would return the parent, and bind needs the layout's
        // own root.
        View root = inflater.inflate(R.layout.fragment_proxy_create_plant_two, parent, false);
        // Attaching here, after inflating, keeps root as the view passed to bind while still
        // adding it to parent when asked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup runs before the constructor, so the method either returns a binding with every
     * view set or throws. It never returns null.
     */
    @NonNull
    public static FragmentProxyCreatePlantTwoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        missingId: {
            // The checks follow the same order as the fields and constructor parameters, so when
            // several ids are missing only the first in that order is reported. For example, if
            // btn_save and tv_tariff are both absent, btn_previous is found, id is then set to
            // R.id.btn_save, the check fails, and the message names btn_save.
            id = R.id.btn_previous;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.dialog_btn;
            Button dialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtn == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_success;
            RelativeLayout dialogSuccess = ViewBindings.findChildViewById(rootView, id);
            if (dialogSuccess == null) {
                break missingId;
            }

            id = R.id.et_average_price;
            EditText etAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (etAveragePrice == null) {
                break missingId;
            }

            id = R.id.et_capacity;
            // findChildViewById is generic, so the result is cast to the type on the left at this
            // assignment. A view of another type under the id causes a ClassCastException, not the
            // missing-view error.
            PointLimitEditText etCapacity = ViewBindings.findChildViewById(rootView, id);
            if (etCapacity == null) {
                break missingId;
            }

            id = R.id.et_paleo_price;
            EditText etPaleoPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPaleoPrice == null) {
                break missingId;
            }

            id = R.id.et_peak_price;
            EditText etPeakPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPeakPrice == null) {
                break missingId;
            }

            id = R.id.et_plant_name;
            EditText etPlantName = ViewBindings.findChildViewById(rootView, id);
            if (etPlantName == null) {
                break missingId;
            }

            id = R.id.et_tariff;
            EditText etTariff = ViewBindings.findChildViewById(rootView, id);
            if (etTariff == null) {
                break missingId;
            }

            id = R.id.ll_operation_btn;
            LinearLayout llOperationBtn = ViewBindings.findChildViewById(rootView, id);
            if (llOperationBtn == null) {
                break missingId;
            }

            id = R.id.register_station_llayot_store_price;
            LinearLayout registerStationLlayotStorePrice = ViewBindings.findChildViewById(rootView, id);
            if (registerStationLlayotStorePrice == null) {
                break missingId;
            }

            id = R.id.row_price_average;
            TableRow rowPriceAverage = ViewBindings.findChildViewById(rootView, id);
            if (rowPriceAverage == null) {
                break missingId;
            }

            id = R.id.row_price_paleo;
            TableRow rowPricePaleo = ViewBindings.findChildViewById(rootView, id);
            if (rowPricePaleo == null) {
                break missingId;
            }

            id = R.id.row_price_peak;
            TableRow rowPricePeak = ViewBindings.findChildViewById(rootView, id);
            if (rowPricePeak == null) {
                break missingId;
            }

            id = R.id.row_time_paleo;
            TableRow rowTimePaleo = ViewBindings.findChildViewById(rootView, id);
            if (rowTimePaleo == null) {
                break missingId;
            }

            id = R.id.row_time_peak;
            TableRow rowTimePeak = ViewBindings.findChildViewById(rootView, id);
            if (rowTimePeak == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_average_price;
            TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_paleo_endtime;
            TextView tvPaleoEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvPaleoEndtime == null) {
                break missingId;
            }

            id = R.id.tv_paleo_starttime;
            TextView tvPaleoStarttime = ViewBindings.findChildViewById(rootView, id);
            if (tvPaleoStarttime == null) {
                break missingId;
            }

            id = R.id.tv_peak_endtime;
            TextView tvPeakEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakEndtime == null) {
                break missingId;
            }

            id = R.id.tv_peak_starttime;
            TextView tvPeakStarttime = ViewBindings.findChildViewById(rootView, id);
            if (tvPeakStarttime == null) {
                break missingId;
            }

            id = R.id.tv_tariff;
            TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
            if (tvTariff == null) {
                break missingId;
            }

            id = R.id.tv_tariff_paleo;
            TextView tvTariffPaleo = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffPaleo == null) {
                break missingId;
            }

            id = R.id.tv_tariff_peak;
            TextView tvTariffPeak = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffPeak == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_tariff;
            TableRow viewTariff = ViewBindings.findChildViewById(rootView, id);
            if (viewTariff == null) {
                break missingId;
            }

            // Reached only after all 30 lookups succeed. The cast fails with a ClassCastException
            // if rootView is not a FrameLayout, for example when bind is called on some other
            // view.
            return new FragmentProxyCreatePlantTwoBinding((FrameLayout) rootView, btnPrevious, btnSave, dialogBtn,
                    dialogContent, dialogSuccess, etAveragePrice, etCapacity, etPaleoPrice, etPeakPrice, etPlantName,
                    etTariff, llOperationBtn, registerStationLlayotStorePrice, rowPriceAverage, rowPricePaleo,
                    rowPricePeak, rowTimePaleo, rowTimePeak, textView3, tvAveragePrice, tvDialogTitle, tvPaleoEndtime,
                    tvPaleoStarttime, tvPeakEndtime, tvPeakStarttime, tvTariff, tvTariffPaleo, tvTariffPeak,
                    tvUserName, viewTariff);
        }
        // Turns the integer id into its full resource name (package, type and entry), so the
        // message is readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the name, so a layout that lacks a required id
        // fails here at bind time and not later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
