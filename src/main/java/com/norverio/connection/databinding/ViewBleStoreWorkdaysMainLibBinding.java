/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayoutCompat, so
 * callers read fields instead of looking views up by id. Both inflate overloads end in bind, which
 * finds fifteen descendant views by id in a fixed order and passes them with the root to the
 * private constructor. An instance holds only these final references, set once and never changed.
 * If any of the fifteen ids is absent, bind throws instead of returning a partly filled binding,
 * so every field of any existing instance is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewBleStoreWorkdaysMainLibBinding implements ViewBinding {
    /**
     * The outermost view of the layout, exposed by getRoot; bind stores the exact view it was
     * given, cast to LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivSelect1;

    @NonNull
    public final ImageView ivSelect2;

    @NonNull
    public final ImageView ivSelect3;

    @NonNull
    public final ImageView ivSelectPassiveSet;

    @NonNull
    public final ImageView ivSelectTouSet;

    @NonNull
    public final RelativeLayout layoutOffGrid;

    @NonNull
    public final RelativeLayout rlBackUpMode;

    @NonNull
    public final RelativeLayout rlPassiveModeSet;

    @NonNull
    public final RelativeLayout rlSelfConsumptionMode;

    @NonNull
    public final RelativeLayout rlTimeOfUseMode;

    @NonNull
    public final RelativeLayout rlTouModeSet;

    @NonNull
    public final Switch switchPower;

    @NonNull
    public final TextView tvPassiveModeNameSet;

    @NonNull
    public final TextView tvSelect2;

    @NonNull
    public final TextView tvTouModeNameSet;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null.
     */
    private ViewBleStoreWorkdaysMainLibBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
            @NonNull ImageView ivSelectPassiveSet, @NonNull ImageView ivSelectTouSet,
            @NonNull RelativeLayout layoutOffGrid, @NonNull RelativeLayout rlBackUpMode,
            @NonNull RelativeLayout rlPassiveModeSet,
            @NonNull RelativeLayout rlSelfConsumptionMode,
            @NonNull RelativeLayout rlTimeOfUseMode, @NonNull RelativeLayout rlTouModeSet,
            @NonNull Switch switchPower, @NonNull TextView tvPassiveModeNameSet,
            @NonNull TextView tvSelect2, @NonNull TextView tvTouModeNameSet) {
        this.rootView = rootView;
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelectPassiveSet = ivSelectPassiveSet;
        this.ivSelectTouSet = ivSelectTouSet;
        this.layoutOffGrid = layoutOffGrid;
        this.rlBackUpMode = rlBackUpMode;
        this.rlPassiveModeSet = rlPassiveModeSet;
        this.rlSelfConsumptionMode = rlSelfConsumptionMode;
        this.rlTimeOfUseMode = rlTimeOfUseMode;
        this.rlTouModeSet = rlTouModeSet;
        this.switchPower = switchPower;
        this.tvPassiveModeNameSet = tvPassiveModeNameSet;
        this.tvSelect2 = tvSelect2;
        this.tvTouModeNameSet = tvTouModeNameSet;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same object on every call; after inflate with attachToParent false, this is
        // the view a caller must add to a hierarchy itself.
        return rootView;
    }

    @NonNull
    public static ViewBleStoreWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root is
        // detached and has no parent to take layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBleStoreWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is wanted: the parent, when given, only supplies layout
        // parameters, and inflating with attach set would return the parent instead of the
        // layout's root, which bind could not use.
        View root = inflater.inflate(R.layout.view_ble_store_workdays_main_lib, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly;
        // the root goes after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing the exception comes with the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one built by inflate; the root must
     * be a LinearLayoutCompat, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ViewBleStoreWorkdaysMainLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is written before each search, so a later break leaves it naming the view not
            // found: with ivSelect1 and ivSelect2 present and ivSelect3 absent, the third check
            // breaks with id equal to R.id.iv_select3.
            id = R.id.iv_select1;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id; a found view of another type fails this assignment
            // with ClassCastException instead.
            ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select2;
            ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select3;
            ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select_passive_set;
            ImageView ivSelectPassiveSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPassiveSet == null) {
                break missingId;
            }

            id = R.id.iv_select_tou_set;
            ImageView ivSelectTouSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectTouSet == null) {
                break missingId;
            }

            id = R.id.layout_off_grid;
            RelativeLayout layoutOffGrid = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffGrid == null) {
                break missingId;
            }

            id = R.id.rl_back_up_mode;
            RelativeLayout rlBackUpMode = ViewBindings.findChildViewById(rootView, id);
            if (rlBackUpMode == null) {
                break missingId;
            }

            id = R.id.rl_passive_mode_set;
            RelativeLayout rlPassiveModeSet = ViewBindings.findChildViewById(rootView, id);
            if (rlPassiveModeSet == null) {
                break missingId;
            }

            id = R.id.rl_self_consumption_mode;
            RelativeLayout rlSelfConsumptionMode = ViewBindings.findChildViewById(rootView, id);
            if (rlSelfConsumptionMode == null) {
                break missingId;
            }

            id = R.id.rl_time_of_use_mode;
            RelativeLayout rlTimeOfUseMode = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeOfUseMode == null) {
                break missingId;
            }

            id = R.id.rl_tou_mode_set;
            RelativeLayout rlTouModeSet = ViewBindings.findChildViewById(rootView, id);
            if (rlTouModeSet == null) {
                break missingId;
            }

            // Lookups follow field order, so when several ids are missing only the first in this
            // sequence is reported.
            id = R.id.switch_power;
            Switch switchPower = ViewBindings.findChildViewById(rootView, id);
            if (switchPower == null) {
                break missingId;
            }

            id = R.id.tv_passive_mode_name_set;
            TextView tvPassiveModeNameSet = ViewBindings.findChildViewById(rootView, id);
            if (tvPassiveModeNameSet == null) {
                break missingId;
            }

            id = R.id.tv_select_2;
            TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect2 == null) {
                break missingId;
            }

            id = R.id.tv_tou_mode_name_set;
            TextView tvTouModeNameSet = ViewBindings.findChildViewById(rootView, id);
            if (tvTouModeNameSet == null) {
                break missingId;
            }

            return new ViewBleStoreWorkdaysMainLibBinding((LinearLayoutCompat) rootView, ivSelect1,
                    ivSelect2, ivSelect3, ivSelectPassiveSet, ivSelectTouSet, layoutOffGrid,
                    rlBackUpMode, rlPassiveModeSet, rlSelfConsumptionMode, rlTimeOfUseMode,
                    rlTouModeSet, switchPower, tvPassiveModeNameSet, tvSelect2, tvTouModeNameSet);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name for the message;
        // an id unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
