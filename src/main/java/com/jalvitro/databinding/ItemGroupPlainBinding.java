/*
 * Declares the view references and bindable fields for the item_group_plain layout, together with
 * static factories for its binding. The inflate overloads inflate R.layout.item_group_plain
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both
 * use DataBindingUtil's default component unless one is passed in. The setters for group and
 * listener are abstract, so ItemGroupPlainBindingImpl decides how a new value marks the views for
 * rebinding; the getters here only return the stored fields.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;

public abstract class ItemGroupPlainBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundRect;

  @NonNull
  public final ConstraintLayout containerColorLabel;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView ivAccessories;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivColorLabel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView taskCount;

  @Bindable
  protected Group mGroup;

  @Bindable
  protected GroupsAdapter.GroupItemClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view reference
   * is assigned once here and is final.
   */
  protected ItemGroupPlainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundRect, ConstraintLayout containerColorLabel, TextView groupTitle,
      ImageView ivAccessories, ImageView ivAddGroup, ImageView ivColorLabel, ImageView ivIcon,
      ConstraintLayout layoutIcon, ImageView selected, View separator, TextView taskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRect = backgroundRect;
    this.containerColorLabel = containerColorLabel;
    this.groupTitle = groupTitle;
    this.ivAccessories = ivAccessories;
    this.ivAddGroup = ivAddGroup;
    this.ivColorLabel = ivColorLabel;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.selected = selected;
    this.separator = separator;
    this.taskCount = taskCount;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  public abstract void setListener(@Nullable GroupsAdapter.GroupItemClickListener listener);

  @Nullable
  public GroupsAdapter.GroupItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemGroupPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload picks up whatever component is
    // installed as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupPlainBinding>inflateInternal(inflater, R.layout.item_group_plain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupPlainBinding>inflateInternal(inflater, R.layout.item_group_plain, null, false, component);
  }

  @NonNull
  public static ItemGroupPlainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupPlainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_group_plain, the layout id passed here.
    return (ItemGroupPlainBinding)bind(component, view, R.layout.item_group_plain);
  }
}
