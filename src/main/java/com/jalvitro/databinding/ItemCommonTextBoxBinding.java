/*
 * Declares the binding for the item_common_text_box layout, with the root layout and one text view
 * as final fields and a String text plus a theme helper as bindable fields. Getters read the
 * fields directly, while the setters are abstract and left to a subclass that records the change.
 * Static inflate overloads build the layout and bind overloads wrap a view already inflated from
 * it, with each shorter overload supplying DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCommonTextBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvText;

  /**
   * The text here is a String rather than a CharSequence, so styled text must be converted to a
   * String, losing its spans, before it can be set.
   */
  @Bindable
  public String mText;

  @Bindable
  public ThemeUtil mThemeUtil;

  public ItemCommonTextBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvText = tvText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonTextBoxBinding>inflateInternal(inflater, R.layout.item_common_text_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonTextBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left unattached and its root's layout parameters from
    // the layout file are not applied.
    return ViewDataBinding.<ItemCommonTextBoxBinding>inflateInternal(inflater, R.layout.item_common_text_box, null, false, component);
  }

  public static ItemCommonTextBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonTextBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonTextBoxBinding)bind(component, view, R.layout.item_common_text_box);
  }
}
