/*
 * Wraps the search_selected_color_filter layout, a ConstraintLayout root holding one required
 * ImageView, in a typed holder. Both inflate helpers end in bind, which throws
 * NullPointerException if the image view is absent.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class SearchSelectedColorFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectedFilter;

  public SearchSelectedColorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedFilter) {
    this.rootView = rootView;
    this.ivSelectedFilter = ivSelectedFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSelectedColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSelectedColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent before bind runs, so if the lookup fails the view stays
    // attached to the parent.
    View root = inflater.inflate(R.layout.search_selected_color_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSelectedColorFilterBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_selected_filter;
      // Searches beneath the root by id; a null result jumps to the exception after the block.
      ImageView ivSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SearchSelectedColorFilterBinding((ConstraintLayout) rootView, ivSelectedFilter);
    }
    // Reached only through break, with id still set to iv_selected_filter, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
