/*
 * Declares the views and bindable variables of the item_setting_group_name_list row: an arrow and
 * a delete button, the root layout, a description and a title. Five nullable variables (desc,
 * dimm, lastItem, themeUtil, title) are kept in public fields that the getters return directly.
 * The setters are abstract; the concrete subclass stores each value, marks it dirty and schedules
 * a rebind that pushes it to the views. Inflate and bind resolve through ViewDataBinding with this
 * layout id.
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

public abstract class ItemSettingGroupNameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Text shown in tvDesc on the next binding pass.
   */
  @Bindable
  public String mDesc;

  /**
   * When it unboxes to true the title is drawn at alpha 0.4, otherwise at 1.0; null counts as
   * false.
   */
  @Bindable
  public Boolean mDimm;

  /**
   * Unboxed, with null as false, and passed to ThemeUtil.getCommonLabelDividerColor to choose the
   * divider color.
   */
  @Bindable
  public Boolean mLastItem;

  /**
   * Supplies the tint and text and divider colors; while it is null, 0 is applied for each of
   * them.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Text shown in tvTitle on the next binding pass.
   */
  @Bindable
  public CharSequence mTitle;

  public ItemSettingGroupNameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnArrow, ImageView btnDelete,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrow = btnArrow;
    this.btnDelete = btnDelete;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The getter below returns the stored field, not what the view currently shows, which only
   * changes after a binding pass.
   */
  public abstract void setDesc(@Nullable String Desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setDimm(@Nullable Boolean Dimm);

  @Nullable
  public Boolean getDimm() {
    return mDimm;
  }

  public abstract void setLastItem(@Nullable Boolean LastItem);

  @Nullable
  public Boolean getLastItem() {
    return mLastItem;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil ThemeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setTitle(@Nullable CharSequence Title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSettingGroupNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingGroupNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; a null root applies no parent layout params.
    return ViewDataBinding.<ItemSettingGroupNameListBinding>inflateInternal(inflater, R.layout.item_setting_group_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingGroupNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingGroupNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingGroupNameListBinding>inflateInternal(inflater, R.layout.item_setting_group_name_list, null, false, component);
  }

  public static ItemSettingGroupNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingGroupNameListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from item_setting_group_name_list.
    return (ItemSettingGroupNameListBinding)bind(component, view, R.layout.item_setting_group_name_list);
  }
}
