/*
 * Abstract binding for item_monthday_selection. It holds the title, the day-button container, the
 * horizontal line and the check icon views, and has no bindable variables. The static inflate and
 * bind overloads cast the binding that ViewDataBinding builds for that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemMonthdaySelectionBinding extends ViewDataBinding {
  // views
  public final TextView tvTitle;
  public final LinearLayout llDayButtonsContainer;
  public final View vHorizonLine;
  public final ImageView ivCheck;

  // constructor
  protected ItemMonthdaySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, LinearLayout llDayButtonsContainer, TextView tvTitle,
      View vHorizonLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.llDayButtonsContainer = llDayButtonsContainer;
    this.vHorizonLine = vHorizonLine;
    this.ivCheck = ivCheck;
  }

  // inflate
  @NonNull
  public static ItemMonthdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and attaches to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMonthdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_monthday_selection mapping to a subclass of this type.
    return (ItemMonthdaySelectionBinding) ViewDataBinding.<ItemMonthdaySelectionBinding>inflateInternal(inflater, R.layout.item_monthday_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthdaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMonthdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a parent
    // itself.
    return (ItemMonthdaySelectionBinding) ViewDataBinding.<ItemMonthdaySelectionBinding>inflateInternal(inflater, R.layout.item_monthday_selection, null, false, component);
  }

  // bind
  public static ItemMonthdaySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthdaySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated item_monthday_selection layout for this
    // cast to succeed.
    return (ItemMonthdaySelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_monthday_selection);
  }

}
