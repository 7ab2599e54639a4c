/*
 * Declares the binding for the item_common_switch layout: four view references filled by a
 * subclass constructor, six bindable fields with plain getters, and abstract setters that a
 * subclass implements to record a change and schedule a rebind. Static inflate overloads create
 * the layout and return its binding, and bind overloads wrap a view already inflated from it; each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated partner.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.jalvitro.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemCommonSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialSwitch viewSwitch;

  /**
   * These fields are public, but assigning one directly instead of calling its setter stores the
   * value without marking it dirty, so the views stay stale until some other change or
   * invalidateAll triggers a rebind.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public Boolean mIsEnabled;

  @Bindable
  public String mDesc;

  @Bindable
  public Boolean mLastItem;

  @Bindable
  public Boolean mShowDivider;

  @Bindable
  public CharSequence mTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the view arguments are
   * the ones the subclass pulled from its mapped array, stored here as given.
   */
  public ItemCommonSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle, MaterialSwitch viewSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewSwitch = viewSwitch;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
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

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_common_switch, adds it to root when attachToRoot is
    // true, and returns the binding for the new view tree either way.
    return ViewDataBinding.<ItemCommonSwitchBinding>inflateInternal(inflater, R.layout.item_common_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is left unattached and its
    // root's layout parameters from the layout file are not applied until it is added to a parent.
    return ViewDataBinding.<ItemCommonSwitchBinding>inflateInternal(inflater, R.layout.item_common_switch, null, false, component);
  }

  public static ItemCommonSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonSwitchBinding)bind(component, view, R.layout.item_common_switch);
  }
}
