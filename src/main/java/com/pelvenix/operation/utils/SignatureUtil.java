package com.pelvenix.operation.utils;

import android.net.Uri;

import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.share.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs web page URLs for the cloud's H5 pages: the user's passKey and token, language, app
 * version and project name, with the request signature, are added as query parameters.
 */
public class SignatureUtil {
    public static String getWebUrlString(String url) {
        if (url == null) {
            return "";
        }
        Map<String, Object> map = new HashMap<>();
        User user = AuthManager.getInstance().getUser();
        if (user != null) {
            map.put("passKey", user.getUserUid());
            map.put("token", user.getToken());
        }
        map.put("lang", Utils.getLanguageEnv());
        map.put("appVersion", Utils.getPackageVersionName());
        map.put("appProjectName", "op4b");
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> e : SaltEnCodeHelper.toEncodeMap(map).entrySet()) {
            builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build().toString();
    }
}
