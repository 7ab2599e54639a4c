/*
 * Keeps a switch row's views in step with six variables: a theme helper, an enabled flag, a
 * description, a last-item flag, a divider flag and a title. Each setter stores its value, sets
 * its own bit in mDirtyFlags under the object lock, notifies property listeners and requests a
 * rebind; executeBindings later takes and clears the bits in one locked step and rewrites only the
 * views whose inputs changed. Bit 0x40 is the full-refresh bit from invalidateAll and belongs to
 * every test mask, so a full refresh rewrites every view.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonSwitchBindingImpl extends ItemCommonSwitchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.view.View mboundView4;

    public ItemCommonSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 mapped views come back in binding-index order, which the next constructor depends
        // on: 0 is the root layout, 1 the title, 2 the description, 3 the switch and 4 a plain
        // view that executeBindings uses as the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCommonSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[3]
            );
        // Each mapped view's binding tag is cleared, and setRootTag then records this binding on
        // the root view.
        this.layoutRoot.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        this.viewSwitch.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value with just the full-refresh bit 0x40,
        // which still passes every mask, so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Each id tested here is the same one its setter passes to notifyPropertyChanged, for
        // example 34 for setThemeUtil. An unmatched id changes nothing and returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (17 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setLastItem((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        // The value is stored before its bit is set, so any pass that picks up the bit also reads
        // the new value; every method here reads and writes mDirtyFlags under synchronized(this),
        // so setters on different threads do not lose each other's bits.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners registered for this property id; requestRebind
        // schedules executeBindings rather than running it now, so several setters called in a row
        // share one pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLastItem(@Nullable Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setShowDivider(@Nullable Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets a later pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.String desc = mDesc;
        java.lang.Boolean lastItem = mLastItem;
        java.lang.Boolean showDivider = mShowDivider;
        java.lang.CharSequence title = mTitle;
        // These 0 and false defaults are used only when a mask test skips a computation, and each
        // apply block below tests the same mask as the block that computed its value, so a 0
        // colour reaches a view only when themeUtil is null.
        int themeUtilCommonLabelDescColor = 0;
        int themeUtilCommonLabelTitleColor = 0;
        int themeUtilCommonLabelDividerColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLastItem = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnable = false;
        float isEnabledViewAndroidOpaque0F = 0;
        boolean androidTextTextUtilsIsEmptyDesc = false;
        int tvDescViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDivider2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE = 0;

        // 0x49 covers themeUtil, lastItem and full refresh, the inputs of the divider colour; the
        // two label colours depend only on themeUtil, hence the narrower 0x41 test inside.
        // Example: setting only lastItem gives 0x08, which passes 0x49 but fails 0x41, so only the
        // divider colour is recomputed.
        if ((dirtyFlags & 0x49L) != 0) {

            if ((dirtyFlags & 0x41L) != 0) {

                    // With a null themeUtil the colours stay 0, which as an ARGB int is fully
                    // transparent.
                    if (themeUtil != null) {
                        // read themeUtil.getCommonLabelDescColor()
                        themeUtilCommonLabelDescColor = themeUtil.getCommonLabelDescColor();
                        // read themeUtil.getCommonLabelTitleColor()
                        themeUtilCommonLabelTitleColor = themeUtil.getCommonLabelTitleColor();
                    }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(lastItem)
                androidxDatabindingViewDataBindingSafeUnboxLastItem = androidx.databinding.ViewDataBinding.safeUnbox(lastItem);

                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelDividerColor(safeUnbox(lastItem))
                    themeUtilCommonLabelDividerColor = themeUtil.getCommonLabelDividerColor(androidxDatabindingViewDataBindingSafeUnboxLastItem);
                }
        }

        // safeUnbox reads a null isEnabled as false; true gives alpha 1.0 and false gives 0.4, so
        // a disabled or unset row fades to 40 percent opacity and its switch is disabled.
        if ((dirtyFlags & 0x42L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled)
                androidxDatabindingViewDataBindingSafeUnboxIsEnable = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (androidxDatabindingViewDataBindingSafeUnboxIsEnable) ? (1.0f) : (0.4f)
                isEnabledViewAndroidOpaque0F = ((androidxDatabindingViewDataBindingSafeUnboxIsEnable) ? (1.0f) : (0.4f));
        }

        // TextUtils.isEmpty is true for both null and "", and either case hides tvDesc with GONE
        // so it takes no space; any other text shows it.
        if ((dirtyFlags & 0x44L) != 0) {

                // read android.text.TextUtils.isEmpty(desc)
                androidTextTextUtilsIsEmptyDesc = android.text.TextUtils.isEmpty(desc);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidTextTextUtilsIsEmptyDesc) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (androidTextTextUtilsIsEmptyDesc) ? (View.GONE) : (View.VISIBLE)
                tvDescViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyDesc) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The divider is visible only when showDivider is true; null unboxes to false, so null and
        // false both give GONE.
        if ((dirtyFlags & 0x50L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showDivider)
                androidxDatabindingViewDataBindingSafeUnboxShowDivider2 = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowDivider2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (androidxDatabindingViewDataBindingSafeUnboxShowDivider2) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowDivider2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilCommonLabelDividerColor));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // View.setAlpha exists from API level 11, so the fade is applied only on builds at or
            // above it, while the switch is enabled or disabled on every build.
            if (getBuildSdkInt() >= 11) {
                this.tvDesc.setAlpha(isEnabledViewAndroidOpaque0F);
                this.tvTitle.setAlpha(isEnabledViewAndroidOpaque0F);
                this.viewSwitch.setAlpha(isEnabledViewAndroidOpaque0F);
            }
            this.viewSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsEnable);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Text and visibility share the 0x44 mask, so tvDesc is refilled and shown or hidden
            // together whenever desc changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(tvDescViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.tvDesc.setTextColor(themeUtilCommonLabelDescColor);
            this.tvTitle.setTextColor(themeUtilCommonLabelTitleColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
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
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): desc
        flag 3 (0x8L): lastItem
        flag 4 (0x10L): showDivider
        flag 5 (0x20L): title
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): isEnabled false
        flag 8 (0x100L): isEnabled true
        flag 9 (0x200L): showDivider false
        flag 10 (0x400L): showDivider true
        flag 11 (0x800L): desc not empty
        flag 12 (0x1000L): desc empty
    flag mapping end*/
}
