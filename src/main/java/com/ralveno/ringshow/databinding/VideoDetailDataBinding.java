/*
 * Declares the binding for the video detail layout. It exposes fifteen views, from the back, like,
 * collect and comment controls to the recommendation RecyclerView and the title. It also holds
 * five bindable variables: the host Activity, the RingEntity shown, a position, a flag and a
 * VideoDetailModel. Each variable has an abstract setter that the concrete subclass implements,
 * and a getter that returns the protected field the setter fills, or null before that. The static
 * inflate and bind factories all target video_detail_module and differ only in the parent, attach
 * flag and binding component they pass on.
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
import com.ralveno.ringshow.model.VideoDetailModel;

public abstract class VideoDetailDataBinding extends ViewDataBinding {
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

    @Bindable
    protected Activity mActivity;
    @Bindable
    protected RingEntity mData;
    /**
     * Boxed, so it can be null before a value is bound; a caller that unboxes getPosition() to int
     * then gets a NullPointerException.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * Boxed like mPosition, so it is null until setFlag is called.
     */
    @Bindable
    protected Integer mFlag;
    @Bindable
    protected VideoDetailModel mVm;

    /**
     * The parameters run in alphabetical order of field name. A subclass must pass its looked-up
     * views in exactly this order, because several share a type and the compiler would not catch a
     * swap.
     */
    protected VideoDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCollect, ImageView ivComment, ImageView ivLike, LinearLayout llComment, LinearLayout llLike, LinearLayout llMenu, LinearLayout llVideoInfo, RelativeLayout rlPreview, RecyclerView rlRecommendList, TextView tvClose, TextView tvCollect, TextView tvCommentSize, TextView tvLike, TextView tvVideoTitle) {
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
        // Holds a strong reference to the Activity for as long as the binding keeps this field
        // set.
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

    public abstract void setVm(@Nullable VideoDetailModel vm);

    @Nullable
    public VideoDetailModel getVm() {
        return mVm;
    }

    @NonNull
    public static VideoDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates video_detail_module. With attachToRoot true the view is added to root; with
        // false, root is used only for its layout params.
        return ViewDataBinding.<VideoDetailDataBinding>inflateInternal(inflater, R.layout.video_detail_module, root, attachToRoot, component);
    }
    @NonNull
    public static VideoDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoDetailDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the XML root are not applied.
        return ViewDataBinding.<VideoDetailDataBinding>inflateInternal(inflater, R.layout.video_detail_module, null, false, component);
    }
    @NonNull
    public static VideoDetailDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from video_detail_module.
        return (VideoDetailDataBinding)bind(component, view, R.layout.video_detail_module);
    }
}
