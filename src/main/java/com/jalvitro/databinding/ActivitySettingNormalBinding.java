/*
 * Holds typed references to the normal settings layout: two fragment containers, a loading
 * overlay, two separators and an ad banner include. inflate creates the layout and delegates to
 * bind. bind looks up each view by ID in a fixed order and throws on the first one that is
 * missing.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class ActivitySettingNormalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdBannerBinding containerAd;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final FrameLayout containerFragmentMenu;

  @NonNull
  public final ConstraintLayout containerLoadingProgress;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View separatorAd;

  @NonNull
  public final View separatorMenu;

  public ActivitySettingNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdBannerBinding containerAd, @NonNull FrameLayout containerFragment,
      @NonNull FrameLayout containerFragmentMenu,
      @NonNull ConstraintLayout containerLoadingProgress, @NonNull ProgressBar loadingProgress,
      @NonNull View separatorAd, @NonNull View separatorMenu) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.containerFragment = containerFragment;
    this.containerFragmentMenu = containerFragmentMenu;
    this.containerLoadingProgress = containerLoadingProgress;
    this.loadingProgress = loadingProgress;
    this.separatorAd = separatorAd;
    this.separatorMenu = separatorMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the root is added to it afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_ad is an included layout, so its root view is found first and then wrapped by
      // LayoutAdBannerBinding.bind, which does its own lookups on that subtree.
      id = R.id.container_ad;
      View containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }
      LayoutAdBannerBinding binding_containerAd = LayoutAdBannerBinding.bind(containerAd);

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.container_fragment_menu;
      FrameLayout containerFragmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerFragmentMenu == null) {
        break missingId;
      }

      id = R.id.container_loading_progress;
      ConstraintLayout containerLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.separator_ad;
      // The separators are bound as plain Views, so any view type at these IDs satisfies the
      // lookup.
      View separatorAd = ViewBindings.findChildViewById(rootView, id);
      if (separatorAd == null) {
        break missingId;
      }

      id = R.id.separator_menu;
      View separatorMenu = ViewBindings.findChildViewById(rootView, id);
      if (separatorMenu == null) {
        break missingId;
      }

      return new ActivitySettingNormalBinding((ConstraintLayout) rootView, binding_containerAd,
          containerFragment, containerFragmentMenu, containerLoadingProgress, loadingProgress,
          separatorAd, separatorMenu);
    }
    // The id variable holds the last ID tried. For example, a missing separator_menu passes every
    // earlier step and is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
