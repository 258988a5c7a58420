/*
 * Callbacks for a leaf-menu request: started, succeeded with the menu's parameters, or failed with
 * a message.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.GetLeafMenuResponse;

import java.util.List;

public interface INetLeafMenuView {
    void getLeafMenuStarted();

    void getLeafMenuSuccess(List<GetLeafMenuResponse.LeafPara> paras);

    void getLeafMenuFailed(String msg);
}
