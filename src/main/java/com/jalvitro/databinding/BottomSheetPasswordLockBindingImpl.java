/*
 * Implements the password-lock binding: it maps the layout's views into fixed slots, records in a
 * bit mask which bindable variables changed, and on executeBindings pushes theme colors, fonts,
 * text sizes and the message text into the views. Each setter stores its value, ORs its bit into
 * mDirtyFlags, notifies property observers with its variable id and requests a rebind.
 * executeBindings then snapshots and clears the mask and refreshes only the view groups whose bits
 * are set. Keypad taps go through twelve click callbacks carrying source ids 1 to 12 into
 * _internalCallbackOnClick, which reads mListener at tap time and forwards a digit, cancel or
 * backspace. After construction every access to mDirtyFlags sits inside synchronized(this).
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class BottomSheetPasswordLockBindingImpl extends BottomSheetPasswordLockBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 15 to 23 for views located by id; slots 0 to 14 hold the
     * views that carry binding expressions and are located by their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 15);
        sViewsWithIds.put(R.id.topContainer, 16);
        sViewsWithIds.put(R.id.passwordContainer, 17);
        sViewsWithIds.put(R.id.passwordDots, 18);
        sViewsWithIds.put(R.id.passwordDigit1, 19);
        sViewsWithIds.put(R.id.passwordDigit2, 20);
        sViewsWithIds.put(R.id.passwordDigit3, 21);
        sViewsWithIds.put(R.id.passwordDigit4, 22);
        sViewsWithIds.put(R.id.keypadContainer, 23);
    }
    /**
     * Each callback pairs this binding with a source id, and the number in the field name does not
     * match that id: mCallback34 carries id 1 and sits on keypadNum1, while mCallback44 carries id
     * 11 and sits on keypadNum0.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.view.View.OnClickListener mCallback34;
    @Nullable
    public final android.view.View.OnClickListener mCallback41;

    /**
     * Asks mapBindings for 24 slots because the highest slot index used, topContainer...
     * keypadContainer at 23, needs an array of length 24.
     */
    public BottomSheetPasswordLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 root, 1 tvMessage, 2 to 10 keypadNum1 to keypadNum9, 11 keypadCancel, 12
     * keypadNum0, 13 backspaceContainer, 14 keypadBackspace, 15 to 23 the id-mapped views.
     * keypadFlow has no slot and is always passed null. The 0 local fields matches onFieldChange
     * never reporting a change.
     */
    public BottomSheetPasswordLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.helper.widget.Flow) null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so the views no longer carry them
        // once the references are stored in fields.
        this.backspaceContainer.setTag(null);
        this.bottomSheetRoot.setTag(null);
        this.keypadBackspace.setTag(null);
        this.keypadCancel.setTag(null);
        this.keypadNum0.setTag(null);
        this.keypadNum1.setTag(null);
        this.keypadNum2.setTag(null);
        this.keypadNum3.setTag(null);
        this.keypadNum4.setTag(null);
        this.keypadNum5.setTag(null);
        this.keypadNum6.setTag(null);
        this.keypadNum7.setTag(null);
        this.keypadNum8.setTag(null);
        this.keypadNum9.setTag(null);
        this.tvMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.jalvitro.generated.callback.OnClickListener(this, 6);
        mCallback35 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.jalvitro.generated.callback.OnClickListener(this, 10);
        mCallback42 = new com.jalvitro.generated.callback.OnClickListener(this, 9);
        mCallback36 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.jalvitro.generated.callback.OnClickListener(this, 11);
        mCallback37 = new com.jalvitro.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.jalvitro.generated.callback.OnClickListener(this, 12);
        mCallback40 = new com.jalvitro.generated.callback.OnClickListener(this, 7);
        mCallback38 = new com.jalvitro.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.jalvitro.generated.callback.OnClickListener(this, 8);
        // Sets only bit 0x10, and every test mask in executeBindings (0x10, 0x11, 0x14, 0x18)
        // contains it, so the first pass wires the clicks and refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (22 == variableId) {
            setListener((com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener) variable);
        }
        else if (23 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setFontsLoader((com.jalvitro.doiap.main.util.FontsLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local so every view in this pass sees the same value.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String message = mMessage;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        // These defaults (0 and null) are what gets applied when the matching variable is null,
        // because the apply blocks below run on the dirty bit alone, not on a null check.
        int keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor = 0;
        android.graphics.drawable.Drawable bottomSheetRootAndroidColorAttrSettingActivityBackground = null;
        int textFontsLoaderConvertTextSize20True = 0;
        int keypadCancelFontsLoaderConvertTextSize14True = 0;
        android.graphics.Typeface fontsLoaderGetTypeface = null;

        // Theme values are recomputed when the theme bit or the full-invalidate bit is set; with
        // mask 0x11 this is true for either 0x1 or 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

                if (themeUtil != null) {
                    // read themeUtil.getPasswordButtonTextColor()
                    keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor = themeUtil.getPasswordButtonTextColor();
                    // read themeUtil.getSettingActivityBackground()
                    bottomSheetRootAndroidColorAttrSettingActivityBackground = themeUtil.getSettingActivityBackground();
                }
        }
        // Digits use convertTextSize(20, true); keypadCancel and tvMessage share the
        // convertTextSize(14, true) result.
        if ((dirtyFlags & 0x18L) != 0) {

                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(20, true)
                    textFontsLoaderConvertTextSize20True = fontsLoader.convertTextSize(20, true);
                    // read fontsLoader.convertTextSize(14, true)
                    keypadCancelFontsLoaderConvertTextSize14True = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.getTypeface()
                    fontsLoaderGetTypeface = fontsLoader.getTypeface();
                }
        }
        // Runs only after invalidateAll, so the click listeners are attached once per full
        // invalidation rather than on every variable change. The backspace callback goes on
        // backspaceContainer, so taps land on the container around the keypadBackspace icon.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backspaceContainer.setOnClickListener(mCallback45);
            this.keypadCancel.setOnClickListener(mCallback43);
            this.keypadNum0.setOnClickListener(mCallback44);
            this.keypadNum1.setOnClickListener(mCallback34);
            this.keypadNum2.setOnClickListener(mCallback35);
            this.keypadNum3.setOnClickListener(mCallback36);
            this.keypadNum4.setOnClickListener(mCallback37);
            this.keypadNum5.setOnClickListener(mCallback38);
            this.keypadNum6.setOnClickListener(mCallback39);
            this.keypadNum7.setOnClickListener(mCallback40);
            this.keypadNum8.setOnClickListener(mCallback41);
            this.keypadNum9.setOnClickListener(mCallback42);
        }
        // keypadBackspace is an ImageView, so it takes the button text color as a tint through
        // CommonDataBindings.setTintCompat, while the text keys take it as their text color.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSheetRoot, bottomSheetRootAndroidColorAttrSettingActivityBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.keypadBackspace, keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadCancel.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum0.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum1.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum2.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum3.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum4.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum5.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum6.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum7.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum8.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
            this.keypadNum9.setTextColor(keypadCancelAndroidColorAttrPasswordButtonAndroidColorAttrPasswordButtonTextColor);
        }
        // A null fontsLoader here passes a null typeface and a size of 0 to every listed text
        // view.
        if ((dirtyFlags & 0x18L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadCancel, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadCancel, keypadCancelFontsLoaderConvertTextSize14True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum0, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum0, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum1, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum1, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum2, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum2, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum3, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum3, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum4, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum4, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum5, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum5, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum6, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum6, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum7, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum7, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum8, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum8, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum9, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum9, textFontsLoaderConvertTextSize20True);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvMessage, fontsLoaderGetTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMessage, keypadCancelFontsLoaderConvertTextSize14True);
        }
        // Only tvMessage's text depends on the message; a null message is passed straight to
        // setText.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from keypadNum1, so the id doubles as the digit passed on.
            case 1: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 1;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 2: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 2;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 3: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 3;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 4: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 4;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 5: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 5;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 6: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 6;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 7: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 7;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 8: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 8;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            case 9: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 9;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            // Id 10 comes from keypadCancel; unlike the number and backspace cases, the tapped
            // view is not passed on.
            case 10: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadCancel();
                }
                break;
            }
            // Id 11 belongs to keypadNum0, so the digit is set to 0 explicitly instead of reusing
            // the id.
            case 11: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                int listenerOnKeyPadNumberCallbackArg_01 = 0;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadNumber(callbackArg_0, listenerOnKeyPadNumberCallbackArg_01);
                }
                break;
            }
            // Id 12 comes from backspaceContainer, and that container view is what
            // onKeyPadBackspace receives.
            case 12: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onKeyPadBackspace(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): listener
        flag 2 (0x4L): message
        flag 3 (0x8L): fontsLoader
        flag 4 (0x10L): null
    flag mapping end*/
}
