/*
 * Pushes the three stored values into the title, description and button TextViews of
 * item_setting_signin. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies property observers and requests a rebind. executeBindings later takes and clears
 * the bits in one locked step. It updates only the TextViews whose own bit is present, or all of
 * them when the bit 0x8 set by invalidateAll is present. The constructor looks the views up once
 * through mapBindings and ends with invalidateAll, so the first pass fills every view.
 */
package com.jalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public class ItemSettingSigninBindingImpl extends ItemSettingSigninBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views with ids but no bound expressions get slots 4 and 5, after the bound slots
        // 0 to 3, so the array passed on holds all six views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
    }

    public ItemSettingSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-slot array. The second constructor unpacks
        // it by index: 0 is the root layout, 1 the title, 2 the description and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSettingSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks root as
        // belonging to this binding.
        this.btnAction.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every view reference is set before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x8 alone matches each mask in executeBindings (0xc,
                // 0x9 and 0xa), so all three views refresh.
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
        // Routes a variable id to its typed setter: 5 goes to setDesc, 35 to setTitle and 2 to
        // setButtonText. An unknown id returns false and changes nothing, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (5 == variableId) {
            setDesc((String) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (2 == variableId) {
            setButtonText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            // Bit 0x1 is tested only by the description mask 0x9 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step. A setter that runs during this
            // pass therefore sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String desc = mDesc;
        java.lang.CharSequence title = mTitle;
        java.lang.String buttonText = mButtonText;

        // Example: after only setTitle, dirtyFlags is 0x2. Both 0x2 & 0xc and 0x2 & 0x9 are 0, and
        // 0x2 & 0xa is not, so only tvTitle is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, buttonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desc
        flag 1 (0x2L): title
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): null
    flag mapping end*/
}
