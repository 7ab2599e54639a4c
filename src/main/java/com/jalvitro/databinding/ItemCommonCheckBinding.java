/*
 * Declares the binding for the item_common_check layout: six final view references and seven
 * bindable values (a ThemeUtil, title, description, extra title and three Boolean switches). The
 * constructor fixes the views once, and getters read the values back. Each setter is abstract, so
 * a subclass pairs storing a value with scheduling a view update. Static inflate and bind
 * factories create the binding for R.layout.item_common_check or attach it to an existing view.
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

public abstract class ItemCommonCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These m-prefixed fields are public. Writing one directly skips the setter and so changes no
   * view.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public String mDesc;

  @Bindable
  public String mExtraTitle;

  @Bindable
  public Boolean mLastItem;

  @Bindable
  public Boolean mShowDivider;

  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public CharSequence mTitle;

  /**
   * After the component, root and local field count, the six views arrive in the alphabetical
   * order of their field names.
   */
  public ItemCommonCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnArrow, ConstraintLayout layoutRoot, View separator, TextView tvDesc,
      TextView tvExtraTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrow = btnArrow;
    this.layoutRoot = layoutRoot;
    this.separator = separator;
    this.tvDesc = tvDesc;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setExtraTitle(@Nullable String extraTitle);

  public abstract void setLastItem(@Nullable Boolean lastItem);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  public abstract void setTitle(@Nullable CharSequence title);

  /**
   * Each getter returns its stored field as is, null included; none reads back from the views.
   */
  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public Boolean getLastItem() {
    return mLastItem;
  }

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonCheckBinding>inflateInternal(inflater, R.layout.item_common_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached here.
    return ViewDataBinding.<ItemCommonCheckBinding>inflateInternal(inflater, R.layout.item_common_check, null, false, component);
  }

  public static ItemCommonCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonCheckBinding)bind(component, view, R.layout.item_common_check);
  }
}
