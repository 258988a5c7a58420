/*
 * Static feature switches: server switching follows Customer.isESajHome(), while install diagnosis
 * is always off.
 */
package com.norverio.connection.config;

import com.norverio.connection.Customer;

public class LocalFunConfig {

    public static boolean isEnableChangeServer() {
        // 是否支持切换服务器
        return Customer.isESajHome();
    }

    public static boolean enableInstallDiagnosis() {
        // 是否支持安装诊断
        return false;
    }

}
