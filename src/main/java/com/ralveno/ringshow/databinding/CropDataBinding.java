/*
 * Gives typed access to the module_crop_activity layout, whose only named view is the image picker
 * library's CropImageView, and to one bindable CropModel held as vm. Static inflate overloads
 * build a new tree from that layout, and bind overloads wrap an existing one. A subclass
 * implements setVm.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ypx.imagepicker.widget.cropimage.CropImageView;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.CropModel;

public abstract class CropDataBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id cropView.
   */
  @NonNull
  public final CropImageView cropView;

  /**
   * Null until setVm stores a model. getVm returns it unchanged.
   */
  @Bindable
  protected CropModel mVm;

  protected CropDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
  }

  public abstract void setVm(@Nullable CropModel vm);

  @Nullable
  public CropModel getVm() {
    return mVm;
  }

  @NonNull
  public static CropDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CropDataBinding>inflateInternal(inflater, R.layout.module_crop_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CropDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and is not attached, so the caller must place the returned root view.
    return ViewDataBinding.<CropDataBinding>inflateInternal(inflater, R.layout.module_crop_activity, null, false, component);
  }

  public static CropDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated module_crop_activity root and casts the result.
    return (CropDataBinding)bind(component, view, R.layout.module_crop_activity);
  }
}
