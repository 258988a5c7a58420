package com.pelvenix.operation.event;

/**
 * A plant picture was uploaded: screens showing the plant swap in the new picture (its address,
 * and its base64 data for at once).
 */
public class UploadPlantImageEvent {

    private String plantUid;
    private String image;
    private String base64;

    public UploadPlantImageEvent(String plantUid, String image, String base64) {
        this.plantUid = plantUid;
        this.image = image;
        this.base64 = base64;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public String getImage() {
        return image;
    }

    public String getBase64() {
        return base64;
    }
}
