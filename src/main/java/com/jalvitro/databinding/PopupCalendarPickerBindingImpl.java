/*
 * Concrete calendar-popup binding that locates its views once, keeps a bit mask of pending changes
 * and repaints the themed colors when the library runs executeBindings. Setting the theme helper
 * sets one dirty bit and requests a rebind; invalidateAll sets a separate bit that forces the same
 * repaint. executeBindings takes and clears the mask under the object's lock, then reads three
 * colors from the helper. It applies them to the card background, both arrow icons and the month
 * label. The font helper setter only stores the reference.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.CommonDataBindings;

public class PopupCalendarPickerBindingImpl extends PopupCalendarPickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_calendar_header, 5);
        sViewsWithIds.put(R.id.container_calendar_weekday, 6);
        sViewsWithIds.put(R.id.tv_weekday1, 7);
        sViewsWithIds.put(R.id.tv_weekday2, 8);
        sViewsWithIds.put(R.id.tv_weekday3, 9);
        sViewsWithIds.put(R.id.tv_weekday4, 10);
        sViewsWithIds.put(R.id.tv_weekday5, 11);
        sViewsWithIds.put(R.id.tv_weekday6, 12);
        sViewsWithIds.put(R.id.tv_weekday7, 13);
        sViewsWithIds.put(R.id.pager_calendar, 14);
    }

    /**
     * Bit 0x1 marks a new theme helper and bit 0x4 a full invalidation. The constructor replaces
     * this initial all-ones value with 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills the 15 slots that the constructor below
     * casts into typed views.
     */
    public PopupCalendarPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public PopupCalendarPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the views reached by slot index rather than by id. setRootTag then
        // records this binding on the root, so a later bind of the same view can find it.
        this.cardviewCalendar.setTag(null);
        this.ivNextMonth.setTag(null);
        this.ivPrevMonth.setTag(null);
        this.popupCalendar.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, so a pending theme bit is dropped. That is harmless,
        // because 0x4 alone makes executeBindings repaint every themed view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings takes the mask and zeroes it.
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
        // Id 34 routes to the theme setter and id 10 to the font setter. Any other id stores
        // nothing and returns false.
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
        // Notifies observers of property 34 before asking for a rebind. requestRebind schedules
        // the pass instead of running it inline, so several setter calls made together are applied
        // in one executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        // Sets no dirty bit and requests no rebind, so changing this helper alone repaints
        // nothing.
        this.mFontsLoader = FontsLoader;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed inside the lock. A setter that runs meanwhile then sets a
        // fresh bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        int commonTint = 0;
        int calendarHeaderTextColor = 0;
        int popupWindowBackgroundColor = 0;

        // Mask 0x5 matches either the theme bit or the invalidate bit. With a null helper, the
        // three colors stay 0, so the card background, the arrow tint and the label color are all
        // set to 0 rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (themeUtil != null) {
                    commonTint = themeUtil.getCommonTint();
                    calendarHeaderTextColor = themeUtil.getCalendarHeaderTextColor();
                    popupWindowBackgroundColor = themeUtil.getPopupWindowBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardviewCalendar.setCardBackgroundColor(popupWindowBackgroundColor);
            CommonDataBindings.setTintCompat(this.ivNextMonth, commonTint);
            CommonDataBindings.setTintCompat(this.ivPrevMonth, commonTint);
            this.tvMonth.setTextColor(calendarHeaderTextColor);
        }
    }
}
