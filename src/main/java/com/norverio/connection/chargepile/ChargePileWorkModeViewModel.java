package com.norverio.connection.chargepile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.AppLog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The charger (charge pile) behind an inverter, through the cloud: its enable state and its work
 * mode with the charge power. Work mode 0 charges at once with the set power, 1 follows the
 * charger's plans.
 */
public class ChargePileWorkModeViewModel extends ViewModel {

    public static final int MODE_NOW = 0;
    public static final int MODE_PLAN = 1;

    public String deviceSn;
    public String projectNo;
    public int chargerIndex = -1;

    public final MutableLiveData<ChargePileCloudParam> param = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enable = new MutableLiveData<>();
    /** A message for the user: the cloud's, or an id of the app's own text. */
    public final MutableLiveData<Object> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saved = new MutableLiveData<>();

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
        JsonHttpClient.getInstance().getRemoteApiService().getChargerCloudParam(baseMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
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
                        enable.setValue(response.getData());
                    }
                }, this::failed);
    }

    public void setEnable(boolean on) {
        Map<String, Object> map = baseMap();
        map.put("enable", on ? 1 : 0);
        JsonHttpClient.getInstance().getRemoteApiService().setChargerEnable(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code())) {
                        enable.setValue(on);
                    } else {
                        message.setValue(response.getError_msg());
                        enable.setValue(!on);
                    }
                }, this::failed);
    }

    /**
     * Charging at once needs a power within the charger's range; a plan takes the powers of its
     * entries, so the power is not checked then. A save that the cloud takes is read back.
     */
    public void save(int workMode, String power) {
        ChargePileCloudParam current = param.getValue();
        if (current == null) {
            return;
        }
        if (workMode == MODE_NOW) {
            Integer error = checkPower(power, current.getMinChargePower(), current.getMaxChargePower());
            if (error != null) {
                message.setValue(error);
                return;
            }
        }
        Map<String, Object> map = baseMap();
        map.put("workMode", workMode);
        map.put("chargePower", workMode == MODE_NOW ? power.trim() : current.getChargePower());
        map.put("chargePowerUnit", current.getChargePowerUnit());
        JsonHttpClient.getInstance().getRemoteApiService().setChangerCloudParam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code())) {
                        saved.setValue(true);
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
        if (power == null || power.trim().isEmpty()) {
            return com.norverio.connection.R.string.local_charge_power_empty;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(power.trim());
        } catch (NumberFormatException e) {
            return com.norverio.connection.R.string.local_setting_param_isover;
        }
        try {
            if (min != null && !min.isEmpty() && value.compareTo(new BigDecimal(min)) < 0
                    || max != null && !max.isEmpty() && value.compareTo(new BigDecimal(max)) > 0) {
                return com.norverio.connection.R.string.local_setting_param_isover;
            }
        } catch (NumberFormatException e) {
            AppLog.e(e.toString());
        }
        return null;
    }

    private void failed(Throwable e) {
        AppLog.e(e.toString());
        message.setValue(com.norverio.connection.R.string.local_data_error);
    }
}
