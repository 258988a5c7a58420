/*
 * Base presenter contract with one teardown call that unsubscribes every registered subscriber.
 */
package com.norverio.localconnection.wifi.udpApi.present;

public interface BasePresenter {

    /**
     * 销毁接口，将所有注册订阅者都销毁掉
     */
    void unsubcrible();
}
