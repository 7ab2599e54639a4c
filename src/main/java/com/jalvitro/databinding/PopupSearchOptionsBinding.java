/*
 * Declares the typed view holder for the popup_search_options layout: the hide-done-task row, the
 * popup root and one title TextView. It also holds two bindable inputs, ThemeUtil for colors and
 * FontsLoader for typeface and text size. Every static inflate and bind helper resolves to
 * ViewDataBinding with that single layout id, and supplies DataBindingUtil.getDefaultComponent()
 * when no component is given. Subclasses implement both setters and keep the values in the fields
 * the getters return.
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
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class PopupSearchOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnHideDoneTask;

  @NonNull
  public final ConstraintLayout popupOptions;

  @NonNull
  public final TextView tvText1;

  /**
   * Color source, which the subclass applies separately from the font input.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Typeface and text-size source for tvText1; it starts as null.
   */
  @Bindable
  public FontsLoader mFontsLoader;

  public PopupSearchOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnHideDoneTask, ConstraintLayout popupOptions, TextView tvText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideDoneTask = btnHideDoneTask;
    this.popupOptions = popupOptions;
    this.tvText1 = tvText1;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * Delegates to the four-argument form, with the default component.
   */
  @NonNull
  public static PopupSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSearchOptionsBinding>inflateInternal(inflater, R.layout.popup_search_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root.
   */
  @NonNull
  public static PopupSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSearchOptionsBinding>inflateInternal(inflater, R.layout.popup_search_options, null, false, component);
  }

  /**
   * The view must be the root of popup_search_options, because the two-argument form casts its
   * result to this type.
   */
  public static PopupSearchOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSearchOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSearchOptionsBinding)bind(component, view, R.layout.popup_search_options);
  }
}
