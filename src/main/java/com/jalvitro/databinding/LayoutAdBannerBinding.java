package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

/**
 * Typed holder for layout_ad_banner. It exposes only the frame that hosts the ad content and
 * declares no bindable variables.
 */
public abstract class LayoutAdBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutAd;

  /**
   * The subclass passes in the frame from slot 0 of its mapped bindings.
   */
  public LayoutAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutAd = frameLayoutAd;
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Always inflates R.layout.layout_ad_banner, so the cast to this binding holds.
    return ViewDataBinding.<LayoutAdBannerBinding>inflateInternal(inflater, R.layout.layout_ad_banner, root, attachToRoot, bindingComponent);
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root gets no layout params until it is added to a container.
    return ViewDataBinding.<LayoutAdBannerBinding>inflateInternal(inflater, R.layout.layout_ad_banner, null, false, bindingComponent);
  }

  /**
   * This method will invoke {@link #bind(View, Object)} passing {@link DataBindingUtil#getDefaultComponent()}.
   */
  public static LayoutAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@code DataBindingUtil} instead.
   */
  @Deprecated
  public static LayoutAdBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout_ad_banner layout.
    return (LayoutAdBannerBinding)bind(bindingComponent, view, R.layout.layout_ad_banner);
  }
}
