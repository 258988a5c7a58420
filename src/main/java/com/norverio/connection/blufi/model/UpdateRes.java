package com.norverio.connection.blufi.model;

/**
 * Result of a module firmware upgrade as the module reports it: the device serial, the result
 * code (0 is success) and whether the result still has to be uploaded to the cloud.
 */
public class UpdateRes {

    private String sn;
    private int result;
    private boolean uploadResult;

    public String getSn() {
        return sn;
    }

    public int getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result == 0;
    }

    public boolean needUploadResult() {
        return uploadResult;
    }
}
