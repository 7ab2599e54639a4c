/*
 * Binds one task row in the sw600dp layout: the task, listener, showGroup and showCompletedDate
 * variables arrive through the setters or setVariable, and each marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots the flags, reads the needed Task getters and
 * refreshes only the views whose inputs changed. Seven OnClickListener instances route button
 * clicks back into _internalCallbackOnClick with a source id, which hands the current task to the
 * matching TaskItemActionListener method. mDirtyFlags is shared between the setters and
 * executeBindings and is read and written under the object's lock inside every method.
 */
package com.jalvitro.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.CommonDataBindings;
import com.jalvitro.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so each OnClickListener wrapper can call
 * _internalCallbackOnClick on this instance with its own source id.
 */
public class ItemTaskBindingSw600dpImpl extends ItemTaskBinding implements com.jalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps seven view ids to bindings slots 15–21; these views get no bound values and are
        // captured only to fill the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_left_menu, 15);
        sViewsWithIds.put(R.id.container_task_item, 16);
        sViewsWithIds.put(R.id.cardview_date, 17);
        sViewsWithIds.put(R.id.container_color_label, 18);
        sViewsWithIds.put(R.id.container_content, 19);
        sViewsWithIds.put(R.id.iv_accessories, 20);
        sViewsWithIds.put(R.id.container_right_menu, 21);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each callback field's number is its source id plus 23, e.g. mCallback30 carries id 7 and is
     * wired to btnDelete.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;

    public ItemTaskBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 22-slot array (indices 0–21) holding every view the layout exposes, then
        // delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked; each slot is cast to
        // the view type the base class expects, so a layout whose views differ fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag of each view that receives bound values, after mapBindings has located
        // them.
        this.btnCopy.setTag(null);
        this.btnDelete.setTag(null);
        this.btnDone.setTag(null);
        this.btnModify.setTag(null);
        this.btnMoveGroup.setTag(null);
        this.btnPin.setTag(null);
        this.btnRepeat.setTag(null);
        this.horizontalSeparator.setTag(null);
        this.ivColorLabel.setTag(null);
        this.ivColorLabelFill.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompletedDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.verticalSeparator.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        // Source ids: 1 done, 2 pin, 3 repeat, 4 copy, 5 modify, 6 group move, 7 delete;
        // _internalCallbackOnClick switches on these numbers.
        mCallback30 = new OnClickListener(this, 7);
        mCallback28 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 1);
        mCallback25 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 6);
        mCallback26 = new OnClickListener(this, 3);
        // Forces the first executeBindings to refresh every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with 0x10; that bit is
                // inside every mask executeBindings tests (0x14, 0x15, 0x1c) and alone triggers
                // attaching the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the locally meaningless high ones, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26, 20, 29 and 28 match the ids each setter passes to notifyPropertyChanged; any
        // other id returns false, and a value of the wrong type throws on the cast.
        if (26 == variableId) {
            setShowCompletedDate((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setListener((com.jalvitro.doiap.main.tasks.TaskItemActionListener) variable);
        }
        else if (29 == variableId) {
            setTask((com.jalvitro.doiap.main.data.entity.Task) variable);
        }
        else if (28 == variableId) {
            setShowGroup((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCompletedDate(@Nullable java.lang.Boolean ShowCompletedDate) {
        // Bit layout: 0x1 showCompletedDate, 0x2 listener, 0x4 task, 0x8 showGroup, 0x10
        // everything; requestRebind schedules executeBindings rather than running it now.
        this.mShowCompletedDate = ShowCompletedDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.jalvitro.doiap.main.tasks.TaskItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new listener changes no view; it is
            // picked up on the next click because the click handler reads mListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable com.jalvitro.doiap.main.data.entity.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShowGroup(@Nullable java.lang.Boolean ShowGroup) {
        this.mShowGroup = ShowGroup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCompletedDate = mShowCompletedDate;
        com.jalvitro.doiap.main.data.entity.Task task = mTask;
        java.lang.Boolean showGroup = mShowGroup;
        // These defaults are what the views receive when task is null; targetVisible stays 0,
        // which equals View.VISIBLE.
        boolean showCompletedDateSafeUnbox = false;
        Drawable colorLabelDrawable = null;
        int colorLabelVisibility = 0;
        int contentTextColor = 0;
        int moveGroupButtonVisibility = 0;
        boolean isRepeatTask = false;
        int contentTextSize = 0;
        boolean isPinTask = false;
        int taskListSeparatorColor = 0;
        SpannableStringBuilder visibleContents = null;
        Typeface contentTextTypeface = null;
        String completedDateText = null;
        Drawable filledColorLabelDrawable = null;
        boolean isDoneTask = false;
        int completedDateTextColor = 0;
        int colorLabelFillVisibility = 0;
        int targetVisible = 0;
        int dateTextSize = 0;
        int dateTextColor = 0;
        String visibleTargetDate = null;
        int completedDateVisibility = 0;

        // 0x15 covers showCompletedDate, task and invalidate-all; a null showCompletedDate unboxes
        // to false.
        if ((dirtyFlags & 0x15L) != 0) {
            // read ViewDataBinding.safeUnbox(showCompletedDate)
            showCompletedDateSafeUnbox = ViewDataBinding.safeUnbox(showCompletedDate);

            // Of the branch bits 0x20–0x4000 set in the local copy, only 0x1000 is tested again
            // later in this method.
            if(showCompletedDateSafeUnbox) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // 0x1c covers showGroup, task and invalidate-all, the inputs of the move-group button
        // visibility.
        if ((dirtyFlags & 0x1cL) != 0) {

            // 0x14 is task or invalidate-all; only then are the Task getters read.
            if ((dirtyFlags & 0x14L) != 0) {

                // With a null task every value keeps its default: null drawables hide both color
                // labels and texts are set to null.
                if(task != null) {
                    contentTextSize = task.contentTextSize();
                    dateTextColor = task.dateTextColor();
                    dateTextSize = task.dateTextSize();
                    colorLabelDrawable = task.getColorLabelDrawable();
                    visibleTargetDate = task.getVisibleTargetDate();
                    visibleContents = task.getVisibleContents();
                    contentTextTypeface = task.contentTextTypeface();
                    isDoneTask = task.isDone();
                    taskListSeparatorColor = task.taskListSeparatorColor();
                    completedDateText = task.getCompletedDateText();
                    isPinTask = task.isPin();
                    completedDateTextColor = task.completedDateTextColor();
                    filledColorLabelDrawable = task.getFilledColorLabelDrawable();
                    targetVisible = task.isTargetVisible();
                    isRepeatTask = task.isRepeat();
                    contentTextColor = task.contentTextColor();
                }

                // A label view is shown only when its drawable exists, so a task with only a
                // filled label shows ivColorLabelFill and hides ivColorLabel.
                boolean hasColorLabel = colorLabelDrawable != null;
                boolean hasFilledColorLabel = filledColorLabelDrawable != null;

                if(hasColorLabel) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                if(hasFilledColorLabel) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read colorLabelDrawable != null ? VISIBLE : GONE
                colorLabelVisibility = hasColorLabel ? View.VISIBLE : View.GONE;
                // read filledColorLabelDrawable != null ? VISIBLE : GONE
                colorLabelFillVisibility = hasFilledColorLabel ? View.VISIBLE : View.GONE;
            }

            // read ViewDataBinding.safeUnbox(showGroup)
            boolean showGroupSafeUnbox = ViewDataBinding.safeUnbox(showGroup);
            // A null task yields false here, so the move-group button becomes GONE; a null
            // showGroup is passed as false.
            boolean isMoveGroupButtonVisible = false;
            // read task != null ? task.isMoveGroupButtonVisible(showGroup) : false
            if(task != null) {
                    isMoveGroupButtonVisible = task.isMoveGroupButtonVisible(showGroupSafeUnbox);
            }

            if(isMoveGroupButtonVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            moveGroupButtonVisibility = isMoveGroupButtonVisible ? View.VISIBLE : View.GONE;
        }

        // isDoneTask is only filled on the task path, so when only showCompletedDate changes to
        // true (dirty 0x1, then 0x1000 set) it is still false and task.isDone() must be re-read
        // here.
        boolean isDoneForCompletedDate = isDoneTask;
        if ((dirtyFlags & 0x1000L) != 0 && task != null) {
                // read task.isDone()
                isDoneForCompletedDate = task.isDone();
        }

        if ((dirtyFlags & 0x15L) != 0) {
                // read showCompletedDate ? isDone : false
                boolean completedDateShown = showCompletedDateSafeUnbox ? isDoneForCompletedDate : false;
                // Visible only when showCompletedDate is true and the task is done; a null
                // showCompletedDate or a null task gives GONE.
                completedDateVisibility = completedDateShown ? View.VISIBLE : View.GONE;

                if(completedDateShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                // Attached only on a full invalidation because the callback instances never change
                // and read listener and task at click time.
                this.btnCopy.setOnClickListener(mCallback27);
                this.btnDelete.setOnClickListener(mCallback30);
                this.btnDone.setOnClickListener(mCallback24);
                this.btnModify.setOnClickListener(mCallback28);
                this.btnMoveGroup.setOnClickListener(mCallback29);
                this.btnPin.setOnClickListener(mCallback25);
                this.btnRepeat.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // btnDone shares the done state computed for the completed-date row, so both stay
                // consistent on task updates.
                this.btnDone.setSelected(isDoneForCompletedDate);
                this.btnPin.setSelected(isPinTask);
                this.btnRepeat.setSelected(isRepeatTask);
                // Both separators get the same color converted to a drawable; a task of null
                // leaves it 0.
                ViewBindingAdapter.setBackground(this.horizontalSeparator, Converters.convertColorToDrawable(taskListSeparatorColor));
                this.ivColorLabel.setVisibility(colorLabelVisibility);
                CommonDataBindings.setColorTagDrawable(this.ivColorLabel, colorLabelDrawable);
                this.ivColorLabelFill.setVisibility(colorLabelFillVisibility);
                CommonDataBindings.setColorTagDrawable(this.ivColorLabelFill, filledColorLabelDrawable);
                CommonDataBindings.setTypeface(this.tvCompletedDate, contentTextTypeface);
                TextViewBindingAdapter.setText(this.tvCompletedDate, completedDateText);
                this.tvCompletedDate.setTextColor(completedDateTextColor);
                CommonDataBindings.setTypeface(this.tvContent, contentTextTypeface);
                TextViewBindingAdapter.setText(this.tvContent, visibleContents);
                this.tvContent.setTextColor(contentTextColor);
                TextViewBindingAdapter.setTextSize(this.tvContent, contentTextSize);
                CommonDataBindings.setTypeface(this.tvDate, contentTextTypeface);
                TextViewBindingAdapter.setText(this.tvDate, visibleTargetDate);
                this.tvDate.setTextColor(dateTextColor);
                TextViewBindingAdapter.setTextSize(this.tvDate, dateTextSize);
                // isTargetVisible returns an int that is passed straight to setVisibility.
                this.tvDate.setVisibility(targetVisible);
                // Receives the task itself, which may be null, rather than a derived value.
                CommonDataBindings.setDateBackground(this.tvDate, task);
                ViewBindingAdapter.setBackground(this.verticalSeparator, Converters.convertColorToDrawable(taskListSeparatorColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // Refreshed when showGroup or task changes, since both feed
                // isMoveGroupButtonVisible.
                this.btnMoveGroup.setVisibility(moveGroupButtonVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Refreshed when showCompletedDate or task changes, matching the 0x15 block that
                // computed this value.
                this.tvCompletedDate.setVisibility(completedDateVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener and mTask once, so a setter running mid-click cannot swap one
        // without the other.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                // With no listener set the click is ignored; a null task is still forwarded when a
                // listener exists.
                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickDone(task);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickPin(task);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickRepeat(task);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickCopy(task);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickModify(task);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickGroupMove(task);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.jalvitro.doiap.main.tasks.TaskItemActionListener listener = mListener;
                // task
                com.jalvitro.doiap.main.data.entity.Task task = mTask;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = listener != null;
                if (listenerNotNull) {

                    listener.onClickDelete(task);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
