/*
 * Gives typed access to the views of one inflated item layout whose root is a LinearLayout. The
 * inflate overloads inflate that layout and hand the root to bind, which resolves ten descendant
 * views by id in a fixed order, reuses the root itself as llItem, and passes everything to the
 * private constructor. Instances hold only these final references; bind throws on the first
 * missing id, so no instance has a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewEventInfoItemLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutClusterDes;

    /**
     * Not a child of the root but the root itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvClusterNum;

    @NonNull
    public final TextView tvClusterTip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDatetime;

    @NonNull
    public final TextView tvItemNum;

    @NonNull
    public final TextView tvNumber;

    private ViewEventInfoItemLibBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutClusterDes, @NonNull LinearLayout llItem,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tvClusterNum, @NonNull TextView tvClusterTip,
            @NonNull TextView tvContent, @NonNull TextView tvDatetime, @NonNull TextView tvItemNum,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.layoutClusterDes = layoutClusterDes;
        this.llItem = llItem;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvClusterNum = tvClusterNum;
        this.tvClusterTip = tvClusterTip;
        this.tvContent = tvContent;
        this.tvDatetime = tvDatetime;
        this.tvItemNum = tvItemNum;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventInfoItemLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventInfoItemLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; attaching is done separately so
        // that bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_event_info_item_lib, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view holding these ids; a root that is not a LinearLayout fails the casts with
     * ClassCastException.
     */
    @NonNull
    public static ViewEventInfoItemLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Setting id before each search lets a break report exactly the view that was not
            // found.
            id = R.id.layout_cluster_des;
            RelativeLayout layoutClusterDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutClusterDes == null) {
                break missingId;
            }

            // No lookup here: findChildViewById searches only below the root, so the root is used
            // directly, and id keeps the value of layout_cluster_des, which was already found.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_cluster_num;
            TextView tvClusterNum = ViewBindings.findChildViewById(rootView, id);
            if (tvClusterNum == null) {
                break missingId;
            }

            id = R.id.tv_cluster_tip;
            TextView tvClusterTip = ViewBindings.findChildViewById(rootView, id);
            if (tvClusterTip == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_datetime;
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvDatetime == null) {
                break missingId;
            }

            id = R.id.tv_item_num;
            TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNum == null) {
                break missingId;
            }

            // With every earlier view present and this one absent, the break leaves id equal to
            // R.id.tv_number and that name is reported.
            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new ViewEventInfoItemLibBinding((LinearLayout) rootView, layoutClusterDes,
                    llItem, tv1, tv2, tv3, tvClusterNum, tvClusterTip, tvContent, tvDatetime,
                    tvItemNum, tvNumber);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, and the
        // NullPointerException below carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
