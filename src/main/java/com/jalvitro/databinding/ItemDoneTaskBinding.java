/*
 * Declares the bound views and variables of the done-task item layout. It exposes fifteen views as
 * final public fields and holds two bindable variables, a click listener and a task, whose setters
 * a concrete subclass supplies. The static inflate and bind methods all resolve to the
 * item_done_task layout through ViewDataBinding and cast the result to this type.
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
import com.jalvitro.doiap.main.settings.done.DoneTasksClickListener;

public abstract class ItemDoneTaskBinding extends ViewDataBinding {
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
     * Read back by getListener; the field is only set through the abstract setter.
     */
    @Bindable
    protected DoneTasksClickListener mListener;
    @Bindable
    protected Task mTask;

    /**
     * Only assigns the given views, so every view field is fixed once the binding is built and can
     * be read without any rebind.
     */
    protected ItemDoneTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton btnCopy, ImageButton btnDelete, ImageButton btnDone,
                                  ConstraintLayout containerColorLabel, ConstraintLayout containerContent,
                                  LinearLayout containerLeftMenu, LinearLayout containerRightMenu,
                                  ConstraintLayout containerTaskItem, View horizontalSeparator,
                                  ImageView ivColorLabel, ImageView ivColorLabelFill,
                                  TextView tvCompletedDate, TextView tvContent, TextView tvDate,
                                  View verticalSeparator) {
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
     * Implementations are expected to store the listener and schedule a rebind, as the concrete
     * setters in this package do.
     */
    public abstract void setListener(@Nullable DoneTasksClickListener listener);

    @Nullable
    public DoneTasksClickListener getListener() {
        return mListener;
    }

    public abstract void setTask(@Nullable Task task);

    @Nullable
    public Task getTask() {
        return mTask;
    }

    @NonNull
    public static ItemDoneTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload it calls is deprecated only for callers
        // that pass their own component.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDoneTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast only holds if R.layout.item_done_task is a data-binding layout whose generated
        // type is this class.
        return (ItemDoneTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_done_task, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemDoneTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDoneTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return (ItemDoneTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_done_task, null, false, _bindingComponent);
    }

    public static ItemDoneTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDoneTaskBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view; the view must come from item_done_task, or the cast to
        // this type fails.
        return (ItemDoneTaskBinding) bind(_bindingComponent, view, R.layout.item_done_task);
    }
}
