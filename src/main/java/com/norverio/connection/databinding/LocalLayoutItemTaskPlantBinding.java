package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

/**
 * Binding for local_layout_item_task_plant: one dry-contact task: its time, repeat days, switch, delete and next icons and the tip.
 */
public final class LocalLayoutItemTaskPlantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvRepeatTime;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final TextView tvTip;

    private LocalLayoutItemTaskPlantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvRepeatTime, @NonNull ImageView ivOpen, @NonNull ImageView ivDelete, @NonNull ImageView ivNext, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvRepeatTime = tvRepeatTime;
        this.ivOpen = ivOpen;
        this.ivDelete = ivDelete;
        this.ivNext = ivNext;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_layout_item_task_plant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalLayoutItemTaskPlantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_repeat_time;
            TextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatTime == null) {
                break missingId;
            }

            id = R.id.iv_open;
            ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new LocalLayoutItemTaskPlantBinding((LinearLayout) rootView, tvTime, tvRepeatTime, ivOpen, ivDelete, ivNext, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
