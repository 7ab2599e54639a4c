/*
 * Binds one task row to a Task and five flags (trash mode, done-task mode, show group, show
 * completed date, and the action listener), and keeps its buttons, labels, colors and text in step
 * with them. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose inputs changed. Bit 0x40 stands for a full refresh, and only that pass attaches the eight
 * click listeners. Button clicks come back through _internalCallbackOnClick by a small id and are
 * passed to the current TaskItemActionListener with the current task.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

/**
 * Implements OnClickListener.Listener so that the eight per-button OnClickListener objects can all
 * end in one switch, keyed by the id each was built with.
 */
public class ItemTaskBindingImpl extends ItemTaskBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no table of included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the binding slots 18 to 22, for views that are found by id alone and are
     * never touched by executeBindings; they are only handed to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_task_item, 18);
        sViewsWithIds.put(R.id.cardview_date, 19);
        sViewsWithIds.put(R.id.container_content, 20);
        sViewsWithIds.put(R.id.container_left_menu, 21);
        sViewsWithIds.put(R.id.container_right_menu, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each click listener is built once in the constructor with a fixed id from 1 to 8. The field
     * suffix minus 25 gives that id, so mCallback26 has id 1 (restore) and mCallback33 has id 8
     * (delete).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback32;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;
    @Nullable
    public final android.view.View.OnClickListener mCallback33;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;

    /**
     * Scans root once with mapBindings into an array of 23 slots, because 22 is the highest index
     * used, and passes that array to the constructor below.
     */
    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; onFieldChange below returns false to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.btnCopy.setTag(null);
        this.btnDelete.setTag(null);
        this.btnDone.setTag(null);
        this.btnModify.setTag(null);
        this.btnMoveGroup.setTag(null);
        this.btnPin.setTag(null);
        this.btnRepeat.setTag(null);
        this.btnRestore.setTag(null);
        this.horizontalSeparator.setTag(null);
        this.ivColorLabel.setTag(null);
        this.ivColorLabelFill.setTag(null);
        this.layoutDate.setTag(null);
        // Slot 0 is held only by this class, not by the base binding, and is cast to
        // ConstraintLayout, so the layout must put a ConstraintLayout there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompletedDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvDateLb.setTag(null);
        this.tvDayLb.setTag(null);
        this.verticalSeparator.setTag(null);
        // Ties this binding to root so that the library can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalvitro.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.jalvitro.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.jalvitro.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.jalvitro.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.jalvitro.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.jalvitro.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.jalvitro.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.jalvitro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (19 == variableId) {
            setIsTrashMode((boolean) variable);
        }
        else if (28 == variableId) {
            setShowCompletedDate((boolean) variable);
        }
        else if (22 == variableId) {
            setListener((com.jalvitro.doiap.main.tasks.TaskItemActionListener) variable);
        }
        else if (31 == variableId) {
            setTask((com.jalvitro.doiap.main.data.entity.Task) variable);
        }
        else if (16 == variableId) {
            setIsDoneTaskMode((boolean) variable);
        }
        else if (30 == variableId) {
            setShowGroup((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTrashMode(boolean IsTrashMode) {
        this.mIsTrashMode = IsTrashMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowCompletedDate(boolean ShowCompletedDate) {
        this.mShowCompletedDate = ShowCompletedDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.TaskItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable com.jalvitro.doiap.main.data.entity.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsDoneTaskMode(boolean IsDoneTaskMode) {
        this.mIsDoneTaskMode = IsDoneTaskMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowGroup(boolean ShowGroup) {
        this.mShowGroup = ShowGroup;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass instead of being lost. The variables are then read into
        // locals, and each batch below computes values only when its mask matches.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTrashMode = mIsTrashMode;
        boolean showCompletedDate = mShowCompletedDate;
        com.jalvitro.doiap.main.data.entity.Task task = mTask;
        boolean isDoneTaskMode = mIsDoneTaskMode;
        boolean showGroup = mShowGroup;

        int btnRestoreVisibility = 0;
        int btnDoneVisibility = 0;
        // 0x41 means trash mode changed or a full refresh. Done and restore are exact opposites,
        // so exactly one of them is visible.
        if ((dirtyFlags & 0x41L) != 0) {
            // read isTrashMode ? View.VISIBLE : View.GONE
            btnRestoreVisibility = (isTrashMode) ? (View.VISIBLE) : (View.GONE);
            // read isTrashMode ? View.GONE : View.VISIBLE
            btnDoneVisibility = (isTrashMode) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        String taskVisibleDateOnly = null;
        int taskContentTextSize = 0;
        int taskDateTextColor = 0;
        int taskDateTextSize = 0;
        String taskVisibleDayOnly = null;
        android.graphics.drawable.Drawable taskColorLabelDrawable = null;
        boolean taskFilledLabelIconStyle = false;
        android.graphics.Typeface taskContentTextTypeface = null;
        boolean taskIsDone = false;
        int taskListSeparatorColor = 0;
        int taskDayVisible = 0;
        boolean taskIsPin = false;
        android.graphics.drawable.Drawable taskFilledColorLabelDrawable = null;
        int taskTargetVisible = 0;
        boolean taskIsRepeat = false;
        int ivColorLabelVisibility = 0;
        int ivColorLabelFillVisibility = 0;
        // 0x48 means the task changed or a full refresh. With a null task every value keeps its
        // default: text and drawables stay null, both color labels become GONE, and the int
        // visibilities stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {
            if (task != null) {
                taskVisibleDateOnly = task.getVisibleDateOnly();
                taskContentTextSize = task.contentTextSize();
                taskDateTextColor = task.dateTextColor();
                taskDateTextSize = task.dateTextSize();
                taskVisibleDayOnly = task.getVisibleDayOnly();
                taskColorLabelDrawable = task.getColorLabelDrawable();
                taskFilledLabelIconStyle = task.isFilledLabelIconStyle();
                taskContentTextTypeface = task.contentTextTypeface();
                taskIsDone = task.isDone();
                taskListSeparatorColor = task.taskListSeparatorColor();
                taskDayVisible = task.isDayVisible();
                taskIsPin = task.isPin();
                taskFilledColorLabelDrawable = task.getFilledColorLabelDrawable();
                taskTargetVisible = task.isTargetVisible();
                taskIsRepeat = task.isRepeat();
            }
            // read task.colorLabelDrawable != null ? View.VISIBLE : View.GONE
            ivColorLabelVisibility = (taskColorLabelDrawable != null) ? (View.VISIBLE) : (View.GONE);
            // read task.filledColorLabelDrawable != null ? View.VISIBLE : View.GONE
            ivColorLabelFillVisibility = (taskFilledColorLabelDrawable != null) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        android.text.SpannableStringBuilder tvContentText = null;
        int tvContentTextColor = 0;
        // 0x58 covers task, done-task mode and full refresh. Done-task mode uses the plain
        // contents and color, and any other mode uses the styled ones.
        if ((dirtyFlags & 0x58L) != 0) {
            if (isDoneTaskMode) {
                // read task.normalVisibleContents, task.normalContentTextColor
                tvContentText = (task != null) ? (task.getNormalVisibleContents()) : (null);
                tvContentTextColor = (task != null) ? (task.normalContentTextColor()) : (0);
            }
            else {
                // read task.visibleContents, task.contentTextColor
                tvContentText = (task != null) ? (task.getVisibleContents()) : (null);
                tvContentTextColor = (task != null) ? (task.contentTextColor()) : (0);
            }
        }
        String tvCompletedDateText = null;
        int tvCompletedDateTextColor = 0;
        // 0x49 covers trash mode, task and full refresh. The same TextView shows the trash date in
        // trash mode and the completed date otherwise.
        if ((dirtyFlags & 0x49L) != 0) {
            if (isTrashMode) {
                // read task.trashDateText, task.trashDateTextColor
                tvCompletedDateText = (task != null) ? (task.getTrashDateText()) : (null);
                tvCompletedDateTextColor = (task != null) ? (task.trashDateTextColor()) : (0);
            }
            else {
                // read task.completedDateText, task.completedDateTextColor
                tvCompletedDateText = (task != null) ? (task.getCompletedDateText()) : (null);
                tvCompletedDateTextColor = (task != null) ? (task.completedDateTextColor()) : (0);
            }
        }
        // batch finished
        int editButtonsVisibility = 0;
        int btnMoveGroupVisibility = 0;
        // 0x79 covers trash, task, done mode, showGroup and full refresh. For example, if only
        // setShowGroup ran, the flags are 0x20, so only this block and the btnMoveGroup write
        // below run.
        if ((dirtyFlags & 0x79L) != 0) {
            // read isDoneTaskMode || isTrashMode
            boolean doneOrTrash = isDoneTaskMode || isTrashMode;
            // The edit visibility depends only on the two modes, so it is recomputed under 0x51,
            // and it is written under the same mask further down.
            if ((dirtyFlags & 0x51L) != 0) {
                // read doneOrTrash ? View.GONE : View.VISIBLE
                editButtonsVisibility = (doneOrTrash) ? (View.GONE) : (View.VISIBLE);
            }
            // In done or trash mode the move-group button stays hidden whatever showGroup says.
            if (doneOrTrash) {
                btnMoveGroupVisibility = View.GONE;
            }
            else {
                // read task.isMoveGroupButtonVisible(showGroup) ? View.VISIBLE : View.GONE
                boolean moveGroupButtonVisible = (task != null) ? (task.isMoveGroupButtonVisible(showGroup)) : (false);
                btnMoveGroupVisibility = (moveGroupButtonVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // batch finished
        int tvCompletedDateVisibility = 0;
        // 0x5b covers trash, showCompletedDate, task, done mode and full refresh. For example,
        // with both modes off, showCompletedDate true and a task whose isDone is true, the date is
        // VISIBLE; with a null task it is GONE.
        if ((dirtyFlags & 0x5bL) != 0) {
            // shown in done or trash mode, otherwise only for done tasks when completed dates are enabled
            boolean completedDateVisible = isDoneTaskMode || isTrashMode;
            if (!completedDateVisible && showCompletedDate) {
                if (task != null) {
                    // isDone is read again here because the 0x48 batch may have been skipped, for
                    // instance when only 0x2 is set.
                    taskIsDone = task.isDone();
                }
                completedDateVisible = taskIsDone;
            }
            tvCompletedDateVisibility = (completedDateVisible) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnCopy.setOnClickListener(mCallback30);
            this.btnDelete.setOnClickListener(mCallback33);
            this.btnDone.setOnClickListener(mCallback27);
            this.btnModify.setOnClickListener(mCallback31);
            this.btnMoveGroup.setOnClickListener(mCallback32);
            this.btnPin.setOnClickListener(mCallback28);
            this.btnRepeat.setOnClickListener(mCallback29);
            this.btnRestore.setOnClickListener(mCallback26);
            this.btnRestore.setSelected(false);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.btnDone.setSelected(taskIsDone);
            this.btnPin.setSelected(taskIsPin);
            this.btnRepeat.setSelected(taskIsRepeat);
            // The separator color int is turned into a drawable before it is set as the
            // background; verticalSeparator below gets the same color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.horizontalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
            this.ivColorLabel.setVisibility(ivColorLabelVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabel, taskColorLabelDrawable, null);
            this.ivColorLabelFill.setVisibility(ivColorLabelFillVisibility);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setColorTagDrawable(this.ivColorLabelFill, taskFilledColorLabelDrawable, taskFilledLabelIconStyle);
            // taskTargetVisible and taskDayVisible are used directly as visibility ints taken from
            // the Task, and a null task leaves them at 0, which is View.VISIBLE.
            this.layoutDate.setVisibility(taskTargetVisible);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setDateAutoSize(this.layoutDate, taskDateTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setDateBackground(this.layoutDate, task);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvCompletedDate, taskContentTextTypeface);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvContent, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvContent, taskContentTextSize);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvDateLb, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateLb, taskVisibleDateOnly);
            this.tvDateLb.setTextColor(taskDateTextColor);
            com.jalvitro.doiap.main.ui.CommonDataBindings.setTypeface(this.tvDayLb, taskContentTextTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayLb, taskVisibleDayOnly);
            this.tvDayLb.setTextColor(taskDateTextColor);
            this.tvDayLb.setVisibility(taskDayVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verticalSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(taskListSeparatorColor));
        }
        // Each write is guarded by the same mask that computed its value. Without that guard, a
        // skipped batch would write its default of 0, which is View.VISIBLE, and could show hidden
        // buttons.
        if ((dirtyFlags & 0x41L) != 0) {
            this.btnDone.setVisibility(btnDoneVisibility);
            this.btnRestore.setVisibility(btnRestoreVisibility);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            this.btnMoveGroup.setVisibility(btnMoveGroupVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.btnModify.setVisibility(editButtonsVisibility);
            this.btnPin.setVisibility(editButtonsVisibility);
            this.btnRepeat.setVisibility(editButtonsVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedDate, tvCompletedDateText);
            this.tvCompletedDate.setTextColor(tvCompletedDateTextColor);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            this.tvCompletedDate.setVisibility(tvCompletedDateVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            this.tvContent.setTextColor(tvContentTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickRestore(task);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickDone(task);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickPin(task);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickRepeat(task);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickCopy(task);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickModify(task);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // null check

                if (listener != null) {
                    listener.onClickGroupMove(task);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // isTrashMode
                boolean isTrashMode = mIsTrashMode;
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;

                // Delete branches on mIsTrashMode as it is at click time, not on the value from
                // the last pass: in trash mode it removes the task completely, and otherwise it
                // uses the normal delete.
                if (isTrashMode) {
                    // null check
                    if (listener != null) {
                        listener.onClickCompletelyDelete(task);
                    }
                }
                else {
                        // null check
                        if (listener != null) {
                            listener.onClickDelete(task);
                        }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;}
