package com.jalvitro.doiap.main.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SimpleDateFormat 인스턴스를 ThreadLocal로 캐싱하는 유틸리티 클래스.
 *
 * SimpleDateFormat은 Thread-safe하지 않으므로, 여러 스레드에서 동시에 사용하면
 * 데이터 오염이 발생할 수 있습니다. 이 클래스는 ThreadLocal을 사용하여
 * 각 스레드마다 별도의 인스턴스를 캐싱하여 Thread-safe하면서도 성능을 유지합니다.
 */
public class DateFormatterUtil {

    // 자주 사용하는 포맷들을 ThreadLocal로 캐싱
    public static final ThreadLocal<SimpleDateFormat> FORMAT_YYYYMMDD =
        ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));

    /**
     * Locale.US keeps the seconds as ASCII digits whatever the device locale is.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMAT_SS =
        ThreadLocal.withInitial(() -> new SimpleDateFormat("ss", Locale.US));

    /**
     * Locale.ENGLISH keeps the weekday name in English, e.g. "Monday", whatever the device
     * language is.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMAT_WEEKDAY_FULL =
        ThreadLocal.withInitial(() -> new SimpleDateFormat("EEEE", Locale.ENGLISH));

    public static final ThreadLocal<SimpleDateFormat> FORMAT_MONTH_DAY =
        ThreadLocal.withInitial(() -> new SimpleDateFormat("MMMM d", Locale.ENGLISH));

    /**
     * Date를 "yyyyMMdd" 형식의 문자열로 변환
     *
     * @param date 변환할 날짜
     * @return "20231225" 형식의 문자열
     */
    public static String formatYyyyMMdd(Date date) {
        if (date == null) return null;
        // Each thread gets its own formatter from the ThreadLocal, so no two threads ever format
        // with the same instance.
        return FORMAT_YYYYMMDD.get().format(date);
    }

    /**
     * 밀리초 단위 시각을 "yyyyMMdd" 형식의 문자열로 변환
     *
     * @param timestampMillis 밀리초 단위 시각
     * @return "20231225" 형식의 문자열
     */
    public static String formatYyyyMMdd(long timestampMillis) {
        // Uses the device's default time zone. For example, 0 gives "19700101" at UTC but
        // "19691231" at UTC-5.
        return FORMAT_YYYYMMDD.get().format(new Date(timestampMillis));
    }

    /**
     * &quot;yyyyMMdd&quot; 형태의 문자열을 Date로 변환
     *
     * @param src 날짜 문자열 (yyyyMMdd 형식)
     * @return 지정한 문자열의 Date 객체
     * @throws ParseException 파싱 실패 시
     */
    public static Date parseYyyyMMdd(String src) throws ParseException {
        // Null or empty input returns null instead of throwing. Other text that does not parse
        // throws ParseException. The formatter is lenient by default, so "20231301" rolls over to
        // 2024-01-01.
        if (src == null || src.isEmpty()) return null;
        return FORMAT_YYYYMMDD.get().parse(src);
    }

    /**
     * &quot;yyyyMMdd&quot; 형태의 문자열을 Date로 변환 (예외 처리 포함)
     *
     * @param src 날짜 문자열 (yyyyMMdd 형식)
     * @return 지정한 문자열의 Date 객체, 파싱 실패 시 null
     */
    public static Date parseYyyyMMddSafe(String src) {
        try {
            return parseYyyyMMdd(src);
        } catch (ParseException e) {
            // A parse failure returns null, the same as null or empty input, so callers cannot
            // tell the two apart.
            return null;
        }
    }

    /**
     * 오늘 날짜를 "yyyyMMdd" 형식으로 반환
     *
     * @return 오늘 날짜 문자열 (예: "20231225")
     */
    public static String getTodayYyyyMMdd() {
        return FORMAT_YYYYMMDD.get().format(new Date());
    }

    /**
     * Date를 yyyyMMdd 정수 형식으로 변환 (예: 20231225)
     *
     * @param date 변환할 날짜
     * @return yyyyMMdd 형식의 정수
     */
    public static int getYyyyMMddInt(Date date) {
        // Null maps to 0, which no real yyyyMMdd date produces. For example, 2023-12-25 becomes
        // 20231225, which fits in an int.
        if (date == null) return 0;
        return Integer.parseInt(formatYyyyMMdd(date));
    }

    /**
     * Date를 초 단위 패턴으로 포맷
     *
     * @param date 변환할 날짜
     * @return 초(00-59) 문자열
     */
    public static String formatSeconds(Date date) {
        if (date == null) return null;
        return FORMAT_SS.get().format(date);
    }

    /**
     * Date를 요일 전체 이름으로 포맷 (예: Monday)
     *
     * @param date 변환할 날짜
     * @return 요일 전체 이름 문자열
     */
    public static String formatWeekdayFull(Date date) {
        if (date == null) return null;
        return FORMAT_WEEKDAY_FULL.get().format(date);
    }

    /**
     * Date를 월+일 형식으로 포맷 (예: December 25)
     *
     * @param date 변환할 날짜
     * @return 월 이름과 일 문자열
     */
    public static String formatMonthDay(Date date) {
        if (date == null) return null;
        return FORMAT_MONTH_DAY.get().format(date);
    }

    /**
     * 임의의 패턴과 기본 Locale로 Date를 포맷
     *
     * @param date 변환할 날짜
     * @param pattern 날짜 포맷 패턴
     * @return 포맷된 문자열
     */
    public static String format(Date date, String pattern) {
        if (date == null || pattern == null) return null;
        // A new formatter is built on each call because the pattern varies. It stays local to this
        // call, so no ThreadLocal is needed.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 임의의 패턴과 로케일로 Date를 포맷
     *
     * @param date 변환할 날짜
     * @param pattern 날짜 포맷 패턴
     * @param locale 로케일
     * @return 포맷된 문자열
     */
    public static String format(Date date, String pattern, Locale locale) {
        if (date == null || pattern == null) return null;
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
