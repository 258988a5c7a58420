package com.pelvenix.operation.utils.videoprocess;

/**
 * Progress of a video processing job.
 */
public interface OnVideoProcessorListener {
    void onStart();

    void onSuccessResult(String filePath);

    void onError();
}
