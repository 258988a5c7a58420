/*
 * Loads, edits and saves the strategy held in PolicyInfoModel. Both read paths end in a
 * setStrategy overload, which rebuilds the rows for the repeat mode with buildItems and then fills
 * slots with template ids and names. The setPolicy methods copy a chosen template into slots
 * addressed by policyItemPos and policyPos, so the screen must set those fields before calling
 * them. saveData validates and then sends, firing setPolicySuccess when the save succeeds.
 */
package com.norverio.connection.ems.policy;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The energy manager's strategy: the current policy (manual, time of use or off grid), for time of
 * use how it repeats and the template of each weekday or month, for off grid the SOC protection.
 * Opened from the cloud, the strategy is read from and sent to the cloud; else it is read from and
 * written to the energy manager over the local connection.
 */
public class PolicySettingViewModel extends BaseEmsViewModel<PolicyInfoModel> {

    /** The row of policyItemList and the slot in it (1 to 3) a chosen template goes to. */
    public int policyItemPos;
    /**
     * Read by slot(): 2 selects policy2, 3 selects policy3, and any other value falls to policy1.
     */
    public int policyPos;
    /**
     * Fired once for each successful save, on either path; a failure shows a toast instead.
     */
    public final SingleLiveEvent<Void> setPolicySuccess = new SingleLiveEvent<>();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (!isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getEnergyConfig(context, energy -> {
                loadingDialogState.hideLoadingDialog();
                setStrategy(energy);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_read_failed);
            });
            return;
        }
        EmsNetUtils.getEmsStrategySetting(EmsDataManager.getInstance().getCloudEmsSn())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // A non-zero code or missing data leaves the model as it was.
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
        // Only 1 turns SOC protection on. The limits are kept as the text the cloud sends.
        dataModel.socProtectEnable.setEnable(response.getSocEnable() == 1);
        dataModel.chargeLimit.setValue(response.getMaxSoc());
        dataModel.dischargeLimit.setValue(response.getMinSoc());
        String factor = response.getPolicyTimeFactor();
        // An empty or null repeat mode falls back to "dayMode", which buildItems turns into seven
        // single-slot rows.
        dataModel.policyTimeFactor = TextUtils.isEmpty(factor) ? "dayMode" : factor;
        // buildItems clears the rows first, so no slot from an earlier read or edit survives.
        buildItems(dataModel.policyTimeFactor);
        if (dataModel.isDay() && response.getEmsTimeStrategyWeekList() != null) {
            for (GetEmsStrategySettingResponse.EmsTimeStrategyWeekListDTO week : response.getEmsTimeStrategyWeekList()) {
                // Week entries are 1-based, so index 1 fills row 0, and an index outside the row
                // range is skipped. Only policy1 is set, because day rows have one slot.
                if (week.getIndex() >= 1 && week.getIndex() <= dataModel.policyItemList.size()) {
                    set(dataModel.policyItemList.get(week.getIndex() - 1).policy1, week.getTemplateId(), week.getTemplateName());
                }
            }
        } else if (dataModel.isMonth() && response.getEmsTimeStrategyMonthList() != null) {
            for (GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO month : response.getEmsTimeStrategyMonthList()) {
                // Months are 1-based; for example, month 12 fills row 11. A month out of range, or
                // one with no detail list, is skipped.
                if (month.getMonth() < 1 || month.getMonth() > dataModel.policyItemList.size()
                        || month.getEmsTimeStrategyMonthDetailList() == null) {
                    continue;
                }
                PolicyItem item = dataModel.policyItemList.get(month.getMonth() - 1);
                List<GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO> details = month.getEmsTimeStrategyMonthDetailList();
                // the details come in slot order: weekdays (or all), then weekend or Saturday, then Sunday
                PolicyItem.Policy[] slots = {item.policy1, item.policy2, item.policy3};
                // Details past the third are ignored. With fewer details, the later slots stay as
                // buildItems left them.
                for (int i = 0; i < details.size() && i < slots.length; i++) {
                    set(slots[i], details.get(i).getTemplateId(), details.get(i).getTemplateName());
                }
            }
        }
        refreshData();
    }

    /**
     * The strategy the energy manager holds; a slot's name is its template's.
     */
    private void setStrategy(EmsEnergyBean energy) {
        dataModel.curPolicy = energy.getCurPolicy();
        // Without an off-grid SOC block, the protection switch and the limits keep their earlier
        // values.
        if (energy.getOffGridSoc() != null) {
            dataModel.socProtectEnable.setEnable(energy.getOffGridSoc().isEnable());
            // The numbers are shown as text; for example, a max of 90 becomes "90".
            dataModel.chargeLimit.setValue(String.valueOf(energy.getOffGridSoc().getMax()));
            dataModel.dischargeLimit.setValue(String.valueOf(energy.getOffGridSoc().getMin()));
        }
        String factor = energy.getPolicyTimeFactor();
        dataModel.policyTimeFactor = TextUtils.isEmpty(factor) ? "dayMode" : factor;
        buildItems(dataModel.policyTimeFactor);
        List<List<String>> rows = energy.getPolicyList();
        // Row i of the device's policy list fills model row i. Surplus rows on either side are
        // ignored.
        for (int i = 0; rows != null && i < rows.size() && i < dataModel.policyItemList.size(); i++) {
            PolicyItem item = dataModel.policyItemList.get(i);
            // Entries are capped at the slot count of the row's type, e.g. two for monthMode2. j +
            // 1 converts to the 1-based numbering that slot() expects.
            for (int j = 0; j < rows.get(i).size() && j < slots(item); j++) {
                String id = rows.get(i).get(j);
                // An id missing from the templates, or a missing templates map, still sets the
                // slot's value but leaves its name empty.
                EmsEnergyBean.TemplatesBean template = energy.getTemplates() == null ? null : energy.getTemplates().get(id);
                set(slot(item, j + 1), id, template == null ? "" : template.getName());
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
        // The rows are always replaced, so every slot's value and name start unset.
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
        // Day mode gives 7 rows and each month mode 12. An unrecognised factor counts as day mode.
        int count = type == PolicyItem.TYPE_DAY ? 7 : 12;
        for (int i = 0; i < count; i++) {
            PolicyItem item = new PolicyItem();
            item.type = type;
            dataModel.policyItemList.add(item);
        }
    }

    public void changeCurPolicy(String policy) {
        dataModel.curPolicy = policy;
        // Only when no repeat is set yet does this default to day mode and build rows; an existing
        // repeat and its rows are kept.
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
        // factor must not be null, since equals is called on it.
        if (!factor.equals(dataModel.policyTimeFactor)) {
            dataModel.policyTimeFactor = factor;
            buildItems(factor);
        }
        refreshData();
    }

    public void setPolicySingle(PolicyItem.Policy policy) {
        // An out-of-range row index leaves everything unchanged.
        if (policyItemPos < 0 || policyItemPos >= dataModel.policyItemList.size()) {
            return;
        }
        copy(slot(dataModel.policyItemList.get(policyItemPos), policyPos), policy);
        refreshData();
    }

    /**
     * Copies the template into the policyPos slot of every row; for example, with policyPos 3
     * every Sunday slot gets it.
     */
    public void setPolicySimilar(PolicyItem.Policy policy) {
        for (PolicyItem item : dataModel.policyItemList) {
            copy(slot(item, policyPos), policy);
        }
        refreshData();
    }

    /**
     * Fills every slot that slots() counts, in every row.
     */
    public void setPolicyAll(PolicyItem.Policy policy) {
        for (PolicyItem item : dataModel.policyItemList) {
            for (int i = 1; i <= slots(item); i++) {
                copy(slot(item, i), policy);
            }
        }
        refreshData();
    }

    /**
     * Slot count by row type: Saturday and Sunday month rows have 3, weekday and weekend month
     * rows 2, and day rows and plain month rows 1.
     */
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

    /**
     * Copies the two fields rather than the reference, so later changes to the picked template
     * object do not reach the rows.
     */
    private static void copy(PolicyItem.Policy to, PolicyItem.Policy from) {
        to.value = from.value;
        to.name = from.name;
    }

    /**
     * Checks the rows shown (the SOC limits off grid) and, for time of use, that every slot has a
     * template; then sends the strategy.
     */
    public void saveData(Context context, List<InfoItem> items) {
        // Each shown row validates itself, and the first failure stops the save.
        for (InfoItem item : items) {
            if (!item.checkData()) {
                return;
            }
        }
        if (TextUtils.isEmpty(dataModel.curPolicy)) {
            ToastUtils.showShort(R.string.local_select_cur_policy);
            return;
        }
        // A local save builds an EmsEnergyBean in saveToDevice instead of the cloud setting.
        if (!isFromNet()) {
            saveToDevice(context);
            return;
        }
        GetEmsStrategySettingResponse setting = new GetEmsStrategySettingResponse();
        setting.setCurPolicy(dataModel.curPolicy);
        // Off grid sends the SOC switch and both limits as text. Any policy other than off grid or
        // time of use sends only curPolicy.
        if ("modeOffGrid".equals(dataModel.curPolicy)) {
            setting.setSocEnable(dataModel.socProtectEnable.isEnable() ? 1 : 0);
            setting.setMaxSoc(dataModel.chargeLimit.getValue());
            setting.setMinSoc(dataModel.dischargeLimit.getValue());
        } else if ("modeTime".equals(dataModel.curPolicy)) {
            // A missing template stops the save before any request is made; allChosen has already
            // shown the tip.
            if (!allChosen()) {
                return;
            }
            setting.setPolicyTimeFactor(dataModel.policyTimeFactor);
            setting.setPolicyList(dataModel.policyItemList, dataModel.policyTimeFactor);
        }
        EmsNetUtils.sendEmsStrategySetting(EmsDataManager.getInstance().getCloudEmsSn(), setting)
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

    /**
     * Stops at the first empty slot among those slots() counts, so only one tip is shown.
     */
    private boolean allChosen() {
        for (PolicyItem item : dataModel.policyItemList) {
            for (int i = 1; i <= slots(item); i++) {
                if (TextUtils.isEmpty(slot(item, i).value)) {
                    ToastUtils.showShort(R.string.local_please_select_policy);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes the policy with what it needs: off grid its SOC range, time of use its repeat and the
     * template of each slot.
     */
    private void saveToDevice(Context context) {
        EmsEnergyBean energy = new EmsEnergyBean();
        energy.setCurPolicy(dataModel.curPolicy);
        if ("modeOffGrid".equals(dataModel.curPolicy)) {
            EmsEnergyBean.TemplatesBean.SocControlBean soc = new EmsEnergyBean.TemplatesBean.SocControlBean();
            soc.setEnable(dataModel.socProtectEnable.isEnable());
            // The limits are parsed only while protection is on; otherwise the bean carries just
            // the switch. Integer.parseInt needs whole-number text such as "90" and throws on
            // "90.5".
            if (soc.isEnable()) {
                soc.setMax(Integer.parseInt(dataModel.chargeLimit.getValue()));
                soc.setMin(Integer.parseInt(dataModel.dischargeLimit.getValue()));
            }
            energy.setOffGridSoc(soc);
        } else if ("modeTime".equals(dataModel.curPolicy)) {
            if (!allChosen()) {
                return;
            }
            List<List<String>> rows = new ArrayList<>();
            // Each row becomes a list of its slot template ids in slot order; monthMode2, for
            // example, gives 12 lists of two ids each.
            for (PolicyItem item : dataModel.policyItemList) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= slots(item); i++) {
                    row.add(slot(item, i).value);
                }
                rows.add(row);
            }
            energy.setPolicyTimeFactor(dataModel.policyTimeFactor);
            energy.setPolicyList(rows);
        }
        loadingDialogState.showLoadingDialog();
        // On success the dialog is hidden and setPolicySuccess fires, with no read-back from the
        // device.
        EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(energy), () -> {
            loadingDialogState.hideLoadingDialog();
            setPolicySuccess.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
