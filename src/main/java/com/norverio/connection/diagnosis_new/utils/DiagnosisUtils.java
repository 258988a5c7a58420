/*
 * Maps protocol or device-type codes to the HS2 diagnosis-device scheme. A private check compares
 * the upper-cased code with a fixed set of six codes. Both the public yes/no test and the factory
 * that builds an Hs2DiagnosisMaster go through that check.
 */
package com.norverio.connection.diagnosis_new.utils;

import android.text.TextUtils;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.helper.Hs2DiagnosisMaster;

public class DiagnosisUtils {

    /**
     * 是否是诊断仪协议的方案
     */
    public static boolean withDiagnosisDevice(String protocolNo) {
        if (isHs2MethodWithDiagnosisDevice(protocolNo)) {
            return true;
        }
        return false;
    }

    /**
     * 获取诊断仪协议
     */
    public static BaseDiagnosisMaster getDiagnosisMaster(DiagnosisParam diagnosisParam) {
        //hs2
        if (isHs2MethodWithDiagnosisDevice(diagnosisParam.deviceTypeCode)) {
            return new Hs2DiagnosisMaster(diagnosisParam);
        }

        // Codes outside the HS2 set, or empty codes, give null, so callers must check the result.
        return null;
    }

    //是否支持兼容诊断仪模块
    public static boolean isSupportDiagnosisModule(String dtc) {
        if (TextUtils.isEmpty(dtc)) {

            return false;
        }

        // Upper-casing makes the test case-insensitive, so for example "xaio3y" matches.
        return dtc.toUpperCase().contains("AIO3");
    }


    //Hs2
    private static boolean isHs2MethodWithDiagnosisDevice(String protocolNo) {
        if (TextUtils.isEmpty(protocolNo)) {
            return false;
        }

        switch (protocolNo.toUpperCase()) {
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
                return true;
        }
        return false;
    }
}
