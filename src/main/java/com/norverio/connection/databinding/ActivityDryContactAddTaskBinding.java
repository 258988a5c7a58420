package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norverio.connection.widget.MyLimitEditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Binding for activity_dry_contact_add_task: a dry-contact task: start, end, repeat, control types with their values, the execution condition and the tip.
 */
public final class ActivityDryContactAddTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout clStartTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final LinearLayout clEndTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final LinearLayout clRepeat;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final LinearLayout clControlType;

    @NonNull
    public final TextView tvControlType;

    @NonNull
    public final LinearLayout llPvPower;

    @NonNull
    public final TextView tvPvPower;

    @NonNull
    public final MyLimitEditText etPvPower;

    @NonNull
    public final MyLimitEditText etPvTime;

    @NonNull
    public final ImageView ivPvTimeQues;

    @NonNull
    public final LinearLayout llPvSell;

    @NonNull
    public final TextView tvPvSell;

    @NonNull
    public final MyLimitEditText etPvSell;

    @NonNull
    public final MyLimitEditText etPvSellTime;

    @NonNull
    public final ImageView ivPvSellTimeQues;

    @NonNull
    public final LinearLayout llSoc;

    @NonNull
    public final TextView tvSoc;

    @NonNull
    public final MyLimitEditText etSoc;

    @NonNull
    public final LinearLayout llCondition;

    @NonNull
    public final TextView tvMultipleChoices;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvOpenTips;

    private ActivityDryContactAddTaskBinding(@NonNull LinearLayout rootView, @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout clStartTime, @NonNull TextView tvStartTime, @NonNull LinearLayout clEndTime, @NonNull TextView tvEndTime, @NonNull LinearLayout clRepeat, @NonNull TextView tvRepeat, @NonNull LinearLayout clControlType, @NonNull TextView tvControlType, @NonNull LinearLayout llPvPower, @NonNull TextView tvPvPower, @NonNull MyLimitEditText etPvPower, @NonNull MyLimitEditText etPvTime, @NonNull ImageView ivPvTimeQues, @NonNull LinearLayout llPvSell, @NonNull TextView tvPvSell, @NonNull MyLimitEditText etPvSell, @NonNull MyLimitEditText etPvSellTime, @NonNull ImageView ivPvSellTimeQues, @NonNull LinearLayout llSoc, @NonNull TextView tvSoc, @NonNull MyLimitEditText etSoc, @NonNull LinearLayout llCondition, @NonNull TextView tvMultipleChoices, @NonNull RecyclerView rvContent, @NonNull TextView tvOpenTips) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.clStartTime = clStartTime;
        this.tvStartTime = tvStartTime;
        this.clEndTime = clEndTime;
        this.tvEndTime = tvEndTime;
        this.clRepeat = clRepeat;
        this.tvRepeat = tvRepeat;
        this.clControlType = clControlType;
        this.tvControlType = tvControlType;
        this.llPvPower = llPvPower;
        this.tvPvPower = tvPvPower;
        this.etPvPower = etPvPower;
        this.etPvTime = etPvTime;
        this.ivPvTimeQues = ivPvTimeQues;
        this.llPvSell = llPvSell;
        this.tvPvSell = tvPvSell;
        this.etPvSell = etPvSell;
        this.etPvSellTime = etPvSellTime;
        this.ivPvSellTimeQues = ivPvSellTimeQues;
        this.llSoc = llSoc;
        this.tvSoc = tvSoc;
        this.etSoc = etSoc;
        this.llCondition = llCondition;
        this.tvMultipleChoices = tvMultipleChoices;
        this.rvContent = rvContent;
        this.tvOpenTips = tvOpenTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDryContactAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDryContactAddTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dry_contact_add_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id is reported.
     */
    @NonNull
    public static ActivityDryContactAddTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.cl_start_time;
            LinearLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
            if (clStartTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.cl_end_time;
            LinearLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
            if (clEndTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.cl_repeat;
            LinearLayout clRepeat = ViewBindings.findChildViewById(rootView, id);
            if (clRepeat == null) {
                break missingId;
            }

            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.cl_control_type;
            LinearLayout clControlType = ViewBindings.findChildViewById(rootView, id);
            if (clControlType == null) {
                break missingId;
            }

            id = R.id.tv_control_type;
            TextView tvControlType = ViewBindings.findChildViewById(rootView, id);
            if (tvControlType == null) {
                break missingId;
            }

            id = R.id.ll_pv_power;
            LinearLayout llPvPower = ViewBindings.findChildViewById(rootView, id);
            if (llPvPower == null) {
                break missingId;
            }

            id = R.id.tv_pv_power;
            TextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPvPower == null) {
                break missingId;
            }

            id = R.id.et_pv_power;
            MyLimitEditText etPvPower = ViewBindings.findChildViewById(rootView, id);
            if (etPvPower == null) {
                break missingId;
            }

            id = R.id.et_pv_time;
            MyLimitEditText etPvTime = ViewBindings.findChildViewById(rootView, id);
            if (etPvTime == null) {
                break missingId;
            }

            id = R.id.iv_pv_time_ques;
            ImageView ivPvTimeQues = ViewBindings.findChildViewById(rootView, id);
            if (ivPvTimeQues == null) {
                break missingId;
            }

            id = R.id.ll_pv_sell;
            LinearLayout llPvSell = ViewBindings.findChildViewById(rootView, id);
            if (llPvSell == null) {
                break missingId;
            }

            id = R.id.tv_pv_sell;
            TextView tvPvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvPvSell == null) {
                break missingId;
            }

            id = R.id.et_pv_sell;
            MyLimitEditText etPvSell = ViewBindings.findChildViewById(rootView, id);
            if (etPvSell == null) {
                break missingId;
            }

            id = R.id.et_pv_sell_time;
            MyLimitEditText etPvSellTime = ViewBindings.findChildViewById(rootView, id);
            if (etPvSellTime == null) {
                break missingId;
            }

            id = R.id.iv_pv_sell_time_ques;
            ImageView ivPvSellTimeQues = ViewBindings.findChildViewById(rootView, id);
            if (ivPvSellTimeQues == null) {
                break missingId;
            }

            id = R.id.ll_soc;
            LinearLayout llSoc = ViewBindings.findChildViewById(rootView, id);
            if (llSoc == null) {
                break missingId;
            }

            id = R.id.tv_soc;
            TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
            if (tvSoc == null) {
                break missingId;
            }

            id = R.id.et_soc;
            MyLimitEditText etSoc = ViewBindings.findChildViewById(rootView, id);
            if (etSoc == null) {
                break missingId;
            }

            id = R.id.ll_condition;
            LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
            if (llCondition == null) {
                break missingId;
            }

            id = R.id.tv_multiple_choices;
            TextView tvMultipleChoices = ViewBindings.findChildViewById(rootView, id);
            if (tvMultipleChoices == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_open_tips;
            TextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTips == null) {
                break missingId;
            }

            return new ActivityDryContactAddTaskBinding((LinearLayout) rootView, binding_layoutTitle, clStartTime, tvStartTime, clEndTime, tvEndTime, clRepeat, tvRepeat, clControlType, tvControlType, llPvPower, tvPvPower, etPvPower, etPvTime, ivPvTimeQues, llPvSell, tvPvSell, etPvSell, etPvSellTime, ivPvSellTimeQues, llSoc, tvSoc, etSoc, llCondition, tvMultipleChoices, rvContent, tvOpenTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
