package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.Plant_java;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of plants of the older plant list (getPlants4b), with the number of pages.
 */
public class Plant_javaViewModel {
    private final List<Plant_java> plantList = new ArrayList<>();
    private final int totalPage;

    public Plant_javaViewModel(List<? extends Plant_java> plants, int totalPage) {
        if (plants != null) {
            plantList.addAll(plants);
        }
        this.totalPage = totalPage;
    }

    public List<Plant_java> getPlantList() {
        return plantList;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
