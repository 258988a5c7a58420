/*
 * Binds the local_fragment_ems_self_test layout, whose only required child is a
 * FragmentContainerView, behind a LinearLayout root. inflate creates the tree and hands it to
 * bind, which checks that one id and either returns the binding or throws.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentEmsSelfTestBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Never null once bind returns, since bind does not construct the binding without it.
     */
    public final FragmentContainerView fragmentContainerViewTag;

    private LocalFragmentEmsSelfTestBinding(final LinearLayout rootView,
            final FragmentContainerView fragmentContainerViewTag) {
        this.rootView = rootView;
        this.fragmentContainerViewTag = fragmentContainerViewTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalFragmentEmsSelfTestBinding inflate(
            final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocalFragmentEmsSelfTestBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here. The root joins that
        // parent through the addView below, and only when attachToParent is true.
        final View root = inflater.inflate(R.layout.local_fragment_ems_self_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalFragmentEmsSelfTestBinding bind(@NonNull final View rootView) {
        int viewId;

        missingViewId: {
            viewId = R.id.fragment_container_view_tag;
            final FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, viewId);
            if (fragmentContainerViewTag == null) {
                break missingViewId;
            }

            return new LocalFragmentEmsSelfTestBinding((LinearLayout) rootView,
                    fragmentContainerViewTag
            );
        }

        // Reached only when the lookup breaks out. getResourceName turns the numeric id into its
        // full resource name, e.g. one ending in id/fragment_container_view_tag, for the exception
        // text.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
