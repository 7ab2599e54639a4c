/*
 * Typed holder for the item_color_order layout. It exposes a ConstraintLayout container, two
 * ImageViews and a separator view, and it carries one bindable variable, a ThemeUtil. The abstract
 * setThemeUtil is where a subclass stores that value and schedules the views to be refreshed from
 * it; getThemeUtil only reads the stored field back. Inflate and bind overloads build the holder
 * from a LayoutInflater or from an already inflated view, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemColorOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPreview;

  @NonNull
  public final ImageView ivColorSort;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView viewPreview;

  /**
   * Public, but assigning it directly skips the dirty flag and rebind that setThemeUtil performs
   * in ItemColorOrderBindingImpl; go through the setter so the views update.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  public ItemColorOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPreview, ImageView ivColorSort, View separator,
      ImageView viewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPreview = containerPreview;
    this.ivColorSort = ivColorSort;
    this.separator = separator;
    this.viewPreview = viewPreview;
  }

  /**
   * Accepts null; the subclass decides which views depend on the value and when they are
   * refreshed.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    // Returns the last value stored by the setter, or null if none has been set.
    return mThemeUtil;
  }

  @NonNull
  public static ItemColorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_color_order and returns the binding built for it; when
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemColorOrderBinding>inflateInternal(inflater, R.layout.item_color_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorOrderBinding>inflateInternal(inflater, R.layout.item_color_order, null, false, component);
  }

  public static ItemColorOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColorOrderBinding)bind(component, view, R.layout.item_color_order);
  }
}
