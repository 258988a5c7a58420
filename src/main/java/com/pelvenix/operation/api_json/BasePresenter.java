/*
 * Declares the one teardown method that presenter interfaces here extend.
 */
package com.pelvenix.operation.api_json;

public interface BasePresenter {

    public void unsubcrible();

}
