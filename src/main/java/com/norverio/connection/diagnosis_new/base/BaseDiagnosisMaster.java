package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;

/**
 * Runs the diagnosis of one inverter protocol; the subclass knows the protocol.
 */
public abstract class BaseDiagnosisMaster {
    protected final DiagnosisParam diagnosisParam;

    protected BaseDiagnosisMaster(DiagnosisParam diagnosisParam) {
        this.diagnosisParam = diagnosisParam;
    }
}
