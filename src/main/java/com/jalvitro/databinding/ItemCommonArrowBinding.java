/*
 * Typed holder for the item_common_arrow layout. It exposes an arrow ImageView, a ConstraintLayout
 * root, a separator view and three TextViews, and it declares eight bindable variables: a title,
 * an extra title, a description, two highlight flags, a bold-divider flag, a dimm flag and a
 * ThemeUtil. Each variable has an abstract setter, left to a subclass that stores the value and
 * arranges for the views to refresh. Each also has a getter that only returns the stored field.
 * Inflate and bind overloads create the holder from a LayoutInflater or from an already inflated
 * view.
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

/**
 * Abstract: both the view references and the handling of the variables come from a subclass.
 */
public abstract class ItemCommonArrowBinding extends ViewDataBinding {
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
   * Accepts any CharSequence, including styled Spanned text, while the extra title and description
   * accept only String.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mExtraTitle;

  @Bindable
  public String mDesc;

  /**
   * Boxed Boolean, so null is a possible value distinct from false, and code that reads it must
   * allow for null; the same holds for the other three flags.
   */
  @Bindable
  public Boolean mHighlightExtraTitle;

  @Bindable
  public Boolean mHighlightDesc;

  @Bindable
  public Boolean mBoldDivider;

  @Bindable
  public Boolean mDimm;

  /**
   * The ThemeUtil is held as a plain variable, set through setThemeUtil like the others.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Each view argument is stored unchanged in its final field after the parent constructor runs.
   */
  public ItemCommonArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Every setter here is abstract and accepts null; storing the value and scheduling the refresh
   * belong to the subclass.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setExtraTitle(@Nullable String extraTitle);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setHighlightExtraTitle(@Nullable Boolean highlightExtraTitle);

  public abstract void setHighlightDesc(@Nullable Boolean highlightDesc);

  public abstract void setBoldDivider(@Nullable Boolean boldDivider);

  public abstract void setDimm(@Nullable Boolean dimm);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public CharSequence getTitle() {
    // The getters return the last value stored through the setters, or null until one has been
    // set.
    return mTitle;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public Boolean getHighlightExtraTitle() {
    return mHighlightExtraTitle;
  }

  @Nullable
  public Boolean getHighlightDesc() {
    return mHighlightDesc;
  }

  @Nullable
  public Boolean getBoldDivider() {
    return mBoldDivider;
  }

  @Nullable
  public Boolean getDimm() {
    return mDimm;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_common_arrow and builds the binding in one step; when attachToRoot is true,
    // the inflated view is added to root.
    return ViewDataBinding.<ItemCommonArrowBinding>inflateInternal(inflater, R.layout.item_common_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot return the root view without a parent or parent
    // layout params.
    return ViewDataBinding.<ItemCommonArrowBinding>inflateInternal(inflater, R.layout.item_common_arrow, null, false, component);
  }

  public static ItemCommonArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_common_arrow.
    return (ItemCommonArrowBinding)bind(component, view, R.layout.item_common_arrow);
  }
}
