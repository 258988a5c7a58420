package com.norverio.localconnection.wifi.event;

/**
 * The inverter's routing state read over Wi-Fi (register 0x81CE). It is built from the whole
 * reply frame and holds the register's value as four hex characters: "0000" means a router is
 * configured.
 */
public class GridRouterEvent {

    private final String data;

    public GridRouterEvent(String reply) {
        // Reply: address, function, byte count, then the register value.
        this.data = reply != null && reply.length() >= 10 ? reply.substring(6, 10) : "";
    }

    public String getData() {
        return data;
    }
}
