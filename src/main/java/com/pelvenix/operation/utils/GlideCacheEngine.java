/*
 * Turns a media URL into the path of a local copy, for the picture selector's cache hook, by
 * having Glide download the URL or reuse its cached file; one shared instance is handed out by a
 * synchronized factory.
 */
package com.pelvenix.operation.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * Cache lookup for the picture selector: the local file Glide holds for a URL.
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    /**
     * Synchronized, so two threads calling at once on first use still get the same instance.
     */
    public static synchronized GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // Blocks the calling thread until Glide has the file; any failure, including
            // interruption, ends in the empty string below.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
