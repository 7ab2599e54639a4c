/*
 * Typed handle on the activity_password_input layout. It holds a final reference to each view
 * passed in: header, four password-dot images, a digit keypad with cancel and backspace, and the
 * message and title texts. It also holds six bindable variables that layout expressions can read.
 * The static inflate and bind factories create instances through ViewDataBinding, using either the
 * default binding component or a given one. A concrete subclass must implement the abstract
 * setters; the getters here only read back the m-prefixed fields.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ActivityPasswordInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout activityRoot;
    @NonNull
    public final ConstraintLayout backspaceContainer;
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ConstraintLayout containerHeaderTitle;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView keypadBackspace;
    @NonNull
    public final TextView keypadCancel;
    @NonNull
    public final ConstraintLayout keypadContainer;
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
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    /**
     * Nothing in this class assigns these public variables, so each stays null until a setter
     * implementation or a direct write sets it; that is why every getter is Nullable.
     */
    @Bindable
    public View.OnClickListener mDoBack;
    @Bindable
    public FontsLoader mFontsLoader;
    @Bindable
    public PasswordInputClickListener mListener;
    @Bindable
    public String mMessage;
    @Bindable
    public ThemeUtil mThemeUtil;
    @Bindable
    public String mTitle;

    /**
     * Receives each view as an argument in the same order as the fields and stores it in its final
     * field; _bindingComponent, _root and _localFieldCount go straight to the ViewDataBinding
     * constructor.
     */
    public ActivityPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout activityRoot, ConstraintLayout backspaceContainer, Barrier barrierTop,
        ImageView btnBack, ConstraintLayout containerHeaderTitle, Guideline guidelineTop,
        ImageView keypadBackspace, TextView keypadCancel, ConstraintLayout keypadContainer,
        TextView keypadNum0, TextView keypadNum1, TextView keypadNum2, TextView keypadNum3,
        TextView keypadNum4, TextView keypadNum5, TextView keypadNum6, TextView keypadNum7,
        TextView keypadNum8, TextView keypadNum9, ConstraintLayout passwordContainer,
        ImageView passwordDigit1, ImageView passwordDigit2, ImageView passwordDigit3,
        ImageView passwordDigit4, ConstraintLayout passwordDots, ConstraintLayout topContainer,
        TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRoot = activityRoot;
        this.backspaceContainer = backspaceContainer;
        this.barrierTop = barrierTop;
        this.btnBack = btnBack;
        this.containerHeaderTitle = containerHeaderTitle;
        this.guidelineTop = guidelineTop;
        this.keypadBackspace = keypadBackspace;
        this.keypadCancel = keypadCancel;
        this.keypadContainer = keypadContainer;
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
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: the concrete binding decides how a new title reaches the layout, while getTitle
     * only returns whatever mTitle currently holds.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    /**
     * doBack is a click listener rather than data; the layout decides which view, if any, it is
     * attached to.
     */
    public abstract void setDoBack(@Nullable View.OnClickListener doBack);

    @Nullable
    public View.OnClickListener getDoBack() {
        return mDoBack;
    }

    /**
     * The listener type is specific to the password screen, so the keypad handlers are expected to
     * go through it instead of a plain OnClickListener.
     */
    public abstract void setListener(@Nullable PasswordInputClickListener listener);

    @Nullable
    public PasswordInputClickListener getListener() {
        return mListener;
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
     * Convenience overload that uses DataBindingUtil's default component; a non-null root supplies
     * layout params, and with attachToRoot true the inflated tree is also added to it.
     */
    @NonNull
    public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_password_input and returns its binding typed
        // as this class; every inflate overload ends here.
        return ViewDataBinding.<ActivityPasswordInputBinding>inflateInternal(inflater, R.layout.activity_password_input, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so root layout params from the XML are not applied
     * until the view is placed in a container.
     */
    @NonNull
    public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument path with root null and attachToRoot false, but with an
        // explicit component.
        return ViewDataBinding.<ActivityPasswordInputBinding>inflateInternal(inflater, R.layout.activity_password_input, null, false, component);
    }

    /**
     * Builds a binding for a view that is already inflated, using the default component.
     */
    public static ActivityPasswordInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_password_input, since the helper is
        // given that layout id.
        return (ActivityPasswordInputBinding)bind(component, view, R.layout.activity_password_input);
    }
}
