package com.pelvenix.operation.ui.chart_new.reponse;

/**
 * Reply bean of a cloud endpoint; the app reads none of its fields yet.
 */
public class GetChartDeviceAndYearInfoResponse {
}
