package com.norverio.connection.diagnosis.response;

/**
 * One self-check report. Its fields come with the screens that read them.
 */
public class ReportDetail {
}
