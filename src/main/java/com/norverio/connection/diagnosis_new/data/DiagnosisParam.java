package com.norverio.connection.diagnosis_new.data;

/**
 * What a diagnosis runs on: the inverter's type code (its protocol).
 */
public class DiagnosisParam {
    public String deviceTypeCode;
}
