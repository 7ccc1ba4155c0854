/*
 * Binds the fragment_collect_ringshow layout: it exposes its LinearLayout and
 * WallpaperCollectListView, plus one bindable RingShowCollectModel whose setter a subclass
 * supplies. Every static inflate and bind variant ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.RingShowCollectModel;
import com.ralveno.ringshow.ui.widget.WallpaperCollectListView;

public abstract class RingShowCollectDataBinDing extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCollectNull;

  @NonNull
  public final WallpaperCollectListView rlCollect;

  /**
   * mVm is written only by the subclass setter; getVm returns null until that setter runs.
   */
  @Bindable
  protected RingShowCollectModel mVm;

  protected RingShowCollectDataBinDing(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCollectNull, WallpaperCollectListView rlCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCollectNull = llCollectNull;
    this.rlCollect = rlCollect;
  }

  public abstract void setVm(@Nullable RingShowCollectModel vm);

  @Nullable
  public RingShowCollectModel getVm() {
    return mVm;
  }

  @NonNull
  public static RingShowCollectDataBinDing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingShowCollectDataBinDing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_collect_ringshow into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<RingShowCollectDataBinDing>inflateInternal(inflater, R.layout.fragment_collect_ringshow, root, attachToRoot, component);
  }

  @NonNull
  public static RingShowCollectDataBinDing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingShowCollectDataBinDing inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must add binding.getRoot() to a
    // parent itself.
    return ViewDataBinding.<RingShowCollectDataBinDing>inflateInternal(inflater, R.layout.fragment_collect_ringshow, null, false, component);
  }

  public static RingShowCollectDataBinDing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RingShowCollectDataBinDing bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_collect_ringshow.
    return (RingShowCollectDataBinDing)bind(component, view, R.layout.fragment_collect_ringshow);
  }
}
