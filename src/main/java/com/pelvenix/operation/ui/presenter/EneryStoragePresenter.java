/*
 * Declares one call that fetches real-time storage data for a device.
 */
package com.pelvenix.operation.ui.presenter;

public interface EneryStoragePresenter extends BasePresenter {
    void getStoreRealTime(String token, String plantUid, String sn, String optime);
}
