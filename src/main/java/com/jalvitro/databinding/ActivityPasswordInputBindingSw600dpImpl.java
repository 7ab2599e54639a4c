/*
 * Binds a password keypad layout's views to six variables (theme colors, font settings, message
 * and title strings, a back-click handler and a keypad click listener) and forwards keypad taps to
 * that listener. The constructor finds the views, wraps each key in a click callback with its own
 * source id, then calls invalidateAll. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values onto the views. Taps arrive in _internalCallbackOnClick, which reads the current
 * listener and passes on a digit, a cancel or a backspace.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

/**
 * Implements the callback Listener so that the per-key OnClickListener wrappers built in the
 * constructor, each given this instance and a source id, can route taps into
 * _internalCallbackOnClick.
 */
public class ActivityPasswordInputBindingSw600dpImpl extends ActivityPasswordInputBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, here slots 18 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header_title, 18);
        sViewsWithIds.put(R.id.guideline_start, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
        sViewsWithIds.put(R.id.guideline_top, 21);
        sViewsWithIds.put(R.id.guideline_bottom, 22);
        sViewsWithIds.put(R.id.topContainer, 23);
        sViewsWithIds.put(R.id.passwordContainer, 24);
        sViewsWithIds.put(R.id.passwordDots, 25);
        sViewsWithIds.put(R.id.passwordDigit1, 26);
        sViewsWithIds.put(R.id.passwordDigit2, 27);
        sViewsWithIds.put(R.id.passwordDigit3, 28);
        sViewsWithIds.put(R.id.passwordDigit4, 29);
        // keypadContainer takes slot 30, the highest used, which is why the public constructor
        // asks mapBindings for an array of 31.
        sViewsWithIds.put(R.id.keypadContainer, 30);
    }
    // views
    @NonNull
    private final android.view.View backClickView;
    // listener
    private final android.view.View.OnClickListener mKeypadNum5Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum1Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum9Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum8Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum2Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadCancelCallback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum3Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum0Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum6Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum4Callback;
    // listener
    private final android.view.View.OnClickListener mKeypadBackspaceCallback;
    // listener
    private final android.view.View.OnClickListener mKeypadNum7Callback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view tree once and returns the 31-slot view
     * array that the private constructor then casts into typed fields.
     */
    public ActivityPasswordInputBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordInputBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange, which never
        // reports a change. The cast order must match the superclass constructor's parameters and
        // the slot numbers, or a ClassCastException or a wrong view assignment follows.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so no binding marker stays
        // on them afterwards.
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
        // backClickView is a field of this class only, not of the superclass, so it is taken from
        // slot 3 and untagged here.
        this.backClickView = (android.view.View) bindings[3];
        this.backClickView.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // listeners
        mKeypadNum5Callback = new com.jalvitro.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 9 stand for digits 1 to 9, 10 for cancel, 11 for digit 0 and 12 for
        // backspace. _internalCallbackOnClick switches on these same numbers, so the two places
        // must change together.
        mKeypadNum1Callback = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mKeypadNum9Callback = new com.jalvitro.generated.callback.OnClickListener(this, 9);
        mKeypadNum8Callback = new com.jalvitro.generated.callback.OnClickListener(this, 8);
        mKeypadNum2Callback = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mKeypadCancelCallback = new com.jalvitro.generated.callback.OnClickListener(this, 10);
        mKeypadNum3Callback = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        // Digit 0 uses source id 11, not 0; case 11 in the switch maps it back to the number 0.
        mKeypadNum0Callback = new com.jalvitro.generated.callback.OnClickListener(this, 11);
        mKeypadNum6Callback = new com.jalvitro.generated.callback.OnClickListener(this, 6);
        mKeypadNum4Callback = new com.jalvitro.generated.callback.OnClickListener(this, 4);
        // This callback is later attached to backspaceContainer, not to the keypadBackspace image.
        mKeypadBackspaceCallback = new com.jalvitro.generated.callback.OnClickListener(this, 12);
        mKeypadNum7Callback = new com.jalvitro.generated.callback.OnClickListener(this, 7);
        // Must come after the callbacks are built, because the full-refresh pass it triggers
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. That start value
                // already makes hasPendingBindings report true before this line runs.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // can be served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view may be stale. The read happens under the same lock the
            // setters use, so a half-updated long is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set variables by numeric id. Each known id routes to one typed setter, and a
     * value of the wrong type fails the cast with ClassCastException. Unknown ids change nothing
     * and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(21, someString) stores the message and marks bit 0x4, while
        // setVariable(21, Integer.valueOf(5)) throws on the String cast.
        if (32 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (20 == variableId) {
            setListener((com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener) variable);
        }
        else if (21 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setFontsLoader((com.jalvitro.doiap.main.util.FontsLoader) variable);
        }
        else if (7 == variableId) {
            setDoBack((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter runs the same steps: store the field, OR in its own bit under the lock, notify
     * observers of the same id setVariable matches, then schedule a rebind.
     */
    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            // Bit 0x1 makes both theme blocks (mask 0x41) run on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so setting the listener touches no view; taps
            // read mListener directly when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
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
    public void setDoBack(@Nullable android.view.View.OnClickListener DoBack) {
        this.mDoBack = DoBack;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Runs on a rebind. It takes a snapshot of the dirty bits and the six variables, computes
     * values only for the groups whose bits are set, then writes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called while the views are being updated
            // sets a fresh bit and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copying the fields to locals gives the whole pass one consistent set of values, even if
        // a setter runs meanwhile.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
        java.lang.String message = mMessage;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        android.view.View.OnClickListener doBack = mDoBack;
        java.lang.String title = mTitle;
        // These defaults are what get applied when themeUtil or fontsLoader is null: colors become
        // 0, the background null, text sizes 0 and the typeface null.
        int passwordButtonTextColor = 0;
        int bigTextSize = 0;
        android.graphics.drawable.Drawable settingActivityBackground = null;
        int smallTextSize = 0;
        int commonTint = 0;
        android.graphics.Typeface typeface = null;
        int numberTextSize = 0;
        int settingActivityTitleColor = 0;

        // Mask 0x41 is themeUtil's bit plus the full-refresh bit. Example: after setThemeUtil
        // alone, 0x1 & 0x41 = 0x1, so the theme values are read; after setTitle alone, 0x20 & 0x41
        // = 0, so they are skipped.
        if ((dirtyFlags & 0x41L) != 0) {



                if (themeUtil != null) {
                    // read themeUtil.getPasswordButtonTextColor()
                    passwordButtonTextColor = themeUtil.getPasswordButtonTextColor();
                    // read themeUtil.getSettingActivityBackground()
                    settingActivityBackground = themeUtil.getSettingActivityBackground();
                    // read themeUtil.getCommonTint()
                    commonTint = themeUtil.getCommonTint();
                    // read themeUtil.getSettingActivityTitleColor()
                    settingActivityTitleColor = themeUtil.getSettingActivityTitleColor();
                }
        }
        // Mask 0x48 is fontsLoader's bit plus the full-refresh bit. This block computes the title
        // size from 16.
        if ((dirtyFlags & 0x48L) != 0) {



                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(16, true)
                    bigTextSize = fontsLoader.convertTextSize(16, true);
                }
        }
        // Same mask as the block above. Together the two blocks give three sizes, from 14, 20 and
        // 16, plus one typeface, all applied by the 0x48 write block below.
        if ((dirtyFlags & 0x48L) != 0) {



                if (fontsLoader != null) {
                    // read fontsLoader.convertTextSize(14, true)
                    smallTextSize = fontsLoader.convertTextSize(14, true);
                    // read fontsLoader.convertTextSize(20, true)
                    numberTextSize = fontsLoader.convertTextSize(20, true);
                    // read fontsLoader.getTypeface()
                    typeface = fontsLoader.getTypeface();
                }
        }
        // View writes use the same mask as the reads, so a view only receives values that were
        // computed on this pass.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.activityRoot, settingActivityBackground);
            // The back button takes the common tint, while the backspace icon takes the button
            // text color so that it matches the keys.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnBack, commonTint);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.keypadBackspace, passwordButtonTextColor);
            // Cancel and all ten digit keys share passwordButtonTextColor.
            this.keypadCancel.setTextColor(passwordButtonTextColor);
            this.keypadNum0.setTextColor(passwordButtonTextColor);
            this.keypadNum1.setTextColor(passwordButtonTextColor);
            this.keypadNum2.setTextColor(passwordButtonTextColor);
            this.keypadNum3.setTextColor(passwordButtonTextColor);
            this.keypadNum4.setTextColor(passwordButtonTextColor);
            this.keypadNum5.setTextColor(passwordButtonTextColor);
            this.keypadNum6.setTextColor(passwordButtonTextColor);
            this.keypadNum7.setTextColor(passwordButtonTextColor);
            this.keypadNum8.setTextColor(passwordButtonTextColor);
            this.keypadNum9.setTextColor(passwordButtonTextColor);
            // The title color comes from settingActivityTitleColor. tvMessage gets no color in
            // this block.
            this.tvTitle.setTextColor(settingActivityTitleColor);
        }
        // The click callbacks are final and never change, so they are attached only on a pass
        // carrying 0x40, that is, after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            // Backspace taps register on backspaceContainer; the keypadBackspace image only gets a
            // tint in the theme block.
            this.backspaceContainer.setOnClickListener(mKeypadBackspaceCallback);
            this.keypadCancel.setOnClickListener(mKeypadCancelCallback);
            this.keypadNum0.setOnClickListener(mKeypadNum0Callback);
            this.keypadNum1.setOnClickListener(mKeypadNum1Callback);
            this.keypadNum2.setOnClickListener(mKeypadNum2Callback);
            this.keypadNum3.setOnClickListener(mKeypadNum3Callback);
            this.keypadNum4.setOnClickListener(mKeypadNum4Callback);
            this.keypadNum5.setOnClickListener(mKeypadNum5Callback);
            this.keypadNum6.setOnClickListener(mKeypadNum6Callback);
            this.keypadNum7.setOnClickListener(mKeypadNum7Callback);
            this.keypadNum8.setOnClickListener(mKeypadNum8Callback);
            this.keypadNum9.setOnClickListener(mKeypadNum9Callback);
        }
        // Digit keys use numberTextSize (from 20), cancel and message use smallTextSize (from 14),
        // the title uses bigTextSize (from 16), and all of them share the typeface.
        if ((dirtyFlags & 0x48L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadCancel, typeface);
            // The int size is cast to float because this adapter takes a float.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadCancel, (float) smallTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum0, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum0, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum1, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum1, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum2, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum2, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum3, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum3, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum4, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum4, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum5, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum5, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum6, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum6, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum7, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum7, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum8, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum8, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.keypadNum9, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.keypadNum9, (float) numberTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvMessage, typeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvMessage, (float) smallTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvTitle, typeface);
            // Only the title uses the size computed from 16.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, (float) bigTextSize);
        }
        // Mask 0x50 covers doBack's bit or a full refresh. A null doBack is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backClickView.setOnClickListener(doBack);
        }
        // Mask 0x44 reacts to setMessage or a full refresh; message may be null here.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
        // Mask 0x60 reacts to setTitle or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Turns a wrapper's source id into a listener call. Ids 1 to 9 and 11 call onKeyPadNumber
        // with digits 1 to 9 and 0, 10 calls onKeyPadCancel, and 12 calls onKeyPadBackspace; any
        // other id does nothing.
        switch(sourceId) {
            // Each case reads mListener once into a local, so a listener cleared between the null
            // check and the call cannot cause a NullPointerException. With no listener set, the
            // tap is dropped.
            case 5: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 5);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 9);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 8);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 2);
                }
                break;
            }
            // Cancel passes no view, unlike the digit and backspace calls.
            case 10: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadCancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 3);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    // Source id 11 becomes digit 0.
                    listener.onKeyPadNumber(callbackArg_0, 0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 4);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    // Passes the tapped view, which is backspaceContainer.
                    listener.onKeyPadBackspace(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.jalvitro.doiap.main.settings.general.password.PasswordInputClickListener listener = mListener;
                if (listener != null) {
                    listener.onKeyPadNumber(callbackArg_0, 7);
                }
                break;
            }
        }
    }

    /**
     * Always false: the superclass was given 0 observable fields, so no field change can need a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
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
