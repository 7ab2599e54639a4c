/*
 * Declares the typed handle for the section-header layout: it holds the title TextView and the
 * separator View. Its static factories either inflate that layout or wrap an already inflated
 * view. The overloads without a component argument pass DataBindingUtil's default component on to
 * the component-taking overloads, which do the work through ViewDataBinding.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemGroupSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final View separator;

  public ItemGroupSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.separator = separator;
  }

  @NonNull
  public static ItemGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and with attachToRoot true it also
    // receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSectionHeaderBinding>inflateInternal(inflater, R.layout.item_group_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached to a container and the caller
    // must add it.
    return ViewDataBinding.<ItemGroupSectionHeaderBinding>inflateInternal(inflater, R.layout.item_group_section_header, null, false, component);
  }

  public static ItemGroupSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return (ItemGroupSectionHeaderBinding)bind(component, view, R.layout.item_group_section_header);
  }
}
