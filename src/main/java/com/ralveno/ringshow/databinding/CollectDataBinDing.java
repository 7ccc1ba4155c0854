/*
 * Binds the module_collect_activity layout to four typed view fields and a bindable
 * RingShowCollectModel. Every static inflate and bind method passes that layout id to
 * ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must implement setVm and pass the
 * views to the protected constructor.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.RingShowCollectModel;
import com.ralveno.ringshow.ui.widget.WallpaperCollectListView;

public abstract class CollectDataBinDing extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCollectNull;
    @NonNull
    public final WallpaperCollectListView rlCollect;
    @NonNull
    public final Toolbar tlToolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the model set through the subclass's setVm; getVm returns it as is, so it is null
     * until a model has been set.
     */
    @Bindable
    protected RingShowCollectModel mVm;

    /**
     * The view references come from the caller and are stored once; _localFieldCount is handed
     * unchanged to ViewDataBinding.
     */
    protected CollectDataBinDing(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llCollectNull, WallpaperCollectListView rlCollect, Toolbar tlToolbar,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCollectNull = llCollectNull;
        this.rlCollect = rlCollect;
        this.tlToolbar = tlToolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setVm(@Nullable RingShowCollectModel vm);

    @Nullable
    public RingShowCollectModel getVm() {
        return mVm;
    }

    @NonNull
    public static CollectDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.<CollectDataBinDing>inflateInternal(inflater, R.layout.module_collect_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CollectDataBinDing inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectDataBinDing inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned view is not attached
        // anywhere.
        return ViewDataBinding.<CollectDataBinDing>inflateInternal(inflater, R.layout.module_collect_activity, null, false, bindingComponent);
    }

    @NonNull
    public static CollectDataBinDing bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectDataBinDing bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast, so the view must come from module_collect_activity for the cast to
        // hold.
        return (CollectDataBinDing)bind(bindingComponent, view, R.layout.module_collect_activity);
    }
}
