/*
 * Binds the children of the view_pop_select_right4b layout to typed final fields, so callers can
 * reach each view without their own findViewById calls. A caller gets an instance in one of two
 * ways: inflate inflates the layout and hands the new root to bind, or bind is called directly on
 * a root that already exists. bind looks up every required child by resource id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. Only
 * when all are found does it call the private constructor. An instance holds nothing but these
 * view references, and getRoot returns the LinearLayout they were all found under.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.LabelsView;
import com.pelvenix.operation.widget.RotateTextView;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only ways to
 * get an instance; each instance is tied to one view tree, and its fields keep referring to those
 * same view objects for its whole life.
 */
public final class ViewPopSelectRight4bBinding implements ViewBinding {
    /**
     * The top-level view passed to bind, kept private and exposed through getRoot; it is declared
     * as LinearLayout because bind casts the root to that type, so binding a root of any other
     * class fails with ClassCastException and never reaches the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field below, this is assigned once in the constructor from the
     * matching lookup in bind; because bind throws on any missing view, none of these fields is
     * null in a constructed instance.
     */
    @NonNull
    public final EditText etCapacityMax;

    @NonNull
    public final EditText etCapacityMin;

    @NonNull
    public final EditText etPlantName;

    @NonNull
    public final EditText etSnCode;

    @NonNull
    public final ImageView imgCodeScan;

    /**
     * Typed as LabelsView; bind assigns its lookup result to this type, so if the element with
     * this id in the layout is of an unrelated class, bind fails with ClassCastException rather
     * than with the missing-view exception.
     */
    @NonNull
    public final LabelsView labelsPlantCity;

    @NonNull
    public final LinearLayout layoutAction;

    @NonNull
    public final ConstraintLayout layoutContributionMode;

    @NonNull
    public final LinearLayout layoutGridType;

    @NonNull
    public final LinearLayout llPlantAllCity;

    /**
     * Held as a RelativeLayout; changing the class of the element with this id in the layout means
     * this field, the constructor parameter and the local in bind must change together, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llPopSelectPlantChild;

    @NonNull
    public final RelativeLayout rlAcCoupling;

    @NonNull
    public final RelativeLayout rlContributionMode1;

    @NonNull
    public final RelativeLayout rlContributionMode2;

    @NonNull
    public final RelativeLayout rlContributionMode3;

    @NonNull
    public final RelativeLayout rlContributionMode4;

    @NonNull
    public final RelativeLayout rlSelectGrid;

    @NonNull
    public final RelativeLayout rlSelectGridType1;

    @NonNull
    public final RelativeLayout rlSelectGridType2;

    @NonNull
    public final RelativeLayout rlSelectGridType3;

    @NonNull
    public final RelativeLayout rlSelectStore;

    @NonNull
    public final RelativeLayout rlStatusAlarm;

    @NonNull
    public final RelativeLayout rlStatusNoMonitor;

    @NonNull
    public final RelativeLayout rlStatusOffline;

    @NonNull
    public final RelativeLayout rlStatusRunning;

    /**
     * The RotateTextView fields are matched to the layout by id alone; each declared type must
     * agree with the class of the layout element, for the same reason as the other typed fields.
     */
    @NonNull
    public final RotateTextView rtvAcCoupling;

    @NonNull
    public final RotateTextView rtvContributionMode1;

    @NonNull
    public final RotateTextView rtvContributionMode2;

    @NonNull
    public final RotateTextView rtvContributionMode3;

    @NonNull
    public final RotateTextView rtvContributionMode4;

    @NonNull
    public final RotateTextView rtvSelectGrid;

    @NonNull
    public final RotateTextView rtvSelectGridType1;

    @NonNull
    public final RotateTextView rtvSelectGridType2;

    @NonNull
    public final RotateTextView rtvSelectGridType3;

    @NonNull
    public final RotateTextView rtvSelectStore;

    @NonNull
    public final RotateTextView rtvStatusAlarm;

    @NonNull
    public final RotateTextView rtvStatusNoMonitor;

    @NonNull
    public final RotateTextView rtvStatusOffline;

    @NonNull
    public final RotateTextView rtvStatusRunning;

    /**
     * Declared as plain View, so the lookup accepts an element of any class under this id; a
     * caller that needs a specific subtype must cast it and check that cast itself.
     */
    @NonNull
    public final View titleView;

