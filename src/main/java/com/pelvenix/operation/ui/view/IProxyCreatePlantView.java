/*
 * Groups the view contracts for proxy plant creation as nested interfaces, one per fragment step.
 * Step one receives serial-check results and the province, city and area lists. Steps two and
 * three declare the same registration success and failure callbacks.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;

import java.util.List;

public interface IProxyCreatePlantView extends AbstractView{
    /**
     * Member interfaces are implicitly public and static, so each step can be implemented without
     * any IProxyCreatePlantView instance.
     */
    public interface ProxyCreatePlantFragmentOneView extends AbstractView{
        public void getDeviceOrPlantTypeInfo(CheckInverterDeviceSnBean deviceSnBean);
        public void getProvincesSuccess(List<GetProvincesListResponse.Provinces_area> provinces_areas);
        public void getCitysListSuccess(List<GetProvincesListResponse.Provinces_area> provinces_areas);
        public void getAreasListSuccess(List<GetProvincesListResponse.Provinces_area> provinces_areas);
    }
    public interface ProxyCreatePlantFragmentTwoView extends AbstractView{
        public void registerPlantFailed(String getFail);
        public void registerPlantSuccess();
    }
    /**
     * Two and Three declare identical methods but are distinct types, so a class that implements
     * one does not satisfy the other.
     */
    public interface ProxyCreatePlantFragmentThreeView extends AbstractView{
        public void registerPlantFailed(String getFail);
        public void registerPlantSuccess();
    }
}
