/*
 * Fetches plants from the cloud and turns each answer into a list, a single plant, or a view
 * model. Each network call runs with execute() on the caller's thread and reads body(). Both
 * endpoint methods treat a null body or a failure code as an error and throw IOException with the
 * server's message. getPlant reuses getSiglePlant2List for the logged-in user and keeps only the
 * first plant.
 */
package com.pelvenix.operation.service.impl;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetPlantList_javaResponse;
import com.pelvenix.operation.api.response.SharingPlantResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.service.IPlantService;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plants from the cloud's plant endpoints; a refused request throws with the cloud's message.
 */
public class PlantServiceImpl implements IPlantService {

    @Override
    public List<Plant> getSiglePlant2List(String userUid, String plantUid, String deviceSn) throws IOException {
        SharingPlantResponse response = JsonHttpClient.getInstence().getJsonApiService()
                .getSiglePlants2(userUid, plantUid, deviceSn).execute().body();
        // Success here is the string code "0", whereas getPlantList_java checks an int error_code
        // against 0.
        if (response == null || !"0".equals(response.getRespone_error_code())) {
            throw new IOException(response == null ? "empty answer" : response.getRespone_error_msg());
        }
        List<Plant> plants = new ArrayList<>();
        // A missing data block or plant list gives an empty list, never null, so callers only need
        // isEmpty().
        if (response.getData() != null && response.getData().getPlantList() != null) {
            plants.addAll(response.getData().getPlantList());
        }
        return plants;
    }

    @Override
    public Plant getPlant(String plantUid) throws IOException {
        // Sends the logged-in user's uid and an empty device serial.
        List<Plant> plants = getSiglePlant2List(AuthManager.getInstance().getUser().getUserUid(), plantUid, "");
        // Returns null when the cloud sends no plant for this uid, and ignores any entries after
        // the first.
        return plants.isEmpty() ? null : plants.get(0);
    }

    @Override
    public Plant_javaViewModel getPlantList_java(Map<String, String> map) throws IOException {
        GetPlantList_javaResponse response = JsonHttpClient.getInstence().getJsonApiService().getPlants4b(map).execute().body();
        if (response == null || response.getError_code() != 0) {
            throw new IOException(response == null ? "empty answer" : response.getError_msg());
        }
        GetPlantList_javaResponse.DataBean data = response.getData();
        // With no data block the view model gets a null list and 0 total pages; otherwise the list
        // is passed on as returned, which may be null.
        return new Plant_javaViewModel(data == null ? null : data.getPlantList(), data == null ? 0 : data.getTotalPage());
    }
}
