/*
 * Binds a popup row to a Group and a theme helper. setThemeUtil sets bit 0x1 and setGroup sets bit
 * 0x2. Each setter then notifies by variable id and requests a rebind. executeBindings snapshots
 * and clears the flags under a lock. On 0x1 it recolors the title. On 0x2 it sets the task count,
 * the group name and the color label image, hiding the image when the group gives no drawable. Bit
 * 0x4 forces both paths.
 */
package com.jalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.ui.CommonDataBindings;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class ItemPopupGroupListBindingImpl extends ItemPopupGroupListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPopupGroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root layout, 1 the color label, 2 the title and 3
        // the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPopupGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivColorLabel.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both guards in executeBindings (0x5 and 0x6) contain 0x4, so this one bit makes
                // the next pass refresh everything.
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
        // Ids 34 and 11 are the same ones passed to notifyPropertyChanged below. Any other id
        // returns false and changes nothing.
        if (34 == variableId) {
            setThemeUtil((ThemeUtil) variable);
        }
        else if (11 == variableId) {
            setGroup((Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeUtil(@Nullable ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 0x2 drives the visibility, drawable and both texts, but not the title color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Clearing inside the lock means a setter racing with this pass sets fresh bits for
            // the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean groupColorLabelNotNull = false;
        int TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark = 0;
        int ivColorLabelVISIBLEGONE = 0;
        Group group = null;
        Drawable groupColorLabel = null;
        String groupTaskCount = null;
        ThemeUtil themeUtil = null;
        String groupVisibleGroupNameFalse = null;

        themeUtil = mThemeUtil;
        group = mGroup;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null theme leaves the title color at 0, a fully transparent color.
                if (themeUtil != null) {
                    // read themeUtil.getCommonLabelTitleColor()
                    TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark = themeUtil.getCommonLabelTitleColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null group leaves the count, name and drawable all null. The null drawable
                // then drives the label to GONE.
                if (group != null) {
                    // read group.getTaskCount()
                    groupTaskCount = group.getTaskCount();
                    // read group.getColorLabelDrawable()
                    groupColorLabel = group.getColorLabelDrawable();
                    // read group.getVisibleGroupName(false)
                    groupVisibleGroupNameFalse = group.getVisibleGroupName(false);
                }


                // read group.getColorLabelDrawable() != null
                groupColorLabelNotNull = (groupColorLabel) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(groupColorLabelNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read group.getColorLabelDrawable() != null ? View.VISIBLE : View.GONE
                ivColorLabelVISIBLEGONE = ((groupColorLabelNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivColorLabel.setVisibility(ivColorLabelVISIBLEGONE);
            // The visibility is set before the drawable, and both are applied whenever bit 0x2 or
            // 0x4 is set.
            CommonDataBindings.setColorTagDrawable(this.ivColorLabel, groupColorLabel, null);
            TextViewBindingAdapter.setText(this.tvDesc, groupTaskCount);
            TextViewBindingAdapter.setText(this.tvTitle, groupVisibleGroupNameFalse);
        }
        // Example: after only setGroup the flags are 0x2. Then 0x2 & 0x5 is 0, so the title keeps
        // its color and only the group-driven updates run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTitle.setTextColor(TextViewCommonTitleTextColorAndroidColorTextViewPrimaryDark);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
