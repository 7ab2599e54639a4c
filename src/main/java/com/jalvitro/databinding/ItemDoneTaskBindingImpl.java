/*
 * Binds one row in a list of completed tasks. setTask and setListener (or setVariable) store a
 * value, set a dirty bit and request a rebind. executeBindings later copies the task's text,
 * colors, sizes, drawables and visibilities onto the row's views. The bits 0x1 (listener), 0x2
 * (task) and 0x4 (everything) are kept in mDirtyFlags under the object's lock, and executeBindings
 * takes and clears them in one step. Three click callbacks on the done, copy and delete buttons go
 * through _internalCallbackOnClick, which reads the listener and task when the click happens, not
 * when the views were bound.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

/**
 * Implements the OnClickListener.Listener callback so that one method, _internalCallbackOnClick,
 * serves all three buttons; it tells them apart by the source id each callback was built with.
 */
public class ItemDoneTaskBindingImpl extends ItemDoneTaskBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array, 12 through 16. Slots 0 to 11 hold the root and the views that the bindings write
        // to.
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
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDoneTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the array that mapBindings fills, one slot for each indexed view,
        // numbered 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDoneTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order and the slot numbers
        // mapBindings assigned. The 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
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
        // Clears the tag of each bound view once mapBindings has located it.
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
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the callbacks and fills
        // every view. With no task set yet, every task value keeps its default, so both color
        // labels and the date card end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing because 0x4 already implies every update: executeBindings tests
        // 0x4 for the callbacks and 0x6 for all task-driven views.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change has not been applied yet; executeBindings clears all bits
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles only ids 20 and 29. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setListener((com.jalvitro.doiap.main.settings.done.DoneTasksClickListener) variable);
        }
        else if (29 == variableId) {
            setTask((com.jalvitro.doiap.main.data.entity.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalvitro.doiap.main.settings.done.DoneTasksClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets only the listener bit, and executeBindings updates no view for 0x1 alone. The
            // callbacks read mListener at click time, so a new listener works without rebinding
            // any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setTask(@Nullable com.jalvitro.doiap.main.data.entity.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // The task bit falls inside the 0x6 mask, so any new task, null included, repaints
            // every task-driven view on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works with one listener and one
        // task, even if a setter swaps them meanwhile.
        com.jalvitro.doiap.main.settings.done.DoneTasksClickListener listener = mListener;
        com.jalvitro.doiap.main.data.entity.Task task = mTask;
        android.graphics.drawable.Drawable taskColorLabelDrawable = null;
        android.text.SpannableStringBuilder taskNormalVisibleContents = null;
        int taskListSeparatorColor = 0;
        boolean taskIsFilledColorLabel = false;
        int colorLabelVisibility = 0;
        int taskDateTextColor = 0;
        int taskDateTextSize = 0;
        boolean taskIsDone = false;
        int taskNormalContentTextColor = 0;
        int taskCompletedDateTextColor = 0;
        int taskTargetVisible = 0;
        int filledColorLabelVisibility = 0;
        java.lang.String taskVisibleTargetDate = null;
        android.graphics.Typeface taskContentTextTypeface = null;
        java.lang.String taskCompletedDateText = null;
        android.graphics.drawable.Drawable taskFilledColorLabelDrawable = null;
        int taskContentTextSize = 0;
        float taskDateRectAlpha = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null task, every value keeps its default from above: null text and
                // drawables, 0 for colors and sizes, false for flags.
                if (task != null) {
                    // read task.contentTextSize()
                    taskContentTextSize = task.contentTextSize();
                    // read task.dateTextColor()
                    taskDateTextColor = task.dateTextColor();
                    // read task.dateTextSize()
                    taskDateTextSize = task.dateTextSize();
                    // read task.getNormalVisibleContents()
                    taskNormalVisibleContents = task.getNormalVisibleContents();
                    // read task.getColorLabelDrawable()
                    taskColorLabelDrawable = task.getColorLabelDrawable();
                    // read task.getVisibleTargetDate()
                    taskVisibleTargetDate = task.getVisibleTargetDate();
                    // read task.contentTextTypeface()
                    taskContentTextTypeface = task.contentTextTypeface();
                    // read task.getDateRectAlpha()
                    taskDateRectAlpha = task.getDateRectAlpha();
                    // read task.isDone()
                    taskIsDone = task.isDone();
                    // read task.taskListSeparatorColor()
                    taskListSeparatorColor = task.taskListSeparatorColor();
                    // read task.getCompletedDateText()
                    taskCompletedDateText = task.getCompletedDateText();
                    // read task.normalContentTextColor()
                    taskNormalContentTextColor = task.normalContentTextColor();
                    // read task.completedDateTextColor()
                    taskCompletedDateTextColor = task.completedDateTextColor();
                    // read task.getFilledColorLabelDrawable()
                    taskFilledColorLabelDrawable = task.getFilledColorLabelDrawable();
                    // read task.isTargetVisible()
                    taskTargetVisible = task.isTargetVisible();
                    // read task.getIsFilledColorLabel()
                    taskIsFilledColorLabel = task.getIsFilledColorLabel();
                }

                // read task.getIsFilledColorLabel()
                if (taskIsFilledColorLabel) {
                        // Bits 0x100 and 0x80 record, in the local copy only, which branch the
                        // filled-label test took. 0x100 decides below whether getIsTargetDate is
                        // read.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

            boolean hasColorLabelDrawable = taskColorLabelDrawable != null;
            boolean hasFilledColorLabelDrawable = taskFilledColorLabelDrawable != null;

            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasColorLabelDrawable ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasFilledColorLabelDrawable ? 0x400L : 0x200L;
            }
            // A label image is shown only when its drawable is non-null; otherwise it gets GONE
            // and gives up its space in the layout.
            colorLabelVisibility = hasColorLabelDrawable ? android.view.View.VISIBLE : android.view.View.GONE;
            filledColorLabelVisibility = hasFilledColorLabelDrawable ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // the date rectangle is shown only for a filled color label on a target date
        // whose color is none of 8, 14 and 16
        boolean taskIsTargetDate = false;
        // getIsTargetDate is called only for a filled label, and its result counts as true only
        // when it equals exactly 1.
        if ((dirtyFlags & 0x100L) != 0) {
                // read task.getIsTargetDate() == 1
                taskIsTargetDate = (task != null ? task.getIsTargetDate() : 0) == 1;
        }
        boolean filledOnTargetDate = false;
        if ((dirtyFlags & 0x6L) != 0) {
                filledOnTargetDate = taskIsFilledColorLabel ? taskIsTargetDate : false;
                // 0x10000 marks the filled-on-target-date case and is the only way the next
                // getColor read happens.
                dirtyFlags |= filledOnTargetDate ? 0x10000L : 0x8000L;
        }

        int taskColor = 0;
        boolean colorNot8 = false;
        // Each link in the chain reads getColor only if the link before it passed, and the
        // ternaries below AND each result into the next.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (task != null) {
                    // read task.getColor()
                    taskColor = task.getColor();
                }
                colorNot8 = taskColor != 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                colorNot8 = filledOnTargetDate ? colorNot8 : false;
                dirtyFlags |= colorNot8 ? 0x10L : 0x8L;
        }
        else {
                colorNot8 = false;
        }

        boolean colorNot14 = false;
        if ((dirtyFlags & 0x10L) != 0) {
                if (task != null) {
                    // read task.getColor()
                    taskColor = task.getColor();
                }
                colorNot14 = taskColor != 14;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                colorNot14 = colorNot8 ? colorNot14 : false;
                dirtyFlags |= colorNot14 ? 0x1000L : 0x800L;
        }
        else {
                colorNot14 = false;
        }

        boolean colorNot16 = false;
        if ((dirtyFlags & 0x1000L) != 0) {
                // read task.getColor() != 16
                colorNot16 = (task != null ? task.getColor() : taskColor) != 16;
        }
        int dateRectVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: a filled label, getIsTargetDate 1 and color 14 give 0x10000, then
                // colorNot8 true (0x10), then colorNot14 false (0x800). 0x1000 stays clear, so
                // colorNot16 stays false and the card is GONE.
                colorNot16 = colorNot14 ? colorNot16 : false;
                dirtyFlags |= colorNot16 ? 0x40L : 0x20L;
                dateRectVisibility = colorNot16 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Attached only on a full rebind. These callback objects never change and look up the
        // listener and task at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCopy.setOnClickListener(mCallback22);
            this.btnDelete.setOnClickListener(mCallback23);
            this.btnDone.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each view below is rewritten whenever the task changes or a full rebind runs, even
            // if only one task value differs.
            this.btnDone.setSelected(taskIsDone);
            // The int separator color is converted to a ColorDrawable and used as the background.
            // The vertical separator below gets the same conversion.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.horizontalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
            this.ivColorLabel.setVisibility(colorLabelVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabel, taskColorLabelDrawable, null);
            this.ivColorLabelFill.setVisibility(filledColorLabelVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabelFill, taskFilledColorLabelDrawable, null);
            // The card in slot 3 is the date rectangle. Its visibility comes from the color chain
            // above, and its alpha is set at the end of this block.
            this.mboundView3.setVisibility(dateRectVisibility);
            // One typeface from the task is shared by the completed-date, content and date texts.
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvCompletedDate, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedDate, taskCompletedDateText);
            this.tvCompletedDate.setTextColor(taskCompletedDateTextColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvContent, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, taskNormalVisibleContents);
            this.tvContent.setTextColor(taskNormalContentTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvContent, taskContentTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvDate, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, taskVisibleTargetDate);
            this.tvDate.setTextColor(taskDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvDate, taskDateTextSize);
            // isTargetVisible already returns a visibility value, which is passed on unchanged.
            this.tvDate.setVisibility(taskTargetVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verticalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
            // View.setAlpha exists from API level 11, so older platforms skip the card's
            // transparency.
            if (getBuildSdkInt() >= 11) {
                mboundView3.setAlpha(taskDateRectAlpha);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.settings.done.DoneTasksClickListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                boolean listenerJavaLangObjectNull = false;
                // A click with no listener set is ignored. The stored task is passed as it is and
                // may be null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickDone(task);
                }
                break;
            }
            // Copy and delete follow the same lookup as done; only the listener method differs.
            case 2: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.settings.done.DoneTasksClickListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickCopy(task);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.settings.done.DoneTasksClickListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickDelete(task);
                }
                break;
            }
        }
    }
}
