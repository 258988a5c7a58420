/*
 * Binds the root and child views of R.layout.fragment_register_grid_plant. Here one child is not a
 * plain view but a nested binding for an included layout. inflate creates the layout and hands the
 * root to bind. bind finds each child by id and builds the nested binding from the included root
 * before constructing this object. A missing id ends bind with an exception that names it, so no
 * instance has null fields.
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

public final class FragmentRegisterGridPlantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout creatPlantLayout;

    @NonNull
    public final AppCompatTextView creatPlantTv;

    /**
     * A nested binding rather than a view. Its root and inner views are reached through this
     * object's getRoot and fields, so callers do not search the included layout themselves.
     */
    @NonNull
    public final ViewLoadModuleMonitoringRegisterBinding layoutLoadModuleMonitoring;

    @NonNull
    public final AppCompatTextView preStepTv;

    /**
     * Private, so only bind builds instances, and it passes the nested binding already created.
     */
    private FragmentRegisterGridPlantBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout creatPlantLayout, @NonNull AppCompatTextView creatPlantTv,
            @NonNull ViewLoadModuleMonitoringRegisterBinding layoutLoadModuleMonitoring,
            @NonNull AppCompatTextView preStepTv) {
        this.rootView = rootView;
        this.creatPlantLayout = creatPlantLayout;
        this.creatPlantTv = creatPlantTv;
        this.layoutLoadModuleMonitoring = layoutLoadModuleMonitoring;
        this.preStepTv = preStepTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterGridPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterGridPlantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only to build LayoutParams, with attach forced false, so the inflated root
        // and not the parent is returned. Attaching is done separately, and only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_register_grid_plant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterGridPlantBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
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

            id = R.id.layout_load_module_monitoring;
            // Looked up as a plain View because only the included layout's root is needed here.
            // Its typed views come from the nested bind call below.
            View layoutLoadModuleMonitoring = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadModuleMonitoring == null) {
                break missingId;
            }
            // Runs the nested bind on the included root. Any exception it throws for its own
            // missing views leaves this method unchanged, and that exception is not the one built
            // below. The call happens before pre_step_tv is checked, so a missing view inside the
            // include is reported ahead of a missing pre_step_tv.
            ViewLoadModuleMonitoringRegisterBinding binding_layoutLoadModuleMonitoring = ViewLoadModuleMonitoringRegisterBinding.bind(layoutLoadModuleMonitoring);

            id = R.id.pre_step_tv;
            AppCompatTextView preStepTv = ViewBindings.findChildViewById(rootView, id);
            if (preStepTv == null) {
                break missingId;
            }

            // A ClassCastException results here if rootView is not a ConstraintLayout.
            return new FragmentRegisterGridPlantBinding((ConstraintLayout) rootView, creatPlantLayout, creatPlantTv,
                    binding_layoutLoadModuleMonitoring, preStepTv);
        }
        // id holds the last id attempted, so the message names the view whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
