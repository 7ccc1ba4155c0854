/*
 * Binds the module_recommend_fragment layout: it holds final references to fifteen of its views
 * and five bindable variables (activity, data, position, flag, vm) whose setters a subclass must
 * supply. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The shorter forms pass DataBindingUtil.getDefaultComponent() as the
 * component. Callers read the views straight from the public fields after inflating. They hand
 * values in through the setters, which are where a concrete subclass marks work and asks for a
 * rebind.
 */
package com.ralveno.ringshow.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.RecommendVideoModel;

public abstract class RecommendDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RecyclerView rlRecommendList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentSize;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * These variables are written only by the subclass setters; each getter below just returns the
   * stored field, so it returns null until its setter has run.
   */
  @Bindable
  protected Activity mActivity;

  @Bindable
  protected RingEntity mData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mFlag;

  @Bindable
  protected RecommendVideoModel mVm;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount goes straight to
   * ViewDataBinding, and each view is stored once and never reassigned.
   */
  protected RecommendDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCollect, ImageView ivComment, ImageView ivLike,
      LinearLayout llComment, LinearLayout llLike, LinearLayout llMenu, LinearLayout llVideoInfo,
      RelativeLayout rlPreview, RecyclerView rlRecommendList, TextView tvClose, TextView tvCollect,
      TextView tvCommentSize, TextView tvLike, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llMenu = llMenu;
    this.llVideoInfo = llVideoInfo;
    this.rlPreview = rlPreview;
    this.rlRecommendList = rlRecommendList;
    this.tvClose = tvClose;
    this.tvCollect = tvCollect;
    this.tvCommentSize = tvCommentSize;
    this.tvLike = tvLike;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setData(@Nullable RingEntity data);

  @Nullable
  public RingEntity getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setFlag(@Nullable Integer flag);

  @Nullable
  public Integer getFlag() {
    return mFlag;
  }

  public abstract void setVm(@Nullable RecommendVideoModel vm);

  @Nullable
  public RecommendVideoModel getVm() {
    return mVm;
  }

  /**
   * Shortest attached form: it adds the default binding component and delegates, so the layout is
   * inflated in one place only.
   */
  @NonNull
  public static RecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates module_recommend_fragment into root, attaching it only when
    // attachToRoot is true, and returns the binding for the inflated tree.
    return ViewDataBinding.<RecommendDataBinding>inflateInternal(inflater, R.layout.module_recommend_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned tree is detached and the caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<RecommendDataBinding>inflateInternal(inflater, R.layout.module_recommend_fragment, null, false, component);
  }

  public static RecommendDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from
    // module_recommend_fragment.
    return (RecommendDataBinding)bind(component, view, R.layout.module_recommend_fragment);
  }
}
