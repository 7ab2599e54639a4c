// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker of the
// SingleDateAndTimePicker UI library (not served): a date and time picker made of three plain
// NumberPickers (day, hour, minute). getDate gives the picked minute; listeners hear every change the
// user makes on a wheel.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds a horizontal row of day, hour and minute wheels from the view's styled attributes, fills
 * their labels and starts on the current minute. The day wheel spans a fixed window of days
 * counted from firstDay, so getDate adds the day index to firstDay and sets the hour and minute
 * from the other wheels; selectDate re-centres that window when a date falls outside it. Each
 * wheel change goes through notifyDateChanged, which passes listeners the day label followed by
 * the formatted time. The locale, day format and text color setters rebuild the labels or colors
 * in place.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private static final boolean IS_CYCLIC_DEFAULT = true;

    /**
     * The day wheel lists this many days before and after the day it is centred on.
     */
    private static final int DAYS_PADDING = 364;
    private static final String DEFAULT_DAY_FORMAT = "EEE d MMM";

    private final NumberPicker daysPicker;
    private final NumberPicker hoursPicker;
    private final NumberPicker minutesPicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    private boolean cyclic;
    private Locale customLocale;
    private SimpleDateFormat dayFormatter;
    /**
     * Midnight of the day at the top of the day wheel.
     */
    private Calendar firstDay;
    private int textColor;
    private int selectedTextColor;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        customLocale = getResources().getConfiguration().getLocales().get(0);

        daysPicker = addPicker(context, 2f);
        hoursPicker = addPicker(context, 1f);
        minutesPicker = addPicker(context, 1f);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleDateAndTimePicker);
        textColor = a.getColor(R.styleable.SingleDateAndTimePicker_picker_textColor,
                ContextCompat.getColor(context, R.color.picker_default_text_color));
        selectedTextColor = a.getColor(R.styleable.SingleDateAndTimePicker_picker_selectedTextColor,
                ContextCompat.getColor(context, R.color.picker_default_selected_text_color));
        int textSize = a.getDimensionPixelSize(R.styleable.SingleDateAndTimePicker_picker_textSize,
                getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        cyclic = a.getBoolean(R.styleable.SingleDateAndTimePicker_picker_cyclic, IS_CYCLIC_DEFAULT);
        a.recycle();

        for (NumberPicker picker : new NumberPicker[]{daysPicker, hoursPicker, minutesPicker}) {
            picker.setTextSize(textSize);
        }
        applyTextColors();

        String[] minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format(Locale.US, "%02d", i);
        }
        setValues(minutesPicker, minutes, cyclic);
        setValues(hoursPicker, hourLabels(), cyclic);

        Calendar now = Calendar.getInstance();
        centreDaysOn(now);
        selectDate(now);
    }

    private NumberPicker addPicker(Context context, float weight) {
        NumberPicker picker = new NumberPicker(context);
        // Picked by scrolling only; the text field of a wheel never takes the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> notifyDateChanged());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    private static void setValues(NumberPicker picker, String[] labels, boolean wrap) {
        int value = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(wrap);
        picker.setValue(Math.min(value, labels.length - 1));
    }

    private boolean is24Hour() {
        return DateFormat.is24HourFormat(getContext());
    }

    private String[] hourLabels() {
        String[] hours = new String[24];
        SimpleDateFormat format = new SimpleDateFormat(is24Hour() ? "HH" : "h a", customLocale);
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        for (int i = 0; i < hours.length; i++) {
            hour.set(Calendar.HOUR_OF_DAY, i);
            hours[i] = format.format(hour.getTime());
        }
        return hours;
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void centreDaysOn(Calendar calendar) {
        firstDay = startOfDay(calendar);
        firstDay.add(Calendar.DAY_OF_YEAR, -DAYS_PADDING);
        updateDayLabels();
    }

    private void updateDayLabels() {
        SimpleDateFormat format = dayFormatter != null ? dayFormatter : new SimpleDateFormat(DEFAULT_DAY_FORMAT, customLocale);
        String[] days = new String[DAYS_PADDING * 2 + 1];
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < days.length; i++) {
            days[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        setValues(daysPicker, days, false);
    }

    /**
     * Index of the calendar's day on the day wheel; whole days, whatever daylight saving does.
     */
    private int dayIndexOf(Calendar calendar) {
        long diff = startOfDay(calendar).getTimeInMillis() - firstDay.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private void notifyDateChanged() {
        Date date = getDate();
        String displayed = daysPicker.getDisplayedValues()[daysPicker.getValue()] + " "
                + new SimpleDateFormat(is24Hour() ? "HH:mm" : "h:mm a", customLocale).format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date);
        }
    }

    /**
     * The picked day, hour and minute, at second 0.
     */
    public Date getDate() {
        Calendar date = (Calendar) firstDay.clone();
        date.add(Calendar.DAY_OF_YEAR, daysPicker.getValue());
        date.set(Calendar.HOUR_OF_DAY, hoursPicker.getValue());
        date.set(Calendar.MINUTE, minutesPicker.getValue());
        return date.getTime();
    }

    /**
     * Moves the wheels to the calendar's day, hour and minute; listeners are not called. A day off the
     * day wheel re-centres the wheel on it.
     */
    public void selectDate(Calendar calendar) {
        int dayIndex = dayIndexOf(calendar);
        if (dayIndex < 0 || dayIndex > daysPicker.getMaxValue()) {
            centreDaysOn(calendar);
            dayIndex = dayIndexOf(calendar);
        }
        daysPicker.setValue(dayIndex);
        hoursPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutesPicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        selectDate(calendar);
    }

    public void setDayFormatter(SimpleDateFormat dayFormatter) {
        this.dayFormatter = dayFormatter;
        updateDayLabels();
    }

    public void setCustomLocale(Locale locale) {
        this.customLocale = locale;
        setValues(hoursPicker, hourLabels(), cyclic);
        updateDayLabels();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyTextColors();
    }

    /**
     * A NumberPicker shows its middle item in its own text field: that one gets the selected color.
     */
    private void applyTextColors() {
        for (NumberPicker picker : new NumberPicker[]{daysPicker, hoursPicker, minutesPicker}) {
            picker.setTextColor(textColor);
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(selectedTextColor);
                }
            }
        }
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
