/*
 * Binds device_information_basic, a pair of name and content text views under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves each view by id, then either builds the
 * binding or throws an exception naming the missing id.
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

public final class DeviceInformationBasicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    /**
     * Both child parameters are TextViews, so their order must match the call in bind; a swap
     * would compile but attach the wrong views.
     */
    private DeviceInformationBasicBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInformationBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInformationBasicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root; the root is added only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.device_information_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInformationBasicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches only beneath this rootView, so a tv_content view
            // elsewhere on screen cannot be picked up by mistake.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only if tv_content was found; a failure here leaves id at R.id.tv_name for
            // the message.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new DeviceInformationBasicBinding((LinearLayout) rootView, tvContent, tvName);
        }
        // id is always the last id assigned before the break, which is the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
