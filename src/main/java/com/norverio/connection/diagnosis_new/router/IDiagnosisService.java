package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The install diagnosis, reached through the router at "/diagnosis/DiagnosisService": runs the
 * diagnosis of a freshly initialised inverter behind its module.
 */
public interface IDiagnosisService extends IProvider {

    void goDiagnosis(String moduleSn, String deviceSn, String deviceTypeCode, int masterAddress);
}
