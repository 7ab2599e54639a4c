/*
 * Maps the widget_listview_preview layout to typed fields. A LinearLayout root holds three
 * ImageButtons, group and top-date text, and numbered content, date and colour-layout views.
 * inflate produces the view tree and passes it to bind. bind resolves nineteen required children
 * by ID in field order and builds the binding only if every one is found. A missing child stops
 * the lookup at that point and raises a NullPointerException naming its resource. Here
 * widgetListview is a LinearLayout, not a ListView, so the list binding's field of that name and
 * this one are not interchangeable.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class WidgetListviewPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is found by ID below this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivAdd;

  @NonNull
  public final ImageButton ivLaunch;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageButton ivSetting;

  /**
   * layoutColors1 to layoutColors4 are four separate required lookups; if any one is missing, the
   * whole bind fails.
   */
  @NonNull
  public final LinearLayout layoutColors1;

  @NonNull
  public final LinearLayout layoutColors2;

  @NonNull
  public final LinearLayout layoutColors3;

  @NonNull
  public final LinearLayout layoutColors4;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvTopDate;

  @NonNull
  public final LinearLayout widgetListview;

  /**
   * Stores whatever views it is given without checking them. The null and type checks of bind
   * apply only when instances come from bind or inflate.
   */
  public WidgetListviewPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivAdd,
      @NonNull ImageButton ivLaunch, @NonNull ImageView ivSeparator, @NonNull ImageButton ivSetting,
      @NonNull LinearLayout layoutColors1, @NonNull LinearLayout layoutColors2,
      @NonNull LinearLayout layoutColors3, @NonNull LinearLayout layoutColors4,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvDate4, @NonNull TextView tvGroup,
      @NonNull TextView tvTopDate, @NonNull LinearLayout widgetListview) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLaunch = ivLaunch;
    this.ivSeparator = ivSeparator;
    this.ivSetting = ivSetting;
    this.layoutColors1 = layoutColors1;
    this.layoutColors2 = layoutColors2;
    this.layoutColors3 = layoutColors3;
    this.layoutColors4 = layoutColors4;
    this.layoutTop = layoutTop;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate4 = tvDate4;
    this.tvGroup = tvGroup;
    this.tvTopDate = tvTopDate;
    this.widgetListview = widgetListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static WidgetListviewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as addView is called on it directly. The inflater
   * itself never attaches, so the binding's root is the inflated layout, not parent.
   */
  @NonNull
  public static WidgetListviewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_listview_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListviewPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first null breaks out with id naming that view. For example, if layout_colors_2 and
    // tv_content_3 are both absent, the report names layout_colors_2 and tv_content_3 is never
    // searched.
    missingId: {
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

      id = R.id.layout_colors_1;
      LinearLayout layoutColors1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors1 == null) {
        break missingId;
      }

      id = R.id.layout_colors_2;
      LinearLayout layoutColors2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors2 == null) {
        break missingId;
      }

      id = R.id.layout_colors_3;
      LinearLayout layoutColors3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors3 == null) {
        break missingId;
      }

      id = R.id.layout_colors_4;
      LinearLayout layoutColors4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors4 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date_4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_top_date;
      TextView tvTopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDate == null) {
        break missingId;
      }

      id = R.id.widget_listview;
      LinearLayout widgetListview = ViewBindings.findChildViewById(rootView, id);
      if (widgetListview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new WidgetListviewPreviewBinding((LinearLayout) rootView, ivAdd, ivLaunch, ivSeparator,
          ivSetting, layoutColors1, layoutColors2, layoutColors3, layoutColors4, layoutTop,
          tvContent1, tvContent2, tvContent3, tvContent4, tvDate1, tvDate2, tvDate4, tvGroup,
          tvTopDate, widgetListview);
    }
    // id is the last ID assigned, which is the one that failed. getResourceName gives its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
