/*
 * Declares the views and bindable values of the rectangular label layout, along with static
 * factories that inflate or bind it; subclasses supply the setters that store values and schedule
 * a rebind. The overloads without a component use DataBindingUtil's default component. Every
 * inflate and bind path resolves item_common_label_rect.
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

public abstract class ItemCommonLabelRectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields hold the last values given to the setters, and the getters return them unchanged.
   * A null therefore stays null here, even where the binding pass treats it as false or empty.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mExtraTitle;

  @Bindable
  public String mDesc;

  @Bindable
  public Boolean mBoldDivider;

  @Bindable
  public Boolean mShowDivider;

  @Bindable
  public Boolean mDimm;

  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Only four views are exposed; the constructor just stores the references it receives.
   */
  public ItemCommonLabelRectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvExtraTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setExtraTitle(@Nullable String extraTitle);

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setBoldDivider(@Nullable Boolean boldDivider);

  @Nullable
  public Boolean getBoldDivider() {
    return mBoldDivider;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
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

  /**
   * When attachToRoot is false, root supplies only layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemCommonLabelRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonLabelRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLabelRectBinding>inflateInternal(inflater, R.layout.item_common_label_rect, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemCommonLabelRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonLabelRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLabelRectBinding>inflateInternal(inflater, R.layout.item_common_label_rect, null, false, component);
  }

  /**
   * The view must come from item_common_label_rect, because the result is cast to this type.
   */
  public static ItemCommonLabelRectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonLabelRectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonLabelRectBinding)bind(component, view, R.layout.item_common_label_rect);
  }
}
