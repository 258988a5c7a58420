package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * One O&M repair order. status: 1 waiting to be received, 2 waiting for the launcher to confirm a
 * receiver, 3 being repaired, 4 waiting for acceptance, 6 waiting for evaluation; currentStatus
 * marks a cancel or refund in progress (7, 11, 12). launchUserId is the user who asked for the
 * repair, receiveId the service person chosen; overDate is the deadline for receiving it.
 */
public class OperationOrder implements Serializable {
    private String orderNo;
    private String plantName;
    private String plantUid;
    private String address;
    private String latitude;
    private String longitude;
    private String contactName;
    private String contactPhone;
    private String deviceBrand;
    private String desComment;
    private String desVoice;
    private String desVoiceLen;
    private String desPhotos;
    private String status;
    private String currentStatus;
    private String isEvaluate;
    private String launchUserId;
    private String launchUserName;
    private String receiveId;
    private String receiveUserName;
    private String price;
    /** The price the launcher offers, and the kind of work and of fault asked for. */
    private String offerPrice;
    private String perationTypeName;
    private String questionTypeNames;
    private String createDate;
    private String overDate;
    private String cancelTime;
    private String cancelReason;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getContactName() {
        return contactName;
    }

    /** The contact on site, as the service side names it. */
    public String getContacts() {
        return contactName;
    }

    /** The plant's address, as the service side names it. */
    public String getPlantAddress() {
        return address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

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

    public String getStatus() {
        return status;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public String getLaunchUserId() {
        return launchUserId;
    }

    public String getLaunchUserName() {
        return launchUserName;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPerationTypeName() {
        return perationTypeName;
    }

    public String getQuestionTypeNames() {
        return questionTypeNames;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOverDate() {
        return overDate;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }
}
