// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.widget.cropimage;

import java.io.Serializable;

/** Where the user left the image in a crop view: zoom and offset, to restore it later. */
public class Info implements Serializable {
    final float scale;
    final float dx;
    final float dy;

    Info(float scale, float dx, float dy) {
        this.scale = scale;
        this.dx = dx;
        this.dy = dy;
    }
}
