/*
 * Talks to the cloud for one charger. baseMap builds the identity and login fields that every
 * request carries. load sends two independent requests, one for the settings and plans and one for
 * the enable flag, and posts the results to LiveData on the main thread. setEnable sends the flag
 * at once and posts a value back in every case. save checks the power of the chosen mode, or each
 * plan, then sends the work mode and reloads after success. The plans list is the one the screen's
 * plan adapter edits.
 */
package com.norverio.connection.chargepile;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norverio.connection.R;
import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.AppLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The charger (charge pile) behind an inverter, through the cloud: its enable state and its work
 * mode with the charge power. Work mode 0 charges at once with the set power, 1 follows the
 * charger's plans.
 */
public class ChargePileWorkModeViewModel extends ViewModel {

    /**
     * Work mode values as sent in "workMode" and read from getWorkMode().
     */
    public static final int MODE_NOW = 0;
    public static final int MODE_PLAN = 1;

    public String deviceSn;
    public String projectNo;
    /**
     * Below 0 means no index is sent.
     */
    public int chargerIndex = -1;

    /**
     * The last settings read; save and addPlan do nothing while it is null.
     */
    public final MutableLiveData<ChargePileCloudParam> param = new MutableLiveData<>();
    /**
     * The enable flag as read, or as sent by setEnable, or reverted after a failure.
     */
    public final MutableLiveData<Boolean> enable = new MutableLiveData<>();
    /** A message for the user: the cloud's, or an id of the app's own text. */
    public final MutableLiveData<Object> message = new MutableLiveData<>();
    /**
     * Set to true after the cloud accepts a save.
     */
    public final MutableLiveData<Boolean> saved = new MutableLiveData<>();
    /** The charger's plans as read, edited in place by the plan list. */
    public final List<ChargePlanBean> plans = new ArrayList<>();

