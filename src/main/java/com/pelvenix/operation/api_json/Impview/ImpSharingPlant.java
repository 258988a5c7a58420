/*
 * Callbacks for a sharing plant list load: a start notice, the PlantViewModel list, a Throwable
 * failure or a bare error.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.util.List;

public interface ImpSharingPlant {
    void getSharingPlantList(List<PlantViewModel> list);
    void getSharingPlantFailed(Throwable e);
    void startGetSharingPlant();
    void error();
}
