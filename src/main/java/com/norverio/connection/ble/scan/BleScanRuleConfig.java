/*
 * Holds how long a scan may run. A new config and a fresh Builder both start at DEFAULT_SCAN_TIME,
 * and build() copies the builder's value as given, without checks.
 */
package com.norverio.connection.ble.scan;

/**
 * Scan rules: how long a scan runs before it stops by itself.
 */
public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = DEFAULT_SCAN_TIME;

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