    /**
     * A new map for each call, so callers can add their own keys; projectNo and chargerIndex are
     * only included when they are set.
     */
    private Map<String, Object> baseMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        if (projectNo != null) {
            map.put("projectNo", projectNo);
        }
        if (chargerIndex >= 0) {
            map.put("chargerIndex", chargerIndex);
        }
        map.put("userUid", LocalAuthManager.getInstance().getLocalUser().getUserUid());
        map.put("token", LocalAuthManager.getInstance().getLocalUser().getToken());
        return map;
    }

    public void load() {
        // The two requests run in parallel and do not depend on each other; each runs on the io
        // scheduler and delivers on the main thread.
        JsonHttpClient.getInstance().getRemoteApiService().getChargerCloudParam(baseMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success means error code "0" with data; plans are rebuilt before param is
                    // set, so param's observer sees the new plans.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        plans.clear();
                        if (response.getData().getChargerV2PlanVoList() != null) {
                            for (ChargePileCloudParam.ChargerV2PlanVoListBean plan : response.getData().getChargerV2PlanVoList()) {
                                plans.add(ChargePlanBean.from(plan, response.getData()));
                            }
                        }
                        param.setValue(response.getData());
                    } else {
                        message.setValue(response.getError_msg());
                    }
                }, this::failed);
        JsonHttpClient.getInstance().getRemoteApiService().getChargerEnable(baseMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // A reply with any other code changes nothing here; only a request failure
                        // shows a message.
                        enable.setValue(response.getData());
                    }
                }, this::failed);
    }

    public void setEnable(boolean on) {
        Map<String, Object> map = baseMap();
        // The flag is sent as 1 or 0.
        map.put("enable", on ? 1 : 0);
        JsonHttpClient.getInstance().getRemoteApiService().setChargerEnable(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code())) {
                        enable.setValue(on);
                    } else {
                        message.setValue(response.getError_msg());
                        // When the cloud refuses, the opposite of the requested value is posted so
                        // the switch returns to its previous state.
                        enable.setValue(!on);
                    }
                }, e -> {
                    failed(e);
                    // A request failure also posts the opposite value, after the error message.
                    enable.setValue(!on);
                });
    }

    /**
     * Charging at once needs a power within the charger's range; a plan takes the powers of its
     * entries, so the power is not checked then. A save that the cloud takes is read back.
     */
    public void save(int workMode, String power) {
        ChargePileCloudParam current = param.getValue();
        // Nothing is sent until a load has succeeded, because the unit and, in plan mode, the
        // power come from the stored settings.
        if (current == null) {
            return;
        }
        if (workMode == MODE_NOW) {
            // Checked against the charger's range; an error is an id of the app's own text.
            Integer error = checkPower(power, current.getMinChargePower(), current.getMaxChargePower());
            if (error != null) {
                message.setValue(error);
                return;
            }
        }
        if (workMode == MODE_PLAN) {
            for (int i = 0; i < plans.size(); i++) {
                ChargePlanBean plan = plans.get(i);
                // Each plan is checked against its own range; the first plan that fails stops the
                // save.
                Integer error = checkPower(plan.chargePower, plan.minPower, plan.maxPower);
                if (error != null) {
                    message.setValue(error);
                    return;
                }
                // A week mask of 0 selects no day; the message numbers plans from 1, so the second
                // plan is reported as 2.
                if (plan.week == 0) {
                    message.setValue(LocalAppContext.getAppContext().getString(R.string.local_charge_plan_no_day, i + 1));
                    return;
                }
            }
        }
        Map<String, Object> map = baseMap();
        map.put("workMode", workMode);
        if (workMode == MODE_PLAN) {
            List<ChargePileCloudParam.ChargerV2PlanVoListBean> list = new ArrayList<>();
            for (ChargePlanBean plan : plans) {
                list.add(plan.toCloud());
            }
            // All plans go as one JSON string in a single field.
            map.put("chargerV2PlanVoList", new Gson().toJson(list));
        }
        // Charging at once sends the trimmed typed power; plan mode sends back the power as read,
        // unchanged.
        map.put("chargePower", workMode == MODE_NOW ? power.trim() : current.getChargePower());
        map.put("chargePowerUnit", current.getChargePowerUnit());
        JsonHttpClient.getInstance().getRemoteApiService().setChangerCloudParam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code())) {
                        saved.setValue(true);
                        // Reads the settings back so param, plans and the enable switch show what
                        // the cloud stored.
                        load();
                    } else {
                        message.setValue(response.getError_msg());
                    }
                }, this::failed);
    }

    /**
     * Null when the power is a number within [min, max] (a bound left empty does not limit).
     */
    static Integer checkPower(String power, String min, String max) {
        // A null or blank power gives the empty-power message before any parsing.
        if (power == null || power.trim().isEmpty()) {
            return com.norverio.connection.R.string.local_charge_power_empty;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(power.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number is reported the same way as a value out of range.
            return com.norverio.connection.R.string.local_setting_param_isover;
        }
        try {
            // && binds tighter than ||, so each bound is tested only when it is present; with min
            // "1.4" and max "7", "8" fails and "1.4" passes, since compareTo returns 0.
            if (min != null && !min.isEmpty() && value.compareTo(new BigDecimal(min)) < 0
                    || max != null && !max.isEmpty() && value.compareTo(new BigDecimal(max)) > 0) {
                return com.norverio.connection.R.string.local_setting_param_isover;
            }
        } catch (NumberFormatException e) {
            // A bound that is not a number is only logged, and the power is then accepted.
            AppLog.e(e.toString());
        }
        return null;
    }

    private void failed(Throwable e) {
        AppLog.e(e.toString());
        // Every request failure shows the same generic data-error text.
        message.setValue(com.norverio.connection.R.string.local_data_error);
    }
    /**
     * One plan of the charger as the plan list edits it: start and end time (HH:mm), mode (0 at
     * the plan's power, 1 from solar surplus), power within the charger's range, and the days as a
     * mask with Monday at bit 0.
     */
    public static class ChargePlanBean {
        public String startTime;
        public String endTime;
        public int mode;
        public String chargePower;
        public int week;
        String unit;
        String minPower;
        String maxPower;

        static ChargePlanBean from(ChargePileCloudParam.ChargerV2PlanVoListBean plan, ChargePileCloudParam charger) {
            ChargePlanBean bean = new ChargePlanBean();
            bean.startTime = plan.getStartTime();
            bean.endTime = plan.getEndTime();
            bean.mode = plan.getChargeMode();
            bean.chargePower = plan.getChargePower();
            // The days come as a bit mask with Monday at bit 0.
            bean.week = plan.getDayOfWeeksValue();
            // The plan's own unit and range are used where the cloud gives them; otherwise the
            // charger's are used.
            bean.unit = plan.getChargePowerUnit() != null ? plan.getChargePowerUnit() : charger.getChargePowerUnit();
            bean.minPower = plan.getMinChargePower() != null ? plan.getMinChargePower() : charger.getMinChargePower();
            bean.maxPower = plan.getMaxChargePower() != null ? plan.getMaxChargePower() : charger.getMaxChargePower();
            return bean;
        }

        /** A new plan: all day on weekdays at the charger's lowest power. */
        static ChargePlanBean create(ChargePileCloudParam charger) {
            ChargePlanBean bean = new ChargePlanBean();
            bean.startTime = "00:00";
            bean.endTime = "23:59";
            // Starts at the lowest power, so a new plan passes the range check unless min is
            // empty.
            bean.chargePower = charger.getMinChargePower();
            // 0x1F sets bits 0 to 4, which is Monday to Friday.
            bean.week = 0x1F;
            bean.unit = charger.getChargePowerUnit();
            bean.minPower = charger.getMinChargePower();
            bean.maxPower = charger.getMaxChargePower();
            return bean;
        }

        ChargePileCloudParam.ChargerV2PlanVoListBean toCloud() {
            ChargePileCloudParam.ChargerV2PlanVoListBean plan = new ChargePileCloudParam.ChargerV2PlanVoListBean();
            plan.setStartTime(startTime);
            plan.setEndTime(endTime);
            plan.setChargeMode(mode);
            // A null power is sent as an empty string.
            plan.setChargePower(chargePower == null ? "" : chargePower.trim());
            plan.setChargePowerUnit(unit);
            plan.setDayOfWeeks(week);
            return plan;
        }

        public List<DataCommonBean> getModeList(Context context) {
            List<DataCommonBean> list = new ArrayList<>();
            list.add(new DataCommonBean(context.getString(R.string.local_charge_plan_mode_power), "0"));
            list.add(new DataCommonBean(context.getString(R.string.local_charge_plan_mode_solar), "1"));
            return list;
        }

        public String getModeString(Context context) {
            // Looks the name up by mode as text, so only modes 0 and 1 appear in the list.
            return DataCommonBean.getSelectValue(getModeList(context), String.valueOf(mode)).getName();
        }

        public String getUnit() {
            return unit;
        }

        public String getRang() {
            // Range text for the plan row, in the same form as the screen's power range.
            return String.format("[%s - %s]", minPower, maxPower);
        }
    }

    /** Adds a new plan after the others. */
    public void addPlan() {
        // Before settings have loaded there is no range to start from, so nothing is added.
        if (param.getValue() != null) {
            plans.add(ChargePlanBean.create(param.getValue()));
        }
    }
}
