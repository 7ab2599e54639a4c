/*
 * Declares the binding for the item_common_text layout: the root layout and one text view as final
 * fields, a text value and a theme helper as bindable fields, and abstract setters that a subclass
 * implements to mark changes and schedule a rebind. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts, which inflate or bind R.layout.item_common_text.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemCommonTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvText;

  /**
   * mText is a CharSequence, so styled text such as a Spanned can be bound without first becoming
   * a String.
   */
  @Bindable
  public CharSequence mText;

  @Bindable
  public ThemeUtil mThemeUtil;

  public ItemCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvText = tvText;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding for
    // the new view tree is returned.
    return ViewDataBinding.<ItemCommonTextBinding>inflateInternal(inflater, R.layout.item_common_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters from the layout file are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<ItemCommonTextBinding>inflateInternal(inflater, R.layout.item_common_text, null, false, component);
  }

  public static ItemCommonTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonTextBinding)bind(component, view, R.layout.item_common_text);
  }
}
