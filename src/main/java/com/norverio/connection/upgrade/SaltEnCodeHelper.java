/*
 * Turns request objects into parameter maps and signs them for the cloud API. object2Map flattens
 * a bean through a Gson JSON round trip. toEncodeMap stamps the map with the current time, builds
 * a sorted key=value string that ends with the key, hashes it, and adds the signature and the list
 * of signed keys to that same map. getEnString separately Base64-encodes a secret's UTF-8 bytes.
 */
package com.norverio.connection.upgrade;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvenix.operation.utils.SecuritySHA1Utils;
import com.pelvenix.operation.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SaltEnCodeHelper {
    public static final String SALT_KEY = "YOUR_SALT_KEY";
    private static final Gson GSON = new Gson();

    /**
     * Gson reads JSON numbers back as Double, so an int field 5 appears in the map, and in the
     * signed string, as 5.0. A null object gives a new empty HashMap.
     */
    public static Map<String, Object> object2Map(Object obj) {
        if (obj != null) {
            String strJson = GSON.toJson(obj);
            Map<String, Object> map = GSON.fromJson(strJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            return map;
        } else {
            return new HashMap<>();
        }
    }

    public static Map<String, Object> getEncodeMap(Object reqBean, String key) {
        Map<String, Object> paramsMap = object2Map(reqBean);
        return toEncodeMap(paramsMap, key);
    }

    /**
     * Signs the map with the module's salt key.
     */
    public static Map<String, Object> toEncodeMap(Map<String, Object> paramsMap) {
        return toEncodeMap(paramsMap, SALT_KEY);
    }

    /**
     * A secret (such as a module's Bluetooth password) as the cloud takes it: its UTF-8 bytes in
     * Base64, so that the cloud can hand it to the module again.
     */
    public static String getEnString(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Mutates and returns the given map, and any existing timeStamp is overwritten. Example: {b=2,
     * a= 1 } yields "a=1&b=2&timeStamp=<millis>&key=<key>" and signParams "a,b,timeStamp".
     */
    public static Map<String, Object> toEncodeMap(Map<String, Object> paramsMap, String key) {
        paramsMap.put("timeStamp", System.currentTimeMillis());
        Object[] sortKeys = paramsMap.keySet().toArray();
        Arrays.sort(sortKeys);
        StringBuilder sb = new StringBuilder();
        StringBuilder signPrarms = new StringBuilder();

        for (Object k : sortKeys) {
            // Skips values whose text is empty, while a null value becomes the text "null" and is
            // still signed. Trimming applies only to the signed text, not to the values sent.
            if (!TextUtils.isEmpty(String.valueOf(paramsMap.get(k)))) {
                if (sb.length() > 0) sb.append("&");
                if (signPrarms.length() > 0) signPrarms.append(",");
                sb.append(k).append("=").append(String.valueOf(paramsMap.get(k)).trim());
                signPrarms.append(k);
            }
        }

        sb.append("&key=").append(key);
        String beforemd5 = sb.toString();
        try {
            // The string goes through StringUtils.stringToMD5, then SecuritySHA1Utils.shaEncode,
            // and is uppercased. If this throws, no signature is added but signParams still is.
            String aftersign = SecuritySHA1Utils.shaEncode(StringUtils.stringToMD5(beforemd5)).toUpperCase();
            paramsMap.put("signature", aftersign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsMap.put("signParams", signPrarms.toString());
        return paramsMap;
    }
}
