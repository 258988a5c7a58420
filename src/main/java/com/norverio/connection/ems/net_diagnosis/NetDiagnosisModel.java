package com.norverio.connection.ems.net_diagnosis;

/**
 * The result of the module's last network check; "--" until a check has answered.
 */
public class NetDiagnosisModel {
    public String router = "--";
    public String server = "--";
}
