package com.pelvenix.operation.ui.register_plant;

import android.widget.LinearLayout;

import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.ui.view.AbstractView;
import com.pelvenix.operation.widget.addressselector.AddressSelector;

/**
 * The plant form as its presenter sees it: what the user typed, and where answers are shown.
 */
public interface IRegisterPlantView extends AbstractView {

    void requestStarted();

    void requestFinish();

    void requestFailed(String msg);

    String getPlantName();

    String getPlantPower();

    String getPlantAddress();

    String getStreet();

    String getStreetType();

    String getNo();

    String getNMI();

    void showCountry(String country);

    void setTimeZone(String timeZone);

    void showPlantAddress(String address);

    void showAreaResult(String area);

    void showSpecialViewByCountryCode(String countryCode);

    LinearLayout getChooseAddressLayout();

    AddressSelector getAddressSelector();

    void requsetLocationPermissions();

    void setAusStateView(String ausArea, String region, String subRegion);

    void setAusSpecialView(String ausArea, String region, String subRegion, String streetType, String streetName,
                           String no, String nmi, String lfdi, int accessType, String serverIp, String auModeSetingTip);

    /** The plant being edited, or null for a new one. */
    String getPlantUid();

    /** The cloud knows the serial: the device may join the plant. */
    void checkDeviceSnSuccess(CheckInverterDeviceSnBean device);

    /** The plant was created or saved. */
    void registerSuccess(String plantUid);
}
