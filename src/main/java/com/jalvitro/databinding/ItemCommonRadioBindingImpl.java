/*
 * Implements the radio-row binding by recording changes as dirty bits and applying them in one
 * deferred pass. Each setter stores its value, sets its own bit (0x1 to 0x40), notifies property
 * observers and requests a rebind. invalidateAll sets the extra bit 0x80, which every mask
 * includes. executeBindings takes a snapshot of the bits and fields under the lock, computes
 * colors, visibility and the icon only for the inputs that changed, and then updates only the
 * views whose masks match. The theme object supplies every color and the icon, while the text
 * values also decide whether their views are shown.
 */
package com.jalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemCommonRadioBindingImpl extends ItemCommonRadioBinding {

    /**
     * Both fields are null, so mapBindings gets no included layouts and no extra id-to-index
     * table, and it collects only the tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemCommonRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills, with one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The index order follows the layout's tags: 0 is the root, 1 the icon, 2 the title, 3 the
     * description, 4 the extra title and 5 the divider. The argument order follows the base
     * constructor instead. 0 local fields means no observable object is watched.
     */
    public ItemCommonRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Clears the tags that mapBindings used to place each view in the array.
        this.ivRadio.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x80 sits in every mask in
                // executeBindings, so a full pass refreshes every view whatever the other bits
                // were.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each id to its typed setter. A value of the wrong type throws ClassCastException
        // at the cast. An unknown id returns false, so the caller learns the variable does not
        // belong to this layout.
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (8 == variableId) {
            setExtraTitle((String) variable);
        }
        else if (5 == variableId) {
            setDesc((String) variable);
        }
        else if (15 == variableId) {
            setHighlightExtraTitle((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsOn((Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (1 == variableId) {
            setBoldDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable ThemeUtil ThemeUtil) {
        // The field is written before the bit is set, so any pass that sees the bit also sees the
        // value. Bit 0x1 appears in the masks for every color and the icon, so changing the theme
        // refreshes all of them.
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setExtraTitle(@Nullable String ExtraTitle) {
        // Bit 0x2 drives only the extra title's text and visibility.
        this.mExtraTitle = ExtraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        // Bit 0x4 drives only the description's text and visibility.
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHighlightExtraTitle(@Nullable Boolean HighlightExtraTitle) {
        // Bit 0x8 only recolors the extra title. Its text is left alone.
        this.mHighlightExtraTitle = HighlightExtraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsOn(@Nullable Boolean IsOn) {
        // Bit 0x10 refreshes only the radio icon.
        this.mIsOn = IsOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        // Bit 0x20 sets only the title text and needs no computed value, which is why the mask
        // 0xdf leaves it out.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBoldDivider(@Nullable Boolean BoldDivider) {
        // Bit 0x40 refreshes only the divider background.
        this.mBoldDivider = BoldDivider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always returns false because no observable fields are registered (the local field count is
     * 0).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass uses one consistent snapshot.
        ThemeUtil themeUtil = mThemeUtil;
        String extraTitle = mExtraTitle;
        String desc = mDesc;
        Boolean highlightExtraTitle = mHighlightExtraTitle;
        Boolean isOn = mIsOn;
        CharSequence title = mTitle;
        Boolean boldDivider = mBoldDivider;

        // These are the defaults when themeUtil is null: every color stays 0 and the icon drawable
        // stays null.
        int tvDescTextColor = 0;
        boolean extraTitleIsEmptyDescEmpty = false;
        int tvExtraTitleTextColor = 0;
        int tvExtraTitleVISIBLEVISIBLEGONE = 0;
        int tvDescVISIBLEVISIBLEGONE = 0;
        boolean descIsEmpty = false;
        int tvTitleTextColor = 0;
        Drawable ivRadioAndroidDrawableRESOLVEDIconDrawable = null;
        int viewDividerAndroidColorRESOLVEDColor = 0;

        // 0xdf covers every bit except the title's 0x20. For example, if only setTitle ran, the
        // flags are 0x20, and 0x20 & 0xdf = 0 skips this block. Then 0x20 & 0xa0 is nonzero, so
        // the title text is still set.
        if ((dirtyFlags & 0xdfL) != 0) {


                if ((dirtyFlags & 0x81L) != 0) {

                        // Both colors come from the theme only, so the mask is theme (0x1) or full
                        // refresh (0x80).
                        if (themeUtil != null) {
                            // read themeUtil.getCommonLabelDescColor()
                            tvDescTextColor = themeUtil.getCommonLabelDescColor();
                            // read themeUtil.getCommonLabelTitleColor()
                            tvTitleTextColor = themeUtil.getCommonLabelTitleColor();
                        }
                }
                if ((dirtyFlags & 0x82L) != 0) {

                        // read TextUtils.isEmpty(extraTitle)
                        extraTitleIsEmptyDescEmpty = TextUtils.isEmpty(extraTitle);
                    if((dirtyFlags & 0x82L) != 0) {
                        if(extraTitleIsEmptyDescEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read TextUtils.isEmpty(extraTitle) ? View.GONE : View.VISIBLE
                        tvExtraTitleVISIBLEVISIBLEGONE = ((extraTitleIsEmptyDescEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x84L) != 0) {

                        // read TextUtils.isEmpty(desc)
                        descIsEmpty = TextUtils.isEmpty(desc);
                    if((dirtyFlags & 0x84L) != 0) {
                        if(descIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
                        tvDescVISIBLEVISIBLEGONE = ((descIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // Recomputed when either the theme or the highlight flag changed. safeUnbox turns
                // a null Boolean into false.
                if ((dirtyFlags & 0x89L) != 0) {

                        // read safeUnbox(highlightExtraTitle)
                        boolean HighlightExtraTitlegetCommonLabelExtraTitleColorHighlightExtraTitleUnboxBooleanHighlightExtraTitlegetCommonLabelExtraTitleColorHighlightExtraTitle = ViewDataBinding.safeUnbox(highlightExtraTitle);
                        if (themeUtil != null) {
                            // read themeUtil.getCommonLabelExtraTitleColor(safeUnbox(highlightExtraTitle))
                            tvExtraTitleTextColor = themeUtil.getCommonLabelExtraTitleColor(HighlightExtraTitlegetCommonLabelExtraTitleColorHighlightExtraTitleUnboxBooleanHighlightExtraTitlegetCommonLabelExtraTitleColorHighlightExtraTitle);
                        }
                }
                // Depends on the theme and isOn (0x10). With a null theme the drawable stays null,
                // so the icon is cleared.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (themeUtil != null) {
                            // read themeUtil.getRadioDrawable(isOn)
                            ivRadioAndroidDrawableRESOLVEDIconDrawable = themeUtil.getRadioDrawable(isOn);
                        }
                }
                // Example: setBoldDivider(null) sets 0x40, and 0x40 & 0xc1 is nonzero. safeUnbox
                // gives false, and the color comes from getCommonLabelDividerColor(false).
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read safeUnbox(boldDivider)
                        boolean boldDividergetCommonLabelDividerColorBoldDividerUnboxBooleanBoldDividergetCommonLabelDividerColorBoldDivider = ViewDataBinding.safeUnbox(boldDivider);
                        if (themeUtil != null) {
                            // read themeUtil.getCommonLabelDividerColor(safeUnbox(boldDivider))
                            viewDividerAndroidColorRESOLVEDColor = themeUtil.getCommonLabelDividerColor(boldDividergetCommonLabelDividerColorBoldDividerUnboxBooleanBoldDividergetCommonLabelDividerColorBoldDivider);
                        }
                }
        }
        // The apply steps reuse the same masks as the compute steps, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x91L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivRadio, ivRadioAndroidDrawableRESOLVEDIconDrawable);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(tvDescVISIBLEVISIBLEGONE);
        }
        // A null theme applies color 0 here, which Android treats as fully transparent.
        if ((dirtyFlags & 0x81L) != 0) {

            this.tvDesc.setTextColor(tvDescTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
            this.tvExtraTitle.setVisibility(tvExtraTitleVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.tvExtraTitle.setTextColor(tvExtraTitleTextColor);
        }
        // Title (0x20) or a full refresh (0x80). The CharSequence is applied as given, with no
        // visibility rule.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The resolved color int is wrapped as a drawable for the divider's background.
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(viewDividerAndroidColorRESOLVEDColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
