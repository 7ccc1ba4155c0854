/*
 * Declares the typed view holder for the module_permission_activity layout: public fields for its
 * seven views that have ids, two bindable variables (a PermissionModel and the Activity handed to
 * it), and static factories that inflate or wrap that layout. The abstract setters are implemented
 * in PermissionDataBindingImpl, which stores the value and requests a rebind, while the getters
 * only return the fields. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 */
package com.ralveno.ringshow.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.PermissionModel;

public abstract class PermissionDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox cbLockShow;

  @NonNull
  public final CheckBox cbRingNotification;

  @NonNull
  public final CheckBox cbRingShow;

  @NonNull
  public final CheckBox cbRingTong;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final RelativeLayout rlLockPermission;

  @Bindable
  protected PermissionModel mVm;

  /**
   * Passed unchanged to each model call that the click handlers make, even when it is null.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Receives the views located by PermissionDataBindingImpl in field order; that subclass passes 0
   * observable local fields.
   */
  protected PermissionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAuto, CheckBox cbLockShow, CheckBox cbRingNotification, CheckBox cbRingShow,
      CheckBox cbRingTong, ImageView iconSetting, RelativeLayout rlLockPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAuto = cbAuto;
    this.cbLockShow = cbLockShow;
    this.cbRingNotification = cbRingNotification;
    this.cbRingShow = cbRingShow;
    this.cbRingTong = cbRingTong;
    this.iconSetting = iconSetting;
    this.rlLockPermission = rlLockPermission;
  }

  public abstract void setVm(@Nullable PermissionModel vm);

  @Nullable
  public PermissionModel getVm() {
    return mVm;
  }

  /**
   * Implemented in the subclass; no view reads it during binding, so the value matters only as the
   * argument of later clicks.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static PermissionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here; attachToRoot follows LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionDataBinding>inflateInternal(inflater, R.layout.module_permission_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionDataBinding>inflateInternal(inflater, R.layout.module_permission_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from module_permission_activity; the cast in the overload below
   * assumes that layout.
   */
  public static PermissionDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionDataBinding)bind(component, view, R.layout.module_permission_activity);
  }
}
