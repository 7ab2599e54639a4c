/*
 * Declares the typed handle for a sidebar group row: fields for its views plus two bindable
 * values, the group shown and the click listener. The setters are abstract so the concrete class
 * can mark the change and schedule a rebind, while the getters return the last stored value.
 * Static inflate and bind methods produce or attach a binding for the item_group_sidebar layout,
 * and the component-free overloads delegate to the component-taking ones.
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

public abstract class ItemGroupSidebarBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundRect;

  @NonNull
  public final ConstraintLayout containerColorLabel;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView ivColorLabel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView taskCount;

  /**
   * Last group passed to setGroup, or null until set. It is read both when the views are refreshed
   * and when the row is clicked.
   */
  @Bindable
  public Group mGroup;

  /**
   * Listener that receives the group on row clicks; while it is null, clicks do nothing.
   */
  @Bindable
  public GroupsAdapter.GroupItemClickListener mListener;

  /**
   * Stores the view references in the order the concrete class passes them; _localFieldCount is
   * the number of observed fields handed to ViewDataBinding.
   */
  public ItemGroupSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundRect, ConstraintLayout containerColorLabel, TextView groupTitle,
      ImageView ivColorLabel, ImageView ivIcon, ConstraintLayout layoutIcon, ImageView selected,
      TextView taskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRect = backgroundRect;
    this.containerColorLabel = containerColorLabel;
    this.groupTitle = groupTitle;
    this.ivColorLabel = ivColorLabel;
    this.ivIcon = ivIcon;
    this.layoutIcon = layoutIcon;
    this.selected = selected;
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
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; the view is not added
    // to it.
    return ViewDataBinding.<ItemGroupSidebarBinding>inflateInternal(inflater, R.layout.item_group_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSidebarBinding>inflateInternal(inflater, R.layout.item_group_sidebar, null, false, component);
  }

  public static ItemGroupSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSidebarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_group_sidebar instead of inflating anew.
    return (ItemGroupSidebarBinding)bind(component, view, R.layout.item_group_sidebar);
  }
}
