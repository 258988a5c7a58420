/*
 * Plant map callbacks: loading reports a start, a PlantViewModel or a Throwable; search reports a
 * result or a Throwable; moveToPosition takes latitude, then longitude.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

public interface IPlantMapView extends IView {
    void getPlantsSuccess(PlantViewModel plants);

    void getPlantsStarted();

    void getPlantsFailed(Throwable t);

    void moveToPosition(double lat, double lng);

    void searchPlantSuccess(PlantViewModel plants);

    void searchPlantFailed(Throwable t);
}
