/*
 * Gives typed access to a calendar fragment layout: a FrameLayout root holding a single
 * CalendarMonthView. inflate builds the tree and bind finds the month view by id, throwing if it
 * is absent.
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
import com.jalvitro.doiap.main.ui.calendar.CalendarMonthView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CalendarMonthView calendarMonthView;

  public FragmentCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarMonthView calendarMonthView) {
    this.rootView = rootView;
    this.calendarMonthView = calendarMonthView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to the parent only when asked; asking with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the month view was not found, and id still names it for the
    // message below.
    missingId: {
      id = R.id.calendarMonthView;
      CalendarMonthView calendarMonthView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; any other root type throws ClassCastException.
      return new FragmentCalendarBinding((FrameLayout) rootView, calendarMonthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
