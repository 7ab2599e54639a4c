/*
 * Binds one group row. setGroup and setListener store their values, set dirty bits 0x1 and 0x2 and
 * request a rebind. executeBindings then writes the group's title text and, on a full rebind,
 * attaches the click callback to the root layout. Clicking the root reaches
 * _internalCallbackOnClick, which hands the current group to the current listener. Only groupTitle
 * and the root are written to; the other views are located by id and exposed unchanged.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemGroupPlainBindingImpl extends ItemGroupPlainBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views without binding expressions are found by id and placed in slots 2 to 8 of
        // the nine-slot array. Slot 0 is the root and slot 1 is the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_accessories, 2);
        sViewsWithIds.put(R.id.selected, 3);
        sViewsWithIds.put(R.id.background_rect, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.task_count, 6);
        sViewsWithIds.put(R.id.iv_add_group, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemGroupPlainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGroupPlainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. The three null arguments go to
        // containerColorLabel, ivColorLabel and layoutIcon, which get no view from this array.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , null
            , (android.widget.ImageView) bindings[5]
            , null
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.groupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for a full rebind: it passes the title mask 0x5 and the
                // root-listener test.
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
        // 11 goes to setGroup and 20 to setListener. Any other id changes nothing and returns
        // false.
        if (11 == variableId) {
            setGroup((com.jalvitro.doiap.main.data.entity.Group) variable);
        }
        else if (20 == variableId) {
            setListener((com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.jalvitro.doiap.main.data.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change starts a pass that writes no view, because the click callback
            // reads mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener listener = mListener;
        java.lang.String groupTitleGroupmTitle = null;

        // The outer 0x7 test passes on any change, but the title is read only for a group change
        // or a full rebind. A null group sets the title text to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        if (group != null) {
                            // read group.getTodoListGroupNameWithNumberOption()
                            groupTitleGroupmTitle = group.getTodoListGroupNameWithNumberOption();
                        }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once, on the full rebind the constructor triggers; the callback object never
            // changes.
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, groupTitleGroupmTitle);
        }
    }

    /**
     * Reads the listener and group when the click happens, so the latest setter values apply
     * without a rebind. With no listener the click is dropped, and a null group is passed on as it
     * is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener listener = mListener;
        // group
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onGroupClicked(group);
        }
    }
}
