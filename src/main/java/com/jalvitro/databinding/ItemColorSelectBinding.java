/*
 * Typed holder for the item_color_select layout. It exposes containerPreview as a ConstraintLayout
 * and ivCheck, ivNone and viewPreview as ImageViews, and it declares no bindable variables.
 * inflate creates the layout and the binding together, while bind wraps a view that was already
 * inflated from that layout. Each overload without a component argument forwards DataBindingUtil's
 * default component to the deprecated overload that takes one, which calls into ViewDataBinding.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

/**
 * Its fields match ItemColorSearchBinding, but it is bound to item_color_select, so one holder is
 * not a substitute for the other.
 */
public abstract class ItemColorSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPreview;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final ImageView viewPreview;

  /**
   * The views are stored as passed, and _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field table from it.
   */
  public ItemColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPreview, ImageView ivCheck, ImageView ivNone,
      ImageView viewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPreview = containerPreview;
    this.ivCheck = ivCheck;
    this.ivNone = ivNone;
    this.viewPreview = viewPreview;
  }

  @NonNull
  public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_color_select and returns its binding; a true attachToRoot adds the inflated
    // view to root.
    return ViewDataBinding.<ItemColorSelectBinding>inflateInternal(inflater, R.layout.item_color_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave the returned root view detached, so the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<ItemColorSelectBinding>inflateInternal(inflater, R.layout.item_color_select, null, false, component);
  }

  public static ItemColorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_color_select.
    return (ItemColorSelectBinding)bind(component, view, R.layout.item_color_select);
  }
}
