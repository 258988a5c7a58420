package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetProvincesListResponse;

import java.util.List;

/**
 * Views of the register-station steps: Plant for saving the plant, Areas for the province, city
 * and area lists of the address selector.
 */
public interface IRegisterStationView {

    interface Plant {
        void registerPlantStarted();

        void registerPlantSuccess();

        /** msg is the cloud's message, or null when the request itself failed. */
        void registerPlantFailed(String msg);

        void updateSuccess();

        void updateFailed(int errorCode);
    }

    interface Areas {
        void getProvincesStart();

        void getProvincesSuccess(List<GetProvincesListResponse.Provinces_area> listProvinces);

        void getProvincesFail(String errorMessage);

        void getCitysListStart();

        void getCitysListSuccess(List<GetProvincesListResponse.Provinces_area> listCitys);

        void getCitysListFail(String errorMessage);

        void getAreasListStart();

        void getAreasListSuccess(List<GetProvincesListResponse.Provinces_area> listAreas);

        void getAreasListFail(String errorMessage);
    }
}
