/*
 * Lists the standard themes in display order, each paired with the index saved in preferences, and
 * converts between list position and saved index.
 */
package com.jalvitro.doiap.main.settings.theme;

public enum Theme {
    ORIGINAL("Original", 0),
    LOOSE_LEAF_BLUE("Loose Leaf Blue", 1),
    PINK_AND_YELLOW("Pink and Yellow", 2),
    WIDE_GREEN("Wide Green", 3),
    /**
     * Position and saved index differ for the last two constants. For example, getSavedIndexAt(4)
     * gives 5 (HIGHLIGHT), and getPositionOf(4) gives 5 (DARK).
     */
    HIGHLIGHT("Highlight", 5),
    DARK("Dark", 4);

    public final String displayName;
    public final int savedIndex;

    Theme(String displayName, int savedIndex) {
        this.displayName = displayName;
        this.savedIndex = savedIndex;
    }

    public static Theme fromSavedIndex(int idx) {
        for (Theme theme : values()) {
            if (theme.savedIndex == idx) return theme;
        }
        // An unmatched saved index falls back to ORIGINAL.
        return ORIGINAL;
    }

    public static int getSavedIndexAt(int position) {
        Theme[] themes = values();
        if (position >= 0 && position < themes.length) {
            return themes[position].savedIndex;
        }
        // An out-of-range position falls back to ORIGINAL's saved index, 0.
        return ORIGINAL.savedIndex;
    }

    public static int getPositionOf(int savedIndex) {
        Theme[] themes = values();
        for (int i = 0; i < themes.length; i++) {
            if (themes[i].savedIndex == savedIndex) return i;
        }
        // An unmatched saved index gives position 0, which is ORIGINAL's row.
        return 0;
    }
}
