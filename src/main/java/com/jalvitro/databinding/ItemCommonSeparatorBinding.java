/*
 * Binds the item_common_separator layout, which exposes only a single separator view and holds no
 * variables. It supplies static factories to inflate the layout or attach a binding to an existing
 * view tree.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemCommonSeparatorBinding extends ViewDataBinding {
  /**
   * The one view reference. It is non-null once the layout has been inflated or bound.
   */
  @NonNull
  public final View separator;

  /**
   * _localFieldCount is passed through to the base, which sizes its tracking of observed fields
   * from it.
   */
  public ItemCommonSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view to
   * a parent.
   */
  @NonNull
  public static ItemCommonSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonSeparatorBinding>inflateInternal(inflater, R.layout.item_common_separator, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply yet.
   */
  @NonNull
  public static ItemCommonSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonSeparatorBinding>inflateInternal(inflater, R.layout.item_common_separator, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_common_separator.
   */
  public static ItemCommonSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCommonSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that bind returns for this layout id.
    return (ItemCommonSeparatorBinding)bind(component, view, R.layout.item_common_separator);
  }
}
