/*
 * Supplies the image picker with Glide-based loading: both bindImage variants load a URI into an
 * ImageView through the application context, showing the launcher icon while loading and on error,
 * with no fade-in.
 */
package com.pelvenix.operation.utils.imageutil.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.imnjh.imagepicker.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {
        // override decodes at width by height pixels, so thumbnails are not loaded at full size.
        Glide.with(AppContext.getInstance())
            .load(uri)
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)
            .override(width, height)
            .dontAnimate()
            .into(imageView);
    }


    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        Glide.with(AppContext.getInstance())
            .load(uri)
            .placeholder(R.drawable.ic_launcher)
            .error(R.drawable.ic_launcher)
            .dontAnimate()
            .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Center-crop keeps the aspect ratio, fills the whole view and trims whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        // Plain ImageView with default scaling, unlike createImageView.
        return new ImageView(context);
    }
}
