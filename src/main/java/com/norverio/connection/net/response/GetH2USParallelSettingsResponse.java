package com.norverio.connection.net.response;

/**
 * Parallel settings of an H2 US device. Its fields come with the screens that read them.
 */
public class GetH2USParallelSettingsResponse {
}
