/*
 * Binds the password-entry screen's views to six settable values (theme, click listener, message,
 * fonts, back action, title) and routes keypad taps to a PasswordInputClickListener. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the same lock, then reapplies only the view groups whose mask
 * matches. The twelve keypad and backspace views get fixed OnClickListener wrappers that call
 * _internalCallbackOnClick with a source ID, and that method forwards to whatever mListener holds
 * at tap time. invalidateAll sets bit 0x40, which every mask in executeBindings includes, so it
 * forces a full refresh.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ActivityPasswordInputBindingImpl extends ActivityPasswordInputBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an ID but no binding expression the slots 18 to 28 of the bindings
        // array; slots 0 to 17 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header_title, 18);
        sViewsWithIds.put(R.id.guideline_top, 19);
        sViewsWithIds.put(R.id.barrier_top, 20);
        sViewsWithIds.put(R.id.topContainer, 21);
        sViewsWithIds.put(R.id.passwordContainer, 22);
        sViewsWithIds.put(R.id.passwordDots, 23);
        sViewsWithIds.put(R.id.passwordDigit1, 24);
        sViewsWithIds.put(R.id.passwordDigit2, 25);
        sViewsWithIds.put(R.id.passwordDigit3, 26);
        sViewsWithIds.put(R.id.passwordDigit4, 27);
        sViewsWithIds.put(R.id.keypadContainer, 28);
    }
    // views
    @NonNull
    public final android.view.View mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Each mCallback field, including mCallback11 above, wraps this binding with a fixed source
     * ID. As _internalCallbackOnClick decides, IDs 1 to 9 mean digits 1 to 9, 11 means digit 0, 10
     * means cancel and 12 means backspace. mboundView3 above has no wrapper and receives the
     * doBack listener directly.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Inflation entry: mapBindings walks the root view into a 29-slot array (indices 0 to 28),
     * using tags and sViewsWithIds, and the second constructor casts each slot into a field.
     */
    public ActivityPasswordInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot; if the layout changes so that a slot holds
     * another view type, construction fails with ClassCastException.
     */
    public ActivityPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read, on the eighteen views held in slots 0 to
        // 17.
        this.activityRoot.setTag(null);
        this.backspaceContainer.setTag(null);
        this.btnBack.setTag(null);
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
        // mboundView3 is set here rather than passed to super because it is a field of this class
        // only.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.jalvitro.generated.callback.OnClickListener(this, 11);
        // The wrappers are created before invalidateAll so that the first binding pass, which
        // attaches them under bit 0x40, attaches real objects.
        mCallback6 = new com.jalvitro.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.jalvitro.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.jalvitro.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.jalvitro.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.jalvitro.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.jalvitro.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.jalvitro.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.jalvitro.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are dropped, and nothing is lost because
                // every mask checked in executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x40 from invalidateAll or a single
            // setter bit; executeBindings resets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable ID to its typed setter: 34 theme, 22 listener, 23 message, 10 fonts, 7
        // back action, 35 title. An unknown ID returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast, and null passes through to the setter.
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
        else if (7 == variableId) {
            setDoBack((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.String) variable);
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
            // Bit 0x1 matches mask 0x41, so the next pass reapplies the background, both tints and
            // every text color.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that variable 34 changed before the rebind
        // is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new listener updates no view;
            // taps pick it up instead because _internalCallbackOnClick reads mListener at tap
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 matches mask 0x44, which resets only tvMessage's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            // Bit 0x8 matches mask 0x48, which reapplies typeface and text size on the keypad,
            // tvMessage and tvTitle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDoBack(@Nullable android.view.View.OnClickListener DoBack) {
        this.mDoBack = DoBack;
        synchronized(this) {
            // Bit 0x10 matches mask 0x50, which replaces mboundView3's click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x20 matches mask 0x60, which resets only tvTitle's text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass sets a bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every block in this pass uses the same values even
        // if a setter runs meanwhile.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String message = mMessage;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        android.view.View.OnClickListener doBack = mDoBack;
        java.lang.String title = mTitle;
        // These defaults apply when fontsLoader or themeUtil is null: 0 for colors and sizes, and
        // null for the background and typeface. With a null theme, every text color is set to 0.
        int themeUtilPasswordButtonTextColor = 0;
        int fontsLoaderConvertTextSizeWidth20scaleTrueInt = 0;
        android.graphics.drawable.Drawable themeUtilSettingActivityBackground = null;
        android.graphics.Typeface fontsLoaderTypeface = null;
        int themeUtilCommonTint = 0;
        int fontsLoaderConvertTextSizeWidth14scaleTrueInt = 0;
        int themeUtilSettingActivityTitleColor = 0;
        int fontsLoaderConvertTextSizeWidth16scaleTrueInt = 0;

        // Example: after only setFontsLoader, dirtyFlags is 0x8. Since 0x8 & 0x48 = 0x8, this
        // block runs, while 0x8 & 0x41 = 0 skips the theme block.
        if ((dirtyFlags & 0x48L) != 0) {



                // Three sizes are derived from convertTextSize with 20, 16 and 14, each with true;
                // later blocks give 20 to the digits, 14 to cancel and the message, and 16 to the
                // title.
                if (fontsLoader != null) {
                    // read FontsLoader.convertTextSize(20, true)
                    fontsLoaderConvertTextSizeWidth20scaleTrueInt = fontsLoader.convertTextSize(20, true);
                    // read FontsLoader.convertTextSize(16, true)
                    fontsLoaderConvertTextSizeWidth16scaleTrueInt = fontsLoader.convertTextSize(16, true);
                    // read FontsLoader.convertTextSize(14, true)
                    fontsLoaderConvertTextSizeWidth14scaleTrueInt = fontsLoader.convertTextSize(14, true);
                    // read FontsLoader.getTypeface()
                    fontsLoaderTypeface = fontsLoader.getTypeface();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {



                if (themeUtil != null) {
                    // read ThemeUtil.getSettingActivityBackground()
                    themeUtilSettingActivityBackground = themeUtil.getSettingActivityBackground();
                    // read ThemeUtil.getPasswordButtonTextColor()
                    themeUtilPasswordButtonTextColor = themeUtil.getPasswordButtonTextColor();
                    // read ThemeUtil.getCommonTint()
                    themeUtilCommonTint = themeUtil.getCommonTint();
                    // read ThemeUtil.getSettingActivityTitleColor()
                    themeUtilSettingActivityTitleColor = themeUtil.getSettingActivityTitleColor();
                }
        }
        // Same 0x41 test as the block above, so the values read from themeUtil are applied only in
        // a pass that read them.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.activityRoot, themeUtilSettingActivityBackground);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnBack, themeUtilCommonTint);
            // The backspace icon is tinted with the button text color, not the common tint, so it
            // matches the keypad digits.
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
            this.tvTitle.setTextColor(themeUtilSettingActivityTitleColor);
        }
        // Only a full invalidate reaches this block; the wrappers are fixed objects, so attaching
        // them once is enough.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backspaceContainer.setOnClickListener(mCallback12);
            this.keypadCancel.setOnClickListener(mCallback10);
            this.keypadNum0.setOnClickListener(mCallback11);
            this.keypadNum1.setOnClickListener(mCallback1);
            this.keypadNum2.setOnClickListener(mCallback2);
            this.keypadNum3.setOnClickListener(mCallback3);
            this.keypadNum4.setOnClickListener(mCallback4);
            this.keypadNum5.setOnClickListener(mCallback5);
            this.keypadNum6.setOnClickListener(mCallback6);
            this.keypadNum7.setOnClickListener(mCallback7);
            this.keypadNum8.setOnClickListener(mCallback8);
            this.keypadNum9.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadCancel, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadCancel, fontsLoaderConvertTextSizeWidth14scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum0, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum0, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum1, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum1, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum2, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum2, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum3, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum3, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum4, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum4, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum5, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum5, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum6, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum6, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum7, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum7, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum8, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum8, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum9, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum9, fontsLoaderConvertTextSizeWidth20scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvMessage, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMessage, fontsLoaderConvertTextSizeWidth14scaleTrueInt);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvTitle, fontsLoaderTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, fontsLoaderConvertTextSizeWidth16scaleTrueInt);
        }
        // doBack is attached directly, so setting it to null removes mboundView3's click listener
        // on the next pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView3.setOnClickListener(doBack);
        }
        // A null message is passed to the text adapter unchanged.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Picks the listener call from the wrapper's source ID. Example: a tap on keypadNum0 fires
        // mCallback11, reaches case 11 and calls onKeyPadNumber(view, 0). An unmatched ID does
        // nothing, and a null mListener makes the tap a no-op.
        switch(sourceId) {
            case 11: {
                // The listener is copied to a local so the null check and the call use the same
                // reference even if setListener runs between them.
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 0) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 0);
                }
                break;
            }
            case 6: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 6) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 6);
                }
                break;
            }
            case 2: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 2) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 2);
                }
                break;
            }
            case 12: {
                // Source ID 12 belongs to backspaceContainer, so a tap anywhere in that container
                // counts as backspace.
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadBackspace(view) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadBackspace(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 9) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 9);
                }
                break;
            }
            case 5: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 5) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 5);
                }
                break;
            }
            case 1: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 1) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 1);
                }
                break;
            }
            case 8: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 8) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 8);
                }
                break;
            }
            case 4: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 4) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 4);
                }
                break;
            }
            case 10: {
                // Cancel is the only keypad action whose listener call is not passed the tapped
                // view.
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadCancel() (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadCancel();
                }
                break;
            }
            case 7: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 7) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 7);
                }
                break;
            }
            case 3: {
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener = mListener;
                // Listener.onKeyPadNumber(view, 3) (from callback)
                if ((Listener) != null) {
                    ((Listener)).onKeyPadNumber(callbackArg_0, 3);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so field changes never trigger a
        // rebind here.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): listener
        flag 2 (0x4L): message
        flag 3 (0x8L): fontsLoader
        flag 4 (0x10L): doBack
        flag 5 (0x20L): title
        flag 6 (0x40L): null
    flag mapping end*/
}
