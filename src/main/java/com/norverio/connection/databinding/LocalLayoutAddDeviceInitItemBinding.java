/*
 * Wraps one inflated row whose root is a LinearLayout and holds four required children: a title
 * text, a device RecyclerView, a serial EditText and an add text. Both inflate overloads end in
 * bind, which looks up the children by id in a fixed order and either builds the binding or
 * throws. The fields are final and set once in the private constructor, so each binding refers to
 * the views of the single tree it was bound from.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_layout_add_device_init_item: one RS485 port of the eManager's add-device page, its
 * devices, and the serial of a device to add with its add button.
 */
public final class LocalLayoutAddDeviceInitItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final EditText etSn;
    @NonNull
    public final TextView tvAdd;

    private LocalLayoutAddDeviceInitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvDevice, @NonNull EditText etSn, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvDevice = rvDevice;
        this.etSn = etSn;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutAddDeviceInitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutAddDeviceInitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout's own root.
        // Passing true would return the parent instead, and bind would then search the wrong tree.
        // The parent is still passed so the root gets layout params from it.
        View root = inflater.inflate(R.layout.local_layout_add_device_init_item, parent, false);
        // Attaching, when asked for, is done afterwards by hand, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutAddDeviceInitItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error code, with id still
        // holding the id being looked up. For example, if the title and list are found but the
        // serial field is not, id is R.id.et_sn.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.et_sn;
            EditText etSn = ViewBindings.findChildViewById(rootView, id);
            if (etSn == null) {
                break missingId;
            }
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LocalLayoutAddDeviceInitItemBinding((LinearLayout) rootView, tvTitle, rvDevice, etSn, tvAdd);
        }
        // getResourceName turns the int id into its full name, of the form package:id/tv_add, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
