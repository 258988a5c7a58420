/*
 * Binds the root and eight child views of R.layout.fragment_register_load_module to typed fields.
 * The views include a RecyclerView, an error container with its text, and several text views.
 * inflate creates the layout and passes its root to bind, and a caller with an inflated root may
 * call bind directly. bind checks each id in field order and throws with the resource name of the
 * first one missing. The constructor therefore runs only once every view has been found.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentRegisterLoadModuleBinding implements ViewBinding {
    /**
     * Private and returned through getRoot. It is typed LinearLayoutCompat because bind casts the
     * root to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Bound from R.id.appCompatTextView7. That id keeps its camel-case form, and bind looks it up
     * by that exact name.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView7;

    @NonNull
    public final LinearLayout creatPlantLayout;

    /**
     * A container for the error content. Keeping the LinearLayout lets a caller change the whole
     * block, for example its visibility, apart from tvErrorData inside it.
     */
    @NonNull
    public final LinearLayout layoutError;

    /**
     * Bound as a RecyclerView. The binding only holds the reference and sets no adapter or layout
     * manager, so the caller must provide both before items can appear.
     */
    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final AppCompatTextView tvErrorData;

    @NonNull
    public final AppCompatTextView tvLoadModuleSn;

    @NonNull
    public final AppCompatTextView tvNextStep;

    @NonNull
    public final AppCompatTextView tvPreStep;

    @NonNull
    public final AppCompatTextView tvRefresh;

    /**
     * Private, so only bind constructs instances, and it does so only after all eight lookups
     * succeed.
     */
    private FragmentRegisterLoadModuleBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView appCompatTextView7, @NonNull LinearLayout creatPlantLayout,
            @NonNull LinearLayout layoutError, @NonNull RecyclerView rvDevice,
            @NonNull AppCompatTextView tvErrorData, @NonNull AppCompatTextView tvLoadModuleSn,
            @NonNull AppCompatTextView tvNextStep, @NonNull AppCompatTextView tvPreStep,
            @NonNull AppCompatTextView tvRefresh) {
        this.rootView = rootView;
        this.appCompatTextView7 = appCompatTextView7;
        this.creatPlantLayout = creatPlantLayout;
        this.layoutError = layoutError;
        this.rvDevice = rvDevice;
        this.tvErrorData = tvErrorData;
        this.tvLoadModuleSn = tvLoadModuleSn;
        this.tvNextStep = tvNextStep;
        this.tvPreStep = tvPreStep;
        this.tvRefresh = tvRefresh;
    }

    /**
     * The return type is narrowed to LinearLayoutCompat, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterLoadModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root's layout_* attributes then have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterLoadModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the layout's own root is returned even when a
        // parent is given. The parent is only used to build LayoutParams.
        View root = inflater.inflate(R.layout.fragment_register_load_module, parent, false);
        // Attaches manually only when asked. Passing true with a null parent throws, since addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterLoadModuleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in the same order as the fields, so with several ids absent, the
            // earliest in that order is reported. For example, if rv_device and tv_refresh are
            // both missing, the first two lookups succeed, id becomes R.id.layout_error and then
            // R.id.rv_device, and the message names rv_device.
            id = R.id.appCompatTextView7;
            AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView7 == null) {
                break missingId;
            }

            id = R.id.creat_plant_layout;
            LinearLayout creatPlantLayout = ViewBindings.findChildViewById(rootView, id);
            if (creatPlantLayout == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.rv_device;
            // The generic lookup casts to RecyclerView at this assignment, so a different view
            // type under rv_device fails with a ClassCastException, not the missing-view message.
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.tv_error_data;
            AppCompatTextView tvErrorData = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorData == null) {
                break missingId;
            }

            id = R.id.tv_load_module_sn;
            AppCompatTextView tvLoadModuleSn = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadModuleSn == null) {
                break missingId;
            }

            id = R.id.tv_next_step;
            AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            id = R.id.tv_pre_step;
            AppCompatTextView tvPreStep = ViewBindings.findChildViewById(rootView, id);
            if (tvPreStep == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // A ClassCastException results here if rootView is not a LinearLayoutCompat.
            return new FragmentRegisterLoadModuleBinding((LinearLayoutCompat) rootView, appCompatTextView7,
                    creatPlantLayout, layoutError, rvDevice, tvErrorData, tvLoadModuleSn, tvNextStep, tvPreStep,
                    tvRefresh);
        }
        // Converts the failed integer id into its full resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name, so a layout lacking any required id
        // fails at bind time and never yields a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
