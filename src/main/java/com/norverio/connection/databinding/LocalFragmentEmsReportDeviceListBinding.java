/*
 * Wraps an inflated local_fragment_ems_report_device_list layout and exposes its title bar, as a
 * nested ViewTitleBarLibBinding, and its RecyclerView as fields. Both inflate overloads lead into
 * bind. bind resolves each required child id in a fixed order and either builds the binding or
 * throws with the name of the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmsReportDeviceListBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a layout whose root is another class fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final ViewTitleBarLibBinding layoutTitle;

    public final RecyclerView rvContent;

    private LocalFragmentEmsReportDeviceListBinding(final LinearLayout rootView,
            final ViewTitleBarLibBinding layoutTitle,
            final RecyclerView rvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalFragmentEmsReportDeviceListBinding inflate(
            final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocalFragmentEmsReportDeviceListBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching and then adds the root by hand, so
        // bind always receives the layout's own root rather than the parent. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        final View root = inflater.inflate(R.layout.local_fragment_ems_report_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalFragmentEmsReportDeviceListBinding bind(
            @NonNull final View rootView) {
        int viewId;

        missingViewId: {
            // Lookup order decides the error. If both ids are missing, viewId still holds
            // layout_title when the block breaks, so only that name is reported.
            viewId = R.id.layout_title;
            View vlayoutTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (vlayoutTitle == null) {
                break missingViewId;
            }
            final ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(
                    vlayoutTitle);

            viewId = R.id.rv_content;
            final RecyclerView rvContent = ViewBindings.findChildViewById(rootView, viewId);
            if (rvContent == null) {
                break missingViewId;
            }

            return new LocalFragmentEmsReportDeviceListBinding((LinearLayout) rootView,
                    layoutTitle,
                    rvContent
            );
        }

        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
