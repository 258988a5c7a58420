/*
 * Loads, checks, edits and saves the dry-contact settings of the first load output, working either
 * through a cloud service or directly against a local device. When a cloud EMS serial number is
 * present, reads and writes are Rx requests through EmsNetUtils, run on the io scheduler with
 * results handled on the main thread. Otherwise a read chains getParamConfig, then getLoadConfig,
 * then setData, which copies the stored Load1 config into a DryContactSettingBean; a save rebuilds
 * an EmsLoadBean and sends it with setLoadConfig. Edits change the schedule list inside dataModel
 * in place and then call refreshData.
 */
package com.norverio.connection.sep.dry_contact;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GridControlBean;
import com.norverio.connection.net.response.PvControlBean;
import com.norverio.connection.net.response.SocControlBean;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * dataModel, _dataModel and loadingDialogState are not declared here; every method reads and
 * writes them as shared state inherited from BaseEmsViewModel.
 */
public class EManagerDryContactSettingViewModel extends BaseEmsViewModel<EManagerDryContactSettingModel> {

    /**
     * Upper bound on schedule entries, read only by isOverMaxCount; nothing in this class stops
     * the list from growing past it.
     */
    public static final int SCHEDULE_COUNT = 12;

    /**
     * A null or empty cloud serial number selects the local device path, and any other value
     * selects the cloud path; getData and saveInfo both branch on this.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Both branches show the loading dialog first. On the local path it is hidden only in a
     * failure callback or after the load config arrives, so it stays up across both device calls.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                loadingDialogState.hideLoadingDialog();
                                // Success needs error code "0" and non-null data. On any other
                                // reply dataModel is left untouched, and a toast appears only if
                                // the server sent a non-empty message.
                                if ("0".equals(result.getError_code()) && result.getData() != null) {
                                    dataModel.dryContactSettingBean = result.getData();
                                    // The cloud path publishes through _dataModel directly instead
                                    // of refreshData, and it keeps the server's bean whole,
                                    // schedules included.
                                    _dataModel.setValue(dataModel);
                                } else if (!TextUtils.isEmpty(result.getError_msg())) {
                                    ToastUtils.showShort(result.getError_msg());
                                }
                            }
                            ,
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            });
            return;
        }
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, param -> {
            // Every local read starts from a new bean with an empty schedule list and edit mode
            // off, so state from an earlier read or unsaved edit is dropped.
            dataModel.dryContactSettingBean = new DryContactSettingBean();
            dataModel.dryContactSettingBean.setScheduleList(new ArrayList<>());
            dataModel.isEditSchedule = false;
            // With no safety type the DRM, RCR and anti flags keep the bean's defaults. DRM and
            // RCR are read only when EmsDataManager reports that this safety type supports them,
            // and then only if the device sent that block.
            if (param.getSafetyType() != null) {
                String safetyType = param.getSafetyType().getHexType();
                //支持DRM
                if (EmsDataManager.getInstance().withDrmSetting(safetyType)) {
                    if (param.getDRM() != null) {
                        dataModel.dryContactSettingBean.setHadDrmEnable(param.getDRM().isEnable());
                    }
                }
                //支持RCR
                if (EmsDataManager.getInstance().withRcrSetting(safetyType)) {
                    if (param.getRCR() != null) {
                        dataModel.dryContactSettingBean.setHadRcrEnable(param.getRCR().isEnable());
                    }
                }
                if (param.getAntiControl() != null) {
                    dataModel.dryContactSettingBean.setHadAntiEnable(param.getAntiControl().isEnable());
                }
            }
            // The load config is requested only after the param config succeeds, because setData
            // writes into the bean that this callback has just created.
            getLoadConfig(context);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void getLoadConfig(Context context) {
        // The callback's configBean is not used; setData reads the config held by EmsDataManager
        // instead.
        EmsCmdManager.getLoadConfig(context, configBean -> {
            loadingDialogState.hideLoadingDialog();
            setData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // If any link in the Load1 chain is null, the bean keeps what getData put there, including
        // an empty schedule list, and refreshData still runs.
        if (emsConfigBean != null && emsConfigBean.getLoadManager() != null && emsConfigBean.getLoadManager().getLoad1() != null) {
            //等于null不需要设置
            if (emsConfigBean.getLoadManager().getLoad1().getContactCtrl() != null) {
                dataModel.dryContactSettingBean.setKeepOff(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getKeepOff());
                dataModel.dryContactSettingBean.setKeepOn(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getKeepOn());
                dataModel.dryContactSettingBean.setPort(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getPort());
                dataModel.dryContactSettingBean.setEnable(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().isEnable());
            }
            if (emsConfigBean.getLoadManager().getLoad1().getSchedule() != null) {
                // The list is cleared and refilled only when the device reports at least one time
                // entry, so an empty or missing list leaves the bean's current list as it is.
                if (emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime() != null && !emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime().isEmpty()) {
                    dataModel.dryContactSettingBean.getScheduleList().clear();
                    for (EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean : emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime()) {
                        DryContactScheduleBean scheduleBean = new DryContactScheduleBean(DryContactScheduleBean.TYPE_TASK, timeBean.isEnable(), timeBean.getDate(), timeBean.getMode(), timeBean.getStartTime(), timeBean.getEndTime());
                        if (timeBean.getPvControl() != null) {
                            PvControlBean pvControlBean = new PvControlBean();
                            pvControlBean.setOperate(timeBean.getPvControl().getOperate());
                            pvControlBean.setKeep(timeBean.getPvControl().getKeep());
                            // The UI beans hold power as text, so the device's numeric power is
                            // turned into a string here, and saveInfo parses it back to an int.
                            pvControlBean.setPower(String.valueOf(timeBean.getPvControl().getPower()));
                            pvControlBean.setEnable(timeBean.getPvControl().isEnable());
                            scheduleBean.setPvControl(pvControlBean);
                        }
                        if (timeBean.getGridControl() != null) {
                            GridControlBean gridControlBean = new GridControlBean();
                            gridControlBean.setOperate(timeBean.getGridControl().getOperate());
                            gridControlBean.setKeep(timeBean.getGridControl().getKeep());
                            gridControlBean.setPower(String.valueOf(timeBean.getGridControl().getPower()));
                            gridControlBean.setEnable(timeBean.getGridControl().isEnable());
                            scheduleBean.setGridControl(gridControlBean);
                        }
                        if (timeBean.getSocControl() != null) {
                            SocControlBean socControlBean = new SocControlBean();
                            socControlBean.setOperate(timeBean.getSocControl().getOperate());
                            socControlBean.setValue(timeBean.getSocControl().getValue());
                            socControlBean.setEnable(timeBean.getSocControl().isEnable());
                            scheduleBean.setSocControl(socControlBean);
                        }
                        dataModel.dryContactSettingBean.getScheduleList().add(scheduleBean);
                    }
                }
            }
        }
        // Runs on every path through setData, so the view refreshes even when the device sent no
        // load settings.
        refreshData();
    }

    @Override
    public boolean exCheckData() {
        if (dataModel.dryContactSettingBean.isEnable()) {
            if (dataModel.dryContactSettingBean.getScheduleList() != null && !dataModel.dryContactSettingBean.getScheduleList().isEmpty()) {
                // One 24-hour "HH:mm" parser is shared by every comparison. Locale.US keeps the
                // digits ASCII, whatever the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                List<DryContactScheduleBean> scheduleList = dataModel.dryContactSettingBean.getScheduleList();
                for (int i = 0; i < scheduleList.size(); i++) {
                    for (int j = 0; j < scheduleList.size(); j++) {
                        if (i == j) {
                            continue;
                        }
                        DryContactScheduleBean scheduleBean = scheduleList.get(i);
                        DryContactScheduleBean scheduleBean2 = scheduleList.get(j);
                        if (scheduleBean.isEnable() && scheduleBean2.isEnable()) {
                            // Only day bits 1 to 7 are compared; bit 0 is never looked at. For
                            // example, dates with bits {1,3} and {3,5} share day 3, so checkTime
                            // runs for that pair.
                            for (int day = 1; day <= 7; day++) {
                                if (Utils.isBitOne(scheduleBean.getDate(), day) && Utils.isBitOne(scheduleBean2.getDate(), day)) {
                                    if (!checkTime(scheduleBean, scheduleBean2, simpleDateFormat)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.exCheckData();
    }

    private boolean checkTime(DryContactScheduleBean scheduleBean, DryContactScheduleBean scheduleBean2, DateFormat simpleDateFormat) {
        // Each time is parsed and shifted by the same one minute through TimeUtils.getDate. Since
        // all four values move equally, their order and equality are unchanged.
        Date firstStart = TimeUtils.getDate(scheduleBean.getStartTime(), simpleDateFormat, 1, TimeConstants.MIN);
        Date firstEnd = TimeUtils.getDate(scheduleBean.getEndTime(), simpleDateFormat, 1, TimeConstants.MIN);
        Date secondStart = TimeUtils.getDate(scheduleBean2.getStartTime(), simpleDateFormat, 1, TimeConstants.MIN);
        Date secondEnd = TimeUtils.getDate(scheduleBean2.getEndTime(), simpleDateFormat, 1, TimeConstants.MIN);
        // Ranges that only touch also fail: 08:00–10:00 against 10:00–12:00 is rejected because
        // secondStart equals firstEnd. The two equality checks apply no matter how isOverlapping
        // treats endpoints.
        if (Utils.isOverlapping(firstStart, firstEnd, secondStart, secondEnd) || firstStart.getTime() == secondEnd.getTime() || secondStart.getTime() == firstEnd.getTime()) {
            ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
            return false;
        }
        return true;
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            Map mapUtils = new HashMap<>();
            mapUtils.putAll(SaltEnCodeHelper.object2Map(dataModel.dryContactSettingBean));
            EmsNetUtils.saveDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn(), mapUtils)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponseBaseResponse -> {
                                loadingDialogState.hideLoadingDialog();
                                // Error code "0" is taken as success. Any other code shows the
                                // server's message only if one came back, and otherwise nothing is
                                // shown.
                                if ("0".equals(baseResponseBaseResponse.getError_code())) {
                                    ToastUtils.showShort(R.string.local_set_success);
                                } else if (!TextUtils.isEmpty(baseResponseBaseResponse.getError_msg())) {
                                    ToastUtils.showShort(baseResponseBaseResponse.getError_msg());
                                }
                            }
                            ,
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
            return;
        }
        // The local save builds only load1, holding contact control plus one time entry per
        // schedule in list order. Nothing here checks the list against SCHEDULE_COUNT or
        // exCheckData.
        EmsLoadBean emsLoadBean = new EmsLoadBean();
        EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
        emsLoadBean.setLoad1(load1Bean);
        EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrl = new EmsLoadBean.Load1Bean.ContactCtrlBean();
        contactCtrl.setPort(dataModel.dryContactSettingBean.getPort());
        contactCtrl.setKeepOn(dataModel.dryContactSettingBean.getKeepOn());
        contactCtrl.setKeepOff(dataModel.dryContactSettingBean.getKeepOff());
        contactCtrl.setEnable(dataModel.dryContactSettingBean.isEnable());
        load1Bean.setContactCtrl(contactCtrl);
        List<EmsLoadBean.Load1Bean.ScheduleBean.TimeBean> timeBeans = new ArrayList<>();
        EmsLoadBean.Load1Bean.ScheduleBean schedule = new EmsLoadBean.Load1Bean.ScheduleBean(timeBeans);
        load1Bean.setSchedule(schedule);
        for (DryContactScheduleBean scheduleBean : dataModel.dryContactSettingBean.getScheduleList()) {
            EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean();
            timeBean.setStartTime(scheduleBean.getStartTime());
            timeBean.setEndTime(scheduleBean.getEndTime());
            timeBean.setDate(scheduleBean.getDate());
            timeBean.setMode(scheduleBean.getMode());
            timeBean.setEnable(scheduleBean.isEnable());
            if (scheduleBean.getPvControl() != null) {
                EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.PvControlBean pvControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.PvControlBean();
                pvControlBean.setEnable(scheduleBean.getPvControl().isEnable());
                // The text power from the UI bean is parsed back into the int that the device
                // model holds, reversing the String.valueOf in setData.
                pvControlBean.setPower(Integer.parseInt(scheduleBean.getPvControl().getPower()));
                pvControlBean.setKeep(scheduleBean.getPvControl().getKeep());
                pvControlBean.setOperate(scheduleBean.getPvControl().getOperate());
                timeBean.setPvControl(pvControlBean);
            }
            if (scheduleBean.getGridControl() != null) {
                EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.GridControlBean gridControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.GridControlBean();
                gridControlBean.setEnable(scheduleBean.getGridControl().isEnable());
                // Grid power goes through the same text-to-int parse as PV power, so both strings
                // must hold decimal integers when saved.
                gridControlBean.setPower(Integer.parseInt(scheduleBean.getGridControl().getPower()));
                gridControlBean.setKeep(scheduleBean.getGridControl().getKeep());
                gridControlBean.setOperate(scheduleBean.getGridControl().getOperate());
                timeBean.setGridControl(gridControlBean);
            }
            if (scheduleBean.getSocControl() != null) {
                EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.SocControlBean socControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.SocControlBean();
                socControlBean.setEnable(scheduleBean.getSocControl().isEnable());
                socControlBean.setValue(scheduleBean.getSocControl().getValue());
                socControlBean.setOperate(scheduleBean.getSocControl().getOperate());
                timeBean.setSocControl(socControlBean);
            }
            timeBeans.add(timeBean);
        }
        // The dialog appears only after the payload is built, just before the single setLoadConfig
        // call whose two callbacks both hide it.
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setLoadConfig(context, new EmsConfigBean(emsLoadBean), () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_set_success);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * Flips edit mode for the whole list and copies the new value onto every schedule so that all
     * rows show the same mode; a null list just flips the flag.
     */
    public void changeEditStatus() {
        dataModel.isEditSchedule = !dataModel.isEditSchedule;
        if (dataModel.dryContactSettingBean.getScheduleList() != null) {
            for (DryContactScheduleBean scheduleBean : dataModel.dryContactSettingBean.getScheduleList()) {
                scheduleBean.setEdit(dataModel.isEditSchedule);
            }
        }
        refreshData();
    }

