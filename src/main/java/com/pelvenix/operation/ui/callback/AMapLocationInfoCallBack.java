package com.pelvenix.operation.ui.callback;

import com.pelvenix.operation.model.AddressInfoBean;

import java.util.List;

/**
 * Reports of the address picker's list: the places it shows with the row chosen, and whether it
 * has any.
 */
public interface AMapLocationInfoCallBack {
    void aMapLocationAddressInfo(List<AddressInfoBean> addressInfoList, int selectedPosition);

    void noData();

    void hasData();
}