    @NonNull
    public final TextView tvAcCoupling;

    @NonNull
    public final TextView tvContributionMode;

    @NonNull
    public final TextView tvContributionMode1;

    @NonNull
    public final TextView tvContributionMode2;

    @NonNull
    public final TextView tvContributionMode3;

    @NonNull
    public final TextView tvContributionMode4;

    @NonNull
    public final TextView tvGridType;

    @NonNull
    public final TextView tvPopSelectCommit;

    @NonNull
    public final TextView tvPopSelectRest;

    @NonNull
    public final TextView tvRunningAlarm;

    @NonNull
    public final TextView tvRunningOffline;

    @NonNull
    public final TextView tvRunningStatus;

    @NonNull
    public final TextView tvSelectGrid;

    @NonNull
    public final TextView tvSelectGridType1;

    @NonNull
    public final TextView tvSelectGridType2;

    @NonNull
    public final TextView tvSelectGridType3;

    @NonNull
    public final TextView tvSelectStore;

    @NonNull
    public final TextView tvStatusNoMonitor;

    /**
     * Private and called only from bind after every lookup has succeeded; it stores the references
     * as given, without checks. Many neighbouring parameters share a type, so swapping two
     * TextView or RelativeLayout arguments in bind's final call still compiles but binds the wrong
     * views to fields.
     */
    private ViewPopSelectRight4bBinding(@NonNull LinearLayout rootView, @NonNull EditText etCapacityMax,
            @NonNull EditText etCapacityMin, @NonNull EditText etPlantName, @NonNull EditText etSnCode,
            @NonNull ImageView imgCodeScan, @NonNull LabelsView labelsPlantCity, @NonNull LinearLayout layoutAction,
            @NonNull ConstraintLayout layoutContributionMode, @NonNull LinearLayout layoutGridType,
            @NonNull LinearLayout llPlantAllCity, @NonNull RelativeLayout llPopSelectPlantChild,
            @NonNull RelativeLayout rlAcCoupling, @NonNull RelativeLayout rlContributionMode1,
            @NonNull RelativeLayout rlContributionMode2, @NonNull RelativeLayout rlContributionMode3,
            @NonNull RelativeLayout rlContributionMode4, @NonNull RelativeLayout rlSelectGrid,
            @NonNull RelativeLayout rlSelectGridType1, @NonNull RelativeLayout rlSelectGridType2,
            @NonNull RelativeLayout rlSelectGridType3, @NonNull RelativeLayout rlSelectStore,
            @NonNull RelativeLayout rlStatusAlarm, @NonNull RelativeLayout rlStatusNoMonitor,
            @NonNull RelativeLayout rlStatusOffline, @NonNull RelativeLayout rlStatusRunning,
            @NonNull RotateTextView rtvAcCoupling, @NonNull RotateTextView rtvContributionMode1,
            @NonNull RotateTextView rtvContributionMode2, @NonNull RotateTextView rtvContributionMode3,
            @NonNull RotateTextView rtvContributionMode4, @NonNull RotateTextView rtvSelectGrid,
            @NonNull RotateTextView rtvSelectGridType1, @NonNull RotateTextView rtvSelectGridType2,
            @NonNull RotateTextView rtvSelectGridType3, @NonNull RotateTextView rtvSelectStore,
            @NonNull RotateTextView rtvStatusAlarm, @NonNull RotateTextView rtvStatusNoMonitor,
            @NonNull RotateTextView rtvStatusOffline, @NonNull RotateTextView rtvStatusRunning,
            @NonNull View titleView, @NonNull TextView tvAcCoupling, @NonNull TextView tvContributionMode,
            @NonNull TextView tvContributionMode1, @NonNull TextView tvContributionMode2,
            @NonNull TextView tvContributionMode3, @NonNull TextView tvContributionMode4,
            @NonNull TextView tvGridType, @NonNull TextView tvPopSelectCommit, @NonNull TextView tvPopSelectRest,
            @NonNull TextView tvRunningAlarm, @NonNull TextView tvRunningOffline,
            @NonNull TextView tvRunningStatus, @NonNull TextView tvSelectGrid, @NonNull TextView tvSelectGridType1,
            @NonNull TextView tvSelectGridType2, @NonNull TextView tvSelectGridType3,
            @NonNull TextView tvSelectStore, @NonNull TextView tvStatusNoMonitor) {
        // Every field is final, so these assignments are the only place each reference is ever
        // set; the instance cannot later be pointed at a different view tree.
        this.rootView = rootView;
        this.etCapacityMax = etCapacityMax;
        this.etCapacityMin = etCapacityMin;
        this.etPlantName = etPlantName;
        this.etSnCode = etSnCode;
        this.imgCodeScan = imgCodeScan;
        this.labelsPlantCity = labelsPlantCity;
        this.layoutAction = layoutAction;
        this.layoutContributionMode = layoutContributionMode;
        this.layoutGridType = layoutGridType;
        this.llPlantAllCity = llPlantAllCity;
        this.llPopSelectPlantChild = llPopSelectPlantChild;
        this.rlAcCoupling = rlAcCoupling;
        this.rlContributionMode1 = rlContributionMode1;
        this.rlContributionMode2 = rlContributionMode2;
        this.rlContributionMode3 = rlContributionMode3;
        this.rlContributionMode4 = rlContributionMode4;
        this.rlSelectGrid = rlSelectGrid;
        this.rlSelectGridType1 = rlSelectGridType1;
        this.rlSelectGridType2 = rlSelectGridType2;
        this.rlSelectGridType3 = rlSelectGridType3;
        this.rlSelectStore = rlSelectStore;
        this.rlStatusAlarm = rlStatusAlarm;
        this.rlStatusNoMonitor = rlStatusNoMonitor;
        this.rlStatusOffline = rlStatusOffline;
        this.rlStatusRunning = rlStatusRunning;
        this.rtvAcCoupling = rtvAcCoupling;
        this.rtvContributionMode1 = rtvContributionMode1;
        this.rtvContributionMode2 = rtvContributionMode2;
        this.rtvContributionMode3 = rtvContributionMode3;
        this.rtvContributionMode4 = rtvContributionMode4;
        this.rtvSelectGrid = rtvSelectGrid;
        this.rtvSelectGridType1 = rtvSelectGridType1;
        this.rtvSelectGridType2 = rtvSelectGridType2;
        this.rtvSelectGridType3 = rtvSelectGridType3;
        this.rtvSelectStore = rtvSelectStore;
        this.rtvStatusAlarm = rtvStatusAlarm;
        this.rtvStatusNoMonitor = rtvStatusNoMonitor;
        this.rtvStatusOffline = rtvStatusOffline;
        this.rtvStatusRunning = rtvStatusRunning;
        this.titleView = titleView;
        this.tvAcCoupling = tvAcCoupling;
        this.tvContributionMode = tvContributionMode;
        this.tvContributionMode1 = tvContributionMode1;
        this.tvContributionMode2 = tvContributionMode2;
        this.tvContributionMode3 = tvContributionMode3;
        this.tvContributionMode4 = tvContributionMode4;
        this.tvGridType = tvGridType;
        this.tvPopSelectCommit = tvPopSelectCommit;
        this.tvPopSelectRest = tvPopSelectRest;
        this.tvRunningAlarm = tvRunningAlarm;
        this.tvRunningOffline = tvRunningOffline;
        this.tvRunningStatus = tvRunningStatus;
        this.tvSelectGrid = tvSelectGrid;
        this.tvSelectGridType1 = tvSelectGridType1;
        this.tvSelectGridType2 = tvSelectGridType2;
        this.tvSelectGridType3 = tvSelectGridType3;
        this.tvSelectStore = tvSelectStore;
        this.tvStatusNoMonitor = tvStatusNoMonitor;
    }

