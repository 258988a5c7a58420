/*
 * Wraps one inflated fragment_ble_store_h2_check_device layout, exposing its plain views, five
 * nested item-row bindings and a title bar binding as final fields. inflate builds the view tree,
 * optionally attaches it, and hands its root to bind, which may also be called directly on an
 * existing tree. bind checks each required id in a fixed sequence, wrapping included layouts in
 * their own bindings as it goes, and constructs the instance only once all are found. The first
 * missing id aborts binding with an exception that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class FragmentBleStoreH2CheckDeviceBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; unlike the other fields it is not looked up by
     * id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView6;

    @NonNull
    public final Button bntNext;

    /**
     * Declared as a project widget class, so the view found under R.id.et_ct_ratio must be of that
     * class for bind to succeed.
     */
    @NonNull
    public final MyLimitEditText etCtRatio;

    /**
     * This and the other LayoutItemOneSelectBinding fields are separate instances of the same
     * binding type, one per included item row; they share member names, so the field chosen
     * decides which row is changed.
     */
    @NonNull
    public final LayoutItemOneSelectBinding layoutCtRatio;

    @NonNull
    public final LinearLayout layoutEditCtRatio;

    @NonNull
    public final LayoutItemOneSelectBinding layoutGridType;

    @NonNull
    public final LayoutItemOneSelectBinding layoutGridTypeSingleMeter;

    @NonNull
    public final LayoutItemOneSelectBinding layoutSbu;

    /**
     * Nested binding for the included title bar; its views are reached through it.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LayoutItemOneSelectBinding layoutWiringMode;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final AppCompatTextView tvRangeCtRatio;

    @NonNull
    public final AppCompatTextView tvUnitCtRatio;

    /**
     * Typed only as View, so any view class under R.id.view3 is accepted.
     */
    @NonNull
    public final View view3;

    /**
     * Only bind calls this. Several parameters share a type, five of them
     * LayoutItemOneSelectBinding, so the argument order in bind must match this list or rows would
     * be swapped without a compile error.
     */
    private FragmentBleStoreH2CheckDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView appCompatTextView6, @NonNull Button bntNext,
            @NonNull MyLimitEditText etCtRatio, @NonNull LayoutItemOneSelectBinding layoutCtRatio,
            @NonNull LinearLayout layoutEditCtRatio, @NonNull LayoutItemOneSelectBinding layoutGridType,
            @NonNull LayoutItemOneSelectBinding layoutGridTypeSingleMeter,
            @NonNull LayoutItemOneSelectBinding layoutSbu, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull LayoutItemOneSelectBinding layoutWiringMode, @NonNull RecyclerView rvContent,
            @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvRangeCtRatio,
            @NonNull AppCompatTextView tvUnitCtRatio, @NonNull View view3) {
        this.rootView = rootView;
        this.appCompatTextView6 = appCompatTextView6;
        this.bntNext = bntNext;
        this.etCtRatio = etCtRatio;
        this.layoutCtRatio = layoutCtRatio;
        this.layoutEditCtRatio = layoutEditCtRatio;
        this.layoutGridType = layoutGridType;
        this.layoutGridTypeSingleMeter = layoutGridTypeSingleMeter;
        this.layoutSbu = layoutSbu;
        this.layoutTitle = layoutTitle;
        this.layoutWiringMode = layoutWiringMode;
        this.rvContent = rvContent;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDes = tvDes;
        this.tvRangeCtRatio = tvRangeCtRatio;
        this.tvUnitCtRatio = tvUnitCtRatio;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBleStoreH2CheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout parameters from, so
        // layout_ attributes on the XML root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBleStoreH2CheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout root instead of parent and
        // bind receives the right view, while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_ble_store_h2_check_device, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBleStoreH2CheckDeviceBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id for the error message.
        int id;
        // Any break skips the return and reaches the throw, and the first missing view stops the
        // sequence. For example, if layout_sbu is absent, the seven lookups before it succeed, id
        // holds R.id.layout_sbu at the break, and the message names that resource.
        missingId: {
            id = R.id.appCompatTextView6;
            AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView6 == null) {
                break missingId;
            }

            id = R.id.bnt_next;
            Button bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            id = R.id.et_ct_ratio;
            MyLimitEditText etCtRatio = ViewBindings.findChildViewById(rootView, id);
            if (etCtRatio == null) {
                break missingId;
            }

            id = R.id.layout_ct_ratio;
            // Included rows are found as a plain View and then wrapped; a missing row breaks out
            // before its bind call runs.
            View layoutCtRatio = ViewBindings.findChildViewById(rootView, id);
            if (layoutCtRatio == null) {
                break missingId;
            }
            // Only the wrapped binding is kept; the raw view is not stored in the instance.
            LayoutItemOneSelectBinding binding_layoutCtRatio = LayoutItemOneSelectBinding.bind(layoutCtRatio);

            id = R.id.layout_edit_ct_ratio;
            LinearLayout layoutEditCtRatio = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditCtRatio == null) {
                break missingId;
            }

            id = R.id.layout_grid_type;
            View layoutGridType = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridType == null) {
                break missingId;
            }
            LayoutItemOneSelectBinding binding_layoutGridType = LayoutItemOneSelectBinding.bind(layoutGridType);

            id = R.id.layout_grid_type_single_meter;
            View layoutGridTypeSingleMeter = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridTypeSingleMeter == null) {
                break missingId;
            }
            LayoutItemOneSelectBinding binding_layoutGridTypeSingleMeter = LayoutItemOneSelectBinding.bind(layoutGridTypeSingleMeter);

            id = R.id.layout_sbu;
            View layoutSbu = ViewBindings.findChildViewById(rootView, id);
            if (layoutSbu == null) {
                break missingId;
            }
            LayoutItemOneSelectBinding binding_layoutSbu = LayoutItemOneSelectBinding.bind(layoutSbu);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.layout_wiring_mode;
            View layoutWiringMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutWiringMode == null) {
                break missingId;
            }
            LayoutItemOneSelectBinding binding_layoutWiringMode = LayoutItemOneSelectBinding.bind(layoutWiringMode);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_range_ct_ratio;
            AppCompatTextView tvRangeCtRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeCtRatio == null) {
                break missingId;
            }

            id = R.id.tv_unit_ct_ratio;
            AppCompatTextView tvUnitCtRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitCtRatio == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; rootView is cast here for the
            // root field.
            return new FragmentBleStoreH2CheckDeviceBinding((LinearLayout) rootView, appCompatTextView6, bntNext,
                    etCtRatio, binding_layoutCtRatio, layoutEditCtRatio, binding_layoutGridType,
                    binding_layoutGridTypeSingleMeter, binding_layoutSbu, binding_layoutTitle, binding_layoutWiringMode,
                    rvContent, scrollView, swipeRefreshLayout, tvDes, tvRangeCtRatio, tvUnitCtRatio, view3);
        }
        // id still holds the value set just before the failing lookup, so getResourceName gives
        // that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a handler for that type also catches a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
