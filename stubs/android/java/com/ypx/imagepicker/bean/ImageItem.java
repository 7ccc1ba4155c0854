// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.ypx.imagepicker.widget.cropimage.Info;

import java.io.Serializable;

/** One image: its file path, content uri, mime type and size; after a crop, the cropped file. */
public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    public int width;
    public int height;
    private String uri;
    private String cropUrl;
    private Info cropRestoreInfo;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public void setUri(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(path) && uri == null;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public void setCropRestoreInfo(Info cropRestoreInfo) {
        this.cropRestoreInfo = cropRestoreInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        return TextUtils.equals(path, other.path) && TextUtils.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.hashCode()) * 31 + (uri == null ? 0 : uri.hashCode());
    }
}
