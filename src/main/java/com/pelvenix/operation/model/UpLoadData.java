package com.pelvenix.operation.model;

/**
 * Upload state handed to the web page as JSON: the stored file, its URL, the file type, the
 * progress in percent and the status (0 uploading, 1 done, 2 failed).
 */
public class UpLoadData {
    private String data;
    private String dataUrl;
    private int fileType;
    private int rate;
    private int status;

    public UpLoadData(String data, String dataUrl, int fileType, int rate, int status) {
        this.data = data;
        this.dataUrl = dataUrl;
        this.fileType = fileType;
        this.rate = rate;
        this.status = status;
    }
}
