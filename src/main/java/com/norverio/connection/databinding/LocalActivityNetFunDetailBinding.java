/*
 * Wraps a LinearLayout root and one FrameLayout container, found by id in bind; inflate creates
 * the root, attaches it only on request, and delegates to bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Typed access to the views of local_activity_net_fun_detail: the container the function screen
 * places its one settings fragment in.
 */
public final class LocalActivityNetFunDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainerViewTag;

    private LocalActivityNetFunDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainerViewTag) {
        this.rootView = rootView;
        this.fragmentContainerViewTag = fragmentContainerViewTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivityNetFunDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivityNetFunDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the parent only supplies layout params. addView attaches the
        // root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.local_activity_net_fun_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalActivityNetFunDetailBinding bind(@NonNull View rootView) {
        // With one required view, the check and throw sit inline with no labelled block. A missing
        // view throws before the root is cast.
        int id = R.id.fragment_container_view_tag;
        FrameLayout fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerViewTag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new LocalActivityNetFunDetailBinding((LinearLayout) rootView, fragmentContainerViewTag);
    }
}
