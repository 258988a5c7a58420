/*
 * Binds the activity_net_main_lib layout to typed fields. Two of them are included sections, a
 * basic-info panel and a title bar, each wrapped in its own binding; the others are a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the view tree and hands its root to bind. bind checks
 * the four ids in the order written and builds the object only if all are found; otherwise it
 * throws with the name of the first missing id. Fields are assigned once in the private
 * constructor.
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

public final class ActivityNetMainLibBinding implements ViewBinding{
    /**
     * Nested binding for the included basic-info section; its child views are reached through this
     * object, not through findViewById on the root.
     */
    @NonNull
    public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

    /**
     * Reached through getRoot; it is set only from bind's cast of a view that was already
     * non-null.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityNetMainLibBinding(@NonNull LinearLayout rootView,
            @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerViewList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutBasicInfo = layoutBasicInfo;
        this.layoutTitle = layoutTitle;
        this.recyclerViewList = recyclerViewList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetMainLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetMainLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from the parent while
        // still returning the root itself, which bind needs.
        View root = inflater.inflate(R.layout.activity_net_main_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetMainLibBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so the first missing one is named in the exception.
        int id;
        missingId: {
            id = R.id.layout_basic_info;
            View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBasicInfo == null) {
                break missingId;
            }
            // Built before layout_title is looked up, so the basic-info binding is created even
            // when a later id turns out to be missing and bind throws.
            ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.recyclerView_list;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityNetMainLibBinding((LinearLayout) rootView, binding_layoutBasicInfo,
                    binding_layoutTitle, recyclerViewList, swipeRefreshLayout);
        }
        // Only a break reaches here. For example, a layout without swipeRefreshLayout ends in a
        // message naming id/swipeRefreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
