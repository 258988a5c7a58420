/*
 * Main-thread callbacks for a cloud menu load. The failure message is empty when the request
 * itself failed.
 */
package com.norverio.connection.net.view;

import com.pelvenix.operation.ui.view.IView;

import java.util.List;

public interface ICloudMenuView extends IView {

    void getCloudMenuStarted();

    void getCloudMenuSuccess(List<List<Integer>> data);

    void getCloudMenuFailed(String errorMsg);

}
