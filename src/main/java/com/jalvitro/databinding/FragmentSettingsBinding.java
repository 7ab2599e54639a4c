/*
 * Defines the typed binding for the settings screen layout. It holds one public field for each
 * view the layout exposes and eight bindable values: popup type, title, option menu text, three
 * click listeners, a fonts loader and a theme helper. The setters are abstract and the getters
 * just return the m-prefixed fields, so a concrete subclass must store each value there and
 * schedule the view update itself. Every static inflate and bind helper ends in ViewDataBinding
 * with R.layout.fragment_settings. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.R;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView activityTitle2;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseActivity;

  @NonNull
  public final ConstraintLayout containerLoadingProgress;

  @NonNull
  public final ConstraintLayout containerSetting;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout headerType1;

  @NonNull
  public final ConstraintLayout headerType2;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView optionMenu;

  @NonNull
  public final RecyclerView recyclerSettings;

  @NonNull
  public final View separatorMenu;

  /**
   * These bindable values are public and mutable. Writing one directly skips the subclass setter,
   * so no dirty bit is set and the views keep their old state until some other change or
   * invalidateAll triggers a rebind.
   */
  @Bindable
  public Integer mPopupType;

  @Bindable
  public String mTitle;

  @Bindable
  public String mOptionMenuText;

  @Bindable
  public View.OnClickListener mDoBack;

  @Bindable
  public View.OnClickListener mOptionListener;

  @Bindable
  public View.OnClickListener mCloseListener;

  @Bindable
  public FontsLoader mFontsLoader;

  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the settings
   * implementation passes 0.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, TextView activityTitle2, ImageView btnBack,
      ImageView btnCloseActivity, ConstraintLayout containerLoadingProgress,
      ConstraintLayout containerSetting, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, ConstraintLayout headerContainer,
      ConstraintLayout headerType1, ConstraintLayout headerType2, ConstraintLayout layoutRoot,
      ProgressBar loadingProgress, TextView optionMenu, RecyclerView recyclerSettings,
      View separatorMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.activityTitle2 = activityTitle2;
    this.btnBack = btnBack;
    this.btnCloseActivity = btnCloseActivity;
    this.containerLoadingProgress = containerLoadingProgress;
    this.containerSetting = containerSetting;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.headerContainer = headerContainer;
    this.headerType1 = headerType1;
    this.headerType2 = headerType2;
    this.layoutRoot = layoutRoot;
    this.loadingProgress = loadingProgress;
    this.optionMenu = optionMenu;
    this.recyclerSettings = recyclerSettings;
    this.separatorMenu = separatorMenu;
  }

  /**
   * An implementation must assign mPopupType, or getPopupType below will not see the new value.
   * Null is accepted, and the implementation unboxes it to 0 when it picks the background.
   */
  public abstract void setPopupType(@Nullable Integer popupType);

  @Nullable
  public Integer getPopupType() {
    return mPopupType;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOptionMenuText(@Nullable String optionMenuText);

  @Nullable
  public String getOptionMenuText() {
    return mOptionMenuText;
  }

  /**
   * The listener given here is attached by the implementation to the view in bindings slot 4, not
   * to btnBack.
   */
  public abstract void setDoBack(@Nullable View.OnClickListener doBack);

  @Nullable
  public View.OnClickListener getDoBack() {
    return mDoBack;
  }

  public abstract void setOptionListener(@Nullable View.OnClickListener optionListener);

  @Nullable
  public View.OnClickListener getOptionListener() {
    return mOptionListener;
  }

  public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

  @Nullable
  public View.OnClickListener getCloseListener() {
    return mCloseListener;
  }

  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when root is non-null and the flag is true, the
   * inflated tree is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant lets a caller supply its own binding component instead of the default one. The
   * overload above delegates here.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The overload below casts the result, so the view is
   * expected to come from fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
