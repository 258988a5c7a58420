/*
 * Callbacks for loading one plant's info: start, success with the Plant, or failure.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.Plant;

public interface IPlantInfoView extends IView {

    void getPlantInfoStart();

    void getPlantInfoSuccess(Plant plant);

    void getPlantInfoFailed(Throwable throwable);

}
