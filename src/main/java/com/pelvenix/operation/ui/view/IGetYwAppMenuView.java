package com.pelvenix.operation.ui.view;

/**
 * Receives the codes of the service menus the user may see (1 my service, 2 service manage).
 */
public interface IGetYwAppMenuView extends IView {
    void getYwAppMenuSuccess(String[] menuCodes);
}
