/*
 * Binds the screen for building a policy template: an editable name plus nested bindings for the
 * title bar, the priority section, the time section and the bottom bar. bind looks up the five
 * views under the root in layout order. It wraps each container in its own binding as soon as that
 * view is found, so earlier nested binds have already run when a later view turns out to be
 * missing. The object is built only after all five lookups succeed; otherwise a
 * NullPointerException names the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_activity_add_policy_template: the title bar, the template's name, its priority functions, its time periods and the save button.
 */
public final class LocalActivityAddPolicyTemplateBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns. bind casts it, so only a LinearLayout root can be
     * bound.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding made from the view with id layout_title, not the view itself; the
     * title bar's own views are reached through it.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final EditText etPolicyName;

    @NonNull
    public final LocalLayoutPriorityPolicyBinding layoutPriorityPolicy;

    @NonNull
    public final LocalLayoutTimeBasePolicyBinding layoutTimeBase;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    /**
     * Private and called only from bind, once every view and nested binding exists.
     */
    private LocalActivityAddPolicyTemplateBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull EditText etPolicyName, @NonNull LocalLayoutPriorityPolicyBinding layoutPriorityPolicy, @NonNull LocalLayoutTimeBasePolicyBinding layoutTimeBase, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.etPolicyName = etPolicyName;
        this.layoutPriorityPolicy = layoutPriorityPolicy;
        this.layoutTimeBase = layoutTimeBase;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivityAddPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivityAddPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. addView attaches the
        // root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.local_activity_add_policy_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalActivityAddPolicyTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so breaking out leaves id at the first view that
        // was not found.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // The title view becomes the root of the nested binding here, before et_policy_name is
            // even looked up.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.et_policy_name;
            EditText etPolicyName = ViewBindings.findChildViewById(rootView, id);
            if (etPolicyName == null) {
                break missingId;
            }

            id = R.id.layout_priority_policy;
            View layoutPriorityPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriorityPolicyView == null) {
                break missingId;
            }
            LocalLayoutPriorityPolicyBinding layoutPriorityPolicy = LocalLayoutPriorityPolicyBinding.bind(layoutPriorityPolicyView);

            id = R.id.layout_time_base;
            View layoutTimeBaseView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeBaseView == null) {
                break missingId;
            }
            LocalLayoutTimeBasePolicyBinding layoutTimeBase = LocalLayoutTimeBasePolicyBinding.bind(layoutTimeBaseView);

            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LocalActivityAddPolicyTemplateBinding((LinearLayout) rootView, layoutTitle, etPolicyName, layoutPriorityPolicy, layoutTimeBase, layoutBottomBnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
