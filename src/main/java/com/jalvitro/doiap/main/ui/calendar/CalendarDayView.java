package com.jalvitro.doiap.main.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * One cell of the month grid that draws only its day number. The colour depends on whether the
 * date is a Sunday and whether it lies in the shown month.
 */
public class CalendarDayView extends View  {

    // 날짜를 텍스트를 그리는 Paint
    public Paint textPaint;
    // 숫자의 텍스트 사이즈
    public float dayTextSize = 14f;
    // 작성된 텍스트의 Rectangle bounds
    public Rect bounds;

    // 각 날짜 오브젝트
    public final LocalDate firstDayOfMonth;
    public final LocalDate date;

    /**
     * Day View 클래스 생성자.
     * @param context 액티비티 컨택스트
     * @param date 숫자로 나타날 날짜
     * @param firstDayOfMonth 표시 중인 달의 1일 날짜. 같은 달인지 여부에 따라 텍스트 컬러가 달라진다.
     */
    public CalendarDayView(Context context, LocalDate date, LocalDate firstDayOfMonth) {
        super(context);

        // 대상 날짜
        this.date = date;
        this.firstDayOfMonth = firstDayOfMonth;

        init();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        int dayOfWeek = date.getDayOfWeek().getValue();
        // 7: 일요일
        boolean isSunday = dayOfWeek == 7;
        // The month comes from the date passed to initCalendar, which is the page's first day.
        boolean isSelectedMonth = isInMonth(date, firstDayOfMonth);

        ThemeUtil themeUtil = ThemeUtil.Companion.getInstance();

        int textColor;
        if (isSunday) {
            if (isSelectedMonth) {
                // 정상 선택된 달의 일요일 텍스트 색상
                textColor = R.color.calendar_date_sunday;
            } else {
                // 이전/미래 달의 일요일 텍스트 색상
                textColor = R.color.calendar_date_sunday_dimm;
            }
        } else {
            if (isSelectedMonth) {
                // 선택된 달의 정상 텍스트 색상
                textColor = themeUtil.isDarkTheme() ? R.color.calendar_date_text_dark : R.color.color_black;
            } else {
                // 이전/미래 달의 흐린 텍스트 색상
                textColor = themeUtil.isDarkTheme() ? R.color.calendar_date_text_dark_dimm : R.color.calendar_date_text_light_dimm;
            }
        }
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));

        // 날짜 숫자를 가져온다.
        String dayText = Integer.toString(date.getDayOfMonth());

        // The bounds give the glyph extent. Half the height is added to reach the baseline, which
        // centres the digits vertically. Horizontally it sits 1 dp left of centre.
        textPaint.getTextBounds(dayText, 0, dayText.length(), bounds);

        // 텍스트가 그려질 위치를 계산한다.
        float xPosition = (getWidth() / 2.0f) - (bounds.width() / 2.0f) - ScreenUtils.dpToPx(1);
        float yPosition = (getHeight() / 2.0f) + (bounds.height() / 2.0f);

        // 캔버스에 텍스트를 그린다.
        canvas.drawText(dayText, xPosition, yPosition, textPaint);

    }

    @NonNull
    @Override
    public String toString() {
        if (date == null) {
            return super.toString();
        }
        long date = this.date
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli();

        return Long.toString(date);
    }

    @Override
    public int hashCode() {
        // The hash is the epoch seconds of local midnight, cast to int. equals compares only these
        // hashes, so two views of the same date are equal whatever month each shows.
        return (int)date.atStartOfDay(ZoneId.systemDefault())
                .toInstant().getEpochSecond();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (!(object instanceof CalendarDayView)) {
            return false;
        }

        CalendarDayView otherDayView = (CalendarDayView)object;

        return hashCode() == otherDayView.hashCode();
    }

    public final void init() {
        // Index 1 of the CalendarMonthView styleable is read from the theme alone, with no XML
        // attributes. Only the default value goes through spToPx.
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(null, com.jalvitro.R.styleable.CalendarMonthView, 0, 0);

        // XML 속성 값이 없으면 기본값을 사용하고, px 로 변환한다.
        dayTextSize = attributeArray.hasValue(1)
                ? attributeArray.getDimension(1, 0f)
                : ScreenUtils.spToPx(13);

        // The TypedArray must be recycled after reading and not used afterwards.
        attributeArray.recycle();

        textPaint = new Paint();
        textPaint.setTextSize(dayTextSize);
        textPaint.setAntiAlias(true);

        bounds = new Rect();

        invalidate();
    }

    public LocalDate getDate() {
        return this.date;
    }

    /**
     * calendar view 에 선택적으로 데코 아이템을 배경으로 설정한다.
     * @param decoration Drawable obj
     */
    public void setDecoration(Drawable decoration) {
        // 신규 데코를 설정한다. null 업데이트일 수 있다.
        setBackground(decoration);

        invalidate();
    }

    // Day 가 Month 에 포함되어 있는지 체크
    public final boolean isInMonth(LocalDate date1, LocalDate date2) {
        // Only year and month are compared; the day is ignored.
        return ((date1.getYear() == date2.getYear()) &&
                (date1.getMonthValue() == date2.getMonthValue()));
    }
}
