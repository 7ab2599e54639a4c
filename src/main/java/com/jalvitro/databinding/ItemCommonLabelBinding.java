/*
 * Declares the binding surface for a label row: final references to six views, six bindable values
 * with getters, abstract setters for each value, and static factories for
 * R.layout.item_common_label. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, either to inflate a new row or to bind an existing view.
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
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemCommonLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The title is a CharSequence, so styled text can be bound, while the extra title and
   * description are plain Strings.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mExtraTitle;

  @Bindable
  public String mDesc;

  /**
   * Both divider flags are boxed Booleans. A getter returns null when its flag was never set, not
   * false.
   */
  @Bindable
  public Boolean mBoldDivider;

  @Bindable
  public Boolean mShowDivider;

  @Bindable
  public ThemeUtil mThemeUtil;

  /**
   * The views arrive already located, and _localFieldCount is passed straight to ViewDataBinding.
   */
  public ItemCommonLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, ConstraintLayout layoutRoot, View separator, TextView tvDesc,
      TextView tvExtraTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.separator = separator;
    this.tvDesc = tvDesc;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The setters are left abstract for a subclass to implement; the getters below only read the
   * m-prefixed fields.
   */
  public abstract void setBoldDivider(@Nullable Boolean boldDivider);

  public abstract void setExtraTitle(@Nullable String extraTitle);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public Boolean getBoldDivider() {
    return mBoldDivider;
  }

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root, and root may be null.
    return ViewDataBinding.<ItemCommonLabelBinding>inflateInternal(inflater, R.layout.item_common_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned detached.
    return ViewDataBinding.<ItemCommonLabelBinding>inflateInternal(inflater, R.layout.item_common_label, null, false, component);
  }

  public static ItemCommonLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the item_common_label layout id; the cast assumes
    // the view came from that layout.
    return (ItemCommonLabelBinding)bind(component, view, R.layout.item_common_label);
  }
}
