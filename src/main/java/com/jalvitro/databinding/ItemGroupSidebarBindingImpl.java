/*
 * Binds a group row in the sidebar: the group's name, task count, icon and colour label drive text
 * and visibility, and a click on the root forwards the group to a listener. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags, reads the group
 * once, derives the visibilities and applies them. Clicks go through mCallback25, which calls back
 * into _internalCallbackOnClick, and that method reads the listener and group at click time rather
 * than at bind time.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;
import com.jalvitro.generated.callback.OnClickListener;

public class ItemGroupSidebarBindingImpl extends ItemGroupSidebarBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These are views with ids but no bound expressions: selected at slot 7 and
        // background_rect at slot 8. Slots 0 to 6 hold the root and the bound views, for 9 slots
        // in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selected, 7);
        sViewsWithIds.put(R.id.background_rect, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;

    public ItemGroupSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemGroupSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 layoutIcon, 2 ivIcon, 3 containerColorLabel, 4 ivColorLabel, 5
        // groupTitle and 6 taskCount, so the casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.containerColorLabel.setTag(null);
        this.groupTitle.setTag(null);
        this.ivColorLabel.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskCount.setTag(null);
        setRootTag(root);
        // Created once with source id 1; it is attached to the root only on a pass that carries
        // the full-refresh bit 0x4.
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. On its own it triggers attaching the click
                // listener, and it also matches the 0x5 mask that triggers reading the group.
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
        // Ids 11 and 22 route to setGroup and setListener; any other id returns false.
        if (11 == variableId) {
            setGroup((com.jalvitro.doiap.main.data.entity.Group) variable);
        }
        else if (22 == variableId) {
            setListener((com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.jalvitro.doiap.main.data.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener during binding, so this bit selects no work in
            // executeBindings; the click path picks up the new listener directly from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        int layoutColorVisibility = 0;
        java.lang.String taskCountDisplayString = null;
        android.graphics.drawable.Drawable groupIcon = null;
        java.lang.String groupTitle = null;
        android.graphics.drawable.Drawable groupColor = null;
        boolean groupIconIsEmpty = false;
        int layoutIconVisibility = 0;
        int groupIconVisibility = 0;
        boolean groupColorIsNotEmpty = false;

        // Mask 0x5 means the group changed or a full refresh is pending. A null group leaves every
        // derived value at its default, so the texts and drawables are null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (group != null) {
                    // read group.taskCount
                    taskCountDisplayString = group.getTaskCount();
                    // read group.iconLabelDrawable
                    groupIcon = group.getIconLabelDrawable();
                    // read group.todoListGroupName
                    groupTitle = group.getTodoListGroupName();
                    // read group.colorLabelDrawable
                    groupColor = group.getColorLabelDrawable();
                }

                // read (groupIcon) == (null)
                groupIconIsEmpty = (groupIcon) == (null);
                // read (groupColor) != (null)
                groupColorIsNotEmpty = (groupColor) != (null);
            // These local bits record which branch each null test took: 0x40 icon missing, 0x20
            // icon present, 0x100 colour present and 0x80 colour missing. Only 0x40 is read
            // afterwards.
            if((dirtyFlags & 0x5L) != 0) {
                if(groupIconIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(groupColorIsNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (groupIcon) != (null) ? View.VISIBLE : View.GONE
                layoutIconVisibility = (!groupIconIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (groupColor) != (null) ? View.VISIBLE : View.GONE
                layoutColorVisibility = (groupColorIsNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                // the icon area is hidden only when neither an icon nor a colour label is set
                groupIconVisibility = ((dirtyFlags & 0x40L) != 0 && !groupColorIsNotEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Note that layoutIconVisibility goes to ivIcon and groupIconVisibility to layoutIcon. For
        // example, with a null icon and a set colour, ivIcon becomes GONE and the colour container
        // VISIBLE, while layoutIcon stays VISIBLE. With both null, all three are GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerColorLabel.setVisibility(layoutColorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, groupTitle);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabel, groupColor, null);
            this.ivIcon.setVisibility(layoutIconVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivIcon, groupIcon, null);
            this.layoutIcon.setVisibility(groupIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCount, taskCountDisplayString);
        }
        // The click listener is set only on a full refresh, such as the first pass. Later group or
        // listener changes need no reattachment because the callback reads the fields on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onGroupClicked(group)
        com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener listener = mListener;
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;

        // A null listener makes the click do nothing, while a null group is still passed on.
        // sourceId is not checked, since mCallback25 is the only callback.
        if (listener != null) {
            listener.onGroupClicked(group);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
