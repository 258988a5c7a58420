package com.pelvenix.operation.widget.addressselector;

/**
 * A pick in the address selector: the entries chosen so far (deeper ones null), the level just
 * picked and its row.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface province, CityInterface city, CityInterface area,
                   int index, int scrollToPosition);
}
