package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetPlantInfoResponse;

/**
 * Loading a plant's details before it is edited.
 */
public interface IPlantControlView extends IView {
    void getPlantInfoStarted();

    void getPlantInfoSuccess(GetPlantInfoResponse.DataBean dataBean);

    void getPlantInfoFailed(Throwable throwable);
}
