package com.pelvenix.operation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvenix.operation.AppContext;

/**
 * Stored server choice: the network node (tag, site, display name, domain URL) picked on the
 * login screen, and the URL typed for the INPUT environment. ApiConstants reads them.
 */
public class EnvironmentUtils {
    private static final String SP_NAME = "environment";
    private static final String KEY_NODE_TAG = "network_node_tag";
    private static final String KEY_NODE_SITE = "node_site";
    private static final String KEY_NODE_SITE_NAME = "node_site_name";
    private static final String KEY_DOMAIN_URL = "network_domain_url";
    private static final String KEY_INPUT_URL = "input_url";

    private static SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Whether a network node has been chosen. */
    public static boolean isSetNetworkNodeTag() {
        return sp().getBoolean(KEY_NODE_TAG, false);
    }

    public static void setNetworkNodeTag(boolean isSet) {
        sp().edit().putBoolean(KEY_NODE_TAG, isSet).apply();
    }

    public static String getNodeSite() {
        return sp().getString(KEY_NODE_SITE, "");
    }

    public static void setNodeSite(String site) {
        sp().edit().putString(KEY_NODE_SITE, site).apply();
    }

    public static String getNodeSiteName() {
        return sp().getString(KEY_NODE_SITE_NAME, "");
    }

    public static void setNodeSiteName(String name) {
        sp().edit().putString(KEY_NODE_SITE_NAME, name).apply();
    }

    /** Domain of the chosen node, ending in "/"; ApiConstants appends the API path. */
    public static String getNetworkDomainUrl() {
        return sp().getString(KEY_DOMAIN_URL, "");
    }

    public static void setNetworkDomainUrl(String domainUrl) {
        sp().edit().putString(KEY_DOMAIN_URL, domainUrl).apply();
    }

    public static String getInputUrl() {
        return sp().getString(KEY_INPUT_URL, "");
    }

    public static void setInputUrl(String url) {
        sp().edit().putString(KEY_INPUT_URL, url).apply();
    }
}
