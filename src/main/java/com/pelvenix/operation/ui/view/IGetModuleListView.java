/*
 * Three callbacks for one request: its start, the module data list on success, or a message on
 * failure.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetModuleListResponse;

import java.util.List;

/**
 * The load-monitoring modules of a plant.
 */
public interface IGetModuleListView extends IView {
    void getModuleListStart();

    void getModuleListSuccess(List<GetModuleListResponse.DataBean> data);

    void getModuleListFailed(String msg);
}
