/*
 * Defines the binding contract for the item_common_radio layout: six view references, seven
 * bindable values, abstract setters for those values, and static factories that inflate or bind
 * the layout. Callers get an instance from inflate or bind and then push values through the
 * setters. The concrete subclass records which values changed and applies them to the views on the
 * next binding pass. The getters return the last value stored, which may not be on screen yet if
 * that pass has not run.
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

public abstract class ItemCommonRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Nullable. The subclass unboxes a null here as false when it picks the divider color.
   */
  @Bindable
  public Boolean mBoldDivider;

  @Bindable
  public String mDesc;

  @Bindable
  public String mExtraTitle;

  /**
   * Nullable. A null is unboxed as false before the extra-title color is chosen.
   */
  @Bindable
  public Boolean mHighlightExtraTitle;

  /**
   * Passed to the theme still boxed, so a null reaches getRadioDrawable unchanged.
   */
  @Bindable
  public Boolean mIsOn;

  /**
   * The source of every text color, the divider color and the radio icon. While it is null, the
   * subclass leaves the colors at 0 and the icon drawable at null.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public CharSequence mTitle;

  /**
   * The views arrive already located in the inflated tree. The subclass takes them from the array
   * that mapBindings fills.
   */
  public ItemCommonRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRadio, ConstraintLayout layoutRoot, TextView tvDesc, TextView tvExtraTitle,
      TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadio = ivRadio;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  @Nullable
  public Boolean getHighlightExtraTitle() {
    return mHighlightExtraTitle;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public Boolean getIsOn() {
    return mIsOn;
  }

  @Nullable
  public Boolean getBoldDivider() {
    return mBoldDivider;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * An implementation must store the value and request a rebind. The text reaches tvTitle only
   * when bindings next execute.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setExtraTitle(@Nullable String extraTitle);

  public abstract void setHighlightExtraTitle(@Nullable Boolean highlightExtraTitle);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setIsOn(@Nullable Boolean isOn);

  public abstract void setBoldDivider(@Nullable Boolean boldDivider);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemCommonRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonRadioBinding>inflateInternal(inflater, R.layout.item_common_radio, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no parent layout parameters until it is added to one.
   */
  @NonNull
  public static ItemCommonRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonRadioBinding>inflateInternal(inflater, R.layout.item_common_radio, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_common_radio.
   */
  public static ItemCommonRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCommonRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the general ViewDataBinding type chosen by the
    // layout id.
    return (ItemCommonRadioBinding)bind(component, view, R.layout.item_common_radio);
  }
}
