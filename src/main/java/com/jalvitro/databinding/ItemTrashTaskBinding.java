/*
 * Base type for the trash task row layout: it holds final references to the row's buttons,
 * containers, labels, texts and separators, plus the bindable Task and TrashTasksClickListener
 * values. Concrete subclasses implement setTask and setListener; the getters only return the
 * stored fields. The static inflate overloads load R.layout.item_trash_task through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view, both using the
 * default binding component unless one is passed.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.trash.TrashTasksClickListener;

public abstract class ItemTrashTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCopy;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ImageButton btnDone;

    @NonNull
    public final ConstraintLayout containerColorLabel;

    @NonNull
    public final ConstraintLayout containerContent;

    @NonNull
    public final LinearLayout containerLeftMenu;

    @NonNull
    public final LinearLayout containerRightMenu;

    @NonNull
    public final ConstraintLayout containerTaskItem;

    @NonNull
    public final View horizontalSeparator;

    @NonNull
    public final ImageView ivColorLabel;

    @NonNull
    public final ImageView ivColorLabelFill;

    @NonNull
    public final TextView tvCompletedDate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final View verticalSeparator;

    /**
     * Written by the subclass setTask implementation and returned unchanged by getTask; null until
     * set.
     */
    @Bindable
    protected Task mTask;

    /**
     * Written by the subclass setListener implementation; getListener returns null until one is
     * set.
     */
    @Bindable
    protected TrashTasksClickListener mListener;

    /**
     * Receives every view already cast by the subclass and stores it in the matching final field;
     * _localFieldCount tells the superclass how many observable fields it tracks.
     */
    protected ItemTrashTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnCopy, ImageButton btnDelete, ImageButton btnDone,
            ConstraintLayout containerColorLabel, ConstraintLayout containerContent,
            LinearLayout containerLeftMenu, LinearLayout containerRightMenu,
            ConstraintLayout containerTaskItem, View horizontalSeparator, ImageView ivColorLabel,
            ImageView ivColorLabelFill, TextView tvCompletedDate, TextView tvContent,
            TextView tvDate, View verticalSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnDone = btnDone;
        this.containerColorLabel = containerColorLabel;
        this.containerContent = containerContent;
        this.containerLeftMenu = containerLeftMenu;
        this.containerRightMenu = containerRightMenu;
        this.containerTaskItem = containerTaskItem;
        this.horizontalSeparator = horizontalSeparator;
        this.ivColorLabel = ivColorLabel;
        this.ivColorLabelFill = ivColorLabelFill;
        this.tvCompletedDate = tvCompletedDate;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.verticalSeparator = verticalSeparator;
    }

    /**
     * Implemented by the concrete subclass, which must store the value in mTask for getTask to see
     * it.
     */
    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() {
        return mTask;
    }

    @Nullable
    public TrashTasksClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable TrashTasksClickListener listener);

    /**
     * With attachToRoot true the row is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemTrashTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrashTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTrashTaskBinding>inflateInternal(inflater, R.layout.item_trash_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTrashTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the row's root layout parameters are not
        // applied by a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTrashTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTrashTaskBinding>inflateInternal(inflater, R.layout.item_trash_task, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_trash_task, using the default binding component.
     */
    public static ItemTrashTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTrashTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from item_trash_task.
        return (ItemTrashTaskBinding)bind(component, view, R.layout.item_trash_task);
    }
}
