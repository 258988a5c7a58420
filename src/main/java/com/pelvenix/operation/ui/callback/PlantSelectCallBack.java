package com.pelvenix.operation.ui.callback;

/**
 * A quick filter of the plant list was chosen: its row number and the code the cloud filters by
 * ("" for all).
 */
public interface PlantSelectCallBack {
    /** Running state: "" all, "1" online, "2" alarm, "3" offline. */
    void selectRunningPlantCallback(int textnum, String indexNum);

    /** Plant type: "" all, "0" grid, "1" storage, "2" mixed, "3" AC coupling. */
    void selectPlantTypeCallback(int textnum, String indexNum);
}
