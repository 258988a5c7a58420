/*
 * Binds the local_layout_ems_edit_text layout under a LinearLayout root, exposing an
 * AppCompatEditText, a Guideline, an ImageView and two AppCompatTextViews. inflate passes the new
 * tree to bind, which resolves five ids in order. bind returns the binding only when all five are
 * found; otherwise it throws NullPointerException with the first missing id's name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutEmsEditTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * All five fields are public and final: callers can change the views' state but cannot change
     * which view a field refers to.
     */
    public final AppCompatEditText etContent;

    /**
     * A Guideline is a View, so it is found by id like the rest and must exist in the layout for
     * bind to succeed.
     */
    public final Guideline guideline;

    public final ImageView ivPsd;

    public final AppCompatTextView tvRequire;

    public final AppCompatTextView tvTip;

    private LocalLayoutEmsEditTextBinding(final LinearLayout rootView,
            final AppCompatEditText etContent,
            final Guideline guideline,
            final ImageView ivPsd,
            final AppCompatTextView tvRequire,
            final AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.guideline = guideline;
        this.ivPsd = ivPsd;
        this.tvRequire = tvRequire;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalLayoutEmsEditTextBinding inflate(
            final LayoutInflater inflater) {
        // Same as passing a null parent and false; the root comes back with no parent.
        return inflate(inflater, null, false);
    }

    public static LocalLayoutEmsEditTextBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed to inflate but not attached there, so the result is always the
        // layout's own root, which bind needs for its cast.
        final View root = inflater.inflate(R.layout.local_layout_ems_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalLayoutEmsEditTextBinding bind(@NonNull final View rootView) {
        int viewId;

        missingViewId: {
            viewId = R.id.et_content;
            final AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, viewId);
            if (etContent == null) {
                break missingViewId;
            }

            viewId = R.id.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
            if (guideline == null) {
                break missingViewId;
            }

            // Found third. For example, with et_content and guideline present but iv_psd absent,
            // the break leaves viewId at iv_psd and the message names it.
            viewId = R.id.iv_psd;
            final ImageView ivPsd = ViewBindings.findChildViewById(rootView, viewId);
            if (ivPsd == null) {
                break missingViewId;
            }

            viewId = R.id.tv_require;
            final AppCompatTextView tvRequire = ViewBindings.findChildViewById(rootView, viewId);
            if (tvRequire == null) {
                break missingViewId;
            }

            viewId = R.id.tv_tip;
            final AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTip == null) {
                break missingViewId;
            }

            return new LocalLayoutEmsEditTextBinding((LinearLayout) rootView,
                    etContent,
                    guideline,
                    ivPsd,
                    tvRequire,
                    tvTip
            );
        }

        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
