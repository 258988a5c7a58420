package com.pelvenix.operation.utils.videoprocess;

import android.content.Context;
import android.net.Uri;

/**
 * Shrinks a large video before upload. Re-encoding at a lower size is not available in this
 * build, so the job reports an error and the caller does not upload the video.
 */
public class VideoProcessorUtil {
    public static void executeScaleVideo(Context context, Uri uri, int sizeMb, OnVideoProcessorListener listener) {
        listener.onStart();
        listener.onError();
    }
}
