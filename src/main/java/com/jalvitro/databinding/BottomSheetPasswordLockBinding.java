/*
 * Declares the typed view handles and four bindable variables of the password-lock bottom sheet
 * layout, plus the static entry points that inflate or bind that layout. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated Object-typed overloads, which give ViewDataBinding the layout id
 * R.layout.bottom_sheet_password_lock. Setters for the variables are abstract here. Each getter
 * returns the m-prefixed field that the implementation's setter assigns, so a value set through a
 * setter or through setVariable is what the matching getter later returns.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class BottomSheetPasswordLockBinding extends ViewDataBinding {
  /**
   * Views marked Nullable here (backspaceContainer, handle, keypadFlow, topContainer) may be null,
   * so callers must check them before use; the NonNull views are always supplied by the
   * constructor's caller.
   */
  @Nullable
  public final ConstraintLayout backspaceContainer;

  @NonNull
  public final ConstraintLayout bottomSheetRoot;

  @Nullable
  public final View handle;

  @NonNull
  public final ImageView keypadBackspace;

  @NonNull
  public final TextView keypadCancel;

  @NonNull
  public final ConstraintLayout keypadContainer;

  @Nullable
  public final Flow keypadFlow;

  @NonNull
  public final TextView keypadNum0;

  @NonNull
  public final TextView keypadNum1;

  @NonNull
  public final TextView keypadNum2;

  @NonNull
  public final TextView keypadNum3;

  @NonNull
  public final TextView keypadNum4;

  @NonNull
  public final TextView keypadNum5;

  @NonNull
  public final TextView keypadNum6;

  @NonNull
  public final TextView keypadNum7;

  @NonNull
  public final TextView keypadNum8;

  @NonNull
  public final TextView keypadNum9;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final ImageView passwordDigit1;

  @NonNull
  public final ImageView passwordDigit2;

  @NonNull
  public final ImageView passwordDigit3;

  @NonNull
  public final ImageView passwordDigit4;

  @NonNull
  public final ConstraintLayout passwordDots;

  @Nullable
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvMessage;

  /**
   * Backing fields for the four bindable variables. Only the subclass setters write them, and each
   * write also marks a dirty bit and requests a rebind, so assigning a field directly skips the
   * view refresh.
   */
  @Bindable
  public ThemeUtil mThemeUtil;

  @Bindable
  public PasswordInputClickListener mListener;

  @Bindable
  public String mMessage;

  @Bindable
  public FontsLoader mFontsLoader;

  /**
   * Only stores the view references after handing the binding component, root view and observable
   * local-field count to ViewDataBinding; the subclass decides which view fills each parameter.
   */
  public BottomSheetPasswordLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backspaceContainer, ConstraintLayout bottomSheetRoot,
      View handle, ImageView keypadBackspace, TextView keypadCancel,
      ConstraintLayout keypadContainer, Flow keypadFlow, TextView keypadNum0, TextView keypadNum1,
      TextView keypadNum2, TextView keypadNum3, TextView keypadNum4, TextView keypadNum5,
      TextView keypadNum6, TextView keypadNum7, TextView keypadNum8, TextView keypadNum9,
      ConstraintLayout passwordContainer, ImageView passwordDigit1, ImageView passwordDigit2,
      ImageView passwordDigit3, ImageView passwordDigit4, ConstraintLayout passwordDots,
      ConstraintLayout topContainer, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspaceContainer = backspaceContainer;
    this.bottomSheetRoot = bottomSheetRoot;
    this.handle = handle;
    this.keypadBackspace = keypadBackspace;
    this.keypadCancel = keypadCancel;
    this.keypadContainer = keypadContainer;
    this.keypadFlow = keypadFlow;
    this.keypadNum0 = keypadNum0;
    this.keypadNum1 = keypadNum1;
    this.keypadNum2 = keypadNum2;
    this.keypadNum3 = keypadNum3;
    this.keypadNum4 = keypadNum4;
    this.keypadNum5 = keypadNum5;
    this.keypadNum6 = keypadNum6;
    this.keypadNum7 = keypadNum7;
    this.keypadNum8 = keypadNum8;
    this.keypadNum9 = keypadNum9;
    this.passwordContainer = passwordContainer;
    this.passwordDigit1 = passwordDigit1;
    this.passwordDigit2 = passwordDigit2;
    this.passwordDigit3 = passwordDigit3;
    this.passwordDigit4 = passwordDigit4;
    this.passwordDots = passwordDots;
    this.topContainer = topContainer;
    this.tvMessage = tvMessage;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; a null theme makes the
   * next rebind apply color 0 and a null background.
   */
  public abstract void setThemeUtil(@Nullable ThemeUtil themeUtil);

  @Nullable
  public ThemeUtil getThemeUtil() {
    return mThemeUtil;
  }

  public abstract void setListener(@Nullable PasswordInputClickListener listener);

  @Nullable
  public PasswordInputClickListener getListener() {
    return mListener;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setFontsLoader(@Nullable FontsLoader fontsLoader);

  @Nullable
  public FontsLoader getFontsLoader() {
    return mFontsLoader;
  }

  /**
   * Inflates without a parent, so the returned root has no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetPasswordLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout params.
   */
  @NonNull
  public static BottomSheetPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent-taking overload called with a null parent and attachToParent false.
    return ViewDataBinding.<BottomSheetPasswordLockBinding>inflateInternal(inflater, R.layout.bottom_sheet_password_lock, null, false, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetPasswordLockBinding>inflateInternal(inflater, R.layout.bottom_sheet_password_lock, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds an already inflated view tree of this layout, using the default binding component.
   */
  public static BottomSheetPasswordLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetPasswordLockBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind looks up the binding by layout id and returns it as ViewDataBinding,
    // hence the cast.
    return (BottomSheetPasswordLockBinding)bind(bindingComponent, view, R.layout.bottom_sheet_password_lock);
  }
}
