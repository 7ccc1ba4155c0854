// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.bean;

/**
 * A folder of images. The stand-in lists all images as one set and has no folder list, so it hands
 * no ImageSet out; the type only exists for the controller views' callback.
 */
public class ImageSet {
}
