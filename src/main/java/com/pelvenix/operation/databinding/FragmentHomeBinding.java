/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout. That root is reachable both
 * through getRoot and through the swipeRefreshLayout field, which hold the same object. bind looks
 * up four descendant views by id and takes the refresh layout from the root by cast. The instance
 * is built only when every lookup succeeds; otherwise a NullPointerException names the missing id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.SingleLineZoomTextView;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final ScrollView slHome;
    /**
     * Same object as rootView, assigned in bind by casting the root rather than by lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final SingleLineZoomTextView tvTotalPower;
    @NonNull
    public final TextView tvTotalPowerUnit1;
    @NonNull
    public final TextView tvTotalPowerUnit2;

    /**
     * Private; bind passes the root twice, once as rootView and once as swipeRefreshLayout.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ScrollView slHome,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull SingleLineZoomTextView tvTotalPower, @NonNull TextView tvTotalPowerUnit1,
            @NonNull TextView tvTotalPowerUnit2) {
        this.rootView = rootView;
        this.slHome = slHome;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTotalPower = tvTotalPower;
        this.tvTotalPowerUnit1 = tvTotalPowerUnit1;
        this.tvTotalPowerUnit2 = tvTotalPowerUnit2;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout attributes are not applied as LayoutParams.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout root, and adds it afterwards only on request,
     * which needs a non-null parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only below rootView, so they cannot return the root; views other than the
     * root must exist among its descendants.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.sl_home;
            ScrollView slHome = ViewBindings.findChildViewById(rootView, id);
            if (slHome == null) {
                break missingId;
            }

            // No id is assigned because this step has no lookup to fail. A root that is not a
            // SwipeRefreshLayout throws ClassCastException here, before tv_total_power and the
            // units are checked.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_total_power;
            SingleLineZoomTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPower == null) {
                break missingId;
            }

            id = R.id.tv_total_power_unit1;
            TextView tvTotalPowerUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPowerUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_total_power_unit2;
            TextView tvTotalPowerUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPowerUnit2 == null) {
                break missingId;
            }

            // The root is cast a second time here; the earlier cast already guarantees that this
            // one succeeds.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, slHome, swipeRefreshLayout,
                    tvTotalPower, tvTotalPowerUnit1, tvTotalPowerUnit2);
        }
        // id holds the id of the lookup that returned null, which is never the cast step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
