/*
 * Pages a calendar by month through 100 fragments, with page 50 being the month that was current
 * when the adapter was built. Each page's id is the epoch millis of that month's first day at
 * midnight in the system zone. The same value is passed to each fragment, which turns it back into
 * a date. The adapter also holds the selected day and the decoration drawables that fragments and
 * month views read.
 */
package com.jalvitro.doiap.main.ui.calendar;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class CalendarAdapter extends FragmentStateAdapter {

    public static final int ITEM_COUNT = 100;
    /**
     * Page 50, so the pages span 50 months back and 49 months ahead.
     */
    public static final int START_POSITION = ITEM_COUNT / 2;
    // 현재 month 중 첫번째 날
    public final LocalDate startMonth;
    // 선택된 날
    public LocalDate selectedDay;
    // 달력 클릭 리스너
    public CalendarDayClickListener dayClickListener;
    public Drawable todayDecoration;
    public Drawable selectedDecoration;

    public CalendarAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        // 현재 월의 첫 날을 초기값으로 한다.
        startMonth = LocalDate.now().withDayOfMonth(1);
    }

    @NonNull
    @Override
    public CalendarFragment createFragment(int position) {
        // Fragments copy the decorations at creation, so pages built before setDecorations keep
        // the older drawables.
        return CalendarFragment.newInstance(this, getItemId(position), dayClickListener);
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public boolean containsItem(long itemId) {
        // 달의 1일에 해당하는 아이템만 포함된 것으로 판단한다
        LocalDate itemDate = Instant.ofEpochMilli(itemId )
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDate();
        int day = itemDate.getDayOfMonth();
        return day == 1;
    }

    @Override
    public long getItemId(int position) {
        // 시작 위치로부터의 월 +/-
        int offset = position - START_POSITION;
        // N 개월 후의 첫날
        LocalDate targetMonth = startMonth.plusMonths(offset);
        // Uses the system zone; containsItem and CalendarFragment convert back with the same zone.
        return targetMonth.atStartOfDay(ZoneId.systemDefault())
                          .toInstant()
                          .toEpochMilli();
    }

    public LocalDate getSelectedDay() {
        return this.selectedDay;
    }

    public void setSelectedDay(LocalDate day) {
        this.selectedDay = day;
    }

    public void setDayClickListener(CalendarDayClickListener listener) {
        this.dayClickListener = listener;
    }

    public Drawable getTodayDecoration() {
        return this.todayDecoration;
    }

    public Drawable getSelectedDecoration() {
        return this.selectedDecoration;
    }

    public void setDecorations(Drawable todayDecoration, Drawable selectedDecoration) {
        this.todayDecoration = todayDecoration;
        this.selectedDecoration = selectedDecoration;
    }
}
