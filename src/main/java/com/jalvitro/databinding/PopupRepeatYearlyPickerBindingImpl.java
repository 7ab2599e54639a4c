/*
 * Concrete binding for the yearly repeat popup that pushes ThemeUtil colors into its views. The
 * constructor locates eight views through mapBindings, hands seven to the parent, keeps the card
 * itself, then calls invalidateAll. Setters and invalidateAll record changes as bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits in one locked step; when either bit is set, it reads the four popup colors and
 * applies them to the buttons, both pickers and the card.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class PopupRepeatYearlyPickerBindingImpl extends PopupRepeatYearlyPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these two views are located by id, into slots 6 and 7 of the bindings array. Slots
        // 0 to 5 are the views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picker_container, 6);
        sViewsWithIds.put(R.id.container_buttons, 7);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;

    public PopupRepeatYearlyPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PopupRepeatYearlyPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.jalvitro.doiap.main.ui.dialog.RepeatYearlyPicker) bindings[3]
            , (com.jalvitro.doiap.main.ui.dialog.RepeatYearlyPicker) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnCancel.setTag(null);
        this.btnDone.setTag(null);
        this.dayPickerView.setTag(null);
        // Slot 1 holds the card, which the parent constructor does not take, so it is kept here
        // and later receives the background color.
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.monthPickerView.setTag(null);
        this.popupYearly.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies colors even if setThemeUtil
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending theme bit may be dropped without loss,
                // because executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether the theme bit or the full-refresh bit, means
            // executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id setThemeUtil passes to notifyPropertyChanged. Any other id returns false,
        // and a value of another type fails the cast.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // theme.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            // OR keeps any pending 0x2 bit; either bit then passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there are no observed fields and a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock, so a setter that runs later in this
            // method sets fresh bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        int btnNegativeTextColor = 0;
        int dateTimeTextColor = 0;
        int btnPositiveTextColor = 0;
        int popupBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ThemeUtil, all four colors stay 0 and are still applied below. For
                // example, invalidateAll before any theme gives dirtyFlags 0x2, and 0x2 & 0x3 =
                // 0x2, so the views receive 0.
                if (themeUtil != null) {
                    // read themeUtil.getPopupWindowTextColor()
                    dateTimeTextColor = themeUtil.getPopupWindowTextColor();
                    // read themeUtil.getPopupWindowPositiveBtnTextColor()
                    btnPositiveTextColor = themeUtil.getPopupWindowPositiveBtnTextColor();
                    // read themeUtil.getPopupWindowBackgroundColor()
                    popupBackgroundColor = themeUtil.getPopupWindowBackgroundColor();
                    // read themeUtil.getPopupWindowNegativeBtnTextColor()
                    btnNegativeTextColor = themeUtil.getPopupWindowNegativeBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setTextColor(btnNegativeTextColor);
            this.btnDone.setTextColor(btnPositiveTextColor);
            // Both pickers get the same dateTimeTextColor through
            // CommonDataBindings.setPickerTextColor.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setPickerTextColor(this.dayPickerView, dateTimeTextColor);
            this.mboundView1.setCardBackgroundColor(popupBackgroundColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setPickerTextColor(this.monthPickerView, dateTimeTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): null
    flag mapping end*/
}
