/*
 * Abstract binding for the item_guide_text layout. It exposes the root ConstraintLayout and the
 * title TextView, and holds ThemeUtil and title variables whose setters a concrete subclass
 * implements. The static inflate and bind overloads delegate to ViewDataBinding and cast the
 * result to this type.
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

public abstract class ItemGuideTextBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ThemeUtil mThemeUtil;

  @Bindable
  protected CharSequence mTitle;

  // views
  public final ConstraintLayout layoutRoot;
  public final TextView tvTitle;

  // constructor
  protected ItemGuideTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvTitle) {
    // The local field count is passed through to ViewDataBinding, which uses it to size its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  // getters & setters
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  // inflate
  @NonNull
  public static ItemGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the overloads without a component use the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_guide_text and returns the binding created for it.
    // The cast holds only because that layout maps to a subclass of this type.
    return (ItemGuideTextBinding) ViewDataBinding.<ItemGuideTextBinding>inflateInternal(inflater, R.layout.item_guide_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemGuideTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without a parent's
    // layout params.
    return (ItemGuideTextBinding) ViewDataBinding.<ItemGuideTextBinding>inflateInternal(inflater, R.layout.item_guide_text, null, false, component);
  }

  // bind
  public static ItemGuideTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view, which must come from item_guide_text for the cast to
    // succeed.
    return (ItemGuideTextBinding) ViewDataBinding.bind(component, view, R.layout.item_guide_text);
  }

}
