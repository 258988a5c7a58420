/*
 * Loads a URL into an ImageView with Glide's default options, using the given context for the
 * request.
 */
package com.pelvenix.operation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading shortcuts over Glide.
 */
public class GlideUtil {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
