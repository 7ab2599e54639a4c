/*
 * Declares the views of the popup_alarm_picker layout (two buttons, a card, a button container, a
 * date-and-time picker, the root and a title), together with a bindable theme, a font loader and
 * the static ways to obtain a binding for that layout. Every inflate and bind path passes the
 * layout id to ViewDataBinding, which returns the concrete subclass whose setters record changes
 * and recolour the views. The getters only read the stored fields.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jalvitro.R;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class PopupAlarmPickerBinding extends ViewDataBinding {
  /**
   * The seven view handles are assigned once in the constructor, in the order of its parameters,
   * from the slot array that the subclass maps.
   */
  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final CardView cardviewPicker;

  @NonNull
  public final ConstraintLayout containerButtons;

  /**
   * This picker comes from the singledateandtimepicker library, and the subclass sets its text
   * colour through a shared helper.
   */
  @NonNull
  public final SingleDateAndTimePicker datetimePickerView;

  @NonNull
  public final ConstraintLayout popupDatePicker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both values are plain public fields, so writing them directly bypasses the subclass's change
   * tracking.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public FontsLoader mFontsLoader;

  /**
   * The base constructor runs first, and then each view argument is stored in its field unchanged.
   */
  public PopupAlarmPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOff, Button btnOn, CardView cardviewPicker, ConstraintLayout containerButtons,
      SingleDateAndTimePicker datetimePickerView, ConstraintLayout popupDatePicker,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.cardviewPicker = cardviewPicker;
    this.containerButtons = containerButtons;
    this.datetimePickerView = datetimePickerView;
    this.popupDatePicker = popupDatePicker;
    this.tvTitle = tvTitle;
  }

  /**
   * In the subclass, a new theme marks the theme bit, so the next pass recolours every themed
   * view.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * The subclass only stores the loader and requests no rebind, so changing it alone refreshes no
   * view.
   */
  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static PopupAlarmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which makes this call equal to the four-argument overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static PopupAlarmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates popup_alarm_picker into root, attaching it only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<PopupAlarmPickerBinding>inflateInternal(inflater, R.layout.popup_alarm_picker, root, attachToRoot, bindingComponent);
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static PopupAlarmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static PopupAlarmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the inflated popup view is returned unattached.
    return ViewDataBinding.<PopupAlarmPickerBinding>inflateInternal(inflater, R.layout.popup_alarm_picker, null, false, bindingComponent);
  }

  /**
   * This method will invoke {@link #bind(View, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  public static PopupAlarmPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  public static PopupAlarmPickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from popup_alarm_picker, and the cast relies on the view
    // coming from that layout.
    return (PopupAlarmPickerBinding)bind(bindingComponent, view, R.layout.popup_alarm_picker);
  }
}
