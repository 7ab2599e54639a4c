/*
 * Holds typed references to the views of the item_task layout and six bindable variables for one
 * task row: a Task, an action listener and four display flags. The static inflate methods build
 * the view tree from R.layout.item_task and return a binding of this type. The bind methods
 * instead wrap a view that already exists. Setters are abstract, so a concrete subclass supplies
 * how each value is stored and applied, while the getters here only read back the public
 * m-prefixed fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;

public abstract class ItemTaskBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor, so it stays tied to the
   * view tree this binding was created for.
   */
  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final ImageButton btnModify;

  @NonNull
  public final ImageButton btnMoveGroup;

  @NonNull
  public final ImageButton btnPin;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnRestore;

  @NonNull
  public final CardView cardviewDate;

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
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvCompletedDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateLb;

  @NonNull
  public final TextView tvDayLb;

  @NonNull
  public final View verticalSeparator;

  /**
   * The getters return these fields as they stand, so before any setter call the booleans read
   * false and the references read null.
   */
  @Bindable
  public boolean mShowGroup;

  @Bindable
  public Task mTask;

  @Bindable
  public TaskItemActionListener mListener;

  @Bindable
  public boolean mShowCompletedDate;

  @Bindable
  public boolean mIsDoneTaskMode;

  @Bindable
  public boolean mIsTrashMode;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments fill the view fields in the same order they are declared.
   */
  public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCopy, ImageButton btnDelete, ImageButton btnDone, ImageButton btnModify,
      ImageButton btnMoveGroup, ImageButton btnPin, ImageButton btnRepeat, ImageButton btnRestore,
      CardView cardviewDate, ConstraintLayout containerContent, LinearLayout containerLeftMenu,
      LinearLayout containerRightMenu, ConstraintLayout containerTaskItem,
      View horizontalSeparator, ImageView ivColorLabel, ImageView ivColorLabelFill,
      LinearLayout layoutDate, TextView tvCompletedDate, TextView tvContent, TextView tvDateLb,
      TextView tvDayLb, View verticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnModify = btnModify;
    this.btnMoveGroup = btnMoveGroup;
    this.btnPin = btnPin;
    this.btnRepeat = btnRepeat;
    this.btnRestore = btnRestore;
    this.cardviewDate = cardviewDate;
    this.containerContent = containerContent;
    this.containerLeftMenu = containerLeftMenu;
    this.containerRightMenu = containerRightMenu;
    this.containerTaskItem = containerTaskItem;
    this.horizontalSeparator = horizontalSeparator;
    this.ivColorLabel = ivColorLabel;
    this.ivColorLabelFill = ivColorLabelFill;
    this.layoutDate = layoutDate;
    this.tvCompletedDate = tvCompletedDate;
    this.tvContent = tvContent;
    this.tvDateLb = tvDateLb;
    this.tvDayLb = tvDayLb;
    this.verticalSeparator = verticalSeparator;
  }

  public abstract void setShowGroup(boolean showGroup);

  public boolean getShowGroup() {
    return mShowGroup;
  }

  /**
   * The parameter is marked nullable, so a subclass must accept a null task.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * A null listener is allowed by the annotation, and getListener then reports whatever the
   * subclass stored in mListener.
   */
  public abstract void setListener(@Nullable TaskItemActionListener listener);

  @Nullable
  public TaskItemActionListener getListener() {
    return mListener;
  }

  public abstract void setShowCompletedDate(boolean showCompletedDate);

  public boolean getShowCompletedDate() {
    return mShowCompletedDate;
  }

  public abstract void setIsDoneTaskMode(boolean isDoneTaskMode);

  public boolean getIsDoneTaskMode() {
    return mIsDoneTaskMode;
  }

  public abstract void setIsTrashMode(boolean isTrashMode);

  public boolean getIsTrashMode() {
    return mIsTrashMode;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, keeping
    // callers off the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_task under root, attaching only when attachToRoot is true, and
    // returns the binding created for the layout's root view.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the new row has no parent and gets no layout params
    // from one until a caller adds it.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated item_task layout, since the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, which holds when the view was inflated
    // from R.layout.item_task.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
