/*
 * Gives typed access to four child views of the item_repeat_weekday layout: a check image, a row
 * of weekday buttons, a title and a divider line. The inflate and bind overloads all resolve
 * through ViewDataBinding with this layout id, letting the library return the concrete subclass
 * registered for it. The overloads without a component use DataBindingUtil's default component.
 * The view fields are final and fixed at construction.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemRepeatWeekdayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llWeekdayButtons;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHorizonLine;

  /**
   * The concrete subclass passes 0 for _localFieldCount since this layout observes no fields.
   */
  public ItemRepeatWeekdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, LinearLayout llWeekdayButtons, TextView tvTitle, View vHorizonLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llWeekdayButtons = llWeekdayButtons;
    this.tvTitle = tvTitle;
    this.vHorizonLine = vHorizonLine;
  }

  @NonNull
  public static ItemRepeatWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepeatWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRepeatWeekdayBinding>inflateInternal(inflater, R.layout.item_repeat_weekday, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepeatWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepeatWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() in its own container.
    return ViewDataBinding.<ItemRepeatWeekdayBinding>inflateInternal(inflater, R.layout.item_repeat_weekday, null, false, component);
  }

  public static ItemRepeatWeekdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepeatWeekdayBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_repeat_weekday, because the binding is looked up by
    // that layout id.
    return (ItemRepeatWeekdayBinding)bind(component, view, R.layout.item_repeat_weekday);
  }
}
