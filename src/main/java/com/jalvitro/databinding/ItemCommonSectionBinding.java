/*
 * Defines the binding contract for the item_common_section layout: a root, title and description
 * view, three bindable values with abstract setters, and static factories that inflate or bind the
 * layout. Callers obtain an instance from inflate or bind and then set values. The concrete
 * subclass marks them dirty and applies them on the next binding pass. The getters return only the
 * last value stored.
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

public abstract class ItemCommonSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable. An empty or null value hides the description view in the subclass.
   */
  @Bindable
  public String mDesc;

  /**
   * Supplies the description color. While it is null, that color stays 0.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public CharSequence mTitle;

  /**
   * The subclass supplies the views from the array that mapBindings fills for this layout.
   */
  public ItemCommonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * An implementation must store the title and request a rebind. The text is applied only when
   * bindings execute.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemCommonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonSectionBinding>inflateInternal(inflater, R.layout.item_common_section, root, attachToRoot, component);
  }

  /**
   * The root is inflated without a parent, so it has no parent layout parameters until it is
   * added.
   */
  @NonNull
  public static ItemCommonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCommonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonSectionBinding>inflateInternal(inflater, R.layout.item_common_section, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_common_section.
   */
  public static ItemCommonSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCommonSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns for this layout id.
    return (ItemCommonSectionBinding)bind(component, view, R.layout.item_common_section);
  }
}
