/*
 * Holds the data for one row of the device list: a fixed type code set by a static factory, plus
 * public fields that the matching provider reads. Each factory sets only the fields its row type
 * uses and leaves the rest null, zero or false. Providers should therefore read only the fields
 * set for their own type. getItemType returns the type, and DeviceAdapter uses it to pick the
 * provider.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.List;

public class DeviceItem implements MultiItemEntity {
    /**
     * Each value must equal one provider's getItemViewType, for example 8 with
     * InverterEditProvider.
     */
    static final int TYPE_TITLE = 1;
    static final int TYPE_INVERTER_CONTENT = 2;
    static final int TYPE_METER_CONTENT = 3;
    static final int TYPE_ICON_TITLE = 4;
    static final int TYPE_GRID_ITEM = 5;
    static final int TYPE_HEAT_PUMP = 6;
    static final int TYPE_MODULE_CONTENT = 7;
    static final int TYPE_INVERTER_EDIT = 8;

    /**
     * Fixed at construction. Because the constructor is private, only the factories create items.
     */
    private final int type;
    public String sn;
    public String model;
    public String address;
    public String title;
    public String firmwareVer;
    public String num;
    /**
     * No factory sets this, so callers assign it directly after creating the item.
     */
    public boolean showRedPoint;
    public int iconRes;
    public List<DataIdBean.IdBean> itemList;
    public int column;
    /**
     * Called by the provider on a user action. InverterEditProvider passes null because the type
     * is Void.
     */
    public ICallback<Void> actionCallback;

    private DeviceItem(int type) {
        this.type = type;
    }

    public static DeviceItem title(String title, String num) {
        DeviceItem item = new DeviceItem(TYPE_TITLE);
        item.title = title;
        item.num = num;
        return item;
    }

    public static DeviceItem iconTitle(String title, int iconRes) {
        DeviceItem item = new DeviceItem(TYPE_ICON_TITLE);
        item.title = title;
        item.iconRes = iconRes;
        return item;
    }

    /**
     * The name argument is stored in sn.
     */
    public static DeviceItem inverterContent(String name, String type, String address, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_INVERTER_CONTENT);
        item.sn = name;
        item.model = type;
        item.address = address;
        item.actionCallback = callback;
        return item;
    }

    public static DeviceItem moduleContent(String name, String type, String version, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_MODULE_CONTENT);
        item.sn = name;
        item.model = type;
        item.firmwareVer = version;
        item.actionCallback = callback;
        return item;
    }

    public static DeviceItem meterContent(String type, String address, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_METER_CONTENT);
        item.model = type;
        item.address = address;
        item.actionCallback = callback;
        return item;
    }

    /**
     * Stores the given list reference and the column value as they are.
     */
    public static DeviceItem gridItem(List<DataIdBean.IdBean> itemList, int column) {
        DeviceItem item = new DeviceItem(TYPE_GRID_ITEM);
        item.itemList = itemList;
        item.column = column;
        return item;
    }

    public static DeviceItem heatPumpItem(String sn, String model, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_HEAT_PUMP);
        item.model = model;
        item.sn = sn;
        item.actionCallback = callback;
        return item;
    }

    /**
     * Fills the same fields as inverterContent but with type 8, so the row is drawn by the layout
     * that has a remove icon.
     */
    public static DeviceItem inverterContentEdit(String name, String type, String address, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_INVERTER_EDIT);
        item.sn = name;
        item.model = type;
        item.address = address;
        item.actionCallback = callback;
        return item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
