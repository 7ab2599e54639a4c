/*
 * Binds a labelled text-input row. The setters for the extra title, theme helper and title each
 * store the value, set one dirty bit and request a rebind. executeBindings then swaps out the bits
 * and updates only the affected views. The extra title becomes the input's hint and the title
 * becomes the label text. The theme helper supplies the label, text and hint colors and the input
 * background drawable.
 */
package com.jalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.R;

public class ItemCommonInputBindingImpl extends ItemCommonInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_input and iv_icon are found by id at indexes 4 and 5. They have no bound values,
        // so their tags are not cleared and executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_input, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }

    public ItemCommonInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCommonInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvitro.doiap.main.ui.ClearEditText) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.etInput.setTag(null);
        this.ivBackground.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the hint, the title and all theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and every mask in executeBindings (0xb, 0xa, 0x9, 0xc)
                // includes it.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (9 == variableId) {
            setExtraTitle((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setThemeUtil((com.jalvitro.doiap.main.util.ThemeUtil) variable);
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
    public void setExtraTitle(@Nullable java.lang.String ExtraTitle) {
        this.mExtraTitle = ExtraTitle;
        synchronized(this) {
            // Bits: 0x1 extra title, 0x2 theme helper, 0x4 title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setThemeUtil(@Nullable com.jalvitro.doiap.main.util.ThemeUtil ThemeUtil) {
        this.mThemeUtil = ThemeUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing under the lock lets a setter that runs during this pass queue its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraTitle = mExtraTitle;
        com.jalvitro.doiap.main.util.ThemeUtil themeUtil = mThemeUtil;
        java.lang.CharSequence title = mTitle;

        // These defaults stay when the theme helper is null. Color 0 is fully transparent, and a
        // null drawable clears the background.
        int inputTextColor = 0;
        int titleColor = 0;
        int inputHintColor = 0;
        Drawable inputBackground = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // Theme values are read only for the catch-all or the theme bit. A change to the extra
            // title alone (0x1) enters the outer test but reads nothing, and the colors are then
            // not applied because 0x1 & 0xa is 0.
            if ((dirtyFlags & 0xaL) != 0) {
                if (themeUtil != null) {
                    titleColor = themeUtil.getCommonLabelTitleColor();
                    inputTextColor = themeUtil.getCommonInputTextColor();
                    inputHintColor = themeUtil.getCommonInputHintColor();
                    inputBackground = themeUtil.getCommonInputBackgroundDrawable();
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // A null extra title leaves the input with no hint.
            this.etInput.setHint(extraTitle);
        }
        // For example, setThemeUtil(null) sets 0x2, so this block writes transparent text, hint
        // and title colors and removes the background image.
        if ((dirtyFlags & 0xaL) != 0) {
            this.etInput.setTextColor(inputTextColor);
            this.etInput.setHintTextColor(inputHintColor);
            ViewBindingAdapter.setBackground(this.ivBackground, inputBackground);
            this.tvTitle.setTextColor(titleColor);
        }
        // 0xc is the catch-all or the title bit.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
