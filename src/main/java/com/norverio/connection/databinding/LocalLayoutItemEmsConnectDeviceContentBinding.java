/*
 * Binds an already inflated LinearLayout row with two texts and two image views, all required. It
 * has no inflate overloads, so the row has to be inflated or found elsewhere and passed to bind.
 * bind checks the four ids in a fixed order and either builds the binding or throws naming the
 * first one absent.
 */
package com.norverio.connection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;

/**
 * Binding for the rows it is bound to: tv_tip, tv_content, iv_action, iv_next.
 */
public final class LocalLayoutItemEmsConnectDeviceContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivNext;

    private LocalLayoutItemEmsConnectDeviceContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TextView tvContent, @NonNull ImageView ivAction, @NonNull ImageView ivNext) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvContent = tvContent;
        this.ivAction = ivAction;
        this.ivNext = ivNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id that is missing.
     */
    @NonNull
    public static LocalLayoutItemEmsConnectDeviceContentBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the error code with id still holding that lookup's id. For
        // example, with both texts and iv_action present but iv_next absent, id is R.id.iv_next.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // All four children were found. The cast throws ClassCastException if the given root
            // is not a LinearLayout.
            return new LocalLayoutItemEmsConnectDeviceContentBinding((LinearLayout) rootView, tvTip, tvContent, ivAction, ivNext);
        }
        // getResourceName turns the int id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
