package com.pelvenix.operation.ui.view;

/**
 * Progress of the avatar upload.
 */
public interface IUploadImageView extends IView {
    void updateHeadImgStart();

    void updateHeadImgSuccess();

    void updateHeadImgFailed();
}
