/*
 * Signs request parameters. toEncodeMap adds a time stamp, a default clientId and two fixed
 * fields, drops nulls and sorts the keys. It then joins the non-blank pairs, appends the key,
 * hashes that string and stores the result as signature, with the names it signed in signParams.
 * The other entry points feed it: object2Map turns a bean into a map first, addRequestSignature
 * signs an OkHttp request's query parameters, and addRequestBodySignature rewrites empty, form or
 * multipart bodies so they carry the signed fields. Maps are changed in place and returned.
 */
package com.pelvenix.operation.share;

import android.text.TextUtils;

import com.pelvenix.operation.utils.SecuritySHA1Utils;
import com.pelvenix.operation.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class SaltEnCodeHelper {

    private static final Gson GSON = new Gson();
    /**
     * Round-trips the object through Gson JSON to get a plain map. Gson leaves out null fields and
     * reads numbers back as Double, so an int field 5 is signed and sent as 5.0. Null gives an
     * empty, mutable map.
     */
    private static Map<String, Object> object2Map(Object object) {
        if (object == null) {
            return new HashMap<>();
        }
        return GSON.fromJson(GSON.toJson(object), new TypeToken<Map<String, Object>>() {}.getType());
    }


    /**
     * The single-argument overloads always use the fixed key, while getEncodeMap lets the caller
     * pass one; all of them end in the four-argument version.
     */
    public static Map<String, Object> toEncodeMap(Object object) {
        return toEncodeMap(object2Map(object), "YOUR_SIGNATURE_KEY");
    }

    public static Map<String, Object> toEncodeMap(Map<String, Object> map) {
        return toEncodeMap(map, "YOUR_SIGNATURE_KEY");
    }

    public static Map<String, Object> getEncodeMap(Object object, String key) {
        return toEncodeMap(object2Map(object), key);
    }

    public static Map<String, Object> toEncodeMap(Map<String, Object> map, String key) {
        // Set on every call, so signing the same map twice replaces the earlier time stamp; a
        // clientId the caller already supplied is kept.
        map.put("timeStamp", System.currentTimeMillis());
        if (!map.containsKey("clientId")) {
            map.put("clientId", "pelvenix-app");
        }
        map.put("trimParam1", "trimParam1");
        map.put("trimParam2", "trimParam2");
        // Runs before sorting, so null values never reach String.valueOf, which would turn them
        // into the text null and sign it.
        filterNullValue(map);
        Object[] keys = map.keySet().toArray();
        // Keys are Strings, so this is plain lexical order; input keys a and b give a, b,
        // clientId, timeStamp, trimParam1, trimParam2.
        Arrays.sort(keys);
        StringBuilder paramString = new StringBuilder();
        StringBuilder signParamsString = new StringBuilder();
        for (Object param : keys) {
            // Values that are blank after trimming are left out of both the joined string and
            // signParams, but they stay in the map and are still sent.
            if (!TextUtils.isEmpty(String.valueOf(map.get(param)).trim())) {
                if (paramString.length() > 0) {
                    paramString.append("&");
                }
                if (signParamsString.length() > 0) {
                    signParamsString.append(",");
                }
                paramString.append(param).append("=").append(String.valueOf(map.get(param)).trim());
                signParamsString.append(param);
            }
        }
        // With a=1 and b=" 2" this yields
        // a=1&b=2&clientId=pelvenix-app&timeStamp=<millis>&trimParam1=trimParam1&trimParam2=trimParam2&key=<key>.
        paramString.append("&key=").append(key);

        try {
            // The joined string goes through StringUtils.stringToMD5, then
            // SecuritySHA1Utils.shaEncode, and is upper-cased. signature and signParams are added
            // after the string is built, so neither is part of what is hashed.
            String signature = SecuritySHA1Utils.shaEncode(StringUtils.stringToMD5(paramString.toString())).toUpperCase();
            map.put("signature", signature);
        } catch (Exception e) {
            // If hashing throws, the map goes out without a signature but still with signParams.
            e.printStackTrace();
        }
        map.put("signParams", signParamsString.toString());
        return map;
    }

    private static void filterNullValue(Map<String, Object> map) {
        if (map != null) {
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (map.get(key) == null) {
                    map.remove(key);
                    // Removing through the map invalidates the old iterator, so the scan restarts
                    // with a fresh one from the first key. Keys already checked are simply checked
                    // again.
                    iterator = map.keySet().iterator();
                }
            }
        }
    }

    public static Map<String, Object> addRequestSignature(Request request) {
        HttpUrl httpUrl = request.url();
        Map<String, Object> encodeMap = new HashMap<>();
        // For a repeated name, queryParameter returns only its first value, so later values are
        // neither copied nor signed.
        for (String name : httpUrl.queryParameterNames()) {
            encodeMap.put(name, httpUrl.queryParameter(name));
        }
        String signature = httpUrl.queryParameter("signature");
        // An existing signature parameter sends back the copied parameters unchanged; otherwise
        // the copy is signed with the fixed key.
        if (TextUtils.isEmpty(signature)) {
            return toEncodeMap(encodeMap,"YOUR_SIGNATURE_KEY");
        }
        return encodeMap;
    }

    public static RequestBody addRequestBodySignature(Request request) throws IOException {
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Writes the whole body into memory to inspect its text; for a multipart body this
            // includes any file parts.
            request.body().writeTo(buffer);
            Charset charset = null;
            MediaType mediaType = request.body().contentType();
            if (mediaType != null) {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            String bodyJsonString = buffer.readString(charset);
            // An empty body is replaced by a form holding only the common signed fields.
            if (TextUtils.isEmpty(bodyJsonString)) {
                Map<String, Object> encodeMap = getDefaultEncodeMap();
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (String key : encodeMap.keySet()) {
                    formBuilder.add(key, String.valueOf(encodeMap.get(key)));
                }
                return formBuilder.build();
            }
            // This is a plain substring test: body text that contains the word anywhere, in a name
            // or a value, counts as already signed and is returned as it is.
            if (!bodyJsonString.contains("signature")) {
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    Map<String, Object> sourceMap = new HashMap<>();
                    for (int i = 0; i < formBody.size(); i++) {
                        sourceMap.put(formBody.name(i), formBody.value(i));
                    }
                    // Form fields are signed along with the common fields and rebuilt into a new
                    // form. FormBody.value gives decoded values, so the signature covers the
                    // decoded text.
                    Map<String, Object> encodeMap = toEncodeMap(sourceMap, "YOUR_SIGNATURE_KEY");
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (String key : encodeMap.keySet()) {
                        formBuilder.add(key, String.valueOf(encodeMap.get(key)));
                    }
                    return formBuilder.build();
                } else if (request.body() instanceof MultipartBody) {
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(((MultipartBody) request.body()).type());
                    // Only the common fields are signed here; the original parts are appended
                    // unchanged after them and are not covered by the signature.
                    Map<String, Object> encodeMap = toEncodeMap(new HashMap<>(), "YOUR_SIGNATURE_KEY");
                    for (String key : encodeMap.keySet()) {
                        bodyBuilder.addFormDataPart(key, String.valueOf(encodeMap.get(key)));
                    }
                    MultipartBody body = (MultipartBody) request.body();
                    List<MultipartBody.Part> partList = body.parts();
                    for (MultipartBody.Part part : partList) {
                        bodyBuilder.addPart(part);
                    }
                    return bodyBuilder.build();
                }
            }
            // Bodies of any other type pass through without a signature.
            return request.body();
        }
        return null;
    }


    public static Map<String, Object> getDefaultEncodeMap() {
        return toEncodeMap(object2Map(null), "YOUR_SIGNATURE_KEY");
    }
}
