/*
 * Builds or wraps one layout's view tree and keeps the title-bar include, the RecyclerView
 * rv_content and the bottom-button include in final fields. Each inflate overload ends in bind.
 * bind checks the three ids in order and turns the two includes into their own bindings. It throws
 * a NullPointerException naming the first id it cannot find.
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
 * Binding for local_fragment_emanager_init_setting: a title bar over a list of setting rows and the bottom save button.
 */
public final class LocalFragmentEmanagerInitSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * RecyclerView found under rv_content; its adapter and items are set by callers, not here.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalFragmentEmanagerInitSettingBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerInitSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerInitSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root; when parent is set, the root
        // still gets layout params generated from it.
        View root = inflater.inflate(R.layout.local_fragment_emanager_init_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerInitSettingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that when a check breaks out the message can name
        // exactly that view.
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The included title bar is bound at once; a view missing inside it throws from that
            // bind before rv_content is checked.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // fails at the cast.
            return new LocalFragmentEmanagerInitSettingBinding((LinearLayout) rootView, binding_layoutTitle, rvContent, binding_layoutBottomBnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
