/*
 * Favorite-plant callbacks: setting reports a start, then the plant id or a Throwable with that
 * id; loading favorites returns a PlantViewModel or a Throwable.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

public interface ImpFavoritePlant {
    void startSetFavoritePlant();

    void setFavoritePlant(String plantId);

    void setFavoritePlantField(Throwable t, String plantId);

    void getFavoritePlant(PlantViewModel plants);

    void getFavoritePlantField(Throwable t);
}
