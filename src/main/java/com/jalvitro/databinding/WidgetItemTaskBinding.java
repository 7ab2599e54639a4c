/*
 * Holds typed references to the views of the widget_item_task layout, so callers can reach them
 * without repeated lookups. The inflate methods build the view tree from that layout and pass it
 * to bind. bind looks up each required child by ID and stops at the first one missing. Otherwise
 * it stores all of them in final fields. The root must be a RelativeLayout, and it also fills
 * layoutRoot, so both fields name one view.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class WidgetItemTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through bind, this is the same object as layoutRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final LinearLayout layoutColors;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  public WidgetItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivSeparator, @NonNull LinearLayout layoutColors,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSeparator = ivSeparator;
    this.layoutColors = layoutColors;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static WidgetItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * The inflater is told not to attach, so parent only supplies layout params, and attaching
   * happens afterwards through addView.
   */
  @NonNull
  public static WidgetItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.layout_colors;
      LinearLayout layoutColors = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors == null) {
        break missingId;
      }

      // No lookup here: the root itself fills layoutRoot. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new WidgetItemTaskBinding((RelativeLayout) rootView, ivColor, ivSeparator,
          layoutColors, layoutRoot, tvContent, tvDate);
    }
    // Reached only after a break, with id holding the first lookup that failed. For example, if
    // iv_color is present but iv_separator is absent, the message names iv_separator and
    // tv_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
