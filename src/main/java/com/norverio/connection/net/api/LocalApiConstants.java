package com.norverio.connection.net.api;

/**
 * Base URL and project name of the cloud the module calls, set by the host before remote work.
 */
public class LocalApiConstants {

    private static final LocalApiConstants instance = new LocalApiConstants();
    private String url;
    private String appProjectName;

    public static LocalApiConstants getInstance() {
        return instance;
    }

    public void setUrl(String baseUrl, String appProjectName) {
        this.url = baseUrl;
        this.appProjectName = appProjectName;
    }

    public String getUrl() {
        return url;
    }
}
