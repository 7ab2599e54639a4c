/*
 * Declares the typed view holder for the popup_repeat_yearly_picker layout. It holds seven final
 * view references for the buttons, the containers and the day and month RepeatYearlyPicker views,
 * plus a bindable ThemeUtil. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and supplies
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. Subclasses supply
 * setThemeUtil and must store the value in mThemeUtil, because getThemeUtil only returns that
 * field.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.dialog.RepeatYearlyPicker;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class PopupRepeatYearlyPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout containerButtons;

  @NonNull
  public final RepeatYearlyPicker dayPickerView;

  @NonNull
  public final RepeatYearlyPicker monthPickerView;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final ConstraintLayout popupYearly;

  /**
   * Theme source that the concrete subclass reads when it applies colors; it starts as null.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Takes views that the subclass has already located. They are stored without checks, and
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public PopupRepeatYearlyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDone, ConstraintLayout containerButtons,
      RepeatYearlyPicker dayPickerView, RepeatYearlyPicker monthPickerView,
      LinearLayout pickerContainer, ConstraintLayout popupYearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.containerButtons = containerButtons;
    this.dayPickerView = dayPickerView;
    this.monthPickerView = monthPickerView;
    this.pickerContainer = pickerContainer;
    this.popupYearly = popupYearly;
  }

  /**
   * Implementations assign mThemeUtil and schedule a rebind, so the new colors reach the views on
   * the next executeBindings.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * Same as the deprecated four-argument form, called with DataBindingUtil.getDefaultComponent()
   * as the component.
   */
  @NonNull
  public static PopupRepeatYearlyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRepeatYearlyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRepeatYearlyPickerBinding>inflateInternal(inflater, R.layout.popup_repeat_yearly_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static PopupRepeatYearlyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRepeatYearlyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupRepeatYearlyPickerBinding>inflateInternal(inflater, R.layout.popup_repeat_yearly_picker, null, false, component);
  }

  /**
   * The view must be the root of popup_repeat_yearly_picker, since the two-argument form casts its
   * result to this type.
   */
  public static PopupRepeatYearlyPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRepeatYearlyPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupRepeatYearlyPickerBinding)bind(component, view, R.layout.popup_repeat_yearly_picker);
  }
}
