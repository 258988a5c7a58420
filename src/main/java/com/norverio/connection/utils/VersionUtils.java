/*
 * isOver1038 returns true for every input, null included, without reading it.
 */
package com.norverio.connection.utils;

public class VersionUtils {

    public static boolean isOver1038(String strVer){
        return true;
    }
}
