/*
 * Declares the binding for the login layout. It holds seven typed views for the phone and code
 * inputs, the confirm button and the protocol area, plus UserManager, LoginModel and Activity
 * variables. Every inflate and bind overload reaches ViewDataBinding with R.layout.module_login,
 * filling in DataBindingUtil's default component when none is given. The concrete subclass
 * implements the three setters, and the getters return whatever was stored last.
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

import com.ralveno.common.UserManager;
import com.ralveno.ringshow.R;

public abstract class LoginDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.CheckBox cbProtocol;
    @NonNull
    public final android.widget.EditText etPhoneInput;
    @NonNull
    public final android.widget.EditText etTextvcodeInput;
    @NonNull
    public final android.widget.LinearLayout llProtocol;
    @NonNull
    public final android.widget.TextView tvGetTextVcode;
    @NonNull
    public final android.widget.TextView tvProtocolContext;
    // variables
    @Bindable
    protected UserManager mData;
    @Bindable
    protected com.ralveno.ringshow.model.LoginModel mVm;
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * The view arguments are positional, and the subclass passes them in this order from its
     * bindings array. Adding a view means changing both lists together.
     */
    protected LoginDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.CheckBox cbProtocol
        , android.widget.EditText etPhoneInput
        , android.widget.EditText etTextvcodeInput
        , android.widget.LinearLayout llProtocol
        , android.widget.TextView tvGetTextVcode
        , android.widget.TextView tvProtocolContext
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cbProtocol = cbProtocol;
        this.etPhoneInput = etPhoneInput;
        this.etTextvcodeInput = etTextvcodeInput;
        this.llProtocol = llProtocol;
        this.tvGetTextVcode = tvGetTextVcode;
        this.tvProtocolContext = tvProtocolContext;
    }
    public abstract void setData(@Nullable UserManager Data);
    @Nullable
    public UserManager getData() {
        return mData;
    }
    public abstract void setVm(@Nullable com.ralveno.ringshow.model.LoginModel Vm);
    @Nullable
    public com.ralveno.ringshow.model.LoginModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable android.app.Activity activity);
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static LoginDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing true for attachToRoot adds the inflated root to root immediately. Passing false
        // only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.module_login, root, attachToRoot, component);
    }
    @NonNull
    public static LoginDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent, so the caller must add the returned binding's root.
        return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.module_login, null, false, component);
    }
    public static LoginDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the lookup returns for module_login, so the view must come from
        // that layout.
        return (LoginDataBinding)bind(component, view, R.layout.module_login);
    }
}
