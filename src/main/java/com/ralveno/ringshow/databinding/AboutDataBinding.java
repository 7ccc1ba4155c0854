/*
 * Gives typed access to the views of the about_act layout and to one bindable AboutModel held as
 * vm. The static inflate overloads build a new view tree from that layout, and the bind overloads
 * wrap a tree that was already inflated from it. Both return a subclass instance whose setVm
 * stores the model. The public view fields are fixed once the constructor runs.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.AboutModel;

public abstract class AboutDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RelativeLayout llUpdateVersion;

  @NonNull
  public final RelativeLayout rlServiceProtocol;

  @NonNull
  public final RelativeLayout rlVipProtocol;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read by getVm and assigned by a subclass in setVm. It is null until a model is set.
   */
  @Bindable
  protected AboutModel mVm;

  /**
   * Views arrive in the same order as the fields, which is sorted by name. A subclass that swaps
   * two views of the same type, such as the three RelativeLayout rows, would bind the wrong view
   * without raising any error.
   */
  protected AboutDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivRightIcon, RelativeLayout llUpdateVersion,
      RelativeLayout rlServiceProtocol, RelativeLayout rlVipProtocol, Toolbar tlToolbar,
      TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivRightIcon = ivRightIcon;
    this.llUpdateVersion = llUpdateVersion;
    this.rlServiceProtocol = rlServiceProtocol;
    this.rlVipProtocol = rlVipProtocol;
    this.tlToolbar = tlToolbar;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  public abstract void setVm(@Nullable AboutModel vm);

  @Nullable
  public AboutModel getVm() {
    return mVm;
  }

  @NonNull
  public static AboutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutDataBinding>inflateInternal(inflater, R.layout.about_act, root, attachToRoot, component);
  }

  @NonNull
  public static AboutDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<AboutDataBinding>inflateInternal(inflater, R.layout.about_act, null, false, component);
  }

  public static AboutDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an about_act tree. The result is cast to this type.
    return (AboutDataBinding)bind(component, view, R.layout.about_act);
  }
}
