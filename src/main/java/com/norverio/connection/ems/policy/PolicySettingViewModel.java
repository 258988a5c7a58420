package com.norverio.connection.ems.policy;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The energy manager's strategy: the current policy (manual, time of use or off grid), for time of
 * use how it repeats and the template of each weekday or month, for off grid the SOC protection.
 * The strategy and its templates stand on the cloud under the energy manager's serial; a save
 * sends the strategy there, and the cloud passes it on to the energy manager.
 */
public class PolicySettingViewModel extends BaseEmsViewModel<PolicyInfoModel> {

    /** The row of policyItemList and the slot in it (1 to 3) a chosen template goes to. */
    public int policyItemPos;
    public int policyPos;
    public final SingleLiveEvent<Void> setPolicySuccess = new SingleLiveEvent<>();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * The cloud serial when opened from the cloud, else the serial of the energy manager connected.
     */
    private String emsSn() {
        return isFromNet() ? EmsDataManager.getInstance().getCloudEmsSn() : EmsDataManager.getInstance().getLocalEmsSn();
    }

    public void getData(Context context) {
        EmsNetUtils.getEmsStrategySetting(emsSn())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if (!"0".equals(baseResponse.getError_code()) || baseResponse.getData() == null) {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                        return;
                    }
                    setStrategy(baseResponse.getData());
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_read_failed);
                });
    }

    private void setStrategy(GetEmsStrategySettingResponse response) {
        dataModel.curPolicy = response.getCurPolicy();
        dataModel.socProtectEnable.setEnable(response.getSocEnable() == 1);
        dataModel.chargeLimit.setValue(response.getMaxSoc());
        dataModel.dischargeLimit.setValue(response.getMinSoc());
        String factor = response.getPolicyTimeFactor();
        dataModel.policyTimeFactor = TextUtils.isEmpty(factor) ? "dayMode" : factor;
        buildItems(dataModel.policyTimeFactor);
        if (dataModel.isDay() && response.getEmsTimeStrategyWeekList() != null) {
            for (GetEmsStrategySettingResponse.EmsTimeStrategyWeekListDTO week : response.getEmsTimeStrategyWeekList()) {
                if (week.getIndex() >= 1 && week.getIndex() <= dataModel.policyItemList.size()) {
                    set(dataModel.policyItemList.get(week.getIndex() - 1).policy1, week.getTemplateId(), week.getTemplateName());
                }
            }
        } else if (dataModel.isMonth() && response.getEmsTimeStrategyMonthList() != null) {
            for (GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO month : response.getEmsTimeStrategyMonthList()) {
                if (month.getMonth() < 1 || month.getMonth() > dataModel.policyItemList.size()
                        || month.getEmsTimeStrategyMonthDetailList() == null) {
                    continue;
                }
                PolicyItem item = dataModel.policyItemList.get(month.getMonth() - 1);
                List<GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO> details = month.getEmsTimeStrategyMonthDetailList();
                // the details come in slot order: weekdays (or all), then weekend or Saturday, then Sunday
                PolicyItem.Policy[] slots = {item.policy1, item.policy2, item.policy3};
                for (int i = 0; i < details.size() && i < slots.length; i++) {
                    set(slots[i], details.get(i).getTemplateId(), details.get(i).getTemplateName());
                }
            }
        }
        refreshData();
    }

    private static void set(PolicyItem.Policy policy, String value, String name) {
        policy.value = value;
        policy.name = name;
    }

    /**
     * One row a weekday (7) or a month (12), each with no template chosen yet.
     */
    private void buildItems(String factor) {
        dataModel.policyItemList.clear();
        int type;
        if ("monthMode1".equals(factor)) {
            type = PolicyItem.TYPE_MONTH_NONE;
        } else if ("monthMode2".equals(factor)) {
            type = PolicyItem.TYPE_MONTH_WEEKDAY_END;
        } else if ("monthMode3".equals(factor)) {
            type = PolicyItem.TYPE_MONTH_WEEK_SAT_SUN;
        } else {
            type = PolicyItem.TYPE_DAY;
        }
        int count = type == PolicyItem.TYPE_DAY ? 7 : 12;
        for (int i = 0; i < count; i++) {
            PolicyItem item = new PolicyItem();
            item.type = type;
            dataModel.policyItemList.add(item);
        }
    }

    public void changeCurPolicy(String policy) {
        dataModel.curPolicy = policy;
        if (TextUtils.isEmpty(dataModel.policyTimeFactor)) {
            dataModel.policyTimeFactor = "dayMode";
            buildItems(dataModel.policyTimeFactor);
        }
        refreshData();
    }

    /**
     * A new repeat starts with its rows empty; the same one keeps the templates chosen.
     */
    public void setFactor(String factor) {
        if (!factor.equals(dataModel.policyTimeFactor)) {
            dataModel.policyTimeFactor = factor;
            buildItems(factor);
        }
        refreshData();
    }

    public void setPolicySingle(PolicyItem.Policy policy) {
        if (policyItemPos < 0 || policyItemPos >= dataModel.policyItemList.size()) {
            return;
        }
        copy(slot(dataModel.policyItemList.get(policyItemPos), policyPos), policy);
        refreshData();
    }

    public void setPolicySimilar(PolicyItem.Policy policy) {
        for (PolicyItem item : dataModel.policyItemList) {
            copy(slot(item, policyPos), policy);
        }
        refreshData();
    }

    public void setPolicyAll(PolicyItem.Policy policy) {
        for (PolicyItem item : dataModel.policyItemList) {
            for (int i = 1; i <= slots(item); i++) {
                copy(slot(item, i), policy);
            }
        }
        refreshData();
    }

    private static int slots(PolicyItem item) {
        if (item.isTypeMonthWeekSatSun()) {
            return 3;
        }
        return item.isTypeMonthWeekDayEnd() ? 2 : 1;
    }

    private static PolicyItem.Policy slot(PolicyItem item, int pos) {
        if (pos == 3) {
            return item.policy3;
        }
        return pos == 2 ? item.policy2 : item.policy1;
    }

    private static void copy(PolicyItem.Policy to, PolicyItem.Policy from) {
        to.value = from.value;
        to.name = from.name;
    }

    /**
     * Checks the rows shown (the SOC limits off grid) and, for time of use, that every slot has a
     * template; then sends the strategy.
     */
    public void saveData(Context context, List<InfoItem> items) {
        for (InfoItem item : items) {
            if (!item.checkData()) {
                return;
            }
        }
        if (TextUtils.isEmpty(dataModel.curPolicy)) {
            ToastUtils.showShort(R.string.local_select_cur_policy);
            return;
        }
        GetEmsStrategySettingResponse setting = new GetEmsStrategySettingResponse();
        setting.setCurPolicy(dataModel.curPolicy);
        if ("modeOffGrid".equals(dataModel.curPolicy)) {
            setting.setSocEnable(dataModel.socProtectEnable.isEnable() ? 1 : 0);
            setting.setMaxSoc(dataModel.chargeLimit.getValue());
            setting.setMinSoc(dataModel.dischargeLimit.getValue());
        } else if ("modeTime".equals(dataModel.curPolicy)) {
            for (PolicyItem item : dataModel.policyItemList) {
                for (int i = 1; i <= slots(item); i++) {
                    if (TextUtils.isEmpty(slot(item, i).value)) {
                        ToastUtils.showShort(R.string.local_please_select_policy);
                        return;
                    }
                }
            }
            setting.setPolicyTimeFactor(dataModel.policyTimeFactor);
            setting.setPolicyList(dataModel.policyItemList, dataModel.policyTimeFactor);
        }
        EmsNetUtils.sendEmsStrategySetting(emsSn(), setting)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(baseResponse.getError_code())) {
                        setPolicySuccess.call();
                    } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }
}
