/*
 * Binds device_control_item, an image and a title under a LinearLayout root. inflate builds the
 * tree and bind finds both children by id. bind throws if either child is absent, so callers
 * always receive both views.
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

public final class DeviceControlItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private; bind calls it only after both lookups have succeeded.
     */
    private DeviceControlItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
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
    public static DeviceControlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceControlItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach the view; when requested, the add happens afterwards through
        // parent.addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.device_control_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also accepts a view inflated elsewhere, as long as it is a LinearLayout that contains
     * views with the image and title ids.
     */
    @NonNull
    public static DeviceControlItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // image is checked before title, so a layout that lacks both reports only image.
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

            // The cast fails with ClassCastException if the root is not a LinearLayout, even when
            // both children were found.
            return new DeviceControlItemBinding((LinearLayout) rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
