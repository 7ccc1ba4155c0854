/*
 * Loads images into ImageViews with Glide: static methods take a URL string and apply center-crop
 * or circle-crop, while the singleton's instance method turns a drawable resource id into an
 * android.resource Uri through resourceIdToUri before loading.
 */
package com.ralveno.common.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Static Glide helpers, plus a singleton for loading drawable resources.
 */
public class GlideUtils {
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void displayCricleImage(Context context, String url, ImageView imageView) {
        // A null context returns without loading, whereas displayImage passes its context straight
        // to Glide.with.
        if (context != null) {
            Glide.with(context).load(url).apply(new RequestOptions().transform(new CircleCrop())).into(imageView);
        }
    }

    public void displayImage(Context context, int drawable, ImageView imageView) {
        Glide.with(context).load(resourceIdToUri(context, drawable)).into(imageView);
    }

    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }
}
