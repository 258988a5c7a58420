package com.norverio.connection.ble.adapter.item;

/**
 * Edit row of the home pages on a white card: the row of EditItemHomeProvider under its own type.
 */
public class HomeEditWhiteItemProvider extends EditItemHomeProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_HOME_EDIT_WHITE;
    }
}
