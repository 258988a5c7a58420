/*
 * Gives typed access to the views of one inflated dialog-style layout whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, which resolves eight
 * descendant views by id in order, reuses the root itself as lLayoutBg, and hands all of them to
 * the private constructor. A missing id stops bind with an exception, so every field of an
 * existing instance is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewLikeiosAlertdialogLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNeg;

    @NonNull
    public final Button btnPos;

    @NonNull
    public final ImageView imageMsg;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final ImageView imgUpLine;

    /**
     * Same object as the root, not a descendant of it.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final TextView txtMainMsg;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    private ViewLikeiosAlertdialogLibBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
            @NonNull Button btnPos, @NonNull ImageView imageMsg, @NonNull ImageView imgLine,
            @NonNull ImageView imgUpLine, @NonNull LinearLayout lLayoutBg,
            @NonNull TextView txtMainMsg, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.imageMsg = imageMsg;
        this.imgLine = imgLine;
        this.imgUpLine = imgUpLine;
        this.lLayoutBg = lLayoutBg;
        this.txtMainMsg = txtMainMsg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLikeiosAlertdialogLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLikeiosAlertdialogLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here; inflating with attach set
        // would return the parent and break bind.
        View root = inflater.inflate(R.layout.view_likeios_alertdialog_lib, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view whose subtree holds these ids can be bound; the root must be a LinearLayout for
     * both casts to succeed.
     */
    @NonNull
    public static ViewLikeiosAlertdialogLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is stored before its search so that the failure path can name the first view
            // not found.
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            Button btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.image_msg;
            ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
            if (imageMsg == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.img_up_line;
            ImageView imgUpLine = ViewBindings.findChildViewById(rootView, id);
            if (imgUpLine == null) {
                break missingId;
            }

            // The root is taken as is, since findChildViewById only looks below it; id still holds
            // img_up_line, which was found, so nothing is reported here.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.txt_main_msg;
            TextView txtMainMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMainMsg == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ViewLikeiosAlertdialogLibBinding((LinearLayout) rootView, btnNeg, btnPos,
                    imageMsg, imgLine, imgUpLine, lLayoutBg, txtMainMsg, txtMsg, txtTitle);
        }
        // Reached only by a break; getResourceName gives the id's full resource name, which the
        // exception message includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
