/*
 * Declares loading the user's favorite plants and a blocking call that marks or unmarks a plant as
 * favorite, throwing IOException when the request fails.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.BasePresenter;
import com.pelvenix.operation.model.Plant;

import java.io.IOException;

public interface FavoritePlantPresenter extends BasePresenter {
    void getFavoritePlant(String token);
    SimleJPrimitiveResponse setFavoritePlant(String token, Plant plant, String useruid, String isFavorite) throws IOException;
}
