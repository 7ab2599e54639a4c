/*
 * Applies a ThemeUtil's popup colours to the alarm picker views and tracks pending work in a bit
 * mask. setThemeUtil stores the theme, sets bit 0x1, notifies listeners and requests a rebind.
 * executeBindings copies and clears the mask under the instance lock, then recolours the two
 * buttons, the card, the picker and the title when that bit or the full-refresh bit 0x4 is set.
 * The font loader is stored by its setter but is read by no pass.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class PopupAlarmPickerBindingImpl extends PopupAlarmPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // container_buttons is located through this id table and lands in slot 6. No colour is
        // applied to it, so its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_buttons, 6);
    }

    public PopupAlarmPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the root, 1 the card, 2 the title, 3 the picker, 4 the off
        // button, 5 the on button and 6 the button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PopupAlarmPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared now that the slots are
        // filled. setRootTag then links this binding to root.
        this.btnOff.setTag(null);
        this.btnOn.setTag(null);
        this.cardviewPicker.setTag(null);
        this.datetimePickerView.setTag(null);
        this.popupDatePicker.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies the 0x5 test in executeBindings. The first pass
                // therefore applies the colours even when no theme is set, and in that case they
                // stay 0.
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
        // Ids 34 and 10 route to the two setters. Any other id returns false and stores nothing.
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
            // The bit is ORed in under the same lock that executeBindings uses when it takes the
            // mask, so the update is not lost between the copy and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        // Only the field is written, with no dirty bit, notification or rebind, so this call
        // leaves hasPendingBindings unchanged.
        this.mFontsLoader = FontsLoader;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setThemeUtil that races this
            // pass either lands in this copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        // The mask 0x5 is the theme bit plus the full-refresh bit. For example, the mask of 0x4
        // left by invalidateAll gives 0x4 & 0x5 = 4, and a mask of 0x1 after setThemeUtil gives 1,
        // so both recolour.
        if ((dirtyFlags & 0x5L) != 0) {
            // colours stay 0 while no theme is set
            int themeUtilPopupWindowPositiveBtnTextColor = 0;
            int themeUtilPopupWindowTextColor = 0;
            int themeUtilPopupWindowTitleColor = 0;
            int themeUtilPopupWindowNegativeBtnTextColor = 0;
            int themeUtilPopupWindowBackgroundColor = 0;
                // With a null theme all five colours stay 0, so the texts and the card background
                // become fully transparent.
                if (themeUtil != null) {
                    themeUtilPopupWindowPositiveBtnTextColor = themeUtil.getPopupWindowPositiveBtnTextColor();
                    themeUtilPopupWindowTextColor = themeUtil.getPopupWindowTextColor();
                    themeUtilPopupWindowTitleColor = themeUtil.getPopupWindowTitleColor();
                    themeUtilPopupWindowNegativeBtnTextColor = themeUtil.getPopupWindowNegativeBtnTextColor();
                    themeUtilPopupWindowBackgroundColor = themeUtil.getPopupWindowBackgroundColor();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                this.btnOff.setTextColor(themeUtilPopupWindowNegativeBtnTextColor);
                this.btnOn.setTextColor(themeUtilPopupWindowPositiveBtnTextColor);
                this.cardviewPicker.setCardBackgroundColor(themeUtilPopupWindowBackgroundColor);
                // The picker's text colour is applied through
                // CommonDataBindings.setPickerTextColor, a helper in the app's ui package.
                com.jalvitro.doiap.main.ui.CommonDataBindings.setPickerTextColor(this.datetimePickerView, themeUtilPopupWindowTextColor);
                this.tvTitle.setTextColor(themeUtilPopupWindowTitleColor);
            }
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
