/*
 * Binds a checkable list row to its six views. Seven nullable variables are involved: a theme
 * helper, a title, an extra title, a description, a last-item flag, a divider flag and a checked
 * flag. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, then writes only to the views whose masks
 * overlap them. The constructor maps the views and marks everything dirty, so the first pass
 * writes every bound view.
 */
package com.jalvitro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemCommonCheckBindingImpl extends ItemCommonCheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings locates all six views
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommonCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, so every index cast in the next constructor
        // must be between 0 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCommonCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked, which is why
        // onFieldChange always returns false; index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are mapped, their binding tags are cleared, and setRootTag links the root
        // view back to this binding.
        this.btnArrow.setTag(null);
        this.layoutRoot.setTag(null);
        this.separator.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExtraTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit, and every mask tested in executeBindings includes it.
                // Assigning it alone is enough to refresh every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the catch-all, means a change that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. An id not listed
        // returns false, so the caller can tell that this layout has no such variable.
        if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
        }
        else if (8 == variableId) {
            setExtraTitle((java.lang.String) variable);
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
        else if (3 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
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
            // Bit layout: 0x1 theme helper, 0x2 extra title, 0x4 description, 0x8 last item, 0x10
            // show divider, 0x20 checked, 0x40 title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setExtraTitle(@Nullable java.lang.String ExtraTitle) {
        this.mExtraTitle = ExtraTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLastItem(@Nullable java.lang.Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(@Nullable java.lang.Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;

        java.lang.String extraTitle = mExtraTitle;
        java.lang.String desc = mDesc;
        java.lang.Boolean lastItem = mLastItem;
        java.lang.Boolean showDivider = mShowDivider;
        java.lang.Boolean checked = mChecked;
        java.lang.CharSequence title = mTitle;

        int btnArrowVisibility = View.VISIBLE;
        int descColor;
        int dividerColor;
        int titleColor;
        // 0x89 covers the catch-all, the theme and the last-item bits, because the divider color
        // depends on both values. For example, if only setLastItem(true) ran, dirtyFlags is 0x8.
        // The text colors stay 0 but are not applied, since 0x8 & 0x81 is 0, and the separator
        // gets getCommonLabelDividerColor(true).
        if ((dirtyFlags & 0x89L) != 0) {
            if ((dirtyFlags & 0x81L) != 0 && themeUtil != null) {
                descColor = themeUtil.getCommonLabelDescColor();
                titleColor = themeUtil.getCommonLabelTitleColor();
            } else {
                descColor = 0;
                titleColor = 0;
            }
            // safeUnbox turns a null Boolean into false, so a missing last-item flag counts as not
            // last.
            boolean isLastItem = ViewDataBinding.safeUnbox(lastItem);
            // With no theme helper, the divider color is 0, which converts to a fully transparent
            // ColorDrawable.
            dividerColor = themeUtil != null ? themeUtil.getCommonLabelDividerColor(isLastItem) : 0;
        } else {
            dividerColor = 0;
            titleColor = 0;
            descColor = 0;
        }

        int extraTitleVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x82L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either value hides the extra
            // title with GONE.
            boolean extraTitleEmpty = TextUtils.isEmpty(extraTitle);
            dirtyFlags |= extraTitleEmpty ? 0x200L : 0x100L;
            extraTitleVisibility = extraTitleEmpty ? View.GONE : View.VISIBLE;
        }

        int descVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x84L) != 0) {
            boolean descEmpty = TextUtils.isEmpty(desc);
            dirtyFlags |= descEmpty ? 0x2000L : 0x1000L;
            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
        }

        int separatorVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x90L) != 0) {
            // A null divider flag unboxes to false, so the separator shows only when showDivider
            // is explicitly true.
            boolean isShowDivider = ViewDataBinding.safeUnbox(showDivider);
            dirtyFlags |= isShowDivider ? 0x800L : 0x400L;
            separatorVisibility = isShowDivider ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // The arrow image follows the checked flag: true shows it, while false or null removes
            // it from layout.
            boolean isChecked = ViewDataBinding.safeUnbox(checked);
            dirtyFlags |= isChecked ? 0x8000L : 0x4000L;
            btnArrowVisibility = isChecked ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnArrow.setVisibility(btnArrowVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.separator.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            this.tvDesc.setVisibility(descVisibility);
        }
        // The extra title reuses the description color; only tvTitle receives the title color.
        if ((dirtyFlags & 0x81L) != 0) {
            this.tvDesc.setTextColor(descColor);
            this.tvExtraTitle.setTextColor(descColor);
            this.tvTitle.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, extraTitle);
            this.tvExtraTitle.setVisibility(extraTitleVisibility);
        }
        // 0xc0 is the catch-all or the title bit. The title is set without any visibility change,
        // so an empty title keeps its space.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
