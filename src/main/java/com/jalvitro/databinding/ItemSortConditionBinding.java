/*
 * Gives a typed handle on four views of the item_sort_condition layout and on six bindable values.
 * These are a ThemeUtil that supplies colors, the description and title text, and three nullable
 * Boolean switches: dimm, highlight and lastItem. inflate builds the views from that layout, and
 * bind wraps a view inflated elsewhere; the overloads without a component argument forward
 * DataBindingUtil's default. Setters are abstract, so the subclass decides how values reach the
 * views, and each getter returns the field its setter last stored.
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

public abstract class ItemSortConditionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Each bindable field is written by a subclass setter and read during a bind pass. Writing one
   * of these public fields directly does not schedule a rebind.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public String mDesc;

  @Bindable
  public CharSequence mTitle;

  /**
   * The three Boolean switches accept null, and the subclass unboxes a null switch as false.
   */
  @Bindable
  public Boolean mDimm;

  @Bindable
  public Boolean mHighlight;

  @Bindable
  public Boolean mLastItem;

  /**
   * The views arrive already looked up. Here layoutRoot is a ConstraintLayout inside the layout,
   * not the binding's root view, which the subclass keeps separately.
   */
  public ItemSortConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so that the subclass can mark every color that depends on the theme for
   * recomputation.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil ThemeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setDesc(@Nullable String Desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setTitle(@Nullable CharSequence Title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setDimm(@Nullable Boolean Dimm);

  @Nullable
  public Boolean getDimm() {
    return mDimm;
  }

  public abstract void setHighlight(@Nullable Boolean Highlight);

  @Nullable
  public Boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setLastItem(@Nullable Boolean LastItem);

  @Nullable
  public Boolean getLastItem() {
    return mLastItem;
  }

  @NonNull
  public static ItemSortConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSortConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_sort_condition and returns the binding that ViewDataBinding created
    // for it, already cast to this type.
    return ViewDataBinding.<ItemSortConditionBinding>inflateInternal(inflater, R.layout.item_sort_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which is the same as passing null and false
    // to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSortConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSortConditionBinding>inflateInternal(inflater, R.layout.item_sort_condition, null, false, component);
  }

  public static ItemSortConditionBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated elsewhere from item_sort_condition, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  public static ItemSortConditionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortConditionBinding)bind(component, view, R.layout.item_sort_condition);
  }
}
