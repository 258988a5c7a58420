/*
 * Declares set and get callbacks for a favorite plant; only the set failure receives a String in
 * addition to the Throwable.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;

public interface ImpFavoritePlant {
    void startSetFavoritePlant();

    void setFavoritePlant(String message);

    void setFavoritePlantField(Throwable throwable, String s);

    void getFavoritePlant(Plant_javaViewModel message);

    void getFavoritePlantField(Throwable throwable);
}
