// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.activity.PickerActivity;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Opens the crop screen on the image at path; the listener gets the cropped image. */
    public static void crop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, String path,
                            OnImagePickCompleteListener listener) {
        PickerActivity.start(activity, presenter, null, cropConfig.getCropInfo(), path, listener);
    }

    public static class MultiPickerBuilder {
        private final IPickerPresenter presenter;
        private final BaseSelectConfig config = new BaseSelectConfig();

        MultiPickerBuilder(IPickerPresenter presenter) {
            this.presenter = presenter;
        }

        public MultiPickerBuilder setColumnCount(int columnCount) {
            config.setColumnCount(columnCount);
            return this;
        }

        public MultiPickerBuilder setMaxCount(int maxCount) {
            config.setMaxCount(maxCount);
            return this;
        }

        public MultiPickerBuilder mimeTypes(MimeType... types) {
            config.getMimeTypes().addAll(Arrays.asList(types));
            return this;
        }

        public MultiPickerBuilder filterMimeTypes(MimeType... types) {
            config.getFilterMimeTypes().addAll(Arrays.asList(types));
            return this;
        }

        /** The stand-in has no preview screen: a tap always ticks or unticks the image. */
        public MultiPickerBuilder setPreview(boolean preview) {
            return this;
        }

        /** Opens the grid of the device's images; the listener gets the ticked ones. */
        public void pick(Activity activity, OnImagePickCompleteListener listener) {
            PickerActivity.start(activity, presenter, config, null, null, listener);
        }
    }
}
