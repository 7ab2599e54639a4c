/*
 * Wraps the item_color_keyboard_acc layout in a typed holder that exposes five views: a
 * ConstraintLayout container, three ImageViews and a plain View. Callers create it through
 * inflate, which inflates the layout and builds the binding together, or through bind on a view
 * already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component on to the deprecated overload that takes one. No bindable
 * variables are declared, so the holder carries only view references.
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
 * Abstract holder; its fields are final, so each view reference is fixed once the subclass
 * constructor has passed it in.
 */
public abstract class ItemColorKeyboardAccBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPreview;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final ImageView viewPreview;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; each view argument is stored unchanged.
   */
  public ItemColorKeyboardAccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPreview, ImageView ivCheck, ImageView ivNone, View viewBorder,
      ImageView viewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPreview = containerPreview;
    this.ivCheck = ivCheck;
    this.ivNone = ivNone;
    this.viewBorder = viewBorder;
    this.viewPreview = viewPreview;
  }

  @NonNull
  public static ItemColorKeyboardAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorKeyboardAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorKeyboardAccBinding>inflateInternal(inflater, R.layout.item_color_keyboard_acc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorKeyboardAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorKeyboardAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null as parent and false for attachToRoot return a root view with no parent and no parent
    // layout params; the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemColorKeyboardAccBinding>inflateInternal(inflater, R.layout.item_color_keyboard_acc, null, false, component);
  }

  public static ItemColorKeyboardAccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorKeyboardAccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_color_keyboard_acc.
    return (ItemColorKeyboardAccBinding)bind(component, view, R.layout.item_color_keyboard_acc);
  }
}
