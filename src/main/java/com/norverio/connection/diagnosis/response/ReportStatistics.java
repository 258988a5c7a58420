package com.norverio.connection.diagnosis.response;

/**
 * Counts of a device's self-check reports. Its fields come with the screens that read them.
 */
public class ReportStatistics {
}
