// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PBitmapUtils {
    /** Saves into the app's pictures folder; returns the file path, or "Exception:..." on failure. */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (bitmap == null) return "Exception: no bitmap";
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File file = new File(dir, fileName + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "Exception:" + e.getMessage();
        }
    }

    /** Saves into the shared pictures collection; returns the new content uri, or Uri.EMPTY on failure. */
    public static Uri saveBitmapToDCIM(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (bitmap == null) return Uri.EMPTY;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return Uri.EMPTY;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, 90, out);
            return uri;
        } catch (Exception e) {
            return Uri.EMPTY;
        }
    }
}
