/*
 * Binds the activity_operation_device_main layout's TabLayout, divider view and NoScrollViewPager
 * under a LinearLayout root. Both inflate overloads funnel into bind, which looks up the three ids
 * in order and returns a finished binding or throws with the first missing id's resource name.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOperationDeviceMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Declared as plain View, so any view type under view_line is accepted without a cast failure.
     */
    @NonNull
    public final View viewLine;

    /**
     * The assignment in bind checks that the view under view_pager is a NoScrollViewPager; any
     * other type there throws ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    private ActivityOperationDeviceMainBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull View viewLine,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityOperationDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved into layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the layout's root; with attachToParent true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_operation_device_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationDeviceMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If both tabLayout and view_pager were missing, the message would name tabLayout, the
            // first id checked.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views; the cast requires a
            // LinearLayout root.
            return new ActivityOperationDeviceMainBinding((LinearLayout) rootView, tabLayout,
                    viewLine, viewPager);
        }
        // id holds the value from the check that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
