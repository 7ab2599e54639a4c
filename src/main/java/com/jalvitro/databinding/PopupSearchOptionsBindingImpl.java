/*
 * Concrete binding for the search options popup that applies theme colors and font settings to a
 * card and its title. Each input owns a dirty bit, ThemeUtil 0x1 and FontsLoader 0x2, and 0x4
 * means refresh everything; setters OR in their bit under the lock and request a rebind.
 * executeBindings snapshots and clears the bits, then handles the two inputs separately. Mask 0x5
 * drives the card background and title color, and mask 0x6 drives the title typeface and size, so
 * changing one input does not reapply the other.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class PopupSearchOptionsBindingImpl extends PopupSearchOptionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btn_hide_done_task is found by id, into slot 3. Slots 0 to 2 are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.btn_hide_done_task, 3);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;

    public PopupSearchOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PopupSearchOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 1 is the card that receives the background color; the parent does not hold it.
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.popupOptions.setTag(null);
        this.tvText1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4 sits inside both masks, 0x5 and 0x6, so a full refresh
                // reruns both groups.
                mDirtyFlags = 0x4L;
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
        // 34 routes to the theme and 10 to the fonts, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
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
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        this.mFontsLoader = FontsLoader;
        synchronized(this) {
            // Sets only the font bit, so the next executeBindings skips the color group unless 0x1
            // or 0x4 is also set.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        com.jalvitro.doiap.main.util.FontsLoader fontsLoader = mFontsLoader;
        int viewTextColor = 0;
        int tvTextActivityOptionMenuTitleSize = 0;
        android.graphics.Typeface tvTextTypeface = null;
        int popupBackgroundColor = 0;

        // Example: after setFontsLoader alone, dirtyFlags is 0x2. Then 0x2 & 0x5 = 0, so colors
        // are skipped, and 0x2 & 0x6 = 0x2, so fonts are applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null theme leaves both colors at 0, and they are still applied below.
                if (themeUtil != null) {
                    // read themeUtil.getPopupWindowTitleColor()
                    viewTextColor = themeUtil.getPopupWindowTitleColor();
                    // read themeUtil.getPopupWindowBackgroundColor()
                    popupBackgroundColor = themeUtil.getPopupWindowBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null fontsLoader leaves a null typeface and a size of 0, and both are still
                // passed to the setters below.
                if (fontsLoader != null) {
                    // read fontsLoader.getTypeface()
                    tvTextTypeface = fontsLoader.getTypeface();
                    // read fontsLoader.activityOptionMenuTitleSize()
                    tvTextActivityOptionMenuTitleSize = fontsLoader.activityOptionMenuTitleSize();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setCardBackgroundColor(popupBackgroundColor);
            this.tvText1.setTextColor(viewTextColor);
        }
        // The typeface goes through CommonDataBindings and the size through the library adapter.
        // Both run whenever the font bit or the full-refresh bit is present.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvText1, tvTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvText1, tvTextActivityOptionMenuTitleSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): fontsLoader
        flag 2 (0x4L): null
    flag mapping end*/
}
