/*
 * Binds dialog_confrim, a confirm dialog with title, content, cancel and confirm text views plus
 * two divider views under a ConstraintLayout root. Both inflate overloads pass the new tree to
 * bind. bind resolves the six children in a fixed order and throws at the first missing id, so a
 * returned binding always has every field set.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogConfrimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the layout may use any view type here; bind checks only that the
     * view is present.
     */
    @NonNull
    public final View dividerLine;

    /**
     * The four text fields are typed AppCompatTextView, so the inflated views must be that class
     * or a subclass, or assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * A second divider with its own id; both dividers are required, and a missing one aborts bind
     * just like a missing text view.
     */
    @NonNull
    public final View vDividerLine;

    /**
     * dividerLine and vDividerLine share the View type, and the four text views share
     * AppCompatTextView, so the parameter order must match the call in bind exactly.
     */
    private DialogConfrimBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
        @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
        @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
        @NonNull View vDividerLine) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfrimBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, provides layout params for the root; the root is added to it only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_confrim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfrimBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is divider_line, tv_cancel, tv_confirm, tv_content, tv_title, then
            // v_divider_line. If tv_confirm is missing, id stays at R.id.tv_confirm and the later
            // views are never checked.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider_line;
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here after all six lookups succeed.
            return new DialogConfrimBinding((ConstraintLayout) rootView, dividerLine, tvCancel,
                tvConfirm, tvContent, tvTitle, vDividerLine);
        }
        // Converts the failed id into its resource name, so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
