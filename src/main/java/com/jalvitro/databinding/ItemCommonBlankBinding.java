/*
 * Declares the binding for the item_common_blank layout: one bindable Integer height plus static
 * factories that inflate or bind that layout. The overloads without a component fill in
 * DataBindingUtil's default component. They then delegate to the overloads that take one, which
 * call ViewDataBinding with R.layout.item_common_blank.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemCommonBlankBinding extends ViewDataBinding {
  /**
   * Read by getLayoutHeight. Assigning it directly changes no view, since only the subclass setter
   * requests a rebind.
   */
  @Bindable
  public Integer mLayoutHeight;

  public ItemCommonBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLayoutHeight(@Nullable Integer layoutHeight);

  @Nullable
  public Integer getLayoutHeight() {
    return mLayoutHeight;
  }

  @NonNull
  public static ItemCommonBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBlankBinding>inflateInternal(inflater, R.layout.item_common_blank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBlankBinding>inflateInternal(inflater, R.layout.item_common_blank, null, false, component);
  }

  public static ItemCommonBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_common_blank layout.
    return (ItemCommonBlankBinding)bind(component, view, R.layout.item_common_blank);
  }
}
