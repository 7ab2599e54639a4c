/*
 * Declares the typed handle for the calendar popup layout. Final fields hold the card, header,
 * weekday row, month arrows, page view, root container and month label, and two bindable fields
 * hold the theme and font helpers. Each static inflate and bind factory ends in the data binding
 * library with the popup_calendar_picker layout id. The concrete subclass supplies the two setters
 * and decides when the views are refreshed from the helpers.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class PopupCalendarPickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewCalendar;

  @NonNull
  public final ConstraintLayout containerCalendarHeader;

  @NonNull
  public final LinearLayout containerCalendarWeekday;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  @NonNull
  public final ViewPager2 pagerCalendar;

  @NonNull
  public final ConstraintLayout popupCalendar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeekday1;

  @NonNull
  public final TextView tvWeekday2;

  @NonNull
  public final TextView tvWeekday3;

  @NonNull
  public final TextView tvWeekday4;

  @NonNull
  public final TextView tvWeekday5;

  @NonNull
  public final TextView tvWeekday6;

  @NonNull
  public final TextView tvWeekday7;

  /**
   * Read by the subclass when it rebinds. Assign it through setThemeUtil rather than directly,
   * because only the setter marks the binding dirty and schedules a repaint.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public FontsLoader mFontsLoader;

  /**
   * Receives views that the subclass has already located and keeps them as they are.
   * _localFieldCount is the number of observed fields and goes straight to the base class; the
   * calendar subclass passes 0.
   */
  public PopupCalendarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewCalendar, ConstraintLayout containerCalendarHeader,
      LinearLayout containerCalendarWeekday, ImageView ivNextMonth, ImageView ivPrevMonth,
      ViewPager2 pagerCalendar, ConstraintLayout popupCalendar, TextView tvMonth,
      TextView tvWeekday1, TextView tvWeekday2, TextView tvWeekday3, TextView tvWeekday4,
      TextView tvWeekday5, TextView tvWeekday6, TextView tvWeekday7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewCalendar = cardviewCalendar;
    this.containerCalendarHeader = containerCalendarHeader;
    this.containerCalendarWeekday = containerCalendarWeekday;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.pagerCalendar = pagerCalendar;
    this.popupCalendar = popupCalendar;
    this.tvMonth = tvMonth;
    this.tvWeekday1 = tvWeekday1;
    this.tvWeekday2 = tvWeekday2;
    this.tvWeekday3 = tvWeekday3;
    this.tvWeekday4 = tvWeekday4;
    this.tvWeekday5 = tvWeekday5;
    this.tvWeekday6 = tvWeekday6;
    this.tvWeekday7 = tvWeekday7;
  }

  /**
   * The calendar subclass stores the helper, sets its theme dirty bit and requests a rebind, so
   * the colors change on the next binding pass.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * The calendar subclass only stores this reference and requests no rebind.
   */
  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.popup_calendar_picker through the library's internal inflater, which returns
   * the binding already wired to its views.
   */
  @Deprecated
  @NonNull
  public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCalendarPickerBinding>inflateInternal(inflater, R.layout.popup_calendar_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCalendarPickerBinding>inflateInternal(inflater, R.layout.popup_calendar_picker, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static PopupCalendarPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from popup_calendar_picker; the layout id lets the library pick
   * the matching binding.
   */
  @Deprecated
  public static PopupCalendarPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCalendarPickerBinding)bind(component, view, R.layout.popup_calendar_picker);
  }
}
