/*
 * Maps the stored sort setting to one of five sort orders, whose numeric values match the integers
 * kept in preferences.
 */
package com.jalvitro.doiap.main.manager;

public class SortManager {
    public enum SORT_TYPE {
        ORDER_BY_SCHEDULED(0),
        ORDER_BY_CREATED(1),
        ORDER_BY_MODIFIED(2),
        ORDER_BY_ALPHABETICAL(3),
        ORDER_BY_COLOR(4);

        public final int value;

        SORT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static SORT_TYPE taskSortType() {
        PreferencesManager pm = PreferencesManager.sharedInstance();
        int temp;
        // -10 hands the choice to the sort-condition keys, and the last of the three not set to -1
        // wins. An absent key reads as 0, not -1.
        if (pm.getInt("isSortType") == -10) {
            if (pm.getInt("sortCondition3") != -1) {
                temp = pm.getInt("sortCondition3");
            } else if (pm.getInt("sortCondition2") != -1) {
                temp = pm.getInt("sortCondition2");
            } else {
                temp = pm.getInt("sortCondition1");
            }

        } else {
            temp = pm.getInt("isSortType");
        }

        switch (temp) {
            case 0:
            // Any number outside 0 to 4 falls to scheduled order, and so does an absent
            // isSortType, which reads as 0.
            default:
                return SORT_TYPE.ORDER_BY_SCHEDULED;
            case 1:
                return SORT_TYPE.ORDER_BY_CREATED;
            case 2:
                return SORT_TYPE.ORDER_BY_MODIFIED;
            case 3:
                return SORT_TYPE.ORDER_BY_ALPHABETICAL;
            case 4:
                return SORT_TYPE.ORDER_BY_COLOR;
        }
    }
}
