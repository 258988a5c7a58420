// Stand-in for CompressHelper's StringUtil (no registry serves the library): the one member the app calls.
package com.nanchen.compresshelper;

public class StringUtil {

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
