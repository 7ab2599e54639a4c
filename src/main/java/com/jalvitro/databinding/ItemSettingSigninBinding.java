/*
 * Gives callers a typed handle on the views of the item_setting_signin layout and on three values
 * to show in them: a description, a title and a button label. The static inflate methods build the
 * view tree from that layout, and bind wraps a view that already exists; both end in
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component. Setters are abstract, so a subclass decides how a stored value reaches the views,
 * while each getter returns the field that the setter last wrote.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemSettingSigninBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable field is written by a subclass setter and read during a bind pass. Assigning one
   * of these public fields directly does not mark it dirty or schedule a rebind.
   */
  @Bindable
  public String mDesc;

  @Bindable
  public CharSequence mTitle;

  @Bindable
  public String mButtonText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The six views arrive already looked up, so
   * the constructor only stores them.
   */
  public ItemSettingSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, CardView cardContainer, LinearLayout layoutContent,
      ConstraintLayout layoutRoot, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.cardContainer = cardContainer;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass must store the value, mark it changed and schedule a rebind. Null is accepted
   * here, as it is by the other two setters.
   */
  public abstract void setDesc(@Nullable String Desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public abstract void setTitle(@Nullable CharSequence Title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setButtonText(@Nullable String ButtonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static ItemSettingSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component, so both forms
    // return the same kind of binding for the same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSettingSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_setting_signin and returns the binding that ViewDataBinding created
    // for it, already cast to this type.
    return ViewDataBinding.<ItemSettingSigninBinding>inflateInternal(inflater, R.layout.item_setting_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which is the same as calling the
    // three-argument form with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSettingSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingSigninBinding>inflateInternal(inflater, R.layout.item_setting_signin, null, false, component);
  }

  public static ItemSettingSigninBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated elsewhere from item_setting_signin, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated.  Use the version without the DataBindingComponent parameter.
   */
  @Deprecated
  public static ItemSettingSigninBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingSigninBinding)bind(component, view, R.layout.item_setting_signin);
  }
}
