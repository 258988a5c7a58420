/*
 * Performs list-row actions for a plant. Editing is handed straight back to the view, deleting an
 * own plant calls the plant API, and removing a shared plant goes through ShareNetUtil. Both
 * deletions signal the start and run on the io scheduler. On the main thread they report success
 * with the same Plant object, or a Throwable, and they are added to the base composite that
 * onDestroy clears.
 */
package com.pelvenix.operation.ui.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.share.api.ShareNetUtil;
import com.pelvenix.operation.ui.view.IPlantOperationView;
import com.pelvenix.operation.utils.Utils;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Row actions of the plant lists: edit, delete an own plant, remove a shared one.
 */
public class PlantOperationPresenter extends IPresenter<IPlantOperationView> {

    public PlantOperationPresenter(IPlantOperationView iView) {
        super(iView);
    }

    /**
     * The demo account may not change plants.
     */
    public boolean isDemo() {
        return Utils.isDemo();
    }

    public void update(Plant plant) {
        iView.updatePlant(plant);
    }

    public void deletePlant(Plant plant) {
        iView.deletePlantStarted();
        addSubscription(Observable.fromCallable(() -> {
                    // The reply is read as raw JSON, so error_code and error_msg are looked up by
                    // name; a missing body or a missing code counts as failure.
                    JsonObject body = JsonHttpClient.getInstence().getJsonApiService()
                            .deletePlant(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid())
                            .execute().body();
                    JsonElement code = body == null ? null : body.get("error_code");
                    // getAsString accepts the code as a JSON number or string, so 0 and "0" both
                    // pass.
                    if (code == null || !"0".equals(code.getAsString())) {
                        JsonElement msg = body == null ? null : body.get("error_msg");
                        throw new IOException(msg == null ? "" : msg.getAsString());
                    }
                    return plant;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iView::deletePlantSuccess, iView::deletePlantFailed));
    }

    public void deleteSharePlant(Plant plant) {
        iView.deletePlantStarted();
        addSubscription(ShareNetUtil.deletePlantShare(plant.getPlantuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> iView.deletePlantSuccess(plant), iView::deletePlantFailed));
    }
}
