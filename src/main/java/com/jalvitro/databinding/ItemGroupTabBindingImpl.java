/*
 * Binds a group tab row: it keeps a group and a click listener, shows the group's title text, and
 * passes clicks on the root layout to the listener along with the group. Each setter stores its
 * value, sets a dirty bit under the object's lock and asks for a rebind. executeBindings later
 * takes a copy of those bits, clears them, and updates only the views whose inputs changed. Clicks
 * go through one callback object that calls back into _internalCallbackOnClick, which reads the
 * current fields at the moment of the click.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemGroupTabBindingImpl extends ItemGroupTabBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // constructor reads them as the root layout and the title view and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selected, 2);
        sViewsWithIds.put(R.id.background_rect, 3);
        sViewsWithIds.put(R.id.iv_add_group, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and this binding as its listener, then
     * attached to the root only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback46;

    // dirty bits: 0x1 listener, 0x2 group, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ItemGroupTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, matching indexes 0 to 5 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemGroupTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.groupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty so the first executeBindings sets both the title and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every update in executeBindings also tests 0x4,
                // so the full-rebind bit alone covers them all.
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
        // An unknown id returns false without touching anything. A known id given an object of the
        // wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setListener((com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener) variable);
        }
        else if (11 == variableId) {
            setGroup((com.jalvitro.doiap.main.data.entity.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener Listener) {
        // Clicks read mListener directly, so a new listener takes effect even before the rebind
        // runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable com.jalvitro.doiap.main.data.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        java.lang.String groupScreenGroupTitleTasksIcon0xffvisibleTitle = null;

        // 0x6 covers group (0x2) and full rebind (0x4). For example, setGroup alone leaves 0x2,
        // and 0x2 & 0x6 = 2, so the title is refreshed. A null group leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (group != null) {
                    // read group.todoListGroupNameWithNumberOption
                    groupScreenGroupTitleTasksIcon0xffvisibleTitle = group.getTodoListGroupNameWithNumberOption();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, groupScreenGroupTitleTasksIcon0xffvisibleTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind, because the callback object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback46);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener listener = mListener;
        // group
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is not checked. With a null listener the click does nothing; a null group is
        // passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onGroupClicked(group);
        }
    }
}
