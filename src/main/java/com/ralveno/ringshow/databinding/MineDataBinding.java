/*
 * Declares the typed view holder for the R.layout.module_mine layout: one public final field per
 * view that has an id, two bindable variables (a MineModel and a UserEntity), and static factories
 * that either inflate that layout or wrap a view already inflated from it. The abstract setVm and
 * setData are implemented in MineDataBindingImpl, which stores the value, marks a dirty bit and
 * requests a rebind, while the getters here only return the stored fields. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to a deprecated overload, so
 * every path ends in inflateInternal or bind with the same layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.common.entity.UserEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.MineModel;

public abstract class MineDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCollect;

  @NonNull
  public final ImageView iconCollectMore;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconHelpMore;

  @NonNull
  public final ImageView iconProduction;

  @NonNull
  public final ImageView iconRingShow;

  @NonNull
  public final ImageView iconRingShowMore;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView iconSettingMore;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlProduction;

  @NonNull
  public final RelativeLayout rlRingShow;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlVrbt;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginRemark;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProduction;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUseCollect;

  @NonNull
  public final TextView tvUseRingShow;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Written only through setVm in the subclass; the click handlers there read it when a click
   * happens, so it may be null and clicks are then ignored.
   */
  @Bindable
  protected MineModel mVm;

  /**
   * Its mobile value decides which login-related views are shown; a null UserEntity is treated the
   * same as an empty mobile.
   */
  @Bindable
  protected UserEntity mData;

  /**
   * Receives every view already located by the subclass, in the same order as the fields;
   * MineDataBindingImpl passes 0 for _localFieldCount because it observes no fields.
   */
  protected MineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCollect, ImageView iconCollectMore, ImageView iconHelp, ImageView iconHelpMore,
      ImageView iconProduction, ImageView iconRingShow, ImageView iconRingShowMore,
      ImageView iconSetting, ImageView iconSettingMore, ImageView ivDefaultIcon,
      ImageView ivProduction, ImageView ivUserIcon, RelativeLayout rlCollect,
      RelativeLayout rlProduction, RelativeLayout rlRingShow, RelativeLayout rlSetting,
      RelativeLayout rlVrbt, TextView tvEditInfo, TextView tvHelp, TextView tvLogin,
      TextView tvLoginRemark, TextView tvPhone, TextView tvProduction, TextView tvSetting,
      TextView tvUseCollect, TextView tvUseRingShow, TextView tvVipState, TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCollect = iconCollect;
    this.iconCollectMore = iconCollectMore;
    this.iconHelp = iconHelp;
    this.iconHelpMore = iconHelpMore;
    this.iconProduction = iconProduction;
    this.iconRingShow = iconRingShow;
    this.iconRingShowMore = iconRingShowMore;
    this.iconSetting = iconSetting;
    this.iconSettingMore = iconSettingMore;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivProduction = ivProduction;
    this.ivUserIcon = ivUserIcon;
    this.rlCollect = rlCollect;
    this.rlProduction = rlProduction;
    this.rlRingShow = rlRingShow;
    this.rlSetting = rlSetting;
    this.rlVrbt = rlVrbt;
    this.tvEditInfo = tvEditInfo;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvLoginRemark = tvLoginRemark;
    this.tvPhone = tvPhone;
    this.tvProduction = tvProduction;
    this.tvSetting = tvSetting;
    this.tvUseCollect = tvUseCollect;
    this.tvUseRingShow = tvUseRingShow;
    this.tvVipState = tvVipState;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Implemented in MineDataBindingImpl; there the value is read only at click time, so no view
   * changes when it is set.
   */
  public abstract void setVm(@Nullable MineModel vm);

  @Nullable
  public MineModel getVm() {
    return mVm;
  }

  /**
   * Implemented in MineDataBindingImpl, where a new value causes the next binding pass to
   * recompute view visibilities and the phone text.
   */
  public abstract void setData(@Nullable UserEntity data);

  @Nullable
  public UserEntity getData() {
    return mData;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root.
   */
  @NonNull
  public static MineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument gives the cast to this class; R.layout.module_mine is the only layout
    // these factories accept.
    return ViewDataBinding.<MineDataBinding>inflateInternal(inflater, R.layout.module_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no layout params come from a parent.
   */
  @NonNull
  public static MineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineDataBinding>inflateInternal(inflater, R.layout.module_mine, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from module_mine; the cast in the overload below
   * assumes that layout.
   */
  public static MineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineDataBinding)bind(component, view, R.layout.module_mine);
  }
}
