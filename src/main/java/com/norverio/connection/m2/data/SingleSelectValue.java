/*
 * Wraps one single-choice setting (a label, a current value and a list of ValueBean options) and
 * turns it into various InfoItem rows through its to*Item methods. The current value and the
 * option list can each be delegated to an IGsValue or an IGsValueList, in which case getValue,
 * setValue and getValueList use the delegate instead of the local fields. Most row builders wrap
 * the caller's callback so that the picked option's value is stored through setValue before the
 * caller is notified. setHexValue and getSendValue convert between the device's hex form and the
 * value using a multiplier of 0f. Instances are created through the Builder.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectValue implements IGsValue, IHexValue, IGsValueList {

    /**
     * Public and set by the Builder. It is used when no IGsValueList delegate is present, and two
     * of the row builders pass it directly.
     */
    public List<ValueBean> valueList;
    private String name;
    private String name2;
    private String value;
    /**
     * When non-null, this owns the current value: reads and writes go through it, and the value
     * field is left untouched.
     */
    private IGsValue iGsValue;
    private IGsValueList iGsValueList;
    private boolean showUnit = true;
    private boolean popWindow = false;
    private boolean canEdit = true;
    private String description;


    /**
     * The row gets a snapshot of the value taken now. On selection the lambda stores the choice
     * first, so the caller's callback already sees the new getValue().
     */
    public InfoItem toSingleSelectListItem(ICallback<ValueBean> callback) {
        return InfoItem.singleSelectListItem(name, getValue(), getValueList(), canEdit, showUnit, valueBean -> {
            setValue(valueBean.getValue());
            callback.action(valueBean);
        });
    }

    /**
     * Uses the same write-back order as above. popWindow is not passed to the factory, so it is
     * set on the returned item afterwards. name2 and description are used only by this row type.
     */
    public InfoItem toHomeSingleSelectListItem(ICallback<ValueBean> callback) {
        InfoItem item = InfoItem.homeSingleSelectListItem(name, name2, getValue(), getValueList(), canEdit,description, valueBean -> {
            setValue(valueBean.getValue());
            callback.action(valueBean);
        });
        item.showAsPopWindow = popWindow;
        return item;
    }

    /**
     * Passes the caller's callback straight through, so choosing in this row does not update the
     * stored value.
     */
    public InfoItem toHomeSelectActionItem(ICallback<Void> callback) {
        return InfoItem.homeSelectActionItem(name, getValue(), getValueList(), callback);
    }


    public InfoItem toSwitchSelectSaveListItem(ICallback<ValueBean> callback, Runnable save) {
        return InfoItem.switchSelectSaveListItem(name, getValue(), getValueList(), valueBean -> {
            setValue(valueBean.getValue());
            callback.action(valueBean);
        }, save);
    }

    /**
     * Options are converted to DataCommonBean as (name, value). The callback receives a fresh
     * ValueBean built as (value, name) rather than the bean the row produced.
     */
    public InfoItem toVerticalSingleSelectListItem(ICallback<ValueBean> callback) {
        return InfoItem.verticalSingleSelectListItem(name, getValue(), getDataCommonBeanList(), valueBean -> {
            setValue(valueBean.getValue());
            callback.action(new ValueBean(valueBean.getValue(), valueBean.getName()));
        });
    }

    /**
     * Passes the valueList field directly rather than getValueList(), so an IGsValueList delegate
     * is not consulted here; toSingleSelectListItemWithSave does the same.
     */
    public InfoItem toHomeItemSelectSaveItem(ICallback<ValueBean> imageSelectImplementation, ICallback<InfoItem> action) {
        return InfoItem.homeItemSelectSaveItem(name, getValue(), valueList, valueBean -> {
            setValue(valueBean.getValue());
            imageSelectImplementation.action(new ValueBean(valueBean.getValue(), valueBean.getName()));
        }, action);
    }

    public InfoItem toSingleSelectListItemWithSave(ICallback<ValueBean> action, Runnable onTextChangeRunnable) {
        return InfoItem.singleSelectListItem(name, getValue(), valueList, valueBean -> {
            setValue(valueBean.getValue());
            action.action(valueBean);
        }, onTextChangeRunnable);
    }


    /**
     * Builds a new list on each call, in the same order as getValueList(). A null option list
     * makes the for-each throw NullPointerException.
     */
    private List<DataCommonBean> getDataCommonBeanList() {
        List<DataCommonBean> dataCommonBeanList = new ArrayList<>();

        for (ValueBean valueBean : getValueList()) {
            dataCommonBeanList.add(new DataCommonBean(valueBean.getName(), valueBean.getValue()));
        }
        return dataCommonBeanList;
    }


    public InfoItem toEmsSingleSelectListItem(ICallback<ValueBean> callback) {
        return InfoItem.emsSingleSelectListItem(name, getValue(), getValueList(), valueBean -> {
            setValue(valueBean.getValue());
            callback.action(valueBean);
        });
    }

    @Override
    public String getValue() {
        return iGsValue != null ? iGsValue.getValue() : value;
    }

    @Override
    public void setValue(String value) {
        if (iGsValue != null) {
            iGsValue.setValue(value);
        } else this.value = value;
    }

    @Override
    public void setHexValue(String hexValue) {
        // Always writes the local field, even when iGsValue is set, so a delegate does not receive
        // values decoded here.
        value = Utils.parseStringValueWithMp(hexValue, 0f);
    }

    @Override
    public String getSendValue() {
        // Encodes the local value field, not getValue(). With a delegate present, the field only
        // holds what the Builder or setHexValue last stored, because setValue bypasses it.
        return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, 0f));
    }

    @Override
    public List<ValueBean> getValueList() {
        return iGsValueList != null ? iGsValueList.getValueList() : valueList;
    }

    /**
     * canEdit and showUnit default to true and popWindow to false; every other field starts null.
     */
    public static final class Builder {
        private String name;
        private String name2;
        private String value;
        private List<ValueBean> valueList;
        private IGsValue iGsValue;
        private boolean canEdit = true;
        private boolean showUnit = true;
        private IGsValueList iGsValueList;
        private boolean popWindow;
        private String description;

        private Builder() {
        }

        public static Builder aSingleSelectValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder name2(String name2) {
            this.name2 = name2;
            return this;
        }


        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder iGsValue(IGsValue iGsValue) {
            this.iGsValue = iGsValue;
            return this;
        }

        public Builder iGsValueList(IGsValueList iGsValueList) {
            this.iGsValueList = iGsValueList;
            return this;
        }


        public Builder valueList(List<ValueBean> valueList) {
            this.valueList = valueList;
            return this;
        }

        public Builder canEdit(boolean canEdit) {
            this.canEdit = canEdit;
            return this;
        }

        public Builder showUnit(boolean showUnit) {
            this.showUnit = showUnit;
            return this;
        }

        public Builder popWindow(boolean popWindow) {
            this.popWindow = popWindow;
            return this;
        }

        /**
         * Copies each builder field into a new instance. Only references are copied, so instances
         * built from one builder share its valueList and delegates.
         */
        public SingleSelectValue build() {
            SingleSelectValue singleSelectValue = new SingleSelectValue();
            singleSelectValue.valueList = this.valueList;
            singleSelectValue.name = this.name;
            singleSelectValue.value = this.value;
            singleSelectValue.iGsValue = this.iGsValue;
            singleSelectValue.canEdit = this.canEdit;
            singleSelectValue.showUnit = this.showUnit;
            singleSelectValue.popWindow = this.popWindow;
            singleSelectValue.iGsValueList = this.iGsValueList;
            singleSelectValue.description = this.description;
            singleSelectValue.name2 = this.name2;
            return singleSelectValue;
        }
    }
}
