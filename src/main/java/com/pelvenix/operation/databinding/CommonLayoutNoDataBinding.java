/*
 * Inflates the common_layout_no_data layout and keeps typed references to its image view and
 * content text view, so callers can reach them without repeated lookups. Both inflate overloads
 * pass the new tree to bind, which finds each required child by id. bind either builds the binding
 * or throws an exception naming the first id it could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class CommonLayoutNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView loginAppcompatimageview2;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Private, so every instance comes from bind, which has already checked that neither child
     * view is null.
     */
    private CommonLayoutNoDataBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView loginAppcompatimageview2, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.loginAppcompatimageview2 = loginAppcompatimageview2;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent and leaves the add to the step below. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.common_layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutNoDataBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the lookup that failed.
        missingId:
        {
            id = R.id.loginAppcompatimageview2;
            AppCompatImageView loginAppcompatimageview2 = ViewBindings.findChildViewById(rootView, id);
            if (loginAppcompatimageview2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new CommonLayoutNoDataBinding((ConstraintLayout) rootView, loginAppcompatimageview2, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
