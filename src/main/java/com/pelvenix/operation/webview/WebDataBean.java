package com.pelvenix.operation.webview;

/**
 * Page request to the app (jump_app): the method code, its status and file type, and parameters.
 */
public class WebDataBean {
    private String method;
    private String status;
    private int fileType;
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    public String getStatus() {
        return status;
    }

    public int getFileType() {
        return fileType;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
