package com.jalvitro.doiap.main.ui.calendar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalvitro.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.time.LocalDate;
import java.util.List;

/**
 * 달력 뷰를 베이스 뷰 (ViewGroup)로 붙이기 위한 커스텀 달력 베이스 뷰 객체
 *
 * 가로 기준값은 스크린사이즈 기반으로 가져오되
 * 세로 기준값은 가로사이즈에 따라서 상대적으로 변경할 수 있도록 한다.
 */
public class CalendarMonthView extends ViewGroup {

    public static final int DAYS_PER_WEEK = 7;
    public static final int WEEKS_PER_MONTH = 6;
    public static final int DEFAULT_TILE_SIZE_DP = 40;
    public static final int INVALID_TILE_DIMENSION = -10;

    // 각각의 날짜 View width 와 height
    public int tileSize = INVALID_TILE_DIMENSION;

    public CalendarDayClickListener dayClickListener;

    public Drawable todayDecoration;
    public Drawable selectedDecoration;

    public CalendarAdapter adapter;

    public CalendarMonthView(Context context) {
        super(context);
        init(context, null);
    }

    public CalendarMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        // Today may have changed while the view was detached.
        super.onAttachedToWindow();

        // 오늘 날짜를 체크하여 변화된 사항을 적용한다
        validateDecoration();
    }

    /**
     * 뷰 기본 레이아웃 위치를 정리한다
     * @param changed 이전에 계산된 레이아웃과 위치의 변경여부
     * @param l left
     * @param t top
     * @param r right
     * @param b bottom
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed row by row, child i at column i%7 and row i/7. Integer division
        // leaves leftover pixels empty: width 1000 gives columns of 142, with 6 px unused.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // 7 이 상수임 -- 일주일이 7일
        int columnWidth = width / 7;
        // 6 이 상수임 -- 한달에 6주
        int rowHeight = height / 6;

        int count = getChildCount();
        for (int i = 0 ; i < count; i++) {
            View childView = getChildAt(i);

            int left = getPaddingLeft() + (i % 7) * columnWidth;
            int top = getPaddingTop() + (i / 7) * rowHeight;
            childView.layout(left, top, left + columnWidth, top + rowHeight);

            // Each child is measured with the exact cell size after it is placed.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
            childView.measure(childWidthSpec, childHeightSpec);
        }
    }

    /**
     * 높이 / 넓이 구성 전략을 정의한다
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable height is reduced by 32sp as well as the padding before tiles are sized.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // calculate available space
        int calendarAvailableWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // 높이에서 32sp 만큼을 제외하고 계산한다.
        int calendarAvailableHeight = heightSize - getPaddingTop() -
                getPaddingBottom() - ScreenUtils.spToPx(32);

        // tile 의 기본 사이즈를 계산한다.
        int maxCalendarWidth = calendarAvailableWidth / DAYS_PER_WEEK;
        int maxCalendarHeight = calendarAvailableHeight / WEEKS_PER_MONTH;
        float tileSize = -1.0f;

        // set the tileSize based on the sizing strategy
        if (this.tileSize != INVALID_TILE_DIMENSION) {
            // 지정된 입력값을 사용
            if (this.tileSize > 0) {
                tileSize = this.tileSize;
            } else {
                // A tileSize attribute of 0 or a negative value other than the marker falls back
                // to a width-based size.
                tileSize = maxCalendarWidth;
            }
        } else if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            // With a known width, a fixed height or a phone in landscape uses the smaller of the
            // two fits. Portrait and tablets size by width only.
            if (heightMode == MeasureSpec.EXACTLY) {
                // 높이/넓이에 대한 사이징 입력값이 모두 있는 경우
                tileSize = Math.min(maxCalendarWidth, maxCalendarHeight);
            } else if ((BaseApp.sharedInstance().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) &&
                       !ScreenUtils.isTabletScreen(getContext())) {
                // 높이가 아닌 넓이의 사이징이 있는 경우.. 레이아웃 상 타일의 높이를 기보다 넓이를 기준으로 사이징이 진행 되어야 한다.
                tileSize = Math.min(maxCalendarWidth, maxCalendarHeight);
            } else {
                // 세로 전체화면 또는 태블릿화면
                tileSize = maxCalendarWidth;
            }
        } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            // 높이에 대한 사이징 입력값만 있는 경우
            tileSize = maxCalendarHeight;
        }

        // For example, an UNSPECIFIED width and height leave the size at -1, so 40 dp is used.
        if (tileSize <= 0) {
            // unable to calculate tile size, use default size
            tileSize = ScreenUtils.dpToPx(DEFAULT_TILE_SIZE_DP);
        }

        // Tile 100 gives a 700 by 600 calendar before padding. The spec may then override this.
        float calendarHeight = tileSize * WEEKS_PER_MONTH;
        float calendarWidth = tileSize * DAYS_PER_WEEK;

        // calendar 넓이와 높이에 패딩 값을 포함한다.
        calendarWidth += getPaddingLeft() + getPaddingRight();
        calendarHeight += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                clampSize((int)calendarWidth, widthMeasureSpec),
                clampSize((int)calendarHeight, heightMeasureSpec));

    }

    /**
     * 계산된 측정 요청 -- 범위를 조정함
     */
    public static int clampSize(int size, int measureSpec) {
        // 최대 또는 최소 사이즈로 값이 Clamping 되었는지 확인한다
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY forces the spec size and AT_MOST caps it. UNSPECIFIED keeps the computed size.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            default:
        }
        return result;
    }

    /**
     * 뷰 기본 정보를 설정한다 --- XML에서 읽기 위한 속성 정보등
     * @param context xml view 형식
     * @param attrs xml 속성
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray attributeArray = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CalendarMonthView, /* defStyleAttr */ 0, /* defStyleRes */ 0);

        try {
            // 타일 사이즈 속성
            this.tileSize = (int)attributeArray.getDimension(0, INVALID_TILE_DIMENSION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            /* free the attribute array after processing */
            attributeArray.recycle();
        }
    }

    public void setDayClickListener(CalendarDayClickListener listener) {
        this.dayClickListener = listener;
    }

    /**
     * Builds one cell per date, so 42 from getMonthDaysList. The click listener is captured now
     * and only if it is already set.
     */
    public void initCalendar(CalendarAdapter adapter, LocalDate month, List<LocalDate> dates) {
        this.adapter = adapter;

        // 일단 AttachView 를 초기화 한다
        removeAllViews();

        for (LocalDate date : dates) {
            CalendarDayView dayView = new CalendarDayView(getContext(), date, month);
            if (dayClickListener != null) {
                dayView.setOnClickListener(view -> dayClickListener.onDayClicked(CalendarMonthView.this, dayView));
            }
            addView(dayView);
        }
    }

    /**
     * 달력 뷰에 해당 데코레이션 요소를 표시한다.
     */
    public void initDecoration(Drawable todayDeco, Drawable selectedDecoration) {
        this.todayDecoration = todayDeco;
        this.selectedDecoration = selectedDecoration;
    }

    /**
     * 이미 표시된 데코레이션을 업데이트 필요 여부에 따라서 하나 하나 적용한다.
     */
    public void validateDecoration() {
        // 오늘 날짜
        LocalDate today = LocalDate.now();
        // Selection takes precedence over today, and other cells lose any decoration. Changing the
        // adapter's selected day has no visible effect until this runs again.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CalendarDayView) {
                CalendarDayView dayView = (CalendarDayView) view;
                if ((adapter != null) && (adapter.getSelectedDay() != null) && (adapter.getSelectedDay().equals(dayView.getDate()))) {
                    dayView.setDecoration(selectedDecoration);
                } else if (dayView.getDate().equals(today)) {
                    dayView.setDecoration(todayDecoration);
                } else {
                    dayView.setDecoration(null);
                }
            }
        }
    }
}
