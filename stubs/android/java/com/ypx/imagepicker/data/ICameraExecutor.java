// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.data;

/** Handed to a presenter that takes over the camera tile; the stand-in shows no camera tile. */
public interface ICameraExecutor {
}
