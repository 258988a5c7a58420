/*
 * Binds dialog_add_inverter, a form made of a TableLayout, five TableRows, four edit fields, a
 * scan icon, a close icon, a done button and an address text view. inflate produces the tree, and
 * bind resolves fourteen child lookups in a fixed order. The root LinearLayout doubles as
 * llDialogGroup without any lookup. A missing id at any step aborts with a NullPointerException
 * naming that id, so bind never returns a partly filled binding.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogAddInverterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved by its own id like every other child; bind checks only that the view exists, not
     * how the TableRows are nested under it.
     */
    @NonNull
    public final TableLayout addInverterTlBase;

    @NonNull
    public final Button btnDone;

    /**
     * The five TableRow fields are each resolved by their own id and refer to whole rows, not to
     * the edit fields inside them.
     */
    @NonNull
    public final TableRow dialogAddInverterTrAddressMap;

    @NonNull
    public final TableRow dialogAddInverterTrAddressRoom;

    @NonNull
    public final TableRow dialogAddInverterTrAlias;

    @NonNull
    public final TableRow dialogAddInverterTrPower;

    @NonNull
    public final TableRow dialogAddInverterTrSn;

    /**
     * The four EditText fields are independent lookups; bind does not relate them to the TableRows
     * that may contain them.
     */
    @NonNull
    public final EditText editInverterAdressDetail;

    @NonNull
    public final EditText etAlias;

    @NonNull
    public final EditText etPower;

    @NonNull
    public final EditText etSn;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivScan;

    /**
     * Not looked up by id: bind fills it with the root view itself, so llDialogGroup and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout llDialogGroup;

    @NonNull
    public final TextView tvInverterAdress;

    /**
     * Parameter order must match the argument order at the return in bind. Several parameters
     * share a type (five TableRow, four EditText, two ImageView), so a swap would compile yet bind
     * the wrong views.
     */
    private DialogAddInverterBinding(@NonNull LinearLayout rootView,
        @NonNull TableLayout addInverterTlBase, @NonNull Button btnDone,
        @NonNull TableRow dialogAddInverterTrAddressMap,
        @NonNull TableRow dialogAddInverterTrAddressRoom,
        @NonNull TableRow dialogAddInverterTrAlias, @NonNull TableRow dialogAddInverterTrPower,
        @NonNull TableRow dialogAddInverterTrSn, @NonNull EditText editInverterAdressDetail,
        @NonNull EditText etAlias, @NonNull EditText etPower, @NonNull EditText etSn,
        @NonNull ImageView imgClose, @NonNull ImageView ivScan,
        @NonNull LinearLayout llDialogGroup, @NonNull TextView tvInverterAdress) {
        this.rootView = rootView;
        this.addInverterTlBase = addInverterTlBase;
        this.btnDone = btnDone;
        this.dialogAddInverterTrAddressMap = dialogAddInverterTrAddressMap;
        this.dialogAddInverterTrAddressRoom = dialogAddInverterTrAddressRoom;
        this.dialogAddInverterTrAlias = dialogAddInverterTrAlias;
        this.dialogAddInverterTrPower = dialogAddInverterTrPower;
        this.dialogAddInverterTrSn = dialogAddInverterTrSn;
        this.editInverterAdressDetail = editInverterAdressDetail;
        this.etAlias = etAlias;
        this.etPower = etPower;
        this.etSn = etSn;
        this.imgClose = imgClose;
        this.ivScan = ivScan;
        this.llDialogGroup = llDialogGroup;
        this.tvInverterAdress = tvInverterAdress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddInverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddInverterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root parent-based layout params; the
        // explicit addView below then adds it, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_add_inverter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddInverterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it identifies exactly the view
        // that was missing.
        int id;
        missingId:
        {
            // Worked example: if the layout lacked et_power, lookups one to nine succeed and the
            // tenth returns null. The exception then names et_power, even if later ids such as
            // et_sn are also absent.
            id = R.id.add_inverter_tl_base;
            TableLayout addInverterTlBase = ViewBindings.findChildViewById(rootView, id);
            if (addInverterTlBase == null) {
                break missingId;
            }

            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.dialog_add_inverter_tr_address_map;
            TableRow dialogAddInverterTrAddressMap = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddInverterTrAddressMap == null) {
                break missingId;
            }

            id = R.id.dialog_add_inverter_tr_address_room;
            TableRow dialogAddInverterTrAddressRoom = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddInverterTrAddressRoom == null) {
                break missingId;
            }

            id = R.id.dialog_add_inverter_tr_alias;
            TableRow dialogAddInverterTrAlias = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddInverterTrAlias == null) {
                break missingId;
            }

            id = R.id.dialog_add_inverter_tr_power;
            TableRow dialogAddInverterTrPower = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddInverterTrPower == null) {
                break missingId;
            }

            id = R.id.dialog_add_inverter_tr_sn;
            TableRow dialogAddInverterTrSn = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddInverterTrSn == null) {
                break missingId;
            }

            id = R.id.edit_inverter_adress_detail;
            EditText editInverterAdressDetail = ViewBindings.findChildViewById(rootView, id);
            if (editInverterAdressDetail == null) {
                break missingId;
            }

            id = R.id.et_alias;
            EditText etAlias = ViewBindings.findChildViewById(rootView, id);
            if (etAlias == null) {
                break missingId;
            }

            id = R.id.et_power;
            EditText etPower = ViewBindings.findChildViewById(rootView, id);
            if (etPower == null) {
                break missingId;
            }

            id = R.id.et_sn;
            EditText etSn = ViewBindings.findChildViewById(rootView, id);
            if (etSn == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            // findChildViewById searches only beneath rootView, never rootView itself, so the root
            // is taken by cast instead of by id. A root that is not a LinearLayout throws
            // ClassCastException here, before the last lookup runs.
            LinearLayout llDialogGroup = (LinearLayout) rootView;

            // The final lookup comes after the root assignment; if it fails, id still holds
            // tv_inverter_adress for the message.
            id = R.id.tv_inverter_adress;
            TextView tvInverterAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvInverterAdress == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once as llDialogGroup.
            return new DialogAddInverterBinding((LinearLayout) rootView, addInverterTlBase, btnDone,
                dialogAddInverterTrAddressMap, dialogAddInverterTrAddressRoom,
                dialogAddInverterTrAlias, dialogAddInverterTrPower, dialogAddInverterTrSn,
                editInverterAdressDetail, etAlias, etPower, etSn, imgClose, ivScan, llDialogGroup,
                tvInverterAdress);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
