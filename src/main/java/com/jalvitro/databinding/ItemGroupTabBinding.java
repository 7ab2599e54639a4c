/*
 * Declares the typed handle for a group tab item: fields for its title, add-group icon, selection
 * marker, separator and background views, plus bindable group and click-listener values. The
 * setters are abstract, so change tracking and rebinding happen in a subclass, while the getters
 * return the stored field. Static inflate and bind factories create or attach a binding for
 * item_group_tab, and the component-free overloads pass DataBindingUtil's default component on.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;

public abstract class ItemGroupTabBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundRect;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final View separator;

  /**
   * Both values start null. They change through the abstract setters, or through direct writes
   * since the fields are public.
   */
  @Bindable
  public Group mGroup;

  @Bindable
  public GroupsAdapter.GroupItemClickListener mListener;

  public ItemGroupTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundRect, TextView groupTitle, ImageView ivAddGroup, ImageView selected,
      View separator) {
    // _localFieldCount goes to ViewDataBinding unchanged. The views are stored by parameter
    // position, so callers must pass them in the declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRect = backgroundRect;
    this.groupTitle = groupTitle;
    this.ivAddGroup = ivAddGroup;
    this.selected = selected;
    this.separator = separator;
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
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupTabBinding>inflateInternal(inflater, R.layout.item_group_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemGroupTabBinding>inflateInternal(inflater, R.layout.item_group_tab, null, false, component);
  }

  public static ItemGroupTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_group_tab.
    return (ItemGroupTabBinding)bind(component, view, R.layout.item_group_tab);
  }
}
