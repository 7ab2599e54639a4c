/*
 * Wraps the item_color_grid layout in a typed holder whose only exposed view is a RecyclerView, so
 * callers reach it through a field instead of a lookup by id. The static inflate overloads inflate
 * the layout and build the holder in one step. bind instead attaches to a view that was already
 * inflated from that layout. Every overload without a component argument passes DataBindingUtil's
 * default component to the deprecated overload that takes one, and those overloads hand the work
 * to ViewDataBinding.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.R;

/**
 * Abstract holder: a subclass supplies the resolved view, and the final field keeps that reference
 * for the life of the binding.
 */
public abstract class ItemColorGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerColors;

  public ItemColorGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerColors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerColors = recyclerColors;
  }

  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses a non-null root only for layout params, so the
    // caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemColorGridBinding>inflateInternal(inflater, R.layout.item_color_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorGridBinding>inflateInternal(inflater, R.layout.item_color_grid, null, false, component);
  }

  public static ItemColorGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from item_color_grid.
    return (ItemColorGridBinding)bind(component, view, R.layout.item_color_grid);
  }
}
