/*
 * Holds a Gson-parsed reply that describes a window activity. It carries an error code and
 * message, two picture strings, a countdown flag with its countdown text, and a window rule
 * number. Gson fills the private fields through the serialized key names, and the getters and
 * setters serve the app's own code. Unlike the Respone_* replies, this one reads plain error_code
 * and error_msg keys.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

public class GetWindowsActivityResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("picturesLinking")
    private String picturesLinking;
    @SerializedName("activePicture")
    private String activePicture;
    /**
     * The flag is an int, so a reply without countDownFlag leaves it at 0, never null; windowRule
     * behaves the same way.
     */
    @SerializedName("countDownFlag")
    private int countDownFlag;
    @SerializedName("countDown")
    private String countDown;
    @SerializedName("windowRule")
    private int windowRule;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPicturesLinking() {
        return picturesLinking;
    }

    public void setPicturesLinking(String picturesLinking) {
        this.picturesLinking = picturesLinking;
    }

    public String getActivePicture() {
        return activePicture;
    }

    public void setActivePicture(String activePicture) {
        this.activePicture = activePicture;
    }

    public int getCountDownFlag() {
        return countDownFlag;
    }

    public void setCountDownFlag(int countDownFlag) {
        this.countDownFlag = countDownFlag;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public int getWindowRule() {
        return windowRule;
    }

    public void setWindowRule(int windowRule) {
        this.windowRule = windowRule;
    }
}
