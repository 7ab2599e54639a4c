/*
 * Shows a month-paged calendar in a popup where the user can browse months and pick a day. The
 * constructor fills the weekday header labels and then wires the pager, its adapter and the
 * navigation controls. Before showing, showAtLocation moves the pager to the month of targetDate
 * (epoch seconds), or to today's month. Each page change writes the month title through a lazily
 * built formatter. Day taps are marked as selected in the adapter and then passed to the listener
 * set through setDayClickListener. getPageIndexByDateTime maps an epoch-millisecond time to a page
 * by counting months back from the adapter's last page, whose item id it reads as epoch
 * milliseconds.
 */
package com.jalvitro.doiap.main.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvitro.databinding.PopupCalendarPickerBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ui.calendar.CalendarAdapter;
import com.jalvitro.doiap.main.ui.calendar.CalendarDateHelper;
import com.jalvitro.doiap.main.ui.calendar.CalendarDayClickListener;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarPickerPopupWindow extends PopupWindow {
    public PopupCalendarPickerBinding binding;

    /**
     * Built lazily on the first page change and rebuilt in showAtLocation once it exists, so the
     * title pattern is read again from the current resources.
     */
    public SimpleDateFormat monthFormatter;

    /**
     * Selected date in epoch seconds; 0 means none, and only positive values are turned into a
     * page or a selected day.
     */
    public long targetDate = 0;

    public FragmentActivity fragmentActivity;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public CalendarAdapter calendarAdapter;
    public CalendarDayClickListener dayClickListener;
    public ArrayList<String> weekdayTexts = new ArrayList<>();
    /**
     * The order matters: weekday labels are filled before initialize, and initialize creates
     * calendarAdapter, which setTargetDate and getPageIndexByDateTime both rely on.
     */
    public CalendarPickerPopupWindow(FragmentActivity fragmentActivity, PopupCalendarPickerBinding binding, int width, int height) {
        super(binding.getRoot(), width, height);
        this.fragmentActivity = fragmentActivity;
        this.binding = binding;

        updateWeekdayText();

        initialize();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only a formatter that already exists is rebuilt here, from the parent's context; a null
        // one is left for onPageSelected to create from fragmentActivity.
        if ( monthFormatter != null ) {
            monthFormatter = null;
            monthFormatter = getMonthFormatter(parent.getContext());
        }

        // targetDate is in seconds while getPageIndexByDateTime takes milliseconds; the jump is
        // unanimated so the popup opens already on the right month.
        if ( targetDate > 0 ) {
            binding.pagerCalendar.setCurrentItem( getPageIndexByDateTime(targetDate * 1000 /*to epoch millisec*/), false);
        } else {
            long currentTime = LocalDate.now()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant().toEpochMilli();
            binding.pagerCalendar.setCurrentItem( getPageIndexByDateTime(currentTime), false);
        }

        super.showAtLocation(parent, gravity, x, y);
    }

    public final void initialize() {
        setOutsideTouchable(true);

        // Taps on the root outside the card dismiss the popup; the card's empty listener takes its
        // own taps so they do not reach the root.
        binding.popupCalendar.setOnClickListener( v -> { dismiss(); });
        binding.cardviewCalendar.setOnClickListener( v -> { /* nothing */});

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if ( monthFormatter == null ) {
                    monthFormatter = getMonthFormatter(fragmentActivity);
                }

                // The adapter's item id for a page is read as epoch milliseconds within that
                // month, which the formatter turns into the title text.
                long dateItem = calendarAdapter.getItemId(position);
                String monthStr = String.format(monthFormatter.format(new Date(dateItem)));
                binding.tvMonth.setText( monthStr );
            }
        };

        // Registered before calendarAdapter is created; the callback reads the field only when a
        // page is selected, so the adapter must be assigned before any page change.
        binding.pagerCalendar.registerOnPageChangeCallback(pageChangeCallback);

        this.calendarAdapter = new CalendarAdapter( this.fragmentActivity );
        // Marks the tapped day as selected and redraws that day view's decoration before the
        // outside listener, if any, sees the tap.
        calendarAdapter.setDayClickListener((calendarDayView, calendarDay) -> {
            calendarAdapter.setSelectedDay( calendarDay.getDate() );
            calendarDayView.validateDecoration();

            if ( dayClickListener != null ) {
                dayClickListener.onDayClicked(calendarDayView, calendarDay);
            }
        });

        calendarAdapter.setDecorations(
                ContextCompat.getDrawable( this.fragmentActivity, R.drawable.cal_day_today_drawable),
                ContextCompat.getDrawable( this.fragmentActivity, R.drawable.cal_day_selection_drawable) );
        binding.pagerCalendar.setAdapter(calendarAdapter);
        // Page 50 is only the starting page until showAtLocation moves the pager to the target or
        // current month.
        binding.pagerCalendar.setCurrentItem(50, false);
        binding.pagerCalendar.setOffscreenPageLimit(1);

        binding.ivPrevMonth.setOnClickListener( v -> {
            int currentPageIndex = binding.pagerCalendar.getCurrentItem();
            // The bounds checks here and in the next-month handler keep the pager between page 0
            // and the last page; at either end the arrow does nothing.
            if ( currentPageIndex > 0 ) {
                binding.pagerCalendar.setCurrentItem(currentPageIndex - 1, true);
            }
        });
        binding.ivNextMonth.setOnClickListener( v -> {
            int currentPageIndex = binding.pagerCalendar.getCurrentItem() + 1;
            if ( currentPageIndex < calendarAdapter.getItemCount() ) {
                binding.pagerCalendar.setCurrentItem(currentPageIndex, true);
            }
        });

        // Tapping the month title returns to today's month, animated, using local midnight of
        // today as the time.
        binding.tvMonth.setOnClickListener( v -> {
            long currentTime = LocalDate.now()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant().toEpochMilli();
            binding.pagerCalendar.setCurrentItem( getPageIndexByDateTime(currentTime), true);
        });
    }

    public void updateAppearance() {
        // The Sunday column gets the Sunday colour: the first label when weeks start on Sunday,
        // the last one otherwise. The other five labels use the dim text colour of the dark or
        // light theme.
        boolean isStartWithSunday = CalendarDateHelper.isStartWithSunday();
        if (ThemeUtil.Companion.getInstance().isDarkTheme()) {
            if (isStartWithSunday) {
                binding.tvWeekday1.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_sunday_dimm) );
                binding.tvWeekday7.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
            } else {
                binding.tvWeekday1.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
                binding.tvWeekday7.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_sunday_dimm) );
            }
            binding.tvWeekday2.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
            binding.tvWeekday3.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
            binding.tvWeekday4.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
            binding.tvWeekday5.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
            binding.tvWeekday6.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_dark_dimm) );
        }  else {
            if (isStartWithSunday) {
                binding.tvWeekday1.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_sunday_dimm) );
                binding.tvWeekday7.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
            } else {
                binding.tvWeekday1.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
                binding.tvWeekday7.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_sunday_dimm) );
            }
            binding.tvWeekday2.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
            binding.tvWeekday3.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
            binding.tvWeekday4.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
            binding.tvWeekday5.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
            binding.tvWeekday6.setTextColor( ContextCompat.getColor(fragmentActivity, R.color.calendar_date_text_light_dimm) );
        }
    }

    public void updateWeekdayText() {
        if ( weekdayTexts == null ) {
            weekdayTexts = new ArrayList<>();
        }
        weekdayTexts.clear();

        // The pattern "E" gives the short day name in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("E", Locale.getDefault());
        LocalDate today = LocalDate.now();
        DayOfWeek todayName = today.getDayOfWeek();
        // DayOfWeek values run from Monday=1 to Sunday=7, so subtracting today's value always
        // lands on a Sunday. A Wednesday (3) goes back 3 days, and a Sunday (7) goes back a full
        // week. weekdayTexts therefore holds Sunday through Saturday at indexes 0 to 6.
        LocalDate firstDayOfWeek = today.minusDays(todayName.getValue());
        for (int daySeq = 0; daySeq < 7; daySeq ++) {
            LocalDate dayLocal = firstDayOfWeek.plusDays(daySeq);
            long dayEpochTime = dayLocal.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            weekdayTexts.add( formatter.format( new Date(dayEpochTime) ) );
        }

        int sundayPosition = CalendarDateHelper.getSundayPosition();
        TextView[] textViewWeekdays = {
                binding.tvWeekday1,
                binding.tvWeekday2,
                binding.tvWeekday3,
                binding.tvWeekday4,
                binding.tvWeekday5,
                binding.tvWeekday6,
                binding.tvWeekday7
        };
        for ( int weekdaySeq = 0; weekdaySeq < textViewWeekdays.length; weekdaySeq ++ ) {
            TextView textView = textViewWeekdays[weekdaySeq];
            // Rotates the Sunday-first list so that Sunday lands at sundayPosition. With
            // sundayPosition 6, label 0 gets (0-6+7)%7=1 (Monday) and label 6 gets 0 (Sunday).
            // With 0, the labels keep the Sunday-first order.
            int dayPosition = (weekdaySeq - sundayPosition + 7) % 7;
            textView.setText( weekdayTexts.get( dayPosition) );
        }
    }

    public void setDayClickListener(CalendarDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    /**
     * The pattern comes from a string resource in the given context, and each call makes a new
     * formatter in the default locale.
     */
    public final SimpleDateFormat getMonthFormatter( Context context ) {
        String formatStr = context.getString( R.string.text_calendar_format );
        return new SimpleDateFormat( formatStr, Locale.getDefault() );
    }

    public long getTargetDate() {
        return targetDate;
    }

    /**
     * Takes epoch seconds. A value of 0 clears the adapter's selection, a positive value selects
     * its local date in the system zone, and a negative value is stored but leaves the selection
     * as it was. The pager moves to the matching month only on the next showAtLocation.
     */
    public void setTargetDate(long targetDate) {
        this.targetDate = targetDate;
        if ( targetDate == 0 ) {
            calendarAdapter.setSelectedDay(null);
        } else if ( targetDate > 0 ) {
            calendarAdapter.setSelectedDay( Instant.ofEpochSecond(targetDate)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            );
        }
    }

    /**
     * Resizes only the inner card, not the popup window sized in the constructor.
     */
    public void setCardViewSize(int width, int height) {
        if ( binding != null && binding.cardviewCalendar != null ) {
            ViewGroup.LayoutParams paramCard = binding.cardviewCalendar.getLayoutParams();
            paramCard.width = width;
            paramCard.height = height;
            binding.cardviewCalendar.setLayoutParams( paramCard );
        }
    }

    /**
     * Takes epoch milliseconds and returns -1 when there is no adapter and 0 when it is empty.
     * Otherwise the index is counted back from the last page in whole months.
     */
    public final int getPageIndexByDateTime(long dateTime) {
        if ( calendarAdapter == null ) {
            return  -1;
        }
        if ( calendarAdapter.getItemCount() == 0 ) {
            return 0;
        }

        // Only the year and month of the target count, so the date is moved to day 1 in the system
        // zone.
        LocalDate dateLocal = Instant.ofEpochMilli(dateTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDate().withDayOfMonth(1);

        long lastItemLong = calendarAdapter.getItemId(calendarAdapter.getItemCount() - 1);
        LocalDate lastItemDate = Instant.ofEpochMilli(lastItemLong).atZone(ZoneId.systemDefault()).toLocalDate();

        // year*12+month turns a year and month into one number, so the difference of two of them
        // is a month count. A last page in December and a target in September of the same year
        // differ by 3.
        int yearMonthLastItem = lastItemDate.getYear() * 12 + lastItemDate.getMonthValue();
        int yearMonthDate = dateLocal.getYear() * 12 + dateLocal.getMonthValue();

        int monthDirtyAmount = yearMonthLastItem - yearMonthDate;
        int dayDirtyAmount = lastItemDate.getDayOfMonth() - dateLocal.getDayOfMonth();
        // When the target month lies after the last page's month and the last page's date is past
        // day 1, the negative gap moves one month toward zero.
        if ( monthDirtyAmount > 0 && dayDirtyAmount < 0 ) {
            monthDirtyAmount --;
            LocalDate temp = dateLocal.plusMonths(monthDirtyAmount);
            dayDirtyAmount = (int) ChronoUnit.DAYS. between(temp, lastItemDate);
        } else if ( monthDirtyAmount < 0 && dayDirtyAmount > 0 ) {
            monthDirtyAmount ++;
            LocalDate lastItemDateFirstDay = lastItemDate.withDayOfMonth(1);
            LocalDate temp = lastItemDateFirstDay.plusMonths(1);
            dayDirtyAmount = (int) ChronoUnit.DAYS. between(lastItemDate, temp);
        }

        // With a gap of 3 and, for example, 100 pages, the index is 100-1-3=96. The result is not
        // clamped here, so a target outside the adapter's months gives an index below 0 or past
        // the last page.
        int index = calendarAdapter.getItemCount() - 1 - monthDirtyAmount;

        return index;
    }
}
