/*
 * Binds a bottom bar whose root is a LinearLayout. The bar holds a nested LinearLayout group and
 * two step texts. Callers can inflate the layout through either inflate overload, or bind an
 * existing root. Both routes check the three children in order and fail on the first one not
 * found. The group and the previous-step text are exposed separately, so callers can reach the
 * group as a whole apart from the text inside it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_bottom_bnt: a wizard page's bottom bar with the previous step (in its
 * own group, hidden on a first page) and the next step.
 */
public final class LocalLayoutBottomBntBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout groupPrevious;
    @NonNull
    public final TextView tvPreviousStep;
    @NonNull
    public final TextView tvNextStep;

    private LocalLayoutBottomBntBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupPrevious,
            @NonNull TextView tvPreviousStep, @NonNull TextView tvNextStep) {
        this.rootView = rootView;
        this.groupPrevious = groupPrevious;
        this.tvPreviousStep = tvPreviousStep;
        this.tvNextStep = tvNextStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutBottomBntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutBottomBntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.local_layout_bottom_bnt, parent, false);
        // Attaching by hand keeps the root as the bound view. It requires a non-null parent
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutBottomBntBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup only searches below rootView, so the root LinearLayout itself never
            // matches group_previous even though both are LinearLayouts.
            id = R.id.group_previous;
            LinearLayout groupPrevious = ViewBindings.findChildViewById(rootView, id);
            if (groupPrevious == null) {
                break missingId;
            }
            id = R.id.tv_previous_step;
            TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviousStep == null) {
                break missingId;
            }
            id = R.id.tv_next_step;
            TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }
            // All three children were found. The cast to LinearLayout fails with
            // ClassCastException if the layout's root is another type.
            return new LocalLayoutBottomBntBinding((LinearLayout) rootView, groupPrevious, tvPreviousStep, tvNextStep);
        }
        // id holds the lookup that failed. With the group present but tv_previous_step absent, the
        // message names tv_previous_step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
