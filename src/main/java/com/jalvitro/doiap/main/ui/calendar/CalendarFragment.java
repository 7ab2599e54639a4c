/*
 * One month page of the pager. newInstance takes the adapter, listener and decorations directly
 * and puts only the month-start millis into the arguments bundle, which onCreate reads back.
 * onCreateView builds the 42-day grid and hands over the decorations. onResume rebuilds the grid
 * and reapplies the selected and today highlights.
 */
package com.jalvitro.doiap.main.ui.calendar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvitro.doiap.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class CalendarFragment extends Fragment {

    public static final String ARG_MILLIS = "millis";
    // 캘린더 뷰
    public CalendarMonthView calendarMonthView;
    // 달력 클릭 리스너
    public CalendarDayClickListener dayClickListener;
    // 달력 어댑터 정보를 가져오기 위함
    public CalendarAdapter adapter;
    // 표시할 달의 첫날 밀리초
    public long millis = 0;

    public Drawable todayDecoration;
    public Drawable selectedDecoration;

    public static CalendarFragment newInstance(
            CalendarAdapter adapter,
            long millis,
            CalendarDayClickListener listener
    ) {
        CalendarFragment fragment = new CalendarFragment();
        fragment.adapter = adapter;
        fragment.dayClickListener = listener;
        fragment.todayDecoration = adapter.getTodayDecoration();
        fragment.selectedDecoration = adapter.getSelectedDecoration();

        Bundle args = new Bundle();
        args.putLong(ARG_MILLIS, millis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            millis = getArguments().getLong(ARG_MILLIS, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        calendarMonthView = view.findViewById(R.id.calendarMonthView);
        // The listener must be set before initCalendar, which attaches click handlers only when a
        // listener is present.
        calendarMonthView.setDayClickListener(dayClickListener);

        LocalDate currentDate = Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        // The millis are turned back into a date in the system zone, matching how CalendarAdapter
        // built them.
        calendarMonthView.initCalendar(adapter, currentDate, CalendarDateHelper.getMonthDaysList(currentDate));
        calendarMonthView.initDecoration(todayDecoration, selectedDecoration);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalDate currentDate = Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        // Every day view is removed and recreated here, so the highlights must be reapplied
        // afterwards: the selected day first, otherwise today, otherwise none.
        calendarMonthView.initCalendar(
                adapter,
                currentDate,
                CalendarDateHelper.getMonthDaysList(currentDate)
        );
        calendarMonthView.validateDecoration();
    }
}
