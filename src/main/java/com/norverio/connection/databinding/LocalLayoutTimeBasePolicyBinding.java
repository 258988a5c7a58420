/*
 * Wraps an inflated local_layout_time_base_policy tree in a ViewBinding that exposes its root
 * LinearLayout and eight child views: four LinearLayouts, two ImageViews, a RecyclerView and a
 * TextView. Both inflate methods feed bind, which looks the children up in a fixed order and
 * builds the binding only if every one is found. The first failed lookup stops the search and
 * raises a NullPointerException naming that id, so later ids are never checked.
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

/**
 * Binding for local_layout_time_base_policy: the time periods section: its title that folds it, the periods and the add row.
 */
public final class LocalLayoutTimeBasePolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * The binding only holds the RecyclerView and sets no adapter or layout manager, so the caller
     * must supply both before any items can show.
     */
    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final LinearLayout layoutAddTime;

    @NonNull
    public final LinearLayout layoutAddBg;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvAdd;

    private LocalLayoutTimeBasePolicyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitle, @NonNull ImageView ivDown, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvTime, @NonNull LinearLayout layoutAddTime, @NonNull LinearLayout layoutAddBg, @NonNull ImageView ivAdd, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.ivDown = ivDown;
        this.layoutContent = layoutContent;
        this.rvTime = rvTime;
        this.layoutAddTime = layoutAddTime;
        this.layoutAddBg = layoutAddBg;
        this.ivAdd = ivAdd;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutTimeBasePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes produce no LayoutParams until the view is
        // added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutTimeBasePolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call because with attachToRoot true inflate returns
        // the parent, whereas bind needs the layout's own root. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.local_layout_time_base_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutTimeBasePolicyBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the id that failed. For
        // example, if rv_time is absent the block stops at the fourth lookup with id equal to
        // R.id.rv_time.
        int id;
        missingId: {
            id = R.id.layout_title;
            // findChildViewById searches the root's descendants and casts the result to the
            // declared type. A view of the wrong class under this id therefore throws
            // ClassCastException instead of breaking out.
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.layout_add_time;
            LinearLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddTime == null) {
                break missingId;
            }

            id = R.id.layout_add_bg;
            LinearLayout layoutAddBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddBg == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            return new LocalLayoutTimeBasePolicyBinding((LinearLayout) rootView, layoutTitle, ivDown, layoutContent, rvTime, layoutAddTime, layoutAddBg, ivAdd, tvAdd);
        }
        // The message is built from the resource name, for example Missing required view with ID:
        // followed by the package and id/rv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
