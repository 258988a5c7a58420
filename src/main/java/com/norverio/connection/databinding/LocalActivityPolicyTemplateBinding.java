/*
 * Binds a screen with a title bar (wrapped in its own binding) over a RecyclerView of templates.
 * bind finds layout_title first and binds it at once, then looks up rv_content. The first id it
 * cannot find is named in a NullPointerException, and the object is built only when both views
 * exist.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_activity_policy_template: the title bar over the list of policy templates.
 */
public final class LocalActivityPolicyTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the layout_title view; the title bar's own views are reached
     * through it.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    private LocalActivityPolicyTemplateBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivityPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivityPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.local_activity_policy_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalActivityPolicyTemplateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // The nested bind runs before rv_content is looked up, so it has already run if that
            // lookup fails.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new LocalActivityPolicyTemplateBinding((LinearLayout) rootView, layoutTitle, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
