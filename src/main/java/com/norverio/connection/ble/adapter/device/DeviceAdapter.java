/*
 * A multi-type list adapter for device rows. Each registered provider draws one DeviceItem type,
 * and getItemType returns the item's own type code so that each position is routed to the matching
 * provider.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class DeviceAdapter extends BaseProviderMultiAdapter<DeviceItem> {

    /**
     * Registers one provider per DeviceItem type constant.
     */
    public DeviceAdapter() {
        addItemProvider(new TitleProvider());
        addItemProvider(new InverterContentProvider());
        addItemProvider(new MeterContentProvider());
        addItemProvider(new IconTitleProvider());
        addItemProvider(new GridItemProvider());
        addItemProvider(new HeatPumpProvider());
        addItemProvider(new ModuleContentProvider());
        addItemProvider(new InverterEditProvider());
    }

    @Override
    protected int getItemType(List<? extends DeviceItem> data, int position) {
        return data.get(position).getItemType();
    }
}
