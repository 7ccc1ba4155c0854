/*
 * Wraps Glide requests that load a URL, file or drawable resource into an ImageView with a chosen
 * crop, size, placeholder or corner shape. Instance methods are reached through a lazily created
 * singleton, and the static methods are called directly. resourceIdToUri turns a drawable id into
 * a URI for the resource overloads. loadTransform builds the rounded placeholder that
 * displayRadiusImage shows while its URL loads. getValue and Bitmap2StrByBase64 are a reflection
 * helper and an encoding helper that use no Glide state.
 */
package com.ralveno.ringshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralveno.common.util.GlideRoundTransform;
import com.ralveno.ringshow.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

public class GlideUtils {
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    private GlideUtils() {

    }

    /**
     * The holder class is initialised only on this first call, so the instance is created lazily,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    public final static GlideUtils getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    private static class ImageLoaderHolder {
        private final static GlideUtils INSTANCE = new GlideUtils();
    }


    public void displayImageThumbnail(Context context, File file, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // thumbnail(0.5f) first shows a copy decoded at half the target size, then replaces it
        // with the full image when that finishes.
        Glide.with(context)
                .load(file).thumbnail(0.5f).apply(requestOptions).into(imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context)
                .load(url).apply(requestOptions).into(imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView, int error) {
        RequestOptions requestOptions = new RequestOptions();
        // The error drawable is shown in place of the image when the URL fails to load.
        requestOptions.centerCrop().error(error);
        Glide.with(context)
                .load(url).apply(requestOptions).into(imageView);
    }

    public void displayImage(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file).into(imageView);
    }

    public void displayImage(Context context, File file, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        // override fixes the decoded size in pixels instead of using the ImageView's measured
        // size.
        requestOptions.override(width, height);
        Glide.with(context)
                .load(file).apply(requestOptions).into(imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.override(width, height);
        requestOptions.placeholder(R.drawable.w_540);
        Glide.with(context)
                .load(url).apply(requestOptions).into(imageView);
    }

    public void displayImageAsGif(Context context, String url, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.override(width, height);
        requestOptions.placeholder(R.drawable.w_540);
        // asBitmap decodes the source as a still bitmap, so an animated GIF shows a single frame
        // here.
        Glide.with(context)
                .asBitmap()
                .load(url).apply(requestOptions).into(imageView);
    }

    public void displayImage(Context context, int drawable, ImageView imageView) {
        Glide.with(context)
                .load(resourceIdToUri(context, drawable)).into(imageView);
    }

    public void displayCricleImage(Context context, int id, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new GlideCircleTransform(context));
        Glide.with(context)
                .load(resourceIdToUri(context, id))
                .apply(requestOptions)
                .into(imageView);
    }


    public void displayCricleImage(Context context, String url, ImageView imageView, int error) {
        // A null context skips the load without a word instead of passing null to Glide.with.
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop().error(error);
            requestOptions.transform(new CircleCrop());
            Glide.with(context)
                    .load(url).apply(requestOptions).into(imageView);
        }
    }

    public void displayCricleImage(Context context, String url, ImageView imageView) {
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new CircleCrop());
            Glide.with(context)
                    .load(url).apply(requestOptions).into(imageView);
        }
    }

    public static void displayRadiusImage(Context context, String url, ImageView imageview, int placeholder) {
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches the transformed result on disk; the 10 dp corner radius is converted to
        // pixels by UIUtils.dip2px.
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform(context, UIUtils.dip2px(10)))
                .placeholder(placeholder);
        Glide.with(context)
                .load(url).thumbnail(loadTransform(context, placeholder, UIUtils.dip2px(10))).apply(requestOptions).into(imageview);
    }

    public static void displayCricleImage(Context context, File file, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new GlideCircleTransform(context));
        Glide.with(context).load(file).apply(requestOptions).into(imageView);
    }

    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName()
                + FOREWARD_SLASH + resourceId);
    }

    public static String Bitmap2StrByBase64(Bitmap bit) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 40 makes the JPEG, and so the string, smaller at the cost of detail.
            bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
            byte[] bytes = bos.toByteArray();
            // Base64.DEFAULT also breaks the encoded text into lines.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {

        }
        // Reached after any exception, such as one from a null bitmap, so callers must handle a
        // null result.
        return null;
    }

    public static Object getValue(Object o, String fieldName) throws Exception {
        if (o == null) {
            return null;
        }
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class clazz = o.getClass();
        // getDeclaredField sees only the fields declared by that exact class, so a miss moves up
        // to the superclass. The search stops before Object and returns the match from the most
        // derived class, or null if no class declares the name.
        while (clazz != Object.class) {
            Field f = null;
            try {
                f = clazz.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(o);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Centre-cropped request for a drawable id with corners rounded by radius pixels.
     * displayRadiusImage uses it as a thumbnail.
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, int res, int radius) {
        return Glide.with(context).load(res).apply(new RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(context, radius)));
    }
}
