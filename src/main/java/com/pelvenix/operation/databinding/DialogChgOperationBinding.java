/*
 * Binds dialog_chg_operation, two TextViews for delete and modify under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind resolves both ids in order and either
 * returns a complete binding or throws an exception naming the first missing one.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogChgOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the layout entry may be any TextView subclass; only its presence is
     * checked.
     */
    @NonNull
    public final TextView rbChgDelete;

    @NonNull
    public final TextView rbChgModify;

    /**
     * The two TextView parameters share a type, so their order must match the call in bind; a swap
     * would compile silently.
     */
    private DialogChgOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView rbChgDelete,
        @NonNull TextView rbChgModify) {
        this.rootView = rootView;
        this.rbChgDelete = rbChgDelete;
        this.rbChgModify = rbChgModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChgOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChgOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added to it
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_chg_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChgOperationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // delete is looked up before modify; if both are absent, the message names
            // rb_chg_delete.
            id = R.id.rb_chg_delete;
            TextView rbChgDelete = ViewBindings.findChildViewById(rootView, id);
            if (rbChgDelete == null) {
                break missingId;
            }

            id = R.id.rb_chg_modify;
            TextView rbChgModify = ViewBindings.findChildViewById(rootView, id);
            if (rbChgModify == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast with ClassCastException after both
            // lookups pass.
            return new DialogChgOperationBinding((LinearLayout) rootView, rbChgDelete, rbChgModify);
        }
        // Uses the id left by the failed lookup to build a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
