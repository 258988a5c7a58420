/*
 * Plant search callbacks: city lists for the filters; search start, results and failure; a
 * separate result and failure path for getPlants4b; shared plants; and resetPage.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.SharePlantListBean;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.util.List;

public interface ISearchPlantView extends IView {
    void getPlantCityList(List<PlantCityBean> data);

    void getPlantCityListFaild(Throwable t);

    void searchPlantsSuccess(PlantViewModel plants);

    void getPlants4bSuccess(PlantViewModel plants);

    void getPlants4bFaild(Throwable t);

    void searchPlantsStarted();

    void searchPlantsFailed(Throwable t);

    void resetPage();

    void getSharePlantsSuccess(SharePlantListBean sharePlants);
}
