/*
 * Declares the binding for the use-video layout. It exposes the toolbar, its title and right icon,
 * a MagicIndicator tab strip and a ViewPager, plus a bindable UseVideoModel. The static inflate
 * and bind factories all resolve to module_use_video, and the overloads without a component
 * argument use the default binding component. The subclass constructor fills the view fields once,
 * and the subclass's setVm writes the vm field.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.UseVideoModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class UseVideoDataBinDing extends ViewDataBinding {
    @NonNull
    public final ViewPager classifyViewpager;
    @NonNull
    public final ImageView ivRightIcon;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final Toolbar tlToolbar;
    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected UseVideoModel mVm;

    /**
     * The parameters run in alphabetical order of field name, not in slot order. The subclass maps
     * each slot to its parameter; for example, slot 5 goes to classifyViewpager.
     */
    protected UseVideoDataBinDing(Object _bindingComponent, View _root, int _localFieldCount, ViewPager classifyViewpager, ImageView ivRightIcon, MagicIndicator tabLayout, Toolbar tlToolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyViewpager = classifyViewpager;
        this.ivRightIcon = ivRightIcon;
        this.tabLayout = tabLayout;
        this.tlToolbar = tlToolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setVm(@Nullable UseVideoModel vm);

    @Nullable
    public UseVideoModel getVm() {
        return mVm;
    }

    @NonNull
    public static UseVideoDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseVideoDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UseVideoDataBinDing>inflateInternal(inflater, R.layout.module_use_video, root, attachToRoot, component);
    }
    @NonNull
    public static UseVideoDataBinDing inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseVideoDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view, which the caller must add
        // to a parent itself.
        return ViewDataBinding.<UseVideoDataBinDing>inflateInternal(inflater, R.layout.module_use_video, null, false, component);
    }
    @NonNull
    public static UseVideoDataBinDing bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseVideoDataBinDing bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against module_use_video; the cast assumes the view came from
        // that layout.
        return (UseVideoDataBinDing)bind(component, view, R.layout.module_use_video);
    }
}
