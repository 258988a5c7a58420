/*
 * Binds a screen made of a title bar and a bottom bar as nested bindings, a RecyclerView and three
 * radio buttons. bind finds the six views in layout order, wrapping each container in its binding
 * as soon as it is found. It throws NullPointerException naming the first id that is missing. Each
 * radio button is found on its own from the root and no group view is bound, so bind does not
 * check that the three share one group.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_activity_select_policy: the title bar, the templates to choose from, where the choice applies and the confirm button.
 */
public final class LocalActivitySelectPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * One of three separate button fields. Which one is checked is read from the buttons
     * themselves, because no group is bound here.
     */
    @NonNull
    public final RadioButton rbSingle;

    @NonNull
    public final RadioButton rbSimilar;

    @NonNull
    public final RadioButton rbAll;

    /**
     * A nested binding built from the layout_bottom_bnt view, not the view itself.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    private LocalActivitySelectPolicyBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent, @NonNull RadioButton rbSingle, @NonNull RadioButton rbSimilar, @NonNull RadioButton rbAll, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.rbSingle = rbSingle;
        this.rbSimilar = rbSimilar;
        this.rbAll = rbAll;
        this.layoutBottomBnt = layoutBottomBnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivitySelectPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivitySelectPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.local_activity_select_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalActivitySelectPolicyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the six lookups, so a break leaves it at the first view not
        // found. With rb_similar missing, the message names rb_similar even if rb_all is missing
        // too.
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rb_single;
            RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
            if (rbSingle == null) {
                break missingId;
            }

            id = R.id.rb_similar;
            RadioButton rbSimilar = ViewBindings.findChildViewById(rootView, id);
            if (rbSimilar == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBntView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBntView == null) {
                break missingId;
            }
            LocalLayoutBottomBntBinding layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBntView);

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new LocalActivitySelectPolicyBinding((LinearLayout) rootView, layoutTitle, rvContent, rbSingle, rbSimilar, rbAll, layoutBottomBnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
