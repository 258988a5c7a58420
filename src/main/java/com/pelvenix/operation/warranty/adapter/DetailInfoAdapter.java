package com.pelvenix.operation.warranty.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class DetailInfoAdapter extends BaseProviderMultiAdapter<DetailItem> {

    /**
     * Text-display rows and the three- and four-value readings are registered. The flag is passed
     * on as their unifiedBackground switch.
     */
    public DetailInfoAdapter(boolean useDiffCallBack) {
        super();
        addItemProvider(new TextDisplayProvider(useDiffCallBack));
        addItemProvider(new ThreeContentProvider(useDiffCallBack));
        addItemProvider(new FourContentProvider(useDiffCallBack));
    }

    @Override
    protected int getItemType(@NonNull List<? extends DetailItem> data, int position) {
        return data.get(position).getItemType();
    }
}
