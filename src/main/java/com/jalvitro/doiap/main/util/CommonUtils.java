package com.jalvitro.doiap.main.util;

import java.util.ArrayList;

public class CommonUtils {

    /**
     * "Y" in any case gives 1; every other value, null included, gives 0.
     */
    public static int ynToInt(String ynString) {
        return "Y".equalsIgnoreCase(ynString) ? 1 : 0;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Removes the given characters from both ends of the text, e.g. "''abc'" with ['\''] gives
     * "abc". Characters inside the text are kept. A null text gives "".
     */
    public static String trim(String text, ArrayList<Character> trimChars) {
        if (text == null) {
            return "";
        }
        int start = 0;
        int end = text.length();
        while (start < end && trimChars.contains(text.charAt(start))) {
            start++;
        }
        while (end > start && trimChars.contains(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    /**
     * Turns spaces into no-break spaces, so a TextView wraps the text by character instead of by
     * word. The length of the text does not change.
     */
    public static String charWrapText(String text) {
        if (text == null) {
            return null;
        }
        return text.replace(' ', '\u00A0');
    }
}
