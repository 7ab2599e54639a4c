package com.jalvitro.doiap.main.ui.calendar;

import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class CalendarDateHelper {

    /**
     * 달력의 한 주가 일요일부터 시작하는지에 대한 여부를 가져온다.
     */
    public static boolean isStartWithSunday() {
        // Stored 0 means weeks start on Sunday. Any other value means Monday.
        return PreferencesManager.sharedInstance().getInt("calendarStartWeekday") == 0;
    }

    /**
     * 날짜 객체를 전달 받아 달의 날짜 목록을 작성한다.
     *
     * @param date Instant 형식으로 변환 된 현재 날짜 변수
     * @return LocalDate 를 담은 List
     */
    public static List<LocalDate> getMonthDaysList(LocalDate date) {
        // The grid always holds 42 days. When day 1 falls in the first column, a whole earlier
        // week is shown instead of none, so the month starts on the second row.
        List<LocalDate> result = new ArrayList<>();

        // 이번달 1일
        LocalDate monthFirstDay = date.withDayOfMonth(1);

        // 설정에 따라서 달력을 일요일부터 시작하거나, 월요일부터 시작한다.

        // 최초 1일까지의 앞 부분 요일 숫자
        int prevOffset = getPrevOffset(monthFirstDay);
        // 1일 이전 주의 시작 요일 날짜를 구한다. (출력용 날짜 부분)
        monthFirstDay = monthFirstDay.minusDays(prevOffset == 0 ? 7 : prevOffset);

        // 시작 날짜 부터 42개의 데이터를 생성한다.
        // 42는 6(row) * 7(column)
        for (int i = 0; i < 42; i++) {
            result.add(monthFirstDay.plusDays(i));
        }

        // 시작 날짜부터 42일만큼의 날짜 List 결과를 반환함
        return result;
    }

    /**
     * 시작 일요일(또는 월요일)부터 첫 1일까지 오기 위해 로컬 데이트에 더해야 하는 Day 차이 값을 구한다.
     */
    public static int getPrevOffset(LocalDate date) {
        // 1(월요일) ~ 7(일요일)
        int offset = date.getDayOfWeek().getValue();

        // 설정에 따라 일요일과 월요일의 시작 위치가 달라진다.
        // 일요일부터 시작하도록 하나,
        // 설정에 따라 월요일부터 왼쪽-->오른쪽으로 스타트할 수도 있다.
        if (!isStartWithSunday()) {
            // 월요일부터 스타트하는 경우 offset에 6을 더해준다.
            offset += 6;
        }
        // Sunday start with a Wednesday first (3) gives 3 leading days. Monday start with a
        // Wednesday first gives 3+6=9, so 2. A Sunday first with Sunday start gives 7, so 0.
        if (offset >= 7) {
            // 7은 0으로 변경되며, 8 부터는 1또는 2 순으로 변경된다.
            offset = offset % 7;
        }

        // 변경된 값으로 offset을 반환한다.
        return offset;
    }

    // 한 주 안에서 일요일의 위치를 반환한다.
    public static int getSundayPosition() {
        // This is the column index of Sunday in the grid.
        return isStartWithSunday() ? 0 : 6;
    }
}
