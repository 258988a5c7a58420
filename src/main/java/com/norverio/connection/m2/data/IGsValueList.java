package com.norverio.connection.m2.data;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.List;

/**
 * Where a selection setting gets its choices.
 */
public interface IGsValueList {
    List<ValueBean> getValueList();
}
