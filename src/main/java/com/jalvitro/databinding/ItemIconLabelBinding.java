/*
 * Declares the views and bindable values for an icon-and-label row, plus static factories that
 * inflate or attach this binding for the item_icon_label layout. The constructor fixes the view
 * references. Each bindable value lives in an m-prefixed field whose setter is abstract, so a
 * concrete subclass decides how a change reaches the views; the getters here only return the
 * stored fields. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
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
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemIconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable field is null until the subclass setter stores a value, and its getter returns
   * that stored value as it is.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mDesc;

  @Bindable
  public Boolean mLastItem;

  @Bindable
  public Boolean mHighlight;

  @Bindable
  public Boolean mDimm;

  @Bindable
  public ThemeUtil mThemeUtil;

  public ItemIconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnArrow, ImageView ivIcon, ConstraintLayout layoutContent,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrow = btnArrow;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setLastItem(@Nullable Boolean lastItem);

  @Nullable
  public Boolean getLastItem() {
    return mLastItem;
  }

  public abstract void setHighlight(@Nullable Boolean highlight);

  @Nullable
  public Boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setDimm(@Nullable Boolean dimm);

  @Nullable
  public Boolean getDimm() {
    return mDimm;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component. attachToRoot decides whether
    // the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_icon_label and returns the binding created for the inflated
    // view.
    return ViewDataBinding.<ItemIconLabelBinding>inflateInternal(inflater, R.layout.item_icon_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached for the caller
    // to add.
    return ViewDataBinding.<ItemIconLabelBinding>inflateInternal(inflater, R.layout.item_icon_label, null, false, component);
  }

  public static ItemIconLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_icon_label. The cast assumes the
    // view came from that layout.
    return (ItemIconLabelBinding)bind(component, view, R.layout.item_icon_label);
  }
}
