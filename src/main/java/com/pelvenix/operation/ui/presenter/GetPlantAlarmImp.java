package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;
import com.pelvenix.operation.utils.AppLog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Alarm screen requests. The alarm screen asks for the alarm names its search offers; the lists
 * themselves are loaded by the alarm list pages.
 */
public class GetPlantAlarmImp extends BasePresenterImpl {

    private final ImpPlantAlarm plantAlarm;

    public GetPlantAlarmImp(ImpPlantAlarm plantAlarm) {
        this.plantAlarm = plantAlarm;
    }

    /**
     * Names of the alarms that match key (all names for an empty key).
     */
    public void getAlarmNameList(String passKey, String token, String key) {
        plantAlarm.getAlarmStart();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService()
                .getAlarmNameList(passKey, token, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getError_code() == 0) {
                        plantAlarm.getAlarmNameList(response.getData());
                    } else {
                        plantAlarm.getAlarmNameListFaild(null);
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    plantAlarm.getAlarmNameListFaild(e);
                }));
    }
}
