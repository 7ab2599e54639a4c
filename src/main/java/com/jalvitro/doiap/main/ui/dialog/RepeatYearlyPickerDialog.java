/*
 * Shows a modal dialog with month and day wheels for choosing a yearly repeat date, and writes the
 * choice into the repository's target Repeat. onCreateDialog fills the month wheel with twelve
 * labels and builds the day wheel. It then preselects from the target Repeat's yearly month and
 * day, else from selectMonth and selectDay, else from today's date. Changing the month rebuilds
 * the day list for that month's length and clamps the kept day. Done stores the wheels' 0-based
 * indices as a 1-based month and day, and onResume sizes the window to a share of the screen
 * width.
 */
package com.jalvitro.doiap.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.databinding.PopupRepeatYearlyPickerBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseDialog;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class RepeatYearlyPickerDialog extends BaseDialog {

    public Dialog dialog;
    public RepeatYearlyPicker monthPicker;
    public RepeatYearlyPicker dayPicker;

    /**
     * These are fallbacks, read only when the target Repeat is null or has no positive yearly
     * month; -1 means unset.
     */
    public int selectMonth = -1; // 1-12
    public int selectDay = -1;   // 1-31

    /**
     * These are 0-based wheel indices written by the listeners, the preselection code and Done;
     * Done adds one to each before storing them.
     */
    public int currentSelectedMonthIndex = 0;
    public int currentSelectedDayIndex = 0;

    public static RepeatYearlyPickerDialog newInstance() {
        return new RepeatYearlyPickerDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PopupRepeatYearlyPickerBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.popup_repeat_yearly_picker, null, false);
        binding.setThemeUtil(ThemeUtil.Companion.getInstance());

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(binding.getRoot());

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // Setup month picker (1-12)
        ArrayList<String> monthData = new ArrayList<>();
        // An empty month unit switches to English month names; otherwise each label is the number
        // followed by the unit.
        String unit = getString(R.string.text_date_month);
        for (int i = 1; i <= 12; i++) {
            if (unit.isEmpty()) {
                monthData.add(getMonthName(i));
            } else {
                monthData.add(i + unit);
            }
        }

        monthPicker = binding.monthPickerView;
        monthPicker.setItemList(monthData);
        monthPicker.addOnDateChangedListener(index -> {
            currentSelectedMonthIndex = index;
            // Update day picker based on selected month
            updateDayPicker(index + 1); // index is 0-based, month is 1-based
        });

        // Setup day picker (initially 1-31, will be updated)
        dayPicker = binding.dayPickerView;
        dayPicker.addOnDateChangedListener(index -> {
            currentSelectedDayIndex = index;
        });

        // Gives the day wheel 31 entries up front; both preselection branches below rebuild it
        // with the chosen month's length.
        updateDayPickerItems(31);

        Repeat repeat = BaseApp.sharedInstance().getRepository().targetRepeat;
        int effectiveMonth = -1;
        int effectiveDay = -1;
        // The Repeat's stored date wins only when its month is positive; its day is taken as is
        // and checked below.
        if (repeat != null && repeat.getYearlyMonth() > 0) {
            effectiveMonth = repeat.getYearlyMonth();
            effectiveDay = repeat.getYearlyDay();
        } else if (selectMonth > 0) {
            effectiveMonth = selectMonth;
            effectiveDay = selectDay;
        }

        // Both parts must be positive, so month 2 with day -1 falls through to today's date.
        if (effectiveMonth > 0 && effectiveDay > 0) {
            currentSelectedMonthIndex = effectiveMonth - 1;
            monthPicker.selectItem(currentSelectedMonthIndex);
            monthPicker.setDefaultItem(effectiveMonth);

            int daysInMonth = getDaysInMonth(effectiveMonth);
            int dayToUse = effectiveDay;
            // Clamps a stored day to the month's length, e.g. day 31 in month 4 becomes 30, index
            // 29.
            if (dayToUse > daysInMonth) dayToUse = daysInMonth;
            currentSelectedDayIndex = dayToUse - 1;
            updateDayPickerItems(daysInMonth, currentSelectedDayIndex);
            dayPicker.setDefaultItem(dayToUse);
        } else {
            // Calendar.MONTH is 0-based, hence the +1 to match the 1-based month used here.
            Calendar cal = Calendar.getInstance(Locale.US);
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            int currentDay = cal.get(Calendar.DAY_OF_MONTH);

            currentSelectedMonthIndex = currentMonth - 1;
            monthPicker.selectItem(currentSelectedMonthIndex);
            monthPicker.setDefaultItem(currentMonth);

            int daysInMonth = getDaysInMonth(currentMonth);
            currentSelectedDayIndex = currentDay - 1;
            updateDayPickerItems(daysInMonth, currentSelectedDayIndex);
            dayPicker.setDefaultItem(currentDay);
        }

        // Cancel resets both wheels to their first item and leaves the target Repeat untouched.
        binding.btnCancel.setOnClickListener(v -> {
            monthPicker.selectItem(0);
            dayPicker.selectItem(0);
            dismiss();
        });

        binding.btnDone.setOnClickListener(v -> {
            Repeat repeat1 = BaseApp.sharedInstance().getRepository().targetRepeat;
            repeat1.setRepeatType(6);

            int month = monthPicker.getCurrentItemIndex();
            int day = dayPicker.getCurrentItemIndex();
            // A wheel index replaces the tracked one only when it is non-negative.
            if (month >= 0) {
                currentSelectedMonthIndex = month;
            }
            if (day >= 0) {
                currentSelectedDayIndex = day;
            }

            // Converts indices to 1-based values, e.g. month index 1 and day index 14 give
            // February 15.
            int month1 = currentSelectedMonthIndex + 1;
            int day1 = currentSelectedDayIndex + 1;
            repeat1.setYearlyMonth(month1);
            repeat1.setYearlyDay(day1);

            dismiss();
        });

        return dialog;
    }

    /**
     * Out-of-range input such as 13 returns "13" instead of throwing.
     */
    public final String getMonthName(int month) {
        String[] months = {
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
        };
        if (month >= 1 && month <= 12) {
            return months[month - 1];
        }
        return String.valueOf(month);
    }

    public final void updateDayPickerItems(int maxDays) {
        updateDayPickerItems(maxDays, -1);
    }

    /**
     * Labels run 1..maxDays; with language 0, 21 gives "21st" but 11 to 13 take the unit. A
     * selectIndex past the end is clamped, e.g. 30 with maxDays 30 selects 29. The selection is
     * posted so it runs from the view's message queue after the new list is set.
     */
    public final void updateDayPickerItems(int maxDays, int selectIndex) {
        ArrayList<String> dayData = new ArrayList<>();
        String unit = getString(R.string.text_date_day);
        String suffix = "";
        // Language 0 uses English ordinal suffixes
        boolean useEnglishSuffix = PreferencesManager.sharedInstance().getInt("language") == 0;
        for (int i = 1; i <= maxDays; i++) {
            String text;
            if (useEnglishSuffix) {
                int mod10 = i % 10;
                int mod100 = i % 100;
                if (mod100 >= 11 && mod100 <= 13) {
                    suffix = unit;
                } else if (mod10 == 1) {
                    suffix = "st";
                } else if (mod10 == 2) {
                    suffix = "nd";
                } else if (mod10 == 3) {
                    suffix = "rd";
                } else {
                    suffix = unit;
                }
                text = i + suffix;
            } else {
                text = i + unit;
            }
            dayData.add(text);
        }
        dayPicker.setItemList(dayData);

        if (selectIndex >= 0) {
            int validIndex = selectIndex >= maxDays ? maxDays - 1 : selectIndex;
            currentSelectedDayIndex = validIndex;
            dayPicker.post(() -> dayPicker.selectItem(validIndex));
        }
    }

    /**
     * February always gives 29 so Feb 29 stays selectable; no year is considered.
     */
    public final int getDaysInMonth(int month) {
        switch (month) {
            case 2:
                return 29;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Keeps the current day index, clamped to the new length, e.g. the 31st in January becomes the
     * 30th in June.
     */
    public final void updateDayPicker(int month) {
        int maxDays = getDaysInMonth(month);
        updateDayPickerItems(maxDays, currentSelectedDayIndex);
    }

    /**
     * Width is 90% of the screen in portrait and 40% otherwise, e.g. 1080 px gives 972 px in
     * portrait.
     */
    @Override
    public void onResume() {
        super.onResume();
        Point displaySize = new Point();
        WindowManager windowManager = (WindowManager) BaseApp.sharedInstance().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(displaySize);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (BaseApp.sharedInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = (int) (displaySize.x * 0.9f);
        } else {
            params.width = (int) (displaySize.x * 0.4f);
        }
        dialog.getWindow().setAttributes(params);
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(final int selectMonth) {
        this.selectMonth = selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(final int selectDay) {
        this.selectDay = selectDay;
    }
}
