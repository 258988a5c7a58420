/*
 * Callbacks for plant list screens: start, success or failure of loading the list, search results
 * or a search failure, and single-plant results as Plant_javaViewModel or PlantViewModel.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;

import java.util.List;

public interface IPlantListView extends IView {

    void getPlants_javaSuccess(Plant_javaViewModel plant);

    void getSiglePlants2Success(PlantViewModel plant);

    void searchPlantSuccess(Plant_javaViewModel plant);

    void searchPlantFailed(Throwable throwable);

    void getPlantsStarted();

    void getPlantsSuccess(List<PlantViewModel> plantViewModels);

    void getPlantsFailed(Throwable throwable);
}
