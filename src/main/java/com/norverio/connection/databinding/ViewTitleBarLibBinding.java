/*
 * Typed access to the title bar layout's four views, a back and an edit ImageView plus a title and
 * an end TextView, rooted in a LinearLayout. Both inflate forms inflate the layout and pass its
 * root to bind, which looks the four views up by id in order and either builds the binding or
 * throws.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for view_title_bar_lib: the module's title bar with back icon, title, edit icon and end text.
 */
public final class ViewTitleBarLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvEnd;

    private ViewTitleBarLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivEdit, @NonNull TextView tvEnd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivEdit = ivEdit;
        this.tvEnd = tvEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a container and is not attached.
     */
    @NonNull
    public static ViewTitleBarLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here too; attaching is done by hand below so that root, not
        // parent, reaches bind.
        View root = inflater.inflate(R.layout.view_title_bar_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static ViewTitleBarLibBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, which after a break is the one the error message names.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            // Only reached when iv_back, tv_title, iv_edit and tv_end were all found; the root
            // must be a LinearLayout for the cast.
            return new ViewTitleBarLibBinding((LinearLayout) rootView, ivBack, tvTitle, ivEdit, tvEnd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the name from getResourceName, ending in id/tv_title when that view
        // is the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
