/*
 * Binds an already inflated LinearLayout that holds two RelativeLayout rows, one for country and
 * one for standard code, each with a text inside. The class offers only bind, so the caller
 * supplies a root it already has. bind checks four ids in order, each row's container before its
 * text, and throws at the first one absent.
 */
package com.norverio.connection.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;

/**
 * Binding for the rows it is bound to: rl_country_select, tv_country_select, rl_standard_code_select, tv_standard_code_select.
 */
public final class LocalLayoutItemSafeTypeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlCountrySelect;

    @NonNull
    public final TextView tvCountrySelect;

    @NonNull
    public final RelativeLayout rlStandardCodeSelect;

    @NonNull
    public final TextView tvStandardCodeSelect;

    private LocalLayoutItemSafeTypeListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCountrySelect, @NonNull TextView tvCountrySelect, @NonNull RelativeLayout rlStandardCodeSelect, @NonNull TextView tvStandardCodeSelect) {
        this.rootView = rootView;
        this.rlCountrySelect = rlCountrySelect;
        this.tvCountrySelect = tvCountrySelect;
        this.rlStandardCodeSelect = rlStandardCodeSelect;
        this.tvStandardCodeSelect = tvStandardCodeSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id that is missing.
     */
    @NonNull
    public static LocalLayoutItemSafeTypeListBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id kept. For example, with both country
        // views present but rl_standard_code_select missing, the error names
        // rl_standard_code_select and its text is never looked up.
        missingId: {
            id = R.id.rl_country_select;
            RelativeLayout rlCountrySelect = ViewBindings.findChildViewById(rootView, id);
            if (rlCountrySelect == null) {
                break missingId;
            }

            id = R.id.tv_country_select;
            TextView tvCountrySelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCountrySelect == null) {
                break missingId;
            }

            id = R.id.rl_standard_code_select;
            RelativeLayout rlStandardCodeSelect = ViewBindings.findChildViewById(rootView, id);
            if (rlStandardCodeSelect == null) {
                break missingId;
            }

            id = R.id.tv_standard_code_select;
            TextView tvStandardCodeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardCodeSelect == null) {
                break missingId;
            }

            // Reached once all four lookups succeed. The root has to be a LinearLayout for the
            // cast.
            return new LocalLayoutItemSafeTypeListBinding((LinearLayout) rootView, rlCountrySelect, tvCountrySelect, rlStandardCodeSelect, tvStandardCodeSelect);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
