package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;

/**
 * The diagnosis of the HS2 protocol family (types 0059 to 005E).
 */
public class Hs2DiagnosisMaster extends BaseDiagnosisMaster {

    public Hs2DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }
}
