package com.pelvenix.operation.ui.adapter;

import com.pelvenix.operation.model.Plant;

/**
 * The plants-to-order list of the end-user repair orders. Only its callback, through which a
 * plant list hands back the plant picked for a new order, is in the build.
 */
public class ToBeCreatedAdapter_toC {

    public interface PlantNameCallback {
        void getPlantnameCall(Plant plant);
    }
}
