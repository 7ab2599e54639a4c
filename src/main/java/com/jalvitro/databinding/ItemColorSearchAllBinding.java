/*
 * Typed holder for the item_color_search_all layout, whose single exposed view is a
 * MaterialCheckBox. inflate creates the layout and the binding together, while bind attaches to a
 * view that already exists. Each overload without a component argument passes DataBindingUtil's
 * default component onward, and the work itself is done in ViewDataBinding.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalvitro.R;

/**
 * Abstract and with no bindable variables: a subclass only supplies the check box, kept in a final
 * field for the binding's lifetime.
 */
public abstract class ItemColorSearchAllBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbAll;

  public ItemColorSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbAll) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the check box as passed, after the parent constructor has recorded the root and
    // component.
    this.cbAll = cbAll;
  }

  @NonNull
  public static ItemColorSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_color_search_all and builds its binding in one step; when attachToRoot is
    // true, the inflated view is added to root.
    return ViewDataBinding.<ItemColorSearchAllBinding>inflateInternal(inflater, R.layout.item_color_search_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot return an unattached root view with no parent layout
    // params.
    return ViewDataBinding.<ItemColorSearchAllBinding>inflateInternal(inflater, R.layout.item_color_search_all, null, false, component);
  }

  public static ItemColorSearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // item_color_search_all.
    return (ItemColorSearchAllBinding)bind(component, view, R.layout.item_color_search_all);
  }
}
