/*
 * Defines the binding for a centered text button layout: one TextView field and two bindable
 * values, the label text and an enabled flag. The abstract setters leave storage and view updates
 * to a subclass, and the getters return whatever that subclass put in mText and mIsEnabled. The
 * inflate and bind helpers pass R.layout.item_center_button to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemCenterButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  @Bindable
  public String mText;

  /**
   * Boxed, so it can be null; the implementation unboxes null to false and shows the button as
   * disabled.
   */
  @Bindable
  public Boolean mIsEnabled;

  public ItemCenterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  @NonNull
  public static ItemCenterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCenterButtonBinding>inflateInternal(inflater, R.layout.item_center_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCenterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCenterButtonBinding>inflateInternal(inflater, R.layout.item_center_button, null, false, component);
  }

  /**
   * Expects a view inflated from item_center_button. This overload supplies the default component.
   */
  public static ItemCenterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCenterButtonBinding)bind(component, view, R.layout.item_center_button);
  }
}
