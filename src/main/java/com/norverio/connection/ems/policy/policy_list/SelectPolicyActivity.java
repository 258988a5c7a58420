/*
 * Loads the templates through PolicyTemplates into items and shows them as single-choice rows. A
 * tap marks one row, and confirm turns the first marked row and the checked radio button into the
 * event. The caller decides through launch whether the same-slot choice is offered. Nothing is
 * posted unless a row is marked, so leaving by back changes nothing.
 */
package com.norverio.connection.ems.policy.policy_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.databinding.LocalActivitySelectPolicyBinding;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.policy.template.PolicyTemplates;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;


/**
 * Chooses the template of a policy slot from the energy manager's templates, and where it applies:
 * the slot tapped, the same slot of every row (month rows split by weekday and weekend only) or
 * every slot. Confirming posts a SelectPolicyEvent and closes.
 */
public class SelectPolicyActivity extends BaseViewBindingActivity<LocalActivitySelectPolicyBinding> {

    /**
     * A missing extra reads as false, which hides rbSimilar.
     */
    private static final String IS_MONTH_WEEK = "is_month_week";

    private final InfoAdapter adapter = new InfoAdapter();
    /**
     * Both the tap handler and confirm read isSelect from these rows. The adapter holds a copy of
     * the list that shares the same InfoItem objects, so a flag set here shows on screen after
     * notifyDataSetChanged.
     */
    private final List<InfoItem> items = new ArrayList<>();

    public static void launch(Context context, boolean isMonthWeek) {
        Intent intent = new Intent(context, SelectPolicyActivity.class);
        intent.putExtra(IS_MONTH_WEEK, isMonthWeek);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_please_select_policy);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.rbSimilar.setVisibility(getIntent().getBooleanExtra(IS_MONTH_WEEK, false) ? View.VISIBLE : View.GONE);
        // The slot-only choice is the default, so confirming without touching the radio group
        // sends range "0".
        mViewBinding.rbSingle.setChecked(true);
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The position matches the index in items because the adapter's list is copied from items
        // in the same order. Every other row is cleared, so at most one row is marked after a tap.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelect = i == position;
            }
            adapter.notifyDataSetChanged();
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> confirm());
        loadTemplates();
    }

    private void loadTemplates() {
        PolicyTemplates.load(this, templates -> {
            items.clear();
            for (TemplateModel model : templates) {
                // Passing false makes every row start unmarked, including after a reload.
                items.add(InfoItem.emsPolicyTemplateFromNetItem(model, false));
            }
            // A new list is passed so that later clearing of items does not empty the adapter's
            // list.
            adapter.setList(new ArrayList<>(items));
        });
    }

    private void confirm() {
        for (InfoItem item : items) {
            if (item.isSelect) {
                PolicyItem.Policy policy = new PolicyItem.Policy();
                policy.value = item.templateModel.templateId;
                policy.name = item.templateModel.templateName;
                // The range code is "2" for every slot, "1" for the same slot of similar rows and
                // "0" for the tapped slot only. For example, rbSimilar checked with rbAll
                // unchecked gives "1". rbAll is tested first.
                String range = mViewBinding.rbAll.isChecked() ? "2" : mViewBinding.rbSimilar.isChecked() ? "1" : "0";
                EventBus.getDefault().post(new SelectPolicyEvent(policy, range));
                // Closing and returning here means only the first marked row is ever posted.
                finish();
                return;
            }
        }
        // This is reached when no row is marked, including while the list is empty or still
        // loading. The screen stays open.
        ToastUtils.showShort(R.string.local_please_select_policy);
    }
}
