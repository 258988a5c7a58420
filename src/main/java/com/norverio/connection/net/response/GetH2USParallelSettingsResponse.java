package com.norverio.connection.net.response;

/**
 * Parallel settings of an H2 US device: its mode ("0" single, "1" in parallel), the number of
 * inverters in parallel and this one's ID.
 */
public class GetH2USParallelSettingsResponse {
    private String parallelMode;
    private String parallelNumber;
    private String parallelId;

    public String getParallelMode() {
        return parallelMode;
    }

    public String getParallelNumber() {
        return parallelNumber;
    }

    public String getParallelId() {
        return parallelId;
    }
}
