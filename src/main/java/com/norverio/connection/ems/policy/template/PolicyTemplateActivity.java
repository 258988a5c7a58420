package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The energy manager's policy templates: a row opens the template to edit, its icon deletes it
 * after a confirmation, the title's add opens an empty one. The list is read again after each
 * change.
 */
public class PolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityPolicyTemplateBinding> {

    private final InfoAdapter adapter = new InfoAdapter();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PolicyTemplateActivity.class));
    }

    /**
     * The cloud serial when opened from the cloud, else the serial of the energy manager connected.
     */
    static String emsSn() {
        String cloudSn = EmsDataManager.getInstance().getCloudEmsSn();
        return TextUtils.isEmpty(cloudSn) ? EmsDataManager.getInstance().getLocalEmsSn() : cloudSn;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy_template);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_add);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> AddPolicyTemplateActivity.launch(this, null, false));
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        EventBus.getDefault().register(this);
        loadTemplates();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyTemplateChangeEvent(PolicyTemplateChangeEvent event) {
        loadTemplates();
    }

    private void loadTemplates() {
        EmsNetUtils.getEmsStrategyTemplateList(emsSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (!"0".equals(baseResponse.getError_code())) {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                        return;
                    }
                    List<InfoItem> items = new ArrayList<>();
                    if (baseResponse.getData() != null) {
                        for (GetEmsStrategyTemplateListResponse template : baseResponse.getData()) {
                            TemplateModel model = template.changeTemplate(true);
                            items.add(InfoItem.emsPolicyTemplateItem(model,
                                    v -> AddPolicyTemplateActivity.launch(this, model, true),
                                    v -> confirmDelete(model)));
                        }
                    }
                    adapter.setList(items);
                }, throwable -> ToastUtils.showShort(R.string.local_read_failed));
    }

    private void confirmDelete(TemplateModel model) {
        new EmsConfirmTipDialog(this)
                .setContent(getString(R.string.local_confirm_delete_template, model.templateName))
                .setCancelString(getString(R.string.local_cancel), v -> {})
                .setConfirmString(getString(R.string.local_confirm), v -> delete(model))
                .show();
    }

    private void delete(TemplateModel model) {
        EmsNetUtils.deleteEmsStrategyTemplate(emsSn(), model.templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if ("0".equals(baseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_delete_success);
                        EventBus.getDefault().post(new PolicyTemplateDeleteEvent());
                        loadTemplates();
                    } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> ToastUtils.showShort(R.string.local_set_failed));
    }
}
