/*
 * Wraps the fragment_edit_phone layout's root and ten of its descendants in one object. inflate
 * creates the layout, adds it to a parent when asked, and passes the root to bind. bind looks up
 * every required view in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException that names the first absent id. The root must be a LinearLayout
 * for the final cast to succeed.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentEditPhoneBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind fixes its type, so a root of another class fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnSendCode;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final ImageView ivAccounts;
    @NonNull
    public final LinearLayout llSelectCountry;
    @NonNull
    public final TextView tvCounty;
    @NonNull
    public final TextView tvCountyName;
    @NonNull
    public final TextView tvRule;

    /**
     * Private: bind is the only caller, and it supplies each argument only after a successful
     * lookup.
     */
    private FragmentEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnSendCode, @NonNull EditText etPhoneCode, @NonNull EditText etPhoneNum,
            @NonNull EditText etSmsCode, @NonNull ImageView ivAccounts,
            @NonNull LinearLayout llSelectCountry, @NonNull TextView tvCounty,
            @NonNull TextView tvCountyName, @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSendCode = btnSendCode;
        this.etPhoneCode = etPhoneCode;
        this.etPhoneNum = etPhoneNum;
        this.etSmsCode = etSmsCode;
        this.ivAccounts = ivAccounts;
        this.llSelectCountry = llSelectCountry;
        this.tvCounty = tvCounty;
        this.tvCountyName = tvCountyName;
        this.tvRule = tvRule;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use LinearLayout methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root's layout attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so the returned root is the layout's own view and not the parent. The
     * view is then added with addView only when requested, which requires a non-null parent.
     */
    @NonNull
    public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if et_sms_code is absent, btn_next through et_phone_num are found, the fifth lookup
     * breaks out, and the message names et_sms_code even if later views such as tv_rule are also
     * missing.
     */
    @NonNull
    public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.et_phone_code;
            EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneCode == null) {
                break missingId;
            }

            id = R.id.et_phone_num;
            EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.iv_accounts;
            ImageView ivAccounts = ViewBindings.findChildViewById(rootView, id);
            if (ivAccounts == null) {
                break missingId;
            }

            id = R.id.ll_select_country;
            LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCountry == null) {
                break missingId;
            }

            id = R.id.tv_county;
            TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
            if (tvCounty == null) {
                break missingId;
            }

            id = R.id.tv_county_name;
            TextView tvCountyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountyName == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            // All ten views exist at this point; only the cast of the root can still fail, with
            // ClassCastException.
            return new FragmentEditPhoneBinding((LinearLayout) rootView, btnNext, btnSendCode,
                    etPhoneCode, etPhoneNum, etSmsCode, ivAccounts, llSelectCountry, tvCounty,
                    tvCountyName, tvRule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the value assigned just before the failed lookup, so the message names
        // the missing view and not one checked earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
