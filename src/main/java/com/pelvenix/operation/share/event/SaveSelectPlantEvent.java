/*
 * Carries a list of selected plants; the list itself is stored, so later edits to it are visible
 * through the getter.
 */
package com.pelvenix.operation.share.event;

import com.pelvenix.operation.share.data.SelectPlant;

import java.util.List;

public class SaveSelectPlantEvent {
    private List<SelectPlant> selectPlantList;

    public SaveSelectPlantEvent(List<SelectPlant> selectPlantList) {
        this.selectPlantList = selectPlantList;
    }

    public List<SelectPlant> getSelectPlantList() {
        return selectPlantList;
    }
}
