/*
 * Binds the fragment_inverter_detail layout, whose LinearLayout root holds one required
 * FrameLayout. inflate creates the layout and calls bind, and bind throws a NullPointerException
 * naming the id when that view is absent.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentInverterDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only view found by lookup; the binding cannot exist without it.
     */
    @NonNull
    public final FrameLayout fragment;

    private FragmentInverterDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so bind receives the layout root, and adds it to parent only when asked.
     */
    @NonNull
    public static FragmentInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inverter_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * One required view needs no labeled block; the check and its error are inline.
     */
    @NonNull
    public static FragmentInverterDetailBinding bind(@NonNull View rootView) {
        int id = R.id.fragment;
        FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
        if (fragment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast of the root happens after the lookup, so a missing FrameLayout is reported before a
        // wrong root type.
        return new FragmentInverterDetailBinding((LinearLayout) rootView, fragment);
    }
}
