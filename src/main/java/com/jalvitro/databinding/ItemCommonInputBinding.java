/*
 * Declares the binding surface for a labelled input row: final references to six views, three
 * bindable values with getters, abstract setters, and static factories tied to
 * R.layout.item_common_input. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding to inflate the layout or to bind an existing view.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.ClearEditText;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemCommonInputBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final View ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * The m-prefixed fields are public, but only the setters in ItemCommonInputBindingImpl set a
   * dirty bit. Writing a field directly does not update the views.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mExtraTitle;

  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public ItemCommonInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etInput, View ivBackground, ImageView ivIcon, ConstraintLayout layoutInput,
      ConstraintLayout layoutRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.layoutInput = layoutInput;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  public abstract void setExtraTitle(@Nullable String extraTitle);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated row is not added to root; root may also be null.
    return ViewDataBinding.<ItemCommonInputBinding>inflateInternal(inflater, R.layout.item_common_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned detached.
    return ViewDataBinding.<ItemCommonInputBinding>inflateInternal(inflater, R.layout.item_common_input, null, false, component);
  }

  public static ItemCommonInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the item_common_input layout id; the cast assumes
    // the view came from that layout.
    return (ItemCommonInputBinding)bind(component, view, R.layout.item_common_input);
  }
}
