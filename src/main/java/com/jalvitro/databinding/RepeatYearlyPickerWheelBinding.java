/*
 * Holds typed references to the views of the repeat_yearly_picker_wheel layout: a FrameLayout root
 * with a RepeatYearlyWheelPicker and a selector view. Both inflate paths end in bind. bind looks
 * up each required child by id in a fixed order, and either builds the holder or throws naming the
 * first id it could not find.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;
import com.jalvitro.doiap.main.ui.dialog.RepeatYearlyWheelPicker;

public final class RepeatYearlyPickerWheelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RepeatYearlyWheelPicker daysOfMonthPicker;

  @NonNull
  public final View dtSelector;

  public RepeatYearlyPickerWheelBinding(@NonNull FrameLayout rootView,
      @NonNull RepeatYearlyWheelPicker daysOfMonthPicker, @NonNull View dtSelector) {
    this.rootView = rootView;
    this.daysOfMonthPicker = daysOfMonthPicker;
    this.dtSelector = dtSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatYearlyPickerWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatYearlyPickerWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the view by hand. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.repeat_yearly_picker_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatYearlyPickerWheelBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // The lookups run in order, so when both views are missing the message names
    // daysOfMonthPicker.
    missingId: {
      id = R.id.daysOfMonthPicker;
      RepeatYearlyWheelPicker daysOfMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthPicker == null) {
        break missingId;
      }

      id = R.id.dtSelector;
      View dtSelector = ViewBindings.findChildViewById(rootView, id);
      if (dtSelector == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new RepeatYearlyPickerWheelBinding((FrameLayout) rootView, daysOfMonthPicker,
          dtSelector);
    }
    // Reached only by break; getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