    /**
     * Returns the same LinearLayout on every call; ViewBinding declares View as the return type,
     * and this override narrows it, so code using this class gets a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the root is not added to any hierarchy
     * and gets no layout parameters from a parent; the caller must attach getRoot() somewhere
     * itself.
     */
    @NonNull
    public static ViewPopSelectRight4bBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ViewPopSelectRight4bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so the returned View is
        // the layout's own root and not parent; that root is what bind needs to cast to
        // LinearLayout, while a non-null parent still supplies layout parameters for it.
        View root = inflater.inflate(R.layout.view_pop_select_right4b, parent, false);
        if (attachToParent) {
            // Added only after inflation, so the root joins parent as its last child, using the
            // layout parameters produced by the inflate call above.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached; if a required view is missing, the
        // exception is thrown here and, when attachToParent is true, the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any root view, including one inflated elsewhere, and succeeds only if every required
     * id resolves under it to a view of the field's type and the root is a LinearLayout. The
     * lookups run in field order, so when several views are absent, the exception names only the
     * first one in that order.
     */
    @NonNull
    public static ViewPopSelectRight4bBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The label lets each failed check jump straight to the error path below with a plain
        // break; reaching the return inside the block means every lookup succeeded, so the code
        // after the block runs only on failure.
        missingId: {
            // id is overwritten before each lookup, so at the moment of any break it holds exactly
            // the id that was just not found.
            id = R.id.et_capacity_max;
            // findChildViewById returns null when no view with this id is found under rootView,
            // which is what each null check below relies on.
            EditText etCapacityMax = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_capacity_max is absent, control breaks here with id still equal to
            // R.id.et_capacity_max, and none of the later lookups run.
            if (etCapacityMax == null) {
                break missingId;
            }

            id = R.id.et_capacity_min;
            EditText etCapacityMin = ViewBindings.findChildViewById(rootView, id);
            if (etCapacityMin == null) {
                break missingId;
            }

            id = R.id.et_plant_name;
            EditText etPlantName = ViewBindings.findChildViewById(rootView, id);
            if (etPlantName == null) {
                break missingId;
            }

            id = R.id.et_sn_code;
            EditText etSnCode = ViewBindings.findChildViewById(rootView, id);
            if (etSnCode == null) {
                break missingId;
            }

            // The assignment only checks assignability to ImageView, so a subclass such as
            // ImageButton under this id also passes.
            id = R.id.img_code_scan;
            ImageView imgCodeScan = ViewBindings.findChildViewById(rootView, id);
            if (imgCodeScan == null) {
                break missingId;
            }

            // Assigning the generic result to LabelsView inserts a runtime cast, so a view of
            // another class with this id throws ClassCastException here instead of taking the
            // break below.
            id = R.id.labels_plant_city;
            LabelsView labelsPlantCity = ViewBindings.findChildViewById(rootView, id);
            if (labelsPlantCity == null) {
                break missingId;
            }

            id = R.id.layout_action;
            LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction == null) {
                break missingId;
            }

            // The type comes from the androidx constraintlayout library, so that dependency must
            // stay available for this class to load.
            id = R.id.layout_contribution_mode;
            ConstraintLayout layoutContributionMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutContributionMode == null) {
                break missingId;
            }

