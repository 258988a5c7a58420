/*
 * Base contract for presenters, requiring the single method unsubcrible.
 */
package com.norverio.localconnection.utils.wifi.udpApi.present;

public interface BasePresenter {

    void unsubcrible();

}
