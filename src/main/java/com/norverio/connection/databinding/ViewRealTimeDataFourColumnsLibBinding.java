/*
 * Wraps an inflated view tree with a LinearLayout root in a ViewBinding that exposes four
 * TextViews found by the ids tv_1 to tv_4. bind is the only factory and checks the four ids in
 * order. It builds the binding when all are found and otherwise throws a NullPointerException
 * naming the first absent id.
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
 * Binding for the rows it is bound to: tv_1, tv_2, tv_3, tv_4.
 */
public final class ViewRealTimeDataFourColumnsLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    private ViewRealTimeDataFourColumnsLibBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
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
    public static ViewRealTimeDataFourColumnsLibBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_1;
            // If rootView is not a ViewGroup this lookup returns null, so the error names tv_1
            // even though no child can exist.
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is a ViewGroup of another
            // class.
            return new ViewRealTimeDataFourColumnsLibBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4);
        }
        // With tv_3 absent, for example, id still holds R.id.tv_3 and the message ends with
        // id/tv_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
