/*
 * Binds the local_fragment_ems_self_test_result_list layout to a title-bar binding, a RecyclerView
 * and a SwipeRefreshLayout under a LinearLayout root. Callers either inflate the layout or pass an
 * existing view to bind. bind checks three ids in order and throws NullPointerException naming the
 * first one not found, so a returned binding never holds a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmsSelfTestResultListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding built from the included view found at layout_title.
     */
    public final ViewTitleBarLibBinding layoutTitle;

    public final RecyclerView rvResult;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private LocalFragmentEmsSelfTestResultListBinding(final LinearLayout rootView,
            final ViewTitleBarLibBinding layoutTitle,
            final RecyclerView rvResult,
            final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvResult = rvResult;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalFragmentEmsSelfTestResultListBinding inflate(
            final LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters generated from a parent. Pass a
        // parent to the three-argument overload when those parameters matter.
        return inflate(inflater, null, false);
    }

    public static LocalFragmentEmsSelfTestResultListBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is this layout's root, which bind
        // requires. Attaching happens through addView instead.
        final View root = inflater.inflate(R.layout.local_fragment_ems_self_test_result_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalFragmentEmsSelfTestResultListBinding bind(
            @NonNull final View rootView) {
        int viewId;

        missingViewId: {
            viewId = R.id.layout_title;
            View vlayoutTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (vlayoutTitle == null) {
                break missingViewId;
            }
            final ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(
                    vlayoutTitle);

            // Reaching here means layout_title was found and bound. A null from this lookup leaves
            // viewId at rv_result for the message.
            viewId = R.id.rv_result;
            final RecyclerView rvResult = ViewBindings.findChildViewById(rootView, viewId);
            if (rvResult == null) {
                break missingViewId;
            }

            viewId = R.id.swipeRefreshLayout;
            final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (swipeRefreshLayout == null) {
                break missingViewId;
            }

            // All three lookups succeeded, so each constructor argument is non-null.
            return new LocalFragmentEmsSelfTestResultListBinding((LinearLayout) rootView,
                    layoutTitle,
                    rvResult,
                    swipeRefreshLayout
            );
        }

        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
