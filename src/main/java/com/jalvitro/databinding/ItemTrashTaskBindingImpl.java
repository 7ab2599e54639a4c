/*
 * Binds one trashed-task row. A Task and a TrashTasksClickListener arrive through setTask,
 * setListener or setVariable; each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, derives texts,
 * colors, drawables and visibilities from the task, and writes them into the views found by
 * mapBindings. The three action buttons share one dispatcher, _internalCallbackOnClick, which
 * reads the current listener and task only when a click happens.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ItemTrashTaskBindingImpl extends ItemTrashTaskBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 16 of the 17-slot array that mapBindings fills. The
        // constructor casts those slots to the container layouts it passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_left_menu, 12);
        sViewsWithIds.put(R.id.container_task_item, 13);
        sViewsWithIds.put(R.id.container_color_label, 14);
        sViewsWithIds.put(R.id.container_content, 15);
        sViewsWithIds.put(R.id.container_right_menu, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTrashTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 17-slot array of the root's views, then hands it to the private
        // constructor, which picks views out by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTrashTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tag of each view that mapBindings has already located, so the views keep no
        // tag left over from binding setup.
        this.btnCopy.setTag(null);
        this.btnDelete.setTag(null);
        this.btnDone.setTag(null);
        this.horizontalSeparator.setTag(null);
        this.ivColorLabel.setTag(null);
        this.ivColorLabelFill.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCompletedDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.verticalSeparator.setTag(null);
        // Links the root view to this binding, so that the root can later be used to look the
        // binding up again.
        setRootTag(root);
        // listeners
        mCallback32 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        // Forces the first executeBindings to write every view, including the click listeners that
        // are attached only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the all-ones starting value collapses to the single
                // full-rebind bit, which executeBindings treats as covering every section.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one from a setter, means executeBindings still has views
            // to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 20 is the listener and id 29 is the task. Any other id returns false, so the
        // caller knows this binding did not take the value.
        boolean variableSet = true;
        if (20 == variableId) {
            setListener((com.jalvitro.doiap.main.settings.trash.TrashTasksClickListener) variable);
        }
        else if (29 == variableId) {
            setTask((com.jalvitro.doiap.main.data.entity.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.settings.trash.TrashTasksClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Bit 0x1 alone triggers no view writes in executeBindings. This is enough because the
        // listener is read only when a click arrives.
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable com.jalvitro.doiap.main.data.entity.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the superclass was given a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
            // during binding then sets a fresh bit and causes another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskGetVisibleTargetDate = null;
        int taskContentTextSize = 0;
        android.text.SpannableStringBuilder taskGetVisibleContents = null;
        // Local copies keep the values fixed for the whole pass, even if a setter replaces
        // mListener or mTask meanwhile.
        com.jalvitro.doiap.main.settings.trash.TrashTasksClickListener listener = mListener;
        com.jalvitro.doiap.main.data.entity.Task task = mTask;
        boolean taskGetIsTargetDate = false;
        boolean taskGetIsFilledColorLabelTaskGetIsTargetDate = false;
        boolean taskColorNotEquals8 = false;
        boolean taskColorNotEquals14 = false;
        boolean taskColorNotEquals16 = false;
        int taskTrashDateTextColor = 0;
        int taskDateTextColor = 0;
        int taskContentTextColor = 0;
        android.graphics.Typeface taskContentTextTypeface = null;
        android.graphics.drawable.Drawable ivColorLabelAndroidDrawableColorLabelTaskColorEqualsDefaultTaskColorEqualsBlueTaskColorEqualsRedTaskColorEqualsOrange = null;
        int taskColor = 0;
        int ivColorLabelAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        int ivColorLabelFillAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        boolean taskGetIsFilledColorLabel = false;
        android.graphics.drawable.Drawable taskGetFilledColorLabelDrawable = null;
        java.lang.String taskGetTrashDateText = null;
        int mboundView3AndroidVisibilityTaskColorEqualsDefaultAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        float taskGetDateRectAlpha = 0;
        int dateVisibilityOfTargetDate = 0;
        int taskTrashTextBackgroundColor = 0;
        int dateTextSize = 0;

        // This block runs only when the task changed (0x2) or a full rebind is pending (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // If task is null, every value keeps its default of zero, null or false. For
                // example, the color-label drawable stays null, so ivColorLabel becomes GONE, and
                // tvDate's visibility stays 0, which equals View.VISIBLE.
                if (task != null) {
                    // read task.contentTextSize()
                    taskContentTextSize = task.contentTextSize();
                    // read task.dateTextColor()
                    taskDateTextColor = task.dateTextColor();
                    // read task.dateTextSize()
                    dateTextSize = task.dateTextSize();
                    // read task.getColorLabelDrawable()
                    ivColorLabelAndroidDrawableColorLabelTaskColorEqualsDefaultTaskColorEqualsBlueTaskColorEqualsRedTaskColorEqualsOrange = task.getColorLabelDrawable();
                    // read task.getVisibleTargetDate()
                    taskGetVisibleTargetDate = task.getVisibleTargetDate();
                    // read task.getVisibleContents()
                    taskGetVisibleContents = task.getVisibleContents();
                    // read task.contentTextTypeface()
                    taskContentTextTypeface = task.contentTextTypeface();
                    // read task.trashDateTextColor()
                    taskTrashDateTextColor = task.trashDateTextColor();
                    // read task.getDateRectAlpha()
                    taskGetDateRectAlpha = task.getDateRectAlpha();
                    // read task.taskListSeparatorColor()
                    taskTrashTextBackgroundColor = task.taskListSeparatorColor();
                    // read task.getTrashDateText()
                    taskGetTrashDateText = task.getTrashDateText();
                    // read task.getFilledColorLabelDrawable()
                    taskGetFilledColorLabelDrawable = task.getFilledColorLabelDrawable();
                    // read task.isTargetVisible()
                    dateVisibilityOfTargetDate = task.isTargetVisible();
                    // read task.contentTextColor()
                    taskContentTextColor = task.contentTextColor();
                    // read task.getIsFilledColorLabel()
                    taskGetIsFilledColorLabel = task.getIsFilledColorLabel();
                }
            // Sets 0x100 only when the filled label is on. Because of this, the block below reads
            // getIsTargetDate only when the ternary at 250 will actually use it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (taskGetIsFilledColorLabel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(ivColorLabelAndroidDrawableColorLabelTaskColorEqualsDefaultTaskColorEqualsBlueTaskColorEqualsRedTaskColorEqualsOrange != null) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(taskGetFilledColorLabelDrawable != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (task.getColorLabelDrawable() != null) ? View.VISIBLE : View.GONE
                ivColorLabelAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone = ((ivColorLabelAndroidDrawableColorLabelTaskColorEqualsDefaultTaskColorEqualsBlueTaskColorEqualsRedTaskColorEqualsOrange != null) ? (View.VISIBLE) : (View.GONE));
                // read (task.getFilledColorLabelDrawable() != null) ? View.VISIBLE : View.GONE
                ivColorLabelFillAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone = ((taskGetFilledColorLabelDrawable != null) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on the branch recorded at 208, so a task without a filled label never has
        // getIsTargetDate read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (task != null) {
                    // read task.getIsTargetDate()
                    taskGetIsTargetDate = task.getIsTargetDate() == 1;
                }
        }

        // The combined condition is true only when the label is filled and getIsTargetDate returns
        // 1.
        if ((dirtyFlags & 0x6L) != 0) {

                // read task.getIsFilledColorLabel() ? task.getIsTargetDate() : false
                taskGetIsFilledColorLabelTaskGetIsTargetDate = ((taskGetIsFilledColorLabel) ? (taskGetIsTargetDate) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(taskGetIsFilledColorLabelTaskGetIsTargetDate) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The color is read only when the combined condition holds. Otherwise taskColor stays 0,
        // and that value is then ignored by the ternary at 274.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (task != null) {
                    // read task.getColor()
                    taskColor = task.getColor();
                }

                // read task.getColor() != 8
                taskColorNotEquals8 = (taskColor) != (8);
        }

        // Chains the color checks: each stage is true only if every earlier stage was true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read previous condition ? task.getColor() != 8 : false
                taskColorNotEquals8 = ((taskGetIsFilledColorLabelTaskGetIsTargetDate) ? (taskColorNotEquals8) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(taskColorNotEquals8) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Each color comparison is computed only when its gating bit (0x10, then 0x1000) was set
        // by the stage before.
        if ((dirtyFlags & 0x10L) != 0) {

                if (task != null) {
                    // read task.getColor()
                    taskColor = task.getColor();
                }

                // read task.getColor() != 14
                taskColorNotEquals14 = (taskColor) != (14);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read previous condition ? task.getColor() != 14 : false
                taskColorNotEquals14 = ((taskColorNotEquals8) ? (taskColorNotEquals14) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(taskColorNotEquals14) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (task != null) {
                    // read task.getColor()
                    taskColor = task.getColor();
                }

                // read task.getColor() != 16
                taskColorNotEquals16 = (taskColor) != (16);
        }

        // Final stage of the chain, which decides the card's visibility.
        if ((dirtyFlags & 0x6L) != 0) {

                // read previous condition ? task.getColor() != 16 : false
                taskColorNotEquals16 = ((taskColorNotEquals14) ? (taskColorNotEquals16) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(taskColorNotEquals16) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read previous condition ? View.VISIBLE : View.GONE
                mboundView3AndroidVisibilityTaskColorEqualsDefaultAndroidVisibilityGoneAndroidVisibilityVisible = ((taskColorNotEquals16) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The horizontal and vertical separators both take their background from
            // task.taskListSeparatorColor(), turned into a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.horizontalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskTrashTextBackgroundColor));
            this.ivColorLabel.setVisibility(ivColorLabelAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabel, ivColorLabelAndroidDrawableColorLabelTaskColorEqualsDefaultTaskColorEqualsBlueTaskColorEqualsRedTaskColorEqualsOrange, null);
            this.ivColorLabelFill.setVisibility(ivColorLabelFillAndroidVisibilityColorLabelTaskColorEqualsDefaultAndroidVisibilityVisibleAndroidVisibilityGone);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabelFill, taskGetFilledColorLabelDrawable, null);
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityTaskColorEqualsDefaultAndroidVisibilityGoneAndroidVisibilityVisible);
            // tvCompletedDate, tvContent and tvDate all use the same typeface,
            // task.contentTextTypeface().
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvCompletedDate, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedDate, taskGetTrashDateText);
            this.tvCompletedDate.setTextColor(taskTrashDateTextColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvContent, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, taskGetVisibleContents);
            this.tvContent.setTextColor(taskContentTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvContent, taskContentTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvDate, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, taskGetVisibleTargetDate);
            this.tvDate.setTextColor(taskDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvDate, dateTextSize);
            // isTargetVisible returns an int that is passed straight to setVisibility.
            this.tvDate.setVisibility(dateVisibilityOfTargetDate);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verticalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskTrashTextBackgroundColor));
            // setAlpha is only called at API 11 or above, where View.setAlpha exists.
            if(getBuildSdkInt() >= 11) {
                // api target 11

                this.mboundView3.setAlpha(taskGetDateRectAlpha);
            }
        }
        // The callbacks are final and never change, so they are attached only on a full rebind and
        // not on every task change. btnDone is also reset to not selected each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCopy.setOnClickListener(mCallback33);
            this.btnDelete.setOnClickListener(mCallback34);
            // btnDone uses source id 1, which _internalCallbackOnClick routes to onClickRestore,
            // not to a completion action.
            this.btnDone.setOnClickListener(mCallback32);
            this.btnDone.setSelected(false);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the listener and task at click time, so the latest setListener applies even before
        // a rebind. A null listener makes the click do nothing; a null task is passed on
        // unchanged.
        com.jalvitro.doiap.main.settings.trash.TrashTasksClickListener listener = mListener;
        com.jalvitro.doiap.main.data.entity.Task task = mTask;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Source 1 goes to onClickRestore, 2 to onClickCopy and 3 to onClickCompletelyDelete. Any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickRestore(task);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickCopy(task);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickCompletelyDelete(task);
                }
                break;
            }
        }
    }
}
