/*
 * Defines string keys for setting cell data and an enum of cell kinds, each carrying a fixed int
 * code that valueOf(int) turns back into the constant.
 */
package com.jalvitro.doiap.main.settings;

public class CellConstant {

    public static final String CELL_TYPE = "type";
    public static final String CELL_ICON = "icon";
    public static final String CELL_TITLE = "title";
    public static final String CELL_DESC = "desc";
    public static final String CELL_VALUE = "value";
    public static final String CELL_HEIGHT = "height";

    /**
     * Codes are not in declaration order and skip numbers (16 sits after 11, 111 after 105, and
     * 106 is unused), but no two constants share a code.
     */
    public enum SETTING_CELL {
        COMMON_LABEL(1),
        COMMON_LABEL_RECT(2),
        COMMON_ARROW(3),
        COMMON_RADIO(4),
        COMMON_SWITCH(5),
        COMMON_CHECK(6),
        COMMON_INPUT(7),

        SECTION(10),
        ICON_LABEL(11),
        ICON_LABEL_SIGNIN(16),
        CENTER_BUTTON(12),
        TWO_BUTTON(13),
        TEXT(14),
        TEXT_BOX(15),

        BOTTOMSHEET_SORT_CONDITION(100),
        BOTTOMSHEET_GROUPS(101),
        SETTING_GROUP(102),
        SETTING_REPEAT(103),
        SETTING_DONE_TASK(104),
        SETTING_TRASH_TASK(105),
        GUIDE_TEXT(111),

        LICENSE(107),
        COLOR_ODER(108),
        WEEKDAY_SELECTION(109),
        MONTHDAY_SELECTION(110),
        COLOR_GRID(112),

        SEPARATOR(1000),
        BLANK(1001);


        public final int value;

        SETTING_CELL(int value) {
            this.value = value;
        }

        /**
         * Overloads the built-in valueOf(String). It scans values() linearly and returns null, not
         * an exception, for a code such as 106 that no constant has.
         */
        public static SETTING_CELL valueOf(int value) {
            for (SETTING_CELL alertType : SETTING_CELL.values()) {
                if (alertType.getValue() == value)
                    return alertType;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

}
