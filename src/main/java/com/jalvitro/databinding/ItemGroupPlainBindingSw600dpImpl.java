/*
 * Binds a Group entity and a click listener to a tablet-width group list row. The setters store a
 * value, set a bit in mDirtyFlags and request a rebind: 0x1 means the group changed, 0x2 the
 * listener, and 0x4 a full invalidation. executeBindings later reads and clears those bits under
 * the lock, then pushes the title, task count, label drawables and visibilities into the views
 * whenever 0x1 or 0x4 is set. A root click goes through mCallback13 into _internalCallbackOnClick,
 * which reads mListener and mGroup at click time, so a new listener takes effect without any view
 * update.
 */
package com.jalvitro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemGroupPlainBindingSw600dpImpl extends ItemGroupPlainBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slots in the bindings array,
        // for example R.id.selected to slot 7. Slots 0 to 6 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selected, 7);
        sViewsWithIds.put(R.id.iv_accessories, 8);
        sViewsWithIds.put(R.id.background_rect, 9);
        sViewsWithIds.put(R.id.iv_add_group, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    private long mDirtyFlags = -1L;

    public ItemGroupPlainBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 12-slot array from the layout tags and this id
        // table. The size must cover the highest index used, 11 for the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGroupPlainBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // react to. Each cast slot must match the superclass parameter order, for example
        // bindings[9] is background_rect.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (ImageView) bindings[7]
                , (View) bindings[11]
                , (TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to locate these views, once the views are held in
        // fields.
        this.containerColorLabel.setTag(null);
        this.groupTitle.setTag(null);
        this.ivColorLabel.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskCount.setTag(null);
        // Ties this binding to the root view, so later binding lookups on that root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback13 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings fills every view and also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because every check in
                // executeBindings tests 0x4 together with the variable bit (mask 0x5) or on its
                // own.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x2 from setListener, even though no view
            // update depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 11 and 20 match the ids that setGroup and setListener pass to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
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

    @Override
    public void setGroup(@Nullable com.jalvitro.doiap.main.data.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Group changes go through mask 0x5, so every group-derived view is recomputed, not
            // just the one that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view update tests 0x2, because the listener is only read when a click happens.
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
            // Snapshots and clears the flags under the lock. A setter call that arrives during
            // binding then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupTaskCount = null;
        java.lang.String groupTodoListGroupName = null;
        android.graphics.drawable.Drawable groupColorLabelDrawable = null;
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;
        android.graphics.drawable.Drawable groupIconLabelDrawable = null;
        boolean groupColorLabelDrawableNotNull = false;
        boolean groupIconLabelDrawableNull = false;
        boolean groupIconLabelDrawableNotNull = false;
        boolean groupColorLabelDrawableNull = false;
        boolean groupIconLabelDrawableNullGroupColorLabelDrawableNull = false;
        int containerColorLabelVisibility = 0;
        int ivIconVisibility = 0;
        int layoutIconVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null group leaves all four values null, so both drawables count as absent and both
            // texts are set to null.
            if (group != null) {
                // read group.getTodoListGroupName()
                groupTodoListGroupName = group.getTodoListGroupName();
                // read group.getColorLabelDrawable()
                groupColorLabelDrawable = group.getColorLabelDrawable();
                // read group.getTaskCount()
                groupTaskCount = group.getTaskCount();
                // read group.getIconLabelDrawable()
                groupIconLabelDrawable = group.getIconLabelDrawable();
            }

            groupColorLabelDrawableNotNull = (groupColorLabelDrawable) != (null);
            groupIconLabelDrawableNull = (groupIconLabelDrawable) == (null);
            groupIconLabelDrawableNotNull = (groupIconLabelDrawable) != (null);
            // The bits 0x8 to 0x400 set here only record which branch each condition took, in the
            // local copy. Of these, only 0x40 (no icon) is read later.
            if((dirtyFlags & 0x5L) != 0) {
                if(groupColorLabelDrawableNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(groupIconLabelDrawableNull) {
                        dirtyFlags |= 0x40L ;
                }
                else {
                        dirtyFlags |= 0x20L ;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(groupIconLabelDrawableNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // For example, a group with a color drawable but no icon gives a VISIBLE color
            // container and a GONE ivIcon.
            containerColorLabelVisibility = (groupColorLabelDrawableNotNull) ? (int)(android.view.View.VISIBLE) : (int)(android.view.View.GONE);
            ivIconVisibility = (groupIconLabelDrawableNotNull) ? (int)(android.view.View.VISIBLE) : (int)(android.view.View.GONE);
        }
        // flag 0x40 is set when the group has no icon label
        if ((dirtyFlags & 0x40L) != 0) {
            // Computed only when the icon is absent, because the ternary below reads it only in
            // that case; otherwise it stays false.
            groupColorLabelDrawableNull = (groupColorLabelDrawable) == (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the icon layout is hidden only when the group has neither an icon nor a color label
            groupIconLabelDrawableNullGroupColorLabelDrawableNull = (groupIconLabelDrawableNull) ? (groupColorLabelDrawableNull) : (false);
            if((dirtyFlags & 0x5L) != 0) {
                if(groupIconLabelDrawableNullGroupColorLabelDrawableNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // With no icon and no color label the layout is GONE. With no icon but a color label,
            // groupColorLabelDrawableNull is false, so the layout stays VISIBLE.
            layoutIconVisibility = (groupIconLabelDrawableNullGroupColorLabelDrawableNull) ? (int)(android.view.View.GONE) : (int)(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerColorLabel.setVisibility(containerColorLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, groupTodoListGroupName);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabel, groupColorLabelDrawable, null);
            this.ivIcon.setVisibility(ivIconVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivIcon, groupIconLabelDrawable, null);
            this.layoutIcon.setVisibility(layoutIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCount, groupTaskCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation. Group changes need no reattachment, since the
            // callback reads the current fields.
            this.mboundView0.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalvitro.doiap.main.tasks.groups.GroupsAdapter.GroupItemClickListener listener = mListener;
        com.jalvitro.doiap.main.data.entity.Group group = mGroup;

        boolean listenerNotNull = false;

        listenerNotNull = (listener) != (null);
        // A null listener makes the click do nothing. The group is passed on as it stands, which
        // can be null.
        if (listenerNotNull) {
            listener.onGroupClicked(group);
        }
    }
}
