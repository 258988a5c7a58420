/*
 * Binds the local_fragment_ems_self_test_device_list layout, exposing a select-all row with its
 * image, a nested title-bar binding, a RecyclerView, a SwipeRefreshLayout and a next-step text
 * view. Both inflate overloads end in bind, which resolves six child ids in order and stops at the
 * first absent one, throwing NullPointerException with its resource name. Otherwise every public
 * field is set once, in the private constructor, and never reassigned.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmsSelfTestDeviceListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatImageView ivSelectAll;

    public final LinearLayout layoutSelectAll;

    /**
     * Holds a separate binding for the included title bar rather than the raw view, so the title
     * bar's own views are reached through it.
     */
    public final ViewTitleBarLibBinding layoutTitle;

    public final RecyclerView rvContent;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final AppCompatTextView tvNextStep;

    private LocalFragmentEmsSelfTestDeviceListBinding(final LinearLayout rootView,
            final AppCompatImageView ivSelectAll,
            final LinearLayout layoutSelectAll,
            final ViewTitleBarLibBinding layoutTitle,
            final RecyclerView rvContent,
            final SwipeRefreshLayout swipeRefreshLayout,
            final AppCompatTextView tvNextStep) {
        this.rootView = rootView;
        this.ivSelectAll = ivSelectAll;
        this.layoutSelectAll = layoutSelectAll;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNextStep = tvNextStep;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalFragmentEmsSelfTestDeviceListBinding inflate(
            final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), giving a root with no parent.
        return inflate(inflater, null, false);
    }

    public static LocalFragmentEmsSelfTestDeviceListBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.local_fragment_ems_self_test_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalFragmentEmsSelfTestDeviceListBinding bind(
            @NonNull final View rootView) {
        int viewId;

        missingViewId: {
            // Ids are checked in the order the fields are declared. If iv_select_all and
            // tv_next_step are both absent, viewId is still iv_select_all at the break, so that is
            // the one named.
            viewId = R.id.iv_select_all;
            final AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, viewId);
            if (ivSelectAll == null) {
                break missingViewId;
            }

            viewId = R.id.layout_select_all;
            final LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutSelectAll == null) {
                break missingViewId;
            }

            viewId = R.id.layout_title;
            View vlayoutTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (vlayoutTitle == null) {
                break missingViewId;
            }
            // The nested bind runs before rv_content is looked up, so any exception it raises ends
            // this method before the later ids are checked.
            final ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(
                    vlayoutTitle);

            viewId = R.id.rv_content;
            final RecyclerView rvContent = ViewBindings.findChildViewById(rootView, viewId);
            if (rvContent == null) {
                break missingViewId;
            }

            viewId = R.id.swipeRefreshLayout;
            final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (swipeRefreshLayout == null) {
                break missingViewId;
            }

            viewId = R.id.tv_next_step;
            final AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, viewId);
            if (tvNextStep == null) {
                break missingViewId;
            }

            // The root is cast to LinearLayout only after every child is found, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view message.
            return new LocalFragmentEmsSelfTestDeviceListBinding((LinearLayout) rootView,
                    ivSelectAll,
                    layoutSelectAll,
                    layoutTitle,
                    rvContent,
                    swipeRefreshLayout,
                    tvNextStep
            );
        }

        // Runs only after a break, with viewId naming the lookup that returned null.
        // getResourceName resolves that id through the root's resources.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
