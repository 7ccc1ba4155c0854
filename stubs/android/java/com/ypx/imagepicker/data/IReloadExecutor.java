// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.data;

/** Handed to a presenter's item-click hook; the stand-in passes none (null). */
public interface IReloadExecutor {
}
