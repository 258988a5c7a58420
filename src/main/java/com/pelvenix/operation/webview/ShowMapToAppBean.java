/*
 * Holds a page's request to show a map: the outer bean wraps one AddrInfoBean, whose getters
 * return the owner address and coordinates as received.
 */
package com.pelvenix.operation.webview;

/**
 * Page request to navigate to an address (show_map_toApp).
 */
public class ShowMapToAppBean {
    private AddrInfoBean addrInfo;

    public AddrInfoBean getAddrInfo() {
        return addrInfo;
    }

    public static class AddrInfoBean {
        private String ownerAddress;
        /**
         * Coordinates that are never set stay at Java's default of 0.0.
         */
        private double latitude;
        private double longitude;

        public String getOwnerAddress() {
            return ownerAddress;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
