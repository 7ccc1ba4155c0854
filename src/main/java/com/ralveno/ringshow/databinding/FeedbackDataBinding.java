/*
 * Gives typed access to the views of the activity_feedback layout and to one bindable
 * FeedBackModel held as vm. The views are two EditText fields, five RadioButton options, a
 * MyRadioGroup, a toolbar, three text views, two linear layouts and one relative layout. Static
 * inflate overloads create a new tree from that layout, and bind overloads wrap one that is
 * already inflated. Both return a subclass whose setVm stores the model. The view fields are
 * public and final and are fixed when the constructor runs.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.FeedBackModel;
import com.ralveno.ringshow.ui.widget.MyRadioGroup;

public abstract class FeedbackDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llFeedbackContent;

  @NonNull
  public final LinearLayout llFeedbackDetail;

  @NonNull
  public final RadioButton rbFunction;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final RadioButton rbSuggest;

  @NonNull
  public final RadioButton rbVip;

  @NonNull
  public final MyRadioGroup rgType;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFeedbackLength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setVm stores a model. getVm returns it as is.
   */
  @Bindable
  protected FeedBackModel mVm;

  /**
   * Views must be passed in exactly this order, which follows the field names alphabetically. The
   * two EditText arguments and the five RadioButton arguments sit side by side, so a swapped view
   * would be accepted with no compile or runtime error.
   */
  protected FeedbackDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackContent, EditText etPhone, LinearLayout llFeedbackContent,
      LinearLayout llFeedbackDetail, RadioButton rbFunction, RadioButton rbOther,
      RadioButton rbProduct, RadioButton rbSuggest, RadioButton rbVip, MyRadioGroup rgType,
      RelativeLayout rlAdd, Toolbar tlToolbar, TextView tvConfirm, TextView tvFeedbackLength,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContent = etFeedbackContent;
    this.etPhone = etPhone;
    this.llFeedbackContent = llFeedbackContent;
    this.llFeedbackDetail = llFeedbackDetail;
    this.rbFunction = rbFunction;
    this.rbOther = rbOther;
    this.rbProduct = rbProduct;
    this.rbSuggest = rbSuggest;
    this.rbVip = rbVip;
    this.rgType = rgType;
    this.rlAdd = rlAdd;
    this.tlToolbar = tlToolbar;
    this.tvConfirm = tvConfirm;
    this.tvFeedbackLength = tvFeedbackLength;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable FeedBackModel vm);

  @Nullable
  public FeedBackModel getVm() {
    return mVm;
  }

  @NonNull
  public static FeedbackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. When root is given, it supplies layout
    // params even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDataBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FeedbackDataBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static FeedbackDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_feedback tree. The result is cast to this type.
    return (FeedbackDataBinding)bind(component, view, R.layout.activity_feedback);
  }
}
