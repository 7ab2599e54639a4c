/*
 * Declares the typed view handles and bindable values for the item_two_button layout, and the
 * static entry points that inflate or bind that layout. Every inflate and bind call passes the
 * layout id to ViewDataBinding, which returns the concrete subclass. The setters are abstract so
 * that subclass can pair each write with change tracking and a redraw, while the getters only
 * return the stored fields. Overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ItemTwoButtonBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once in the constructor, from views that the subclass
   * finds in the inflated layout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The m-prefixed values should be written through the abstract setters, because assigning a
   * field directly stores the value but schedules no redraw.
   */
  @Bindable
  public String mExtraTitle;

  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public CharSequence mTitle;

  /**
   * The base constructor runs before any view field is assigned, and _localFieldCount is handed to
   * ViewDataCBinding unchanged.
   */
  public ItemTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvExtraTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * In the subclass, each setter stores the value, marks it dirty and requests a rebind. The
   * getters below read the field without taking the instance lock.
   */
  public abstract void setExtraTitle(@Nullable String extraTitle);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public String getExtraTitle() {
    return mExtraTitle;
  }

  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this call equal to the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_two_button into root, attaching it only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<ItemTwoButtonBinding>inflateInternal(inflater, R.layout.item_two_button, root, attachToRoot, bindingComponent);
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the inflated view is returned unattached for the
    // caller to place.
    return ViewDataBinding.<ItemTwoButtonBinding>inflateInternal(inflater, R.layout.item_two_button, null, false, bindingComponent);
  }

  /**
   * This method will invoke {@link #bind(View, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  public static ItemTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  public static ItemTwoButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_two_button, and the cast relies on the view coming
    // from that layout.
    return (ItemTwoButtonBinding)bind(bindingComponent, view, R.layout.item_two_button);
  }
}