            id = R.id.layout_grid_type;
            LinearLayout layoutGridType = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridType == null) {
                break missingId;
            }

            id = R.id.ll_plant_all_city;
            LinearLayout llPlantAllCity = ViewBindings.findChildViewById(rootView, id);
            if (llPlantAllCity == null) {
                break missingId;
            }

            id = R.id.ll_pop_select_plant_child;
            RelativeLayout llPopSelectPlantChild = ViewBindings.findChildViewById(rootView, id);
            if (llPopSelectPlantChild == null) {
                break missingId;
            }

            id = R.id.rl_ac_coupling;
            RelativeLayout rlAcCoupling = ViewBindings.findChildViewById(rootView, id);
            if (rlAcCoupling == null) {
                break missingId;
            }

            id = R.id.rl_contribution_mode_1;
            RelativeLayout rlContributionMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rlContributionMode1 == null) {
                break missingId;
            }

            id = R.id.rl_contribution_mode_2;
            RelativeLayout rlContributionMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rlContributionMode2 == null) {
                break missingId;
            }

            id = R.id.rl_contribution_mode_3;
            RelativeLayout rlContributionMode3 = ViewBindings.findChildViewById(rootView, id);
            if (rlContributionMode3 == null) {
                break missingId;
            }

            id = R.id.rl_contribution_mode_4;
            RelativeLayout rlContributionMode4 = ViewBindings.findChildViewById(rootView, id);
            if (rlContributionMode4 == null) {
                break missingId;
            }

            id = R.id.rl_select_grid;
            RelativeLayout rlSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectGrid == null) {
                break missingId;
            }

            id = R.id.rl_select_grid_type_1;
            RelativeLayout rlSelectGridType1 = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectGridType1 == null) {
                break missingId;
            }

            id = R.id.rl_select_grid_type_2;
            RelativeLayout rlSelectGridType2 = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectGridType2 == null) {
                break missingId;
            }

            id = R.id.rl_select_grid_type_3;
            RelativeLayout rlSelectGridType3 = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectGridType3 == null) {
                break missingId;
            }

            id = R.id.rl_select_store;
            RelativeLayout rlSelectStore = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectStore == null) {
                break missingId;
            }

            id = R.id.rl_status_alarm;
            RelativeLayout rlStatusAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusAlarm == null) {
                break missingId;
            }

            id = R.id.rl_status_no_monitor;
            RelativeLayout rlStatusNoMonitor = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusNoMonitor == null) {
                break missingId;
            }

            id = R.id.rl_status_offline;
            RelativeLayout rlStatusOffline = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusOffline == null) {
                break missingId;
            }

            id = R.id.rl_status_running;
            RelativeLayout rlStatusRunning = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusRunning == null) {
                break missingId;
            }

            // The RotateTextView lookups start here; each result is assigned to the custom type,
            // so the same class check applies as for LabelsView above.
            id = R.id.rtv_ac_coupling;
            RotateTextView rtvAcCoupling = ViewBindings.findChildViewById(rootView, id);
            if (rtvAcCoupling == null) {
                break missingId;
            }

            id = R.id.rtv_contribution_mode_1;
            RotateTextView rtvContributionMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rtvContributionMode1 == null) {
                break missingId;
            }

            id = R.id.rtv_contribution_mode_2;
            RotateTextView rtvContributionMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rtvContributionMode2 == null) {
                break missingId;
            }

            id = R.id.rtv_contribution_mode_3;
            RotateTextView rtvContributionMode3 = ViewBindings.findChildViewById(rootView, id);
            if (rtvContributionMode3 == null) {
                break missingId;
            }

            id = R.id.rtv_contribution_mode_4;
            RotateTextView rtvContributionMode4 = ViewBindings.findChildViewById(rootView, id);
            if (rtvContributionMode4 == null) {
                break missingId;
            }

            id = R.id.rtv_select_grid;
            RotateTextView rtvSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (rtvSelectGrid == null) {
                break missingId;
            }

            id = R.id.rtv_select_grid_type_1;
            RotateTextView rtvSelectGridType1 = ViewBindings.findChildViewById(rootView, id);
            if (rtvSelectGridType1 == null) {
                break missingId;
            }

            id = R.id.rtv_select_grid_type_2;
            RotateTextView rtvSelectGridType2 = ViewBindings.findChildViewById(rootView, id);
            if (rtvSelectGridType2 == null) {
                break missingId;
            }

            id = R.id.rtv_select_grid_type_3;
            RotateTextView rtvSelectGridType3 = ViewBindings.findChildViewById(rootView, id);
            if (rtvSelectGridType3 == null) {
                break missingId;
            }

            id = R.id.rtv_select_store;
            RotateTextView rtvSelectStore = ViewBindings.findChildViewById(rootView, id);
            if (rtvSelectStore == null) {
                break missingId;
            }

            id = R.id.rtv_status_alarm;
            RotateTextView rtvStatusAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rtvStatusAlarm == null) {
                break missingId;
            }

            id = R.id.rtv_status_no_monitor;
            RotateTextView rtvStatusNoMonitor = ViewBindings.findChildViewById(rootView, id);
            if (rtvStatusNoMonitor == null) {
                break missingId;
            }

            id = R.id.rtv_status_offline;
            RotateTextView rtvStatusOffline = ViewBindings.findChildViewById(rootView, id);
            if (rtvStatusOffline == null) {
                break missingId;
            }

            id = R.id.rtv_status_running;
            RotateTextView rtvStatusRunning = ViewBindings.findChildViewById(rootView, id);
            if (rtvStatusRunning == null) {
                break missingId;
            }

            // The local is typed View, so any element with this id passes the check regardless of
            // its class.
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The TextView lookups accept any TextView subclass, for example an EditText or Button
            // element with the same id, since the assignment only checks assignability to
            // TextView.
            id = R.id.tv_ac_coupling;
            TextView tvAcCoupling = ViewBindings.findChildViewById(rootView, id);
            if (tvAcCoupling == null) {
                break missingId;
            }

            id = R.id.tv_contribution_mode;
            TextView tvContributionMode = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionMode == null) {
                break missingId;
            }

            id = R.id.tv_contribution_mode_1;
            TextView tvContributionMode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionMode1 == null) {
                break missingId;
            }

            id = R.id.tv_contribution_mode_2;
            TextView tvContributionMode2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionMode2 == null) {
                break missingId;
            }

            id = R.id.tv_contribution_mode_3;
            TextView tvContributionMode3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionMode3 == null) {
                break missingId;
            }

            id = R.id.tv_contribution_mode_4;
            TextView tvContributionMode4 = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionMode4 == null) {
                break missingId;
            }

            id = R.id.tv_grid_type;
            TextView tvGridType = ViewBindings.findChildViewById(rootView, id);
            if (tvGridType == null) {
                break missingId;
            }

            id = R.id.tv_pop_select_commit;
            TextView tvPopSelectCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvPopSelectCommit == null) {
                break missingId;
            }

            id = R.id.tv_pop_select_rest;
            TextView tvPopSelectRest = ViewBindings.findChildViewById(rootView, id);
            if (tvPopSelectRest == null) {
                break missingId;
            }

            id = R.id.tv_running_alarm;
            TextView tvRunningAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningAlarm == null) {
                break missingId;
            }

            id = R.id.tv_running_offline;
            TextView tvRunningOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningOffline == null) {
                break missingId;
            }

            id = R.id.tv_running_status;
            TextView tvRunningStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningStatus == null) {
                break missingId;
            }

            id = R.id.tv_select_grid;
            TextView tvSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGrid == null) {
                break missingId;
            }

            id = R.id.tv_select_grid_type_1;
            TextView tvSelectGridType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGridType1 == null) {
                break missingId;
            }

            id = R.id.tv_select_grid_type_2;
            TextView tvSelectGridType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGridType2 == null) {
                break missingId;
            }

            id = R.id.tv_select_grid_type_3;
            TextView tvSelectGridType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGridType3 == null) {
                break missingId;
            }

            id = R.id.tv_select_store;
            TextView tvSelectStore = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectStore == null) {
                break missingId;
            }

            // The last lookup; passing this check is what lets control reach the return below.
            id = R.id.tv_status_no_monitor;
            TextView tvStatusNoMonitor = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusNoMonitor == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all lookups. A root of the wrong
            // class with every child present therefore fails with ClassCastException, not the
            // missing-view exception. The arguments must stay in the constructor's parameter
            // order.
            return new ViewPopSelectRight4bBinding((LinearLayout) rootView, etCapacityMax, etCapacityMin, etPlantName,
                    etSnCode, imgCodeScan, labelsPlantCity, layoutAction, layoutContributionMode, layoutGridType,
                    llPlantAllCity, llPopSelectPlantChild, rlAcCoupling, rlContributionMode1, rlContributionMode2,
                    rlContributionMode3, rlContributionMode4, rlSelectGrid, rlSelectGridType1, rlSelectGridType2,
                    rlSelectGridType3, rlSelectStore, rlStatusAlarm, rlStatusNoMonitor, rlStatusOffline,
                    rlStatusRunning, rtvAcCoupling, rtvContributionMode1, rtvContributionMode2, rtvContributionMode3,
                    rtvContributionMode4, rtvSelectGrid, rtvSelectGridType1, rtvSelectGridType2, rtvSelectGridType3,
                    rtvSelectStore, rtvStatusAlarm, rtvStatusNoMonitor, rtvStatusOffline, rtvStatusRunning, titleView,
                    tvAcCoupling, tvContributionMode, tvContributionMode1, tvContributionMode2, tvContributionMode3,
                    tvContributionMode4, tvGridType, tvPopSelectCommit, tvPopSelectRest, tvRunningAlarm,
                    tvRunningOffline, tvRunningStatus, tvSelectGrid, tvSelectGridType1, tvSelectGridType2,
                    tvSelectGridType3, tvSelectStore, tvStatusNoMonitor);
        }
        // Reached only through a break, so id is the first missing one. getResourceName turns it
        // into the full resource name; for example, a missing et_plant_name gives a name ending in
        // id/et_plant_name. It throws Resources.NotFoundException instead if rootView's resources
        // do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance;
        // the message is the fixed text followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
