/*
 * Binds a password keypad bottom sheet to four variables (a theme helper, a click listener, a
 * message string and a font loader) and sends its twelve key clicks to the listener. Each setter
 * stores its value, sets its dirty bit and asks for a rebind. Later, executeBindings takes and
 * clears those bits and refreshes only the view groups whose mask overlaps them. Bit 0x10 means a
 * full refresh: invalidateAll sets it, the constructor calls invalidateAll, and it is the only bit
 * that attaches the click listeners. Each click comes back with a source id, and
 * _internalCallbackOnClick turns that id into a digit, cancel or backspace call.
 */
package com.jalvitro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

/**
 * Implements the callback Listener so that each mCallback object, created with this and a source
 * id, can pass its click and that id back to _internalCallbackOnClick.
 */
public class BottomSheetPasswordLockBindingSw600dpImpl extends BottomSheetPasswordLockBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 14 to 21 of the array that mapBindings fills; the constructor
        // reads them back at those indexes, for example passwordContainer from bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.passwordContainer, 14);
        sViewsWithIds.put(R.id.passwordDots, 15);
        sViewsWithIds.put(R.id.passwordDigit1, 16);
        sViewsWithIds.put(R.id.passwordDigit2, 17);
        sViewsWithIds.put(R.id.passwordDigit3, 18);
        sViewsWithIds.put(R.id.passwordDigit4, 19);
        sViewsWithIds.put(R.id.keypadContainer, 20);
        sViewsWithIds.put(R.id.keypadFlow, 21);
    }
    /**
     * Pending-work bits: 0x1 themeUtil, 0x2 listener, 0x4 message, 0x8 fontsLoader and 0x10 full
     * refresh. The field starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x10 before any pass runs. The methods here only read or change it inside
     * synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One click listener per keypad key, each built in the constructor with a source id from 1 to
     * 12 and attached in executeBindings. Field name and source id differ: mCallback15 carries id
     * 3, which _internalCallbackOnClick turns into digit 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * Fills a 22-slot view array from the layout, with the views listed in sViewsWithIds in slots
     * 14 to 21 and the rest in slots 0 to 13, then hands it to the array constructor.
     */
    public BottomSheetPasswordLockBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public BottomSheetPasswordLockBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the base class by array index; the three null arguments leave those
        // base fields null in this binding.
        super(bindingComponent, root, 0
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.ImageView) bindings[13]
            , (TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , null
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, since the fields now hold
        // them; setRootTag then ties the root back to this binding.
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
        setRootTag(root);
        // Source ids 1 to 9 are digits 1 to 9, 10 is cancel, 11 is digit 0 and 12 is backspace;
        // _internalCallbackOnClick decodes them in that order.
        mCallback15 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.jalvitro.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.jalvitro.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.jalvitro.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.jalvitro.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.jalvitro.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.jalvitro.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.jalvitro.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.jalvitro.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.jalvitro.generated.callback.OnClickListener(this, 6);
        // Sets the full-refresh bit so the first pass applies every group, including the click
        // listeners that only bit 0x10 attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing it in; every mask in executeBindings contains
                // 0x10, so a single pass still covers any bits this overwrites.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including 0x2 from setListener, even
            // though that bit on its own refreshes no view.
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

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of that property id, then schedule a rebind that applies the value later rather
     * than at once.
     */
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x2 on its own. Clicks read mListener at click time,
     * so a new listener takes effect on the next click without any view update.
     */
    public void setListener(@Nullable com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * After this setter the next pass has flags 0x4, and 0x4 & 0x14 is nonzero while it is 0
     * against 0x11, 0x18 and 0x10, so only the text of tvMessage is rewritten.
     */
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches mask 0x18 only, which refreshes the typeface and text size of the digit
     * keys, cancel and tvMessage.
     */
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock; a setter called while the views update sets
        // fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so every view in this pass uses the same value.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String message = mMessage;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        // These defaults stay in place when a source is null: size 0, color 0, and a null drawable
        // and typeface. They are still applied to the views below.
        int fontsLoaderMainTextSize = 0;
        int fontsLoaderNumpadTextSize = 0;
        int themeUtilPasswordButtonTextColor = 0;
        android.graphics.drawable.Drawable themeUtilGetSettingActivityBackgroundThemeUtil = null;
        android.graphics.Typeface fontsLoaderTypeface = null;

        // Mask 0x11 matches a new themeUtil or a full refresh. For example, flags 0x1 give 0x1 &
        // 0x11 = 0x1, so the background and button color are read.
        if ((dirtyFlags & 0x11L) != 0) {
                if (themeUtil != null) {
                    // read themeUtil.getSettingActivityBackground()
                    themeUtilGetSettingActivityBackgroundThemeUtil = themeUtil.getSettingActivityBackground();
                    // read themeUtil.getPasswordButtonTextColor()
                    themeUtilPasswordButtonTextColor = themeUtil.getPasswordButtonTextColor();
                }
        }
        // Digit keys get convertTextSize(20, true); cancel and tvMessage get convertTextSize(14,
        // true).
        if ((dirtyFlags & 0x18L) != 0) {
                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(20, true)
                    fontsLoaderNumpadTextSize = fontsLoader.convertTextSize(20, true);
                    // read fontsLoader.convertTextSize(14, true)
                    fontsLoaderMainTextSize = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.getTypeface()
                    fontsLoaderTypeface = fontsLoader.getTypeface();
                }
        }

        // Applies the background to the root and the button color to every key; backspace is
        // tinted through setTintCompat instead of receiving a text color.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSheetRoot, themeUtilGetSettingActivityBackgroundThemeUtil);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.keypadBackspace, themeUtilPasswordButtonTextColor);
            this.keypadCancel.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum0.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum1.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum2.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum3.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum4.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum5.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum6.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum7.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum8.setTextColor(themeUtilPasswordButtonTextColor);
            this.keypadNum9.setTextColor(themeUtilPasswordButtonTextColor);
        }
        // Only a full refresh attaches listeners; the mCallback fields are final, so attaching
        // them once on the first pass is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.keypadBackspace.setOnClickListener(mCallback24);
            this.keypadCancel.setOnClickListener(mCallback22);
            this.keypadNum0.setOnClickListener(mCallback23);
            this.keypadNum1.setOnClickListener(mCallback13);
            this.keypadNum2.setOnClickListener(mCallback14);
            this.keypadNum3.setOnClickListener(mCallback15);
            this.keypadNum4.setOnClickListener(mCallback16);
            this.keypadNum5.setOnClickListener(mCallback17);
            this.keypadNum6.setOnClickListener(mCallback18);
            this.keypadNum7.setOnClickListener(mCallback19);
            this.keypadNum8.setOnClickListener(mCallback20);
            this.keypadNum9.setOnClickListener(mCallback21);
        }
        // Sets the same typeface on every text key and on tvMessage, with the numpad size for
        // digits and the main size for cancel and the message.
        if ((dirtyFlags & 0x18L) != 0) {
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadCancel, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadCancel, fontsLoaderMainTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum0, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum0, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum1, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum1, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum2, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum2, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum3, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum3, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum4, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum4, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum5, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum5, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum6, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum6, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum7, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum7, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum8, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum8, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum9, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum9, fontsLoaderNumpadTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvMessage, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMessage, fontsLoaderMainTextSize);
        }
        // Mask 0x14 matches only setMessage or a full refresh; a null message is passed to setText
        // as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Id 1 is keypadNum1; the pressed view is passed along with the digit.
            case 1: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                // The null check runs on the local copy, so the call below uses the same listener
                // that was checked even if setListener runs in between; with no listener the click
                // is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 1);
                }
                break;
            }
            // Id 10 is keypadCancel, the only key whose call takes no view.
            case 10: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadCancel();
                }
                break;
            }
            // Id 11 is keypadNum0, so digit 0 comes after cancel in id order.
            case 11: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 0);
                }
                break;
            }
            // Id 12 is keypadBackspace, which passes the view but no digit.
            case 12: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadBackspace(view);
                }
                break;
            }
            // Ids 2 to 9 each map to the digit with the same value.
            case 2: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 6);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 7);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 8);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // com.jalvitro.databinding.BottomSheetPasswordLockBinding.this.mListener
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                // mListener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onKeyPadNumber(view, 9);
                }
                break;
            }
        }
    }
}
