package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * An order as its service person works on it: the launcher's remarks (text, voice note and its
 * length in seconds, photos), who repairs it, the repair result, the launcher's opinion and any
 * refund.
 */
public class OrderDetailReceive implements Serializable {
    private String desComment;
    private String desVoice;
    private String desVoiceLen;
    private String desPhotos;
    private String receiveUserName;
    private String receivePhone;
    private String distance;
    private String estimateTime;
    private String serviceLevel;
    private String repairResult;
    private String checkOpinion;
    private String refundAmount;
    private String refundReason;

    public String getDesComment() {
        return desComment;
    }

    public String getDesVoice() {
        return desVoice;
    }

    public String getDesVoiceLen() {
        return desVoiceLen;
    }

    public String getDesPhotos() {
        return desPhotos;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getDistance() {
        return distance;
    }

    /** The date the chosen service person said the repair is done by. */
    public String getEstimateTime() {
        return estimateTime;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public String getRepairResult() {
        return repairResult;
    }

    public String getCheckOpinion() {
        return checkOpinion;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }
}
