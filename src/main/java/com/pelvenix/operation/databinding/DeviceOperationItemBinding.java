/*
 * Binds device_operation_item, an image and a title inside a LinearLayout root. Callers use
 * inflate to create the view tree, or bind on an existing one. bind resolves both children by id
 * and throws a NullPointerException naming the first id that is missing.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DeviceOperationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has confirmed both views are present.
     */
    private DeviceOperationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no layout params derived from a parent until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceOperationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, the line below adds the root to
        // parent, which must therefore be non-null.
        View root = inflater.inflate(R.layout.device_operation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceOperationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If the image lookup fails, the title lookup never runs and the exception reports
            // image.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have passed.
            return new DeviceOperationItemBinding((LinearLayout) rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
