/*
 * Edits one energy policy template as a day split into consecutive time periods, each with a
 * policy, and saves it either to a cloud device or over the local command channel. The state lives
 * in one AddPolicyTemplateModel: the template's period list and a parallel list of boundary times,
 * where period i runs from boundary i to boundary i+1. Every editing method changes the boundaries
 * first, then calls refreshPeriodList to copy them back into the periods, then refreshData to
 * re-publish the model. Set isEdit before calling initData, because it decides whether a fresh id
 * is generated.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ble.fragment.store.workmode.WorkModeUtils;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPolicyTemplateViewModel extends BaseConnectionViewModel {
    public final static class AddPolicyTemplateModel {
        public boolean showPriority = true; //优先级是否显示
        public boolean showTimeBase = true; //时间策略是否显示
        /**
         * The template being edited; initData replaces it with the cached template or fills it
         * with a default one-period day.
         */
        public TemplateModel templateModel = new TemplateModel();
        /**
         * Sorted boundary times, always one more than the number of periods: each period's start,
         * then the last period's end.
         */
        public List<TimeModel> periodTime = new ArrayList<>();
    }

    private final AddPolicyTemplateModel addPolicyTemplateModel = new AddPolicyTemplateModel();

    /**
     * Seeded with the same instance that is later mutated in place, so each refreshData re-sends
     * that one object to observers.
     */
    private final MutableLiveData<AddPolicyTemplateModel> _addPolicyTemplateModel = new MutableLiveData<>(addPolicyTemplateModel);
    public LiveData<AddPolicyTemplateModel> addPolicyTemplateViewModelLiveData = _addPolicyTemplateModel;
    /**
     * Fired once for each successful save, through either the cloud path or the local path.
     */
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    /**
     * Chooses update over add on the cloud path, and keeps the cached id instead of a random one
     * in initData.
     */
    public boolean isEdit;
    /**
     * Template id: taken from the cached template, or a random UUID for a new local template; used
     * as the cloud template id and as the local map key.
     */
    public String uuid;

    /**
     * True when the data manager holds a cloud device serial; that switches the save from local
     * commands to network requests.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Builds the editing state once: loads the cached template if it has a period list, otherwise
     * uses one period from TIME_MODEL_MIN to TIME_MODEL_MAX, then derives the boundary list from
     * the periods.
     */
    public void initData(){
        try {
            boolean needDefaultData = true;

            TemplateModel templateModel = EmsDataManager.getInstance().getTemplateModelCache();
            if (templateModel != null) {
                uuid = templateModel.templateId;
                if (templateModel.timeBasePeriodList != null) {
                    needDefaultData = false;
                    addPolicyTemplateModel.templateModel = templateModel;
                }else {
                    addPolicyTemplateModel.templateModel = new TemplateModel();
                }
            }

            // Taken when there is no cache, or the cache has no period list; the whole day becomes
            // a single period.
            if (needDefaultData){
                List<TimeBasePeriod> timeBasePeriods = new ArrayList<>();
                TimeBasePeriod timeBasePeriod = new TimeBasePeriod();
                timeBasePeriod.startTime = TemplateModel.TIME_MODEL_MIN;
                timeBasePeriod.endTime = TemplateModel.TIME_MODEL_MAX;
                timeBasePeriods.add(timeBasePeriod);

                addPolicyTemplateModel.templateModel.timeBasePeriodList.clear();
                addPolicyTemplateModel.templateModel.timeBasePeriodList.addAll(timeBasePeriods);
            }

            // A new template on a local device needs its own id; on a cloud device, or when
            // editing, the id stays as the cached one.
            if (!isEdit && !isFromNet()) uuid = UUID.randomUUID().toString();

            for (int i = 0 ;i < addPolicyTemplateModel.templateModel.timeBasePeriodList.size();i++){
                addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(i).startTime);
            }
            // The closing boundary is the last period's end, so two periods give three boundaries.
            addPolicyTemplateModel.periodTime.add(addPolicyTemplateModel.templateModel.timeBasePeriodList.get(addPolicyTemplateModel.templateModel.timeBasePeriodList.size() -1).endTime);

            refreshData();
        }catch (Exception e){

        }

    }

    public boolean canAddTime(){
        // Caps the template at 12 periods; addTime does nothing beyond that except refresh.
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() < 12;
    }
    public boolean canDeleteTime(){
        // Keeps at least one period, so the boundary list never drops below two entries.
        return addPolicyTemplateModel.templateModel.timeBasePeriodList.size() > 1;
    }
    /**
     * Splits the day by adding one new boundary and one empty period, then re-derives every
     * period's start and end from the sorted boundaries.
     */
    public void addTime(){
        if (canAddTime()){
            TimeBasePeriod timeBasePeriod = new TimeBasePeriod();

            TimeModel newTime = null;
            // Tries whole hours from 24 down to 0 and takes the first one that is not already a
            // boundary; the check relies on TimeModel equality. At most 11 periods reach this
            // point, so there are at most 12 boundaries and one of the 25 hours is always free.
            for (int i = 24;i >= 0;i--){
                if (!addPolicyTemplateModel.periodTime.contains(new TimeModel(i,0))){
                    newTime = new TimeModel(i,0);
                    addPolicyTemplateModel.periodTime.add(newTime);
                    break;
                }
            }
            // Boundaries are ordered by comparing their time strings.
            Collections.sort(addPolicyTemplateModel.periodTime, (o1, o2) -> o1.getTimeString().compareTo(o2.getTimeString()));
            // The new period starts at the new boundary, so it goes in at that boundary's position.
            int insertIndex = Math.min(addPolicyTemplateModel.periodTime.indexOf(newTime), addPolicyTemplateModel.templateModel.timeBasePeriodList.size());
            addPolicyTemplateModel.templateModel.timeBasePeriodList.add(insertIndex, timeBasePeriod);
            // The first and last boundaries are pinned back to the day's limits after sorting.
            if (!TemplateModel.TIME_MODEL_MIN.equals(addPolicyTemplateModel.periodTime.get(0))){
                addPolicyTemplateModel.periodTime.set(0,TemplateModel.TIME_MODEL_MIN);
            }
            if (!TemplateModel.TIME_MODEL_MAX.equals(addPolicyTemplateModel.periodTime.get(addPolicyTemplateModel.periodTime.size() - 1))){
                addPolicyTemplateModel.periodTime.set(addPolicyTemplateModel.periodTime.size() - 1,TemplateModel.TIME_MODEL_MAX);
            }
        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList,addPolicyTemplateModel.periodTime);
        refreshData();
    }
    /**
     * Period i gets boundaries i and i+1, so timeModels must hold at least one more entry than
     * timeBasePeriods.
     */
    public void refreshPeriodList(List<TimeBasePeriod> timeBasePeriods,List<TimeModel> timeModels){
        for (int i = 0;i < timeBasePeriods.size();i ++){
            timeBasePeriods.get(i).startTime = timeModels.get(i);
            timeBasePeriods.get(i).endTime = timeModels.get(i + 1);
        }

    }
    /**
     * Removing period index also removes its start boundary, so the previous period stretches to
     * cover it: boundaries a, b, c, d with period 1 removed become a, c, d, giving periods a–c and
     * c–d.
     */
    public void removeTimeBasePolicy(int index){
        if (canDeleteTime()){
            addPolicyTemplateModel.templateModel.timeBasePeriodList.remove(index);
            addPolicyTemplateModel.periodTime.remove(index);

            // When the first period goes, its neighbour's start becomes the new first boundary, so
            // it is reset to the day's minimum.
            if (index == 0){
                addPolicyTemplateModel.periodTime.set(0, WorkModeUtils.TIME_MODEL_MIN);
            }else if (index > addPolicyTemplateModel.periodTime.size()){
                addPolicyTemplateModel.periodTime.set(index - 1, WorkModeUtils.TIME_MODEL_MAX);
            }
        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList,addPolicyTemplateModel.periodTime);
        refreshData();

    }
    /**
     * For a start time, index is both the period and its boundary; for an end time, the boundary
     * changed is index+1. A value that is not strictly between the neighbouring boundaries is
     * ignored without refreshing, e.g. with boundaries 06:00, 08:00, 12:00, moving period 1's
     * start to 07:00 is kept but 13:00 is dropped.
     */
    public void editTime(boolean isStart,int index ,int hour,int min){
        TimeModel timeModel = new TimeModel(hour,min);
        if (isStart){
            if (index > 0 && timeModel.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(index - 1).getTimeString()) <= 0) return;
            if (index < addPolicyTemplateModel.periodTime.size() - 1 && timeModel.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(index + 1).getTimeString()) >= 0) return;

            addPolicyTemplateModel.periodTime.set(index,timeModel);

        }else {
            // An end time must come after the period's own start, boundary index.
            if (timeModel.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(index).getTimeString()) <= 0) return;
            // It must also stay before the next period's end, boundary index+2, when that exists.
            if (index < addPolicyTemplateModel.periodTime.size() - 2 && timeModel.getTimeString().compareTo(addPolicyTemplateModel.periodTime.get(index + 2).getTimeString()) >= 0) return;

            addPolicyTemplateModel.periodTime.set(index + 1,timeModel);
        }
        refreshPeriodList(addPolicyTemplateModel.templateModel.timeBasePeriodList,addPolicyTemplateModel.periodTime);
        refreshData();
    }

    /**
     * Toggles whether the priority section is shown.
     */
    public void showPriority(){
        addPolicyTemplateModel.showPriority = !addPolicyTemplateModel.showPriority;
        refreshData();
    }
    public void showTimeBase(){
        addPolicyTemplateModel.showTimeBase = !addPolicyTemplateModel.showTimeBase;
        refreshData();
    }

    public TemplateModel getTemplateModel(){
        return addPolicyTemplateModel.templateModel;
    }

    /**
     * LiveData.setValue must run on the main thread; re-setting the same instance still notifies
     * observers of in-place changes.
     */
    public void refreshData(){
        _addPolicyTemplateModel.setValue(addPolicyTemplateModel);
    }

    /**
     * The three policy keys a period can take, each paired with its display text from
     * TimeBasePeriod.
     */
    public List<ValueBean> getPolicyList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("standby" , TimeBasePeriod.getPolicyString("standby")));
        list.add(new ValueBean("chg" , TimeBasePeriod.getPolicyString("chg")));
        list.add(new ValueBean("dischg" , TimeBasePeriod.getPolicyString("dischg")));
        return list;
    }

    /**
     * index must be a valid period position; the policy key is stored as given.
     */
    public void setTimeBasePolicy(int index,String policy){
        addPolicyTemplateModel.templateModel.timeBasePeriodList.get(index).policy = policy;
        refreshData();
    }

    /**
     * Stores the name without calling refreshData, so observers are not notified.
     */
    public void setTemplateName(String name){
        addPolicyTemplateModel.templateModel.templateName = name;
    }

    /**
     * Cloud devices get an add or update request for the template with id uuid; local devices get
     * an energy config holding only this template, keyed by uuid. Both paths show the loading
     * dialog, hide it on every outcome, and fire saveSuccessEvent only on success.
     */
    public void saveData(Context context){
        if (isFromNet()){
            loadingDialogState.showLoadingDialog();
            GetEmsStrategyTemplateListResponse getEmsStrategyTemplateListResponse = GetEmsStrategyTemplateListResponse.changeTemplateListResponse(addPolicyTemplateModel.templateModel,true);
            getEmsStrategyTemplateListResponse.setTemplateId(uuid);

            getEmsStrategyTemplateListResponse.setTemplateName(addPolicyTemplateModel.templateModel.templateName);

            if (isEdit){
                // The request runs on the io scheduler and its result is handled on the main
                // thread, where the dialog and toasts can be touched.
                EmsNetUtils.updateEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(),getEmsStrategyTemplateListResponse)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> {
                            loadingDialogState.hideLoadingDialog();

                            // Only error code "0" counts as success; any other code shows the
                            // server message if there is one.
                            if ("0".equals(baseResponse.getError_code())) {
                                ToastUtils.showShort(R.string.local_set_success);
                                saveSuccessEvent.call();
                            } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }

                        },throwable -> {
                            loadingDialogState.hideLoadingDialog();

                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            }else {
                EmsNetUtils.addEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(),getEmsStrategyTemplateListResponse)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse -> {
                            loadingDialogState.hideLoadingDialog();

                            if ("0".equals(baseResponse.getError_code())) {
                                ToastUtils.showShort(R.string.local_set_success);
                                saveSuccessEvent.call();
                            } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }

                        },throwable -> {
                            loadingDialogState.hideLoadingDialog();

                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            }
            return;
        }

        // The template is converted with the same flag the cloud path uses.
        EmsEnergyBean energyBean = new EmsEnergyBean();
        Map<String, EmsEnergyBean.TemplatesBean> templates = new HashMap<>();
        templates.put(uuid,addPolicyTemplateModel.templateModel.changeTemplate(true));
        energyBean.setTemplates(templates);


        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(energyBean), () -> {
            loadingDialogState.hideLoadingDialog();

            ToastUtils.showShort(R.string.local_set_success);
            saveSuccessEvent.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * Value 1 is always offered; value 3 is offered only when on-grid balance is disabled in the
     * template.
     */
    public List<ValueBean> getExportLimitMode(Context mContext) {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(String.valueOf(1), mContext.getString(R.string.local_total_power_mode)));
        if (!getTemplateModel().enableOnGridBalance) {
            list.add(new ValueBean(String.valueOf(3), mContext.getString(R.string.local_phase_mode)));
        }
        return list;
    }
}
