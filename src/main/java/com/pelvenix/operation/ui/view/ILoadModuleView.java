package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetEnergyPreviewInfoResponse;
import com.pelvenix.operation.api.response.GetModuleChartDataResponse;

/**
 * Load-monitoring module actions: add, delete, chart and energy preview. A screen overrides the
 * answers it shows.
 */
public interface ILoadModuleView {
    default void loadModuleStart() {
    }

    default void loadModuleFailed(String msg) {
    }

    default void addModuleSuccess(String moduleSn) {
    }

    default void deleteModuleSuccess(String moduleSn) {
    }

    default void getModuleChartSuccess(GetModuleChartDataResponse.DataBean data) {
    }

    default void getEnergyPreviewSuccess(GetEnergyPreviewInfoResponse.DataBean data) {
    }
}
