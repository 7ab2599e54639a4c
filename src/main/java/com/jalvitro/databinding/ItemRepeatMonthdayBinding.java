/*
 * Gives typed access to four child views of the item_repeat_monthday layout: a check image, a
 * container for day buttons, a title and a divider line. Each inflate and bind overload ends in a
 * ViewDataBinding call that takes this layout id, so the library returns the concrete subclass
 * registered for it. Overloads without a component pass DataBindingUtil's default component. The
 * view fields are final and set once in the constructor.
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

public abstract class ItemRepeatMonthdayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llDayButtonsContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHorizonLine;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields; the concrete subclass
   * passes 0 because this layout observes none.
   */
  public ItemRepeatMonthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, LinearLayout llDayButtonsContainer, TextView tvTitle,
      View vHorizonLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llDayButtonsContainer = llDayButtonsContainer;
    this.tvTitle = tvTitle;
    this.vHorizonLine = vHorizonLine;
  }

  @NonNull
  public static ItemRepeatMonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; a null root means no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepeatMonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRepeatMonthdayBinding>inflateInternal(inflater, R.layout.item_repeat_monthday, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepeatMonthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepeatMonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemRepeatMonthdayBinding>inflateInternal(inflater, R.layout.item_repeat_monthday, null, false, component);
  }

  public static ItemRepeatMonthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepeatMonthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_repeat_monthday, since lookup is by that
    // layout id.
    return (ItemRepeatMonthdayBinding)bind(component, view, R.layout.item_repeat_monthday);
  }
}
