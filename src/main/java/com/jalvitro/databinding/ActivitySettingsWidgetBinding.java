/*
 * Gives typed, non-null handles to each view with an id in the activity_settings_widget layout,
 * plus one bindable FontsLoader variable, so callers reach views without id lookups. The static
 * inflate overloads build the view tree from that layout, and the bind overloads attach a binding
 * to a tree that already exists. The overloads without a component argument forward to the ones
 * with one, passing DataBindingUtil's default component. The constructor receives already-resolved
 * views from a subclass and stores them, and the subclass supplies the variable's setter.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.jalvitro.R;
import com.jalvitro.doiap.main.util.FontsLoader;

/**
 * Abstract because the variable setter and the rebinding logic live in a subclass; this layer
 * holds only the view fields and the factory methods.
 */
public abstract class ActivitySettingsWidgetBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding stays tied to the
   * one view tree it was created for; a new tree needs a new binding.
   */
  @NonNull
  public final CardView cardviewUrlParent;

  @NonNull
  public final ConstraintLayout containerAlpha;

  @NonNull
  public final ConstraintLayout containerComplete;

  @NonNull
  public final ConstraintLayout containerCompletedTask;

  @NonNull
  public final ConstraintLayout containerGroup;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerMarginBottom;

  @NonNull
  public final ConstraintLayout containerOptions;

  @NonNull
  public final ConstraintLayout containerPreview;

  @NonNull
  public final ConstraintLayout containerTextSize;

  @NonNull
  public final ConstraintLayout containerTheme;

  @NonNull
  public final ImageButton ivAdd;

  @NonNull
  public final ImageButton ivLaunch;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerComplete;

  @NonNull
  public final RecyclerView recyclerCompletedTask;

  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerTextSize;

  @NonNull
  public final RecyclerView recyclerTheme;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorOptions;

  @NonNull
  public final Slider sliderAlpha;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAlphaTitle;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvCompletedTaskTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvTextSizeTitle;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Holds whatever the last setFontsLoader call stored; it starts as null, so getFontsLoader
   * returns null until a value is set.
   */
  @Bindable
  public FontsLoader mFontsLoader;

  /**
   * After the component, root and count of observed local fields come the views, one per field in
   * declaration order; the subclass passes them in exactly this order, so reordering same-typed
   * parameters would silently store views in the wrong fields.
   */
  public ActivitySettingsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewUrlParent, ConstraintLayout containerAlpha, ConstraintLayout containerComplete,
      ConstraintLayout containerCompletedTask, ConstraintLayout containerGroup,
      ConstraintLayout containerHeader, ConstraintLayout containerMarginBottom,
      ConstraintLayout containerOptions, ConstraintLayout containerPreview,
      ConstraintLayout containerTextSize, ConstraintLayout containerTheme, ImageButton ivAdd,
      ImageButton ivLaunch, ImageButton ivSetting, ConstraintLayout layoutTitle,
      RecyclerView recyclerComplete, RecyclerView recyclerCompletedTask, RecyclerView recyclerGroup,
      RecyclerView recyclerList, RecyclerView recyclerTextSize, RecyclerView recyclerTheme,
      View separator, View separatorOptions, Slider sliderAlpha, ScrollView svContent,
      TextView tvAlphaTitle, TextView tvAlphaValue, TextView tvCompleteTitle,
      TextView tvCompletedTaskTitle, TextView tvDate, TextView tvGroup, TextView tvGroupTitle,
      TextView tvTextSizeTitle, TextView tvThemeTitle, TextView tvTitle, View viewBg) {
    // The base class keeps the root and the number of local fields it may observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewUrlParent = cardviewUrlParent;
    this.containerAlpha = containerAlpha;
    this.containerComplete = containerComplete;
    this.containerCompletedTask = containerCompletedTask;
    this.containerGroup = containerGroup;
    this.containerHeader = containerHeader;
    this.containerMarginBottom = containerMarginBottom;
    this.containerOptions = containerOptions;
    this.containerPreview = containerPreview;
    this.containerTextSize = containerTextSize;
    this.containerTheme = containerTheme;
    this.ivAdd = ivAdd;
    this.ivLaunch = ivLaunch;
    this.ivSetting = ivSetting;
    this.layoutTitle = layoutTitle;
    this.recyclerComplete = recyclerComplete;
    this.recyclerCompletedTask = recyclerCompletedTask;
    this.recyclerGroup = recyclerGroup;
    this.recyclerList = recyclerList;
    this.recyclerTextSize = recyclerTextSize;
    this.recyclerTheme = recyclerTheme;
    this.separator = separator;
    this.separatorOptions = separatorOptions;
    this.sliderAlpha = sliderAlpha;
    this.svContent = svContent;
    this.tvAlphaTitle = tvAlphaTitle;
    this.tvAlphaValue = tvAlphaValue;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvCompletedTaskTitle = tvCompletedTaskTitle;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTextSizeTitle = tvTextSizeTitle;
    this.tvThemeTitle = tvThemeTitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * The subclass decides whether storing the value also schedules a rebind; null is accepted.
   */
  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id selects what is inflated, and the result comes back as this binding
    // type.
    return ViewDataBinding.<ActivitySettingsWidgetBinding>inflateInternal(inflater, R.layout.activity_settings_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ActivitySettingsWidgetBinding>inflateInternal(inflater, R.layout.activity_settings_widget, null, false, component);
  }

  /**
   * For a tree inflated elsewhere; the view is expected to be the root of an
   * activity_settings_widget tree.
   */
  public static ActivitySettingsWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind call which binding to build for the view, and the result
    // is cast to this type.
    return (ActivitySettingsWidgetBinding)bind(component, view, R.layout.activity_settings_widget);
  }
}
