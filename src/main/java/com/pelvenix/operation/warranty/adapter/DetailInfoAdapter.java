package com.pelvenix.operation.warranty.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class DetailInfoAdapter extends BaseProviderMultiAdapter<DetailItem> {

    /**
     * Only the text-display provider is registered. The flag is passed on as its unifiedBackground
     * switch.
     */
    public DetailInfoAdapter(boolean useDiffCallBack) {
        super();
        addItemProvider(new TextDisplayProvider(useDiffCallBack));
    }

    @Override
    protected int getItemType(@NonNull List<? extends DetailItem> data, int position) {
        return data.get(position).getItemType();
    }
}
