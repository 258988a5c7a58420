/*
 * Holds one image URL. The setter returns this so calls can be chained.
 */
package com.pelvenix.operation.ui.viewmodel;

public class ImageViewModel {
    String imgUrl;

    public ImageViewModel setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
