/*
 * Binds the root and three child views of R.layout.fragment_register_coupling to typed fields.
 * inflate creates the layout and passes its root to bind, or a caller can pass an existing root
 * straight to bind. bind finds each child by id and throws, naming the id, if any is absent. Every
 * instance therefore has all fields non-null.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentRegisterCouplingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout creatPlantLayout;

    @NonNull
    public final AppCompatTextView creatPlantTv;

    @NonNull
    public final AppCompatTextView preStepTv;

    /**
     * Private, so instances come only from bind, after all three views have been found.
     */
    private FragmentRegisterCouplingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout creatPlantLayout, @NonNull AppCompatTextView creatPlantTv,
            @NonNull AppCompatTextView preStepTv) {
        this.rootView = rootView;
        this.creatPlantLayout = creatPlantLayout;
        this.creatPlantTv = creatPlantTv;
        this.preStepTv = preStepTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterCouplingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterCouplingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its LayoutParams but never attaches there. This keeps the
        // layout's own root as the returned view, and addView then attaches it only if asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_register_coupling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterCouplingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // The three lookups run in field order, so if several ids are absent, the first of
        // creat_plant_layout, creat_plant_tv and pre_step_tv that is missing is the one reported.
        missingId: {
            id = R.id.creat_plant_layout;
            LinearLayout creatPlantLayout = ViewBindings.findChildViewById(rootView, id);
            if (creatPlantLayout == null) {
                break missingId;
            }

            id = R.id.creat_plant_tv;
            AppCompatTextView creatPlantTv = ViewBindings.findChildViewById(rootView, id);
            if (creatPlantTv == null) {
                break missingId;
            }

            id = R.id.pre_step_tv;
            AppCompatTextView preStepTv = ViewBindings.findChildViewById(rootView, id);
            if (preStepTv == null) {
                break missingId;
            }

            // A ClassCastException results here if the root passed in is not a ConstraintLayout.
            return new FragmentRegisterCouplingBinding((ConstraintLayout) rootView, creatPlantLayout, creatPlantTv,
                    preStepTv);
        }
        // id still holds the id whose lookup failed, and it is converted to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
