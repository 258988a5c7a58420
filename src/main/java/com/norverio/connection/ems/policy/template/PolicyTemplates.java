/*
 * Each call picks its source afresh through isFromNet, so the choice follows the serial held at
 * that moment. On success, load hands over a list of TemplateModel and delete runs done. On any
 * failure they only toast, and the callback is not run. Cloud requests run on the io scheduler and
 * report on the main thread. The local path goes through EmsCmdManager's energy-config read and
 * write.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The energy manager's policy templates, where they stand: on the cloud when the energy manager
 * was opened from the cloud, else in the energy manager itself over the local connection.
 */
public final class PolicyTemplates {

    /**
     * Called at most once per load, and only on success. The list may be empty.
     */
    public interface OnTemplates {
        void onTemplates(List<TemplateModel> templates);
    }

    private PolicyTemplates() {
    }

    public static boolean isFromNet() {
        // A null or empty cloud serial selects the local connection.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public static void load(Context context, OnTemplates onTemplates) {
        if (isFromNet()) {
            EmsNetUtils.getEmsStrategyTemplateList(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Any error code other than "0" toasts the server's message if it has one
                        // and drops the result, so the caller's list stays as it was.
                        if (!"0".equals(baseResponse.getError_code())) {
                            if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                            return;
                        }
                        List<TemplateModel> list = new ArrayList<>();
                        // A null data field is passed on as an empty list, not as a failure.
                        if (baseResponse.getData() != null) {
                            for (GetEmsStrategyTemplateListResponse template : baseResponse.getData()) {
                                list.add(template.changeTemplate(true));
                            }
                        }
                        onTemplates.onTemplates(list);
                    }, throwable -> ToastUtils.showShort(R.string.local_read_failed));
            return;
        }
        // Locally the templates come from the energy config's templates map. Its keys are template
        // ids, as delete writes them, and the list follows the map's iteration order.
        EmsCmdManager.getEnergyConfig(context, energy -> {
            List<TemplateModel> list = new ArrayList<>();
            if (energy.getTemplates() != null) {
                for (Map.Entry<String, EmsEnergyBean.TemplatesBean> entry : energy.getTemplates().entrySet()) {
                    list.add(TemplateModel.changeTemplate(entry.getKey(), entry.getValue(), true));
                }
            }
            onTemplates.onTemplates(list);
        }, () -> ToastUtils.showShort(R.string.local_read_failed));
    }

    /**
     * Deletes the template; done runs once it is gone. The energy manager deletes a template
     * written empty.
     */
    public static void delete(Context context, TemplateModel model, Runnable done) {
        if (isFromNet()) {
            EmsNetUtils.deleteEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(), model.templateId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Only code "0" counts as deleted. Any other code shows the server's
                        // message, or nothing if it has none, and done is not run.
                        if ("0".equals(baseResponse.getError_code())) {
                            done.run();
                        } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }, throwable -> ToastUtils.showShort(R.string.local_set_failed));
            return;
        }
        // The config written holds only the templates field, with one entry: this id mapped to an
        // empty TemplatesBean.
        EmsEnergyBean energy = new EmsEnergyBean();
        Map<String, EmsEnergyBean.TemplatesBean> templates = new HashMap<>();
        templates.put(model.templateId, new EmsEnergyBean.TemplatesBean());
        energy.setTemplates(templates);
        EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(energy), () -> {
            // The cached copy is dropped before done runs, so anything done triggers already sees
            // the template gone.
            EmsDataManager.getInstance().removeTemplate(model.templateId);
            done.run();
        }, () -> ToastUtils.showShort(R.string.local_set_failed));
    }
}
