/*
 * Gives typed access to the module_classify_info layout, whose only named view is a
 * ClassIfyRecyclerView, and to one bindable ClassifyInfoModel held as vm. The inflate overloads
 * create the view tree from that layout, and the bind overloads wrap a tree that already exists. A
 * subclass supplies setVm.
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

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.ClassifyInfoModel;
import com.ralveno.ringshow.ui.widget.ClassIfyRecyclerView;

public abstract class ClassifyDataBinding extends ViewDataBinding {
  /**
   * Filled from the view with id rl_video and fixed for the lifetime of the binding.
   */
  @NonNull
  public final ClassIfyRecyclerView rlVideo;

  /**
   * Null until a subclass's setVm stores a model. getVm returns it as is.
   */
  @Bindable
  protected ClassifyInfoModel mVm;

  protected ClassifyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassIfyRecyclerView rlVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlVideo = rlVideo;
  }

  public abstract void setVm(@Nullable ClassifyInfoModel vm);

  @Nullable
  public ClassifyInfoModel getVm() {
    return mVm;
  }

  @NonNull
  public static ClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. When attachToRoot is false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassifyDataBinding>inflateInternal(inflater, R.layout.module_classify_info, root, attachToRoot, component);
  }

  @NonNull
  public static ClassifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout width and height attributes of the root are not applied.
    return ViewDataBinding.<ClassifyDataBinding>inflateInternal(inflater, R.layout.module_classify_info, null, false, component);
  }

  public static ClassifyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassifyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a module_classify_info tree. The result is cast to this type.
    return (ClassifyDataBinding)bind(component, view, R.layout.module_classify_info);
  }
}
