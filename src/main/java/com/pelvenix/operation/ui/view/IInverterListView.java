/*
 * Callbacks for an inverter list screen, grouped by request. Fetching, deleting and adding
 * inverters each report a start, a success and a failure that carries the Throwable. The view also
 * supplies the plant name, and it receives the plant's device serials and the results of a serial
 * check.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.ui.viewmodel.InverterViewModel;

import java.util.ArrayList;
import java.util.List;

public interface IInverterListView extends AbstractView {
    void getInvertersSuccess(List<InverterViewModel> inverters);

    void getInvertersStarted();

    void getInvertersFailed(Throwable t);

    void deleteInverterSuccess(InverterViewModel inverter);

    void deleteInverterStarted();

    void deleteInverterFailed(Throwable t);

    void addInverterSuccess();

    void addInverterStarted();

    void addInverterFailed(Throwable t);

    String getPlantName();

    void getPlantDeviceSnSuccess(ArrayList<String> deviceSn);

    void getDeviceOrPlantTypeInfo(CheckInverterDeviceSnBean deviceSnBean);
}
