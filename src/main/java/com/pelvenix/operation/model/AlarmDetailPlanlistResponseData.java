package com.pelvenix.operation.model;

import java.util.List;

/**
 * Data part of a single-plant reply (getSiglePlants2): the plant, as a list of one.
 */
public class AlarmDetailPlanlistResponseData {
    private List<Plant> plantList;

    public List<Plant> getPlantList() {
        return plantList;
    }
}
