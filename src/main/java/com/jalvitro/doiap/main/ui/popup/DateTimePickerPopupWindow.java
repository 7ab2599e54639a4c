/*
 * Shows a date-and-time picker in a popup for choosing a future alarm time, which is kept as epoch
 * seconds in pushDate. A change listener snaps any choice earlier than one minute past the current
 * minute back to a valid time. The On button stores the picked time and sets the flag, and the Off
 * button clears both; callers read getPushDate and isPushDate after dismissal. setPushDate sets
 * the picker's locale and starting date.
 */
package com.jalvitro.doiap.main.ui.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jalvitro.databinding.PopupAlarmPickerBinding;
import com.jalvitro.doiap.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerPopupWindow extends PopupWindow {
    public PopupAlarmPickerBinding binding;
    public Context context;

    /**
     * Epoch seconds; 0 when no alarm is set.
     */
    public long pushDate = 0;
    public boolean isTargetDate = false;

    public DateTimePickerPopupWindow(Context context, PopupAlarmPickerBinding binding, int width, int height) {
        super(binding.getRoot(), width, height);
        this.context = context;
        this.binding = binding;

        initialize();
    }

    public final void initialize() {
        setOutsideTouchable(true);

        binding.popupDatePicker.setOnClickListener( v -> {
            dismiss();
        });

        binding.cardviewPicker.setOnClickListener( v -> {
            // nothing
        });

        // Day rows show the short month, a two-digit day and the short weekday in the
        // configuration's first locale.
        binding.datetimePickerView.setDayFormatter(new SimpleDateFormat("MMM dd EEE", getCurrentLocale()));

        binding.datetimePickerView.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(String displayed, Date date) {
                if ( date != null ) {
                    long currentTime = System.currentTimeMillis();

                    Calendar pickedTime = Calendar.getInstance();
                    pickedTime.setTime(date);
                    pickedTime.set(Calendar.SECOND, 0);
                    pickedTime.set(Calendar.MILLISECOND, 0);

                    // The earliest allowed time is the start of the next minute. At 10:15:42 it is
                    // 10:16:00, so a pick of 10:15 (seconds cleared to 10:15:00) is rejected.
                    Calendar minimumTime = Calendar.getInstance();
                    minimumTime.setTime(new Date());
                    minimumTime.set(Calendar.SECOND, 0);
                    minimumTime.set(Calendar.MILLISECOND, 0);
                    minimumTime.add(Calendar.MINUTE, 1);
                    if ( pickedTime.getTime().getTime() < minimumTime.getTime().getTime() ) {
                        Calendar correctTime = Calendar.getInstance();
                        Toast.makeText( context, context.getString(R.string.text_alarm_must_future), Toast.LENGTH_SHORT).show();
                        // A rejected pick goes back to the stored pushDate, converted from
                        // seconds, when that is still at or after the minimum; otherwise it goes
                        // to the minimum itself.
                        if ( pushDate > 0 ) {
                            if ( pushDate * 1000 < minimumTime.getTime().getTime() ) {
                                correctTime.setTime( new Date(minimumTime.getTime().getTime()) );
                            }
                            else {
                                correctTime.setTime( new Date(pushDate * 1000) );
                            }
                        } else {
                            correctTime.setTime( new Date(minimumTime.getTime().getTime()) );
                        }

                        binding.datetimePickerView.selectDate(correctTime);
                    }
                }
            }
        });

        binding.btnOn.setOnClickListener( v -> {
            // Stored in seconds; integer division drops the milliseconds.
            pushDate = binding.datetimePickerView.getDate().getTime() / 1000;
            isTargetDate = true;
            dismiss();
        });
        binding.btnOff.setOnClickListener( v -> {
            pushDate = 0;
            isTargetDate = false;
            dismiss();
        });
    }

    public long getPushDate() {
        return pushDate;
    }

    public boolean isPushDate() {
        return isTargetDate;
    }

    public void setPushDate(long targetDate) {
        this.pushDate = targetDate;
        binding.datetimePickerView.setCustomLocale(getCurrentLocale());
        // The picker takes milliseconds, so the seconds value is multiplied by 1000; a value of 0
        // makes the epoch start the default date.
        binding.datetimePickerView.setDefaultDate(new Date(this.pushDate * 1000));
    }

    public void setCardViewSize(int width, int height) {
        if ( binding != null && binding.cardviewPicker != null ) {
            ViewGroup.LayoutParams paramCard = binding.cardviewPicker.getLayoutParams();
            paramCard.width = width;
            paramCard.height = height;
            binding.cardviewPicker.setLayoutParams( paramCard );
        }
    }

    /**
     * Configuration.getLocales needs API level 24, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Locale getCurrentLocale(){
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
