/*
 * Binds the widget_listview layout to typed final fields: a FrameLayout root with eleven required
 * child views, among them a ListView, an empty-state TextView and three ImageButtons. inflate
 * creates the tree and delegates to bind. bind checks each child in a fixed order and then either
 * constructs the binding or throws a NullPointerException naming the first child it could not
 * find. Instances only hold references and do not change the views themselves.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class WidgetListviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a view found by ID below
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageButton ivAdd;

  @NonNull
  public final ImageButton ivLaunch;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final RelativeLayout layoutOpenApp;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ListView widgetListview;

  public WidgetListviewBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageButton ivAdd, @NonNull ImageButton ivLaunch, @NonNull ImageView ivSeparator,
      @NonNull ImageButton ivSetting, @NonNull RelativeLayout layoutOpenApp,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvDate, @NonNull TextView tvGroup,
      @NonNull ImageView viewBg, @NonNull ListView widgetListview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAdd = ivAdd;
    this.ivLaunch = ivLaunch;
    this.ivSeparator = ivSeparator;
    this.ivSetting = ivSetting;
    this.layoutOpenApp = layoutOpenApp;
    this.layoutTop = layoutTop;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
    this.viewBg = viewBg;
    this.widgetListview = widgetListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the root carries no container layout params.
   */
  @NonNull
  public static WidgetListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView dereferences it. Passing
   * false to the inflater and adding afterwards lets parent supply layout params. The binding
   * still receives the inflated root itself rather than parent.
   */
  @NonNull
  public static WidgetListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The check order sets which ID is reported when several are missing. With both iv_add and
    // tv_group absent, the block breaks at iv_add and tv_group is never searched.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageButton ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_open_app;
      RelativeLayout layoutOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenApp == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.widget_listview;
      ListView widgetListview = ViewBindings.findChildViewById(rootView, id);
      if (widgetListview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new WidgetListviewBinding((FrameLayout) rootView, emptyView, ivAdd, ivLaunch,
          ivSeparator, ivSetting, layoutOpenApp, layoutTop, tvDate, tvGroup, viewBg, widgetListview);
    }
    // id still holds the last ID assigned before the break, which is the missing one.
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
