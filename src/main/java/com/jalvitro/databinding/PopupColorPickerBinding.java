/*
 * Declares the typed handle for the color popup layout: a card, the root container and a list
 * view, plus one bindable theme helper. Each inflate and bind factory passes the
 * popup_color_picker layout id to the data binding library. The concrete subclass supplies
 * setThemeUtil and repaints the card from the helper.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class PopupColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewColorPicker;

  @NonNull
  public final ConstraintLayout popupColor;

  @NonNull
  public final RecyclerView recyclerColor;

  /**
   * Read during rebinding. Set it through setThemeUtil so that the change is marked dirty and
   * becomes visible.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Keeps the views located by the subclass; _localFieldCount goes unchanged to the base class.
   */
  public PopupColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewColorPicker, ConstraintLayout popupColor, RecyclerView recyclerColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewColorPicker = cardviewColorPicker;
    this.popupColor = popupColor;
    this.recyclerColor = recyclerColor;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * Default-component variant. If attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static PopupColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupColorPickerBinding>inflateInternal(inflater, R.layout.popup_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static PopupColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is not attached to anything and no parent layout
   * params are applied.
   */
  @Deprecated
  @NonNull
  public static PopupColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupColorPickerBinding>inflateInternal(inflater, R.layout.popup_color_picker, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static PopupColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from popup_color_picker.
   */
  @Deprecated
  public static PopupColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupColorPickerBinding)bind(component, view, R.layout.popup_color_picker);
  }
}
