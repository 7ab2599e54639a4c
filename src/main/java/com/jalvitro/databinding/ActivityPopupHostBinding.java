/*
 * Holds typed references to the popup host layout's root and its four required children. inflate
 * builds the layout and delegates to bind, which looks up each child by ID. Lookups stop at the
 * first missing view, and an exception names that view.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class ActivityPopupHostBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ConstraintLayout containerLoadingProgress;

  @NonNull
  public final CardView containerSetting;

  @NonNull
  public final ProgressBar loadingProgress;

  public ActivityPopupHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull FrameLayout containerFragment,
      @NonNull ConstraintLayout containerLoadingProgress, @NonNull CardView containerSetting,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.containerFragment = containerFragment;
    this.containerLoadingProgress = containerLoadingProgress;
    this.containerSetting = containerSetting;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout parameters; attaching happens
    // separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_popup_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupHostBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break the variable id still names the
    // view that was not found.
    missingId: {
      // The root view itself is the activity root, so the layout's top element must be a
      // ConstraintLayout or this cast throws.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.container_loading_progress;
      ConstraintLayout containerLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingProgress == null) {
        break missingId;
      }

      id = R.id.container_setting;
      CardView containerSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new ActivityPopupHostBinding((ConstraintLayout) rootView, activityRoot,
          containerFragment, containerLoadingProgress, containerSetting, loadingProgress);
    }
    // Example: if container_setting is absent, the first three lookups pass and the exception
    // message ends with the resource name of container_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
