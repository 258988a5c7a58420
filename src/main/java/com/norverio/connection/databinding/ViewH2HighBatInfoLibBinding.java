/*
 * Wraps an inflated view tree whose root is a LinearLayout in a ViewBinding that exposes six
 * TextViews, forming three name and value pairs by id. bind is the only factory: it looks up
 * tv_name1 through tv_value3 in order. It builds the binding only when all six are present, and
 * otherwise throws naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;

/**
 * Binding for the rows it is bound to: tv_name1, tv_value1, tv_name2, tv_value2, tv_name3, tv_value3.
 */
public final class ViewH2HighBatInfoLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in pairs, tvNameN and tvValueN for N from 1 to 3, matching the lookup order in
     * bind.
     */
    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvValue3;

    private ViewH2HighBatInfoLibBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName1, @NonNull TextView tvValue1, @NonNull TextView tvName2, @NonNull TextView tvValue2, @NonNull TextView tvName3, @NonNull TextView tvValue3) {
        this.rootView = rootView;
        this.tvName1 = tvName1;
        this.tvValue1 = tvValue1;
        this.tvName2 = tvName2;
        this.tvValue2 = tvValue2;
        this.tvName3 = tvName3;
        this.tvValue3 = tvValue3;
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
    public static ViewH2HighBatInfoLibBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. With tv_value2 absent, for example, the fourth lookup
        // breaks with id equal to R.id.tv_value2 and no later id is checked.
        int id;
        missingId: {
            id = R.id.tv_name1;
            // Only descendants of rootView are searched, never rootView itself, and the result is
            // cast to TextView, so another view class throws ClassCastException. If rootView is
            // not a ViewGroup every lookup is null and the error names tv_name1.
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tv_name3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_value3;
            TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue3 == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout.
            return new ViewH2HighBatInfoLibBinding((LinearLayout) rootView, tvName1, tvValue1, tvName2, tvValue2, tvName3, tvValue3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
