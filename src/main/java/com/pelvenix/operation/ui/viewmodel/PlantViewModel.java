package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.Plant;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of plants for the plant lists, with its page number and the number of pages.
 */
public class PlantViewModel {

    private List<Plant> plantList = new ArrayList<>();
    private String pageNo;
    private int totalPage;
    /** The one plant of a single-plant answer, or null. */
    private Plant plant;

    public PlantViewModel() {
    }

    public PlantViewModel(Plant plant) {
        this.plant = plant;
    }

    public Plant getPlant() {
        return plant;
    }

    public List<Plant> getPlantList() {
        return plantList;
    }

    public void setPlantList(List<Plant> plantList) {
        this.plantList = plantList;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
