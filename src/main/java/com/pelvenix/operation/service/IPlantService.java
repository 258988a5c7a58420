package com.pelvenix.operation.service;

import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Plants from the cloud. Blocking calls: the presenters run them off the main thread.
 */
public interface IPlantService {

    /** The plant with its energy figures (getSiglePlants2), as a list of one. */
    List<Plant> getSiglePlant2List(String userUid, String plantUid, String deviceSn) throws IOException;

    /** The logged-in user's plant with this id (getSiglePlants2), or null when the cloud has none. */
    Plant getPlant(String plantUid) throws IOException;

    /** One page of the older plant list (getPlants4b), with the form of GetPlantList_javaRequest. */
    Plant_javaViewModel getPlantList_java(Map<String, String> map) throws IOException;
}