    /**
     * Replaces the whole settings bean, including its schedule list, with the one passed in.
     */
    public void setDryContactSetting(DryContactSettingBean dryContactSetting) {
        dataModel.dryContactSettingBean = dryContactSetting;
        refreshData();
    }

    /**
     * Positions outside the list, and a null list, are ignored without any refresh, so a stale
     * adapter position cannot throw here.
     */
    public void removeSchedule(int adapterPosition) {
        if (dataModel.dryContactSettingBean.getScheduleList() != null) {
            if (adapterPosition >= 0 && adapterPosition < dataModel.dryContactSettingBean.getScheduleList().size()) {
                dataModel.dryContactSettingBean.getScheduleList().remove(adapterPosition);
                refreshData();
            }
        }
    }

    /**
     * Toggles one schedule. Turning on a one-time schedule rebuilds its date from zero with bit 0
     * plus the weekday bit that getRepeatDay gives for its start time. For example, a result of 3
     * leaves only bits 0 and 3 set, and any earlier day bits are dropped.
     */
    public void changeScheduleEnable(int adapterPosition) {
        if (dataModel.dryContactSettingBean.getScheduleList() != null) {
            if (adapterPosition >= 0 && adapterPosition < dataModel.dryContactSettingBean.getScheduleList().size()) {
                DryContactScheduleBean scheduleBean = dataModel.dryContactSettingBean.getScheduleList().get(adapterPosition);
                scheduleBean.setEnable(!scheduleBean.isEnable());
                if (scheduleBean.isEnable()) {
                    if (scheduleBean.isOnce()) {
                        int date = Utils.setBitOne(0, 0);
                        date = Utils.setBitOne(date, DryContactAddTaskActivity.getRepeatDay(scheduleBean.getStartTime()));
                        scheduleBean.setDate(date);
                    }
                }
                refreshData();
            }
        }

    }

    /**
     * True once the list holds 12 or more entries; a null list counts as not full.
     */
    public boolean isOverMaxCount() {
        return dataModel.dryContactSettingBean.getScheduleList() != null && dataModel.dryContactSettingBean.getScheduleList().size() >= SCHEDULE_COUNT;
    }
}
