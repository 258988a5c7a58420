/*
 * Lists the templates as rows, each with callbacks bound to its own TemplateModel. The screen
 * listens on EventBus from initViews until onDestroy and reloads whenever a
 * PolicyTemplateChangeEvent arrives. A delete goes through PolicyTemplates, and only on success
 * does it toast, post PolicyTemplateDeleteEvent and reload. A failed load or delete leaves the
 * rows as they were.
 */
package com.norverio.connection.ems.policy.template;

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
import com.norverio.connection.databinding.LocalActivityPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;


/**
 * The energy manager's policy templates (see PolicyTemplates): a row opens the template to edit, its icon deletes it
 * after a confirmation, the title's add opens an empty one. The list is read again after each
 * change.
 */
public class PolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityPolicyTemplateBinding> {

    /**
     * The adapter's rows are replaced as a whole on each load.
     */
    private final InfoAdapter adapter = new InfoAdapter();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PolicyTemplateActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy_template);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_add);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // A null model with false opens the editor empty; the row callback below passes the model
        // with true.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> AddPolicyTemplateActivity.launch(this, null, false));
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Registering before the first load means a change event posted while that load is in
        // flight still triggers a reload.
        EventBus.getDefault().register(this);
        loadTemplates();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the bus from holding this finished activity and calling it
        // again.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery keeps loadTemplates, and so the adapter, on the UI thread whatever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        loadTemplates();
    }

    private void loadTemplates() {
        PolicyTemplates.load(this, templates -> {
            // A new list is built on each load, so rows from an earlier load never linger.
            List<InfoItem> items = new ArrayList<>();
            for (TemplateModel model : templates) {
                items.add(InfoItem.emsPolicyTemplateItem(model,
                        v -> AddPolicyTemplateActivity.launch(this, model, true),
                        v -> confirmDelete(model)));
            }
            adapter.setList(items);
        });
    }

    private void confirmDelete(TemplateModel model) {
        // Cancel does nothing. Confirm starts the delete, and its callback runs only once
        // PolicyTemplates reports success.
        new EmsConfirmTipDialog(this)
                .setContent(getString(R.string.local_confirm_delete_template, model.templateName))
                .setCancelString(getString(R.string.local_cancel), v -> {})
                .setConfirmString(getString(R.string.local_confirm), v -> PolicyTemplates.delete(this, model, () -> {
                    ToastUtils.showShort(R.string.local_delete_success);
                    EventBus.getDefault().post(new PolicyTemplateDeleteEvent());
                    // The list is re-read rather than the row being removed locally, so the rows
                    // match whatever the source now holds.
                    loadTemplates();
                }))
                .show();
    }
}
