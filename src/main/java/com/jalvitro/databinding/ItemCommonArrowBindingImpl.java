/*
 * Binds eight item variables (a theme helper, title, extra title, description and four Boolean
 * switches) to the six views of an arrow-row layout. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies its id and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, then updates only the views whose inputs changed. Bit 0x100 means
 * everything is stale: invalidateAll sets it alone, and every mask tested in executeBindings
 * includes it.
 */
package com.jalvitro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The setters and executeBindings touch mDirtyFlags only inside synchronized(this). A bit set
 * while a pass runs is either in that pass's snapshot or left set for the next pass.
 */
public class ItemCommonArrowBindingImpl extends ItemCommonArrowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ItemCommonArrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's bound views into an array of six slots, indices 0 to 5, which the
        // three-argument constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCommonArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 3 the ImageView, 5 the plain View, and 1, 2 and 4
        // the three TextViews. The 0 is the local field count, so no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnArrow.setTag(null);
        this.layoutRoot.setTag(null);
        this.separator.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Without this call the views would keep their layout defaults until some setter ran. With
        // it, the first pass applies every binding, unset values included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 alone covers everything: each mask
                // in executeBindings contains it. For example, 0x100 & 0x110 is nonzero, so the
                // title text is set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // not applied. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (8 == variableId) {
            setExtraTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setHighlightExtraTitle((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (6 == variableId) {
            setDimm((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setBoldDivider((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setHighlightDesc((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store, set its bit, notify, request a rebind. A theme
     * change sets 0x1, which matches masks 0x101, 0x109, 0x141 and 0x181, so it recolors the
     * arrow, title, extra title, separator and description.
     */
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setExtraTitle(@Nullable java.lang.String extraTitle) {
        this.mExtraTitle = extraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only mask 0x104, so a new description resets tvDesc's text and visibility
     * and nothing else.
     */
    public void setDesc(@Nullable java.lang.String desc) {
        this.mDesc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches mask 0x109, recoloring only the extra title. The color comes from themeUtil,
     * so without a theme it stays 0.
     */
    public void setHighlightExtraTitle(@Nullable java.lang.Boolean highlightExtraTitle) {
        this.mHighlightExtraTitle = highlightExtraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setDimm(@Nullable java.lang.Boolean dimm) {
        this.mDimm = dimm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBoldDivider(@Nullable java.lang.Boolean boldDivider) {
        this.mBoldDivider = boldDivider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHighlightDesc(@Nullable java.lang.Boolean highlightDesc) {
        this.mHighlightDesc = highlightDesc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so bits set by setters during the pass
        // stay for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one set of values.
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.String extraTitle = mExtraTitle;
        java.lang.String desc = mDesc;
        java.lang.Boolean highlightExtraTitle = mHighlightExtraTitle;
        java.lang.CharSequence title = mTitle;
        java.lang.Boolean dimm = mDimm;
        java.lang.Boolean boldDivider = mBoldDivider;
        java.lang.Boolean highlightDesc = mHighlightDesc;
        // These defaults stand when a branch is skipped. Each computed value is applied under the
        // same mask it was computed under, so a default reaches a view only when themeUtil is
        // null, leaving a color at 0.
        boolean highlightDescBoxed = false;
        boolean highlightExtraTitleBoxed = false;
        int btnArrowDrawableColor = 0;
        int tvDescColorInt = 0;
        int boldDividerJavaLangObjectNullBoldDividerNullBoldDividerNullThemeUtilGetCommonLabelDividerColorBoldDivider = 0;
        int tvTitleColorMboundView5AndroidColorCommonLabelTitleColorThemeUtil = 0;
        int highlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedJavaLangObjectNullHighlightExtraTitleHighlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedTheme = 0;
        float dimmBooleanTrue04fBooleanFalse1f = 0;
        int tvExtraTitleAndroidVISIBLEAndroidGONEJavaLangObjectNullExtraTitleAndroidVISIBLEAndroidGONE = 0;
        int tvDescAndroidVISIBLEAndroidGONEJavaLangObjectNullDescAndroidVISIBLEAndroidGONE = 0;

        // The outer mask 0x1c9 joins every bit that needs themeUtil. Inside it, only a theme
        // change or full refresh (0x101) re-reads the tint and title color.
        if ((dirtyFlags & 0x1c9L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (themeUtil != null) {
                    btnArrowDrawableColor = themeUtil.getCommonTint();
                    tvTitleColorMboundView5AndroidColorCommonLabelTitleColorThemeUtil = themeUtil.getCommonLabelTitleColor();
                }
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Null or zero-length text gives GONE, which removes the extra title from the layout
            // rather than leaving a gap. The description follows the same rule below.
            boolean extraTitleEmpty = TextUtils.isEmpty(extraTitle);
            if ((dirtyFlags & 0x102L) != 0) {
                dirtyFlags |= extraTitleEmpty ? 0x400L : 0x200L;
            }
            tvExtraTitleAndroidVISIBLEAndroidGONEJavaLangObjectNullExtraTitleAndroidVISIBLEAndroidGONE = extraTitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            boolean descEmpty = TextUtils.isEmpty(desc);
            if ((dirtyFlags & 0x104L) != 0) {
                dirtyFlags |= descEmpty ? 0x4000L : 0x2000L;
            }
            tvDescAndroidVISIBLEAndroidGONEJavaLangObjectNullDescAndroidVISIBLEAndroidGONE = descEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset switch gets the theme's
            // false-case color; the divider and description switches below work the same way.
            highlightExtraTitleBoxed = ViewDataBinding.safeUnbox(highlightExtraTitle);
            if (themeUtil != null) {
                highlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedJavaLangObjectNullHighlightExtraTitleHighlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedTheme = themeUtil.getCommonLabelExtraTitleColor(highlightExtraTitleBoxed);
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null dimm unboxes to false, giving alpha 1.0; true gives 0.4.
            boolean dimmBoxed = ViewDataBinding.safeUnbox(dimm);
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= dimmBoxed ? 0x1000L : 0x800L;
            }
            // dimmed titles are drawn semi-transparent
            dimmBooleanTrue04fBooleanFalse1f = dimmBoxed ? 0.4f : 1.0f;
        }
        if ((dirtyFlags & 0x141L) != 0) {
            boolean boldDividerBoxed = ViewDataBinding.safeUnbox(boldDivider);
            if (themeUtil != null) {
                boldDividerJavaLangObjectNullBoldDividerNullBoldDividerNullThemeUtilGetCommonLabelDividerColorBoldDivider = themeUtil.getCommonLabelDividerColor(boldDividerBoxed);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            highlightDescBoxed = ViewDataBinding.safeUnbox(highlightDesc);
            if (themeUtil != null) {
                tvDescColorInt = themeUtil.getCommonLabelDescColor(highlightDescBoxed);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTintCompat(this.btnArrow, btnArrowDrawableColor);
            this.tvTitle.setTextColor(tvTitleColorMboundView5AndroidColorCommonLabelTitleColorThemeUtil);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The divider color int is turned into a drawable and set as the separator's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(boldDividerJavaLangObjectNullBoldDividerNullBoldDividerNullThemeUtilGetCommonLabelDividerColorBoldDivider));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(tvDescAndroidVISIBLEAndroidGONEJavaLangObjectNullDescAndroidVISIBLEAndroidGONE);
        }
        // The text color is kept apart from the text: mask 0x181 fires on theme or highlightDesc
        // changes, while 0x104 fires only on desc changes.
        if ((dirtyFlags & 0x181L) != 0) {
            this.tvDesc.setTextColor(tvDescColorInt);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
            this.tvExtraTitle.setVisibility(tvExtraTitleAndroidVISIBLEAndroidGONEJavaLangObjectNullExtraTitleAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.tvExtraTitle.setTextColor(highlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedJavaLangObjectNullHighlightExtraTitleHighlightExtraTitleBoxedHighlightExtraTitleBoxedThemeUtilGetCommonLabelExtraTitleColorHighlightExtraTitleBoxedTheme);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Alpha is applied only when the SDK level is 11 or higher; otherwise the title keeps
            // its current alpha.
            if(getBuildSdkInt() >= 11) { tvTitle.setAlpha(dimmBooleanTrue04fBooleanFalse1f); }
        }
        // No other mask includes bit 0x10, so a title change sets only the text and leaves its
        // color and alpha as they were.
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeUtil
        flag 1 (0x2L): extraTitle
        flag 2 (0x4L): desc
        flag 3 (0x8L): highlightExtraTitle
        flag 4 (0x10L): title
        flag 5 (0x20L): dimm
        flag 6 (0x40L): boldDivider
        flag 7 (0x80L): highlightDesc
        flag 8 (0x100L): null
    flag mapping end*/
}
