/*
 * Callbacks for loading a cloud menu; on success the data arrives as a list of integer lists.
 */
package com.norverio.localconnection.presenter.view;

import java.util.List;

public interface ICloudMenuView extends IView {

    void getCloudMenuStarted();

    void getCloudMenuSuccess(List<List<Integer>> data);

    void getCloudMenuFailed(String msg);
}
