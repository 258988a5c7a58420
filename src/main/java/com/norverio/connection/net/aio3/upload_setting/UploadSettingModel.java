/*
 * Holds the upload setting as one int bitmask, maskFun, and uploadEnable reads and writes only bit
 * 0, inverted. With bit 0 clear the value is "1" (upload), and with bit 0 set it is "0". For
 * example, maskFun 5 (binary 101) reads as "0", and choosing "1" clears bit 0 to give 4 while the
 * other bits stay the same. Labels come from the top activity when the model is built, so an
 * activity must be in front at that time.
 */
package com.norverio.connection.net.aio3.upload_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UploadSettingModel {
    private static final String UPLOAD_DATA = "1";
    private static final String NOT_UPLOAD_DATA = "0";

    public int maskFun; //0AT+MFUNMASK=
    public SingleSelectValue uploadEnable = SingleSelectValue.Builder
            .aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_setting_enable))
            .valueList(getValueList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return Utils.isBitOne(maskFun, 0) ? NOT_UPLOAD_DATA : UPLOAD_DATA;
                }

                @Override
                public void setValue(String s) {
                    maskFun = UPLOAD_DATA.equals(s) ? Utils.setBitZero(maskFun, 0) : Utils.setBitOne(maskFun, 0);
                }
            }).build();
    public StringValue tip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_upload_setting_tip)).build();


    /**
     * The choice ids "1" and "0" must match the constants the value binding tests against.
     */
    public List<ValueBean> getValueList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(UPLOAD_DATA, ActivityUtils.getTopActivity().getString(R.string.local_upload_data)));
        list.add(new ValueBean(NOT_UPLOAD_DATA, ActivityUtils.getTopActivity().getString(R.string.local_not_upload_data)));
        return list;
    }

}
