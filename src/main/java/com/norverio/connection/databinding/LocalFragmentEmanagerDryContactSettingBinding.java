package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for local_fragment_emanager_dry_contact_setting: the dry-contact page: setting rows, the task bar (add, edit), the task list and the save button.
 */
public final class LocalFragmentEmanagerDryContactSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final LinearLayout layoutFun;

    @NonNull
    public final TextView tvAddTask;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final RecyclerView rvSchedule;

    @NonNull
    public final TextView bntNext;

    private LocalFragmentEmanagerDryContactSettingBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent, @NonNull LinearLayout layoutFun, @NonNull TextView tvAddTask, @NonNull TextView tvEdit, @NonNull RecyclerView rvSchedule, @NonNull TextView bntNext) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.layoutFun = layoutFun;
        this.tvAddTask = tvAddTask;
        this.tvEdit = tvEdit;
        this.rvSchedule = rvSchedule;
        this.bntNext = bntNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalFragmentEmanagerDryContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerDryContactSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_fragment_emanager_dry_contact_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static LocalFragmentEmanagerDryContactSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.layout_fun;
            LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
            if (layoutFun == null) {
                break missingId;
            }

            id = R.id.tv_add_task;
            TextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTask == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.rv_schedule;
            RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rvSchedule == null) {
                break missingId;
            }

            id = R.id.bnt_next;
            TextView bntNext = ViewBindings.findChildViewById(rootView, id);
            if (bntNext == null) {
                break missingId;
            }

            return new LocalFragmentEmanagerDryContactSettingBinding((LinearLayout) rootView, binding_layoutTitle, rvContent, layoutFun, tvAddTask, tvEdit, rvSchedule, bntNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
