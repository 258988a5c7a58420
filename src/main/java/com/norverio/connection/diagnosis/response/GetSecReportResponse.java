package com.norverio.connection.diagnosis.response;

/**
 * A page of self-check reports. Its fields come with the screens that read them.
 */
public class GetSecReportResponse {
}
