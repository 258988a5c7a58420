/*
 * Gives typed, non-null access to the views of one inflated layout: inflate builds the view tree
 * and passes its root to bind, which finds each required child by id and returns the binding or
 * throws. Only the three-argument inflate exists here, so callers always pass a parent (which may
 * be null) and the attach flag.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;

/**
 * Binding for fragment_ble_store_device_info_lib: swipeRefreshLayout, rv_content.
 */
public final class FragmentBleStoreDeviceInfoLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    private FragmentBleStoreDeviceInfoLibBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBleStoreDeviceInfoLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root the parent's layout
        // params without adding it, and the root is added afterwards only when asked. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_ble_store_device_info_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that is missing.
     */
    @NonNull
    public static FragmentBleStoreDeviceInfoLibBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // only when both lookups succeed does the block return.
        missingId: {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type fails
            // here with ClassCastException.
            return new FragmentBleStoreDeviceInfoLibBinding((LinearLayout) rootView, swipeRefreshLayout, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
