/*
 * Gives typed access to a FrameLayout root and the single FrameLayout container found inside it by
 * id; inflate creates the root and then hands it to bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_activity_ble_m2_set: the container that holds one setting page.
 */
public final class LocalActivityBleM2SetBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a root of any other type fails there with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentBleSet;

    private LocalActivityBleM2SetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentBleSet) {
        this.rootView = rootView;
        this.fragmentBleSet = fragmentBleSet;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivityBleM2SetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivityBleM2SetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching is left to addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.local_activity_ble_m2_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalActivityBleM2SetBinding bind(@NonNull View rootView) {
        int id;
        // With one required view the labelled block has a single exit: a null lookup breaks out
        // with id still set to fragment_ble_set for the message.
        missingId: {
            id = R.id.fragment_ble_set;
            FrameLayout fragmentBleSet = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBleSet == null) {
                break missingId;
            }

            return new LocalActivityBleM2SetBinding((FrameLayout) rootView, fragmentBleSet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
