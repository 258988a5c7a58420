/*
 * Callbacks for acting on one plant: delete and share each report a start, a success or a
 * Throwable, and updatePlant hands a Plant to the view.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.Plant;

public interface IPlantOperationView extends IView {
    void updatePlant(Plant plant);

    void deletePlantStarted();

    void deletePlantSuccess(Plant plant);

    void deletePlantFailed(Throwable t);

    void sharePlantSuccess(String SharePlantUserId);

    void sharePlantStarted();

    void sharePlantFailed(Throwable t);

}
