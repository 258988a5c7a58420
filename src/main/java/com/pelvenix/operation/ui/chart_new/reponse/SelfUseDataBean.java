package com.pelvenix.operation.ui.chart_new.reponse;

/**
 * A storage plant's totals of the period (kWh): PV, load, self-consumed, sold and bought.
 */
public class SelfUseDataBean {
    private String pvElec;
    private String useElec;
    private String pvSelfConsumedElec;
    private String sellElec;
    private String buyElec;
}
