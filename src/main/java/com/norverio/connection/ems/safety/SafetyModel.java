/*
 * Holds the state of the safety screen: the selected country and standard codes, four server
 * address and port values, the time text, and the list of safe-type entries. getSelectSafeType()
 * resolves the two codes to one entry in that list. Several fields read
 * ActivityUtils.getTopActivity() when the model is created, so a top activity must exist at that
 * moment.
 */
package com.norverio.connection.ems.safety;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class SafetyModel {
    public final List<String> snList = new ArrayList<>();
    public String countryCode;// 国家码

    public String standardCode;// 标准码

    public StringValue mainServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_address)).build();
    public StringValue mainServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_port)).build();
    public StringValue backUpServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_address)).build();
    public StringValue backUpServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_port)).build();

    public String time;

    /**
     * Built once for each model instance from an empty starting list.
     */
    private final List<SafeTypeBean> safeTypeBeanList = SafeTypeUtil.getSafeTypeListByCountry(ActivityUtils.getTopActivity(), new ArrayList<>());

    public List<SafeTypeBean> getSafeTypeBeanList(){
        return safeTypeBeanList;
    }

    public SafeTypeBean getSelectSafeType() {
        for (SafeTypeBean bean : safeTypeBeanList) {
            // Both codes are compared ignoring case, and the first match is returned; with a null
            // code equalsIgnoreCase returns false, so the result is null.
            if (bean.getSafeCode().equalsIgnoreCase(standardCode)&& bean.getCountryCode().equalsIgnoreCase(countryCode)) {
                return bean;
            }
        }
        return null;
    }

}
