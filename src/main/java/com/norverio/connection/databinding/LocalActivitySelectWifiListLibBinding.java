/*
 * Binds a screen made of a title bar as a nested binding, the image view imgWifiSacn, a status
 * text, a SmartRefreshLayout and a RecyclerView. bind finds the five views in layout order and
 * throws NullPointerException naming the first id it cannot find. inflate only creates the root
 * and delegates to bind. The refresh layout and the list are each found from the root by id, so
 * bind does not check that the list sits inside the refresh layout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for local_activity_select_wifi_list_lib: the title bar, the scan animation, the status line and the routers found, pulled down to scan again.
 */
public final class LocalActivitySelectWifiListLibBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts it, so only a LinearLayout root can be bound.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final ImageView imgWifiSacn;

    @NonNull
    public final TextView tvWifiStatus;

    /**
     * A SmartRefreshLayout from the scwang library, not the AndroidX SwipeRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout sfRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LocalActivitySelectWifiListLibBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull ImageView imgWifiSacn, @NonNull TextView tvWifiStatus, @NonNull SmartRefreshLayout sfRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.imgWifiSacn = imgWifiSacn;
        this.tvWifiStatus = tvWifiStatus;
        this.sfRefreshLayout = sfRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalActivitySelectWifiListLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalActivitySelectWifiListLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.local_activity_select_wifi_list_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalActivitySelectWifiListLibBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // The title view is wrapped here, before img_wifi_sacn is looked up, so this nested
            // bind has run even when a later lookup fails.
            ViewTitleBarLibBinding layoutTitle = ViewTitleBarLibBinding.bind(layoutTitleView);

            id = R.id.img_wifi_sacn;
            ImageView imgWifiSacn = ViewBindings.findChildViewById(rootView, id);
            if (imgWifiSacn == null) {
                break missingId;
            }

            id = R.id.tv_wifi_status;
            TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiStatus == null) {
                break missingId;
            }

            // This id mixes underscore and camel case. If no view under the root carries it, bind
            // throws naming it.
            id = R.id.sf_refreshLayout;
            SmartRefreshLayout sfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (sfRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new LocalActivitySelectWifiListLibBinding((LinearLayout) rootView, layoutTitle, imgWifiSacn, tvWifiStatus, sfRefreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
